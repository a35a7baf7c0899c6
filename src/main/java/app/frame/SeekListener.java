/*
 * A single-argument callback that branches on type. For type 3 the payload is a HomeFragment and
 * the argument is an index. Every other type returns Unit without acting.
 */
package app.frame;

import app.notes.HomeFragment;
import app.ui.NoteDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Single-argument callback whose behaviour is selected by type; payload is the captured value.
public final class SeekListener extends Lambda
        implements Function1 {
    public final int type;
    public final Object payload;
    public SeekListener(int type, Object payload) {
        // Both branches of the condition give 1, so every type declares an arity of one.
        super(type == 1 ? 1 : 1);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg) {
        switch (type) {
            case 3: {
                int x = ((Number) arg).intValue();
                HomeFragment host = (HomeFragment) payload;
                // Any index below 4 goes straight to setCurrentItem, so 2 selects the third page.
                // Index 4 opens the dialog instead, and larger values are ignored.
                if (x < 4) host.getViewPager().setCurrentItem(x);
                else if (x == 4) {
                    NoteDialogFragment sheet = host.viewModel;
                    // If viewModel is null, nothing is shown.
                    if (sheet != null) sheet.show(host.getChildFragmentManager(), "ai");
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
