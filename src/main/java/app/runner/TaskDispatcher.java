/*
 * A single Runnable that picks one of seven branches by kind and casts target and payload to the
 * types that branch expects. A target or payload of the wrong type fails with ClassCastException
 * when the task runs. Kind 0 queues a state and starts a repeating one-second schedule. Kind 1
 * sends the cached activity-lifecycle events for a message id. Kinds 2 and 3 read camera futures.
 * The remaining kinds forward their payload to a receiver or a fragment. The fields are final, so
 * each instance always runs the same action.
 */
package app.runner;

import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.FocusMeteringResult;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.luck.lib.camerax.CustomCameraView;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.xiaomi.push.o5_2;
import com.xiaomi.push.p4_2;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.t4_2;
import com.xiaomi.push.z4_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

public final class TaskDispatcher implements Runnable {

    /**
     * Any value other than 0 to 5 runs the default branch, which needs a
     * PictureSelectorPreviewFragment target and an int[] payload.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The state is always appended to list c. Only the first call while d is null
            // schedules anything, so repeated dispatches share one running schedule.
            case 0:
                final com.tencent.bugly.proguard.g gVar = (com.tencent.bugly.proguard.g) target;
                final t4_2 state = (t4_2) this.payload;
                ((ArrayList) gVar.c).add(state);
                // 如果已经有定时任务执行，则不开启新的定时任务
                if (gVar.d == null) {
                    // The first run of e happens 1000 ms after scheduling and then every 1000 ms;
                    // the returned future is kept in d.
                    gVar.d = ((ScheduledThreadPoolExecutor) gVar.b).scheduleAtFixedRate((TickTask) gVar.e, 1000, 1000, TimeUnit.MILLISECONDS);
                }
                break;
            case 1:
                // ActivityEventHolder
                final ActivityEventHolder holder = (ActivityEventHolder) target;
                final ActivityEventCache eventCache = holder.eventCache;
                final Context context = holder.context;
                final String msgId = (String) payload;
                // Each failed check only logs, so nothing is sent. The try also stops any
                // Throwable from the send path from reaching the executing thread.
                try {
                    if (context == null) {
                        Logger2.info("ctx is null when report activity lifecycle");
                    } else if (TextUtils.isEmpty(msgId)) {
                        Logger2.info("msgId is null when report activity lifecycle");
                    } else {
                        String packageName = context.getPackageName();
                        if (TextUtils.isEmpty(packageName)) {
                            Logger2.info("pkg is null when report activity lifecycle");
                        } else {
                            // 取出并移除该消息缓存的生命周期事件
                            Map events = (Map) eventCache.pendingEvents.remove(msgId);
                            // The entry is removed before this test, so an empty map is still
                            // dropped from the cache. A second dispatch with the same msgId finds
                            // nothing and sends nothing.
                            if (events != null && !events.isEmpty()) {
                                String appId = ((AppConfig) AppConfigStore.getInstance(context).config).appId;
                                o5_2 message = new o5_2(msgId, false);
                                message.c(z4_2.SDK_START_ACTIVITY_LIFECYCLE.a_7);
                                message.b(appId);
                                message.d(packageName);
                                HashMap<String, String> extras = new HashMap<>();
                                // The message holds this same map reference, so the entries copied
                                // in by putAll are carried with the message.
                                message.a_10 = extras;
                                extras.putAll(events);
                                PushServiceClient.getInstance(context).sendMessage(message, p4_2.Notification, false, false, null, true, packageName, appId, true,
                                        false, "com.xiaomi.push.SDK_START_ACTIVITY_EVENT_MSG");
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger2.error("an error occurred in send lifecycle event : " + e);
                }
                break;
            case 2:
                final CustomCameraView customCameraView = (CustomCameraView) target;
                try {
                    // get() blocks until the provider future completes. If it fails, the exception
                    // is printed and f() is skipped, leaving c unchanged.
                    customCameraView.c = (ProcessCameraProvider) ((futures.CameraFuture) payload).get();
                    customCameraView.f();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // FocusHolder
                camera.FocusHolder focusHolder = (camera.FocusHolder) target;
                try {
                    // setDisappear(true) runs whatever the focus outcome. If get() throws, the
                    // exception is ignored and none of these calls run.
                    FocusMeteringResult result = (FocusMeteringResult) ((futures.CameraFuture) payload).get();
                    focusHolder.cameraView.O.setDisappear(true);
                    if (result.isFocusSuccessful()) {
                        focusHolder.cameraView.O.b();
                    } else {
                        focusHolder.cameraView.O.a();
                    }
                } catch (Exception e) {
                    // ignore
                }
                break;
            case 4:
                NetworkStatusReceiver.a((NetworkStatusReceiver) target, (Context) payload);
                break;
            case 5:
                ((PictureSelectorFragment) target).Q((ArrayList) payload);
                break;
            default:
                // PictureSelectorPreviewFragment
                PictureSelectorPreviewFragment fragment = (PictureSelectorPreviewFragment) target;
                // The array needs at least two elements; indices 0 and 1 go to k in that order.
                int[] crops = (int[]) payload;
                fragment.j.k(crops[0], crops[1]);
                break;
        }
    }
}
