// The library branches of app/frame/ComposeLambda.java (Compose runtime CompositionLocalProvider and content restart lambdas), which nothing in the app reaches.
package app.frame;

import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;

import animation.AnimationSpecs;
import animation.Easing;
import animation.SpringSpec;
import animation.TweenSpec;
import app.notes.HomeFragment;
import app.notes.ItemOffsetSupplier;
import base.ContentFunction;
import base.Unit;
import cards.ItemCard;
import collections.PathSplitter;
import composable.ComposableContent;
import functions.ItemAction;
import functions.SuspendFunction2;
import graphics.Colors;
import graphics.SpecUtils;
import items.ItemEntry;
import items.ItemList;
import jvm.LambdaBase;
import modifier.Modifier;
import platform.ContextHolder;
import platform.LocalProvider;


   /**
    * Stores the branch that the switch below uses to pick its work, plus the state, target content
    * and index that each case reads; the 2 passed up matches the two arguments every case takes.
    */
   public ComposeLambda(Object state, ComposableContent content, int index, int branch) {
      super(2);
      this.branch = branch;
      this.state = state;
      this.target = content;
      this.index = index;
   }

   /**
    * Always selects branch 2, which calls the content directly with the stored state rather than
    * going through a provider helper.
    */
   public ComposeLambda(ComposableContent content, Object state, int index) {
      super(2);
      this.branch = 2;
      this.target = content;
      this.state = state;
      this.index = index;
   }
         case 0: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            // Hands the helper a fresh array of the same length, so the array kept in state is not
            // the one passed on.
            ProvidedValue[] copied = Arrays.copyOf((ProvidedValue[])this.state, ((ProvidedValue[])this.state).length);
            // The low bit is set before updateChangedFlags runs, while branch 2 sets it on the
            // result instead: for index 4 the input here becomes 5, but in branch 2 it stays 4.
            int flags = ComposeUtils.updateChangedFlags(this.index | 1);
            ComposeUtils.applyCopied(copied, (ComposableContent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.index | 1);
            ComposeUtils.applySlots((ProvidedValue)this.state, (ComposableContent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.index) | 1;
            ((ComposableContent)this.target).invoke(this.state, composer, flags);
            return Unit.INSTANCE;
         }
         /**
          * Reached for any branch other than 0, 1 and 2; the state must then be a ContextHolder,
          * or the cast fails.
          */
         default: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.index | 1);
            LocalProvider.content((ContextHolder)this.state, (ComposableContent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
