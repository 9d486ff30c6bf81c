/*
 * Lays out and draws a painter as a Compose modifier node. measure passes the incoming constraints
 * through T2, which raises the minimum size so the child is at least as large as the painter's
 * intrinsic size scaled by the content scale d0. draw scales the painter to the drawn area with
 * Q2, places it with the alignment c0, and draws it with alpha e0 and color filter f0 before the
 * wrapped content. The intrinsic-size callbacks reuse T2 so they agree with measure, and the
 * setters only swap the fields these paths read.
 */
package coil3.compose.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import coil3.compose.AsyncImagePainter
import kotlin.math.max
import kotlin.math.roundToInt

internal class ContentPainterNode(
    @JvmField var b0: Painter,
    @JvmField var c0: Alignment,
    @JvmField var d0: ContentScale,
    @JvmField var e0: Float,
    @JvmField var f0: ColorFilter?,
) : Modifier.Node(), DrawModifierNode, LayoutModifierNode {

    /**
     * Returning false stops Compose from invalidating this node automatically when it is updated,
     * and the setters below store their values without asking for a new measure or draw.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    fun R2(): Painter = b0

    fun U2(c0: Alignment) {
        this.c0 = c0
    }

    fun V2(f0: ColorFilter?) {
        this.f0 = f0
    }

    fun W2(d0: ContentScale) {
        this.d0 = d0
    }

    fun X2(b0: Painter) {
        this.b0 = b0
    }

    fun d(e0: Float) {
        this.e0 = e0
    }

    /**
     * Scales the painter's intrinsic size into the destination with the content scale d0. It
     * returns Size.Zero for an empty destination, and the destination unchanged when there is no
     * intrinsic size or the scale factor is not finite. For example, ContentScale.Fit with an
     * intrinsic size of 200x100 and a destination of 100x100 gives a factor of 0.5 on both axes
     * and a result of 100x50.
     */
    private fun Q2(size: Size): Size {
        if (size.isEmpty()) {
            return Size.Zero
        }
        val srcSize = b0.intrinsicSize
        if (srcSize == Size.Unspecified) return size

        // For a non-finite source dimension, use the destination dimension instead.
        val intrinsicWidth = srcSize.width.takeIf { it.isFinite() && !it.isNaN() } ?: size.width
        val intrinsicHeight = srcSize.height.takeIf { it.isFinite() && !it.isNaN() } ?: size.height
        val intrinsicSize = Size(intrinsicWidth, intrinsicHeight)

        val scaleFactor = d0.computeScaleFactor(intrinsicSize, size)
        // Keep the destination size when the scale factor is not usable.
        if (!scaleFactor.scaleX.isInfinite() && !scaleFactor.scaleX.isNaN() &&
            !scaleFactor.scaleY.isInfinite() && !scaleFactor.scaleY.isNaN()
        ) {
            return scaleFactor * intrinsicSize
        }
        return size
    }

    /**
     * Raises the minimum width and height of the constraints to fit the painter's scaled
     * intrinsic size, unless both dimensions are already fixed.
     *
     * @param constraints incoming constraints
     * @return new/updated constraints to measure the content with
     */
    private fun T2(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        if (hasFixedWidth && hasFixedHeight) {
            // If both the width and height are fixed sizes.
            return constraints
        }

        val painter = b0
        val hasBoundedDimensions = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize
        // With no intrinsic size, bounded constraints become tight at their maximum so the content
        // fills the space. The exception is an AsyncImagePainter whose current state holds no
        // painter yet, which keeps the incoming constraints.
        if (intrinsicSize == Size.Unspecified) {
            return if (
                hasBoundedDimensions &&
                (painter !is AsyncImagePainter || painter.state.value.painter != null)
            ) {
                constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
            } else {
                constraints
            }
        }

        // When both axes are bounded and one of them is fixed, the target is the full maximum box.
        // For example, a fixed height of 200, a width of 0..300 and a 100x100 Fit painter give a
        // 300x200 target. Q2 scales it by 2 to 200x200, so both minimums become 200.
        val constraintWidth =
            if (hasBoundedDimensions && (hasFixedWidth || hasFixedHeight)) {
                constraints.maxWidth.toFloat()
            } else {
                // Fall back to the minimum width when the intrinsic width is not finite.
                intrinsicSize.width.takeIf { !it.isInfinite() && !it.isNaN() }?.let { constraints.f(it) }
                    ?: constraints.minWidth.toFloat()
            }
        val constraintHeight =
            if (hasBoundedDimensions && (hasFixedWidth || hasFixedHeight)) {
                constraints.maxHeight.toFloat()
            } else {
                // Fall back to the minimum height when the intrinsic height is not finite.
                intrinsicSize.height.takeIf { !it.isInfinite() && !it.isNaN() }?.let { constraints.e(it) }
                    ?: constraints.minHeight.toFloat()
            }
        val scaledSize = Q2(Size(constraintWidth, constraintHeight))
        // constrainWidth and constrainHeight clamp the rounded sizes into the incoming range, so
        // the new minimums stay within bounds and the maximums are unchanged.
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
            minHeight = constraints.constrainHeight(scaledSize.height.roundToInt()),
        )
    }

    /**
     * The painter is drawn at its scaled size rather than across the whole area, and the alignment
     * offset positions that box inside the node's size.
     */
    override fun ContentDrawScope.draw() {
        val size = Q2(size)
        val colorFilter = f0
        with(c0.align(size.q(), this.size.q(), layoutDirection)) {
            val x = this.x.toFloat()
            val y = this.y.toFloat()
            // The translation is undone in finally so that drawContent, and anything drawn after
            // this node, starts from the untranslated origin even if the painter throws.
            drawContext.transform.translate(x, y)
            try {
                with(b0) {
                    draw(size, e0, colorFilter)
                }
            } finally {
                drawContext.transform.translate(-x, -y)
            }
        }
        // Content is drawn after the painter, so it appears on top of the image.
        drawContent()
    }

    /**
     * The child is measured with the raised minimums from T2, and the layout takes the child's
     * resulting size with the child placed at the origin.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val modifiedConstraints = T2(constraints)
        val placeable = measurable.measure(modifiedConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Asks T2 what minimum width the painter would impose under this height alone, then reports
     * the larger of that and the child's own value. Without an intrinsic painter size, only the
     * child is asked.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val intrinsicSize = b0.intrinsicSize
        if (intrinsicSize != Size.Unspecified) {
            val constraints =
                Constraints(maxHeight = height)
                    .let { T2(it) }
            return max(constraints.minWidth, measurable.minIntrinsicWidth(height))
        }
        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        val intrinsicSize = b0.intrinsicSize
        if (intrinsicSize != Size.Unspecified) {
            val constraints =
                Constraints(maxHeight = height)
                    .let { T2(it) }
            return max(constraints.minWidth, measurable.maxIntrinsicWidth(height))
        }
        return measurable.maxIntrinsicWidth(height)
    }

    /**
     * Height counterpart of the width queries: only the width is passed to T2, and its minimum
     * height is compared with the child's.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val intrinsicSize = b0.intrinsicSize
        if (intrinsicSize != Size.Unspecified) {
            val constraints =
                Constraints(maxWidth = width)
                    .let { T2(it) }
            return max(constraints.minHeight, measurable.minIntrinsicHeight(width))
        }
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        val intrinsicSize = b0.intrinsicSize
        if (intrinsicSize != Size.Unspecified) {
            val constraints =
                Constraints(maxWidth = width)
                    .let { T2(it) }
            return max(constraints.minHeight, measurable.maxIntrinsicHeight(width))
        }
        return measurable.maxIntrinsicHeight(width)
    }
}
