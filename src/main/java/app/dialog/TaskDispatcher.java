/*
 * Pairs an arbitrary target object with an integer type; run() casts the target to the type that
 * branch expects and acts on it. Because the class is a Runnable, each branch runs on whatever
 * thread or queue the instance is posted to, and the audio-progress branch reposts the same
 * instance to form a ticking loop. The instance holds no state beyond its two final fields, so
 * every effect lands in the target or in static fields of other classes.
 */
package app.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.ALog;

import com.contrarywind.view.WheelView;
import com.brarimex.lifescript.ui.activity.IndexedComparator;
import com.brarimex.lifescript.ui.view.VerticalMarqueeView;
import com.brarimex.lifescript.ui.view.dsbrige.DWebView;
import com.luck.lib.camerax.CustomCameraView;
import com.luck.lib.camerax.PictureCameraActivity;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.magical.ViewParams;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.SlideSelectTouchListener;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.proguard.b0_2;
import com.tencent.bugly.proguard.c0;
import com.tencent.bugly.proguard.i0_2;
import com.tencent.bugly.proguard.l0_2;
import com.xiaomi.push.k0;
import com.xiaomi.push.m1_2;

import app.cache.DeviceInfo;
import app.control.StateControllerHost;
import app.cookie.CookieHolder;
import app.cookiemonitor.MonitoredCookie;
import app.dispatch2.MultiTargetHandler;
import app.edit.EditStageDialog;
import app.format.NameFactory;
import app.identifier.IdentifierReporter;
import app.magical.ViewParamsStore;
import app.overlay.OverlayViewController;
import app.picker.PreviewMagicalListener;
import app.ref.TrackedReference;
import app.result.SdkResult;
import app.runner.IflytekAsrCallback;
import app.runner.ViewLayoutWrapper;
import app.task.DebouncedTask;
import app.thread.CancellableTask;
import app.vms.ContextHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/* Runs one of several deferred actions on the target, chosen by taskType. */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(); every value from 0 to 28 has a case, some shared, and any other
     * value falls to the WheelView default.
     */
    public final int taskType;
    /**
     * Cast to a different type in each branch, so it must be the type the chosen taskType expects
     * or run() throws ClassCastException.
     */
    public final Object target;

    public TaskDispatcher(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 27:
                // Lowers the priority of whichever thread runs this before running the wrapped
                // Runnable; this branch does not restore it afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 23:
                OverlayViewController overlay = (OverlayViewController) this.target;
                // Detaches the content view from the host root layout first, then clears shown and
                // added so both flags describe a detached overlay.
                overlay.host.rootLayout.removeView(overlay.contentView);
                overlay.shown = false;
                overlay.added = false;
                overlay.getClass();
                return;
            case 12:
                ((EditStageDialog) this.target).refresh();
                return;
            case 11:
                DebouncedTask task = (DebouncedTask) this.target;
                // scheduled is cleared only after execute returns, so it is not cleared if execute
                // throws.
                DebouncedTask.execute(task);
                task.scheduled = false;
                return;
            case 26:
                // Sums all twelve request, success, fail and retry counters; any positive total
                // triggers a report. Example: only oaidRequestCount = 2 gives 2, so one row is
                // written and every counter returns to 0.
                int pendingCount = IdentifierReporter.oaidRequestCount + IdentifierReporter.oaidSuccessCount + IdentifierReporter.oaidFailCount + IdentifierReporter.oaidRetryCount + IdentifierReporter.vaidRequestCount + IdentifierReporter.vaidSuccessCount + IdentifierReporter.vaidFailCount + IdentifierReporter.vaidRetryCount + IdentifierReporter.aaidRequestCount + IdentifierReporter.aaidSuccessCount + IdentifierReporter.aaidFailCount + IdentifierReporter.aaidRetryCount;
                if (pendingCount > 0) {
                    // bulkInsert takes an array, so the single row holding the three statistic
                    // strings is wrapped in a one-element array.
                    ContentValues[] valuesArray = new ContentValues[1];
                    ContentValues values = new ContentValues();
                    valuesArray[0] = values;
                    values.put("oaid", IdentifierReporter.buildStatistic((IdentifierReporter) this.target, IdentifierReporter.oaidRequestCount, IdentifierReporter.oaidSuccessCount, IdentifierReporter.oaidFailCount, IdentifierReporter.oaidRetryCount));
                    values.put("vaid", IdentifierReporter.buildStatistic((IdentifierReporter) this.target, IdentifierReporter.vaidRequestCount, IdentifierReporter.vaidSuccessCount, IdentifierReporter.vaidFailCount, IdentifierReporter.vaidRetryCount));
                    values.put("aaid", IdentifierReporter.buildStatistic((IdentifierReporter) this.target, IdentifierReporter.aaidRequestCount, IdentifierReporter.aaidSuccessCount, IdentifierReporter.aaidFailCount, IdentifierReporter.aaidRetryCount));
                    ContextHolder contextHolder = IdentifierReporter.contextHolder;
                    contextHolder.getClass();
                    // The row goes to a fixed content provider URI; a missing provider or any
                    // exception from the insert is only logged.
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            ContentResolver resolver = contextHolder.context.getContentResolver();
                            int bulkInsert = resolver.bulkInsert(uri, valuesArray);
                            Log.d("VMS_SDK_DB", "insert:" + bulkInsert);
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are reset whether or not the insert succeeded, because the
                    // catch only logs; counts from a failed report are dropped.
                    IdentifierReporter.aaidSuccessCount = 0;
                    IdentifierReporter.aaidRequestCount = 0;
                    IdentifierReporter.vaidSuccessCount = 0;
                    IdentifierReporter.vaidRequestCount = 0;
                    IdentifierReporter.oaidSuccessCount = 0;
                    IdentifierReporter.oaidRequestCount = 0;
                    IdentifierReporter.aaidRetryCount = 0;
                    IdentifierReporter.aaidFailCount = 0;
                    IdentifierReporter.vaidRetryCount = 0;
                    IdentifierReporter.vaidFailCount = 0;
                    IdentifierReporter.oaidRetryCount = 0;
                    IdentifierReporter.oaidFailCount = 0;
                    return;
                }
                return;
            case 17:
                CancellableTask cancellableTask = (CancellableTask) this.target;
                cancellableTask.getClass();
                // Logs the thread the cancel runs on before calling onCancel.
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                cancellableTask.onCancel();
                return;
            case 21:
            case 20:
                ((k0) this.target).run();
                return;
            case 25:
                PictureCameraActivity cameraActivity = (PictureCameraActivity) this.target;
                // Reapplies the camera configuration from the activity's current intent.
                cameraActivity.b.setCameraConfig(cameraActivity.getIntent());
                return;
            case 8:
                DeviceInfo.uploadBatch((ArrayList) this.target);
                return;
            case 13:
                try {
                    // Any Exception from d is recorded through SdkResult.recordError instead of
                    // propagating to the thread running this task.
                    m1_2.d((m1_2) this.target);
                    return;
                } catch (Exception e) {
                    SdkResult.recordError(e);
                    return;
                }
            case 14:
                NativeCrashHandler crashHandler = (NativeCrashHandler) this.target;
                // All record handling runs only when b0_2.u returns true for the
                // native_record_lock name; b0_2.D is then called with the same name at the end.
                if (b0_2.u(crashHandler.a, "native_record_lock")) {
                    String dir = NativeCrashHandler.l;
                    m1_2 crashConfig = crashHandler.d;
                    ArrayList<File> recordFiles = l0_2.a;
                    Context context = crashHandler.a;
                    CrashDetailBean parsed = null;
                    BufferedInputStream inputStream = null;
                    // If any of the three is null, or the record file is missing or unreadable,
                    // parsed stays null, which skips reporting and the deletion of record files.
                    if (context != null && dir != null && crashConfig != null) {
                        File file = new File(dir, "rqd_record.eup");
                        if (file.exists() && file.canRead()) {
                            try {
                                try {
                                    inputStream = new BufferedInputStream(new FileInputStream(file));
                                    String header = l0_2.c(inputStream);
                                    // The first value read must equal NATIVE_RQD_REPORT; any other
                                    // header leaves parsed null.
                                    if (header != null && header.equals("NATIVE_RQD_REPORT")) {
                                        HashMap hashMap = new HashMap();
                                        // Key and value lines follow; a key without a value drops the record.
                                        while (true) {
                                            String key = l0_2.c(inputStream);
                                            if (key != null) {
                                                String value = l0_2.c(inputStream);
                                                if (value != null) {
                                                    hashMap.put(key, value);
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                // A null key ends the record normally, and only then
                                                // is the collected map turned into a crash bean.
                                                // Example: the header, k1, v1, then a null key gives
                                                // a one-entry map.
                                                parsed = l0_2.a(context, hashMap, crashConfig);
                                                break;
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    // An IOException also leaves parsed null; the finally block
                                    // closes the stream in every case.
                                    e.printStackTrace();
                                }
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException closeError) {
                                        closeError.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    if (parsed != null) {
                        crashHandler.i.getClass();
                        // The bean is passed to m only when c0.i returns false; the record files
                        // are deleted in both cases.
                        if (!c0.i(parsed)) {
                            crashHandler.i.m(parsed, false);
                        }
                        String recordDirPath = NativeCrashHandler.l;
                        ArrayList<File> staleRecords = l0_2.a;
                        if (recordDirPath != null) {
                            // These four names are added to the shared static list l0_2.a, and
                            // then each existing, writable entry in that list is deleted.
                            staleRecords.add(new File(recordDirPath, "rqd_record.eup"));
                            staleRecords.add(new File(recordDirPath, "reg_record.txt"));
                            staleRecords.add(new File(recordDirPath, "map_record.txt"));
                            staleRecords.add(new File(recordDirPath, "backup_record.txt"));
                        }
                        if (staleRecords != null && staleRecords.size() > 0) {
                            for (File record : staleRecords) {
                                if (record.exists() && record.canWrite()) {
                                    record.delete();
                                    record.getAbsoluteFile();
                                }
                            }
                        }
                    }
                    // The kept window runs from 604800000 ms (7 days) before to 86400000 ms (1
                    // day) after the value from b0_2.A(), compared against each file's
                    // lastModified.
                    long minTime = b0_2.A() - 604800000;
                    long maxTime = b0_2.A() + 86400000;
                    File recordDir = new File(NativeCrashHandler.l);
                    if (recordDir.exists() && recordDir.isDirectory()) {
                        try {
                            File[] files = recordDir.listFiles();
                            if (files != null && files.length != 0) {
                                // Sorting fixes the order in which files add to the running size,
                                // so it decides which files still fit under the size cap.
                                Arrays.sort(files, new IndexedComparator(6));
                                long totalSize = 0;
                                for (File entry : files) {
                                    long lastModified = entry.lastModified();
                                    totalSize += entry.length();
                                    // A file is kept only if its time lies in the window and the
                                    // running total, including its own length, stays under
                                    // 209715200 bytes (200 MiB). Deleted files still add to the
                                    // total, so once it is reached every later file is deleted
                                    // too. Example: lengths of 150 MiB then 60 MiB keep the first
                                    // and delete the second.
                                    if (lastModified >= minTime && lastModified < maxTime && totalSize < 209715200) {
                                    } else {
                                        entry.getAbsolutePath();
                                        entry.delete();
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    b0_2.D(context, "native_record_lock");
                    return;
                }
                return;
            case 10:
                i0_2 traceHandler = (i0_2) this.target;
                // cutoff = current time + 604800000 − b0_2.A(); the same value goes with each of
                // the four name patterns in the trace directory.
                long currentTimeMillis = (System.currentTimeMillis() + 604800000) - b0_2.A();
                b0_2.r(traceHandler.b, "bugly_trace_", ".txt", currentTimeMillis);
                String traceDir = traceHandler.b;
                b0_2.r(traceDir, "manual_bugly_trace_", ".txt", currentTimeMillis);
                b0_2.r(traceDir, "main_stack_record_", ".txt", currentTimeMillis);
                // main_stack_record_ is handled twice, once with the .txt suffix and once with
                // .txt.merged.
                b0_2.r(traceDir, "main_stack_record_", ".txt.merged", currentTimeMillis);
                return;
            case 9:
                MultiTargetHandler multiTargetHandler = (MultiTargetHandler) this.target;
                try {
                    // If the agent class is absent, Class.forName throws and the outer catch ends
                    // the task silently.
                    Class<?> agentClass = Class.forName("com.tencent.bugly.agent.GameAgent");
                    ((com.tencent.bugly.proguard.a_2) multiTargetHandler.target).getClass();
                    try {
                        Field declaredField = agentClass.getDeclaredField("sdkPackageName");
                        declaredField.setAccessible(true);
                        // sdkPackageName is static, so the set uses a null receiver; failure to
                        // find or write the field is ignored.
                        declaredField.set(null, "com.tencent.bugly");
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Throwable ignored) {
                    return;
                }
            case 6:
                VerticalMarqueeView verticalMarqueeView = (VerticalMarqueeView) this.target;
                if (!verticalMarqueeView.items.isEmpty()) {
                    // Advances to the next item with wrap-around: with 3 items, index 2 becomes 0.
                    // The empty check above avoids a modulo by zero.
                    verticalMarqueeView.currentIndex = (verticalMarqueeView.currentIndex + 1) % verticalMarqueeView.items.size();
                    verticalMarqueeView.switcher.setText((CharSequence) verticalMarqueeView.items.get(verticalMarqueeView.currentIndex));
                    return;
                }
                return;
            case 3:
            case 4:
                ((com.blankj.utilcode.util.p_2) this.target).a();
                return;
            case 5:
                com.bumptech.glide.r_2 glideItem = (com.bumptech.glide.r_2) this.target;
                glideItem.c.c(glideItem);
                return;
            case 1:
                ((View) this.target).setEnabled(true);
                return;
            case 22:
                SlideSelectTouchListener slideSelectTouchListener = (SlideSelectTouchListener) this.target;
                OverScroller overScroller = slideSelectTouchListener.i;
                // Returns before scrolling or posting j when there is no scroller or
                // computeScrollOffset reports that it has finished.
                if (overScroller == null || !overScroller.computeScrollOffset()) {
                    return;
                }
                int scrollAmount = slideSelectTouchListener.e;
                int maxScroll = slideSelectTouchListener.n;
                // Clamps e to the range −n..n: e = 50 with n = 20 gives 20, e = −50 gives −20, and
                // e = 0 gives 0.
                int step = scrollAmount > 0 ? Math.min(scrollAmount, maxScroll) : Math.max(scrollAmount, -maxScroll);
                slideSelectTouchListener.h.scrollBy(0, step);
                float touchX = slideSelectTouchListener.f;
                // Float.MIN_VALUE marks an unset touch coordinate; the item under the finger is
                // looked up only when both f and g are set.
                if (touchX != Float.MIN_VALUE && slideSelectTouchListener.g != Float.MIN_VALUE) {
                    RecyclerView recyclerView = slideSelectTouchListener.h;
                    View child = recyclerView.findChildViewUnder(touchX, slideSelectTouchListener.g);
                    if (child != null) {
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
                        // b changes only for a valid adapter position (not -1) that differs from
                        // its current value.
                        if (childAdapterPosition != -1 && slideSelectTouchListener.b != childAdapterPosition) {
                            slideSelectTouchListener.b = childAdapterPosition;
                        }
                    }
                }
                // Posts j to run on the RecyclerView's next animation frame.
                ViewCompat.postOnAnimation(slideSelectTouchListener.h, slideSelectTouchListener.j);
                return;
            case 15:
                String cookieHeader = (String) this.target;
                // Nothing happens without a monitor; otherwise the header is parsed and only the
                // first cookie whose name matches the monitor's name is stored.
                if (CookieHolder.monitor != null) {
                    try {
                        Iterator<HttpCookie> iterator = HttpCookie.parse(cookieHeader).iterator();
                        while (iterator.hasNext()) {
                            HttpCookie cookie = iterator.next();
                            if (cookie.getName().equals(CookieHolder.monitor.name)) {
                                CookieHolder.monitor.value = cookie.toString();
                                CookieHolder.monitor.domain = cookie.getDomain();
                                CookieHolder.monitor.rawHeader = cookieHeader;
                                MonitoredCookie monitor = CookieHolder.monitor;
                                // value, domain and the full raw header are all replaced before
                                // save, and the loop ends at the first match.
                                monitor.save();
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        // HttpCookie.parse throws on a malformed header; that and any failure in
                        // save are logged rather than thrown.
                        ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, new Object[0]);
                        return;
                    }
                }
                return;
            case 0:
                ((com.alipay.sdk.m.b0.d_2) this.target).a.finish();
                return;
            case 28:
                IflytekAsrCallback iflytekAsrCallback = (IflytekAsrCallback) this.target;
                iflytekAsrCallback.getClass();
                // This holds its thread blocked on the queue until the thread is interrupted or an
                // exception escapes.
                while (true) {
                    try {
                        // ReferenceQueue.remove blocks until a reference is enqueued; each one is
                        // cast to TrackedReference and handed to release.
                        iflytekAsrCallback.release((TrackedReference) ((ReferenceQueue) iflytekAsrCallback.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that the InterruptedException cleared, so
                        // code further up this thread still sees it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 19:
                ((StateControllerHost) this.target).controller.stop();
                return;
            // Types 18 and 19 start and stop the same controller.
            case 18:
                ((StateControllerHost) this.target).controller.start();
                return;
            case 24:
                CustomCameraView cameraView = (CustomCameraView) this.target;
                View view = cameraView.b;
                if (view != null) {
                    // getDisplay returns null while the view is not attached to a window, and g
                    // then keeps its previous value.
                    Display display = view.getDisplay();
                    if (display != null) {
                        cameraView.g = display.getDisplayId();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                DWebView webView = (DWebView) this.target;
                new ArrayList();
                webView.getClass();
                DWebView.flushPending(webView);
                return;
            case 2:
                PreviewAudioHolder previewAudioHolder = (PreviewAudioHolder) this.target;
                long currentPosition = previewAudioHolder.p.getCurrentPosition();
                String timeText = NameFactory.formatTime(currentPosition);
                // Text and progress change only when the formatted time differs from the text
                // already shown.
                if (!TextUtils.equals(timeText, previewAudioHolder.l.getText())) {
                    previewAudioHolder.l.setText(timeText);
                    // In the last 1000 ms the bar is set to the full duration so it reaches the
                    // end; otherwise it follows the position.
                    if (previewAudioHolder.p.getDuration() - currentPosition > 1000) {
                        previewAudioHolder.m.setProgress((int) currentPosition);
                    } else {
                        previewAudioHolder.m.setProgress(previewAudioHolder.p.getDuration());
                    }
                }
                // Reposts this same runnable so the next tick lands on the next whole second: a
                // position of 2350 ms gives a delay of 650 ms.
                previewAudioHolder.h.postDelayed(this, 1000 - (currentPosition % 1000));
                return;
            case 16:
                MagicalView magicalView = (MagicalView) this.target;
                ViewGroup viewGroup = (ViewGroup) magicalView.p.getParent();
                // The 250 ms transition starts before any of the layout changes below, so the
                // resize and margin changes that follow are animated.
                TransitionManager.beginDelayedTransition(viewGroup, new TransitionSet().setDuration(250L).addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform()));
                PictureSelectorPreviewFragment fragment = ((PreviewMagicalListener) magicalView.w).fragment;
                // Reads the stored params at p, or at p + 1 when t is set; for example, p = 4 with
                // t set reads item 5.
                int position = fragment.t ? fragment.p + 1 : fragment.p;
                ViewParams viewParams = ViewParamsStore.getItem(position);
                if (viewParams != null) {
                    // Resizes the current page's PhotoView to the stored c × d and crops it to
                    // center; this is skipped when either the params or the holder is missing.
                    BasePreviewHolder holder = fragment.l.b(fragment.k.getCurrentItem());
                    if (holder != null) {
                        PhotoView photoView = holder.f_3;
                        photoView.getLayoutParams().width = viewParams.c;
                        photoView.getLayoutParams().height = viewParams.d;
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                magicalView.p.setTranslationX(0.0f);
                magicalView.p.setTranslationY(0.0f);
                // Resets translation, sizes the wrapper to e × d, then sets top margin c and left
                // margin b; both casts reuse the same layoutParams object, so the second
                // setLayoutParams carries both margins.
                magicalView.r.setWidth(magicalView.e);
                magicalView.r.setHeight(magicalView.d);
                ViewLayoutWrapper wrapper = magicalView.r;
                ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) wrapper.layoutParams;
                topParams.topMargin = magicalView.c;
                ((View) wrapper.view).setLayoutParams(topParams);
                ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) wrapper.layoutParams;
                leftParams.leftMargin = magicalView.b;
                ((View) wrapper.view).setLayoutParams(leftParams);
                magicalView.b(true);
                return;
            default:
                ((WheelView) this.target).e.e(((WheelView) this.target).getCurrentItem());
                return;
        }
    }
}
