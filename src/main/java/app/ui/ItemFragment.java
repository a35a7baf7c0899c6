/*
 * Sheet fragment of actions for one note item, built from a Note, a NoteDetail or a NoteRecord.
 * The constructor copies the item's title and its id (into kind). createView inflates the layout,
 * checks each required child and keeps a binding to the title view. setupViews wires four rows to
 * one listener, shows a placeholder when the title is null or blank, and hides rows by item type.
 * createView must run before setupViews, which throws while binding is null.
 */
package app.ui;

import app.click.SheetFragment;

import app.dialog.ClickActionListener;

import app.support.TypedAdapter;

import ui.fabscroll.NoteAdapterBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import model.Note;
import model.NoteDetail;
import model.NoteRecord;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFragment extends SheetFragment {
   public TypedAdapter binding;
   public final ClickActionListener clickListener;
   public int kind;
   public final Object source;
   public String title;

   /**
    * If source is none of the three types, title stays null and kind stays 0, so setupViews shows
    * the placeholder title.
    */
   public ItemFragment(Object source, NoteAdapterBase adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      this.source = source;
      this.clickListener = new ClickActionListener(9, this);
      if(source instanceof Note) {
         Note note = (Note)this.source;
         this.title = note.title;
         this.kind = note.id;
      } else if(this.source instanceof NoteDetail) {
         NoteDetail detail = (NoteDetail)this.source;
         this.title = detail.title;
         this.kind = detail.id;
      } else if(this.source instanceof NoteRecord) {
         NoteRecord record = (NoteRecord)this.source;
         this.title = record.title;
         this.kind = record.id;
      }

   }

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(2131427394, group, false);
      // missingId always holds the id being checked, so the error below names the first absent
      // child. For example, if the third lookup fails, it names 2131231295.
      int missingId = 2131230965;
      LinearLayout root;
      if(((LinearLayout)ViewBindings.findChildViewById(view, 2131230965)) != null) {
         missingId = 2131230982;
         if(((LinearLayout)ViewBindings.findChildViewById(view, 2131230982)) != null) {
            missingId = 2131231295;
            if(((LinearLayout)ViewBindings.findChildViewById(view, 2131231295)) != null) {
               missingId = 2131231369;
               TextView titleView = (TextView)ViewBindings.findChildViewById(view, 2131231369);
               if(titleView != null) {
                  missingId = 2131231413;
                  if(((LinearLayout)ViewBindings.findChildViewById(view, 2131231413)) != null) {
                     // Only the title view is kept in the binding; setupViews looks up the rows
                     // again by id.
                     this.binding = new TypedAdapter((LinearLayout)view, titleView);
                     root = (LinearLayout)view;
                     return root;
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw exception;
   }

   @Override
   public final void setupViews(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      LinearLayout firstRow = (LinearLayout)view.findViewById(2131230965);
      LinearLayout secondRow = (LinearLayout)view.findViewById(2131231295);
      LinearLayout thirdRow = (LinearLayout)view.findViewById(2131230982);
      LinearLayout fourthRow = (LinearLayout)view.findViewById(2131231413);
      ClickActionListener listener = this.clickListener;
      secondRow.setOnClickListener(listener);
      thirdRow.setOnClickListener(listener);
      fourthRow.setOnClickListener(listener);
      firstRow.setOnClickListener(listener);
      if(this.title != null) {
         String text = this.title;
         int end = text.length() - 1;
         int start = 0;
         boolean startFound = false;

         // trims characters up to the space from both ends
         while(start <= end) {
            // Any character with code 32 or below counts as blank. For "  ab ", start moves to 2
            // and end drops from 4 to 3, giving "ab". An all-blank title leaves start past end and
            // yields an empty string.
            boolean blank = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
            if(!startFound) {
               if(!blank) {
                  startFound = true;
               } else {
                  start++;
               }
            } else {
               if(!blank) {
                  break;
               }

               end--;
            }
         }

         String trimmed = text.subSequence(start, end + 1).toString();
         if(Intrinsics.areEqual(trimmed, "")) {
            // The placeholder is a string resource wrapped in parentheses. The trimmed text is
            // only tested here, so a non-blank title keeps its original spacing.
            this.title = "(" + this.getString(2131689899) + ")";
         }
      } else {
         this.title = "(" + this.getString(2131689899) + ")";
      }

      TypedAdapter binding = this.binding;
      if(binding != null) {
         ((TextView)binding.target).setText(this.title);
         // Only a Note shows the first row. A NoteRecord also hides the second and fourth rows,
         // while a NoteDetail keeps them.
         if(this.source instanceof Note) {
            firstRow.setVisibility(View.VISIBLE);
         } else {
            firstRow.setVisibility(View.GONE);
         }

         if(this.source instanceof NoteRecord) {
            secondRow.setVisibility(View.GONE);
            fourthRow.setVisibility(View.GONE);
         }

      } else {
         // binding is still null when createView has not run, and this call throws.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
