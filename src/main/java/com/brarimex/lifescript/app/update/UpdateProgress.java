/*
 * Immutable value holding a download's percent plus downloaded and total byte counts, as one kind
 * of UpdateState. The constructor stores the numbers as given. equals, hashCode and toString each
 * use all three fields, so two reports with the same numbers compare equal.
 */
package com.brarimex.lifescript.app.update;

public final class UpdateProgress extends UpdateState {
    public final int percent;
    public final long downloadedBytes;
    public final long totalBytes;

    public UpdateProgress(int percent, long downloadedBytes, long totalBytes) {
        this.percent = percent;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateProgress)) {
            return false;
        }
        UpdateProgress other = (UpdateProgress) o;
        if (this.percent != other.percent) {
            return false;
        }
        if (this.downloadedBytes != other.downloadedBytes) {
            return false;
        }
        return this.totalBytes == other.totalBytes;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.percent);
        return Long.hashCode(this.totalBytes) + (result * 31 + Long.hashCode(this.downloadedBytes)) * 31;
    }

    /**
     * Produces e.g. Progress(percent=5, downloadedBytes=10, totalBytes=20), labelled Progress
     * rather than the class name.
     */
    public String toString() {
        StringBuilder sb2 = new StringBuilder("Progress(percent=");
        sb2.append(this.percent);
        sb2.append(", downloadedBytes=");
        sb2.append(this.downloadedBytes);
        sb2.append(", totalBytes=");
        return sb2.append(this.totalBytes).append(')').toString();
    }
}
