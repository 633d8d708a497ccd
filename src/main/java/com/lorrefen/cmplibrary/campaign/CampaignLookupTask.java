/*
 * Defers one of two static CampaignManagerImpl calls on a single stored value.
 */
package com.lorrefen.cmplibrary.campaign;

public final class CampaignLookupTask implements ut.a_2 {
    public final int kind;
    public final Object value;

    public CampaignLookupTask(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a String value and any other kind needs a CampaignManagerImpl; a
                // mismatch throws ClassCastException on invoke.
                return CampaignManagerImpl.d((String) this.value);
            default:
                return CampaignManagerImpl.f((CampaignManagerImpl) this.value);
        }
    }
}
