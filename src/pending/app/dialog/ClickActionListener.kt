// Held out of the build until their screens come in (
// NoteEditFragment, MemoDetailFragment, DayMemoFragment, ActionsFragment): kinds 5, 6, 7 and 8 of
// app/dialog/ClickActionListener.kt onClick(view), when (kind). Kind 3 (TodoListActivity) stays in the build, kind 4
// (TodoFragment) came back with the list pages, kind 0 with EditTodoListActivity, kind 2 with PasswordActivity, kind 9
// (ItemFragment, handleNoteAction) with the row's menu sheet, kind 1 with PDFActivity. The imports ClickActionListener.kt had for them:
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Environment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callback.ListenerFactory
import app.memo.ui.DayMemoFragment
import app.memo.ui.MemoDetailFragment
import app.memo.ui.NoteEditFragment
import app.memo.ui.PlayToggleListener
import app.memo.ui.PlayerDismissListener
import app.memo.ui.DeleteConfirmListener
import app.ui.ActionsFragment
import app.ui.ItemFragment
import com.garnorio.notepad.activity.BrushActivity
import com.garnorio.notepad.activity.MainActivity
import com.garnorio.notepad.activity.NoteActivity
import com.garnorio.notepad.service.AlarmService
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import app.util.NoteShareUtil
import app.ui.AlertDialogBuilder
import app.ui.AlertDialogParams
import app.ui.ExportTask
import app.notepad.NoteDatabase
import app.ui.PermissionCompat
import model.NoteDetail
import model.Memo
import model.Note
            5 -> {

                val fragment = target as NoteEditFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val builder = r1.a_2(fragmentManager)
                            builder.h(it)

                            builder.d(false)
                        }
                    }

                    R.id.add_alarm -> {

                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        // The stored alarm is removed first, then the service task is restarted
                        // for the same id so it stops using the deleted entry. The host must be
                        // MainActivity with a connected service, or this throws.
                        db.deleteAlarm(NoteEditFragment.memoId)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.serviceConnection.alarmService as AlarmService).startAlarmTask(
                            NoteEditFragment.memoId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()

                    }

                    R.id.share_memo -> {

                        val context = fragment.requireContext()

                        val intent = Intent(context, BrushActivity::class.java)

                        intent.putExtra("id", NoteEditFragment.memoId)

                        fragment.startActivity(intent)

                    }

                    R.id.favorite_memo -> {

                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        // With id 0 the star is toggled only on screen and in the fragment field.
                        // The database is written only once an id exists.
                        if (NoteEditFragment.memoId == 0) {

                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                        } else {
                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                            val db = NoteDatabase.getInstance(fragment.requireContext())

                            db.updateFavorite(NoteEditFragment.memoId, fragment.starred)
                        }

                        fragment.mBtnFavorite.setImageDrawable(drawable)

                    }

                }

            }

            6 -> {

                val fragment = target as MemoDetailFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val builder = r1.a_2(fragmentManager)
                            builder.h(it)

                            builder.d(false)
                        }
                    }

                    R.id.add_alarm -> {

                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        db.deleteAlarm(MemoDetailFragment.memoId)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.serviceConnection.alarmService as AlarmService).startAlarmTask(
                            MemoDetailFragment.memoId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()

                    }

                    R.id.share_memo -> {

                        val context = fragment.requireContext()

                        val intent = Intent(context, NoteActivity::class.java)

                        intent.putExtra("id", MemoDetailFragment.memoId)

                        fragment.startActivity(intent)

                    }

                    R.id.favorite_memo -> {

                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        if (MemoDetailFragment.memoId == 0) {

                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                        } else {
                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                            val db = NoteDatabase.getInstance(fragment.requireContext())

                            db.updateFavorite(MemoDetailFragment.memoId, fragment.starred)
                        }

                        fragment.mBtnFavorite.setImageDrawable(drawable)

                    }

                    R.id.dial_button -> {

                        // Without a phone number the click does nothing.
                        val log = fragment.phoneText ?: return

                        val phoneUri = Uri.parse("tel:${log}")

                        fragment.startActivity(
                            Intent(Intent.ACTION_DIAL, phoneUri)
                        )

                    }

                    R.id.play_button -> {

                        // Without storage permission the click only asks for it, using request
                        // code 1002. Playback starts on a later click once the permission is
                        // granted.
                        if (PermissionCompat.check(fragment.requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionCompat.request(
                                fragment.requireActivity(),
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1002
                            )
                        } else {

                            // No recording path means nothing to play and no dialog.
                            if (fragment.recordPath == null) return

                            val audioPath = fragment.recordPath!!

                            val audioFile = File(audioPath!!)

                            // A one-element array lets the seek listener, ticker, toggle and
                            // dismiss listener all share the same player slot.
                            val mediaPlayers = arrayOf(MediaPlayer())

                            try {

                                mediaPlayers[0].setDataSource(audioFile.path)
                                mediaPlayers[0].prepare()
                                mediaPlayers[0].start()

                            } catch (e: IOException) {
                                // A failed load is only logged. The dialog is still built, using
                                // whatever duration the unprepared player reports.
                                e.printStackTrace()
                            }

                            val inflator = LayoutInflater.from(fragment.requireContext())

                            // xml 리소스를 뷰로 변경한다.
                            val recordLayout = inflator.inflate(R.layout.layout_record_player, null)
                            // 현재 재생해야 되는 시간을 표시할 텍스트뷰
                            val currentTimeTextView =
                                recordLayout.findViewById<TextView>(R.id.textView_currenttime)
                            // 전체 재생 시간을 표시할 텍스트뷰
                            val totalTimeTextView =
                                recordLayout.findViewById<TextView>(R.id.textView_totaltime)
                            // 프로그래스바 이동하는 SeekBar 객체 얻어오기
                            val seekBar = recordLayout.findViewById<SeekBar>(R.id.seekbar_play)
                            // 리스너를 설정한다.
                            seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(1, mediaPlayers))
                            // seekbar의 가장 오른쪽 위치를 설정한다.
                            seekBar.max = mediaPlayers[0].duration
                            // 전체 재생 시간을 텍스트뷰에 설정한다.
                            totalTimeTextView.text = NoteShareUtil.formatDuration(seekBar.max)

                            val playTogglebutton = recordLayout.findViewById<ImageButton>(R.id.imageButton_play)
                            val ticker = PlaybackTicker(mediaPlayers, currentTimeTextView, seekBar, playTogglebutton)
                            // Playback normally starts before this check, so the pause icon is
                            // shown and the ticker posted with no delay. It shows the play icon
                            // only if start did not take effect.
                            if (mediaPlayers[0].isPlaying) {
                                // 버튼 이미지 설정
                                playTogglebutton.setImageResource(R.drawable.ic_pause_circle_filled_white_48dp)
                                // 재생 시간 증가시키기
                                currentTimeTextView.postDelayed(ticker, 0)
                            } else {
                                // 버튼 이미지 설정
                                playTogglebutton.setImageResource(R.drawable.ic_play_circle_filled_white_48dp)
                            }
                            // 버튼의 리스너 변경
                            playTogglebutton.setOnClickListener(
                                PlayToggleListener(mediaPlayers, currentTimeTextView, ticker, playTogglebutton)
                            )


                            val inputDialog = AlertDialogBuilder(fragment.requireContext())
                            val dialogParams = inputDialog.params as AlertDialogParams

                            dialogParams.title = audioFile.name
                            dialogParams.view = recordLayout

                            inputDialog.setPositiveButton(
                                fragment.getString(R.string.confirm),
                                DialogClickListener(6)
                            )
                            // The dismiss listener receives the player and ticker so closing the
                            // dialog in any way can stop both.
                            dialogParams.dismissListener = PlayerDismissListener(mediaPlayers, currentTimeTextView, ticker)

                            inputDialog.setNegativeButton(fragment.getString(R.string.cancel),DeleteConfirmListener(0,fragment))

                            inputDialog.show()

                        }

                    }

                }

            }

            7 -> {

                val fragment = target as DayMemoFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val builder = r1.a_2(fragmentManager)
                            builder.h(it)

                            builder.d(false)
                        }
                    }

                    R.id.add_alarm -> {

                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        db.deleteAlarm(DayMemoFragment.selectedDate)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.serviceConnection.alarmService as AlarmService).startAlarmTask(
                            DayMemoFragment.selectedDate)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()

                    }

                    R.id.share_memo -> {

                        val context = fragment.requireContext()

                        val intent = Intent(context, EditTodoListActivity::class.java)

                        intent.putExtra("id", DayMemoFragment.selectedDate)

                        fragment.startActivity(intent)

                    }

                    R.id.favorite_memo -> {

                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        if (DayMemoFragment.selectedDate == 0) {

                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                        } else {
                            if (fragment.starred == 1) {
                                fragment.starred = 0
                                drawable.setTint(fragment.resources.getColor(android.R.color.darker_gray))
                            } else {
                                fragment.starred = 1
                                drawable.setTint(fragment.resources.getColor(android.R.color.holo_orange_dark))
                            }

                            val db = NoteDatabase.getInstance(fragment.requireContext())

                            db.updateFavorite(DayMemoFragment.selectedDate, fragment.starred)
                        }

                        fragment.mBtnFavorite.setImageDrawable(drawable)

                    }

                }

            }

            8 -> {

                val fragment = target as ActionsFragment

                val context = fragment.hostContext

                val date = fragment.title

                when (view.id) {
                    R.id.write_note -> {

                        val intent = Intent(context, NoteActivity::class.java)

                        intent.putExtra("date", date)

                        fragment.startActivity(intent)

                        fragment.dismiss()
                    }

                    R.id.write_memo -> {

                        val intent = Intent(context, EditTodoListActivity::class.java)

                        intent.putExtra("date", date)

                        fragment.startActivity(intent)

                        fragment.dismiss()
                    }

                    R.id.camera_note -> {

                        val s = fragment.activity

                        val intent = Intent(s, NoteActivity::class.java)
                            .putExtra("camera", true)
                            .putExtra("date", date)

                        fragment.startActivity(intent)

                        fragment.dismiss()

                    }

                    R.id.write_brush -> {

                        val s = fragment.activity

                        val intent = Intent(s, BrushActivity::class.java).putExtra("date",date)

                        fragment.startActivity(intent)

                        fragment.dismiss()
                    }

                }

            }
