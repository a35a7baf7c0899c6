/*
 * Shows a full-height bottom sheet where the user types a prompt. Sending it asks a chat API
 * client inside the fragment's lifecycle scope, cuts the reply down to the html block it holds,
 * and opens NoteActivity with that text under the send extra. While a request runs, the progress
 * bar takes the send button's place, and both are swapped back whether the request succeeds or
 * fails.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.databinding.NoteDialogBinding
import androidx.appcompat.app.AppCompatDialogFragment
import chat.ApiClient
import chat.ApiClientConfig
import client.HttpClientBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garnorio.notepad.R
import com.garnorio.notepad.activity.NoteActivity
import kotlinx.coroutines.launch
import messages.PairUtils
import android.preference.PreferenceManager

class NoteDialogFragment : AppCompatDialogFragment() {
    private lateinit var binding: NoteDialogBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    val apiKey = "YOUR_API_KEY"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext(), 2131755303)

        val view = LayoutInflater.from(context).inflate(R.layout.note_dialog, null, false)
        binding = NoteDialogBinding.bind(view)
        binding.progressBar.visibility = View.INVISIBLE
        binding.promptInput.requestFocus(View.FOCUS_UP)
        bottomSheetDialog.setContentView(binding.root)
        // Expand the sheet once it is shown
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener())
        val params = binding.sheetLayout.layoutParams
        val displaymetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displaymetrics)
        params?.height = displaymetrics.heightPixels

        binding.sheetLayout.layoutParams = params
        binding.sendButton.setOnClickListener {
            val prompt = binding.promptInput.text.toString()
            // Runs in the lifecycle scope, so the request is cancelled when the fragment's
            // lifecycle ends.
            lifecycleScope.launch {
                queryAndOpenNote(prompt)
            }
        }
        binding.openNoteButton.setOnClickListener {
            requireActivity().startActivity(Intent(requireContext(), NoteActivity::class.java))

        }
        return bottomSheetDialog
    }



    private suspend fun queryAndOpenNote(s: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.sendButton.visibility = View.INVISIBLE

        try {
            val apiClient = ApiClient(
                ApiClientConfig(apiKey, listOf(HttpClientBuilder())),
                emptyList()
            )
            val context = requireContext()
            // Ask for html output unless the setting is turned off
            val prompt = if (context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0)
                    .getBoolean(getString(2131689613), true)
            ) "$s Show the results in html" else s
            val response = apiClient.sendMessage(
                PairUtils.content("user") { text(prompt) }
            )
            // Bold markers are removed before single asterisks turn into bullets, so "**a** * b"
            // becomes "a • b".
            val extractedHtml =
                (response.text ?: throw IllegalStateException("the answer holds no text")).replace("**", "").replace("*", "\u2022")
            // Keeps the text after the first html fence, or the whole reply when there is none,
            // and then drops everything from the next fence on: "Intro ```html<p>x</p>``` end"
            // gives <p>x</p>.
            val onlyHtmlWithoutAnyOtherText =
                if (extractedHtml.split("```html").size >= 2) extractedHtml.split("```html")[1] else extractedHtml
            val fileContent = onlyHtmlWithoutAnyOtherText.split("```")[0]

            val intent = Intent(requireContext(), NoteActivity::class.java)
            intent.putExtra("send", fileContent)
            requireActivity().startActivity(intent)
            bottomSheetDialog.dismiss()
        } catch (e: Exception) {
            Toast.makeText(context, "error : ${e.message}", Toast.LENGTH_SHORT).show()
        }



        binding.progressBar.visibility = View.INVISIBLE
        binding.sendButton.visibility = View.VISIBLE
    }

}
