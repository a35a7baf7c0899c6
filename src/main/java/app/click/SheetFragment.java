package app.click;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The base of the app's bottom sheets (ItemFragment, ActionsFragment): the subclass inflates its
 * view in createView and binds it in setupViews.
 */
public abstract class SheetFragment extends BottomSheetDialogFragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup group);

    public abstract void setupViews(View view, Bundle bundle);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Final, so subclasses supply their view through createView; the saved state is not passed
        // to it.
        return createView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so the bottom sheet finishes its own handling before setupViews binds
        // the view.
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
    }

    public final Context getHostContext() {
        // requireContext throws IllegalStateException when the sheet is not attached.
        return requireContext();
    }
}
