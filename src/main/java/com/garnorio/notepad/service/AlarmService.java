package com.garnorio.notepad.service;

import app.notepad.NoteDatabase;

import app.ui.ActionListener;

import receiver.CancelReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import model.Alarm;

import alarms.AlarmBinder;
import alarms.AlarmTask;

import compat.CompatHelper;

import date.DateHolder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;

import com.garnorio.notepad.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 알람이 울리기전에 비밀번호를 보여주지 위해 도와주는 서비스
 */
public class AlarmService extends Service {

    //서비스와 액티비티간의 통신을 수행할 바인더
    public final AlarmBinder binder = new AlarmBinder(this);
    //알람 매니저
    public AlarmManager alarmManager;
    //알림메니저
    public NotificationManager notificationManager;
    //서비스가 동작중일때 알림 메세지
    public Notification notification;
    //리스너
    public ActionListener listener;
    //알림 취소 버튼을 눌렀을때 호출될 리시버
    public final CancelReceiver cancelReceiver = new CancelReceiver(2, this);

    //액티비티와 서비스가 바인딩할 때 호출된다. 여기서 반환하는 것으로 만들어진다.
    @Override
    public final IBinder onBind(Intent intent) {
        // Activities talk to this service through the binder instead of through intents.
        return binder;
    }

