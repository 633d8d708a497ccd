/*
 * Replays one of three composable calls, picked by $r$classId. Each call takes a state object, a
 * Function0, a Function1 and one further argument. Each constructor fixes its own id (0 for
 * ForYouSection, 1 for EditModeBar, 2 for RayoCalendar) and stores the values in the shared slots
 * in the order its target needs. invoke casts the slots back, so each slot must only hold the type
 * its constructor put there.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.mylibrary.LibraryEntityType;
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsScreenKt;
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel;
import com.cyrolio.design.component.CalendarKt;
import com.cyrolio.design.component.CalendarSpinnerDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForYouSectionLambda implements Function2 {
    public final int $r$classId;
    /**
     * Holds a List for id 0, an EditMode for id 1 and a CalendarSpinnerDate for id 2.
     */
    public final Object $state;
    /**
     * Holds a Function1 for ids 0 and 2, and a LibraryEntityType for id 1.
     */
    public final Object $secondary;
    /**
     * The single Function0 of each call. It is the fourth argument of ForYouSection and the third
     * of EditModeBar and RayoCalendar.
     */
    public final Function0 $onSeeAllClick;
    public final Function1 $onAction;
    public final int $$changed;

    public ForYouSectionLambda(MySubscriptionsViewModel.EditMode editMode, LibraryEntityType libraryEntityType, Function0 function0, Function1 function1, int i) {
        this.$r$classId = 1;
        this.$state = editMode;
        this.$secondary = libraryEntityType;
        this.$onSeeAllClick = function0;
        this.$onAction = function1;
        this.$$changed = i;
    }

    public ForYouSectionLambda(List list, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.$r$classId = 0;
        this.$state = list;
        this.$onAction = function1;
        this.$secondary = function12;
        this.$onSeeAllClick = function0;
        this.$$changed = i;
    }

    public ForYouSectionLambda(Function1 function1, CalendarSpinnerDate calendarSpinnerDate, Function0 function0, Function1 function12, int i) {
        this.$r$classId = 2;
        this.$onAction = function1;
        this.$state = calendarSpinnerDate;
        this.$onSeeAllClick = function0;
        this.$secondary = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r$classId) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                ForYouScreenKt.ForYouSection((List) this.$state, this.$onAction, (Function1) this.$secondary, this.$onSeeAllClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // EditModeBar receives the Function1 last, after the Function0.
                MySubscriptionsScreenKt.EditModeBar((MySubscriptionsViewModel.EditMode) this.$state, (LibraryEntityType) this.$secondary, this.$onSeeAllClick, this.$onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Id 2 and any unknown id end up here, and $state is cast to CalendarSpinnerDate.
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                CalendarKt.RayoCalendar(this.$onAction, (CalendarSpinnerDate) this.$state, this.$onSeeAllClick, (Function1) this.$secondary, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
