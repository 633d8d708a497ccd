/*
 * Maps an integer index, fixed at construction, to the value returned by each invoke call. Indices
 * 0 to 5 build a descriptor-like r1_2 from a qualified name, a singleton instance and an empty
 * annotation array. Higher indices delegate to static methods on the in-app message classes and
 * MessageButton.
 */
package com.cyrolio.domain;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.models.inappmessage.MessageButton;

import app.serial.r1_2;

import java.lang.annotation.Annotation;

// Produces one lazily requested value, selected by index.
public final class SerializerDescriptorProvider implements ut.a_2 {
    /**
     * Set once per instance, this decides which branch invoke takes for the object's whole
     * lifetime.
     */
    public final int index;

    /**
     * The index is not range-checked here, so an unexpected value only surfaces later through the
     * default branch.
     */
    public SerializerDescriptorProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 to 5 construct a new r1_2 on every call, so two invoke calls on the same
            // instance return distinct objects that share the same singleton.
            case 0:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.PodcastDiscs", PodcastDiscs.INSTANCE,
                        new Annotation[0]);
            case 1:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.SearchResult", SearchResult.INSTANCE,
                        new Annotation[0]);
            case 2:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.ShowPageHero", ShowPageHero.INSTANCE,
                        new Annotation[0]);
            case 3:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.SignedOut", SignedOut.INSTANCE,
                        new Annotation[0]);
            case 4:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.StationHeroSwitcher", StationHeroSwitcher.INSTANCE,
                        new Annotation[0]);
            case 5:
                return new r1_2("com.cyrolio.domain.TrackedComponentName.SuccessfulStationSplit", SuccessfulStationSplit.INSTANCE,
                        new Annotation[0]);
            // From here on, each case returns whatever the named static method yields, and nothing
            // is built locally.
            case 6:
                return InAppMessageBase.g();
            case 7:
                return InAppMessageBase.h();
            case 8:
                return InAppMessageBase.k();
            case 9:
                return InAppMessageBase.j();
            case 10:
                return InAppMessageBase.e();
            case 11:
                return InAppMessageBase.i();
            case 12:
                return InAppMessageBase.b();
            case 13:
                return InAppMessageBase.f();
            case 14:
                return InAppMessageBase.c();
            case 15:
                return InAppMessageControl.n();
            case 16:
                return InAppMessageControl.m();
            case 17:
                return InAppMessageControl.l();
            case 18:
                return InAppMessageControl.o();
            case 19:
                return InAppMessageHtmlBase.m();
            case 20:
                return InAppMessageHtmlBase.l();
            case 21:
                return InAppMessageHtmlBase.p();
            case 22:
                return InAppMessageImmersiveBase.n();
            case 23:
                return InAppMessageImmersiveBase.m();
            case 24:
                return InAppMessageImmersiveBase.o();
            case 25:
                return InAppMessageImmersiveBase.l();
            case 26:
                return InAppMessageSlideup.m();
            case 27:
                return InAppMessageSlideup.l();
            case 28:
                return MessageButton.c();
            // This catches every index not listed above. So 29, and equally -1 or 42, all return
            // MessageButton.d().
            default:
                return MessageButton.d();
        }
    }
}
