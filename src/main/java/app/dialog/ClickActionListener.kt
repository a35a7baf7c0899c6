/*
 * Routes clicks from many screens through one listener: the integer kind picks the screen type the
 * target is cast to, and the clicked view's id picks the action within that screen. A click reads
 * state from the target, such as its binding views, its input buffer, its starred flag or a
 * class-level selectedNoteId. It then writes preferences, NoteDatabase rows, the clipboard or a
 * text file, or it starts another activity. PasswordActivity.inputBuffer keeps its contents
 * between clicks, so digit, delete and check presses act on one buffer in turn. The export path
 * also leaves its text in NoteShareUtil.text after the click returns.
 */
package app.dialog

import android.Manifest
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.Toast
import android.widget.EditText
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import app.effects.ListenerFactory
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import alert.AlertDialogBuilder
import alert.AlertDialogParams
import app.memo.ui.DayMemoFragment
import app.memo.ui.DialogButtonListener
import app.memo.ui.MemoDetailFragment
import app.memo.ui.NoteEditFragment
import app.notepad.NoteDatabase
import app.notes.FavoritesFragment
import model.Memo
import app.task.DeleteNoteDialog
import app.ui.ItemFragment
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.PasswordActivity
import com.garnorio.notepad.activity.BrushActivity
import com.garnorio.notepad.activity.PDFActivity
import com.garnorio.notepad.activity.EditTodoListActivity
import app.ui.ActionsFragment
import com.garnorio.notepad.activity.NoteActivity
import com.garnorio.notepad.activity.TodoListActivity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import model.Note
import model.NoteDetail
import com.garnorio.notepad.activity.MainActivity
import com.garnorio.notepad.service.AlarmService
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import util.NoteShareUtil

/**
 * One listener type serves every screen; which fields and methods a click touches depends only on
 * kind and on the clicked view's id.
 */
class ClickActionListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * View ids that a branch does not list fall through the inner when and are ignored.
     */
    override fun onClick(view: View) {

        when (kind) {
            1 -> {

                val activity = target as PDFActivity

                // Opens the system document picker limited to openable PDF files; the pick comes
                // back to the activity with request code 1000.
                val pick = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "application/pdf"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }

                activity.startActivityForResult(pick, 1000)

            }

            2 -> {

                val activity = target as PasswordActivity

                // The buffer is edited in place, so each digit or delete stays in the activity
                // between clicks, and the display is refreshed from it after each change.
                val text = activity.inputBuffer

                val button = view.id

                when (button) {

                    // Each digit button below follows the same pattern, with only the appended
                    // digit differing.
                    R.id.btn_num0 -> {
                        // Taken together, the two tests admit a digit only while the buffer holds
                        // fewer than four characters; at length 3, pressing a digit makes length
                        // 4, and further digits are ignored until a delete.
                        if (text.length <= 4 && text.length != 4) {
                            val t1 = text.append("0")
                            activity.binding.display.setText(t1)
                        }
                    }

                    R.id.btn_num1 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t2 = text.append("1")
                            activity.binding.display.setText(t2)
                        }
                    }

                    R.id.btn_num2 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t3 = text.append("2")
                            activity.binding.display.setText(t3)
                        }
                    }

                    R.id.btn_num3 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t4 = text.append("3")
                            activity.binding.display.setText(t4)
                        }
                    }

                    R.id.btn_num4 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t5 = text.append("4")
                            activity.binding.display.setText(t5)
                        }
                    }

                    R.id.btn_num5 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t6 = text.append("5")
                            activity.binding.display.setText(t6)
                        }
                    }

                    R.id.btn_num6 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t7 = text.append("6")
                            activity.binding.display.setText(t7)
                        }
                    }

                    R.id.btn_num7 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t8 = text.append("7")
                            activity.binding.display.setText(t8)
                        }
                    }

                    R.id.btn_num8 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t9 = text.append("8")
                            activity.binding.display.setText(t9)
                        }
                    }

                    R.id.btn_num9 -> {
                        if (text.length <= 4 && text.length != 4) {
                            val t10 = text.append("9")
                            activity.binding.display.setText(t10)
                        }
                    }

                    R.id.check -> {

                        // The stored password is read under the key named by the current_password
                        // string resource and is null when none has been saved.
                        val a = activity.applicationContext
                        // 파일 불러오기
                        val pf = PreferenceManager.getDefaultSharedPreferences(a)

                        val storedPassword = pf.getString(activity.getString(R.string.current_password), null)

                        var enteredPassword = text.toString()

                        // Only a full four-character entry is acted on; pressing check with fewer
                        // digits does nothing and shows no message.
                        if (enteredPassword.length == 4) {

                            // A null mode means verification; with no stored password the
                            // comparison never matches, so every entry is rejected.
                            if (activity.mode == null){
                                if (storedPassword == enteredPassword) {
                                    activity.onPasswordMatched()
                                } else {
                                    // Removes exactly the four digits so the next attempt starts
                                    // from an empty display.
                                    text.delete(0, 4)
                                    activity.binding.display.setText(text)

                                    Toast.makeText(activity.applicationContext,
                                        "비밀번호를 틀렸습니다.",
                                        Toast.LENGTH_SHORT).show()
                                }

                            } else {

                                // 비밀번호 설정 액션일 시
                                if (activity.mode == activity.getString(R.string.setting_password)) {

                                    var s = activity.applicationContext
                                    // 파일 불러오기
                                    var pf2 = PreferenceManager.getDefaultSharedPreferences(s)

                                    // apply writes asynchronously, and finish follows at once; the
                                    // new value replaces any earlier password under the same key.
                                    pf2.edit().putString(activity.getString(R.string.current_password), enteredPassword).apply()
                                    activity.finish()

                                } else if(activity.mode == activity.getString(R.string.setting_modify)){

                                    var s2 = activity.applicationContext
                                    // 파일 불러오기
                                    var pf3 = PreferenceManager.getDefaultSharedPreferences(s2)

                                    // Modify mode stores the entry exactly as setting mode does,
                                    // with no check of the old password on this path; a mode that
                                    // matches neither string leaves the screen open and saves
                                    // nothing.
                                    pf3.edit().putString(activity.getString(R.string.current_password), enteredPassword).apply()
                                    activity.finish()

                                }

                            }
                        }

                    }

                    R.id.btn_remove -> {

                        // The loop trims characters <= ' ' from both ends by index: it first
                        // advances startIdx past leading blanks, then, once a non-blank is found,
                        // walks endIdx back past trailing blanks.
                        val currentText = text.toString()
                        var startIdx = 0
                        var endIdx = currentText.length - 1
                        var found = false

                        while (startIdx <= endIdx) {
                            val c = if (!found) currentText[startIdx] else currentText[endIdx]
                            val isBlank = c <= ' '

                            if (!found) {
                                if (!isBlank) {
                                    found = true
                                } else {
                                    startIdx++
                                }
                            } else {
                                if (!isBlank) {
                                    break
                                } else {
                                    endIdx--
                                }
                            }
                        }

                        // For an empty or all-blank buffer startIdx ends past endIdx, so the
                        // trimmed string is empty.
                        val trimmed = currentText.subSequence(startIdx, endIdx + 1).toString()
                        // True when the trimmed text holds two or more characters.
                        val lastChar = trimmed.length >= 2

                        if (lastChar) {

                            // Repeats the same trim on the unchanged buffer, so this trimmed value
                            // equals the one above.
                            val currentText = text.toString()
                            var startIdx = 0
                            var endIdx = currentText.length - 1
                            var found = false

                            while (startIdx <= endIdx) {
                                val c = if (!found) currentText[startIdx] else currentText[endIdx]
                                val isBlank = c <= ' '

                                if (!found) {
                                    if (!isBlank) {
                                        found = true
                                    } else {
                                        startIdx++
                                    }
                                } else {
                                    if (!isBlank) {
                                        break
                                    } else {
                                        endIdx--
                                    }
                                }
                            }

                            val trimmed = currentText.subSequence(startIdx, endIdx + 1).toString()
                            // Deletes the character at index trimmed.length - 1; for a buffer of
                            // 123 that is index 2, leaving 12, and with no blanks in the buffer it
                            // is always the last character.
                            text.deleteCharAt(trimmed.length - 1)
                            val t11 = text
                            activity.binding.display.setText(t11)
                        } else if (currentText.length == 1) {
                            text.delete(0, text.length)
                            val updatedText = text
                            activity.binding.display.setText(updatedText)
                        }

                    }

                }

            }

            0 -> {

                val activity = target as EditTodoListActivity

                when (view.id) {
                    R.id.save_todo -> {

                        val raw = (activity.binding.input as EditText).text.toString()

                        val text = raw.trim { it <= ' ' }

                        // A blank entry adds nothing; the check uses the trimmed text, but the
                        // memo below stores the untrimmed text read again from the field.
                        if (text.isEmpty()) return

                        // The two cases build the memo the same way except for the second
                        // constructor argument, which is 0 for a noteId of 0 and the activity's
                        // noteId otherwise.
                        val memo = if (activity.noteId == 0) {
                            val line = (activity.binding.input as EditText).text
                            Memo(0, 0, 0, "${line}")
                        } else {

                            val content = (activity.binding.input as EditText).text.toString()
                            Memo(0, activity.noteId, 0, "${content}")
                        }

                        // The memo goes only into the adapter's list here, with no database call
                        // in this branch; memoAdapter must already be set or !! throws.
                        activity.memoAdapter!!.items.add(memo)
                        activity.memoAdapter!!.notifyDataSetChanged()

                        (activity.binding.input as EditText).setText("")

                    }

                    R.id.btnAlarm -> {
                        // Clearing alarmTime, retitling the menu item with note_alarm_on and
                        // hiding the alarm button together undo a set alarm on screen; menu must
                        // already be created or !! throws.
                        activity.alarmTime = null

                        val item = activity.menu!!.findItem(R.id.menu_note_alarm)

                        item.title = activity.getString(R.string.note_alarm_on)

                        (activity.binding.alarmButton as Button).visibility = View.GONE
                    }

                    R.id.btnPhone -> {

                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call, so it needs no call permission.
                        val phoneUri = Uri.parse("tel:${activity.phoneNumber}")

                        activity.startActivity(
                            Intent(Intent.ACTION_DIAL, phoneUri)
                        )

                    }

                    R.id.btnDate -> {

                        // The button shows the date as "year.month.day"
                        val parts = (activity.binding.dateButton as Button).text.toString()
                            .trim { it <= ' ' }
                            .split("\\.".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        // The first three parts become year, month and day; a part that is not an
                        // integer throws NumberFormatException, and fewer than three parts make
                        // nums[2] throw.
                        val nums = parts.take(3).map { it.toInt() }

                        DatePickerDialog(
                            activity,
                            EditorDatePickerListener(activity, 0),
                            nums[0],
                            nums[1] - 1,
                            nums[2]
                        ).show()

                    }

                }

            }

            3 -> {

                val activity = target as TodoListActivity

                when (view.id) {

                    R.id.btnPhone -> {

                        val phoneUri = Uri.parse("tel:${activity.phoneNumber}")

                        activity.startActivity(
                            Intent(Intent.ACTION_DIAL, phoneUri)
                        )

                    }

                    R.id.btnAlarm -> {

                        activity.alarmTime = null

                        val item = activity.menu!!.findItem(R.id.menu_note_alarm)
                        item.title = activity.getString(R.string.note_alarm_on)
                        (activity.binding.alarmButton as Button).visibility = View.GONE
                    }

                    R.id.btnDate -> {

                        // The button shows the date as "year.month.day"
                        val parts = (activity.binding.dateButton as Button).text.toString()
                            .trim { it <= ' ' }
                            .split("\\.".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        val nums = parts.take(3).map { it.toInt() }

                        (DatePickerDialog(
                            activity,
                            EditorDatePickerListener(activity, 2),
                            nums[0],
                            nums[1] - 1,
                            nums[2]
                        )).show()

                    }

                }

            }


            4 -> {

                // Jumps the favorites list straight back to its first item, with no animation.
                val fragment = target as FavoritesFragment

                val b = fragment.binding
                (b.recyclerView as RecyclerView).scrollToPosition(0)

            }

            // Kind 9 goes to handleNoteAction, which casts the target to ItemFragment itself.
            9 -> handleNoteAction(view)
            8 -> {

                // Each button here starts an editor screen with the fragment's title under the
                // date extra, and then dismisses the fragment.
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

                    R.id.camera_note -> {

                        // The camera entry also sets a boolean camera extra to true and builds the
                        // intent from the host activity rather than hostContext.
                        val s = fragment.activity

                        val intent = Intent(s, NoteActivity::class.java)
                            .putExtra("camera", true)
                            .putExtra("date", date)

                        fragment.startActivity(intent)

                        fragment.dismiss()

                    }

                    R.id.write_memo -> {

                        val intent = Intent(context, EditTodoListActivity::class.java)

                        intent.putExtra("date", date)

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

            5 -> {

                // Kinds 5, 6 and 7 share the memo, alarm, share and favorite actions; they differ
                // in the fragment class, the reload call and the activity opened by share.
                val fragment = target as NoteEditFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        // Removes the fragment tagged memo if one exists and does nothing
                        // otherwise; commit schedules the removal instead of running it at once.
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(it)

                            transaction.commit()
                        }
                    }

                    R.id.add_alarm -> {

                        // The stored alarm is deleted before AlarmService runs its task for the
                        // same id; the host must be a MainActivity whose database.holder is an
                        // AlarmService, or the casts and !! throw.
                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        // selectedNoteId is read from the class, not the instance, so it holds one
                        // value shared by all NoteEditFragment instances.
                        db.deleteAlarm(NoteEditFragment.selectedNoteId)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            NoteEditFragment.selectedNoteId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadDrawing()

                    }

                    R.id.share_memo -> {
                        val context = fragment.requireContext()

                        // Opens BrushActivity with the selected note's id under the id extra;
                        // kinds 6 and 7 do the same with NoteActivity and EditTodoListActivity.
                        val intent = Intent(context, BrushActivity::class.java)

                        intent.putExtra("id", NoteEditFragment.selectedNoteId)

                        fragment.startActivity(intent)
                    }

                    R.id.favorite_memo -> {

                        // Toggles starred between 1 and 0, tinting the star gray for 0 and dark
                        // orange for 1; any value other than 1 becomes 1. Only a saved note, with
                        // a selectedNoteId other than 0, has the new value written by
                        // updateFavorite, so for a new note the state stays in the fragment.
                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        if (NoteEditFragment.selectedNoteId == 0) {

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

                            db.updateFavorite(NoteEditFragment.selectedNoteId, fragment.starred)
                        }

                        // The tinted drawable is set on the button so the icon matches the new
                        // starred value.
                        fragment.favoriteButton.setImageDrawable(drawable)

                    }

                }

            }

            6 -> {

                // Kind 6 adds dialing and recording playback to the shared memo actions and
                // reloads through loadMemo.
                val fragment = target as MemoDetailFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(it)

                            transaction.commit()
                        }
                    }

                    R.id.add_alarm -> {

                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        db.deleteAlarm(MemoDetailFragment.selectedNoteId)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            MemoDetailFragment.selectedNoteId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadMemo()

                    }

                    R.id.share_memo -> {

                        val context = fragment.requireContext()

                        val intent = Intent(context, NoteActivity::class.java)

                        intent.putExtra("id", MemoDetailFragment.selectedNoteId)

                        fragment.startActivity(intent)

                    }

                    R.id.favorite_memo -> {

                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        if (MemoDetailFragment.selectedNoteId == 0) {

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

                            db.updateFavorite(MemoDetailFragment.selectedNoteId, fragment.starred)
                        }

                        fragment.favoriteButton.setImageDrawable(drawable)

                    }

                    R.id.dial_button -> {

                        // A null phoneText ends the click without opening the dialer.
                        val log = fragment.phoneText ?: return

                        val phoneUri = Uri.parse("tel:${log}")

                        fragment.startActivity(
                            Intent(Intent.ACTION_DIAL, phoneUri)
                        )

                    }

                    R.id.play_button -> {

                        // Without storage permission, the click only requests it with request code
                        // 1002 and plays nothing; a later tap after the grant takes the playback
                        // path.
                        if (ContextCompat.checkSelfPermission(fragment.requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1002
                            )
                        } else {

                            // A fragment with no recordPath has nothing to play, so the click ends
                            // here.
                            if (fragment.recordPath == null) return

                            val audioPath = fragment.recordPath!!

                            val audioFile = File(audioPath!!)

                            // The player sits in a one-element array, and SeekListener receives
                            // that same array, so both refer to the same slot.
                            val mediaPlayers = arrayOf(MediaPlayer())

                            try {

                                // prepare runs synchronously and start begins playback before the
                                // dialog exists, so the duration read below is already valid.
                                mediaPlayers[0].setDataSource(audioFile.path)
                                mediaPlayers[0].prepare()
                                mediaPlayers[0].start()

                            } catch (e: IOException) {
                                // A recording that can't be loaded gets no player dialog.
                                mediaPlayers[0].release()
                                Toast.makeText(fragment.requireContext(), "error : ${e.message}", Toast.LENGTH_SHORT).show()
                                return
                            }

                            // The seek bar's range below is the player's duration in milliseconds,
                            // as MediaPlayer reports it, and the total-time label is formatted
                            // from that same value.
                            val inflator = LayoutInflater.from(fragment.requireContext())

                            // xml 리소스를 뷰로 변경한다.
                            val recordLayout = inflator.inflate(R.layout.layout_record_player, null)
                            // 현재 재생해야 되는 시간을 표시할 텍스트뷰
                            val currentTimeTextView =
                                recordLayout.findViewById<TextView>(R.id.player_time)!!
                            // 전체 재생 시간을 표시할 텍스트뷰
                            val totalTimeTextView =
                                recordLayout.findViewById<TextView>(R.id.player_duration)!!
                            // 프로그래스바 이동하는 SeekBar 객체 얻어오기
                            val seekBar = recordLayout.findViewById<SeekBar>(R.id.player_seek)!!
                            // 리스너를 설정한다.
                            seekBar.setOnSeekBarChangeListener(SeekListener(1, mediaPlayers))
                            // seekbar의 가장 오른쪽 위치를 설정한다.
                            seekBar.max = mediaPlayers[0].duration
                            // 전체 재생 시간을 텍스트뷰에 설정한다.
                            totalTimeTextView.text = NoteShareUtil.formatTime(seekBar.max)

                            val playTogglebutton = recordLayout.findViewById<ImageButton>(R.id.player_play)!!
                            // One ticker instance is shared by the play button listener and the
                            // dismiss listener, together with the same player and time label.
                            val ticker = TaskRunnable(currentTimeTextView, mediaPlayers[0], seekBar, playTogglebutton, 0)
                            // Right after start this is normally true, so the dialog opens with
                            // the pause icon and the ticker posted at once; otherwise it shows the
                            // play icon and nothing ticks.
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
                                PlayButtonListener(mediaPlayers[0], currentTimeTextView, ticker, playTogglebutton)
                            )


                            // The builder's params are cast to AlertDialogParams to set the
                            // recording's file name as the title and the player layout as the
                            // content.
                            val inputDialog = AlertDialogBuilder(fragment.requireContext())
                            val dialogParams = inputDialog.params as AlertDialogParams

                            dialogParams.title = audioFile.name
                            dialogParams.view = recordLayout

                            inputDialog.setPositiveButton(
                                fragment.getString(R.string.confirm),
                                DialogClickListener(6)
                            )
                            // The dismiss listener gets the player, the label and the ticker, so
                            // any way of closing the dialog ends there; the confirm button uses
                            // DialogClickListener kind 6, and cancel uses DialogButtonListener
                            // kind 0 with this fragment.
                            dialogParams.onDismissListener = PlayerDismissListener(mediaPlayers[0], currentTimeTextView, ticker)

                            inputDialog.setNegativeButton(fragment.getString(R.string.cancel),DialogButtonListener(0,fragment))

                            inputDialog.show()

                        }

                    }

                }

            }

            7 -> {

                // Kind 7 repeats the kind 5 actions for DayMemoFragment, reloading through
                // loadMemos, and its share opens EditTodoListActivity.
                val fragment = target as DayMemoFragment

                when (view.id) {

                    R.id.add_memo -> {

                        val activity = fragment.requireActivity()

                        val fragmentManager = activity.supportFragmentManager
                        val memoFragment = fragmentManager.findFragmentByTag("memo")

                        memoFragment?.let {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(it)

                            transaction.commit()
                        }
                    }

                    R.id.add_alarm -> {

                        val db = NoteDatabase.getInstance(fragment.requireContext())

                        db.deleteAlarm(DayMemoFragment.selectedNoteId)

                        val hostActivity = fragment.activity as MainActivity?

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            DayMemoFragment.selectedNoteId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadMemos()

                    }

                    R.id.share_memo -> {
                        val context = fragment.requireContext()

                        val intent = Intent(context, EditTodoListActivity::class.java)

                        intent.putExtra("id", DayMemoFragment.selectedNoteId)

                        fragment.startActivity(intent)
                    }

                    R.id.favorite_memo -> {

                        val drawable = fragment.resources.getDrawable(R.drawable.ic_star)

                        if (DayMemoFragment.selectedNoteId == 0) {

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

                            db.updateFavorite(DayMemoFragment.selectedNoteId, fragment.starred)
                        }

                        fragment.favoriteButton.setImageDrawable(drawable)

                    }

                }

            }

        }

    }

    /**
     * Handles the ItemFragment sheet's copy, share, delete and export buttons, keyed by view id.
     * Each reads memos for the fragment's source through getMemos(source.id, null); a Note source
     * uses only its first memo for copy and share, and a NoteDetail source uses all of them.
     */
    private fun handleNoteAction(v: View) {
        val fragment = target as ItemFragment

        val id = v.id
        val source = fragment.source

        // Only a Note source is copied, and only its first memo; with no memos nothing is copied,
        // but the sheet still closes, while any other source leaves it open.
        if (id == R.id.more_data_txt){

            if (source is Note) {

                val noteDatabase = NoteDatabase.getInstance(fragment.activity)

                val t = noteDatabase.getMemos(source.id, null)

                if (t.size > 0) {

                    val content = t[0].text
                    val clipboardService = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is given an empty label, and only the memo text goes to the
                    // clipboard.
                    val data = ClipData.newPlainText("", content)
                    clipboardService.setPrimaryClip(data)

                    // 클립보드에 복사되었다는 메시지를 보여준다.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.copied),
                        Toast.LENGTH_SHORT
                    ).show()

                }

                fragment.dismiss()

            }


        }else if(id == R.id.share_data_txt){
            if (source is Note) {
                val noteDatabase = NoteDatabase.getInstance(fragment.activity)

                val t = noteDatabase.getMemos(source.id, null)

                if (t.size > 0) {

                    // Sends the first memo's text as plain text to whichever app handles
                    // ACTION_SEND.
                    val intent: Intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, t[0].text)
                    intent.type = "text/plain"
                    fragment.startActivity(intent)

                }

            } else if (source is NoteDetail) {

                val noteDatabase = NoteDatabase.getInstance(fragment.activity)

                val t = noteDatabase.getMemos(source.id, null)

                if (t.size > 0) {

                    // Joins all memos into one text in the order getMemos returns them.
                    val sb = StringBuffer()

                    for (i in t) {
                        // trimIndent drops the blank first and last lines and the shared
                        // four-space indent, so a memo of milk adds milk plus a newline, and memos
                        // milk and eggs give milk, newline, eggs, newline.
                        val content = "\n    " + i.text + "\n    \n    "
                        sb.append(content.trimIndent())
                    }

                    val intent: Intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString())
                    intent.type = "text/plain"
                    fragment.startActivity(intent)

                }

            }

            // The sheet closes after share whatever the source type or memo count.
            fragment.dismiss()


        }else if (id == R.id.sdcard_save_txt){

                // The sheet is dismissed before the delete dialog shows. The deletion itself runs
                // through DeleteNoteDialog with listener kind 13.
                fragment.dismiss()

                val activity = fragment.activity

                // The fragment's title and kind are passed unchanged to DeleteNoteDialog.
                val title = fragment.title
                val kind = fragment.kind

                DeleteNoteDialog(activity,title,kind).start(ListenerFactory(13))

            }else if (id == R.id.create_file_txt){

                // Exports the source as a text file in the app's external documents directory and
                // then asks the system to create a document with that file's name; a null
                // getExternalFilesDir makes !! throw.
                val context = fragment.requireContext()

                val pathList = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
                val mTimeMillis = System.currentTimeMillis()
                val mDate = Date(mTimeMillis)          // 현재 시간을 Date 타입으로 변환
                // The name becomes title(yyyyMMdd-HHmmss).txt in the default locale; because
                // FileWriter opens in append mode, an existing file of the same name is added to
                // rather than replaced.
                val mSimpleDateFormat = SimpleDateFormat("yyyyMMdd-HHmmss") // 현재 시간 포멧 정하기
                val str_date = mSimpleDateFormat.format(mDate)               // 현재 시간을 위에서 정한 포멧으로 바꿈
                var txtUri: Uri? = null

                if (source is Note) {
                    val noteDatabase = NoteDatabase.getInstance(context)
                    val t = noteDatabase.getMemos(source.id, null)

                    var title = source.title
                    // An empty title is replaced only in the file name; the first line written is
                    // still source.title.
                    if (title == "") title = context.getString(R.string.untitled)

                    try {
                        val txtPath = pathList.path + "/" + title + "(" + str_date + ").txt"
                        val fw = FileWriter(txtPath, true)
                        // use closes the writer and the FileWriter under it even when a write
                        // throws.
                        BufferedWriter(fw).use { bufferedWriter ->
                            bufferedWriter.append(source.title)
                            // Three newLine calls after the title leave two blank lines before the
                            // body.
                            bufferedWriter.newLine()
                            bufferedWriter.newLine()
                            bufferedWriter.newLine()
                            // Only the first memo is written for a Note (none for a note without
                            // memos), with characters <= ' ' trimmed from both ends. The same trimmed
                            // text goes into NoteShareUtil.text.
                            bufferedWriter.append(t.getOrNull(0)?.text.orEmpty().trim { it <= ' ' })
                            bufferedWriter.newLine()
                        }

                        NoteShareUtil.text = t.getOrNull(0)?.text.orEmpty().trim { it <= ' ' }

                        // Parsing a bare path gives a Uri with no scheme whose path is the same
                        // file path, which is read back below to name the document.
                        txtUri =
                            Uri.parse(pathList.path + "/" + title + "(" + str_date + ").txt")

                    } catch (e: IOException) {
                        // After a failure txtUri stays null, which ends the export further down.
                        e.printStackTrace()
                        Toast.makeText(context, "error : ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }


                // A NoteDetail writes every memo on its own line with a bullet prefix, and
                // NoteShareUtil.text is rebuilt to match.
                if (source is NoteDetail) {
                    val noteDatabase = NoteDatabase.getInstance(context)
                    val t = noteDatabase.getMemos(source.id, null)

                    var title = source.title
                    if (title == "") title = context.getString(R.string.untitled)

                    try {
                        val txtPath = pathList.path + "/" + title + "(" + str_date + ").txt"
                        val fw = FileWriter(txtPath, true)
                        BufferedWriter(fw).use { bufferedWriter ->
                            bufferedWriter.append(source.title)
                            bufferedWriter.newLine()
                            bufferedWriter.newLine()
                            bufferedWriter.newLine()

                            // Reset so that text from an earlier export does not carry into this
                            // one.
                            NoteShareUtil.text = ""
                            for (i in t) {
                                // The text accumulates over this list's memos,
                                // and each memo gets a U+25CF bullet prefix and a newline.
                                NoteShareUtil.text =
                                    NoteShareUtil.text + "\u25CF " + i.text + "\n"
                                bufferedWriter.append("\u25CF " + i.text)
                                bufferedWriter.newLine()

                        }
                        }

                        txtUri =
                            Uri.parse(pathList.path + "/" + title + "(" + str_date + ").txt")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(context, "error : ${e.message}", Toast.LENGTH_SHORT).show()
                    }

                }

                // A local file that could not be written offers no document to create.
                if (txtUri == null) {
                    fragment.dismiss()
                    return
                }
                // ACTION_CREATE_DOCUMENT lets the user choose where to save, with the local file's
                // name as the suggested title; the result returns to the host activity with
                // request code 3.
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                //화면에 보여지는 이름을 지정해 준다.
                val pdf: File = File(txtUri!!.path!!)
                intent.putExtra(Intent.EXTRA_TITLE,pdf.getName());
                //txt파일이 선택될 수 있도록 파일의 종류를 지정해준다.
                intent.setType("*/*");
                //startActivityForResult로 txt파일을 생성한다.
                fragment.requireActivity().startActivityForResult(intent,3)

                // startActivityForResult returns at once, so the local file is deleted while the
                // picker is still open; after this the exported text remains in
                // NoteShareUtil.text.
                pdf.delete()

                // The sheet closes once the document picker has been launched.
                fragment.dismiss()

            }

    }

}
