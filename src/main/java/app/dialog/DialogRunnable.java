/*
 * Shows the holder's dialog when mode is 0 and dismisses it for any other mode, with both paths
 * sharing the holder's dialog and handler.
 */
package app.dialog;

import app.log.MspLog;

public final class DialogRunnable implements Runnable {
    public final int mode;
    public final DialogHolder holder;

    public DialogRunnable(DialogHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                // The dialog is built once per holder and reused afterwards, and it is made
                // non-cancelable.
                if(holder.dialog == null) {
                    holder.dialog = new AsrResultCallback(holder, holder.activity);
                    holder.dialog.setCancelable(false);
                }

                try {
                    if(!holder.dialog.isShowing()) {
                        holder.dialog.show();
                        // Message 1 is queued only when the dialog goes from hidden to shown, so
                        // repeated runs do not stack delayed messages; the dismiss path removes it
                        // again.
                        holder.handler.sendEmptyMessageDelayed(1,10000L);
                    }
                } catch (Exception e) {
                    MspLog.logException(e);
                }
                break;
            default:
                if(holder.dialog != null && holder.dialog.isShowing()) {
                    try {
                        holder.handler.removeMessages(1);
                        holder.dialog.dismiss();
                    } catch (Exception e) {
                        MspLog.logException(e);
                    }
                }
                break;
        }
    }
}
