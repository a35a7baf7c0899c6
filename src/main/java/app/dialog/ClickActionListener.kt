package app.dialog

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.notes.TodoFragment
import model.Memo
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.EditTodoListActivity
import com.garnorio.notepad.activity.TodoListActivity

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
            0 -> {

                val activity = target as EditTodoListActivity

                when (view.id) {
                    R.id.save_todo -> {

                        val raw = (activity.binding.input as EditText).text.toString()

                        // Trimming only decides whether to add. The memo itself keeps the
                        // untrimmed input text.
                        val text = raw.trim { it <= ' ' }

                        if (text.isEmpty()) return

                        val memo = if (activity.noteId == 0) {
                            val line = (activity.binding.input as EditText).text
                            Memo(0, 0, 0, "${line}")
                        } else {

                            val content = (activity.binding.input as EditText).text.toString()
                            Memo(0, activity.noteId, 0, "${content}")
                        }

                        // An entry made before the list has an id gets parent id 0. Either way,
                        // only the in-memory adapter list changes here.
                        activity.memoAdapter!!.items.add(memo)
                        activity.memoAdapter!!.notifyDataSetChanged()

                        (activity.binding.input as EditText).setText("")

                    }

                    R.id.btnAlarm -> {
                        // Clearing the alarm also resets the menu title and hides the alarm
                        // button, so all three stay consistent.
                        activity.alarmTime = null

                        val item = activity.menu!!.findItem(R.id.menu_note_alarm)

                        item.title = activity.getString(R.string.note_alarm_on)

                        (activity.binding.alarmButton as Button).visibility = View.GONE
                    }

                    R.id.btnPhone -> {

                        // ACTION_DIAL only opens the dialer with the number filled in. It places
                        // no call, so no call permission is needed.
                        val phoneUri = Uri.parse("tel:${activity.tag}")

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

                        // The button text must hold at least three dot-separated integers. A
                        // non-number throws NumberFormatException, and fewer than three parts
                        // makes the nums indexing below throw.
                        val nums = parts.take(3).map { it.toInt() }

                        // DatePickerDialog takes a zero-based month while the button shows it
                        // one-based, so a month shown as 3 is passed as 2. Result kind 0 tells the
                        // listener which screen to update.
                        DatePickerDialog(
                            activity,
                            DatePickerListener2(activity, 0),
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

        }

    }

}
