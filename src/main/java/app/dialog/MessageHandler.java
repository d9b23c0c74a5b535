package app.dialog;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.MessengerUtils;
import com.contrarywind.view.WheelView;
import com.brarimex.lifescript.wxapi.WXEntryActivity;
import com.google.common.collect.e1;
import com.xiaomi.push.n2_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.m1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.BufferEnqueuer;
import app.codec.BufferParams;
import app.events.KeyEventListener;
import app.logger.Logger2;
import app.media.ListenerRegistry;
import app.runner.AssemblePushType;
import app.runner.ByteUtils;
import app.runner.PushSender;
import app.runner.RecordHolder;
import app.runner.SyncCommand;
import app.sessions.SessionQueue;
import app.wheel.ScrollAction;

/**
 * One handler class serves several owners. mode decides both the type held in message and which
 * branch runs, and the casts fail if the two disagree.
 */
public final class MessageHandler extends Handler {
    public final int mode;
    public Object message;

    public MessageHandler(Object msg, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.message = msg;
    }

    /**
     * With no looper given, the handler binds to the calling thread's looper, which must already
     * exist.
     */
    public MessageHandler(Service msg, int mode) {
        this.mode = mode;
        this.message = msg;
    }

    public MessageHandler(Looper looper) {
        super(looper);
        this.mode = 2;
    }

    /**
     * Held through a WeakReference so queued messages do not keep the activity alive. get() can
     * return null once it is gone.
     */
    public MessageHandler(WXEntryActivity msg, Looper looper) {
        super(looper);
        this.mode = 4;
        this.message = new WeakReference(msg);
    }

