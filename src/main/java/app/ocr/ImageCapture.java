package app.ocr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The OCR button's photo: starts the camera with request code 2000 to write a new picture file in
 * the app's Pictures folder; path is that file, which the list page's onActivityResult reads when
 * the result carries no Uri. A given output Uri is used instead of a new file's.
 */
public final class ImageCapture {
    public final String path;

    public ImageCapture(Fragment fragment, Uri output) {
        Context context = fragment.requireContext();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ocr_" + System.currentTimeMillis() + ".jpg");
        this.path = file.getAbsolutePath();
        if (output == null) {
            output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 2000);
    }
}
