package com.brarimex.lifescript.ui.activity;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding;
import com.brarimex.lifescript.ui.fragment.AssessResultLoader;
import com.brarimex.lifescript.ui.fragment.UserInfoTargetFragment;

import common.ToastUtil;

/**
 * Polls assessment results on every tick for 90 seconds, then ends the assessment as timed out.
 */
public final class AssessCountdownTimer extends CountDownTimer {
    public final int mode;
    public final Object host;
    public kotlinx.coroutines.n2_2 job;

    /** Mode 0: UserInfoTargetActivity timer. Otherwise: UserInfoTargetFragment timer. */
    public AssessCountdownTimer(Object host, int mode) {
        // 90 000 ms total with a tick every 3 000 ms, which gives roughly 30 polls before
        // onFinish.
        super(90000, 3000);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (mode == 0) {
            // Cancel the previous poll so at most one loader job runs at a time.
            if (job != null) job.cancel(null);
            UserInfoTargetActivity activity = (UserInfoTargetActivity) host;
            job = kotlinx.coroutines.m0_2.k(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                    new UserTargetAssessLoader(activity, null), 3);
        } else {
            if (job != null) job.cancel(null);
            UserInfoTargetFragment fragment = (UserInfoTargetFragment) host;
            job = kotlinx.coroutines.m0_2.k(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new AssessResultLoader(fragment, null), 3);
        }
    }

    @Override
    public final void onFinish() {
        // Mode decides the cast: 0 requires a UserInfoTargetActivity host, any other value a
        // UserInfoTargetFragment, or the cast throws.
        if (mode == 0) {
            UserInfoTargetActivity activity = (UserInfoTargetActivity) host;
            activity.destroyed = true;
            if (job != null) job.cancel(null);
            activity.getStageAdapter().onTimeout();
            ToastUtil.showRes(R.string.assess_timeout, true);
        } else {
            UserInfoTargetFragment fragment = (UserInfoTargetFragment) host;
            fragment.destroyed = true;
            if (job != null) job.cancel(null);
            androidx.camera.core.impl.d_2 dispatchRunnable = fragment.progressAnimator;
            // The fragment also removes its pending progress runnable; this step is skipped when
            // none is set.
            if (dispatchRunnable != null) {
                FragmentUserinfoTargetBinding binding = (FragmentUserinfoTargetBinding) fragment.getBinding();
                binding.progressView.removeCallbacks(dispatchRunnable);
            }
            fragment.getStageAdapter().onTimeout();
            ToastUtil.showRes(R.string.assess_timeout, true);
        }
    }
}
