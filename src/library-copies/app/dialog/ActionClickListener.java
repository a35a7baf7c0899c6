// Moved from app/dialog/ActionClickListener.java onClick, switch (this.action): case 2 (the ads SDK's share intent) and case 3
// (the colour picker's positive button: ColorPickerDialogBuilder's own wrapper), library internals that the app reaches through the libraries.
            case 2:
                {
                    // this.target must be a G3.g_2 and this.argument the text to share; a null
                    // argument is put as a null extra.
                    G3.g_2 source = (G3.g_2) this.target;
                    K_2 helper = C3.s_2.B.c;
                    // Wraps a plain-text send intent in a chooser so the user always picks the
                    // target app.
                    Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", (String) this.argument), "Share via");
                    K_2.p(source.a, intent);
                    return;
                }
            case 3:
                {
                    // argument must be a C3.q_2 whose w is a U5.c_2; anything else throws
                    // ClassCastException.
                    U5.c_2 colorPicker = (U5.c_2) ((C3.q_2) this.argument).w;
                    int selectedColor = colorPicker.getSelectedColor();
                    // The return value of getAllColors is discarded; only the selected color is
                    // passed on.
                    colorPicker.getAllColors();
                    ((V5.a_2) this.target).a(selectedColor);
                    return;
                }
