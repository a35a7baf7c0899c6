/*
 * Bundles several unrelated two-argument callbacks into one function object: the branch fixed at
 * construction picks which case of invoke runs, and target supplies the object that case reads or
 * updates. The cases merge changed-object sets into a state machine or a notifier, fold modifier
 * elements, copy and check header entries, redraw a layer, compare a coroutine context with a flow
 * collector's context, and compose or skip a group. Most cases return Unit.INSTANCE; the context
 * case returns a running count and the modifier case returns the combined modifier.
 */
package app.frame;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.ObjectSet;
import base.Unit;
import collections.ListUtils;
import collections.PathSplitter;
import context.ContextElement;
import context.ContextKey;
import coroutines.Continuation;
import coroutines.CoroutineKeys;
import coroutines.Job;
import engine.MultiValueHeaders;
import flows.SafeCollector;
import functions.SuspendFunction2;
import functions.TriFunction;
import graphics.DrawTarget;
import graphics.LayerScope;
import headers.HeaderChecks;
import http.RequestBuilder;
import jvm.Casts;
import jvm.Intrinsics;
import jvm.LambdaBase;
import renderlayer.LayerDrawCommand;
import modifier.ComposedElement;
import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.ModifierComposition;
import modifier.ModifierElement;
import nodes.DialogLayer;
import nodes.LayerCallbacks;
import nodes.NodeOwners;
import nodes.OwnerSnapshotObserver;
import platform.ApplyScheme;
import platform.ContextHolder;
import requests.BuilderOutput;
import requests.HeaderNames;
import scatter.ScatterSet;
import scopes.ChildCollector;
import snapshot.Lease;
import snapshot.Notifier;
import snapshot.ValueCollector;
import tasks.RenderTask;
import transport.HeaderTarget;

public final class BranchLambda extends LambdaBase implements SuspendFunction2 {
   /**
    * Values 0 through 8 have their own case; any other value runs the default header-append case.
    */
   public final int branch;
   /**
    * Each case casts this to the type it expects, so branch and target must be paired to match or
    * invoke throws ClassCastException.
    */
   public final Object target;