    //서비스 초기화
    @Override
    public final void onCreate() {
        super.onCreate();
        //알람매니저 시스템 서비스 가져오기
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The cancel receiver registered at the end of onCreate is unregistered in onDestroy, so
        // each service instance pairs one register with one unregister.
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        //oreo 이상에서는 반드시 알림 채널이 있어야 한다. 없으면 알림이 동작하지 않는다.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(CompatHelper.createChannel("channel"));
        Calendar currentDateAndTime = Calendar.getInstance();
        // The current time is rebuilt from DateHolder's date plus the clock's hour, minute and
        // second. Calendar months start at 0, so monthValue is passed as a Calendar month.
        currentDateAndTime.set(
                DateHolder.current().year,
                DateHolder.current().monthValue,
                DateHolder.current().day,
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE),
                Calendar.getInstance().get(Calendar.SECOND)
        );
        long currentTimeMillis = currentDateAndTime.getTimeInMillis();
        //DB에 저장된 알람들을 검색하여 목록을 설정해준다.
        ArrayList<Alarm> alarmList = NoteDatabase.getInstance(getApplicationContext()).getAlarms();
        // An alarm whose time has already passed is handed to AlarmTask. An alarm that is still
        // ahead, or due at this exact millisecond, is scheduled with AlarmManager.
        for(Alarm alarm : alarmList){
            //시간대로 잘라 각 정보를 파악함
            String[] dateAndTime = alarm.alarm.split(" ");
            String[] dateList = dateAndTime[0].split("\\.");
            String[] timeList = dateAndTime[1].split( ":" );
            //알람이 설정될 시간을 구함
            Calendar calendar = Calendar.getInstance();
            // The stored month is 1-based, hence the minus 1. Seconds are zeroed, so "….14:30"
            // fires at 14:30:00.
            calendar.set(Integer.valueOf(dateList[0]), Integer.valueOf(dateList[1]) - 1, Integer.valueOf(dateList[2]), Integer.valueOf(timeList[0]), Integer.valueOf(timeList[1]), 0);
            long alarmTimeMillis = calendar.getTimeInMillis();
            //만약 현재 시간이 알람이 울려야하는 시간보다 이후라면
            if(currentTimeMillis > alarmTimeMillis){
                //지난 알람 처리
                startAlarmTask(alarm.noteId);
            }
            //현재 시간이 이전이거나 같다면
            else{
                //알람 설정
                scheduleAlarm(alarm.noteId, alarm.alarm);
            }
        }
        //알림 취소 리시버를 코드로 등록함
        IntentFilter childFilter = new IntentFilter();
        childFilter.addAction("alarm_cancel");
        // From Oreo on, registration goes through ContextCompat, not exported. Older versions use
        // plain registerReceiver.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ContextCompat.registerReceiver(this, cancelReceiver, childFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(cancelReceiver, childFilter);
        }
    }

    //서비스 종료
    @Override
    public final void onDestroy() {
        super.onDestroy();
        //알람 매니저 해제
        alarmManager = null;
        //Receiver 해제
        unregisterReceiver(cancelReceiver);
    }

    //서비스가 startService에 의해 호출되었을 때
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null){
            return flags;
        }
        //만약 재시작 플래그일 경우 알람을 모두 제등록하고 알림을 띄움
        if(intent.getBooleanExtra("restart", false)){
            // Passing a null time works only because each listed alarm already has a database row.
            // scheduleAlarm then takes the stored time instead of the argument.
            ArrayList<Alarm> alarmList = NoteDatabase.getInstance(getApplicationContext()).getAlarms();
            if(alarmList.size() > 0){
                for(Alarm alarm : alarmList){
                    scheduleAlarm(alarm.noteId, null);
                }
                Alarm toAlarm = null;
                if(NoteDatabase.getInstance(this).getAlarms().size() != 0){
                    toAlarm = NoteDatabase.getInstance(this).getAlarms().get(0);
                }
                if(toAlarm != null){
                    //서비스가 동작중이라는 알림 표시
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "channel");
                    PendingIntent cancelIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent().setAction("alarm_cancel"), PendingIntent.FLAG_IMMUTABLE);
                    builder.setSmallIcon(R.drawable.ic_stat_name);
                    builder.setContentTitle(getString(R.string.service_enabled));
                    builder.setContentText("[" + toAlarm.alarm + "]");
                    String cancelText = getString(R.string.service_cancle);
                    builder.addAction(0, cancelText, cancelIntent);
                    notification = builder.build();
                    // The notification id is this service's hashCode. cancelAlarmNotification
                    // cancels with the same id, so both calls must run on the same instance.
                    notificationManager.notify(hashCode(), notification);
                }
            }
        }
        //앱 내부에서 알람이 울릴 시간이 되었을때 보내주는 플래그를 받을 경우
        //DB에서 해당 알람 삭제 앱 내부에서 알람이 울려서 알람 알림이 뜰 때는 일회용이기 때문에 창 띄우고 DB에서 알람 삭제까기
        int noteId = intent.getIntExtra("id", 0);
        if(noteId != 0 && NoteDatabase.getInstance(getApplicationContext()).getAlarm(noteId) != null){
            NoteDatabase.getInstance(this).deleteAlarm(noteId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //바인더가 해제될 때 서비스 처리
    @Override
    public final boolean onUnbind(Intent intent) {
        //남은 알람이 없는 경우
        if(NoteDatabase.getInstance(getApplicationContext()).getAlarms().size() <= 0){
            //비밀번호 표시중인 작업이 없다면, 서비스가 동작중이라는 메세지 취소
            cancelAlarmNotification();
        }
        //기본적으로 false를 반환하고, true를 반환하면 onRebind() 메소드가 실행되며, onBind()가 실행되지 않는다.
        return false;
    }

    //알람을 설정하는 함수
    public final void scheduleAlarm(int noteid, String time){
        // Note id 0 is treated as no note, matching the default in onStartCommand.
        if(noteid == 0){
            return;
        }
        //PedingIntent 등록. 리시버와 연결함
        Intent alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
        // The note id is put in the MIME type, which takes part in PendingIntent matching. Each
        // note therefore gets its own PendingIntent even though the request code is always 0.
        alarmIntent.setType(String.valueOf(noteid));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        Alarm alarm = NoteDatabase.getInstance(getApplicationContext()).getAlarm(noteid);
        if(alarm == null){
            //알람 정보를 DB에 저장함(있으면 수정, 없으면 추가)
            NoteDatabase noteDatabase = NoteDatabase.getInstance(getApplicationContext());
            Alarm savedAlarm = noteDatabase.getAlarm(noteid);
            SQLiteDatabase database = (SQLiteDatabase) noteDatabase.store;
            if(savedAlarm != null){
                ContentValues values = new ContentValues();
                values.put("alarm", time);
                database.update("alarm", values, "note_id=?", new String[]{"" + noteid});
            }else{
                ContentValues values = new ContentValues();
                values.put("note_id", Integer.valueOf(noteid));
                values.put("alarm", time);
                database.insert("alarm", null, values);
            }
        }else{
            // When a row already exists, its stored time wins over the time argument, which may be
            // null.
            time = alarm.alarm;
        }
        //시간대로 잘라 각 정보를 파악함
        String[] dateAndTime = time.split(" ");
        String[] dateList = dateAndTime[0].split("\\.");
        String[] timeList =  dateAndTime[1].split( ":" );
        Calendar alarmCalendar = Calendar.getInstance();
        //현재시간을 기준으로 알람을 설정함 초와 밀리세컨드는 0으로 설정함.
        alarmCalendar.set(
                DateHolder.current().year,
                DateHolder.current().monthValue,
                DateHolder.current().day,
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE),
                Calendar.getInstance().get(Calendar.SECOND)
        );
        alarmCalendar.getTimeInMillis();
        // This overrides the current-time values set just before. Only the stored date, hour and
        // minute decide when the alarm fires.
        alarmCalendar.set(Integer.valueOf(dateList[0]), Integer.valueOf(dateList[1]) - 1, Integer.valueOf(dateList[2]), Integer.valueOf(timeList[0]), Integer.valueOf(timeList[1]), 0);
        // Milliseconds are cleared, so the alarm fires on the exact minute boundary.
        alarmCalendar.set(Calendar.MILLISECOND, 0);
        //알람 설정
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmCalendar.getTimeInMillis(), pendingIntent);
        alarmCalendar.getTimeInMillis();
    }

    //알림과 알람을 취소하는 함수
    public final void cancelAlarmNotification(){
        //서비스 동작 알림 취소
        notificationManager.cancel(hashCode());
        //이미 설정돼 있는 알람 삭제
        Intent alarmIntent = new Intent(getApplicationContext(), AlarmReceiver.class);
        // Type "-1" matches only a PendingIntent whose type is "-1". AlarmReceiver also ignores -1
        // if that intent fires.
        alarmIntent.setType("-1");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
    }

    public final void startAlarmTask(int id){
        new AlarmTask(this, id).execute();
    }
}
