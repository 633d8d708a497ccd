/*
 * Replays one of two composables whose arguments were captured at construction, sharing one set of
 * loosely typed fields. The constructor picks the variant: the BoxScope one sets 0 and replays
 * OnboardingStationsScreen, and the BrazeHeroCardLayout one sets 1 and replays BrazeHeroCardPhone.
 * Several Object fields hold different types per variant and are cast back in invoke, so each
 * field must be read only in the branch whose constructor filled it.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.BrazeHeroCardKt;
import com.cyrolio.design.component.BrazeHeroCardLayout;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class OnboardingStationsScreenComposable implements ut.p_2 {
    public final int $changed;
    public final ut.l_2 $onNextClick;
    /**
     * Holds a ut.l_2 in variant 0 and a Map in variant 1.
     */
    public final Object $onStationSelected;
    public final ut.a_2 $onTryAgain;
    /**
     * Holds the stations List in variant 0 and a Pair in variant 1.
     */
    public final Object $stations;
    /**
     * Receiver of the replayed call: a BoxScope in variant 0 and a BrazeHeroCardLayout in variant
     * 1.
     */
    public final Object $this_OnboardingStationsScreen;
    /**
     * Holds the genres List in variant 0 and a String in variant 1.
     */
    public final Object $userGenres;
    public final String $userHeadline;
    public final String $userSubheadline;
    public final String $detailText;
    public final int $variant;

    public OnboardingStationsScreenComposable(BoxScope boxScope, String str, List list, List list2, String str2, String str3, ut.a_2 function0, ut.l_2 function1, ut.l_2 function12, int i) {
        this.$variant = 0;
        this.$this_OnboardingStationsScreen = boxScope;
        this.$userHeadline = str;
        this.$stations = list;
        this.$userGenres = list2;
        this.$userSubheadline = str2;
        this.$detailText = str3;
        this.$onTryAgain = function0;
        this.$onNextClick = function1;
        this.$onStationSelected = function12;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                BoxScope boxScope = (BoxScope) this.$this_OnboardingStationsScreen;
                String str = this.$userHeadline;
                OnboardingStationsScreenKt.OnboardingStationsScreen(boxScope, str, (List) this.$stations, (List) this.$userGenres, this.$userSubheadline, this.$detailText, this.$onTryAgain, this.$onNextClick, (ut.l_2) this.$onStationSelected, composer, iUpdateChangedFlags);
                return ft.z_2.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                BrazeHeroCardLayout brazeHeroCardLayout = (BrazeHeroCardLayout) this.$this_OnboardingStationsScreen;
                String str2 = this.$userHeadline;
                // The casts reverse how the variant 1 constructor stored its values: $stations
                // back to Pair, $userGenres to String and $onStationSelected to Map.
                BrazeHeroCardKt.BrazeHeroCardPhone(brazeHeroCardLayout, str2, this.$onTryAgain, this.$userSubheadline, this.$detailText, (Pair) this.$stations, (String) this.$userGenres, (Map) this.$onStationSelected, this.$onNextClick, composer2, iUpdateChangedFlags2);
                return ft.z_2.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the variant 0 constructor: the ut.a_2 comes third here, and
     * the single ut.l_2 lands in $onNextClick.
     */
    public OnboardingStationsScreenComposable(BrazeHeroCardLayout brazeHeroCardLayout, String str, ut.a_2 function0, String str2, String str3, Pair pair, String str4, Map map, ut.l_2 function1, int i) {
        this.$variant = 1;
        this.$this_OnboardingStationsScreen = brazeHeroCardLayout;
        this.$userHeadline = str;
        this.$onTryAgain = function0;
        this.$userSubheadline = str2;
        this.$detailText = str3;
        this.$stations = pair;
        this.$userGenres = str4;
        this.$onStationSelected = map;
        this.$onNextClick = function1;
        this.$changed = i;
    }
}
