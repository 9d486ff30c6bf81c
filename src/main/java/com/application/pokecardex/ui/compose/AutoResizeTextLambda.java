/*
 * Replays one call to forwardAutoResizeText with all fifteen text arguments it captured, so the
 * Compose runtime can run the auto-resizing text again when its scope recomposes. The constructor
 * fills the fields once and they never change. invoke takes the Composer from its first argument
 * and ignores the second. It passes the fields back in declaration order, followed by the adjusted
 * change masks and the default mask.
 */
package com.application.pokecardex.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments
public final class AutoResizeTextLambda implements Function2 {
    public final String text;

    public final FontSizeRange fontSizeRange;

    public final Modifier modifier;

    /**
     * color, letterSpacing and lineHeight are stored as raw long values, the packed form Compose
     * uses for Color and TextUnit, so they pass through without boxing.
     */
    public final long color;

    public final FontStyle fontStyle;

    public final FontWeight fontWeight;

    public final FontFamily fontFamily;

    public final long letterSpacing;

    public final TextDecoration textDecoration;

    public final TextAlign textAlign;

    public final long lineHeight;

    /**
     * overflow is kept as a plain int, the underlying value of TextOverflow.
     */
    public final int overflow;

    public final boolean softWrap;

    public final int maxLines;

    public final TextStyle style;

    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * Three longs (color, letterSpacing, lineHeight) and several ints sit in this parameter list.
     * Because they share Java types, a call with the wrong order still compiles, so the order must
     * follow forwardAutoResizeText exactly.
     */
    public AutoResizeTextLambda(final String text, final FontSizeRange fontSizeRange, final Modifier modifier, final long color, final FontStyle fontStyle, final FontWeight fontWeight, final FontFamily fontFamily, final long letterSpacing, final TextDecoration textDecoration, final TextAlign textAlign, final long lineHeight, final int overflow, final boolean softWrap, final int maxLines, final TextStyle style, final int changed, final int changed1, final int defaults) {
        this.text = text;
        this.fontSizeRange = fontSizeRange;
        this.modifier = modifier;
        this.color = color;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // changed gets its lowest bit set before updateChangedFlags, which forces the replayed
        // text call to run. changed1 only goes through updateChangedFlags, and defaults is passed
        // unchanged.
        AutoResizeTextKt.forwardAutoResizeText(this.text, this.fontSizeRange, this.modifier, this.color, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.style, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
