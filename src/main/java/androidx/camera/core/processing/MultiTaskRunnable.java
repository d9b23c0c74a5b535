/*
 * A Runnable that stores a kind code with three untyped objects (target, payload and extra) and,
 * when run, switches on kind to one of 22 tasks. The tasks cover surface and image processing,
 * database query callbacks, removing overlay views, reporting player events, completing network
 * calls and several third-party library hooks. Each case casts the three objects to the types its
 * task needs, so whoever creates the runnable must pair the kind with matching objects; a mismatch
 * shows up as a ClassCastException only inside run(). Kinds 0 to 20 have their own cases, and
 * every other value falls to the default.
 */
package androidx.camera.core.processing;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;

import analytics.AIChatViewModelCompanion;
import analytics.SavedStateHolder;

import channel.AIChatCompanion;
import channel.ActionDialog;
import channel.AllPayPlanCompanion;
import channel.ChannelController;
import channel.EntryCache;
import channel.ResultCallback;
import channel.ResultItem;
import channel.ResultState;

import com.brarimex.lifescript.ui.activity.TargetDetailActivity;
import com.brarimex.lifescript.ui.fragment.HomeFragment;
import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.g0;
import com.google.android.exoplayer2.h2_2;
import com.google.android.exoplayer2.n1_2;
import com.google.android.exoplayer2.r0_2;
import com.google.android.exoplayer2.u2_2;
import com.google.android.exoplayer2.x1_2;
import com.google.common.collect.e1;
import com.google.common.collect.z0_2;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.init.I;
import com.microsoft.clarity.g.b0_2;
import com.tencent.bugly.proguard.e0;
import com.xiaomi.push.m1_2;
import com.xiaomi.push.q_2;
import com.xiaomi.push.service.x0_2;
import com.xingin.xhssharesdk.i.c;

import decoder.DecoderEvaluation;

import dispatch.EventDispatcher;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.t0;

import session.IflytekAsrCallback;
import session.UserActionCacheEntry;

import source.LoadData;
import source.PeriodId;
import source.SourceEventListener;

import util.Platform;

