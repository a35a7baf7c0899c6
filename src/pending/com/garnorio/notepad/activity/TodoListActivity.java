// Held out of the build until the to-do editor (EditTodoListActivity, not written yet) comes in: the "Edit" item (id 100)
// branch of com/garnorio/notepad/activity/TodoListActivity.java onOptionsItemSelected, which starts it. Its import is the
// activity's own package (com.garnorio.notepad.activity.EditTodoListActivity).
        } else if (itemId == 100) {
            Context applicationContext2 = getApplicationContext();
            Intent intent = new Intent(applicationContext2, EditTodoListActivity.class);
            // The edit screen receives the same "id" extra this activity was started with.
            intent.putExtra("id", this.listId);
            startActivity(intent);
