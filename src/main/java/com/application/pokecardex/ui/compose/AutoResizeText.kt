/*
 * Fits text by laying it out again and again. Each layout that overflows lowers the font-size
 * state by one step, which recomposes and lays the text out again. This stops once the text fits
 * or the next step would fall below the minimum. Drawing is held back until then, so the trial
 * sizes are never seen. FontSizeRange supplies the bounds and the step.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The font sizes AutoResizeText may use, shrinking by step from max down to min. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp)

/**
 * A Text that starts at the range's largest font size and shrinks it by step until the text fits
 * (no overflow in width or height), down to the smallest size.
 */
@Composable
@JvmName("forwardAutoResizeText")
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    /**
     * Keyed on text and range, so a new text or range starts over from max. With max 20, min 12
     * and step 2, the sizes tried are 20, 18, 16, 14 and 12.
     */
    var fontSizeValue by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    /**
     * Keeps the text invisible while sizes are still being tried; it resets with the size.
     */
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSizeValue.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val next = fontSizeValue - fontSizeRange.step.value
            if (result.didOverflowHeight || result.didOverflowWidth) {
                // When the next size would go below min (10 < 12 in the example), the last size is
                // kept and drawn even though it overflows, handled by the overflow argument.
                if (next >= fontSizeRange.min.value) fontSizeValue = next else readyToDraw = true
            } else {
                // The text fits at the current size, so it is drawn at that size.
                readyToDraw = true
            }
        },
    )
}