    /**
     * Also bound to the calling thread's looper.
     */
    public MessageHandler(WheelView msg) {
        this.mode = 8;
        this.message = msg;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // Modes 0 and 7 replace normal dispatch, so callbacks and handleMessage never run for
        // them.
        switch(this.mode) {
            case 0:
                // Every message dismisses the dialog whatever its what. The only one sent is the
                // 10 s timeout.
                if (((DialogHolder)this.message).activity != null) {
                    ((DialogHolder)this.message).activity.runOnUiThread(new DialogRunnable((DialogHolder)this.message, 1));
                }
                break;
            case 7:
                // Only what 19 is handled. Other messages are dropped, not passed on.
                if (msg.what == 19) {
                    String key = (String) msg.obj;
                    int reason = msg.arg1;
                    // The check, the resend and the count update happen under the RecordHolder
                    // class lock, so they do not interleave with other code holding that lock.
                    synchronized (RecordHolder.class) {
                        if (RecordHolder.getInstance(((PushSender) message).context).hasRecord(key)) {
                            // A key gets at most 10 attempts. After that its record is removed and
                            // retries stop.
                            if (RecordHolder.getInstance(((PushSender) message).context).getRetryCount(key) < 10) {
                                String string = "";
                                if (msg.getData() != null) {
                                    string = msg.getData().getString("third_sync_reason");
                                }
                                SyncCommand disable = SyncCommand.DISABLE_PUSH;
                                // reason is compared with enum ordinals, so reordering SyncCommand
                                // changes which command matches. A command is resent only while
                                // its state reads "syncing".
                                if (disable.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(disable))) {
                                    ((PushSender) message).sendCommand(key, disable, true, null);
                                } else {
                                    SyncCommand enable = SyncCommand.ENABLE_PUSH;
                                    if (enable.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(enable))) {
                                        ((PushSender) message).sendCommand(key, enable, true, null);
                                    } else {
                                        SyncCommand huawei = SyncCommand.UPLOAD_HUAWEI_TOKEN;
                                        if (huawei.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(huawei))) {
                                            // A missing bundle entry leaves the sync reason null
                                            // here.
                                            HashMap<String, String> params = ByteUtils.buildTokenParams(((PushSender) message).context, AssemblePushType.ASSEMBLE_PUSH_HUAWEI);
                                            params.put("third_sync_reason", string);
                                            ((PushSender) message).sendCommand(key, huawei, false, params);
                                        } else {
                                            SyncCommand fcm = SyncCommand.UPLOAD_FCM_TOKEN;
                                            if (fcm.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(fcm))) {
                                                ((PushSender) message).sendCommand(key, fcm, false, ByteUtils.buildTokenParams(((PushSender) message).context, AssemblePushType.ASSEMBLE_PUSH_FCM));
                                            } else {
                                                SyncCommand cos = SyncCommand.UPLOAD_COS_TOKEN;
                                                if (cos.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(cos))) {
                                                    HashMap<String, String> params = ByteUtils.buildTokenParams(((PushSender) message).context, AssemblePushType.ASSEMBLE_PUSH_COS);
                                                    params.put("third_sync_reason", string);
                                                    ((PushSender) message).sendCommand(key, cos, false, params);
                                                } else {
                                                    SyncCommand ftos = SyncCommand.UPLOAD_FTOS_TOKEN;
                                                    if (ftos.ordinal() == reason && "syncing".equals(RecordHolder.getInstance(((PushSender) message).context).getSyncState(ftos))) {
                                                        HashMap<String, String> params = ByteUtils.buildTokenParams(((PushSender) message).context, AssemblePushType.ASSEMBLE_PUSH_FTOS);
                                                        params.put("third_sync_reason", string);
                                                        ((PushSender) message).sendCommand(key, ftos, false, params);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The count rises on every pass, even when no branch matched.
                                RecordHolder.getInstance(((PushSender) message).context).increaseRetryCount(key);
                            } else {
                                RecordHolder.getInstance(((PushSender) message).context).removeRecord(key);
                            }
                        }
                    }
                    break;
                } else {
                    return;
                }
            default:
                super.dispatchMessage(msg);
        }

    }

    @Override
    public final void handleMessage(Message msg) {
        switch(this.mode) {
            case 1:
                int what = msg.what;
                MessengerUtils.ServerService service = (MessengerUtils.ServerService) this.message;

                switch (what) {
                    case 0:
                        // arg1 is the key both for storing replyTo and for removing it.
                        service.a.put(msg.arg1, msg.replyTo);
                        break;
                    case 1:
                        service.a.remove(Integer.valueOf(msg.arg1));
                        break;
                    case 2:
                        service.a(msg);
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            final String messengerId = bundle.getString("MESSENGER_UTILS");
                            if (messengerId != null) {
                                android.support.v4.media.e.B(com.blankj.utilcode.util.d_2.a.get(messengerId));
                            }
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
                break;
            case 2:
                if(msg.what == 1) {
                    JobParameters jobParameters = (JobParameters)msg.obj;
                    Logger2.log("Job finished " + jobParameters.getJobId());
                    ((JobService)this.message).jobFinished(jobParameters, false);
                    if(jobParameters.getJobId() == 1) {
                        n2_2.b(false);
                    }
                }
                break;
            case 3:
                // The base handleMessage does nothing, so the cases below are the whole effect.
                super.handleMessage(msg);
                if (msg != null) {
                    try {
                        switch (msg.what) {
                            case 17:
                                try {
                                    // A null intent is skipped, and anything thrown by onStart is
                                    // swallowed.
                                    android.content.Intent intent = (android.content.Intent) msg.obj;
                                    if (intent != null) {
                                        ((XMPushService) message).onStart(intent, 1);
                                        break;
                                    }
                                    break;
                                } catch (Throwable ignored) {
                                    break;
                                }
                            case 18:
                                try {
                                    // The reply goes to the sender's replyTo with what 18. A null
                                    // replyTo or a dead remote end throws, and that is swallowed.
                                    Message message2 = Message.obtain(null, 0);
                                    message2.what = 18;
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("xmsf_region", m1_2.a(((XMPushService) message).getApplicationContext()).b());
                                    message2.setData(bundle2);
                                    msg.replyTo.send(message2);
                                    break;
                                } catch (Throwable ignored) {
                                    break;
                                }
                            default:
                        }
                    } catch (Throwable ignored) {
                        break;
                    }
                }
                break;
            case 4:
                switch(msg.what) {
                    case 1:
                        Bundle data = msg.getData();

                        try {
                            // All four keys must be present. Otherwise getString throws and the
                            // error is only logged.
                            JSONObject jsonObject = new JSONObject(data.getString("result"));
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            String refreshToken = jsonObject.getString("refresh_token");
                            String scope = jsonObject.getString("scope");
                            Activity ctx = ((WeakReference<Activity>)this.message).get();
                            // tokens are read but kept out of the log
                            Log.d("WXEntryActivity", "handleMessage(), openId=" + openId +
                                    ", scope=" + scope
                            );
                        } catch (JSONException e) {
                            Log.e("WXEntryActivity", "handleMessage(), " + e.getMessage(), e);
                        }

                        break;
                    default:
                        break;
                }
                break;
            case 5:
                // obj must be a Pair of request id and response. The response is either an
                // Exception or raw bytes.
                Pair<Object, Object> objectPair = (Pair) msg.obj;
                Object id = objectPair.first;
                Object response = objectPair.second;
                switch(msg.what) {
                    case 0:
                        com.google.android.exoplayer2.drm.a_2 session = ((com.google.android.exoplayer2.drm.a_2) this.message);
                        // Compared by identity with y, so only the reply to the latest request is
                        // taken. Clearing y makes a repeated delivery a no-op.
                        if (id == session.y && (session.p == 2 || session.h())) {
                            session.y = null;
                            SessionQueue queue = session.c;
                            if (response instanceof Exception) {
                                queue.onError(false, (Exception) response);
                            } else {
                                try {
                                    session.b.f((byte[]) response);
                                } catch (Exception e) {
                                    queue.onError(true, e);
                                    return;
                                }
                                queue.current = null;
                                HashSet pending = (HashSet) queue.pending;
                                e1 waiting = e1.copyOf(pending);
                                pending.clear();
                                Iterator iterator = waiting.iterator();
                                while (iterator.hasNext()) {
                                    com.google.android.exoplayer2.drm.a_2 waitingSession = (com.google.android.exoplayer2.drm.a_2) iterator.next();
                                    if (waitingSession.k()) {
                                        waitingSession.g(true);
                                    }
                                }
                            }
                        }
                        return;
                    case 1:
                        com.google.android.exoplayer2.drm.a_2 keySession = ((com.google.android.exoplayer2.drm.a_2) this.message);
                        // Same rule with x: stale or repeated key responses are dropped.
                        if (id == keySession.x && keySession.h()) {
                            keySession.x = null;
                            if (response instanceof Exception) {
                                keySession.j(false, (Exception) response);
                            } else {
                                try {
                                    byte[] responseBytes = (byte[]) response;
                                    // When e is 3 the response is applied with w and listeners get
                                    // onKeysRestored. Otherwise it is applied with v.
                                    if (keySession.e == 3) {
                                        keySession.b.j(keySession.w, responseBytes);
                                        ListenerRegistry registry = keySession.i;
                                        Set listeners;
                                        // The lock is held only to read the field. Callbacks run
                                        // after it is released.
                                        synchronized (registry.lock) {
                                            listeners = registry.listeners;
                                        }
                                        for (KeyEventListener listener : (Set<KeyEventListener>) listeners) {
                                            listener.onKeysRestored();
                                        }
                                    } else {
                                        byte[] result = keySession.b.j(keySession.v, responseBytes);
                                        // w is replaced only when e is 2, or when e is 0 and w is
                                        // already set, and only with a non-empty result.
                                        if ((keySession.e == 2 || (keySession.e == 0 && keySession.w != null)) && result != null && result.length != 0) {
                                            keySession.w = result;
                                        }
                                        keySession.p = 4;
                                        ListenerRegistry registry = keySession.i;
                                        Set listeners;
                                        synchronized (registry.lock) {
                                            listeners = registry.listeners;
                                        }
                                        for (KeyEventListener listener : (Set<KeyEventListener>) listeners) {
                                            listener.onKeysLoaded();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure while applying the response goes to j instead of
                                    // escaping the handler.
                                    keySession.j(true, e);
                                }
                            }
                        }
                        return;
                    default:
                        return;
                }
            case 6:
                byte[] recentlyUsedSessionId = (byte[]) msg.obj;
                if (recentlyUsedSessionId == null) {
                    return;
                }
                // n() runs on every session visited, up to and including the first whose v matches
                // by content.
                Iterator it = ((com.google.android.exoplayer2.drm.b_2) message).m.iterator();
                while (true) {
                    if (it.hasNext()) {
                        com.google.android.exoplayer2.drm.a_2 next = (com.google.android.exoplayer2.drm.a_2) it.next();
                        next.n();
                        if (Arrays.equals(next.v, recentlyUsedSessionId)) {
                            // The loop stops at the first match. g(false) runs only for what 2
                            // with e 0 and p 4.
                            if (msg.what != 2 || next.e != 0 || next.p != 4) {
                                return;
                            }
                            next.g(false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 8:
                // Codes other than 1000, 2000 and 3000 do nothing.
                switch (msg.what) {
                    case 1000:
                        ((WheelView) this.message).invalidate();
                        break;
                    case 2000:
                        WheelView wheelView = (WheelView) this.message;
                        wheelView.f(ScrollAction.FLING);
                        break;
                    case 3000:
                        WheelView wheelView2 = (WheelView) this.message;
                        // TaskDispatcher mode 29 is posted after 200 ms, and only when e is set.
                        if (wheelView2.e != null && wheelView2.postDelayed(new TaskDispatcher((WheelView) this.message, 29), 200L)) {
                            return;
                        }
                        return;
                }
                break;
            case 9:
                BufferEnqueuer enqueuer = (BufferEnqueuer) this.message;
                enqueuer.getClass();
                int command = msg.what;
                BufferParams params = null;
                // what 0 queues a plain buffer, 1 queues a secure one, 2 opens the flush
                // condition. Any other value is recorded as an error.
                if (command == 0) {
                    BufferParams inputParams = (BufferParams) msg.obj;
                    int index = inputParams.index;
                    int offset = inputParams.offset;
                    int size = inputParams.size;
                    long timeUs = inputParams.presentationTimeUs;
                    int flags = inputParams.flags;
                    try {
                        enqueuer.codec.queueInputBuffer(index, offset, size, timeUs, flags);
                    } catch (RuntimeException e) {
                        // Errors are stored rather than thrown, so this thread keeps running. The
                        // loop retries only while the slot still reads empty, so a stored error is
                        // never replaced.
                        AtomicReference pending = enqueuer.pendingException;
                        // keep only the first error
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                    }
                    params = inputParams;
                } else if (command == 1) {
                    BufferParams secureParams = (BufferParams) msg.obj;
                    int index = secureParams.index;
                    int offset = secureParams.offset;
                    MediaCodec.CryptoInfo cryptoInfo = secureParams.cryptoInfo;
                    long timeUs = secureParams.presentationTimeUs;
                    int flags = secureParams.flags;
                    try {
                        // cryptoLock is static, so secure queueing is serialized across all
                        // enqueuers.
                        synchronized (BufferEnqueuer.cryptoLock) {
                            enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, timeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        AtomicReference pending = enqueuer.pendingException;
                        // Same first-error rule as the plain path.
                        while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                    }
                    params = secureParams;
                } else if (command != 2) {
                    AtomicReference pending = enqueuer.pendingException;
                    // An unknown code becomes an IllegalStateException that carries the what
                    // value.
                    IllegalStateException error = new IllegalStateException(String.valueOf(msg.what));
                    while (!pending.compareAndSet(null, error) && pending.get() == null) {}
                } else {
                    // This runs after every earlier message on this looper, so a waiter knows the
                    // prior queue calls have been made.
                    enqueuer.flushCondition.open();
                }
                // Params return to the pool whether queueing succeeded or failed. The pool is
                // static and shared, hence the lock.
                if (params != null) {
                    ArrayDeque pool = BufferEnqueuer.paramsPool;
                    synchronized (pool) {
                        pool.add(params);
                    }
                    return;
                }
                return;
            default:
                super.handleMessage(msg);
                break;
        }

    }
}
