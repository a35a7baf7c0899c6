/*
 * Holds the text, menu button and checkbox of one memo row, looked up once when the holder is
 * built so that binding avoids repeated view searches. Each lookup is checked, so a layout lacking
 * any of these ids fails at construction.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;

import com.garnorio.notepad.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class MemoViewHolder extends BaseViewHolder {

    public final TextView text;
    public final ImageButton button;
    public final CheckBox checkBox;

    public MemoViewHolder(View view) {
        super(view);
        View textView = view.findViewById(R.id.memo_text);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.text = (TextView) textView;
        View buttonView = view.findViewById(R.id.memo_menu_btn);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        this.button = (ImageButton) buttonView;
        View checkBoxView = view.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
    }
}
