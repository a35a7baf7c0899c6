/*
 * Draws a navigation-bar item whose icon grows, fades in and wiggles when it becomes selected.
 * WiggleClickable wraps WiggleButton in a clickable box and forwards every argument to it.
 * WiggleButton feeds two float animations, driven by isSelected, into a produceState whose
 * producer, WiggleAnimation, turns them into scale, alpha and radius values. The graphics layer
 * reads scale and alpha from that state. WiggleShadowDrawer reads the same state, together with an
 * animated circle colour, to paint both icons and the circle.
 */
@file:JvmName("WiggleButtonKt")

package app.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.graphics.SpecUtils
import app.wiggle.ForwardingAction
import app.wiggle.WiggleAnimation
import app.wiggle.WiggleButtonParams
import app.wiggle.WiggleShadowDrawer

/**
 * A bar item: a clickable box (no ripple) around [WiggleButton]. Colours are the packed Long of a
 * Color.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WiggleClickable(
    modifier: Modifier,
    isSelected: Boolean,
    onClick: () -> Unit,
    icon: Int,
    backgroundIcon: Int,
    contentDescription: String,
    background: Long,
    wiggleColor: Long,
    outlineColor: Long,
    cornerRadius: Float,
    enterExitAnimationSpec: AnimationSpec<Float>,
    wiggleAnimationSpec: AnimationSpec<Float>
) {
    // ForwardingAction with kind 0 wraps onClick in the form the clickable modifier takes, so a
    // tap anywhere in the box runs it.
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = ForwardingAction(onClick, 0) as () -> Unit
        ),
        contentAlignment = Alignment.Center
    ) {
        // The arguments are positional and follow WiggleButton's own order, with cornerRadius
        // before wiggleColor and outlineColor last. Reordering them swaps colours silently,
        // because the three colours are all Long.
        WiggleButton(
            Modifier, isSelected, icon, backgroundIcon, contentDescription, background, cornerRadius,
            wiggleColor, enterExitAnimationSpec, wiggleAnimationSpec, outlineColor
        )
    }
}

/**
 * The icon over its background icon, with a wiggling circle between them: selecting grows the
 * button (scale 1 to 1.2, alpha 0.49 to 0.99) and swings the circle's radius; the circle takes
 * the wiggle colour while selected.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WiggleButton(
    modifier: Modifier,
    isSelected: Boolean,
    icon: Int,
    backgroundIcon: Int,
    contentDescription: String,
    background: Long,
    cornerRadius: Float,
    wiggleColor: Long,
    enterExitAnimationSpec: AnimationSpec<Float>,
    wiggleAnimationSpec: AnimationSpec<Float>,
    outlineColor: Long
) {
    // The icon box is 28dp. Every pixel value below comes from this size at the current density.
    val iconSize = 28.dp
    val iconPx = with(LocalDensity.current) { iconSize.toPx() }
    // The wiggle strength is half the icon's pixel size. At density 2, 28dp is 56px and the
    // strength is 28px, so the starting radius 0.55 × strength is 15.4px.
    val strength = iconPx / 2
    // Both states animate toward 1 when selected and toward 0 when not. Each has its own spec, so
    // the grow and the wiggle can run at different speeds.
    val sizeState = animateFloatAsState(if (isSelected) 1f else 0f, enterExitAnimationSpec, label = "size")
    val phaseState = animateFloatAsState(if (isSelected) 1f else 0f, wiggleAnimationSpec, label = "wiggle")
    // Holds the latest isSelected for WiggleAnimation. SideEffect writes it after each composition
    // that is applied, so the producer sees the current direction even while a run is in progress.
    val reverseState = remember { mutableStateOf(isSelected) }
    SideEffect { reverseState.value = isSelected }
    // The three keys restart the producer whenever either animation's value or the selection
    // changes. The initial value, scale 1, alpha 0.49 and radius 0.55 × strength, holds until the
    // producer first sets one.
    val params = produceState(
        WiggleButtonParams(1f, 0.49f, 0.55f * strength),
        sizeState.value, phaseState.value, isSelected,
        WiggleAnimation(sizeState, strength, phaseState, reverseState, null)
            as suspend ProduceStateScope<WiggleButtonParams>.() -> Unit
    )
    // The circle fades to the wiggle colour on selection and to transparent otherwise, using the
    // default colour spec.
    val circleColor = animateColorAsState(
        if (isSelected) Color(wiggleColor.toULong()) else Color.Transparent, label = "circle"
    )
    // The drawer receives this holder rather than the colour state itself. Reassigning it on each
    // composition points the holder at the current animated state.
    val colorState = remember { mutableStateOf(circleColor) }
    colorState.value = circleColor
    val primary = painterResource(backgroundIcon)
    val secondary = painterResource(icon)
    // The background comes before the graphics layer in the chain, so the rounded background stays
    // at full size and opacity. Only the canvas drawing is scaled and faded.
    Canvas(
        modifier
            .background(Color(background.toULong()), RoundedCornerShape(cornerRadius))
            .size(iconSize)
            .graphicsLayer {
                // Both axes use the same scale, so the icon grows evenly about its centre.
                scaleX = params.value.scale
                scaleY = params.value.scale
                alpha = params.value.alpha
            }
            .semantics { this.contentDescription = contentDescription },
        WiggleShadowDrawer(
            primary, params, SpecUtils.pack(iconPx / 2, iconPx / 2), secondary, iconPx,
            outlineColor, colorState, outlineColor
        ) as DrawScope.() -> Unit
    )
}
