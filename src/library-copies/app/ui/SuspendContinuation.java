package app.ui;

import continuation.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
   public TodoInputFragment fragment;
   public Object result;
   public int label;
   public final TodoInputFragment owner;

   public SuspendContinuation(TodoInputFragment owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this continuation as resumed, so process continues from the
      // saved label instead of starting fresh.
      this.label |= Integer.MIN_VALUE;
      TodoInputFragment owner = this.owner;
      return TodoInputFragment.process(owner, null, this);
   }
}