// Runs one of many deferred tasks, chosen by kind.
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * Shortcut for kind 1, which stores the processor as target, the completer as extra and the
     * request as payload, as case 1 expects.
     */
    public MultiTaskRunnable(ImageProcessor.Request request, InternalImageProcessor internalImageProcessor, CallbackToFutureAdapter.Completer completer) {
        this.kind = 1;
        this.target = internalImageProcessor;
        this.extra = completer;
        this.payload = request;
    }

    /**
     * The parameter order (target, kind, payload, extra) differs from both the field order and the
     * shortcut constructor, so callers must follow this signature exactly.
     */
    public MultiTaskRunnable(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ShaderProvider shaderProvider = (ShaderProvider) payload;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) extra;
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) target, shaderProvider, completer);
                return;
            case 1:
                CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) extra;
                InternalImageProcessor.a((ImageProcessor.Request) payload, (InternalImageProcessor) target, completer2);
                return;
            case 2:
                // Kinds 2 and 3 both forward a SQL string to QueryInterceptorDatabase: kind 2
                // sends it with an Object[] of bind arguments to h, and kind 3 sends it with a
                // List to d.
                String sql = (String) payload;
                Object[] bindArgs = (Object[]) extra;
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) target, sql, bindArgs);
                return;
            case 3:
                String querySql = (String) payload;
                List list = (List) extra;
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) target, querySql, list);
                return;
            case 4:
                // Removes the payload view from the parent given as target and clears the
                // activity's overlayView. There is no null check on the parent here, so a null
                // target throws before the field is cleared.
                int activityDefault = TargetDetailActivity.defaultValue;
                ((ViewGroup) target).removeView((View) payload);
                ((TargetDetailActivity) extra).overlayView = null;
                return;
            case 5:
                ViewGroup viewGroup = (ViewGroup) target;
                // Unlike kind 4, a null parent is tolerated, and guideView is cleared in either
                // case.
                if (viewGroup != null) {
                    viewGroup.removeView((View) payload);
                }
                ((HomeFragment) extra).guideView = null;
                return;
            case 6:
                n1_2 queueOwner = (n1_2) target;
                queueOwner.getClass();
                // The period list comes from the payload's L(). The player and tracker are
                // null-checked through getClass() before anything changes.
                List periods = ((z0_2) payload).L();
                SavedStateHolder savedStateHolder = queueOwner.c;
                h2_2 queuePlayer = savedStateHolder.player;
                queuePlayer.getClass();
                e0 tracker = savedStateHolder.queueTracker;
                tracker.getClass();
                // Field b is replaced on every run, even with an empty list. Only a non-empty list
                // also sets e to the first period and f to the non-null period passed as extra.
                tracker.b = e1.copyOf(periods);
                if (!periods.isEmpty()) {
                    tracker.e = (PeriodId) periods.get(0);
                    PeriodId selectedPeriod = (PeriodId) extra;
                    selectedPeriod.getClass();
                    tracker.f = selectedPeriod;
                }
                // Field d is computed only while it is still null, so a value set by an earlier
                // run is kept.
                if (((PeriodId) tracker.d) == null) {
                    tracker.d = e0.c(queuePlayer, (e1) tracker.b, (PeriodId) tracker.e, (u2_2) tracker.a);
                }
                // On every path, this step ends by passing the player's C() result to the
                // tracker's e.
                tracker.e(((g0) queuePlayer).C());
                return;
            case 7:
                // Payload is a Pair of an Integer and a PeriodId, and extra is the Exception. All
                // three go to onError of the stats holder reached through the target's b.h.
                SavedStateHolder savedStateHolder2 = ((x1_2) ((x0_2) target).b).h;
                Pair pair = (Pair) payload;
                savedStateHolder2.onError((Integer) pair.first, (PeriodId) pair.second, (Exception) extra);
                return;
            case 8:
                x0_2 listener = (x0_2) target;
                listener.getClass();
                int version = Platform.version;
                // Kinds 8 and 9 share one pattern: reach the player through a listener set, take a
                // fresh event time, and send one event built from payload and extra. They differ
                // only in the target type, the event id (1009 or 1017) and the last constructor
                // argument (17 or 28).
                com.google.android.exoplayer2.d0_2 listenerSet = (com.google.android.exoplayer2.d0_2) listener.b;
                listenerSet.getClass();
                g0 player = listenerSet.a;
                player.getClass();
                SavedStateHolder savedStateHolder3 = player.r;
                AIChatViewModelCompanion eventTime = savedStateHolder3.createEventTime();
                savedStateHolder3.sendEvent(eventTime, 1009, new c1_2(eventTime, (r0_2) payload, (DecoderEvaluation) extra, 17));
                return;
            case 9:
                EventDispatcher listener2 = (EventDispatcher) target;
                listener2.getClass();
                int version2 = Platform.version;
                com.google.android.exoplayer2.d0_2 listenerSet2 = (com.google.android.exoplayer2.d0_2) listener2.listener;
                listenerSet2.getClass();
                g0 player2 = listenerSet2.a;
                player2.getClass();
                SavedStateHolder savedStateHolder4 = player2.r;
                AIChatViewModelCompanion eventTime2 = savedStateHolder4.createEventTime();
                savedStateHolder4.sendEvent(eventTime2, 1017, new c1_2(eventTime2, (r0_2) payload, (DecoderEvaluation) extra, 28));
                return;
            case 10:
                q_2 listener3 = (q_2) target;
                // The index and period id come from the target's fields b and c, while payload is
                // the listener and extra is the LoadData.
                int index = listener3.b;
                PeriodId periodId = (PeriodId) listener3.c;
                ((SourceEventListener) payload).onLoadData(index, periodId, (LoadData) extra);
                return;
            case 11:
                UserActionCacheEntry userActionCacheEntry = (UserActionCacheEntry) target;
                int entryIndex = userActionCacheEntry.index;
                PeriodId normalizedNote = userActionCacheEntry.periodId;
                ((IflytekAsrCallback) payload).onError(entryIndex, normalizedNote, (Exception) extra);
                return;
            case 12:
                ResultState resultState = (ResultState) ((ResultCallback) target).request.state;
                // The payload string becomes the result id before any other step, whether or not
                // an entry follows.
                resultState.resultId = (String) payload;
                ResultItem resultItem = (ResultItem) extra;
                AllPayPlanCompanion entry = resultItem.getEntry();
                ChannelController controller = resultState.controller;
                // When there is no entry, the registry and dirty flag are left untouched, but
                // refresh() still runs below. For example, a ResultItem with a null entry only
                // updates resultId and then refreshes.
                if (entry != null) {
                    AIChatCompanion aiChatCompanion = controller.registry;
                    int key = resultItem.getKey();
                    EntryCache entryCache = aiChatCompanion.cache;
                    Integer valueOf = Integer.valueOf(key);
                    entryCache.entries.put(valueOf, entry);
                    controller.dirty = true;
                }
                controller.refresh();
                return;
            case 13:
                ActionDialog actionDialog = (ActionDialog) target;
                byte[] bytes = (byte[]) payload;
                actionDialog.getClass();
                // Every Exception from the write is caught here, so run() does not throw for kind
                // 13. After the catch, the only remaining step is the owner.closed check.
                try {
                    actionDialog.output.write(bytes);
                } catch (Exception writeError) {
                    if (!actionDialog.owner.closed) {
                        actionDialog.owner.logger.getClass();
                    }
                }
                return;
            case 14:
                retrofit2.k_2 call = (retrofit2.k_2) ((m1_2) target).c;
                // A canceled call reports an IOException with the message "Canceled" through
                // onFailure, and the response in extra is never delivered.
                if (call.b.isCanceled()) {
                    retrofit2.f listener4 = (retrofit2.f) payload;
                    listener4.onFailure(new IOException("Canceled"));
                    return;
                } else {
                    retrofit2.f listener5 = (retrofit2.f) payload;
                    listener5.u(call, (t0) extra);
                    return;
                }
            case 15:
                Object pendingCall = ((m1_2) target).c;
                ((retrofit2.f) payload).onFailure((Throwable) extra);
                return;
            case 16:
                // Kinds 16 to 20 cast target, payload and extra in that order and pass them
                // straight to a static helper.
                MzPushMessageReceiver.a((MzPushMessageReceiver) target, (Context) payload, (Intent) extra);
                return;
            case 17:
                I.a((Application) target, (ClarityConfig) payload, (com.microsoft.clarity.k.d_2) extra);
                return;
            case 18:
                com.xingin.xhssharesdk.b.d_2.a((com.xingin.xhssharesdk.b.d_2) target, (com.xingin.xhssharesdk.b.i_2) payload, (com.xingin.xhssharesdk.b.l_2) extra);
                return;
            case 19:
                b0_2.b((Function0) target, (Function1) payload, (Function0) extra);
                return;
            case 20:
                String url = (String) payload;
                c.c_2.a((c.c_2) target, url, (Uri) extra);
                return;
            // This branch handles kinds 21 and above and negative kinds. Here target is a String,
            // passed with a null second argument ahead of payload and extra.
            default:
                String value = (String) target;
                com.xingin.xhssharesdk.o.b_2.a(value, null, (com.xingin.xhssharesdk.o.b_2.b_3) payload, (com.xingin.xhssharesdk.o.b_2.c) extra);
                return;
        }
    }
}
