/*
 * Drives the bottom bar's AI sheet in a launched MainActivity against the chat service that
 * StartApp starts. A sent prompt comes back as a bulleted list that opens in NoteActivity, and
 * sending closes the sheet. The sheet's open-note button starts an empty editor. Once the service
 * is stopped, a send shows an error toast and leaves the sheet open.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;


import app.notes.HomeFragment;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.NoteActivity;
import jp.wasabeef.richeditor.RichEditor;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bar's AI sheet against the chat service stand-in that StartApp starts. */
@RunWith(RobolectricTestRunner.class)
public class AiSheetTest {

    /** Taps the bar's AI item (the last one) and returns the sheet's dialog. */
    private static Dialog openSheet(MainActivity main) {
        ((Function0<?>) MainActivityTest.barClicks(main.findViewById(R.id.composeView)).get(4).getAction()).invoke();
        StartApp.settle();
        // The sheet is a DialogFragment tagged "ai" in the child manager of HomeFragment, which is
        // the first child of notesFragment; settle first so the fragment is attached.
        HomeFragment home = (HomeFragment) main.notesFragment.getChildFragmentManager().getFragments().get(0);
        Dialog sheet = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("ai")).getDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** Types the prompt, taps send and waits for the answer (the request runs off the main thread). */
    private static Intent send(MainActivity main, Dialog sheet, String prompt) throws InterruptedException {
        ((EditText) sheet.findViewById(R.id.prompt_input)).setText(prompt);
        sheet.findViewById(R.id.send_button).performClick();
        // Each round settles the main looper and then sleeps 20 ms, for up to 200 rounds (about 4
        // s); the loop stops at the first started activity or toast, and a toast alone returns
        // null.
        for (int wait = 0; wait < 200; wait++) {
            StartApp.settle();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null || ShadowToast.getLatestToast() != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }

    private static String editorText(Intent started) {
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real NoteActivity so the HTML its editor shows can
        // be read.
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, started).setup().get();
        return ((RichEditor) editor.binding.editor).getHtml();
    }

    @Test
    public void promptsBecomeNotesAndAStoppedServiceShowsTheError() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();

        Dialog sheet = openSheet(main);
        // Each word of the prompt becomes one list item, two for "milk eggs" and three for "call
        // the plumber"; because sending closes the sheet, it is reopened for each prompt.
        assertEquals("<ul><li>milk</li><li>eggs</li></ul>", editorText(send(main, sheet, "milk eggs")).trim());
        assertTrue(!sheet.isShowing());
        sheet = openSheet(main);
        assertEquals("<ul><li>call</li><li>the</li><li>plumber</li></ul>",
                editorText(send(main, sheet, "call the plumber")).trim());

        sheet = openSheet(main);
        sheet.findViewById(R.id.open_note_button).performClick();
        assertEquals("", editorText(shadowOf(main).getNextStartedActivity()));

        // With the service stopped and cleared, the send fails; no activity starts, the toast
        // starts with "error : " and the sheet stays open for another try.
        StartApp.chatService.stop();
        StartApp.chatService = null;
        assertNull(send(main, sheet, "milk eggs"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error : "));
        assertTrue(sheet.isShowing());
    }
}
