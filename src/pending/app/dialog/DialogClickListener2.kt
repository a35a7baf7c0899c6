// Held out of the build until the home screen's notes page comes in: the NotesFragment parts of app/dialog/DialogClickListener2.kt
// (its folder constructor, and types 3 and else of onClick's when (type)). Their imports:
import app.notes.ItemClickListener
import app.notes.NotesFragment
import app.notepad.NoteDatabase
import com.garnorio.notepad.R
    /**
     * Shortcut for the folder-creation action: type 3, with the fragment as owner and the text
     * field as payload.
     */
    constructor(text: EditText, fragment: NotesFragment) : this(fragment, 3, text)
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
