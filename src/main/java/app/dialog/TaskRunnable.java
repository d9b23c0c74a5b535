package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Button;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.RequestMonitor;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;

import com.alipay.sdk.app.PayTask;
import com.brarimex.lifescript.ui.fragment.RecordingFragment;
import com.brarimex.lifescript.ui.view.dsbrige.DWebView;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageHelper;
import com.xiaomi.push.d1_2;
import com.xiaomi.push.d5;
import com.xiaomi.push.e1;
import com.xiaomi.push.f6_2;
import com.xiaomi.push.n1_2;
import com.xiaomi.push.o4_2;
import com.xiaomi.push.o5_2;
import com.xiaomi.push.p4_2;
import com.xiaomi.push.p5_2;
import com.xiaomi.push.q2_2;
import com.xiaomi.push.service.f2_2;
import com.xiaomi.push.service.m0_2;
import com.xiaomi.push.u4_2;
import com.xiaomi.push.v6_2;
import com.xiaomi.push.z0_2;
import com.xiaomi.push.z4_2;
import com.xiaomi.push.z6_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import audio.AudioPlayer;
import compress.CompressHandler;
import compress.ImageSource;
import compress.ImageSourceRelease;
import config.ConfigHolder;
import download.DownloadTask;
import event.EventCallback;
import launch.ActivityLaunchTask;
import launch.PriceFormatter;
import logging.Logger2;
import app.media.BaseRequest;
import app.media.CommonUtils;
import msp.MspLog;
import network.ResponseListener;
import pay.LogContext;
import repeater.RepeaterContext;
import app.runner.AppInfo;
import runner.AssembleType;
import app.runner.ByteUtils;
import app.runner.PushConfigManager;
import runner.PushRuntime;
import app.runner.PushSender;
import runner.PushWorker;
import runner.TinyDataCache;
import xmsf.XmsfManager;

/**
 * Runs one of several unrelated jobs chosen by taskType. The three Object fields change meaning in
 * each case and are cast to the types that case expects, so a wrong combination fails with a
 * ClassCastException at run time.
 */
