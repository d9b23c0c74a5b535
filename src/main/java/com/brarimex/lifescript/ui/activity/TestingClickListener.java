/*
 * Routes the test screen's button clicks by mode. Modes 0 to 2 act on the DotLoadingTextView in
 * the activity's binding, and any other mode starts a TestingViewModelCoroutine for the view
 * model.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.brarimex.lifescript.databinding.ActivityTestingBinding;
import com.brarimex.lifescript.ui.view.DotLoadingTextView;
import com.brarimex.lifescript.viewmodel.TestingViewModel;
import com.brarimex.lifescript.viewmodel.TestingViewModelCoroutine;

public final class TestingClickListener implements View.OnClickListener {
    public final TestingActivity activity;
    public final int mode; // 0 = start dots, 1 = cancel dot animation, 2 = reset dots, otherwise run view model job

    public TestingClickListener(TestingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // default is written first, but Java still selects it only when no case matches.
            default: {
                // getValue yields the TestingViewModel held by the activity's viewModel field.
                TestingViewModel value = (TestingViewModel) activity.viewModel.getValue();
                // The view model's scope is passed to m0_2.k together with a new
                // TestingViewModelCoroutine, two nulls and 3.
                kotlinx.coroutines.m0_2.k(ViewModelKt.getViewModelScope(value), null, null,
                        new TestingViewModelCoroutine(value, null), 3);
                break;
            }
            case 0: {
                DotLoadingTextView loadingTextView = ((ActivityTestingBinding) activity.getBinding()).loadingText;
                DotLoadingTextView.startDots(loadingTextView);
                break;
            }
            case 1: {
                DotLoadingTextView loadingTextView = ((ActivityTestingBinding) activity.getBinding()).loadingText;
                kotlinx.coroutines.e2_2 job = loadingTextView.animationJob;
                // cancel is skipped when the view holds no animation job.
                if (job != null) job.cancel(null);
                break;
            }
            case 2: {
                DotLoadingTextView loadingTextView = ((ActivityTestingBinding) activity.getBinding()).loadingText;
                DotLoadingTextView.resetDots(loadingTextView);
                break;
            }
        }
    }
}
