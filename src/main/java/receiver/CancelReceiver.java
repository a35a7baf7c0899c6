package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnorio.notepad.service.AlarmService;

/**
 * Receives "alarm_cancel", the cancel action of AlarmService's notification (kind 2), and
 * cancels the notification and the pending alarm.
 */
public final class CancelReceiver extends BroadcastReceiver {
    /**
     * Stored, but onReceive does not read it.
     */
    public final int kind;
    public final Object target;

    public CancelReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AlarmService) target).cancelAlarmNotification();
    }
}
