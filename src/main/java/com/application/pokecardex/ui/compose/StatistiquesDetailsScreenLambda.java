/*
 * Keeps the arguments of one StatistiquesDetailsContent call, including the ViewModel factory and
 * the view model, so the Compose runtime can call it again on recomposition. invoke casts its
 * first argument to the Composer and ignores the second. It forwards the eight captured values,
 * the change mask with its lowest bit set, and the default mask as captured.
 */
package com.application.pokecardex.ui.compose;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments
public final class StatistiquesDetailsScreenLambda implements Function2 {
    public final ViewModelProvider.Factory factory;

    public final StatistiquesViewModel viewModel;

    /**
     * Stored as given and passed back unchanged; no range is checked here.
     */
    public final int index;

    public final boolean flag;

    public final Function0 onCallback;

    public final boolean flag2;

    public final boolean flag3;

    public final LazyGridState gridState;

    public final int changed;

    public final int defaults;

    /**
     * flag, flag2 and flag3 are three booleans in a row, so only their order keeps them apart; it
     * must match StatistiquesDetailsContent.
     */
    public StatistiquesDetailsScreenLambda(final ViewModelProvider.Factory factory, final StatistiquesViewModel viewModel, final int index, final boolean flag, final Function0 onCallback, final boolean flag2, final boolean flag3, final LazyGridState gridState, final int changed, final int defaults) {
        this.factory = factory;
        this.viewModel = viewModel;
        this.index = index;
        this.flag = flag;
        this.onCallback = onCallback;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.gridState = gridState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        StatistiquesDetailsScreenKt.StatistiquesDetailsContent(this.factory, this.viewModel, this.index, this.flag, this.onCallback, this.flag2, this.flag3, this.gridState, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Returns Unit.INSTANCE because the Kotlin function type needs an object result and the
        // composable call itself returns nothing.
        return Unit.INSTANCE;
    }
}
