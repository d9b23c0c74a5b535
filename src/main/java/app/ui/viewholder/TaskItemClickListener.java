/*
 * Click listener for task rows. Modes 0 and 1 close the task's swipe layout and then call the
 * adapter's edit or delete callback. Mode 2 and any other mode navigate to a destination with a
 * bundle.
 */
package app.ui.viewholder;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.brarimex.data.network.response.model.UserGoalTaskResp;
import com.brarimex.lifescript.ui.adapter.TaskAdapter;

public final class TaskItemClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object target;

    /**
     * Navigation form: mode is fixed at 2, position holds the navigation id and target holds the
     * arguments bundle.
     */
    public TaskItemClickListener(int n, Bundle b) {
        this.mode = 2;
        this.position = n;
        this.target = b;
    }

    public TaskItemClickListener(TaskAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TaskAdapter adapter = (TaskAdapter) target;
                UserGoalTaskResp resp = (UserGoalTaskResp) adapter.tasks.get(position);
                // The swipe layout is keyed by the task id as a string. Closing it before the
                // callback keeps the row from staying open after the action.
                adapter.viewBinderHelper.closeLayout(String.valueOf(resp.getId()));
                adapter.onEdit.invoke(resp);
                break;
            }
            case 1: {
                TaskAdapter adapter = (TaskAdapter) target;
                UserGoalTaskResp resp = (UserGoalTaskResp) adapter.tasks.get(position);
                adapter.viewBinderHelper.closeLayout(String.valueOf(resp.getId()));
                adapter.onDelete.invoke(resp);
                break;
            }
            case 2:
            default:
                Navigation.findNavController(view).navigate(position, (Bundle) target);
                break;
        }
    }
}
