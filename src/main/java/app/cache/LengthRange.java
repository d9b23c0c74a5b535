/*
 * Mutable holder of a size and a min/max pair; build checks that min does not exceed max, then
 * passes itself to a new m_2.
 */
package app.cache;

import com.google.android.exoplayer2.m_2;

import checks.Assertions;

public final class LengthRange {
    public int size;
    public int min;
    public int max;

    public LengthRange() {
    }

    public LengthRange(int size, int min, int max) {
        this.size = size;
        this.min = min;
        this.max = max;
    }

    public LengthRange(int size) {
        this.size = size;
    }

    public m_2 build() {
        Assertions.checkArgument(this.min <= this.max);
        return new m_2(this);
    }
}
