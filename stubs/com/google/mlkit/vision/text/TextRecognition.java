// Replacement for ML Kit's TextRecognition entry point (ML Kit's recognizer runs only on a phone): its clients hand on to Debian's tesseract-ocr.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options);
    }
}
