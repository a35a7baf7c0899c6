package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb

/**
 * Hands the Java code's colour and drawing calls on to the Compose graphics API, whose colour, size
 * and offset value classes Java cannot name. Colours travel as the packed Long of a Color.
 */
object SpecUtils {
    /**
     * colorFromArgb and toColorLong do the same conversion. Color(Int) packs the ARGB into Color's
     * Long form.
     */
    @JvmStatic
    fun colorFromArgb(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun toColorLong(argb: Int): Long = Color(argb).value.toLong()

    /**
     * Expects a Long made by this object's methods. The bits are reinterpreted as ULong, so a
     * negative Long is still a valid colour.
     */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** A Color boxed in a State, as its packed Long. */
    @JvmStatic
    fun colorValue(boxed: Any): Long = (boxed as Color).value.toLong()

    /** ColorFilter.tint with the BlendMode whose value is blendMode (5 is SrcIn). */
    @JvmStatic
    fun tint(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode))

    /** Packs two floats as Size and Offset pack them: the first in the high 32 bits. */
    @JvmStatic
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun draw(painter: Painter, scope: DrawScope, size: Long, colorFilter: ColorFilter?) {
        // Alpha is fixed at 1. Transparency can only come from the filter or the painter.
        with(painter) { scope.draw(Size(first(size), second(size)), 1.0f, colorFilter) }
    }

    @JvmStatic
    fun drawCircle(scope: DrawScope, center: Long, radius: Float, color: Long, alpha: Float) {
        scope.drawCircle(Color(color.toULong()), radius, Offset(first(center), second(center)), alpha, Fill)
    }

    /**
     * first and second undo pack: first reads the high 32 bits and second the low 32.
     */
    private fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun second(packed: Long): Float = Float.fromBits(packed.toInt())

    /**
     * Only 3 and 5 are mapped. Any other value falls back to SrcIn.
     */
    private fun blendModeOf(value: Int): BlendMode = when (value) {
        3 -> BlendMode.SrcOver
        5 -> BlendMode.SrcIn
        else -> BlendMode.SrcIn
    }
}
