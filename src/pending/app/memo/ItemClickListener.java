// Held out of the build until their screens come in: in onClick of app/memo/ItemClickListener.java, the bodies of
// type 2 on the foldable page (a drawing in NoteEditFragment) and of the last type's foldable branch (DayMemoFragment);
// type 1 (ItemFragment, the row's menu sheet) and type 2's BrushActivity start came back with their jobs. Their imports:
import app.memo.ui.DayMemoFragment;
import app.memo.ui.NoteEditFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
    // type 2, else:
                FragmentManager fragmentStore = ((MainAdapter)adapter).listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = ((MainAdapter)adapter).containerId;
                // The id is passed through a static field set before the fragment is created, so
                // the new fragment reads it from there.
                NoteEditFragment.noteId = ((NoteRecord) data).id;
                fragmentTransactionBuilder.replace(i, new NoteEditFragment(), "memo");
                fragmentTransactionBuilder.commit();
    // last type, else:
                FragmentManager fragmentStore = ((MainAdapter) ((MemoAdapter) adapter).context).listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = ((MainAdapter) ((MemoAdapter) adapter).context).containerId;
                // Same pattern: the static date is set before the fragment that reads it is
                // created.
                DayMemoFragment.selectedDate = ((Memo) data).noteId;
                fragmentTransactionBuilder.replace(i, new DayMemoFragment(), "memo");
                fragmentTransactionBuilder.commit();
