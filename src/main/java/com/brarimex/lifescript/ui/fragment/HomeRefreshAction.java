/*
 * Function2 callback that redraws a HomeFragment from a stored UserTargetDetail when it is invoked
 * with an integer and a message. Every mode calls updateSummary with the detail, an empty list and
 * true, then updateTaskList with the same detail. Only mode 1 also clears the fragment's
 * refreshPending flag. The message does not affect what is drawn.
 */
package com.brarimex.lifescript.ui.fragment;

import com.brarimex.data.network.response.model.UserTargetDetail;
import com.brarimex.lifescript.databinding.FragmentHomeBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class HomeRefreshAction implements Function2<Integer, String, Unit> {
    /**
     * Mode 1 is the only branch that differs: 0 and every other value run the same two updates.
     */
    public final int mode;
    public final HomeFragment fragment;
    public final UserTargetDetail detail;

    public HomeRefreshAction(HomeFragment homeFragment, UserTargetDetail userTargetDetail, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
        this.detail = userTargetDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer obj, String obj2) {
        // Unboxing the first argument means a null Integer throws NullPointerException before any
        // redraw.
        obj.intValue();
        String message = obj2;
        switch (this.mode) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                FragmentHomeBinding binding = (FragmentHomeBinding) homeFragment.getBinding();
                List emptyList = CollectionsKt.emptyList();
                UserTargetDetail targetDetail = this.detail;
                // The summary is rebuilt before the task list in every branch, always with an
                // empty list and true.
                homeFragment.updateSummary(targetDetail, emptyList, true);
                homeFragment.updateTaskList(targetDetail);
                return Unit.INSTANCE;
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                FragmentHomeBinding binding2 = (FragmentHomeBinding) homeFragment2.getBinding();
                List emptyList2 = CollectionsKt.emptyList();
                UserTargetDetail targetDetail2 = this.detail;
                homeFragment2.updateSummary(targetDetail2, emptyList2, true);
                homeFragment2.updateTaskList(targetDetail2);
                // Cleared only after both updates, so refreshPending stays true until the redraw
                // has finished.
                homeFragment2.refreshPending = false;
                return Unit.INSTANCE;
            default:
                HomeFragment homeFragment3 = this.fragment;
                FragmentHomeBinding binding3 = (FragmentHomeBinding) homeFragment3.getBinding();
                List emptyList3 = CollectionsKt.emptyList();
                UserTargetDetail targetDetail3 = this.detail;
                homeFragment3.updateSummary(targetDetail3, emptyList3, true);
                homeFragment3.updateTaskList(targetDetail3);
                return Unit.INSTANCE;
        }
    }
}
