/*
 * Does background work for two screens, chosen by the constructor used. For a note, it finds a
 * missing note id from the newest row of the note table and schedules that note's reminder. For a
 * PDF, it renders every page of the chosen document into bitmaps. onPostExecute treats its
 * argument as the list doInBackground returned and updates only the PDF screen. Both steps read
 * and write fields on the activity, chiefly pdfUri and pdfRenderer, so the renderer opened in the
 * first step is reused in the second, and a null renderer selects the fallback to an outside
 * viewer.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jsibbold.zoomage.ZoomageView;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.PDFActivity;
import com.garnorio.notepad.ui.PinchZoomRecyclerView;
import com.garnorio.notepad.service.AlarmService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.memo.MemoAdapter;
import app.notepad.NoteDatabase;
import kotlin.jvm.internal.Intrinsics;
import layout.PdfBinding;


import task.BackgroundTask;

public final class BackgroundLoader extends BackgroundTask {
    /**
     * Set by the constructor to 0 for the note task and 1 for the PDF task; both switches treat
     * any value other than 0 as the PDF case.
     */
    public final int mode;
    /**
     * Held as the common base type and cast back in each branch according to mode, so mode and the
     * actual activity type must stay matched.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public BackgroundLoader(NoteActivity noteActivity) {
        super(noteActivity);
        this.mode = 0;
        this.activity = noteActivity;
    }

    /**
     * The base task receives the given context rather than the activity; the activity is kept only
     * for the field and the later casts.
     */
    public BackgroundLoader(PDFActivity pdfActivity, Context context) {
        super(context);
        this.mode = 1;
        this.activity = pdfActivity;
    }

    @Override
    public final Object doInBackground() {
        switch (this.mode) {
            case 0:
                NoteActivity noteActivity = (NoteActivity) this.activity;
                // An id of 0 means the note has no known id yet, so the highest id in the note
                // table is taken instead; 0 stays when the table has no rows.
                if (noteActivity.noteId == 0) {
                    // The singleton's store is cast to a database here, so it must hold an open
                    // SQLiteDatabase.
                    SQLiteDatabase noteDb = (SQLiteDatabase) NoteDatabase.getInstance(noteActivity.getApplicationContext()).store;
                    Cursor rawQuery = noteDb.rawQuery("select id from note order by id desc limit 1", null);
                    if (rawQuery.moveToFirst()) {
                        noteActivity.noteId = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id"));
                    } else {
                        noteActivity.noteId = 0;
                    }
                    // The cursor is closed on both branches. The reminder is then scheduled
                    // through the AlarmService held by the activity's database for whichever id
                    // was settled on, including 0 when the table is empty.
                    rawQuery.close();
                }
                ((AlarmService) noteActivity.database.holder).scheduleAlarm(noteActivity.noteId, noteActivity.reminderTime);
                return null;
            default:
                PDFActivity pdfActivity = (PDFActivity) this.activity;
                Uri uri = pdfActivity.pdfUri;
                // Without a document URI nothing is rendered and null is returned, which the post
                // step reports with a toast.
                if (uri != null) {
                    // Collects one full-size bitmap per page, all held in memory at once.
                    ArrayList bitmaps = new ArrayList();
                    try {
                        Uri streamUri = pdfActivity.pdfUri;
                        Intrinsics.checkNotNull(streamUri);
                        InputStream inputStream = pdfActivity.getContentResolver().openInputStream(streamUri);
                        if (inputStream != null) {
                            // reads the whole stream once before the renderer opens the file
                            try {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                                try {
                                    while (reader.readLine() != null) {
                                    }
                                } catch (Throwable readError) {
                                    // closeFinally closes the reader and keeps the read error as
                                    // the primary one; rethrowing passes it to the outer handler,
                                    // which closes the stream the same way.
                                    kotlin.io.CloseableKt.closeFinally(reader, readError);
                                    throw readError;
                                }
                                reader.close();
                            } catch (Throwable streamError) {
                                kotlin.io.CloseableKt.closeFinally(inputStream, streamError);
                                throw streamError;
                            }
                            inputStream.close();
                        }
                        Uri fileUri = pdfActivity.pdfUri;
                        Intrinsics.checkNotNull(fileUri);
                        // A second, separate open of the same URI supplies the descriptor
                        // PdfRenderer needs. A null descriptor fails the check and lands in the
                        // generic catch.
                        ParcelFileDescriptor fileDescriptor = pdfActivity.getContentResolver().openFileDescriptor(fileUri, "r");
                        Intrinsics.checkNotNull(fileDescriptor);
                        // Stored on the activity so onPostExecute can read the page count and
                        // render pages again without reopening the file.
                        pdfActivity.pdfRenderer = new PdfRenderer(fileDescriptor);
                        PdfRenderer pdfRenderer = pdfActivity.pdfRenderer;
                        int pageCount = pdfRenderer.getPageCount();
                        for (int i = 0; i < pageCount; i++) {
                            PdfRenderer pdfRenderer2 = pdfActivity.pdfRenderer;
                            Intrinsics.checkNotNull(pdfRenderer2);
                            PdfRenderer.Page page = pdfRenderer2.openPage(i);
                            Intrinsics.checkNotNullExpressionValue(page, "openPage(...)");
                            // Bitmap size equals the page size in points, and ARGB_8888 uses four
                            // bytes per pixel, so a 612 by 792 page takes about 1.9 MB.
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                            // Each page is closed before the next is opened, since PdfRenderer
                            // allows only one open page at a time.
                            page.render(bitmap, null, null, 1);
                            page.close();
                            bitmaps.add(bitmap);
                        }
                        // Returned only after every page succeeds. A SecurityException yields null
                        // and leaves pdfRenderer as it was, while any other exception also clears
                        // the renderer.
                        return bitmaps;
                    } catch (SecurityException ignored) {
                    } catch (Exception e) {
                        e.printStackTrace();
                        // a page that fails to render hands the document to the external viewer
                        pdfActivity.pdfRenderer = null;
                    }
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Mode 0 has no post step.
        switch (this.mode) {
            case 0:
                return;
            default:
                // Null whenever the background step failed or had no URI; the single-page branch
                // below does not read it.
                ArrayList<Bitmap> bitmaps = (ArrayList) obj;
                PDFActivity pdfActivity = (PDFActivity) this.activity;
                PdfBinding binding = pdfActivity.binding;
                // binding is a late-initialised property, so an unset value throws instead of
                // yielding null; the same check repeats before every access below.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.progressBar).setVisibility(4);
                // The spinner has just been hidden for every outcome. A null list only shows a
                // toast and the method carries on, so the checks below still choose the fallback.
                if (bitmaps == null) {
                    Toast.makeText(pdfActivity.getApplicationContext(), "error...", 0).show();
                }
                // With no document, only the button is revealed.
                if (pdfActivity.pdfUri == null) {
                    PdfBinding buttonBinding = pdfActivity.binding;
                    if (buttonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) buttonBinding.button).setVisibility(0);
                    return;
                }
                try {
                    // A null renderer sends the document to an outside viewer restricted to one
                    // fixed package. If that activity cannot start, the exception is printed and
                    // the button is still shown.
                    if (pdfActivity.pdfRenderer == null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri uri = pdfActivity.pdfUri;
                        Intrinsics.checkNotNull(uri);
                        intent.setDataAndType(uri, "application/pdf");
                        intent.setFlags(67108864);
                        intent.setFlags(268435456);
                        intent.addFlags(1);
                        intent.setPackage("com.google.android.apps.docs");
                        try {
                            pdfActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PdfBinding openerBinding = pdfActivity.binding;
                        if (openerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Button) openerBinding.button).setVisibility(0);
                        return;
                    }
                    Uri uri = pdfActivity.pdfUri;
                    Intrinsics.checkNotNull(uri);
                    // The URI's display-name column becomes the action bar title. A cursor with no
                    // rows leaves the title unchanged, and the cursor is closed on success or
                    // error.
                    Cursor cursor = pdfActivity.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String string = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                androidx.appcompat.app.ActionBar actionBar = pdfActivity.getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setTitle(string);
                                }
                            }
                        } catch (Throwable cursorError) {
                            kotlin.io.CloseableKt.closeFinally(cursor, cursorError);
                            throw cursorError;
                        }
                        cursor.close();
                    }
                    PdfRenderer pdfRenderer = pdfActivity.pdfRenderer;
                    Intrinsics.checkNotNull(pdfRenderer);
                    // Documents of zero or one page take the single-image path. Here page 0 is
                    // rendered again in this call rather than taken from the bitmap list.
                    if (pdfRenderer.getPageCount() <= 1) {
                        PdfRenderer pdfRenderer2 = pdfActivity.pdfRenderer;
                        PdfRenderer.Page page = pdfRenderer2 != null ? pdfRenderer2.openPage(0) : null;
                        if (page != null) {
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                            page.render(bitmap, null, null, 1);
                            page.close();
                            RequestManager requestManager = Glide.with(pdfActivity);
                            // Glide loads the in-memory bitmap with disk caching turned off, so
                            // the rendered page is not written to Glide's disk cache.
                            RequestBuilder<Drawable> requestBuilder = requestManager.load(bitmap).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
                            PdfBinding imageBinding = pdfActivity.binding;
                            if (imageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            requestBuilder.into((ZoomageView) imageBinding.imageView);
                        }
                        PdfBinding imageVisibleBinding = pdfActivity.binding;
                        if (imageVisibleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ZoomageView) imageVisibleBinding.imageView).setVisibility(0);
                    } else {
                        // Two or more pages go into a MemoAdapter over the background-rendered
                        // bitmaps, shown in the pinch-zoom list. A null list fails the check here,
                        // and the outer catch ends the method with nothing shown.
                        Context applicationContext = pdfActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        Intrinsics.checkNotNull(bitmaps);
                        MemoAdapter pdfRecyclerViewAdapter = new MemoAdapter(applicationContext, bitmaps);
                        PdfBinding listBinding = pdfActivity.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PinchZoomRecyclerView) listBinding.recyclerView).setAdapter(pdfRecyclerViewAdapter);
                        PdfBinding listVisibleBinding = pdfActivity.binding;
                        if (listVisibleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PinchZoomRecyclerView) listVisibleBinding.recyclerView).setVisibility(0);
                    }
                    // The menu item and the container become visible only after the image or list
                    // setup finishes without an exception.
                    MenuItem menuItem = pdfActivity.menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                    PdfBinding frameBinding = pdfActivity.binding;
                    if (frameBinding != null) {
                        ((FrameLayout) frameBinding.container).setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // failures while showing the document are ignored
                    return;
                }
        }
    }
}
