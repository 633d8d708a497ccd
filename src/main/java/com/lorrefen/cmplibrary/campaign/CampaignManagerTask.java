/*
 * Stores a CampaignManagerImpl with one extra value and, on invoke, passes both to one of two
 * static CampaignManagerImpl routines selected by kind.
 */
package com.lorrefen.cmplibrary.campaign;

import com.lorrefen.cmplibrary.exception.CampaignType;

public final class CampaignManagerTask implements ut.a_2 {
    public final int kind;
    public final CampaignManagerImpl manager;
    public final Object value;

    public CampaignManagerTask(CampaignManagerImpl campaignManagerImpl, Object obj, int i) {
        this.kind = i;
        this.manager = campaignManagerImpl;
        this.value = obj;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CampaignManagerImpl.e(this.manager, (String) this.value);
            // Every kind except 0 casts the value to CampaignType, so kind 0 must carry a String
            // and the rest a CampaignType.
            default:
                return CampaignManagerImpl.b(this.manager, (CampaignType) this.value);
        }
    }
}
