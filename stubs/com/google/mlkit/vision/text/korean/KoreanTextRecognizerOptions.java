// Replacement for ML Kit's Korean-script recognizer options (ML Kit's recognizer runs only on a phone): tesseract-ocr's kor data.
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public final class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    @Override
    public String getLanguage() {
        return "kor";
    }

    public static final class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
