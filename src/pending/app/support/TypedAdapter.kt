// Held out of the build until the note job comes in (NoteActivity and the jsoup names are not in the build yet): kind 6 of app/support/TypedAdapter.kt (ActionListener.onAction, which finishes the NoteActivity; the class implements app.ui.ActionListener for it) and kind 18 (the text visitor of the Markdown export).
package app.support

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

import app.ui.ActionListener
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
import com.garnorio.notepad.activity.NoteActivity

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


    override fun onAction() {
        val noteActivity = target as NoteActivity
        noteActivity.finish()
    }
