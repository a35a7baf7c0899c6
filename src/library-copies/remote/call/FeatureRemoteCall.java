/*
 * Remote call that runs a registered method on the connected client and reports the outcome
 * through a task completion. The features and the auto-resolve flag both come from the
 * registration. runRemoteCall passes the client and the completion to the stored remote method. A
 * DeadObjectException propagates, other remote errors become a Status failure, and runtime errors
 * fail the task directly. updateListener records the task in the tracker and adds a listener to
 * the task that runs on the main executor.
 */
package remote.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiClient;
import api.ResolvableStatusException;
import api.StatusException;

import app.click.Holder;

import com.google.android.gms.common.api.Status;

import features.FeatureSpec;

import java.util.Map;

import mapping.ExceptionMapper;

import task.ExecutorHolder;
import task.ListenerEntry;
import task.TaskCompletion;
import task.TaskResult;

import track.CallTracker;

public final class FeatureRemoteCall extends RemoteCall {
   public final TaskCompletion taskSource;
   public final Holder registration;
   public final ExceptionMapper holder;

   public FeatureRemoteCall(int i, Holder registration, TaskCompletion taskSource, ExceptionMapper mapper) {
      super(i);
      this.taskSource = taskSource;
      this.registration = registration;
      this.holder = mapper;
      // Per the message, type 2 means best-effort writes, and pairing it with auto-resolve is
      // refused at construction time.
      if(i == 2 && registration.autoResolve) {
         throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
      }
   }

   @Override
   public final boolean isAutoResolvable(ClientConnection connection) {
      return this.registration.autoResolve;
   }

   @Override
   public final FeatureSpec[] getFeatures(ClientConnection connection) {
      return (FeatureSpec[])this.registration.value;
   }

   @Override
   public final void onFailure(Status status) {
      this.holder.getClass();
      StatusException exception;
      // A status whose v field is set becomes a ResolvableStatusException; any other status
      // becomes a plain StatusException.
      if(status.v != null) {
         exception = new ResolvableStatusException(status);
      } else {
         exception = new StatusException(status);
      }

      this.taskSource.fail(exception);
   }

   @Override
   public final void onException(RuntimeException runtimeexception) {
      this.taskSource.fail(runtimeexception);
   }

   @Override
   public final void runRemoteCall(ClientConnection connection) throws DeadObjectException {
      TaskCompletion completion = this.taskSource;

      try {
         Holder registration = this.registration;
         final ApiClient entry = connection.client;
         ((RemoteMethod) ((Holder)registration.inner).value).invoke(entry, completion);
      } catch (DeadObjectException deadobjectexception) {
         throw deadobjectexception;
      } catch (RemoteException remoteexception) {
         this.onFailure(RemoteCall.toStatus(remoteexception));
      } catch (RuntimeException runtimeexception) {
         completion.fail(runtimeexception);
      }

   }

   @Override
   public final void updateListener(final CallTracker tracker, boolean flag) {
      ((Map)tracker.calls).put(this.taskSource, flag);
      // This callback holds the tracker and this call's task and becomes the listener attached
      // below.
      final CallTracker callback = new CallTracker(3, tracker, this.taskSource, false);
      final TaskResult result = this.taskSource.task;
      result.getClass();
      MainExecutor executor = ExecutorHolder.main;
      ListenerEntry entry = new ListenerEntry(executor, callback);
      result.listeners.add(entry);
      result.notifyListeners();
   }
}
