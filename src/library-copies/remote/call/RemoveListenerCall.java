/*
 * Remote call of type 4 that removes the listener stored under the null key from the connection
 * and completes its task with false. It reports no features and never auto-resolves. A
 * DeadObjectException first fails the task and is then rethrown. Other remote errors become a
 * Status failure, and runtime errors fail the task directly. updateListener does nothing, so the
 * call is never recorded in a tracker.
 */
package remote.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.StatusException;

import com.google.android.gms.common.api.Status;

import features.FeatureSpec;

import task.TaskCompletion;

import track.CallTracker;

public final class RemoveListenerCall extends RemoteCall {
   public final TaskCompletion completer;

   public RemoveListenerCall(CallManager manager, TaskCompletion completer) {
      super(4);
      this.completer = completer;
   }

   @Override
   public final boolean isAutoResolvable(ClientConnection connection) {
      ListenerRegistration listenerHolder = (ListenerRegistration) connection.listeners.get(null);
      return false;
   }

   @Override
   public final FeatureSpec[] getFeatures(ClientConnection connection) {
      ListenerRegistration listenerHolder = (ListenerRegistration) connection.listeners.get(null);
      return null;
   }

   @Override
   public final void onFailure(Status status) {
      StatusException exception = new StatusException(status);
      this.completer.fail(exception);
   }

   @Override
   public final void onException(RuntimeException runtimeexception) {
      this.completer.fail(runtimeexception);
   }

   @Override
   public final void runRemoteCall(ClientConnection connection) throws DeadObjectException {
      try {
         this.finish(connection);
      } catch (DeadObjectException deadobjectexception) {
         // Failing the task before rethrowing means anyone waiting on it still gets a result when
         // the connection is lost.
         this.onFailure(RemoteCall.toStatus(deadobjectexception));
         throw deadobjectexception;
      } catch (RemoteException remoteexception) {
         this.onFailure(RemoteCall.toStatus(remoteexception));
      } catch (RuntimeException runtimeexception) {
         this.completer.fail(runtimeexception);
      }

   }

   @Override
   public final void updateListener(final CallTracker tracker, boolean flag) {
   }

   public final void finish(ClientConnection connection) throws RemoteException {
      final ListenerRegistration listenerHolder = (ListenerRegistration) connection.listeners.remove(null);
      Object o;
      TaskCompletion completer;
      completer = this.completer;
      o = Boolean.FALSE;

      // The result is always Boolean.FALSE, whatever the removal returned.
      completer.task.setResult(o);
   }
}
