/*
 * Supplies a view's outline according to a mode fixed at construction: mode 0 copies an
 * OutlineLayerView's path, modes 1 and 2 fit an oval to the view's full bounds, and any other mode
 * reads a ViewLayer's outline cache.
 */
package renderlayer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import platform.ViewLayer

class LayerOutlineProvider(val mode: Int) : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        when (mode) {
            // Only applied when the view already holds an outline
            0 -> {
                // Returns with the outline left unset when the view is not an OutlineLayerView or
                // holds no path.
                val borderPath = (view as? OutlineLayerView)?.layerOutline ?: return
                outline.set(borderPath)
            }
            1 -> {
                outline.setOval(0, 0, view.width, view.height)
            }

            2 -> {
                outline.setOval(0, 0, view.width, view.height)
            }

            else -> {
                val outlineCache = (view as ViewLayer).outlineCache
                outline.set(outlineCache.getOutline()!!)
            }
        }
    }
}
