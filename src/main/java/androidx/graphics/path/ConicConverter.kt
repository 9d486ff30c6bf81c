package androidx.graphics.path

internal class ConicConverter {

    @JvmField
    var a = 0

    @JvmField
    var b = 0

    // Receives the quadratic points produced by the native conversion; replaced by a larger
    // array when the conversion needs more room
    @JvmField
    var c = FloatArray(130)

    fun a(
        points: FloatArray,
        tolerance: Float,
        tol2: Float,
        startIndex: Int,
    ) {
        // The first pass fills the default buffer. If the count needs more floats than it holds,
        // the buffer is grown to the exact size and the conversion runs again.
        a = internalConicToQuadratics(points, startIndex, c, tolerance, tol2)

        // Quadratics share endpoints, so n of them need 2 + 4n floats. For example, 32 quadratics
        // need 130 floats, the default size.
        if (a * 4 + 2 > c.size) {
            c = FloatArray(a * 4 + 2)
            a = internalConicToQuadratics(points, startIndex, c, tolerance, tol2)
        }
        // Resets the read cursor so d() starts again at the first quadratic.
        b = 0
    }

    fun b(): Int = b

    fun c(): Int = a

    fun d(
        points: FloatArray,
        startIndex: Int
    ): Boolean {
        return if (b < a) {
            // Quadratic b starts at float 4*b. Six floats are copied: its start point, which is
            // the previous end, then its control point and end point.
            val bufferIndex = 4 * b
            points[startIndex] = c[bufferIndex]
            points[startIndex + 1] = c[bufferIndex + 1]
            points[startIndex + 2] = c[bufferIndex + 2]
            points[startIndex + 3] = c[bufferIndex + 3]
            points[startIndex + 4] = c[bufferIndex + 4]
            points[startIndex + 5] = c[bufferIndex + 5]
            b++
            true
        } else {
            false
        }
    }

    /**
     * Converts a conic into quadratics, writing their points into [points] and returning how
     * many quadratics were produced.
     */
    private external fun internalConicToQuadratics(
        conicPoints: FloatArray,
        conicPointsOffset: Int,
        points: FloatArray,
        tolerance: Float,
        scale: Float
    ): Int
}
