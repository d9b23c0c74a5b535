/*
 * Drives a timed assessment poll for its host, whose type is fixed by mode. Each tick cancels the
 * previous load coroutine and launches a new one in the host's lifecycle scope, so the single job
 * field always points at the latest load. When time runs out, that job is cancelled, the host's
 * destroyed flag is set, every stage is marked complete and a timeout toast is shown.
 */
package com.brarimex.lifescript.ui.activity;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding;
import com.brarimex.lifescript.ui.fragment.AssessResultLoader;
import com.brarimex.lifescript.ui.fragment.UserInfoTargetFragment;

import common.ToastUtil;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AssessCountdownTimer extends CountDownTimer {
    public final int mode;
    public final Object host;
    /**
     * Latest launched load; replaced on every tick and null until the first tick.
     */
    public Job job;

    /** Mode 0: UserInfoTargetActivity timer. Otherwise: UserInfoTargetFragment timer. */
    public AssessCountdownTimer(Object host, int mode) {
        // 90000 ms total with a 3000 ms interval gives a tick about every 3 seconds, roughly 30
        // loads, before onFinish.
        super(90000, 3000);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (mode == 0) {
            // Cancelling first means at most one load from this timer runs at a time, even if a
            // load outlasts the 3-second interval.
            if (job != null) job.cancel((CancellationException) null);
            UserInfoTargetActivity activity = (UserInfoTargetActivity) host;
            job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> new UserTargetAssessLoader(activity).load(continuation));
        } else {
            if (job != null) job.cancel((CancellationException) null);
            UserInfoTargetFragment fragment = (UserInfoTargetFragment) host;
            job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> new AssessResultLoader(fragment).load(continuation));
        }
    }

    @Override
    public final void onFinish() {
        if (mode == 0) {
            UserInfoTargetActivity activity = (UserInfoTargetActivity) host;
            activity.destroyed = true;
            if (job != null) job.cancel((CancellationException) null);
            activity.getStageAdapter().markAllComplete();
            ToastUtil.showRes(R.string.assess_timeout, true);
        } else {
            UserInfoTargetFragment fragment = (UserInfoTargetFragment) host;
            fragment.destroyed = true;
            if (job != null) job.cancel((CancellationException) null);
            // Removing the progress runnable from the root view stops it from running later if it
            // is still queued there.
            androidx.camera.core.impl.DispatchRunnable dispatchRunnable = fragment.progressAnimator;
            if (dispatchRunnable != null) {
                FragmentUserinfoTargetBinding binding = (FragmentUserinfoTargetBinding) fragment.getBinding();
                binding.getRoot().removeCallbacks(dispatchRunnable);
            }
            fragment.getStageAdapter().markAllComplete();
            ToastUtil.showRes(R.string.assess_timeout, true);
        }
    }
}
