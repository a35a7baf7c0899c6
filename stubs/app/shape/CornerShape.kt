// Stand-in for the exyte animated navigation bar's ShapeCornerRadius (not served by Maven Central): the bar's four corner radii in px.
package app.shape

class CornerShape(
    @JvmField val topLeft: Float,
    @JvmField val topRight: Float,
    @JvmField val bottomLeft: Float,
    @JvmField val bottomRight: Float
)
