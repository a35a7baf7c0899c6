package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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
     * Each branch casts save and payload to the types its action expects, so a mismatched pair
     * throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                (save as NoteActivity).saveNote((payload as EditText).text.toString())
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
                activity.fontSizeBase = payload.element
                val binding = activity.binding
                (binding.fontSizeButton as Button).setText((payload.element + 6).toString())
                val editorBinding = activity.binding
                (editorBinding.editor as RichEditor).setEditorFontSize(activity.fontSizeBase + 6)
                dialog.dismiss()
            }
        }
    }
}
