/*
 * Restart lambda that calls one of two composables again with the arguments captured when it was
 * built. The first constructor captures the nav graph host's arguments and the second captures
 * those of the recent-search list. The four Object fields hold different types depending on which
 * constructor ran, and invoke casts them back. Before each call, the changed flags are rebuilt
 * from a stored int with bit 0 set and passed through updateChangedFlags.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.search.SearchScreenKt;

import java.util.List;

public final class NavGraphContentWrapper implements ut.p_2 {
    // Selects which composable is restarted: 0 = nav graph host, otherwise the search content.
    public final int selector;
    /**
     * Holds the controller for selector 0 or the items list for selector 1. The second, third and
     * fourth fields also change type with the selector, so they must be read together with it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final ut.l_2 callback;
    public final ut.a_2 action;
    public final boolean flag;
    /**
     * For selector 0 this value is the changed flags that get rebuilt for NavGraphHost. For
     * selector 1 it is an ordinary int argument to RecentSearch.
     */
    public final int number;
    /**
     * For selector 0 this value is passed through as NavGraphHost's last argument. For selector 1
     * it is the changed flags that get rebuilt.
     */
    public final int flags;

    public NavGraphContentWrapper(NavHostController navHostController, String route, NavGraphOptions options,
            ut.q_2 content, ut.l_2 callback, ut.a_2 action, boolean flag, int number, int flags) {
        selector = 0;
        this.first = navHostController;
        this.second = route;
        this.third = options;
        this.fourth = content;
        this.callback = callback;
        this.action = action;
        this.flag = flag;
        this.number = number;
        this.flags = flags;
    }

    public NavGraphContentWrapper(List items, ut.l_2 callback, int number, ut.l_2 secondCallback,
            ut.l_2 thirdCallback, boolean flag, List otherItems, ut.a_2 action, int flags) {
        selector = 1;
        this.first = items;
        this.callback = callback;
        this.number = number;
        this.second = secondCallback;
        this.third = thirdCallback;
        this.flag = flag;
        this.fourth = otherItems;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // This branch uses number rather than flags as the changed value, because the
                    // first constructor stored the host's changed flags there.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                    NavGraphKt.NavGraphHost((NavHostController) this.first, (String) this.second,
                            (NavGraphOptions) this.third, (ut.q_2) this.fourth, this.callback, this.action, this.flag,
                            composer, updateChangedFlags, this.flags);
                    return ft.z_2.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The roles are reversed from selector 0: flags supplies the changed value and
                    // number is passed as a plain argument.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    SearchScreenKt.RecentSearch((List) this.first, this.callback, this.number, (ut.l_2) this.second,
                            (ut.l_2) this.third, this.flag, (List) this.fourth, this.action, composer,
                            updateChangedFlags);
                    return ft.z_2.INSTANCE;
                }
        }
    }
}
