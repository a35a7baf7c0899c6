/*
 * Bundles many unrelated helpers into one class whose int kind, chosen by the constructor, decides
 * what the two untyped fields store and holder contain. Each method casts those fields to the
 * types it needs, so a method works only on an instance built for it. For example, kind 4 keeps a
 * LinkedEntry ring plus a key map for putEntry, takeEntry, pollEntry and toString. Kind 5 backs
 * releaseLock, kind 6 getSafeKey, kind 12 the child finders, kind 13 the flag-record methods and
 * kind 28 the bucket registry. The remaining methods cover schema migration, bitmap encoding,
 * window insets, constraint XML loading and markup rendering.
 */
package app.notepad;

import load.CacheKey;
import load.DataLoader;
import load.Options2;
import engine.Dispatcher;
import engine.DiskCacheStrategy;
import engine.Request;
import engine.Resource;
import engine.SheetHolder;
import recycle.LinkedEntry;
import recycle.Pool;
import recycle.PoolKey;
import cache.DigestHolder;
import cache.Limits;
import cache.WriteLock;
import ads.KeyedCache;
import ads.LoadListener;
import ads.ShareHelper;
import ads.UrlCallback;
import ads.UrlTask;
import services.ServiceRegistry;
import model.ResourceHolder;
import urls.LoadStatus;
import urls.Logger;
import urls.UrlLoader;
import ui.fabscroll.Callback;
import ui.fabscroll.Flags;
import ui.fabscroll.Item;
import ui.fabscroll.Key;
import ui.fabscroll.LayoutManager;
import ui.fabscroll.Point;
import bitmap.AnimatedDrawable;
import bitmap.BitmapEncoder;
import bitmap.BitmapResource;
import bitmap.Buffer;
import bitmap.DecodeException;
import bitmap.Encoder;
import constraint.Constraint;
import constraint.ConstraintSet;
import constraint.Parser;
import insets.Insets;
import insets.Listener;
import insets.WindowInsets;
import graphics.Insets2;
import views.ViewUtils;
import collection.Map;
import collection.Sentinel;
import collection.SmallSet;
import collection.SparseLongMap;
import decoder.Decoder;
import util.Hex;
import util.Preconditions;
import util.Task;
import sqlite.SupportDatabase;
import room.RoomDatabase;
import room.ValidationResult;
import config.MigrationSet;
import migration.MigrationMap;
import schema.RoomMigrator;
import steps.MigrationStep;
import work.Callback2;
import dom.Node;
import dom.Printer;
import visitor.Listener2;
import callbacks.Observer;
import provider.Provider;
import solver.GoalRow;
import app.pool.Matrix2;
import locks.LockPool;
import pools.DigestPool;
import factory.Pools;
import creators.PoolFactory;
import registry.RegistryEntry;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import androidx.work.impl.WorkDatabase_Impl;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.ads.F3_2;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import org.xmlpull.v1.XmlPullParserException;

public final class NoteDatabase implements DataFetcher.DataCallback, F3_2, UrlLoader, DataLoader, Encoder, Observer, Listener, Listener2 {

    /**
     * Clears only bit 1 of the record for key and leaves the other bits alone; a key with no
     * record is ignored.
     */
    public void clearFlag(Key key) {
        Flags flags = (Flags) ((Map) store).get(key);
        if (flags == null) {
            return;
        }

        flags.flags &= ~1;
    }

