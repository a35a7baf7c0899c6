/*
 * Tests the PDF viewer activity under Robolectric, with PdfRenderer and its pages replaced by the
 * shadows named in @Config. pdf() writes small valid PDFs to temp files, open() starts the viewer
 * from a VIEW intent, and picker results are fed back for request 1000. await() polls the main
 * looper while loading runs on other threads. The tests check which views show: a list for several
 * pages, the zoomable image for one, and the pick button plus a hand-off to another app for
 * unreadable files.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.activity.PDFActivity;
import image.ImageViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The PDF viewer; the device's PDF renderer is the stand-in PdfRendererStandIn. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfRendererStandIn.class, PdfRendererStandIn.PageStandIn.class})
public class PdfViewerTest {

    /**
     * A PDF of the given number of pages, 300 x 400 points each, in plain PDF syntax (Robolectric's host
     * has no native PdfDocument to write one).
     */
    private static Uri pdf(int pages) throws IOException {
        // Objects are numbered from 1 in list order: catalog 1, page tree 2, pages from 3 on, so
        // two pages give kids "3 0 R 4 0 R".
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            // Every page is 300 by 400 points; the renderer shadow takes each page's width and
            // height from this MediaBox.
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >>");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The table covers objects 0 to n with object 0 as the free entry, so three objects give
        // "0 4".
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // Each entry records the buffer length just before its object is appended, which is
            // its byte offset because all text is ASCII written as ISO-8859-1, one byte per
            // character; offsets are padded to ten digits as the xref format requires.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        // start is the xref table's offset, written after startxref so a reader can find the table
        // from the end of the file.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        File file = File.createTempFile("pages", ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
        return Uri.fromFile(file);
    }

    /** The viewer as another app (a file manager) opens a PDF: a VIEW intent, resolved by the package manager. */
    private static PDFActivity open(Uri data) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(data, "application/pdf");
        // Resolving through the package manager checks that the manifest routes VIEW of
        // application/pdf to PDFActivity; with null data the same type-only intent opens the
        // viewer with no document.
        ResolveInfo viewer = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(PDFActivity.class.getName(), viewer.activityInfo.name);
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class, view).setup().get();
        awaitPages(activity);
        return activity;
    }

    /** Lets the page loader's background thread finish and its result reach the screen. */
    private static void awaitPages(PDFActivity activity) {
        // Waits for the progress bar to stop being VISIBLE; if it never shows, the wait ends at
        // once.
        await(() -> activity.binding.progressBar.getVisibility() != View.VISIBLE);
        StartApp.settle();
    }

    /** Runs the main looper until the condition holds (or five seconds pass): the loader and Glide use threads. */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms; a timeout does not fail here, so callers assert the
        // condition afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The picker that the viewer's button starts, for request 1000. */
    private static ShadowActivity.IntentForResult tapPick(PDFActivity activity) {
        activity.binding.button.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("application/pdf", pick.intent.getType());
        // The same request code 1000 is expected from the toolbar item in pickAnother.
        assertEquals(1000, pick.requestCode);
        return pick;
    }

    @Test
    public void pickedPdfShowsItsPagesInTheList() throws Exception {
        PDFActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
        ShadowActivity.IntentForResult pick = tapPick(activity);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pdf(2)));
        awaitPages(activity);
        RecyclerView list = activity.binding.recyclerView;
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getItemCount());
        for (int page = 0; page < 2; page++) {
            // Scrolling each position into view and settling binds its row, so
            // findViewHolderForAdapterPosition returns it.
            list.scrollToPosition(page);
            StartApp.settle();
            ImageViewHolder row = (ImageViewHolder) list.findViewHolderForAdapterPosition(page);
            // Row labels are one-based: position 0 shows "1".
            assertEquals(String.valueOf(page + 1), row.text.getText().toString());
            assertNotNull(row.image.getDrawable());
        }
        assertEquals(View.INVISIBLE, activity.binding.button.getVisibility());
    }

    @Test
    public void cancelledPickerLeavesTheScreen() throws Exception {
        PDFActivity activity = open(null);
        ShadowActivity.IntentForResult pick = tapPick(activity);
        // A cancelled pick with no data leaves only the button: no progress bar and no document
        // container.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        awaitPages(activity);
        assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.container.getVisibility());
    }

    @Test
    public void onePagePdfShowsInTheZoomableImage() throws Exception {
        PDFActivity activity = open(pdf(1));
        assertTrue(activity.binding.imageView.isShown());
        // Waits separately for the drawable, which is set asynchronously after pages load.
        await(() -> activity.binding.imageView.getDrawable() != null);
        assertNotNull(activity.binding.imageView.getDrawable());
        assertEquals(View.INVISIBLE, activity.binding.recyclerView.getVisibility());
    }

    /** A file that is not a PDF. */
    private static Uri notPdf() throws IOException {
        File notPdf = File.createTempFile("broken", ".pdf");
        try (FileOutputStream out = new FileOutputStream(notPdf)) {
            // Lacks the "%PDF-" header, so the renderer shadow's constructor throws IOException
            // for it.
            out.write("not a pdf".getBytes());
        }
        return Uri.fromFile(notPdf);
    }

    /** The hand-off of a document the viewer cannot read: the external viewer, and the button again. */
    private static void assertHandedOn(PDFActivity activity) {
        assertEquals("error...", ShadowToast.getTextOfLatestToast());
        Intent external = shadowOf(activity).getNextStartedActivity();
        // The viewer must start an intent aimed at this package for a file it cannot render.
        assertEquals("com.google.android.apps.docs", external.getPackage());
        assertEquals(View.VISIBLE, activity.binding.button.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.container.getVisibility());
    }

    @Test
    public void unreadableFileIsHandedToTheExternalViewer() throws Exception {
        assertHandedOn(open(notPdf()));
    }

    /** Another document picked through the toolbar's item, once one is shown. */
    private static void pickAnother(PDFActivity activity, Uri data) {
        shadowOf(activity).clickMenuItem(R.id.pdf_open);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(data));
        awaitPages(activity);
    }

    @Test
    public void secondDocumentShowsOnlyItself() throws Exception {
        PDFActivity activity = open(pdf(3));
        // Each new document replaces the last: three pages to one swaps the list for the image,
        // back to three swaps again, and an unreadable file after a shown one is still handed on
        // with the container hidden.
        pickAnother(activity, pdf(1));
        assertTrue(activity.binding.imageView.isShown());
        assertFalse(activity.binding.recyclerView.isShown());
        pickAnother(activity, pdf(3));
        assertTrue(activity.binding.recyclerView.isShown());
        assertFalse(activity.binding.imageView.isShown());
        pickAnother(activity, notPdf());
        assertHandedOn(activity);
    }
}