public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object callback;
    public final Object data;

    public TaskRunnable(Object data, int taskType, Object target, Object callback) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
        this.data = data;
    }

    /**
     * The boolean is ignored. Unlike the first constructor, data comes third here, so the argument
     * order matters.
     */
    public TaskRunnable(Object target, Object callback, Object data, int taskType, boolean unused) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Builds a push registration task (type 8). data stays null, so registerPush never sets a
     * device id on the register payload for tasks built here.
     */
    public TaskRunnable(String appId, String appToken) {
        taskType = 8;
        target = appId;
        callback = appToken;
        data = null;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                SslDenyClickListener listener = new SslDenyClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity) target);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定"))
                    builder.setNegativeButton("确定", listener);
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                AlertDialog dialog = builder.create();
                // The dialog has only the negative button and cannot be dismissed by touching
                // outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new KeyDismissListener());
                // A failure to show the dialog is logged and not rethrown, so the task ends
                // quietly.
                try {
                    dialog.show();
                } catch (Throwable throwable) {
                    MspLog.logMsg("mspl", "showDialog ");
                    StringWriter writer = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(writer));
                    writer.toString();
                }
                break;
            }
            case 1: {
                String directory = ((DownloadTask) data).directory;
                File directoryFile = new File(directory);
                if (directoryFile.exists()) {
                    // An existing directory is handed to this call before mkdir recreates it.
                    com.bumptech.glide.e.c(directory);
                }
                directoryFile.mkdir();
                String url = (String) ((v6_2) target).c;
                String zipPath = android.support.v4.media.e.r(new StringBuilder(), ((DownloadTask) data).directory, "/downloading.zip");
                o4_2 downloadCallback = (o4_2) callback;

                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.connect();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Server returned HTTP " + connection.getResponseCode());
                    }
                    connection.getContentLength();
                    File zipFile = new File(zipPath);

                    // A leftover partial archive from an earlier attempt is deleted before the new
                    // download is written.
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }

                    try (InputStream inputStream = connection.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(zipFile)) {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1)
                                break;
                            fileOutputStream.write(buffer, 0, read);
                        }
                        // Called inside the resource block, so it runs after the whole body is
                        // copied but before the streams are closed.
                        downloadCallback.h();
                    }
                } catch (Throwable throwable) {
                    // Any failure, including a non-200 status, clears the task's downloading flag
                    // so the task is no longer marked as downloading.
                    MspLog.logException(throwable);
                    ((DownloadTask) downloadCallback.b).downloading = false;
                }
                break;
            }
            case 2: {
                ImageSource source = (ImageSource) callback;
                CompressHandler compressHandler = (CompressHandler) this.data;

                try {
                    Handler handler = compressHandler.handler;
                    // Message 1 is sent before compression starts.
                    handler.sendMessage(handler.obtainMessage(1));
                    File file;
                    try {
                        file = compressHandler.compress((Context) target, source);
                    } finally {
                        ((ImageSourceRelease) source).release();
                    }
                    // Success is message 0 with the source index in arg1, the result file in obj
                    // and the source path under "source". Failure below is message 2 with the same
                    // index and path but no file.
                    Message message = compressHandler.handler.obtainMessage(0);
                    message.arg1 = source.getIndex();
                    message.obj = file;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", source.getPath());
                    message.setData(bundle);
                    compressHandler.handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = compressHandler.handler.obtainMessage(2);
                    message.arg1 = source.getIndex();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", source.getPath());
                    message.setData(bundle);
                    compressHandler.handler.sendMessage(message);
                }
                break;
            }
            case 3: {
                RecordingFragment fragment = (RecordingFragment) target;
                if (fragment.hasPlayback) {
                    AudioPlayer player = fragment.player;
                    if (player != null && player.isActive()) {
                        // The counter is incremented before the subtraction, e.g. duration 60
                        // shows 59 on the first tick and 57 on the third.
                        int elapsed = ++fragment.pendingCount;
                        int remaining = fragment.playbackDuration - elapsed;
                        RecordingFragment.updateCountdownText((Button) callback, (String) this.data, remaining);
                        Handler timerHandler = fragment.timerHandler;
                        if (timerHandler != null) {
                            // Reposts this same runnable every second. Ticking stops once the
                            // player is inactive or the timer handler is null.
                            timerHandler.postDelayed(this, 1000L);
                        }
                    }
                }
                break;
            }
            case 4: {
                Map<String, Object> params = (Map<String, Object>) this.callback;
                DWebView webView = (DWebView) this.data;
                String url = (String) this.target;
                // Only a "javascript:" prefix is evaluated as script. Any other value, including
                // null, goes to the URL loader.
                if (url != null && url.startsWith("javascript:")) {
                    DWebView.evaluateScript(webView, url, params);
                } else {
                    new ArrayList();
                    webView.getClass();
                    DWebView.loadUrlWithParams(webView, url, params);
                }
                break;
            }
            case 5: {
                n1_2 logger = (n1_2) this.data;
                n1_2.f.add(new Pair(String.format("%1$s %2$s %3$s ", new Object[]{n1_2.d.format(new Date()), logger.a, (String) this.target}), (Throwable) this.callback));
                // The log buffer is capped near 20000 entries. At 20001 it removes the oldest 51,
                // leaving 19950, then appends a "flush 51 lines logs." entry.
                if (n1_2.f.size() > 20000) {
                    int i = n1_2.f.size() - 19950;
                    for (int j = 0; ; j++) {
                        if (j >= i) {
                            n1_2.f.add(new Pair(String.format("%1$s %2$s %3$s ", new Object[]{n1_2.d.format(new Date()), logger.a, android.support.v4.media.e.h(i, "flush ", " lines logs.")}), null));
                            break;
                        }
                        // The size check and the catch cover the list shrinking between the check
                        // and the removal.
                        try {
                            if (n1_2.f.size() <= 0)
                                continue;
                            n1_2.f.remove(0);
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                }
                try {
                    n1_2.a(logger);
                } catch (Exception e) {
                    Log.e(logger.a, "", e);
                }
                break;
            }
            case 6: {
                try {
                    if (((ActivityLaunchTask) this.data).activity != null) {
                        ((ActivityLaunchTask) this.data).activity.startActivity((Intent) target);
                    } else {
                        CommonUtils.logTagged(((ActivityLaunchTask) this.data).launchInfo, "biz", "ErrActNull2", "");
                        if (((ActivityLaunchTask) this.data).launchInfo.context != null)
                            ((ActivityLaunchTask) this.data).launchInfo.context.startActivity((Intent) target);
                    }
                } catch (Throwable throwable) {
                    CommonUtils.logError(((ActivityLaunchTask) this.data).launchInfo, "biz", "ErrActEx2", throwable);
                    PriceFormatter.recordFailure(((ActivityLaunchTask) this.data).launchInfo, ((ActivityLaunchTask) this.data).activity, "startActivityEx");

                    // The failure result is set inside the monitor of callback before notify, so a
                    // thread waiting on that same object sees "scheme_failed" when it wakes.
                    // notify wakes only one waiter.
                    synchronized (callback) {
                        try {
                            ((ActivityLaunchTask) this.data).result = "scheme_failed";
                            callback.notify();
                        } catch (Throwable notifyError) {
                            CommonUtils.logError(((ActivityLaunchTask) this.data).launchInfo, "biz", "BSAResultEx", notifyError);
                            return;
                        }

                    }
                }
                break;
            }
            case 7: {
                DefaultFinishEvent finishEvent = (DefaultFinishEvent) target;
                if (finishEvent != null) {
                    finishEvent.a = null;
                }
                try {
                    long startTime = System.currentTimeMillis();
                    RequestStatistic statistic;
                    if ((statistic = ((DefaultFinishEvent) target).e) != null) {
                        statistic.rspCbStart = startTime;
                        // lastProcessTime is the gap from response end to callback start.
                        // oneWayTime also adds retry cost, e.g. start 1000, callback 1500, retry
                        // cost 200 gives 700.
                        statistic.lastProcessTime = (startTime - statistic.rspEnd);
                        statistic.oneWayTime = (startTime - statistic.start + statistic.retryCostTime);

                        ((DefaultFinishEvent) target).d.filledBy(statistic);
                    }

                    ((ResponseListener) callback).onResult((DefaultFinishEvent) target);

                    // callbackTime measures only the listener's onResult call, from rspCbStart to
                    // rspCbEnd.
                    if (statistic != null) {
                        statistic.rspCbEnd = System.currentTimeMillis();
                        statistic.callbackTime = (statistic.rspCbEnd - startTime);
                        anet.channel.fulltrace.a_2.a().commitRequest(statistic.traceId, statistic);
                    }

                    if (((RepeaterContext) data).callback != null) {
                        ((RepeaterContext) data).callback.onEvent(EventCallback.DONE);
                    }

                    if (statistic != null) {
                        ALog.e("anet.Repeater", "[traceId:" + statistic.traceId + "]end, " + statistic.toString(), ((RepeaterContext) data).tag, new Object[0]);

                        List bucketInfo;
                        if ((bucketInfo = GlobalAppRuntimeInfo.getBucketInfo()) != null) {
                            int size = bucketInfo.size();
                            // The bucket info is a flat list of alternating key and value.
                            // Stopping at size - 1 drops an unpaired trailing key, e.g. size 5
                            // gives pairs (0,1) and (2,3), and element 4 is ignored.
                            for (int index = 0; index < size - 1; index += 2) {
                                statistic.putExtra((String) bucketInfo.get(index), bucketInfo.get(index + 1));
                            }
                        }

                        if (GlobalAppRuntimeInfo.isAppBackground()) {
                            statistic.putExtra("restrictBg", Integer.valueOf(NetworkStatusHelper.getRestrictBackgroundStatus()));
                        }

                        anet.channel.fulltrace.b_2 sceneInfo;
                        if ((sceneInfo = anet.channel.fulltrace.a_2.a().getSceneInfo()) != null) {
                            ALog.i("anet.Repeater", sceneInfo.toString(), ((RepeaterContext) data).tag, new Object[0]);

                            statistic.sinceInitTime = (statistic.start - sceneInfo.c);
                            statistic.startType = sceneInfo.a;
                            if (statistic.startType != 1) {
                                statistic.sinceLastLaunchTime = (sceneInfo.c - sceneInfo.d);
                            }

                            statistic.deviceLevel = sceneInfo.e_3;
                            statistic.isFromExternal = (sceneInfo.b ? 1 : 0);

                            statistic.speedBucket = sceneInfo.f;
                            statistic.abTestBucket = sceneInfo.g;
                        }

                        statistic.serializeTransferTime = (statistic.reqServiceTransmissionEnd - statistic.netReqStart);
                        statistic.userInfo = ((RepeaterContext) data).requestInfo.attrs.get("RequestUserInfo");
                        AppMonitor.getInstance().commitStat(statistic);

                        CopyOnWriteArrayList hostWhiteList = ConfigHolder.hostWhiteList;
                        // a separate monitor record is committed only for white-listed hosts
                        whiteListCheck:
                        {
                            // A null list or an empty host skips the check. Hosts match
                            // case-insensitively, and the loop exits the block as soon as the
                            // iterator runs out.
                            if (hostWhiteList != null && !TextUtils.isEmpty(statistic.host)) {
                                Iterator iterator = hostWhiteList.iterator();
                                String host;
                                do {
                                    if (!iterator.hasNext())
                                        break whiteListCheck;
                                    host = (String) iterator.next();
                                } while (!statistic.host.equalsIgnoreCase(host));

                                RequestMonitor monitor = new RequestMonitor(statistic);
                                AppMonitor.getInstance().commitStat(monitor);
                            }
                        }
                        try {
                            String ip = statistic.ip;
                            String firstIp = null;

                            if (statistic.extra != null) {
                                firstIp = statistic.extra.optString("firstIp");
                            }

                            // This check is separate from the white-list one, so one request can
                            // produce two RequestMonitor records. Errors here are swallowed so the
                            // steps after it still run.
                            if ((anet.channel.strategy.utils.d_2.b(ip)) || (anet.channel.strategy.utils.d_2.b(firstIp))) {
                                RequestMonitor monitor = new RequestMonitor(statistic);
                                AppMonitor.getInstance().commitStat(monitor);
                            }
                        } catch (Exception ignored) {
                        }
                        anetwork.channel.stat.b_2.a.a(((RepeaterContext) data).requestInfo.request.getUrlString(), ((DefaultFinishEvent) target).d);

                        anet.channel.detect.n_2.a(statistic);
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 8:
                registerPush();
                break;
            case 9: {
                if (!TextUtils.isEmpty((String) target)) {
                    String token = "";
                    // The payload is split on "~" and the first part starting with "token:" gives
                    // the text after its first colon, e.g. "x~token:abc" yields "abc". An empty
                    // target falls through with no log.
                    for (String part : ((String) target).split("~")) {
                        if (!TextUtils.isEmpty(part) && part.startsWith("token:")) {
                            token = part.substring(part.indexOf(":") + 1);
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(token)) {
                        Logger2.debug("ASSEMBLE_PUSH : receive correct token");
                        Context context = (Context) this.callback;
                        AssembleType assembleType = (AssembleType) this.data;
                        // Key lookup and preference write happen under the ByteUtils class lock.
                        // onTokenSaved runs after the lock even when no key was found.
                        synchronized (ByteUtils.class) {
                            String key = ByteUtils.getTokenKey(assembleType);
                            if (TextUtils.isEmpty(key)) {
                                Logger2.debug("ASSEMBLE_PUSH : can not find the key of token used in sp file");
                            } else {
                                SharedPreferences.Editor editor = context.getSharedPreferences("mipush_extra", 0).edit();
                                editor.putString(key, token).putString("last_check_token", ((AppInfo) PushConfigManager.getInstance(context).appInfo).registrationId);
                                // Only FTOS and FCM tokens also store the token version under the
                                // key plus "_version".
                                if (assembleType == AssembleType.ASSEMBLE_PUSH_FTOS || assembleType == AssembleType.ASSEMBLE_PUSH_FCM) {
                                    editor.putInt(ByteUtils.getTokenKey(assembleType) + "_version", ByteUtils.getTokenVersion());
                                }
                                // Clearing syncingToken marks the token sync as finished for this
                                // type.
                                editor.putString("syncingToken", "");
                                editor.apply();
                                Logger2.debug("ASSEMBLE_PUSH : update sp file success!");
                            }
                        }
                        ByteUtils.onTokenSaved((Context) this.callback);
                        return;
                    }
                    Logger2.debug("ASSEMBLE_PUSH : receive incorrect token");
                    return;
                }
                break;
            }
            // Every taskType not listed above, including negative values, is handed to PayTask.
            default:
                PayTask.a((PayTask) data, (LogContext) target, (String) callback);
                break;
        }

    }

    private void registerPush() {
        Context context = PushRuntime.context;
        String deviceId = (String) data;
        boolean tag;

        try {
            Context applicationContext = context.getApplicationContext();
            int currentLevel = Logger2.level;

            if (z0_2.v(applicationContext)) {
                Logger2.flagA = true;
            }

            if (z0_2.u()) {
                Logger2.flagB = true;
            }

            Logger2.info("sdk_version = 6_0_1-C");
            com.xiaomi.push.q_2.d(context).getClass();
            int buildFlag = e1.a;
            Context runtimeContext = PushRuntime.context;
            boolean debuggable;
            try {
                debuggable = (runtimeContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
                Logger2.error(e);
                debuggable = false;
            }
            // The extra worker thread is started only for debuggable builds. If the flags cannot
            // be read, the build is treated as not debuggable.
            if (debuggable) {
                PushWorker worker = new PushWorker(PushRuntime.context, 1);
                new Thread(worker).start();
            }

            // tag is true when the stored environment type differs from z6_2.a. That skips the 5 s
            // throttle and forces the fresh-registration branch below.
            tag = ((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).envType != z6_2.a;
            // without an environment change, repeated register requests within 5s are dropped
            if (!tag) {
                SharedPreferences preferences = PushRuntime.context.getSharedPreferences("mipush_extra", 0);
                // Math.abs also throttles when the clock has moved backwards. With the -1 default,
                // the first request is never throttled.
                if (Math.abs(System.currentTimeMillis() - preferences.getLong("last_reg_request", -1L)) <= 5000L) {
                    PushSender sender = PushSender.getInstance(PushRuntime.context);
                    sender.cancel(sender.nextId());

                    Logger2.debug("Could not send  register message within 5s repeatly .");
                    return;
                }
            }
        } catch (Throwable throwable) {
            Logger2.error(throwable);
            return;
        }

        String appId = (String) target;
        String appKey = (String) callback;
        callbackMode:
        {
            try {
                // The stored registration is reused only with no environment change, matching
                // credentials and a completed earlier registration. Anything else registers from
                // scratch.
                if (!tag && ((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).matchesCredentials(appId, appKey)
                        && ((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).registered) {
                    // In push mode 1 the result goes through the runtime callback and the labelled
                    // break skips every later step, including writing last_reg_request.
                    if (1 == PushMessageHelper.getPushMode(PushRuntime.context)) {
                        PushRuntime.dispatchCallback(null, "callback");
                        break callbackMode;
                    }
                    ArrayList<String> registrationIds = new ArrayList<>();
                    registrationIds.add(((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).registrationId);
                    MiPushCommandMessage commandMessage = PushMessageHelper.generateCommandMessage(q2_2.COMMAND_REGISTER.a_7, registrationIds, 0L, null, null, null);
                    PushMessageHelper.sendCommandMessageBroadcast(PushRuntime.context, commandMessage);
                    PushSender sender = PushSender.getInstance(PushRuntime.context);
                    sender.cancel(sender.nextId());

                    PushConfigManager configManager = PushConfigManager.getInstance(PushRuntime.context);
                    Context configContext = (Context) configManager.context;
                    // A client info update is sent only when the installed version name differs
                    // from the stored one.
                    if (!TextUtils.equals(d1_2.i(configContext, configContext.getPackageName()), ((AppInfo) configManager.appInfo).appVersion)) {
                        o5_2 payload = new o5_2();
                        payload.b(((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).appId);
                        payload.c(z4_2.ClientInfoUpdate.a_7);
                        payload.a(f2_2.c());

                        HashMap<String, String> extra = new HashMap<>();
                        payload.a_10 = extra;

                        extra.put("app_version", d1_2.i(PushRuntime.context, PushRuntime.context.getPackageName()));
                        payload.a_10.put("app_version_code", Integer.toString(d1_2.b(PushRuntime.context, PushRuntime.context.getPackageName())));
                        payload.a_10.put("push_sdk_vn", "6_0_1-C");
                        payload.a_10.put("push_sdk_vc", Integer.toString(60001));
                        String configDeviceId = ((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).deviceId;
                        if (!TextUtils.isEmpty(configDeviceId)) {
                            payload.a_10.put("deviceid", configDeviceId);
                        }

                        PushSender.getInstance(PushRuntime.context).sendRequest(payload, p4_2.Notification, false, null);
                        PushSender.getInstance(PushRuntime.context).flush(PushRuntime.context);
                    }

                    // One-shot flag: the update thread starts at most once per install. commit
                    // writes synchronously so the flag is stored before this method goes on.
                    if (!PreferenceManager.getDefaultSharedPreferences(PushRuntime.context).getBoolean("update_devId", false)) {
                        com.blankj.utilcode.util.a_2 updateTask = new com.blankj.utilcode.util.a_2(7);
                        new Thread(updateTask).start();

                        PreferenceManager.getDefaultSharedPreferences(PushRuntime.context).edit().putBoolean("update_devId", true).commit();
                    }

                    if (PushSender.getInstance(PushRuntime.context).hasPendingMessages()) {
                        SharedPreferences pullPreferences = PushRuntime.context.getSharedPreferences("mipush_extra", 0);
                        // Offline messages are pulled at most once every 300000 ms (5 minutes),
                        // and only while the sender reports pending messages.
                        if (Math.abs(System.currentTimeMillis() - pullPreferences.getLong("last_pull_notification", -1L)) > 300000L) {
                            o5_2 pullPayload = new o5_2();
                            pullPayload.b(((AppInfo) PushConfigManager.getInstance(PushRuntime.context).appInfo).appId);
                            pullPayload.c(z4_2.PullOfflineMessage.a_7);
                            pullPayload.a(f2_2.c());
                            pullPayload.a(false);

                            PushSender pullSender = PushSender.getInstance(PushRuntime.context);
                            Context senderContext = pullSender.context;
                            pullSender.sendPull(pullPayload, p4_2.Notification, false, true, null, false, senderContext.getPackageName(), ((AppInfo) PushConfigManager.getInstance(senderContext).appInfo).appId, true, true, "com.xiaomi.mipush.SEND_MESSAGE");
                            SharedPreferences.Editor pullEditor = PushRuntime.context.getSharedPreferences("mipush_extra", 0).edit();
                            pullEditor.putLong("last_pull_notification", System.currentTimeMillis());
                            pullEditor.apply();
                        }

                    }

                } else {
                    String token = d1_2.h(6);
                    // The old configuration is cleared first. The environment type and the new
                    // credentials with the generated token are then saved before the register
                    // request is sent.
                    PushConfigManager.getInstance(PushRuntime.context).clear();
                    PushConfigManager configManager = PushConfigManager.getInstance(PushRuntime.context);
                    int envType = z6_2.a;
                    ((AppInfo) configManager.appInfo).envType = envType;
                    PushConfigManager.getPrefs((Context) configManager.context).edit().putInt("envType", envType).commit();
                    PushConfigManager.getInstance(PushRuntime.context).saveRegistration(appId, appKey, token);
                    TinyDataCache.getInstance().remove("com.xiaomi.xmpushsdk.tinydataPending.appId");
                    PushRuntime.startService(PushRuntime.context);

                    PushSender.getInstance(context).scheduleRetry(-1, 0);

                    p5_2 registerPayload = new p5_2();
                    registerPayload.a(d1_2.h(32));
                    registerPayload.b(appId);
                    registerPayload.e(appKey);
                    registerPayload.d(PushRuntime.context.getPackageName());
                    registerPayload.f(token);

                    Context versionContext = PushRuntime.context;
                    registerPayload.c(d1_2.i(versionContext, versionContext.getPackageName()));

                    Context versionCodeContext = PushRuntime.context;
                    registerPayload.b(d1_2.b(versionCodeContext, versionCodeContext.getPackageName()));
                    registerPayload.h("6_0_1-C");
                    registerPayload.a(60001);
                    registerPayload.a(d5.Init);
                    if (!TextUtils.isEmpty(deviceId)) {
                        registerPayload.g(deviceId);
                    }

                    if (!z0_2.I()) {
                        String alias = f6_2.a;
                        if (!TextUtils.isEmpty(null)) {
                            registerPayload.i(d1_2.j(null) + ",");
                        }
                    }
                    int slot = f6_2.a();
                    if (slot >= 0) {
                        registerPayload.c(slot);
                    }
                    PushSender.getInstance(PushRuntime.context).sendRegister(registerPayload, tag);
                    PushRuntime.context.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
                }

                // Written after either branch completes, so the 5 s throttle above counts from the
                // last request that actually reached this point.
                SharedPreferences.Editor requestEditor = PushRuntime.context.getSharedPreferences("mipush_extra", 0).edit();
                requestEditor.putLong("last_reg_request", System.currentTimeMillis());
                requestEditor.apply();

                // 86400 is used when no configured frequency is available.
                int ocCheckFrequency = m0_2.t(PushRuntime.context).r(u4_2.OcVersionCheckFrequency.a(), 86400);
                com.xiaomi.push.g jobScheduler = com.xiaomi.push.g.a(PushRuntime.context);
                Context jobContext = PushRuntime.context;
                com.xiaomi.push.k0 jobTask = new com.xiaomi.push.k0(2);
                jobTask.b = jobContext;
                jobScheduler.f(jobTask, ocCheckFrequency, 5);
                PushRuntime.scheduleAfterRegister(PushRuntime.context);
                PushRuntime.syncAfterRegister(PushRuntime.context);
                BaseRequest.initialize(PushRuntime.context);

                // Outside the com.xiaomi.xmsf package, the XmsfManager is started when an instance
                // exists and the log level is set to 2.
                if (!PushRuntime.context.getPackageName().equals("com.xiaomi.xmsf")) {
                    if (XmsfManager.instance != null) {
                        XmsfManager.start(PushRuntime.context);
                    }

                    Logger2.level = 2;
                }

                PushRuntime.completeRegistration(context);
                return;
            } catch (Throwable throwable) {
                Logger2.error(throwable);
                return;
            }
        }
        // the callback-mode path ends here with a NullPointerException
        throw null;
    }
}
