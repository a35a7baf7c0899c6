// Held out of the build until their screens come in: in onClick of app/memo/TodoGroupClickListener.java, the body
// of type 1 (ItemFragment, the row's menu sheet; its job). Their imports:
import app.ui.ItemFragment;
    // type 1:
            ItemFragment itemFragment = new ItemFragment(this.group, this.owner);
            itemFragment.show(this.owner.activity.getSupportFragmentManager(), "note");
