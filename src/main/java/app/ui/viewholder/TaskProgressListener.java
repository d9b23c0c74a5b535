/*
 * Progress callback for a task row that shows the given value on both the holder's progress bar
 * and its text label.
 */
package app.ui.viewholder;

import com.brarimex.lifescript.ui.adapter.TaskAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskProgressListener implements Function1<Integer, Unit> {

    public final int kind;

    public final TaskAdapter.TaskHolder holder;

    public TaskProgressListener(TaskAdapter.TaskHolder taskHolder, int i) {
        this.kind = i;
        this.holder = taskHolder;
    }

    @Override
    public final Unit invoke(Integer obj) {
        switch (this.kind) {
            case 0: {
                int progress = ((Integer) obj).intValue();
                holder.getProgressBar().setProgress(progress);
                // The label is the raw integer followed by a percent sign, so 75 shows as 75%.
                // Both kind branches behave identically.
                holder.getValueText().setText(progress + "%");
                return Unit.INSTANCE;
            }
            default: {
                int progress = ((Integer) obj).intValue();
                holder.getProgressBar().setProgress(progress);
                holder.getValueText().setText(progress + "%");
                return Unit.INSTANCE;
            }
        }
    }
}
