// Stand-in for swipe-reveal-layout com.chauthai.swipereveallayout.ViewBinderHelper: keeps each row's open state by id across recycling.
package com.chauthai.swipereveallayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, Boolean> mOpenStates = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, SwipeRevealLayout> mLayouts = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> mLockedIds = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean openOnlyOne = false;

    /** Binds a (possibly recycled) layout to id and restores the open/closed state kept for id. */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        if (swipeLayout.shouldRequestLayout()) swipeLayout.requestLayout();
        mLayouts.values().remove(swipeLayout);
        mLayouts.put(id, swipeLayout);
        swipeLayout.abortSwipe();
        swipeLayout.setDragStateChangeListener(state -> {
            mOpenStates.put(id, state != ViewDragHelper.STATE_IDLE || swipeLayout.isOpened());
            if (openOnlyOne && state == ViewDragHelper.STATE_DRAGGING) closeOthers(id, swipeLayout);
        });
        Boolean open = mOpenStates.get(id);
        if (open != null && open) swipeLayout.open(false); else swipeLayout.close(false);
        swipeLayout.setLockDrag(mLockedIds.contains(id));
    }

    public void setOpenOnlyOne(boolean openOnlyOne) { this.openOnlyOne = openOnlyOne; }

    public void openLayout(String id) {
        mOpenStates.put(id, true);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) layout.open(true);
        if (openOnlyOne) closeOthers(id, layout);
    }

    public void closeLayout(String id) {
        mOpenStates.put(id, false);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) layout.close(true);
    }

    public void lockSwipe(String... ids) {
        for (String id : ids) {
            mLockedIds.add(id);
            SwipeRevealLayout layout = mLayouts.get(id);
            if (layout != null) layout.setLockDrag(true);
        }
    }

    public void unlockSwipe(String... ids) {
        for (String id : ids) {
            mLockedIds.remove(id);
            SwipeRevealLayout layout = mLayouts.get(id);
            if (layout != null) layout.setLockDrag(false);
        }
    }

    private void closeOthers(String id, SwipeRevealLayout swipeLayout) {
        synchronized (mLayouts) {
            for (Map.Entry<String, SwipeRevealLayout> e : mLayouts.entrySet()) {
                if (!e.getKey().equals(id) && e.getValue() != swipeLayout) {
                    mOpenStates.put(e.getKey(), false);
                    e.getValue().close(true);
                }
            }
        }
    }
}
