// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, not on Maven Central): the positive button's listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
