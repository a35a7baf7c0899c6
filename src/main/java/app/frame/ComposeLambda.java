/*
 * Builds composable content that lays out one wiggle button per entry in the shared item list,
 * highlighting the entry whose position equals the index given at construction. The constructor
 * fixes the branch at 3, the only case invoke handles, and stores the fragment used for resource
 * lookups and the listener each button's click action is built from. Each pass reads colors
 * through the fragment and the label through the composer's context, then creates or reuses a
 * remembered action keyed on the listener and the position.
 */
package app.frame;

import android.content.Context;

import java.util.Iterator;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.graphics.SpecUtils;
import app.modifier.Modifiers;
import app.notes.HomeFragment;
import app.notes.ItemOffsetSupplier;
import app.widgets.WiggleButtonKt;
import items.ItemEntry;
import items.ItemList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function2 {
   public final int branch;
   public final Object target;
   public final Object state;
   public final int index;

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
         case 3: {
            Composer composer = (Composer)arg1;
            // When the flag test passes and the composer is skipping, the whole group is skipped
            // and no button is emitted.
            if ((((Number)arg2).intValue() & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Iterator iterator = ItemList.items.iterator();
               int position = 0;

               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextPosition = position + 1;
                  // Position turns negative only after int overflow, which throws instead of
                  // wrapping.
                  if (position < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  ItemEntry entry = (ItemEntry)next;
                  HomeFragment fragment = (HomeFragment)this.state;
                  long background = SpecUtils.toColorLong(fragment.getResources().getColor(2131034894, null));
                  Modifier modifier = Modifiers.background(Modifiers.fillMaxSize(Modifier.Companion), background);
                  // At most one button is selected, the one at the constructor's index; an index
                  // outside the list selects none.
                  boolean selected = this.index == position;
                  int icon = entry.icon;
                  long color = ColorKt.Color(0xFFFFFFFF);
                  long outline = SpecUtils.toColorLong(fragment.getResources().getColor(2131034164, null));
                  composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
                  String label = ((Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(entry.labelRes);
                  // Selection animations use a 500 ms tween with no delay and fast-out-slow-in
                  // easing, plus a spring with damping ratio 0.45 and stiffness 35.
                  TweenSpec tween = AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing());
                  SpringSpec spring = AnimationSpecKt.spring(0.45F, 35.0F, null);
                  composer.startReplaceableGroup(1243832811);
                  SeekListener listener = (SeekListener)this.target;
                  // The action is rebuilt only when the listener or position changed or nothing is
                  // remembered yet, so each position keeps a stable ItemOffsetSupplier across
                  // recompositions.
                  boolean changed = composer.changed(listener) | composer.changed(position);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == Composer.Companion.getEmpty()) {
                     remembered = new ItemOffsetSupplier(listener, position);
                     composer.updateRememberedValue(remembered);
                  }

                  Function0 action = (Function0)remembered;
                  composer.endReplaceableGroup();
                  WiggleButtonKt.WiggleClickable(modifier, selected, action, icon, entry.selectedIcon, label, 0L, color, outline, 0.0F, tween, spring, composer, 12582912, 48);
                  position = nextPosition;
               }
            }

            return Unit.INSTANCE;
         }
      }
      return Unit.INSTANCE;
   }
}
