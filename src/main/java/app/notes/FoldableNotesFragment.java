/*
 * Inflates one of two layouts depending on the foldable flag, which onCreate reads from the
 * fragment arguments, so the arguments must be set before onCreate for the foldable layout to be
 * chosen.
 */
package app.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.ScreenFragment;

public final class FoldableNotesFragment extends ScreenFragment {
   public boolean foldable;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view;
      if (this.foldable) {
         view = inflater.inflate(2131427409, container, false);
      } else {
         view = inflater.inflate(2131427408, container, false);
      }

      return view;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         // With no arguments or no "foldable" key, foldable stays false.
         this.foldable = args.getBoolean("foldable", false);
      }

   }
}
