/*
 * Stateless deferred call: each invoke returns whatever CampaignManagerImpl.g returns, with no
 * arguments.
 */
package com.lorrefen.cmplibrary.campaign;

public final class CampaignManagerSupplier implements ut.a_2 {
    @Override // ut.a_2
    public final Object invoke() {
        return CampaignManagerImpl.g();
    }
}
