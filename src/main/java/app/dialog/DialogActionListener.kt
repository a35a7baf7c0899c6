/*
 * One dialog click listener serves several dialogs, and an integer type chooses the action. save
 * and payload are cast in each branch to what that action needs, so the constructor arguments must
 * match the type. Type 0 saves a note, 1 copies text, 2 applies a font size, and 3 adds a folder.
 * Any other value opens a delete confirmation for the folder that was tapped.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.notes.FolderDeleteListener
import app.notes.NoteListFragment
import app.notepad.NoteDatabase
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.NoteActivity
import jp.wasabeef.richeditor.RichEditor
import kotlin.jvm.internal.Ref

internal class DialogActionListener : DialogInterface.OnClickListener {
    /** Selects which dialog action [onClick] performs. */
    private val type: Int
    private val payload: Any?
    private val save: Any?

    constructor(save: Any?, type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
        this.save = save
    }

    /**
     * Sets type 3, the add-folder action, with the fragment as save and the field as payload.
     */
    constructor(text: EditText, fragment: NoteListFragment) : this(fragment, 3, text)
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                (save as NoteActivity).saveNote((payload as EditText).text.toString())
            }
            // The clipboard entry takes its label "code" and the TextView's current text.
            1 -> {
                val systemService = (save as NoteActivity).getSystemService("clipboard") as ClipboardManager
                systemService.setPrimaryClip(ClipData.newPlainText("code", (payload as TextView).text))
                dialog.dismiss()
            }
            // The editor shows the stored base plus 6. For example, an element of 10 stores 10 and
            // sets the button label and editor font size to 16.
            2 -> {
                val activity = save as NoteActivity
                payload as Ref.IntRef
                activity.fontSizeBase = payload.element
                val binding = activity.binding
                (binding.fontSizeButton as Button).setText((payload.element + 6).toString())
                val editorBinding = activity.binding
                (editorBinding.editor as RichEditor).setEditorFontSize(activity.fontSizeBase + 6)
                dialog.dismiss()
            }
            3 -> {
                payload as EditText
                val fragment = save as NoteListFragment
                // Blank input skips the insert and leaves the dialog open, so the user can type a
                // name.
                if (payload.text.toString() != "") {
                    val dbManager = NoteDatabase.getInstance(fragment.requireContext())
                    dbManager.addFolder(payload.text.toString())
                    fragment.setupFolderSpinner()
                    dialog.dismiss()
                }
            }
            else -> {
                val fragment = save as NoteListFragment
                payload as Array<CharSequence?>
                dialog.dismiss()
                val builder = AlertDialog.Builder(fragment.requireContext())
                val title = payload[which]
                builder.setTitle(title)
                builder.setMessage(fragment.getString(R.string.delete_folder_warning))
                builder.setPositiveButton(fragment.getString(R.string.delete_folder_positive), FolderDeleteListener(which, fragment))
                builder.setNegativeButton(fragment.getString(R.string.delete_folder_netative), DialogClickListener(5))
                builder.show()
            }
        }
    }
}
