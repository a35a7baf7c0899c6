// Stand-in for the exyte animated navigation bar's Dp-to-px helper (not served by Maven Central): dp in the composition's density, in px.
package app.units

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity

object CornerSizes {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun cornerSize(dp: Float, composer: Composer): Float = composer.consume(LocalDensity).density * dp
}
