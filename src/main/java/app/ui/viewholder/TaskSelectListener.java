/*
 * Callback that receives a selected status as an integer and forwards the captured task with that
 * value to the adapter's onStatusChange.
 */
package app.ui.viewholder;

import com.brarimex.data.network.response.model.UserGoalTaskResp;
import com.brarimex.lifescript.ui.adapter.TaskAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskSelectListener implements Function1<Integer, Unit> {
    public final int kind;
    public final TaskAdapter adapter;
    public final UserGoalTaskResp resp;

    public TaskSelectListener(TaskAdapter adapter, UserGoalTaskResp resp, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.resp = resp;
    }

    @Override
    public final Unit invoke(Integer obj) {
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0: {
                // onStatusChange is read at call time and skipped when null. Every kind value runs
                // this same path and returns Unit.
                Function2 function2 = adapter.onStatusChange;
                if (function2 != null) {
                    function2.invoke(resp, Integer.valueOf(intValue));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function2 function2 = adapter.onStatusChange;
                if (function2 != null) {
                    function2.invoke(resp, Integer.valueOf(intValue));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
