package image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.notepad.R;

import ui.fabscroll.BaseViewHolder;

/** A page row of MemoAdapter's bitmap mode: the page image and its page number. */
public final class ImageViewHolder extends BaseViewHolder {
    public final ImageView image;
    public final TextView text;

    public ImageViewHolder(View view) {
        super(view);
        // Looked up once per row. Reused holders bind without searching again.
        this.image = (ImageView) view.findViewById(R.id.image);
        this.text = (TextView) view.findViewById(R.id.text);
    }
}
