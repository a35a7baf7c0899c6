package app.support

import app.ui.ActionListener
import com.garnorio.notepad.activity.NoteActivity

/**
 * One class serves many roles chosen by kind; each method casts target to the type that role
 * stores, so calling a method meant for another kind fails with a ClassCastException.
 */
open class TypedAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ActionListener {

    override fun onAction() {
        val noteActivity = target as NoteActivity
        noteActivity.finish()
    }
}
