package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.notes.ItemClickListener
import app.notes.NotesFragment
import app.notepad.NoteDatabase
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.NoteActivity
import jp.wasabeef.richeditor.RichEditor
import kotlin.jvm.internal.Ref

internal class DialogClickListener2 : DialogInterface.OnClickListener {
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
     * Shortcut for the folder-creation action: type 3, with the fragment as owner and the text
     * field as payload.
     */
    constructor(text: EditText, fragment: NotesFragment) : this(fragment, 3, text)

    /**
     * Each branch casts save and payload to the types its action expects, so a mismatched pair
     * throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                (save as NoteActivity).onInputConfirmed((payload as EditText).text.toString())
            }
            1 -> {
                val systemService = (save as NoteActivity).getSystemService("clipboard") as ClipboardManager
                systemService.setPrimaryClip(ClipData.newPlainText("code", (payload as TextView).text))
                dialog.dismiss()
            }
            2 -> {
                val activity = save as NoteActivity
                payload as Ref.IntRef
                // The stored size is offset by 6 both on the button label and in the editor, so a
                // stored 10 shows and applies 16.
                activity.fontSize = payload.element
                val binding = activity.binding
                (binding.fontSizeButton as Button).setText((payload.element + 6).toString())
                val editorBinding = activity.binding
                (editorBinding.richEditor as RichEditor).setEditorFontSize(activity.fontSize + 6)
                dialog.dismiss()
            }
            3 -> {
                payload as EditText
                val fragment = save as NotesFragment
                // An empty folder name leaves the dialog open and adds nothing.
                if (payload.text.toString() != "") {
                    val dbManager = NoteDatabase.getInstance(fragment.S())
                    dbManager.addFolder(payload.text.toString())
                    fragment.refresh()
                    dialog.dismiss()
                }
            }
            else -> {
                // Any other type treats payload as the folder names and which as the chosen index,
                // then asks for delete confirmation in a second dialog.
                val fragment = save as NotesFragment
                payload as Array<CharSequence?>
                // The list dialog is dismissed before the confirmation dialog is shown.
                dialog.dismiss()
                val builder = D2.j(fragment.S())
                val title = payload[which]
                val params = builder.v as i.d_2
                params.d = title
                params.f = fragment.p(R.string.delete_folder_warning)
                // The positive button receives the chosen index so it can delete that folder.
                builder.p(fragment.p(R.string.delete_folder_positive), ItemClickListener(which, fragment))
                builder.n(fragment.p(R.string.delete_folder_netative), DialogClickListener(5))
                builder.q()
            }
        }
    }
}
