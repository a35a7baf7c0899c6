// Held out of the build until their screens come in: in onClick of app/memo/NoteClickListener.java, the body
// of type 1 (ItemFragment, the row's menu sheet; its job). Their imports:
import app.ui.ItemFragment;
    // type 1:
            ItemFragment itemFragment = new ItemFragment(note, this.owner);
            itemFragment.show(owner.activity.getSupportFragmentManager(), "note");
