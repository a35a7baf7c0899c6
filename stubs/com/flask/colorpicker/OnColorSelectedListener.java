// Stand-in for the QuadFlask colour picker (com.github.QuadFlask:colorpicker, not on Maven Central): the listener the app uses.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
