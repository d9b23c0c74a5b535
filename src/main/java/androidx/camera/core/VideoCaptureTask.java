/*
 * A Runnable that pairs a VideoCapture with an integer kind and, when run, hands that instance to
 * one of three static VideoCapture methods: kind 0 goes to a, kind 1 goes to h, and any other
 * value goes to e.
 */
package androidx.camera.core;

// Runs one of VideoCapture's deferred tasks, chosen by kind.
public final class VideoCaptureTask implements Runnable {
    public final int kind;
    public final VideoCapture videoCapture;

    public VideoCaptureTask(VideoCapture videoCapture, int kind) {
        this.kind = kind;
        this.videoCapture = videoCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        VideoCapture videoCapture = this.videoCapture;
        switch (kind) {
            case 0:
                VideoCapture.a(videoCapture);
                return;
            case 1:
                VideoCapture.h(videoCapture);
                return;
            // Every kind other than 0 or 1, including negative values, ends up here.
            default:
                VideoCapture.e(videoCapture);
                return;
        }
    }
}
