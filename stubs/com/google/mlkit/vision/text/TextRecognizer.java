// Replacement for ML Kit's TextRecognizer (ML Kit's recognizer runs only on a phone): it hands the image on to Debian's tesseract-ocr (the tesseract command) and reads its TSV output into blocks and lines.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    private final TextRecognizerOptionsInterface options;

    TextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    /** Reads the image's text off the calling thread; the task's listeners run on the main thread. */
    public Task<Text> process(InputImage image) {
        File png;
        try {
            // Unlike ML Kit, the PNG is written on the calling thread, so a large bitmap holds up
            // the caller before the task starts.
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.call(WORKER, () -> {
            try {
                return recognize(png);
            } finally {
                png.delete();
            }
        });
    }

    private Text recognize(File png) throws IOException, InterruptedException {
        Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", options.getLanguage(), "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (tesseract.waitFor() != 0) {
            throw new IOException("tesseract failed with exit code " + tesseract.exitValue());
        }
        // rows: level page block paragraph line word left top width height confidence text;
        // level 4 is a line with its box, level 5 a word of the line before it
        Map<String, Rect> boxes = new LinkedHashMap<>();
        Map<String, StringBuilder> words = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cells = row.split("\t", -1);
            if (cells.length < 12 || !cells[0].matches("[45]")) {
                continue;
            }
            String line = cells[2] + " " + cells[3] + " " + cells[4];
            if (cells[0].equals("4")) {
                int left = Integer.parseInt(cells[6]);
                int top = Integer.parseInt(cells[7]);
                boxes.put(line, new Rect(left, top, left + Integer.parseInt(cells[8]), top + Integer.parseInt(cells[9])));
            } else if (!cells[11].trim().isEmpty()) {
                StringBuilder text = words.computeIfAbsent(line, key -> new StringBuilder());
                text.append(text.length() == 0 ? "" : " ").append(cells[11].trim());
            }
        }
        Map<String, List<Text.Line>> blocks = new LinkedHashMap<>();
        StringBuilder all = new StringBuilder();
        for (Map.Entry<String, StringBuilder> line : words.entrySet()) {
            String block = line.getKey().split(" ")[0];
            blocks.computeIfAbsent(block, key -> new ArrayList<>())
                    .add(new Text.Line(line.getValue().toString(), boxes.get(line.getKey())));
            all.append(all.length() == 0 ? "" : "\n").append(line.getValue());
        }
        List<Text.TextBlock> textBlocks = new ArrayList<>();
        for (List<Text.Line> lines : blocks.values()) {
            textBlocks.add(new Text.TextBlock(lines));
        }
        return new Text(all.toString(), textBlocks);
    }
}
