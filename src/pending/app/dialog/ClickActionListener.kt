// Every kind of app/dialog/ClickActionListener.kt onClick(view) is in the build now: 0 EditTodoListActivity,
// 1 PDFActivity, 2 PasswordActivity, 3 TodoListActivity, 4 TodoFragment, 5, 6 and 7 the home screen's detail panes
// (whose player is the note editor's: TaskRunnable, PlayButtonListener, app.dialog.PlayerDismissListener),
// 8 ActionsFragment (the calendar's sheet) and 9 ItemFragment (handleNoteAction, the row's menu sheet).
// The imports ClickActionListener.kt had for them under the names of the shrunk build, which the build does not use:
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.preference.PreferenceManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callback.ListenerFactory
import app.memo.ui.PlayToggleListener
import app.memo.ui.PlayerDismissListener
import app.ui.ActionsFragment
import app.ui.ItemFragment
import com.garnorio.notepad.activity.BrushActivity
import com.garnorio.notepad.activity.EditTodoListActivity
import com.garnorio.notepad.activity.MainActivity
import com.garnorio.notepad.activity.NoteActivity
import com.garnorio.notepad.activity.PDFActivity
import com.garnorio.notepad.activity.PasswordActivity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import app.util.NoteShareUtil
import app.ui.AlertDialogBuilder
import app.ui.AlertDialogParams
import app.ui.ExportTask
import app.notepad.NoteDatabase
import app.ui.PermissionCompat
import model.NoteDetail
import model.Memo
import model.Note
import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.SeekBar
import app.memo.ui.DayMemoFragment
import app.memo.ui.MemoDetailFragment
import app.memo.ui.NoteEditFragment
import app.memo.ui.DeleteConfirmListener
import com.garnorio.notepad.service.AlarmService
