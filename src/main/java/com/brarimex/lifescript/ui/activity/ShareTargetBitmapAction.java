/*
 * Zero-argument callback for ShareTargetActivity. Id 0 runs onDismissFinish. Any other id captures
 * the card as a bitmap and, if the capture succeeds, hands it to ShareNoteCoroutine inside a
 * coroutine. Every branch returns Unit.INSTANCE.
 */
package com.brarimex.lifescript.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShareTargetBitmapAction implements Function0 {
    public final int classId;

    public final ShareTargetActivity activity;

    public ShareTargetBitmapAction(ShareTargetActivity shareTargetActivity, int i) {
        this.classId = i;
        this.activity = shareTargetActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ShareTargetActivity shareTargetActivity = this.activity;
        switch (this.classId) {
            case 0:
                shareTargetActivity.onDismissFinish();
                return Unit.INSTANCE;
            default:
                ShareTargetActivity.Companion companion = ShareTargetActivity.Companion;
                Bitmap bitmap = shareTargetActivity.captureCardBitmap();
                // A null capture only logs an error and launches nothing.
                if (bitmap == null) {
                    Log.e("ShareTarget", "bitmap is null");
                } else {
                    // Logs the bitmap size as width x height, for example "bitmap created:
                    // 1080x1920".
                    Log.d("ShareTarget", "bitmap created: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed. It starts at once with the default start
                    // mode and gets the activity and bitmap.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(shareTargetActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ShareNoteCoroutine(shareTargetActivity, bitmap).invoke(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
