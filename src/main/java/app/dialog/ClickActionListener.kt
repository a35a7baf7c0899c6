package app.dialog

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.notes.TodoFragment
import app.ui.ActionsFragment
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.NoteActivity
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

                    R.id.camera_note -> {

                        val s = fragment.activity

                        val intent = Intent(s, NoteActivity::class.java)
                            .putExtra("camera", true)
                            .putExtra("date", date)

                        fragment.startActivity(intent)

                        fragment.dismiss()

                    }
                }

            }

        }

    }

}