    /**
     * Scans children from start toward end, end excluded, stepping in either direction. For
     * example, start 5 and end 0 visits 5, 4, 3, 2, 1. A child that passes the preferred flags is
     * returned at once. Otherwise the result is the last child that passed the acceptable flags,
     * because each later match overwrites the earlier one. A flag value of 0 skips that test.
     */
    public View findChild(int start, int end, int preferredBoundsFlag, int acceptableBoundsFlag) {
        final LayoutManager helper = (LayoutManager) store;
        final int start1 = helper.getParentStart();
        final int end1 = helper.getParentEnd();
        final int next = end > start ? 1 : -1;
        View acceptableMatch = null;
        for (int i = start; i != end; i += next) {
            final View child = helper.getChildAt(i);
            final int childStart = helper.getChildStart(child);
            final int childEnd = helper.getChildEnd(child);
            // The one Point in holder is reused and overwritten for every child, and its flags are
            // swapped between the two tests.
            final Point point = (Point) holder;
            point.parentStart = start1;
            point.parentEnd = end1;
            point.childStart = childStart;
            point.childEnd = childEnd;
            if (preferredBoundsFlag != 0) {
                point.flags = preferredBoundsFlag;
                if (point.matches()) {
                    // found a perfect match
                    return child;
                }
            }
            if (acceptableBoundsFlag != 0) {
                point.flags = acceptableBoundsFlag;
                if (point.matches()) {
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Valid only for kind 10, where store is a SparseIntArray.
     */
    public void clearIndices() {
        ((SparseIntArray) store).clear();
    }

    /**
     * Uses the same shared Point check as findChild, but for a single child and with a fixed flag
     * mask.
     */
    public boolean isEdgeDragged(View child) {
        final LayoutManager helper = (LayoutManager) store;
        final int parentStart = helper.getParentStart();
        final int parentEnd = helper.getParentEnd();
        final int childStart = helper.getChildStart(child);
        final int childEnd = helper.getChildEnd(child);
        final Point point = (Point) holder;
        point.parentStart = parentStart;
        point.parentEnd = parentEnd;
        point.childStart = childStart;
        point.childEnd = childEnd;
        point.flags = 24579;
        return point.matches();
    }

    @Override
    public void encodeBitmapOrThrow(Pool pool, Bitmap bitmap) {
        // If the task in holder recorded an IOException, the bitmap is first handed back to the
        // pool so it is not lost, and then the exception propagates.
        try {
            IOException ioE = ((Task) holder).exception;
            if (ioE != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw ioE;
            }
        } catch (Throwable error) {
            // The catch also receives the IOException thrown just above and rethrows it unchanged
            // through rethrowUnchecked, so a checked exception leaves a method that declares none.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable, checked or not, is
     * thrown as is. The RuntimeException return type lets callers write "throw" in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public boolean encodeBitmap(Object data, File file, Options2 options) {
        // Expects data to be a resource wrapping a BitmapDrawable; its bitmap is rewrapped with
        // the pool in store and written by the encoder in holder.
        Bitmap bitmap = ((BitmapDrawable) ((Resource) data).get()).getBitmap();
        Pool arrayPool = (Pool) store;
        BitmapResource resource = new BitmapResource(arrayPool, bitmap);
        return ((BitmapEncoder) holder).encode(resource, file, options);
    }

    @Override
    public void m(G3_2 error) {
        String errorStr = error.toString();
        // store holds the URL for this kind, and the callback is then given null so the caller
        // still learns that the load ended without a result.
        Logger.log("Failed to load URL: " + (String) this.store + "\n" + errorStr);
        ((UrlCallback) this.holder).onResult(null);
    }

    public void createRoomMasterTable(SupportDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 means repeated calls leave a single row holding the
        // identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    @Override
    public void onLoadFailed(Exception e3) {
        final Request request = (Request) this.holder;
        final ResourceHolder callback = (ResourceHolder) this.store;
        // Ignores results from a fetch that is no longer the request's current load, so a stale
        // callback cannot report into a newer load.
        if (request.loadData == null || request.loadData != callback) {
            return;
        }
        DataFetcher data = callback.fetcher;
        request.callback.onDataFetcherFailed(request.originalKey, e3, data, data.getDataSource());
    }

    @Override
    public void onDataReady(Object resource) {
        final Request request = (Request) this.holder;
        final ResourceHolder callback = (ResourceHolder) this.store;
        if (request.loadData == null || request.loadData != callback) {
            return;
        }

        DiskCacheStrategy diskCacheStrategy = request.helper.diskCacheStrategy;
        DataFetcher data = callback.fetcher;
        // Cacheable data is parked in dataToCache and the dispatcher is asked to reschedule with
        // code 2. Null data or a source the disk strategy will not cache goes straight to
        // onDataFetcherReady.
        if (resource != null && diskCacheStrategy.isDataCacheable(data.getDataSource())) {
            request.dataToCache = resource;
            request.callback.reschedule(2);
        } else {
            Dispatcher dispatcher = request.callback;
            CacheKey key = callback.sourceKey;
            data = callback.fetcher;
            dispatcher.onDataFetcherReady(key, resource, data, data.getDataSource(), request.originalKey);
        }
    }

    public void ensureCapacity(int n) {
        // The first allocation is max(n, 10) + 1 slots, all set to -1, which marks an empty slot.
        if (((int[]) this.store) == null) {
            this.store = new int[Math.max(n, 10) + 1];
            Arrays.fill((int[]) this.store, -1);
        } else if (n >= ((int[]) this.store).length) {
            // Doubles from the current length until it exceeds n, then fills only the new tail
            // with -1. For example, length 11 and n = 30 grows 11 to 22 to 44, and slots 11 to 43
            // are set to -1.
            int targetSize;
            for (targetSize = ((int[]) this.store).length; targetSize <= n; targetSize *= 2) {
            }
            final int[] oldStore = (int[]) this.store;
            this.store = new int[targetSize];
            System.arraycopy(oldStore, 0, (int[]) this.store, 0, oldStore.length);
            Arrays.fill((int[]) this.store, oldStore.length, ((int[]) this.store).length, -1);
        }
    }

    public void shiftIndicesInsert(int index, int count) {
        // Does nothing when the array is absent or index lies past its end. Otherwise it shifts
        // entries right by count, drops those pushed off the end, and marks the opened gap with
        // -1. For example, index 2 and count 3 moves slot 2 to slot 5 and sets slots 2 to 4 to -1.
        if (((int[]) this.store) != null && index < ((int[]) this.store).length) {
            ensureCapacity(index + count);
            System.arraycopy(((int[]) this.store), index, ((int[]) this.store), index + count,
                    ((int[]) this.store).length - index - count);
            Arrays.fill((int[]) this.store, index, index + count, -1);
            if (((ArrayList) this.holder) != null) {
                for (int i = ((ArrayList) this.holder).size() - 1; i >= 0; i--) {
                    final Item item = (Item) ((ArrayList) this.holder).get(i);
                    // Items at or after the insert point move down by count so they still match
                    // the shifted slots.
                    if (item.position >= index) {
                        item.position += count;
                    }
                }
            }
        }
    }

    public void shiftIndicesRemove(int index, int count) {
        if (((int[]) this.store) != null && index < ((int[]) this.store).length) {
            ensureCapacity(index + count);
            // Shifts entries left by count and sets the last count slots to -1, so the array keeps
            // its length.
            System.arraycopy(((int[]) this.store), index + count, ((int[]) this.store), index,
                    ((int[]) this.store).length - index - count);
            Arrays.fill((int[]) this.store, ((int[]) this.store).length - count,
                    ((int[]) this.store).length, -1);
            if (((ArrayList) this.holder) != null) {
                // Walks the list backward so that removing an item does not skip the next one.
                for (int i = ((ArrayList) this.holder).size() - 1; i >= 0; i--) {
                    final Item item = (Item) ((ArrayList) this.holder).get(i);
                    if (item.position >= index) {
                        // Items inside the removed range are dropped. Later items move back, so
                        // with index 2 and count 3 an item at 7 becomes 4.
                        if (item.position < index + count) {
                            ((ArrayList) this.holder).remove(i);
                        } else {
                            item.position -= count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts one span per item and adds a row each time a row fills. For example, 5 items with
     * spanCount 2 gives 2. remainingSpans ends at 1, so the final check does not add a row for the
     * fifth item.
     */
    public static int countRows(int itemCount, int spanCount) {
        int remainingSpans = 0;
        int rows = 0;
        for (int i = 0; i < itemCount; i++) {
            remainingSpans++;
            if (remainingSpans == spanCount) {
                rows++;
                remainingSpans = 0;
            } else if (remainingSpans > spanCount) {
                rows++;
                remainingSpans = 1;
            }
        }
        return remainingSpans + 1 > spanCount ? rows + 1 : rows;
    }

    public Object pollEntry() {
        LinkedEntry head = (LinkedEntry) store;
        LinkedEntry last = head.prev;
        // Walks from the tail, head.prev, toward the head and returns the last value of the first
        // entry that still has one; it returns null when every entry is empty.
        while (!last.equals(head)) {
            Object result = last.values == null || last.values.size() <= 0 ? null
                    : last.values.remove(last.values.size() - 1);
            if (result != null) {
                return result;
            }
            // empty entry: unlink it and give its key back to the pool
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            PoolKey key = last.key;
            ((HashMap) holder).remove(key);
            key.offer();
            // Unlinking changed only the neighbours' pointers, so last.prev still points back one
            // step and the walk continues from there.
            last = last.prev;
        }
        return null;
    }

    public static AnimatedDrawable decodeAnimated(ImageDecoder.Source source, int targetWidth, int targetHeight,
                                                  Options2 options) throws IOException {
        // Decodes through the platform ImageDecoder, with a Decoder that receives the target size
        // and options.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new Decoder(targetWidth, targetHeight, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawable(2, (AnimatedImageDrawable) drawable);
        }
        // A decode that yields a still, non-animated drawable is turned into an IOException
        // instead of being returned.
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    @Override
    public int getEncodeType(Options2 options) {
        // Returns 2 regardless of the options.
        return 2;
    }

    // Only the first "id" attribute starts parsing; the parsed set is stored under that id.
    public void loadConstraints(Context context, XmlResourceParser parser) {
        ConstraintSet set = new ConstraintSet();
        int count = parser.getAttributeCount();
        int m = 0;
        while (m < count) {
            String attr = parser.getAttributeName(m);
            String val = parser.getAttributeValue(m);
            if (attr == null || val == null || !"id".equals(attr)) {
                m++;
                continue;
            }
            int id;
            // A value with a slash is resolved by the resource name after it, so "@+id/title"
            // looks up "title" in the app package.
            if (val.contains("/")) {
                id = context.getResources().getIdentifier(val.substring(val.indexOf('/') + 1), "id", context.getPackageName());
            } else {
                id = -1;
            }
            if (id == -1) {
                // Without a resource match, the value minus its first character is parsed as an
                // integer. A one-character value is only logged, and id stays -1. A non-numeric
                // remainder throws NumberFormatException, which is not caught here.
                if (val.length() > 1) {
                    id = Integer.parseInt(val.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                int type = parser.getEventType();
                Constraint constraint = null;
                // Uses XmlPullParser event codes: 0 is document start, 1 document end, 2 start tag
                // and 3 end tag. The loop ends at document end or at the closing constraintset
                // tag.
                for (; type != 1; type = parser.next()) {
                    if (type == 0) {
                        parser.getName();
                    } else if (type == 2) {
                        switch (parser.getName()) {
                            case "Constraint":
                                constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                                break;
                            case "ConstraintOverride":
                                constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), true);
                                break;
                            case "Guideline":
                                constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                                constraint.layout.isGuideline = true;
                                break;
                            case "Barrier":
                                constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false);
                                constraint.layout.helperType = 1;
                                break;
                            case "PropertySet":
                                // Property, transform, layout, motion and custom tags must come
                                // after an opening constraint tag; otherwise parsing stops with a
                                // RuntimeException naming the parser line.
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case "Transform":
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case "Layout":
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case "Motion":
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                break;
                            case "CustomMethod":
                            case "CustomAttribute":
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                }
                                Parser.parseCustomAttributes(context, parser, constraint.customAttributes);
                                break;
                            default:
                                break;
                        }
                    } else if (type == 3) {
                        // End tags are compared in lower case. Only closing constraint,
                        // constraintoverride and guideline tags store the open constraint under
                        // its viewId and clear it.
                        String endTag = parser.getName().toLowerCase(Locale.ROOT);
                        if ("constraintset".equals(endTag)) {
                            break;
                        }
                        if ("constraint".equals(endTag) || "constraintoverride".equals(endTag) || "guideline".equals(endTag)) {
                            set.constraints.put(constraint.viewId, constraint);
                            constraint = null;
                        }
                    }
                }
            } catch (XmlPullParserException e5) {
                // After a parse error is logged, the partly filled set is still stored under the
                // id below.
                Log.e("ConstraintSet", "Error parsing XML resource", e5);
            } catch (IOException e6) {
                Log.e("ConstraintSet", "Error parsing XML resource", e6);
            }
            ((SparseArray) this.holder).put(id, set);
            break;
        }
    }

    @Override
    public Insets onApplyWindowInsets(final View v, final Insets insets) {
        final Limits initialPadding = (Limits) this.holder;
        final int initialStart = initialPadding.start;
        final SheetHolder sheetHolder = (SheetHolder) this.store;
        final WindowInsets windowInsets = insets.impl;
        final Insets2 insetsTypeMask = windowInsets.getInsets(7);
        final Insets2 insetsIgnoringVisibility = windowInsets.getInsets(32);
        final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetHolder.behavior;
        bottomSheetBehavior.w = insetsTypeMask.top;
        final boolean paddingRelative = ViewUtils.isLayoutRtl(v);
        int paddingBottom = v.getPaddingBottom();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        final boolean paddingBottomSystemWindowInsets = bottomSheetBehavior.o;
        if (paddingBottomSystemWindowInsets) {
            // When the behaviour's o flag is set, bottom padding becomes the system window bottom
            // inset plus the initial bottom padding, and that inset is also saved in v.
            paddingBottom = (bottomSheetBehavior.v = insets.getSystemWindowInsetBottom()) + initialPadding.bottom;
        }
        final int initialEnd = initialPadding.end;
        final int left = insetsTypeMask.left;
        if (bottomSheetBehavior.p) {
            // Start and end padding swap sides in right-to-left layouts. For example, in
            // left-to-right with initial start 16 and a left inset of 24, the left padding becomes
            // 40.
            paddingLeft = (paddingRelative ? initialEnd : initialStart) + left;
        }
        final int right = insetsTypeMask.right;
        if (bottomSheetBehavior.q) {
            paddingRight = (!paddingRelative ? initialEnd : initialStart) + right;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean layoutNeeded = false;
        // Each margin is written only if it differs, and setLayoutParams is called only when one
        // changed, which avoids needless layout passes.
        if (bottomSheetBehavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            layoutNeeded = true;
        }
        if (bottomSheetBehavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            layoutNeeded = true;
        }
        if (bottomSheetBehavior.u && layoutParams.topMargin != insetsTypeMask.top) {
            layoutParams.topMargin = insetsTypeMask.top;
            layoutNeeded = true;
        }
        if (layoutNeeded) {
            v.setLayoutParams(layoutParams);
        }
        v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
        final boolean handleGestureInsets = sheetHolder.handleGestureInsets;
        if (handleGestureInsets) {
            bottomSheetBehavior.m = insetsIgnoringVisibility.bottom;
        }
        // Q() runs only when the bottom inset or the gesture inset was recorded above.
        if (paddingBottomSystemWindowInsets || handleGestureInsets) {
            bottomSheetBehavior.Q();
        }
        return insets;
    }

    /**
     * The configuration in store supplies the migration container and its flags, and the migrator
     * in holder supplies schema checks and table creation.
     */
    public void migrate(SupportDatabase db, int startVersion, int endVersion) {
        MigrationSet configuration = (MigrationSet) store;
        RoomMigrator delegate = (RoomMigrator) holder;
        int i2 = 0;
        if (configuration != null) {
            MigrationMap container = (MigrationMap) configuration.migrationContainer;
            List path;
            // find a chain of migrations from startVersion to endVersion, or null if there is none
            findPath:
            {
                if (startVersion != endVersion) {
                    boolean upgrade = endVersion > startVersion;
                    ArrayList steps = new ArrayList<>();
                    int current = startVersion;
                    while (upgrade ? current < endVersion : current > endVersion) {
                        TreeMap targets = (TreeMap) ((HashMap) container.migrations).get(current);
                        if (targets != null) {
                            // For an upgrade, targets are tried in descending order, so each step
                            // jumps as far as it can without passing endVersion. For example,
                            // going from 1 to 4 with steps 1→2, 1→3 and 3→4 picks 1→3 and then
                            // 3→4. A downgrade tries targets in ascending order, so it takes the
                            // nearest target that does not pass endVersion.
                            Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                Integer target = (Integer) iterator.next();
                                int targetVersion = target;
                                if (upgrade ? targetVersion <= endVersion && targetVersion > current
                                        : targetVersion >= endVersion && targetVersion < current) {
                                    steps.add(targets.get(target));
                                    found = true;
                                    current = targetVersion;
                                    break;
                                }
                            }
                            if (found) {
                                continue;
                            }
                        }
                        // Any version on the way with no usable step makes the whole path null,
                        // which leads to the fallback below.
                        path = null;
                        break findPath;
                    }
                    path = steps;
                } else {
                    // Equal versions give an empty path, so triggers are still dropped, the schema
                    // is still validated and the master table is still rewritten.
                    path = Collections.emptyList();
                }
            }
            if (path != null) {
                ArrayList triggers = new ArrayList<>();
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String trigger : (ArrayList<String>) triggers) {
                    // Only triggers whose names start with room_fts_content_sync_ are dropped, and
                    // this happens before any migration step runs.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }
                for (MigrationStep step : (List<MigrationStep>) path) {
                    step.migrate(db);
                }
                ValidationResult result = RoomMigrator.validateSchema(db);
                // Validation happens after every step has run; a schema mismatch throws and the
                // master table is not written.
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.message);
                }
                createRoomMasterTable(db);
                return;
            }
        }
        // With no path, this throws when there is no configuration or when migration is required.
        // A downgrade with allowDowngrade set never throws and instead falls through to the
        // drop-and-recreate below.
        if (configuration == null
                || (startVersion > endVersion && configuration.allowDowngrade ? false : configuration.requireMigration)) {
            throw new IllegalStateException(
                    "A migration from " + startVersion + " to " + endVersion
                            + " was required but not found. Please provide the necessary"
                            + " Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                            + " destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // Destructive fallback: drops the seven tables by name and then recreates the schema
        // through the migrator.
        db.execSQL("DROP TABLE IF EXISTS `Dependency`");
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WorkName`");
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        db.execSQL("DROP TABLE IF EXISTS `Preference`");
        int i = WorkDatabase_Impl.s;
        RoomDatabase roomDatabase = (WorkDatabase_Impl) delegate.database;
        List list = roomDatabase.callbacks;
        if (list != null) {
            int size = list.size();
            for (; i2 < size; i2++) {
                ((Callback2) roomDatabase.callbacks.get(i2)).getClass();
            }
        }
        RoomMigrator.createTables(db);
    }

    @Override
    public void renderNodeToStream(final Node node, final int indent) {
        try {
            // store is the output StringBuilder; IOException from the printer is wrapped in the
            // unchecked DecodeException.
            node.outerHtmlHead((StringBuilder) this.store, indent, (Printer) this.holder);
        } catch (IOException e) {
            throw new DecodeException(e);
        }
    }

    public void setCallback(Key key, Callback callback) {
        Map map = (Map) store;
        Flags ref = (Flags) map.get(key);
        if (ref == null) {
            // A missing record is taken from the pool and added to the map before the callback is
            // set.
            ref = Flags.obtain();
            map.put(key, ref);
        }
        ref.postInfo = callback;
        // Bit 8 is the bit that popFromLayoutStep pairs with postInfo.
        ref.flags |= 8;

    }

    public NoteDatabase(LinkedHashMap map) {
        this.kind = 20;
        // Copies the caller's map, so later changes to it are not seen here; a null map gives an
        // empty one.
        this.store = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
        this.holder = new LinkedHashMap<>();
    }

    @Override
    public void renderNode(final Node node, final int indent) {
        // Text nodes get no closing markup, so only element tails are written.
        if (!node.nodeName().equals("#text")) {
            try {
                node.outerHtmlTail((StringBuilder) store, indent, ((Printer) holder));
            } catch (IOException exception) {
                throw new DecodeException(exception);
            }
        }

    }

    @Override
    public void resetPosition() {
        Buffer buffer = (Buffer) this.store;
        synchronized (buffer) {
            // Runs under the buffer's lock and sets markLimit to the full buffer length.
            buffer.markLimit = buffer.buf.length;
        }
    }

    public NoteDatabase(LayoutManager layoutManager) {
        this.kind = 12;
        this.store = layoutManager;
        // The Point created here is shared by findChild and isEdgeDragged, which overwrite it on
        // each check.
        final Point anchorPoint = new Point();
        anchorPoint.flags = 0;
        this.holder = anchorPoint;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4: {
                final StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = (LinkedEntry) store;
                LinkedEntry head = entry.next;
                boolean hadAtLeastOneItem = false;
                // Walks forward from head.next until it returns to the head and prints each entry
                // as {key:count}. The trailing ", " is then trimmed, giving for example
                // "GroupedLinkedMap( {a:2}, {b:0} )".
                while (!head.equals(entry)) {
                    hadAtLeastOneItem = true;
                    sb.append('{').append(head.key).append(':').append(head.values != null ? head.values.size() : 0).append("}, ");

                    LinkedEntry next = head.next;
                    head = next;
                }
                if (hadAtLeastOneItem) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }

            case 7:

                String result = "[ ";
                // When store is set, its nine matrix values are printed in order before the object
                // itself.
                if (this.store != null) {
                    for (int i = 0; i < 9; i++) {
                        result += ((Matrix2) this.store).values[i] + " ";
                    }
                }
                result += "] " + ((Matrix2) store);
                return result;
            default:
                return super.toString();
        }
    }

    public static void deleteDatabaseFile(String path) {
        // Skips in-memory and blank paths. Any failure to delete is only logged as a warning, not
        // thrown.
        if (!path.equalsIgnoreCase(":memory:") && path.trim().length() != 0) {
            Log.w("SupportSQLite", "deleting the database file: ".concat(path));
            try {
                SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    public Callback popFromLayoutStep(Key key, int flag) {
        Map map = (Map) store;
        int index = map.indexOfKey(key);
        // A key with no record, or whose record lacks the requested bit, yields null.
        if (index < 0) {
            return null;
        }
        Flags record = (Flags) map.valueAt(index);
        if (record != null) {
            int flags = record.flags;
            // The flag is checked against 4 and 8 only after its bit is found set. So a flag that
            // matches no set bit returns null rather than throwing.
            if ((flags & flag) != 0) {
                int remaining = record.flags = flags & ~flag;
                Callback info;
                if (flag == 4) {
                    info = record.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.postInfo;
                }
                // The mask 0xc covers bits 4 and 8. When neither remains, the record is removed
                // and recycled. For example, flags 12 popped with 4 keep 8 and stay; popping 8
                // then removes the record.
                if ((remaining & 0xc) == 0) {
                    map.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    Flags.POOL.release(record);
                }
                return info;
            }
        }
        return null;
    }

    public void putEntry(PoolKey key, Object value) {
        HashMap keyToEntry = (HashMap) holder;
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // A new entry is spliced in just before the head, at the tail end where pollEntry
            // starts its search.
            entry.prev = entry;
            LinkedEntry head = (LinkedEntry) store;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            // The key is handed back through offer, since the stored entry already holds a key for
            // this slot, as pollEntry also does for removed keys.
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public void releaseLock(String safeKey) {
        WriteLock writeLock;
        // The count change and the map removal happen under this object's lock, but the unlock at
        // the end runs after that lock is released.
        synchronized (this) {
            Object found = ((HashMap) store).get(safeKey);
            Preconditions.checkNotNull(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int interestedThreads = writeLock.interestedThreads;
            // Releasing a lock that no thread holds throws. So does a missing key, through the
            // null check just above.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) store).remove(safeKey);
                // The object removed must be the same one that was decremented; anything else
                // throws.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                LockPool lockPool = (LockPool) holder;
                synchronized ((ArrayDeque) lockPool.queue) {
                    // At most 10 spare locks are kept in the pool; further ones are dropped.
                    if (((ArrayDeque) lockPool.queue).size() < 10) {
                        ((ArrayDeque) lockPool.queue).offer(removed);
                    }
                }
            }
        }
        writeLock.lock.unlock();
    }

    public void removeViewHolder(Key key) {
        SparseLongMap changedHolders = (SparseLongMap) holder;
        int index = changedHolders.size() - 1;
        while (index >= 0) {
            // Searches from the last index for a value identical to key and stops at the first
            // match.
            if (key != changedHolders.valueAt(index)) {
                index--;
                continue;
            }
            Object[] values = changedHolders.values;
            Object value = values[index];
            Object deleted = Sentinel.DELETED;
            if (value != deleted) {
                // The slot is marked DELETED and garbage is set, rather than compacted now.
                values[index] = deleted;
                changedHolders.garbage = true;
            }
            break;
        }
        // The flag record is then removed and returned to the pool with its bits and infos
        // cleared.
        Flags record = (Flags) ((Map) store).remove(key);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            Flags.POOL.release(record);
        }
    }

    @Override
    public LoadStatus loadUrl(String url) {
        LoadListener defaultListener = ShareHelper.defaultListener;
        ShareHelper shareHelper = ServiceRegistry.instance.shareHelper;
        // Starts the task with the context in store and the string in holder, and returns SUCCESS
        // without waiting for it to finish.
        new UrlTask((Context) store, (String) holder, url, null).execute();
        return LoadStatus.SUCCESS;
    }

    public Object takeEntry(PoolKey key) {
        HashMap keyToEntry = (HashMap) holder;
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }
        // move the entry to the front of the list
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        LinkedEntry head = (LinkedEntry) store;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        // Takes the last value from the entry, or null if it has none; the entry stays in the list
        // either way.
        if (size > 0) {
            value = entry.values.remove(size - 1);
        } else {
            value = null;
        }
        return value;
    }

    public synchronized List getOrCreateBucket(String bucket) {
        // A bucket name is kept once, in order of first request, and that order decides the order
        // of lookups.
        if (!((ArrayList) store).contains(bucket)) {
            ((ArrayList) store).add(bucket);
        }
        List list = (List) ((HashMap) holder).get(bucket);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) holder).put(bucket, list);
        }
        return list;
    }

    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList list = new ArrayList<>();
        for (String bucket : (ArrayList<String>) store) {
            List entries = (List) ((HashMap) holder).get(bucket);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                // Keeps an entry when its data class is the same as or a supertype of dataClass,
                // and resourceClass is the same as or a supertype of its resource class. Repeats
                // are skipped, so the first bucket that yields a class fixes its position.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass);
                }
            }
        }
        return list;
    }

    public String getSafeKey(CacheKey key) {
        String safeKey;
        synchronized ((KeyedCache) store) {
            // The cache is read under its own lock; a miss computes the digest outside that lock.
            safeKey = (String) ((KeyedCache) store).get(key);
        }
        if (safeKey == null) {
            DigestHolder container = (DigestHolder) ((DigestPool) holder).acquire();
            try {
                key.updateDiskCacheKey(container.digest);
                byte[] bytes = container.digest.digest();
                char[] chars = Hex.SHA_256_CHARS;
                // The shared char buffer is locked for the whole fill, and the string is built
                // before the lock is released, so two threads cannot mix their output.
                synchronized (chars) {
                    // hex-encode the digest
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int pos = i * 2;
                        char[] digits = Hex.HEX_CHARS;
                        // Each byte gives two characters, high nibble first. For example, byte
                        // value 60 uses HEX_CHARS index 3 and then index 12.
                        chars[pos] = digits[(value & 0xff) >>> 4];
                        chars[pos + 1] = digits[value & 0xf];
                    }
                    safeKey = new String(chars);
                }
            } finally {
                ((DigestPool) holder).release(container);
            }
        }
        synchronized ((KeyedCache) store) {
            ((KeyedCache) store).put(key, safeKey);
            return safeKey;
        }
    }

    public NoteDatabase(Provider provider) {
        this.kind = 25;
        this.store = new HashMap<>();
        this.holder = provider;
    }

    public NoteDatabase(GoalRow row) {
        this.kind = 7;
        this.holder = row;
    }

    public NoteDatabase(StringBuilder builder, Printer printer) {
        this.kind = 29;
        this.store = builder;
        this.holder = printer;
        // The printer's encoder is prepared here, once, before any node is rendered through this
        // instance.
        printer.prepareEncoder();
    }

    public NoteDatabase(int kind) {
        this.kind = kind;
        // Sets up the fields for each kind. Kind 4 is the entry ring, 5 the lock table, 6 the key
        // cache with a thread-safe pool of 10, 13 the flag records, and 28 the buckets. Any other
        // kind gets two Rects.
        switch (kind) {
            case 4:
                store = new LinkedEntry(null);
                holder = new HashMap<>();
                return;
            case 5:
                store = new HashMap<>();
                holder = new LockPool(5);
                return;
            case 6:
                store = new KeyedCache(1000L, 1);
                holder = Pools.threadSafe(10, new PoolFactory(3));
                return;
            case 10:
                store = new SparseIntArray();
                holder = new SparseIntArray();
                return;
            case 13:
                store = new Map(0);
                holder = new SparseLongMap(null);
                return;
            case 27:
                store = new AtomicReference<>();
                holder = new SmallSet(0);
                return;
            case 28:
                store = new ArrayList<>();
                holder = new HashMap<>();
                return;
            default:
                store = new Rect();
                holder = new Rect();
                return;
        }
    }

}
