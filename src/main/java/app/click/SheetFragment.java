package app.click;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's bottom sheet as the app's sheets extend it: createView makes the sheet's view from the
 * inflater and the container, setupViews binds it once it is made.
 */
public abstract class SheetFragment extends BottomSheetDialogFragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup group);

    public abstract void setupViews(View view, Bundle bundle);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
    }

    public final Context getHostContext() {
        return requireContext();
    }
}
