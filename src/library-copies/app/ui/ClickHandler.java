/*
 * Click listener for a to-do input fragment that branches on kind. Kind 0 reads the text from the
 * fragment's input. If the text is not empty, it gets or creates a scope cached on the fragment's
 * lifecycle and launches a SubmitTextTask in it with the fragment and the text. Every other kind
 * dismisses the fragment's sheet dialog. A null binding or a null dialog makes the
 * uninitialized-property helper throw.
 */
package app.ui;

import app.support.TodoBinding;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

import appdialog.ActionDialog;

import checks.KotlinUtils;

import dispatch.MainLoader;

import helpers.ContextUtils;

import java.util.concurrent.atomic.AtomicReference;

import jobs.Dispatch;
import jobs.Launcher;
import jobs.RootJob;

import pool.DefaultPool;

import runtime.RunContext;

public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final TodoInputFragment owner;

   public ClickHandler(TodoInputFragment fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      TodoInputFragment owner = this.owner;
      switch(this.kind) {
      case 0:
         KotlinUtils.checkParameter(owner, "this$0");
         TodoBinding binding = owner.binding;
         if(binding != null) {
            String text = ((EditText)binding.input).getText().toString();
            // Empty input does nothing: no scope is made and nothing is launched, so the click
            // just returns.
            if(!text.equals("")) {
               w_2 lifecycle = owner.getLifecycleOwner().lifecycle;
               KotlinUtils.checkParameter(lifecycle, "<this>");
               p_2 scope;

               label51:
               while(true) {
                  // The scope lives in the lifecycle's atomic reference, so repeated clicks reuse
                  // one scope. A new one is built only while none is stored.
                  AtomicReference ref = lifecycle.a;
                  scope = (p_2)ref.get();
                  if(scope != null) {
                     break;
                  }

                  RootJob job = new RootJob(null);
                  DefaultPool pool = Dispatch.defaultPool;
                  RunContext context = ContextUtils.plus(job, MainLoader.dispatcher.immediate);
                  scope = new p_2(lifecycle, context);

                  do {
                     // compareAndSet stores the new scope only if no other thread stored one
                     // first. If another thread won, the inner loop ends and the outer loop
                     // re-reads and uses that scope. Only the winner launches the extra task on
                     // the immediate main dispatcher.
                     if(ref.compareAndSet(null, scope)) {
                        DefaultPool launchPool = Dispatch.defaultPool;
                        Launcher.launch(scope, MainLoader.dispatcher.immediate, 0, new androidx.lifecycle.o_2(scope, null), 2);
                        break label51;
                     }
                  } while(ref.get() == null);
               }

               Launcher.launch(scope, null, 0, new SubmitTextTask(owner, text, null), 3);
            }

            return;
         }

         // binding is null here, and the helper throws for the uninitialized property.
         KotlinUtils.throwUninitialized("binding");
         throw null;
      default:
         KotlinUtils.checkParameter(owner, "this$0");
         ActionDialog dialog = owner.bottomSheetDialog;
         if(dialog != null) {
            dialog.dismiss();
            return;
         }

         KotlinUtils.throwUninitialized("bottomSheetDialog");
         throw null;
      }
   }
}
