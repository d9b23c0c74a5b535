/*
 * A Comparator whose ordering comes from a wrapped object chosen by kind. Kind 0 compares two
 * SessionConfig.OutputConfig values through SurfaceSorter.a, kind 1 defers to
 * SelectionRegistrarImpl.a with a Function2, and any other kind orders items by a Ranking score.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import sorting.Ranking;

// Compares two items in one of several ways, chosen by kind.
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Object comparator;

    /**
     * The wrapped object must match the kind: a SurfaceSorter for 0, a Function2 for 1, and a
     * Ranking otherwise.
     */
    public ComparatorAdapter(Object comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Object comparator = this.comparator;
        switch (kind) {
            case 0:
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) second;
                return SurfaceSorter.a((SurfaceSorter) comparator, outputConfig, outputConfig2);
            case 1:
                return SelectionRegistrarImpl.a((Function2) comparator, first, second);
            default:
                // Higher rank sorts first.
                Ranking ranking = (Ranking) comparator;
                // The second item is ranked before the first so that the subtraction reverses the
                // natural order.
                int totalCaptureResult = ranking.rank(second);
                int totalCaptureResult2 = ranking.rank(first);
                // For example, with rank(first) = 2 and rank(second) = 5, the result is 5 - 2 = 3,
                // which is positive, so first sorts after second.
                return totalCaptureResult - totalCaptureResult2;
        }
    }
}
