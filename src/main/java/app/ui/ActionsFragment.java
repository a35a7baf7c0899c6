/*
 * Sheet fragment that shows four option rows, all sharing one click listener. createView inflates
 * the layout, and setupViews finds the four rows by id and attaches the listener made in the
 * constructor. That listener is built with code 8 and this fragment, and it decides what each row
 * does.
 */
package app.ui;

import app.click.SheetFragment;

import app.dialog.ClickActionListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ActionsFragment extends SheetFragment {
   public final ClickActionListener clickListener;
   public final Context context;
   public final String title;

   public ActionsFragment(Context context, String title) {
      this.context = context;
      this.title = title;
      this.clickListener = new ClickActionListener(8, this);
   }

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // false returns the view unattached; the group only supplies layout parameters.
      return inflater.inflate(2131427395, group, false);
   }

   @Override
   public final void setupViews(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      // findViewById returns null for a row that is absent, which would fail at setOnClickListener
      // below.
      LinearLayout firstOption = (LinearLayout)view.findViewById(2131231146);
      LinearLayout secondOption = (LinearLayout)view.findViewById(2131231393);
      LinearLayout thirdOption = (LinearLayout)view.findViewById(2131230930);
      LinearLayout fourthOption = (LinearLayout)view.findViewById(2131230874);
      ClickActionListener listener = this.clickListener;
      firstOption.setOnClickListener(listener);
      secondOption.setOnClickListener(listener);
      thirdOption.setOnClickListener(listener);
      fourthOption.setOnClickListener(listener);
   }
}
