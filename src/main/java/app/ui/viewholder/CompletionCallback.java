/*
 * Callback run when one stage item finishes. It calls the adapter's onFinished only when it was
 * built for the last item, all items were complete and onFinished is set.
 */
package app.ui.viewholder;

import android.util.Log;

import com.brarimex.lifescript.ui.adapter.TargetStageLoadingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletionCallback implements Function0 {

    public final boolean isLastItem;
    public final boolean isAllComplete;
    public final TargetStageLoadingAdapter adapter;

    public CompletionCallback(boolean isLastItem, boolean isAllComplete, TargetStageLoadingAdapter targetStageLoadingAdapter) {
        this.isLastItem = isLastItem;
        this.isAllComplete = isAllComplete;
        this.adapter = targetStageLoadingAdapter;
    }

    @Override
    public final Object invoke() {
        // Both flags are fixed at construction, so a callback built with either flag false never
        // reaches onFinished.
        if (this.isLastItem && this.isAllComplete) {
            Log.d("Adapter", "最后一项已完成,触发回调");
            Function0 function0 = this.adapter.onFinished;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
