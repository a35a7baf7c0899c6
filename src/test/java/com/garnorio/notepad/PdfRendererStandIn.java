package com.garnorio.notepad;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which the
 * host that Robolectric runs on lacks: a plain Robolectric shadow. It counts the page objects of the
 * PDF file it is given, takes each page's size from its MediaBox, and renders a page as a plain white
 * bitmap. Like the device's, it refuses a file that is not a PDF and keeps one page open at a time.
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    /**
     * The lookahead keeps "/Type /Pages" from matching, so each match is one page object.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX =
            Pattern.compile("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*\\]");

    @RealObject private PdfRenderer renderer;
    private final List<int[]> pageSizes = new ArrayList<>();
    private boolean pageOpen;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // ISO-8859-1 maps every byte to one char, so binary content cannot fail to decode and
        // string indices equal byte offsets.
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher page = PAGE.matcher(pdf);
        while (page.find()) {
            // A page object runs from the last " obj" before its "/Type /Page" to the next
            // "endobj", or to the end of the file if there is none.
            int end = pdf.indexOf("endobj", page.end());
            int start = pdf.lastIndexOf(" obj", page.start());
            Matcher box = MEDIA_BOX.matcher(pdf.substring(start, end < 0 ? pdf.length() : end));
            if (!box.find()) {
                // A page without its own MediaBox takes the file's first one. If the file has
                // none, group() throws.
                box = MEDIA_BOX.matcher(pdf);
                box.find();
            }
            // Width is urx - llx and height is ury - lly, rounded. [0 0 300 400] gives 300 x 400.
            pageSizes.add(new int[] {
                Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))});
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The open-page check comes before the index check, so a second openPage fails on the open
        // page even when its index is bad.
        if (pageOpen) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        pageOpen = true;
        // Builds a real Page through its (renderer, index) constructor, which PageStandIn
        // intercepts.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    /**
     * Nothing is held open, so there is nothing to release.
     */
    @Implementation
    protected void close() {
    }

    /** A page of the stand-in renderer. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {
        private PdfRendererStandIn document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Keeps the renderer's shadow, both to read page sizes and to clear pageOpen on close.
            this.document = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            return document.pageSizes.get(index)[0];
        }

        @Implementation
        protected int getHeight() {
            return document.pageSizes.get(index)[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Whatever the clip, transform or mode, every page renders plain white.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
            document.pageOpen = false;
        }
    }
}
