/*
 * Captures every argument of one call to CardResultsListRecompose so that the Compose runtime can
 * run that call again by itself. invoke takes the Composer from its first argument and replays the
 * stored values with adjusted change flags; it does not read the second argument. The object holds
 * no other state and can be invoked any number of times.
 */
package com.application.pokecardex.ui.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.application.pokecardex.ui.camera.viewmodel.CameraScanState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments
public final class CameraPreviewScreenLambda implements Function2 {
    public final Modifier modifier;

    public final CameraScanState state;

    public final boolean flag;

    public final List items;

    public final Function1 onCallback;

    public final Function1 onClose;

    public final Function2 onCallback2;

    /**
     * Change and default bit masks from the first call. They are passed back so the callee sees
     * the same argument-state and default information.
     */
    public final int changed;

    public final int defaults;

    public CameraPreviewScreenLambda(final Modifier modifier, final CameraScanState state, final boolean flag, final List items, final Function1 onCallback, final Function1 onClose, final Function2 onCallback2, final int changed, final int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.flag = flag;
        this.items = items;
        this.onCallback = onCallback;
        this.onClose = onClose;
        this.onCallback2 = onCallback2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Or-ing 1 sets the lowest change bit, which makes the replayed call run its body instead
        // of skipping it. The mask then goes through updateChangedFlags before the call.
        CameraPreviewScreenKt.CardResultsListRecompose(this.modifier, this.state, this.flag, this.items, this.onCallback, this.onClose, this.onCallback2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
