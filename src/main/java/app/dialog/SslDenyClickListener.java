/*
 * Handles the deny choice of an SSL error dialog: it cancels the pending SslErrorHandler so the
 * load does not proceed, logs an SSLDenied event, resets the shared SDK result to its default and
 * finishes the activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.media.CommonUtils;
import app.result.SdkResult;

public final class SslDenyClickListener implements DialogInterface.OnClickListener {
    public final TaskRunnable webViewHolder;

    public SslDenyClickListener(TaskRunnable webViewHolder) {
        this.webViewHolder = webViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ((SslErrorHandler) this.webViewHolder.callback).cancel();
        CommonUtils.logTagged(((com.alipay.sdk.m.b0.d_2) this.webViewHolder.data).g_3, "net", "SSLDenied", "2");
        SdkResult.result = SdkResult.defaultResult();
        ((Activity) this.webViewHolder.target).finish();
    }
}
