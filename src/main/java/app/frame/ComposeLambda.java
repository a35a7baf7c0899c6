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
 * One lambda of arity two serving five composable bodies, picked by branch; each body receives a
 * composer and an integer of changed flags.
 */
public final class ComposeLambda extends LambdaBase implements SuspendFunction2 {
   public final int branch;
   public final ContentFunction target;
   public final Object state;
   public final int index;

   public ComposeLambda(Object state, ComposableContent content, int index, int branch) {
      super(2);
      this.branch = branch;
      this.state = state;
      this.target = content;
      this.index = index;
   }

   /**
    * This constructor always selects branch 2, which passes state straight to the content.
    */
   public ComposeLambda(ComposableContent content, Object state, int index) {
      super(2);
      this.branch = 2;
      this.target = content;
      this.state = state;
      this.index = index;
   }

   /**
    * Branch 3: state is the fragment, target the listener, and index the selected position.
    */
   public ComposeLambda(HomeFragment fragment, int index, SeekListener listener) {
      super(2);
      this.branch = 3;
      this.state = fragment;
      this.index = index;
      this.target = listener;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (this.branch) {
         case 0: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            // The stored array is copied on every call, so the callee never receives the array
            // this lambda holds.
            ProvidedValue[] copied = Arrays.copyOf((ProvidedValue[])this.state, ((ProvidedValue[])this.state).length);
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
            // Unlike branches 0, 1 and the default, the low bit is set after updateChangedFlags
            // rather than on index before it.
            int flags = ComposeUtils.updateChangedFlags(this.index) | 1;
            ((ComposableContent)this.target).invoke(this.state, composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            // The body is skipped only when the masked flags equal 2 and the composer allows
            // skipping; flags of 3 or 6 still draw.
            if ((((Number)arg2).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Iterator iterator = ItemList.items.iterator();
               int position = 0;

               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextPosition = position + 1;
                  // Position turns negative only after Integer.MAX_VALUE items, and then the
                  // overflow is reported.
                  if (position < 0) {
                     PathSplitter.throwIndexOverflow();
                     throw null;
                  }

                  ItemEntry entry = (ItemEntry)next;
                  HomeFragment fragment = (HomeFragment)this.state;
                  long background = SpecUtils.toColorLong(fragment.getResources().getColor(2131034894, null));
                  Modifier modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.b, background);
                  // At most one item is drawn as selected; an index outside the list selects none.
                  boolean selected = this.index == position;
                  int icon = entry.icon;
                  long color = Colors.defaultColor;
                  long outline = SpecUtils.toColorLong(fragment.getResources().getColor(2131034164, null));
                  composer.consume(LocalProvider.localConfiguration);
                  String label = ((Context)composer.consume(LocalProvider.localContext)).getResources().getString(entry.labelRes);
                  TweenSpec tween = AnimationSpecs.tween(500, 2, Easing.easing);
                  SpringSpec spring = AnimationSpecs.spring(0.45F, 35.0F, null, 4);
                  composer.startGroup(1243832811);
                  SeekListener listener = (SeekListener)this.target;
                  boolean changed = composer.changed(listener) | composer.changed(position);
                  Object remembered = composer.rememberedValue();
                  // The item's action is rebuilt when the listener or position changed or nothing
                  // was stored yet; otherwise the earlier one is reused.
                  if (changed || remembered == ComposerDefaults.EMPTY) {
                     remembered = new ItemOffsetSupplier(listener, position);
                     composer.updateRememberedValue(remembered);
                  }

                  ItemAction action = (ItemAction)remembered;
                  composer.endGroup(false);
                  ItemCard.drawItem(modifier, selected, action, icon, entry.selectedIcon, label, 0L, color, outline, 0.0F, tween, spring, composer, 12582912, 48);
                  position = nextPosition;
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            DateSelectionListener composer = (DateSelectionListener)arg1;
            ((Number)arg2).intValue();
            int flags = ComposeUtils.updateChangedFlags(this.index | 1);
            LocalProvider.content((ContextHolder)this.state, (ComposableContent)this.target, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
