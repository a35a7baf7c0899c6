/*
 * Listens for the broadcast actions delete, top_change and change for the fragment's whole life,
 * through a SearchReceiver that calls back into this fragment as its SearchListener. Registration
 * in onCreate and unregistration in onDestroy both use the hosting activity and must stay paired.
 * The listener callbacks are empty here.
 */
package app.notes;

import app.base.ScreenFragment;
import app.listener.SearchListener;
import app.receiver.SearchReceiver;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ReceiverFragment extends ScreenFragment implements SearchListener {
    public SearchReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onCreate having registered the same instance.
        requireActivity().unregisterReceiver(this.receiver);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.receiver = new SearchReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("delete");
        intentFilter.addAction("top_change");
        intentFilter.addAction("change");
        // API 26 and up register through ContextCompat, not exported. Older versions use the plain
        // activity call.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.registerReceiver(requireActivity(), this.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(this.receiver, intentFilter);
        }
    }

    @Override
    public void onNotesUpdated() {
    }

    @Override
    public void onNotesChanged() {
    }

    @Override
    public void onRestart() {
    }
}
