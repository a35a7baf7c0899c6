package app.dialog

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import alert.AlertDialogBuilder
import alert.AlertDialogParams
import app.memo.ui.DayMemoFragment
import app.memo.ui.DeleteConfirmListener
import app.memo.ui.MemoDetailFragment
import app.memo.ui.NoteEditFragment
import app.notepad.NoteDatabase
import app.notes.TodoFragment
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.MainActivity
import com.garnorio.notepad.activity.NoteActivity
import com.garnorio.notepad.activity.TodoListActivity
import com.garnorio.notepad.service.AlarmService
import java.io.File
import java.io.IOException
import permission.PermissionCompat
import util.NoteShareUtil

/**
 * Handles clicks for many screens through one listener. The kind picks the branch, and target is
 * cast to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException on the first click.
 */
class ClickActionListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            3 -> {

                val activity = target as TodoListActivity

                when (view.id) {

                    R.id.btnPhone -> {

                        val phoneUri = Uri.parse("tel:${activity.locationName}")

                        activity.startActivity(
                            Intent(Intent.ACTION_DIAL, phoneUri)
                        )

                    }

                    R.id.btnAlarm -> {

                        activity.categoryName = null

                        val item = activity.menu!!.findItem(R.id.menu_note_alarm)
                        item.title = activity.getString(R.string.note_alarm_on)
                        (activity.binding.categoryButton as Button).visibility = View.GONE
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
                            DatePickerListener2(activity, 2),
                            nums[0],
                            nums[1] - 1,
                            nums[2]
                        )).show()

                    }

                }

            }


            4 -> {

                val fragment = target as TodoFragment

                val b = fragment.binding
                (b.recyclerView as RecyclerView).scrollToPosition(0)

            }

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

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            NoteEditFragment.memoId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadDrawing()

                    }

                    R.id.share_memo -> {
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

                        fragment.favoriteButton.setImageDrawable(drawable)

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

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            MemoDetailFragment.memoId)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadMemo()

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

                        fragment.favoriteButton.setImageDrawable(drawable)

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
                        if (PermissionCompat.checkSelfPermission(fragment.requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionCompat.requestPermissions(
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
                            val ticker = TaskRunnable(currentTimeTextView, mediaPlayers[0], seekBar, playTogglebutton, 0)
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
                                PlayButtonListener(mediaPlayers[0], currentTimeTextView, ticker, playTogglebutton)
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
                            dialogParams.onDismissListener = PlayerDismissListener(mediaPlayers[0], currentTimeTextView, ticker)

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

                        (hostActivity!!.database.holder as AlarmService).startAlarmTask(
                            DayMemoFragment.selectedDate)

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.memo_delete_reminder), Toast.LENGTH_SHORT).show()
                        fragment.loadMemos()

                    }

                    R.id.share_memo -> {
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

                        fragment.favoriteButton.setImageDrawable(drawable)

                    }

                }

            }

        }

    }

}
