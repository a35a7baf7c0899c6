// Replacement for ML Kit's text recognizer options type (ML Kit's recognizer runs only on a phone): the script that tesseract-ocr reads.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    /** The tesseract-ocr language of the script, such as "eng". */
    String getLanguage();
}
