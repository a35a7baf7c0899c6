package app.ocr;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the image picker for the OCR hand-off, from a fragment or else from an activity: the
 * picked image comes back to it under request 2000. imagePath holds an image path for a result
 * that carries no data URI; the picker leaves it unset.
 */
public final class ImagePicker {
    public String imagePath;
    public final Fragment fragment;
    public final Activity activity;

    public ImagePicker(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The fragment is used when both are given. If both are null, the activity call throws
        // NullPointerException.
        if (fragment != null) {
            // Launching happens in the constructor, so every new instance opens another picker.
            fragment.startActivityForResult(intent, 2000);
        } else {
            activity.startActivityForResult(intent, 2000);
        }
    }
}
