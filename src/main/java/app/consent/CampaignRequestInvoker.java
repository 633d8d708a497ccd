/*
 * Wraps one of three campaign-body functions as a single-argument Kotlin function: the stored type
 * picks which extension function runs, and the invoke argument is cast to a CampaignBodyBuilder
 * and passed along with the stored campaign.
 */
package app.consent;

import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesApiModelExtKt;
import com.lorrefen.cmplibrary.model.CampaignReq;

import builders.CampaignBodyBuilder;

import kotlin.jvm.functions.Function1;

public final class CampaignRequestInvoker implements Function1 {
    public final int type;
    public final CampaignReq campaign;

    public CampaignRequestInvoker(CampaignReq campaignReq, int i) {
        this.type = i;
        this.campaign = campaignReq;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return MessagesApiModelExtKt.c(this.campaign, (CampaignBodyBuilder) obj);
            case 1:
                return MessagesApiModelExtKt.b(this.campaign, (CampaignBodyBuilder) obj);
            // Any type other than 0 or 1 falls through to this branch, so an unexpected value
            // still returns a result instead of failing.
            default:
                return MessagesApiModelExtKt.d(this.campaign, (CampaignBodyBuilder) obj);
        }
    }
}
