package app.animation

import geometry.PackedPoint
import motion.AnimatedValue
import motion.MotionSpec
import state.MutableValue
import state.StateHolder
import app.support.TypedAdapter

/**
 * Animates [progress] to 2. At 0 or 2 [animateAlpha] runs first; up to 1 [end] takes the source
 * offset; above 1 [start] takes the offset of [end], [end] the source offset and the progress is
 * mirrored around 1 before the animation starts.
 */
internal suspend fun TypedAdapter.runProgressAnimation(progress: AnimatedValue, start: MutableValue, sourceRef: StateHolder, end: MutableValue) {
    // The progress is read as a Number because the animated value is untyped. It must be a boxed
    // numeric type or the cast fails.
    val floatValue = (progress.currentValue() as Number).toFloat()
    // At either end of the range, 0 or 2, no offset is moved. Only the alpha step runs before the
    // animation to 2.
    if (floatValue == 0.0f || floatValue == 2.0f) {
        animateAlpha(progress, start, sourceRef, end)
    } else if ((progress.currentValue() as Number).toFloat() <= 1.0f) {
        val offset = ((sourceRef.value as MutableValue).value as PackedPoint).packed
        end.value = PackedPoint(offset)
    } else if ((progress.currentValue() as Number).toFloat() > 1.0f) {
        start.value = PackedPoint((end.value as PackedPoint).packed)
        end.value = PackedPoint(((sourceRef.value as MutableValue).value as PackedPoint).packed)
        // This mirrors the progress around 1 once start and end are swapped. For example, 1.5
        // becomes 0.5, so the animation continues from the same visual point toward the new end.
        progress.snapTo(2.0f - (progress.currentValue() as Number).toFloat())
    }
    // This is always reached, whichever branch ran. The collector must be a MotionSpec or the cast
    // throws.
    progress.animateTo(2.0f, collector as MotionSpec)
}
