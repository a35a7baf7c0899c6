/*
 * Handles the popup menu on a memo row. Copy puts the row's text on the clipboard and shows a
 * toast. Share sends the same text as plain text through a system chooser.
 */
package app.memo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import com.garnorio.notepad.R

internal class PopupMenuItemListener(
    private val owner: MemoAdapter,
    private val view: MemoViewHolder
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        // owner.context is cast, so the adapter must have a context by the time a menu item is
        // clicked.
        val context = (this.owner.context) as Context
        val textView = this.view.text
        if (itemId == R.id.menu_copy) {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", textView.text.toString()))
            Toast.makeText(context, context.getString(R.string.copied_clipboard), 0).show()
        } else if (itemId == R.id.menu_share) {
            val intent = Intent("android.intent.action.SEND")
            intent.flags = 268435456
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", textView.text.toString())
            context.startActivity(Intent.createChooser(intent, "공유"))
        }
        // Every item is reported as handled, even an id that is neither copy nor share.
        return true
    }
}
