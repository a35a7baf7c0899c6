// Replacement for ML Kit's Japanese-script recognizer options (ML Kit's recognizer runs only on a phone): tesseract-ocr's jpn data.
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public final class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public String getLanguage() {
        return "jpn";
    }

    public static final class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
