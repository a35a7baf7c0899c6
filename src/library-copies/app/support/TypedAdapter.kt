// Moved from app/support/TypedAdapter.kt: every kind but 6 (NoteActivity's finish after a delete, which stays as onAction): copies of
// library internals (Glide loaders, the FAB scroll behaviour, jsoup's text visitor, accessibility, content info, ads SDK, window info),
// their interfaces, constructors and members. The app uses the real libraries instead.
// Its imports:
import app.frame.ReadableState
import app.frame.WritableState
import loader.CachedLoader
import loader.DefaultLoader
import loader.DelegateSource
import loader.Loader
import loader.LoaderCache
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceIdLoader
import loader.UriFetcherFactory
import ui.fabscroll.BoundsCallback
import ui.fabscroll.ChildLayout
import ui.fabscroll.ChildLayoutParams
import markup.nodes.CDataLeaf
import markup.nodes.DocNode
import markup.nodes.ElementNode
import markup.nodes.TextLeaf
import markup.parse.TagInfo
import markup.text.TextHelper
import markup.walk.TreeVisitor
import access.NodeInfo
import access.NodeProviderApi26
import access.NodeProviderBase
import access.ViewCommand
import content.ContentPayload
import content.PayloadBuilder
import content.PlatformContent
import codec.DataEncoder
import codec.EncodeOptions
import pool.BufferPool
import tracking.TimingCallback
import geom.Bounds
import geom.PackedOffset
import motion.FloatAnimation
import windowext.ConsumerHandler
import windowext.ConsumerSubscription
import jvmref.TypeRef
import windowinfo.InfoCallback
import overlay.OverlayController
import adconfig.ConfigRoot
import signals.SignalResult
import adsession.AdSessionHolder
import cache.CacheLocation
import threads.NamedThreadFactory
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.m_2
import com.google.android.gms.internal.ads.D7_2
import com.google.android.gms.internal.ads.F3_2
import com.google.android.gms.internal.ads.G3_2
import com.google.android.gms.internal.ads.I7_2
import com.google.android.gms.internal.ads.Kd
import com.google.android.gms.internal.ads.Mt
import com.google.android.gms.internal.ads.Xi
import com.google.android.gms.internal.ads.Xw
import com.google.android.gms.internal.ads.Ye
import com.google.android.gms.internal.ads.Z4_2
import com.google.android.gms.internal.ads.bt
import com.google.android.gms.internal.ads.hd
import com.google.android.gms.internal.ads.rC
import com.google.android.gms.internal.ads.zw
import app.click.ContentInfoHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import collection.HashedMap
import collection.HashedSet
import collection.PlaybackTicker
// The class's interfaces:
) : bt, ActionListener, F3_2, LoaderFactory, TimingCallback, ViewCommand, PayloadBuilder,
    DataEncoder, UriFetcherFactory, BoundsCallback, zw, TreeVisitor {
// Its members:

    /**
     * Pool with no core threads, no cap and a hand-off queue: each task gets an idle thread or a
     * new one, and idle threads end after 60 seconds.
     */
    constructor(executor: NamedThreadFactory) : this(
        1,
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            executor
        )
    )

    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> {
                val emptyGroup = PlaybackTicker.emptyGroup
                target = HashedMap()
            }
            8 -> target = LoaderCache(7)
            22 -> {
            }
            // API 26 and later get the provider variant for that level; older versions fall back
            // to the base provider.
            24 -> target = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderBase(this)
            }
            29 -> target = SimpleDateFormat("d", Locale.getDefault())
            else -> target = LinkedHashSet<Any?>()
        }
    }

    constructor(context: Context) : this(4, CacheLocation(context, 0))

    constructor(container: LinearLayout, strut: TextView) : this(15, strut)

    constructor(clip: ClipData, index: Int) : this(21, ContentInfoHelper.newBuilder(clip, index))

    constructor(holder: AdSessionHolder) : this(27, holder.adRequest as Ye)

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    open fun getSession(index: Int): NodeInfo? {
        return null
    }

    open fun onSessionEvent(event: Int, session: NodeInfo?, name: String?, value: Bundle?) {
    }

    open fun getHolder(viewId: Int): NodeInfo? {
        return null
    }

    override fun logEvent(category: Int, timeMs: Long, event: String) {
        // Elapsed time is the current wall clock minus the start time passed in, in milliseconds.
        val request = target as TimedRequest
        request.listener.onFailed(category, System.currentTimeMillis() - timeMs, null, null, event)
    }

    override fun recordTiming(timeMs: Long, category: Int) {
        val request = target as TimedRequest
        request.listener.onTimed(System.currentTimeMillis() - timeMs, category)
    }


    override fun encode(t: Any, file: File, options: EncodeOptions): Boolean {
        val stream = t as InputStream
        var fos: FileOutputStream? = null
        var success = true
        val metadataPool = target as BufferPool
        // The 64 KB copy buffer comes from the pool and is returned in finally, so it goes back
        // even when the copy fails.
        val buffer = metadataPool.get(65536, ByteArray::class.java) as ByteArray
        try {
            fos = FileOutputStream(file)
            var read: Int
            while (stream.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }
            // Closed inside try so a failed close counts as a failure; the second close in finally
            // is then ignored.
            fos.close()
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            success = false
        } finally {
            fos?.let {
                try { it.close() } catch (ignored: IOException) {}
            }
            metadataPool.put(buffer)
        }
        return success
    }

    fun registerWindowLayoutListener(
        component: Any,
        consumerType: TypeRef,
        activity: Activity,
        callback: InfoCallback
    ): ConsumerSubscription {
        val handler = ConsumerHandler(consumerType, callback)
        // The consumer interface is loaded through the stored class loader and implemented by a
        // proxy, so no compile-time reference to it is needed.
        val proxy = Proxy.newProxyInstance(
            target as ClassLoader,
            arrayOf(loadConsumerClass()),
            handler
        )
        component.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            loadConsumerClass()
        ).invoke(component, activity, proxy)
        val removeMethod = component.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            loadConsumerClass()
        )
        // The same proxy instance is kept with the remove method, since removal must pass the
        // exact listener that was added.
        return ConsumerSubscription(removeMethod, component, proxy)
    }

    fun loadConsumerClass(): Class<*> {
        val classLoader = target as ClassLoader
        return classLoader.loadClass("java.util.function.Consumer")
    }

    override fun moveToPrevious(view: View): Boolean {
        // Current item minus one; it may be -1 on the first page, and that value is passed on
        // unchanged.
        val previousItem = (view as ViewPager2).currentItem - 1
        val pager = (target as hd).x as ViewPager2
        if (pager.K) {
            pager.b(previousItem, true)
        }
        return true
    }

    override fun setFlags(translateFlags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, translateFlags)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    override fun createDecoder(dataSource: MultiLoaderFactory): Loader {
        return when (kind) {
            8 -> {
                val cache = target as LoaderCache
                CachedLoader(1, cache)
            }
            9 -> {
                val delegate = DelegateSource.INSTANCE
                val resources = target as Resources
                ResourceIdLoader(resources, delegate)
            }
            else -> {
                DefaultLoader(this)
            }
        }
    }

    override fun buildFetcher(uri: Uri): e_2 {
        return m_2(1, uri, target as ContentResolver)
    }

    override fun freeCount(): Int {
        val layout = target as ChildLayout
        return layout.width - layout.paddingRight()
    }

    override fun getViewAt(position: Int): View? {
        return (target as ChildLayout).childAt(position)
    }

    override fun positionToView(): Int {
        return (target as ChildLayout).positionToView()
    }

    override fun getViewLeftOffset(view: View): Int {
        val marginData: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        // Left edge moved out by the decoration inset and the left margin, giving the space the
        // child really occupies.
        return view.left - (view.layoutParams as ChildLayoutParams).decorInsets.left - marginData.leftMargin
    }

    override fun getViewRightOffset(view: View): Int {
        val marginData: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        // Right edge moved out by the decoration inset and the right margin, matching the
        // left-hand calculation.
        return view.right + (view.layoutParams as ChildLayoutParams).decorInsets.right + marginData.rightMargin
    }

    override fun m(request: G3_2) {
        (target as Kd).b(request)
    }

    override fun o(result: Any?) {
        val rc: rC = target as Xi
        val signal = result as SignalResult?
        synchronized(rc) {
            rc.m1(Z4_2(18, signal))
        }
    }

    override fun u(error: Throwable) {
        val rc: rC = target as Xi
        val message = error.message
        synchronized(rc) {
            rc.m1(Xw(message, 7))
        }
    }

    // Appends text with runs of whitespace collapsed to one space, and a space before block elements.
    override fun onEnter(node: DocNode, depth: Int) {
        val isText = node is TextLeaf
        val builder = target as StringBuilder
        if (isText) {
            val text = node as TextLeaf
            val whole = text.wholeText()
            // Text under a whitespace-preserving parent, or CDATA, is appended verbatim; all other
            // text is collapsed.
            if (!ElementNode.keepsWhitespace(text.parent) && text !is CDataLeaf) {
                // If the builder already ends in a space, leading whitespace of this text adds no
                // second space.
                val stripLeading = TextLeaf.endsWithSpace(builder)
                val padding = TextHelper.PADDING
                val length = whole.length
                var reachedNonWhite = false
                var lastWasWhite = false
                var offset = 0
                while (offset < length) {
                    val codePoint = whole.codePointAt(offset)
                    // Space, tab, newline, form feed, carriage return and no-break space all count
                    // as whitespace.
                    if (codePoint != 32 && codePoint != 9 && codePoint != 10 && codePoint != 12
                        && codePoint != 13 && codePoint != 160
                    ) {
                        // Zero-width space and soft hyphen are dropped entirely and do not end a
                        // whitespace run.
                        if (codePoint != 8203 && codePoint != 173) {
                            builder.appendCodePoint(codePoint)
                            lastWasWhite = false
                            reachedNonWhite = true
                        }
                    } else if ((!stripLeading || reachedNonWhite) && !lastWasWhite) {
                        builder.append(' ')
                        lastWasWhite = true
                    }
                    // Steps by the code point's char count so surrogate pairs are read as one
                    // character.
                    offset += Character.charCount(codePoint)
                }
            } else {
                builder.append(whole)
            }
        } else if (node is ElementNode) {
            // No separator is added before the first content, so output never starts with a space
            // from an element.
            if (builder.length > 0) {
                val tag: TagInfo = node.tag
                if ((tag.isBlock || tag.tagName == "br") && !TextLeaf.endsWithSpace(builder)) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun onExit(node: DocNode, depth: Int) {
        // A space after a block element is needed only when text follows it directly, otherwise
        // its text would run into the next words.
        if (node is ElementNode && node.tag.isBlock && node.nextSibling() is TextLeaf) {
            val builder = target as StringBuilder
            if (!TextLeaf.endsWithSpace(builder)) {
                builder.append(' ')
            }
        }
    }

    fun remove(key: Any, scope: Any): Boolean {
        val map = target as HashedMap
        val value = map.get(key)
        var removed = false
        if (value == null) {
            return false
        }
        // A set that becomes empty is dropped from the map so a later lookup sees the key as
        // absent.
        if (value is HashedSet) {
            val wasRemoved = value.remove(scope)
            if (wasRemoved && value.isEmpty()) {
                map.remove(key)
            }
            return wasRemoved
        }
        // A bare value is removed only when it equals the scope; any other value leaves the entry
        // in place.
        if (value == scope) {
            map.remove(key)
            removed = true
        }
        return removed
    }

    // Walks the table's control bytes group by group and drops the scope from every full slot.
    fun removeScope(scope: Any) {
        val map = target as HashedMap
        val metadata = map.metadata
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // Skips a group only when all eight control bytes have the top bit set, i.e. none
                // is a full slot; a group with any full slot is scanned byte by byte.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // The last group holds fewer real slots: (group - lastGroup).inv() ushr 31 is
                    // 1 only when group equals lastGroup, giving 7 slots there and 8 elsewhere.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte below 128 marks a full slot; empty and deleted markers
                        // have the top bit set.
                        if ((0xffL and word) < 128L) {
                            val index = (group shl 3) + slot
                            val key = map.keys[index]
                            val value = map.values[index]
                            val emptied: Boolean
                            if (value is HashedSet) {
                                value.remove(scope)
                                emptied = value.isEmpty()
                            } else {
                                emptied = value === scope
                            }
                            if (emptied) {
                                // Removes the entry once its set has been emptied or its single
                                // value was this scope, keeping the invariant that stored sets are
                                // never empty.
                                map.removeValueAt(index)
                            }
                        }
                        // Shifts the next slot's control byte into the low eight bits for the test
                        // above.
                        word = word shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so finishing it ends the walk.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    fun add(key: Any, scope: Any) {
        val map = target as HashedMap
        // A negative result encodes a free slot as its bitwise inverse; a non-negative one is the
        // slot already holding the key.
        val index = map.findInsertIndex(key)
        val absent = index < 0
        val existing: Any? = if (absent) null else map.values[index]
        var value: Any = scope
        if (existing != null) {
            if (existing is HashedSet) {
                existing.add(scope)
                value = existing
            } else if (existing !== scope) {
                val set = HashedSet()
                set.add(existing)
                set.add(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (absent) {
            // Undoes the inverse encoding, e.g. index -4 yields slot 3.
            val slot = index.inv()
            map.keys[slot] = key
            map.values[slot] = value
        } else {
            map.values[index] = value
        }
    }

    fun removeViewAt(index: Int) {
        val recycler = target as RecyclerView
        val childAt = recycler.getChildAt(index)
        if (childAt != null) {
            recycler.o(childAt)
            childAt.clearAnimation()
        }
        recycler.removeViewAt(index)
    }

    // Maps a point from the 110 x 34 design space into the target bounds.
    fun scalePoint(x: Float, y: Float): PointF {
        val bounds = target as Bounds
        // E.g. x = 55 and y = 17 in a 220 x 68 box at (0,0) map to (110, 34), the centre.
        return PointF(bounds.width() * (x / 110.0f) + bounds.left, bounds.height() * (y / 34.0f) + bounds.top)
    }

    fun onOverlayEvent(event: Mt) {
        val controller = target as OverlayController
        val token = event.b
        // The token is stored only when present and the config flag is off.
        if (!TextUtils.isEmpty(token)) {
            val flag: D7_2 = I7_2.bb
            if (!(ConfigRoot.instance.flags.read(flag) as Boolean)) {
                controller.pendingToken = token
            }
        }
        val code = event.a
        when (code) {
            8152 -> controller.dispatchEvent("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> controller.dispatchEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> controller.dispatchEvent("onLMDOverlayClose", HashMap<String, String>())
            // Closing clears the pending token and data and marks the overlay shut, without
            // dispatching an event.
            8157 -> {
                controller.pendingToken = null
                controller.pendingData = null
                controller.isOpen = false
            }
            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                // The numeric event code goes with the failure event under the key "error".
                params["error"] = code.toString()
                controller.dispatchEvent("onLMDOverlayFailedToOpen", params)
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun scrollToWindow(
            animation: FloatAnimation,
            drawLoc: WritableState,
            scrollLoc: ReadableState,
            state: WritableState
        ) {
            // Both packed halves are NaN: no offset has been stored yet.
            if (PackedOffset.samePacked((drawLoc.value as PackedOffset).packed, 9205357640488583168L)) {
                // On the first run the draw location jumps to the scroll location and the
                // animation snaps to its end.
                val offset = ((scrollLoc.value as WritableState).value as PackedOffset).packed
                drawLoc.value = PackedOffset(offset)
                animation.snapTo(1.0f)
            } else {
                // Otherwise drawing restarts from the last stored offset with the animation reset
                // to 0.
                val offset = (state.value as PackedOffset).packed
                drawLoc.value = PackedOffset(offset)
                animation.snapTo(0.0f)
            }
            val targetOffset = ((scrollLoc.value as WritableState).value as PackedOffset).packed
            // Records the scroll offset so the next call starts from it.
            state.value = PackedOffset(targetOffset)
        }
    }
