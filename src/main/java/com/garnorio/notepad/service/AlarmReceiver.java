package com.garnorio.notepad.service;

import app.notepad.NoteDatabase;

import model.Note;
import model.PhoneInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.garnorio.notepad.R;

import java.util.ArrayList;

import notifier.ListBinding;

/**
 * 알람 메세지를 받는 리시버
 */
public class AlarmReceiver extends BroadcastReceiver {

    public ListBinding notifier;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        notifier = ListBinding.getInstance(context);
        //전화가 왔을 때
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The same receiver takes phone-state broadcasts and alarm broadcasts. Only a ringing
        // state is handled as a call; any other intent falls through to the alarm branch below.
        if(TelephonyManager.EXTRA_STATE_RINGING.equals(state)){
            //안드로이드 9 이상에서는 처리하지 않음
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android 9 on, incoming calls are not handled here, so no note lookup
                // happens for them.
                return;
            }
            //설정에서 자동으로 전화번호 감지하도록 설정하지 않았을 경우
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // The auto-detect preference defaults to true, so detection stays on until the user
            // turns it off.
            if(!sp.getBoolean(context.getString(R.string.pref_key_auto_detect_phone), true)){
                return;
            }
            //전화 걸려 온 번호
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // The incoming number can be missing from the broadcast. Without it there is nothing
            // to search for.
            if(phoneNumber == null){
                return;
            }
            //찾을 전화번호 형식 생성
            String formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber);
            //해당 전화번호로 설정된 노트들을 찾음
            ArrayList<PhoneInfo> passwordInfoList1 = NoteDatabase.getInstance(context).getPhonesByNumber(phoneNumber);
            // Notes are looked up twice, once by the raw number and once by its formatted form, so
            // a note stored in either form is found; a number already in its formatted form is
            // looked up once.
            for(PhoneInfo passwordInfo : passwordInfoList1){
                int noteId = passwordInfo.noteId;
                ArrayList passwordList = NoteDatabase.getInstance(context).getMemos(noteId, null);
                ArrayList<Note> noteList = NoteDatabase.getInstance(context).getNotes("id = " + noteId, null);
                notifier.showNotification(noteList.get(0).title, passwordList);
            }
            ArrayList<PhoneInfo> passwordInfoList2 = phoneNumber.equals(formattedPhoneNumber) ? new ArrayList<>() : NoteDatabase.getInstance(context).getPhonesByNumber(formattedPhoneNumber);
            for(PhoneInfo passwordInfo : passwordInfoList2){
                int noteId = passwordInfo.noteId;
                ArrayList passwordList = NoteDatabase.getInstance(context).getMemos(noteId, null);
                ArrayList<Note> noteList = NoteDatabase.getInstance(context).getNotes("id = " + noteId, null);
                notifier.showNotification(noteList.get(0).title, passwordList);
            }
            return;
        }
        //알람일 때
        if(intent.getType() == null){
            // After a restart the service schedules the stored alarms again
            if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
                context.startService(new Intent(context, AlarmService.class).putExtra("restart", true));
            }
            return;
        }
        // The MIME type carries the note id as a decimal string, set by scheduleAlarm. A
        // non-numeric type makes Integer.valueOf throw.
        int noteId = Integer.valueOf(intent.getType());
        // An id of -1 comes from the intent that cancelAlarmNotification builds, so it never shows
        // a notification.
        if(noteId == -1){
            return;
        }
        // The alarm has fired: the service deletes it
        context.startService(new Intent(context, AlarmService.class).putExtra("id", noteId));
        //노트와 비밀번호가 모두 있을 때 알림을 출력해줌
        ArrayList<Note> noteList = NoteDatabase.getInstance(context).getNotes("id = " + noteId, null);
        ArrayList passwordList = NoteDatabase.getInstance(context).getMemos(noteId, null);
        // A notification is shown only when the note exists and has at least one password.
        if(noteList.size() == 0 || passwordList.size() == 0){
            return;
        }
        // A title that is blank after trimming is shown as the empty-title text in parentheses.
        notifier.showNotification(!noteList.get(0).title.trim().equals("") ? noteList.get(0).title : "(" + context.getString(R.string.text_title_empty) + ")", passwordList);
    }

}
