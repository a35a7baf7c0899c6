// Held out of the build until their screens come in: in onClick of app/memo/ItemClickListener.java, the bodies of
// type 1 (ItemFragment, the row's menu sheet) and of type 2 without a list fragment (a drawing: BrushActivity, the
// drawing job). Their imports:
import com.garnorio.notepad.activity.BrushActivity;
import app.ui.ItemFragment;
    // type 1:
            ItemFragment itemFragment = new ItemFragment(((NoteRecord)data), ((MainAdapter)adapter));
            itemFragment.show(((MainAdapter)adapter).activity.getSupportFragmentManager(), "note");
    // type 2, listener == null:
                Intent intent = new Intent(((MainAdapter)adapter).activity,
                        BrushActivity.class);
                intent.putExtra("id", ((NoteRecord) data).id);
                ((MainAdapter)adapter).activity.startActivity(intent);
