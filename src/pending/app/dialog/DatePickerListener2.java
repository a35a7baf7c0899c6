// Held out of the build until the to-do editor (EditTodoListActivity) comes in: case 0 of app/dialog/DatePickerListener2.java
// onDateSet, switch (action). The imports DatePickerListener2.java had for it:
import com.garnorio.notepad.activity.EditTodoListActivity;
import app.databinding.ActivityEditTodoListBinding;
            case 0:
                {
                    int noId = EditTodoListActivity.NO_ID;
                    EditTodoListActivity activity = (EditTodoListActivity) host;
                    util.KotlinUtils.checkNotNullParameter(activity, "this$0");
                    ActivityEditTodoListBinding binding = activity.binding;
                    if (binding == null) {
                        util.KotlinUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // month is 0-based from DatePicker; for example, 2023, 11, 31 gives
                    // "2023.12.31".
                    String format = String.format("%04d.%02d.%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)},
                            3));
                    ((Button) binding.dateButton).setText(format);
                    return;
                }
