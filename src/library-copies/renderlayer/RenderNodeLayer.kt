/*
 * Implements GraphicsLayer on an Android RenderNode. Each transform property is mirrored in a
 * field, so getters answer without asking the node, and setters push the same value to the node.
 * draw records a display list by pointing the shared CanvasHolder's native canvas and the
 * OwnerScope draw context at this layer while the block runs, then restoring both; drawInto
 * replays that list onto a DisplayListCanvas target. setClip and setOutline both lead to
 * updateClipProviders, because the clip depends on the pair of clipRequested and hasOutline.
 * setPosition and setPivotOffset share pivotIsCenter, so a centred pivot follows later size
 * changes.
 */
package renderlayer

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import app.frame.LambdaAction
import conversion.IntOffsetUtils
import drawscope.OwnerScope
import geometry.OffsetUtils
import java.util.concurrent.atomic.AtomicBoolean
import optionsMenu.CanvasExtractor
import optionsMenu.CanvasHolder
import optionsMenu.DrawTarget
import optionsMenu.SpecUtils
import platform.ContextHolder
import unit.Density
import unit.LayoutDirection
import unit.SizeUtils
import util.CompositingUtils
import util.PivotUtils

/**
 * A [GraphicsLayer] backed by a [RenderNode].
 */
class RenderNodeLayer(
    contextHolder: ContextHolder,
    private val canvasHolder: CanvasHolder,
    private val ownerScope: OwnerScope,
) : GraphicsLayer {
    private val renderNode = RenderNode.create("Compose", contextHolder)
    /**
     * Created on the first getMatrix call and reused after that, so every caller gets the same
     * instance, which each call overwrites.
     */
    private var matrix: Matrix? = null
    /**
     * True after setOutline received a non-null outline; it decides whether a requested clip goes
     * to the outline or to the bounds.
     */
    private var hasOutline = false
    /**
     * Set when setPivotOffset got an unspecified offset; setPosition then recentres the pivot
     * whenever the size changes.
     */
    private var pivotIsCenter = false
    private var translationX = 0f
    private var translationY = 0f
    /**
     * Packed size of the last outline; draw sizes its recording to the larger of this and size on
     * each axis.
     */
    private var outlineSize = 0L
    /**
     * Packed size from setPosition, read with SizeUtils.width and height; it starts at 0L, so a
     * centred pivot and the recording bounds stay at zero until the first setPosition.
     */
    private var size = 0L
    private var ambientShadowColor = SpecUtils.defaultColor()
    private var spotShadowColor = SpecUtils.defaultColor()
    private var elevation = 0f
    /**
     * clipRequested holds what the caller asked for; clipApplied and outlineClipApplied remember
     * what the node was last told, so updateClipProviders calls the node only when one of them
     * changes.
     */
    private var clipRequested = false
    private var clipApplied = false
    private var outlineClipApplied = false
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotation = 0f
    private var scaleX = 1f
    private var scaleY = 1f
    private var cameraDistance = 8f
    private var alpha = 1f
    private var layerType: Int = 0
    /**
     * Never changes; setLayerType compares it with 3 to choose between the requested type and type
     * 1.
     */
    private val compositingStrategy = 3

    /**
     * Does nothing; the node's display list is dropped only through discard.
     */
    override fun release() {}

    override fun discard() {
        RenderNodeHelper.discardDisplayList(renderNode)
    }

    /**
     * Reads the node's current transform into the cached matrix, so a matrix returned earlier
     * changes too.
     */
    override fun getMatrix(): Matrix {
        val matrix = this.matrix ?: Matrix().also { this.matrix = it }
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun isValid() = renderNode.isValid()

    /**
     * The target's native canvas must be a DisplayListCanvas; any other canvas makes the cast
     * throw ClassCastException.
     */
    override fun drawInto(target: DrawTarget) {
        val canvas = CanvasExtractor.nativeCanvasOf(target)
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        layerDrawCommand: LayerDrawCommand,
        block: LambdaAction
    ) {
        // Recording bounds take the larger of the layout size and the outline size on each axis:
        // size 100x40 with outline 120x30 starts a 120x40 canvas.
        val recordingCanvas = renderNode.start(
            maxOf(SizeUtils.width(size), SizeUtils.width(outlineSize)),
            maxOf(SizeUtils.height(size), SizeUtils.height(outlineSize))
        )
        // The outer finally pairs end with start even when the block throws, so the node never
        // stays in recording.
        try {
            val canvasHolder = canvasHolder
            // Saved so the shared canvas holder can get its previous native canvas back after
            // recording.
            val previousCanvas = canvasHolder.getCanvas().getNativeCanvas()
            // Replace the canvas here before recording
            canvasHolder.getCanvas().setNativeCanvas(recordingCanvas)
            val canvas = canvasHolder.getCanvas()
            val drawSize = IntOffsetUtils.toSize(size)

            // All five draw context values are saved before they are overwritten, so the inner
            // finally can hand them back to the next user of the same OwnerScope.
            val previousDensity = ownerScope.getDrawContext().getDensity()
            val previousLayoutDirection = ownerScope.getDrawContext().getLayoutDirection()
            val previousDrawCanvas = ownerScope.getDrawContext().getCanvas()
            val previousSize = ownerScope.getDrawContext().getSize()
            val previousLayerDrawCommand = ownerScope.getDrawContext().getLayer()
            // Point the draw context at this layer while the block runs
            val info = ownerScope.getDrawContext()
            info.setDensity(density)
            info.setLayoutDirection(layoutDirection)
            info.setCanvas(canvas)
            info.setSize(drawSize)
            info.setLayer(layerDrawCommand)
            // save and restore bracket the block, so clip or transform changes it makes do not
            // carry past this layer's recording.
            canvas.save()
            try {
                block.invoke(ownerScope)
            } finally {
                canvas.restore()
                // Restore state
                val restoredInfo = ownerScope.getDrawContext()
                restoredInfo.setDensity(previousDensity)
                restoredInfo.setLayoutDirection(previousLayoutDirection)
                restoredInfo.setCanvas(previousDrawCanvas)
                restoredInfo.setSize(previousSize)
                restoredInfo.setLayer(previousLayerDrawCommand)
            }

            canvasHolder.getCanvas().setNativeCanvas(previousCanvas)
        } finally {
            renderNode.end(recordingCanvas)
        }
    }

    /**
     * Maps a layer type through CompositingUtils.matches: 1 gives a hardware layer with
     * overlapping rendering, 2 gives no layer and no overlapping rendering, and anything else
     * gives no layer with overlapping rendering. The layer paint is cleared in every branch.
     */
    fun applyLayerType(layerType: Int) {
        val renderNode = renderNode
        if (CompositingUtils.matches(layerType, 1)) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (CompositingUtils.matches(layerType, 2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    /**
     * Places the node at x,y with the packed size as width and height: x 10, y 20 and size 100x50
     * give bounds 10,20,110,70.
     */
    override fun setPosition(x: Int, y: Int, size: Long) {
        renderNode.setLeftTopRightBottom(x, y, SizeUtils.width(size) + x, SizeUtils.height(size) + y)
        // The pivot is recentred and the size stored only when the size really changes; with a
        // centred pivot, 100x50 puts it at 50,25.
        if (!SizeUtils.isSame(this.size, size)) {
            if (pivotIsCenter) {
                renderNode.setPivotX(SizeUtils.width(size) / 2f)
                renderNode.setPivotY(SizeUtils.height(size) / 2f)
            }
            this.size = size
        }
    }

    override fun setScaleY(scaleY: Float) {
        this.scaleY = scaleY
        renderNode.setScaleY(scaleY)
    }

    override fun getScaleY(): Float = scaleY

    /**
     * An unspecified offset centres the pivot on the current size and keeps it centred across
     * later setPosition calls; a specified offset is used as absolute x and y and stops the
     * recentring.
     */
    override fun setPivotOffset(pivotOffset: Long) {
        if (PivotUtils.isUnspecified(pivotOffset)) {
            pivotIsCenter = true
            renderNode.setPivotX(SizeUtils.width(size) / 2f)
            renderNode.setPivotY(SizeUtils.height(size) / 2f)
        } else {
            pivotIsCenter = false
            renderNode.setPivotX(OffsetUtils.getX(pivotOffset))
            renderNode.setPivotY(OffsetUtils.getY(pivotOffset))
        }
    }

    override fun setClip(clip: Boolean) {
        clipRequested = clip
        updateClipProviders()
    }

    /**
     * At most one clip is on. With a clip requested, a present outline makes the node clip to the
     * outline and no outline makes it clip to its bounds; with no request both are off.
     */
    fun updateClipProviders() {
        val clipToBounds = clipRequested && !hasOutline
        val clipToOutline = clipRequested && hasOutline
        if (clipToBounds != clipApplied) {
            clipApplied = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != outlineClipApplied) {
            outlineClipApplied = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    /**
     * Stores the outline size for draw and recomputes clipping, since a clip requested earlier may
     * have to move between the bounds and the outline.
     */
    override fun setOutline(outline: Outline?, outlineSize: Long) {
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipProviders()
    }

    override fun getCompositingStrategy() = compositingStrategy

    /**
     * The requested type is stored and returned by getLayerType even when the node is given type 1
     * instead.
     */
    override fun setLayerType(layerType: Int) {
        this.layerType = layerType
        // Type 1 is used when requested or when the compositing strategy is not 3
        if (
            !CompositingUtils.matches(layerType, 1) &&
            SpecUtils.isEqual(compositingStrategy, 3)
        ) {
            applyLayerType(this.layerType)
        } else {
            applyLayerType(1)
        }
    }

    override fun getLayerType(): Int = layerType

    override fun setScaleX(scaleX: Float) {
        this.scaleX = scaleX
        renderNode.setScaleX(scaleX)
    }

    override fun getScaleX(): Float = scaleX

    override fun getTranslationX(): Float = translationX

    override fun setTranslationX(translationX: Float) {
        this.translationX = translationX
        renderNode.setTranslationX(translationX)
    }

    /**
     * getCameraDistance returns the value as given, while the node receives its negation.
     */
    override fun setCameraDistance(distance: Float) {
        cameraDistance = distance
        renderNode.setCameraDistance(-distance)
    }

    override fun getCameraDistance(): Float = cameraDistance

    override fun getTranslationY(): Float = translationY

    override fun setTranslationY(translationY: Float) {
        this.translationY = translationY
        renderNode.setTranslationY(translationY)
    }

    override fun getElevation(): Float = elevation

    override fun setElevation(elevation: Float) {
        this.elevation = elevation
        renderNode.setElevation(elevation)
    }

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun setAmbientShadowColor(color: Long) {
        // Below API 28 the call is ignored, and the stored color keeps its earlier value, so the
        // getter still matches what the node was told.
        if (Build.VERSION.SDK_INT >= 28) {
            ambientShadowColor = color
            DateSelectionListener.setAmbientShadowColor(renderNode, SpecUtils.toArgb(color))
        }
    }

    override fun getSpotShadowColor(): Long = spotShadowColor

    override fun setSpotShadowColor(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            spotShadowColor = color
            DateSelectionListener.setSpotShadowColor(renderNode, SpecUtils.toArgb(color))
        }
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
        renderNode.setAlpha(alpha)
    }

    override fun setRotationX(rotationX: Float) {
        this.rotationX = rotationX
        renderNode.setRotationX(rotationX)
    }

    override fun getRotationX(): Float = rotationX

    override fun setRotationY(rotationY: Float) {
        this.rotationY = rotationY
        renderNode.setRotationY(rotationY)
    }

    override fun getRotationY(): Float = rotationY

    override fun setRotation(rotation: Float) {
        this.rotation = rotation
        renderNode.setRotation(rotation)
    }

    override fun getRotation(): Float = rotation

    override fun getAlpha(): Float = alpha

    private companion object {
        /**
         * Shared by all instances; getAndSet flips it once, so only the first layer built in the
         * process runs the write-back block.
         */
        private val firstInstance = AtomicBoolean(true)
    }

    /**
     * Every instance leaves init with bounds clipping off and layer type 0 applied, which matches
     * the starting values of clipApplied and layerType.
     */
    init {
        // On the first instance only, write every RenderNode property back once
        if (firstInstance.getAndSet(false)) {
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DateSelectionListener.setAmbientShadowColor(
                    renderNode,
                    DateSelectionListener.getAmbientShadowColor(renderNode)
                )
                DateSelectionListener.setSpotShadowColor(
                    renderNode,
                    DateSelectionListener.getSpotShadowColor(renderNode)
                )
            }
            // Drops whatever the first node recorded while its properties were rewritten.
            RenderNodeHelper.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }
}
