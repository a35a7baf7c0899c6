/*
 * Displays a PDF's pages, holding the document's Uri, its PdfRenderer and the layout's views in
 * public fields so the loader started by load() can read and fill them. onCreate takes the Uri
 * from the launching intent and starts a load. A picker result with request code 1000 replaces the
 * Uri, closes the old renderer, puts the progress bar in place of the page views and the button,
 * and loads again. The menu's open item runs the same kind-1 click action as the on-screen button.
 */
package com.garnorio.notepad.activity;

import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garnorio.notepad.R;

import app.dialog.BackgroundLoader;
import app.dialog.ClickActionListener;
import layout.PdfBinding;
import task.BackgroundStep;

/**
 * The PDF viewer: shows the pages of the PDF it is opened with (a VIEW intent for application/pdf)
 * or of the one picked with its button (ClickActionListener kind 1, request 1000); BackgroundLoader
 * mode 1 renders them.
 */
public final class PDFActivity extends AppCompatActivity {
    /**
     * This is null when the activity is started without intent data, for example from a launcher
     * rather than a VIEW intent.
     */
    public Uri pdfUri;
    /**
     * This may be unset; onActivityResult closes it only when it is non-null and then clears it,
     * so a closed renderer is never kept.
     */
    public PdfRenderer pdfRenderer;
    public PdfBinding binding;
    public MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // This has to come after setContentView, because PdfBinding finds its views by id and they
        // do not exist before the layout is set.
        binding = new PdfBinding(this);
        binding.button.setOnClickListener(new ClickActionListener(1, this));
        pdfUri = getIntent().getData();
        load();
    }

    private void load() {
        // A fresh loader is built for each document: the callback is assigned after init() and
        // before show().
        BackgroundLoader loader = new BackgroundLoader(this, this);
        loader.init();
        loader.callback = new BackgroundStep(loader);
        loader.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a failed result or a result with no Uri fails this check, which
        // leaves the current document and its renderer untouched.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pdfUri = data.getData();
            // the previous document's views and renderer go first
            if (pdfRenderer != null) {
                pdfRenderer.close();
                pdfRenderer = null;
            }
            // Only the progress bar stays visible while the new document loads.
            binding.container.setVisibility(View.INVISIBLE);
            binding.imageView.setVisibility(View.INVISIBLE);
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.button.setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            load();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        menuItem = menu.findItem(R.id.pdf_open);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.pdf_open) {
            // The button itself is passed as the clicked view, so choosing the menu item acts
            // exactly like tapping the button.
            new ClickActionListener(1, this).onClick(binding.button);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
