// Held out of the build until their screens come in: in onClick of app/memo/NoteClickListener.java, the body of the foldable page's branch of type 0 (MemoDetailFragment in the adapter's
// container; the memo detail job). Type 1 (ItemFragment, the row's menu sheet) came back with its job. Their imports:
import app.memo.ui.MemoDetailFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
    // type 0, else (listener != null):
                FragmentManager fragmentStore = this.owner.listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = this.owner.containerId;
                // The static id must be set before the fragment is committed, since that is how
                // the fragment learns which memo to show.
                MemoDetailFragment.memoId = this.note.id;
                fragmentTransactionBuilder.replace(i, new MemoDetailFragment(), "memo");
                fragmentTransactionBuilder.commit();
