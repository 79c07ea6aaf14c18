/*
 * Supplies a Material shape edge treatment that draws the edge as a straight line broken by a
 * triangle whose apex lies depth units on the negative-y side; kind does not change the path.
 */
package app.summary.popup

import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

/**
 * Draws a small triangular pointer at 90% of the edge length.
 */
class TopEdgeTreatment(
    val depth: Float,
    val kind: Int,
) : TriangleEdgeTreatment(depth, false) {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // Example: length 200 and depth 10 put the apex at x 180, with its base running from 175
        // to 185.
        val x = length * 0.9f
        when (kind) {
            0 -> {
                shapePath.apply {
                    lineTo(x - depth * 0.5f, 0f)
                    lineTo(x, -depth * 1f)
                    lineTo(x + depth * 0.5f, 0f)
                    lineTo(length, 0f)
                }
            }

            else -> {
                shapePath.apply {
                    lineTo(x - depth * 0.5f, 0f)
                    lineTo(x, -depth * 1f)
                    lineTo(x + depth * 0.5f, 0f)
                    lineTo(length, 0f)
                }
            }
        }
    }
}
