// Stand-in for the exyte animated navigation bar (com.exyte:animated-navigation-bar, not served by Maven Central): a bar of equal-width items with a ball that moves to the selected one above an indent.
@file:JvmName("BallIndicatorKt")

package app.ballanim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.shape.CornerShape
import app.shape.IndicatorSpec
import app.support.TypedAdapter

/**
 * Lays the items of [content] side by side in equal widths over a rounded bar of [barColor], with an
 * indent and a ball of [ballColor] over the item at [selectedIndex]. The ball moves with the spec
 * held by [ballAnimation] (kind 23 of TypedAdapter), the indent with [indentAnimation]'s spec.
 * Colours are the packed Long of a Color.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ballIndicator(
    modifier: Modifier,
    selectedIndex: Int,
    barColor: Long,
    ballColor: Long,
    cornerShape: CornerShape,
    ballAnimation: TypedAdapter,
    indentAnimation: IndicatorSpec,
    content: @Composable () -> Unit
) {
    val ballSpec = ballAnimation.target as? AnimationSpec<Float> ?: tween()
    val ballIndex = animateFloatAsState(selectedIndex.toFloat(), ballSpec, label = "ball")
    val indentIndex = animateFloatAsState(selectedIndex.toFloat(), indentAnimation.animationSpec, label = "indent")
    val density = LocalDensity.current
    val indentWidth = with(density) { indentAnimation.indentWidth.dp.toPx() }
    val indentHeight = with(density) { indentAnimation.indentHeight.dp.toPx() }
    val ballRadius = with(density) { 5.dp.toPx() }
    val itemCount = remember { mutableIntStateOf(1) }
    Box(
        modifier.drawBehind {
            val count = itemCount.intValue.coerceAtLeast(1)
            val itemWidth = size.width / count
            val bar = Path().apply {
                addRoundRect(
                    RoundRect(
                        0f, 0f, size.width, size.height,
                        CornerRadius(cornerShape.topLeft), CornerRadius(cornerShape.topRight),
                        CornerRadius(cornerShape.bottomRight), CornerRadius(cornerShape.bottomLeft)
                    )
                )
            }
            drawPath(bar, Color(barColor.toULong()))
            val indentX = itemWidth * (indentIndex.value + 0.5f)
            drawOval(
                Color(ballColor.toULong()).copy(alpha = 0.25f),
                Offset(indentX - indentWidth / 2, -indentHeight / 2),
                androidx.compose.ui.geometry.Size(indentWidth, indentHeight)
            )
            drawCircle(Color(ballColor.toULong()), ballRadius, Offset(itemWidth * (ballIndex.value + 0.5f), ballRadius))
        }
    ) {
        Layout(content) { measurables, constraints ->
            itemCount.intValue = measurables.size
            val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
            val itemWidth = if (measurables.isEmpty()) 0 else width / measurables.size
            val placeables = measurables.map { it.measure(Constraints.fixed(itemWidth, height)) }
            layout(width, height) {
                placeables.forEachIndexed { index, placeable -> placeable.place(index * itemWidth, 0) }
            }
        }
    }
}
