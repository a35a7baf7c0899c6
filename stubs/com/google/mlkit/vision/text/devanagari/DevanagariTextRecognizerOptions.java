// Replacement for ML Kit's Devanagari-script recognizer options (ML Kit's recognizer runs only on a phone): tesseract-ocr's hin data.
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public final class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public String getLanguage() {
        return "hin";
    }

    public static final class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
