/*
 * Stores the twelve arguments of one RecherchesContent call together with its two change masks and
 * its default mask, so the Compose runtime can replay that call when the search content must
 * recompose. invoke casts its first argument to the Composer, ignores the second, and forwards
 * everything in the order the constructor received it. Only the first change mask has its lowest
 * bit forced on; the second goes through updateChangedFlags without that bit.
 */
package com.application.pokecardex.ui.cartes;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments
public final class RecherchesScreenLambda implements Function2 {
    public final String text;

    public final SearchDetailsState detailsState;

    public final boolean flag;

    public final List items;

    public final SearchType searchType;

    public final Function2 onCallback;

    public final Function2 onCallback2;

    public final Function0 onClose;

    public final MultipleSelectionState selectionState;

    public final ListeCartesScreenCallbacks callbacks;

    public final boolean flag2;

    public final LazyGridState gridState;

    /**
     * changed, changed1 and defaults follow the twelve captured arguments, as the target signature
     * takes them; their positions must match it.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * Argument order must match RecherchesContent: text through gridState, then changed, changed1
     * and defaults. Some parameters share a type (two booleans and two Function2 callbacks), so
     * swapping them would still compile and would pass the wrong values.
     */
    public RecherchesScreenLambda(final String text, final SearchDetailsState detailsState, final boolean flag, final List items, final SearchType searchType, final Function2 onCallback, final Function2 onCallback2, final Function0 onClose, final MultipleSelectionState selectionState, final ListeCartesScreenCallbacks callbacks, final boolean flag2, final LazyGridState gridState, final int changed, final int changed1, final int defaults) {
        this.text = text;
        this.detailsState = detailsState;
        this.flag = flag;
        this.items = items;
        this.searchType = searchType;
        this.onCallback = onCallback;
        this.onCallback2 = onCallback2;
        this.onClose = onClose;
        this.selectionState = selectionState;
        this.callbacks = callbacks;
        this.flag2 = flag2;
        this.gridState = gridState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Only changed is or-ed with 1 before updateChangedFlags. changed1 goes through
        // updateChangedFlags alone, and defaults is passed back as captured.
        RecherchesScreenKt.RecherchesContent(this.text, this.detailsState, this.flag, this.items, this.searchType, this.onCallback, this.onCallback2, this.onClose, this.selectionState, this.callbacks, this.flag2, this.gridState, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
