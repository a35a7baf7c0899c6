// Held out of the build until their screens come in: in onClick of app/memo/TodoGroupClickListener.java, the body of the foldable page's branch of type 0 (DayMemoFragment in the adapter's
// container; its job). Type 1 (ItemFragment, the row's menu sheet) came back with its job. Their imports:
import app.memo.ui.DayMemoFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
    // type 0, else (listener != null):
                FragmentManager fragmentStore = this.owner.listener.requireActivity().getSupportFragmentManager();
                fragmentStore.getClass();
                FragmentTransaction fragmentTransactionBuilder = fragmentStore.beginTransaction();
                int i = this.owner.containerId;
                // The group id is stored in the static selectedDate before the fragment is
                // created, which is how the fragment receives it.
                DayMemoFragment.selectedDate = this.group.id;
                fragmentTransactionBuilder.replace(i, new DayMemoFragment(), "memo");
                fragmentTransactionBuilder.commit();
