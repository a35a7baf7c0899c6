package alarms;

import android.os.Binder;

import com.garnorio.notepad.service.AlarmService;

/**
 * The binder AlarmService returns from onBind: it hands bound activities the service itself.
 */
public final class AlarmBinder extends Binder {
    public final AlarmService service;

    public AlarmBinder(AlarmService service) {
        // Holds the service instance itself, so bound clients call it directly.
        this.service = service;
    }
}