   public BranchLambda(int branch, Object target) {
      super(2);
      this.branch = branch;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Object found = null;
      switch(this.branch) {
      case 0: {
         Set set = (Set)arg1;
         ValueCollector snapshot = (ValueCollector)arg2;
         StateMachine machine = (StateMachine)this.target;
         // The pending set and the waiter are changed under the machine's lock, so concurrent
         // calls don't interleave their additions.
         synchronized(machine.lock) {
            // Changes are recorded only while the state is at or past Idle; otherwise the set is
            // ignored and no waiter is resumed.
            if (((State)machine.state.getValue()).compareTo(State.Idle) >= 0) {
               ScatterSet pending = machine.pending;
               if (set instanceof ObjectSet) {
                  ScatterSet backing = ((ObjectSet)set).set;
                  Object[] elements = backing.elements;
                  long[] metadata = backing.metadata;
                  // For a metadata array of length n the walk visits groups 0 through n - 2; an
                  // array shorter than two leaves nothing to walk.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     // walk the metadata in groups of eight slots, taking only the occupied ones
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        // A group whose metadata word shows no occupied slot is skipped without
                        // visiting its slots.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // Earlier groups scan 8 slots and the last scans 7: with group 1 and
                           // lastGroup 3, ~(-2) is 1 and shifts to 0, giving 8; with group equal
                           // to lastGroup, ~0 is -1 and shifts to 1, giving 7.
                           int slots = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              // The low byte of the shifted word is this slot's metadata, and a
                              // value under 128 marks an occupied slot.
                              if ((word & 0xffL) < 128L) {
                                 Object element = elements[(group << 3) + slot];
                                 // A Lease is kept only if tryAcquire(1) succeeds; any other
                                 // element is always kept.
                                 if (!(element instanceof Lease) || ((Lease)element).tryAcquire(1)) {
                                    pending.add(element);
                                 }
                              }
                              word >>= 8;
                           }
                           // Fewer than eight slots means the last group was just scanned, so the
                           // walk ends.
                           if (slots != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               } else {
                  for (Object element : set) {
                     if (element instanceof Lease && !((Lease)element).tryAcquire(1)) {
                        continue;
                     }
                     pending.add(element);
                  }
               }
               found = machine.takeWaiter();
            }
         }

         // The waiter is resumed after the synchronized block exits, so its continuation never
         // runs while the lock is held.
         if (found != null) {
            Unit unit = Unit.INSTANCE;
            ((Continuation)found).resumeWith(unit);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Set set = (Set)arg1;
         ValueCollector snapshot = (ValueCollector)arg2;

         while(true) {
            Notifier notifier = (Notifier)this.target;
            AtomicReference pending = notifier.state;
            // Pending state is null when nothing is queued, otherwise a Set or a List; any other
            // value fails.
            Object current = pending.get();
            Collection collection;
            if (current == null) {
               collection = (Collection)set;
            } else if (current instanceof Set) {
               // Two sets merge into their union, so an object reported twice is held once.
               collection = PathSplitter.unionOf(new Set[]{(Set)current, set});
            } else {
               if (!(current instanceof List)) {
                  ComposeUtils.fail("Unexpected notification");
                  throw null;
               }

               // A pending list keeps duplicates: the new set is appended as a list after the
               // existing entries.
               collection = ListUtils.plus((Collection)current, PathSplitter.toList(set));
            }

            do {
               // A failed swap with the state still unchanged retries the same merged value; once
               // another thread has replaced the state, the outer loop rebuilds the merge from the
               // new value.
               if (pending.compareAndSet(current, collection)) {
                  // A dispatch task is queued only after the merge is published and only when the
                  // notifier has listeners.
                  if (Notifier.hasListeners(notifier)) {
                     NotifyTask task = new NotifyTask(3, notifier);
                     notifier.dispatcher.invoke(task);
                  }

                  return Unit.INSTANCE;
               }
            } while (pending.get() == current);
         }
      }
      case 2: {
         Modifier accumulated = (Modifier)arg1;
         Modifier element = (ModifierElement)arg2;
         // A composed element is expanded by calling its three-argument factory with an empty
         // modifier, the composer and 0, then materialized against the same composer before being
         // appended.
         if (element instanceof ComposedElement) {
            LambdaBase factory = ((ComposedElement)element).factory;
            Casts.checkArity(3, factory);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Integer zero = 0;
            DateSelectionListener composer = (DateSelectionListener)this.target;
            element = ModifierComposition.materialize(composer, (Modifier)((TriFunction)factory).invoke(empty, composer, zero));
         }

         return accumulated.applyModifier(element);
      }
      case 3: {
         String key = (String)arg1;
         Iterable values = (List)arg2;
         Intrinsics.checkParameter(key, "key");
         Intrinsics.checkParameter(values, "values");
         List names = HeaderNames.names;
         // Content-Length and Content-Type never reach the sink.
         if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
            boolean multiValue = MultiValueHeaders.names.contains(key);
            BranchLambda sink = (BranchLambda)this.target;
            // Multi-value headers go to the sink one call per value; others are joined with
            // commas, so a key with values a and b becomes one call with "a,b" unless it is listed
            // as multi-value.
            if (multiValue) {
               for (String value : (Iterable<String>)values) {
                  sink.invoke(key, value);
               }
            } else {
               sink.invoke(key, ListUtils.joinToString(values, ",", null, null, null, 62));
            }
         }

         return Unit.INSTANCE;
      }
      case 4: {
         String key = (String)arg1;
         String value = (String)arg2;
         Intrinsics.checkParameter(key, "key");
         Intrinsics.checkParameter(value, "value");
         List names = HeaderNames.names;
         // Only Content-Length is filtered here; Content-Type passes through to the builder.
         if (!key.equals("Content-Length")) {
            HeadersBuilder headers = (HeadersBuilder)((RequestBuilder)this.target).headers;
            HeaderChecks.checkName(key);
            HeaderChecks.checkValue(value, key);
            headers.addLenient(key, value);
         }

         return Unit.INSTANCE;
      }
      case 5: {
         DrawTarget canvas = (DrawTarget)arg1;
         LayerDrawCommand layer = (LayerDrawCommand)arg2;
         DialogLayer coordinator = (DialogLayer)this.target;
         // Drawing happens only for an attached owner; otherwise needsUpdate records that a redraw
         // is still owed.
         if (coordinator.owner.isAttached()) {
            OwnerSnapshotObserver observer = ((ContextHolder)NodeOwners.requireOwner(coordinator.owner)).getSnapshotObserver();
            LayerScope scope = DialogLayer.sharedScope;
            observer.observe(coordinator, LayerCallbacks.observeReads, new RenderTask(coordinator, canvas, layer, 2));
            coordinator.needsUpdate = false;
         } else {
            coordinator.needsUpdate = true;
         }

         return Unit.INSTANCE;
      }
      case 6: {
         int count = ((Number)arg1).intValue();
         ContextElement element = (ContextElement)arg2;
         ContextKey key = element.getKey();
         // The collector's own element for the same key is what each emitted element is compared
         // with.
         ContextElement collected = ((SafeCollector)this.target).collectContext.get(key);
         // For the job key, the element's job chain is walked to the nearest job that is
         // the expected one or not a ChildCollector.
         if (key == CoroutineKeys.job) {
            Job expected = (Job)collected;
            // climb to the nearest parent that is not a scope wrapper
            for (Job job = (Job)element; job != null; job = job.getParent()) {
               if (job == expected || !(job instanceof ChildCollector)) {
                  found = job;
                  break;
               }
            }

            // If no job in the chain qualifies, found stays null and the check fails unless
            // expected is also null.
            if (found != expected) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                       + found + ", expected child of " + expected
                       + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                       .toString());
            }

            // The job counts only when the collect context holds one.
            return expected != null ? count + 1 : count;
         }

         // A non-job element must be the same instance as the collector's; a mismatch replaces the
         // running count with Integer.MIN_VALUE, far below any count reached by adding one per
         // element.
         return element != collected ? Integer.MIN_VALUE : count + 1;
      }
      case 7: {
         DateSelectionListener composer = (DateSelectionListener)arg1;
         // The group is skipped only when the low two bits of the flags equal 2 and the composer
         // is skipping; otherwise copy runs on the target with the composer and 0.
         if ((3 & ((Number)arg2).intValue()) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            ((ApplyScheme)this.target).copy(composer, 0);
         }

         return Unit.INSTANCE;
      }
      case 8: {
         String key = (String)arg1;
         List values = (List)arg2;
         Intrinsics.checkParameter(key, "key");
         Intrinsics.checkParameter(values, "values");
         ((BuilderOutput)this.target).headers.set(key, values);
         return Unit.INSTANCE;
      }
      // Any branch outside 0 through 8 appends all values under the name.
      default: {
         String name = (String)arg1;
         List values = (List)arg2;
         Intrinsics.checkParameter(name, "name");
         Intrinsics.checkParameter(values, "values");
         ((HeaderTarget)this.target).appendAll(name, values);
         return Unit.INSTANCE;
      }
      }
   }
}
