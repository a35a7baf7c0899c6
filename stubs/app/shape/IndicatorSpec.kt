// Stand-in for the exyte animated navigation bar's Height indent animation (not served by Maven Central): the spec and the indent's width and height in dp.
package app.shape

import androidx.compose.animation.core.AnimationSpec

class IndicatorSpec(
    @JvmField val animationSpec: AnimationSpec<Float>,
    @JvmField val indentWidth: Float,
    @JvmField val indentHeight: Float
)
