// Stand-in for swipe-reveal-layout com.chauthai.swipereveallayout.SwipeRevealLayout: the main view (last child) slides to reveal the secondary view (first child).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 0x1;
    public static final int DRAG_EDGE_RIGHT = 0x1 << 1;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private View mMainView;
    private View mSecondaryView;
    private int mDragEdge = DRAG_EDGE_LEFT;
    private boolean mIsOpen = false;
    private boolean mLockDrag = false;
    private SwipeListener mSwipeListener;
    private DragStateChangeListener mDragStateChangeListener;
    private final ViewDragHelper mDragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // This stub reads only the dragEdge attribute and always slides the main view over a
            // fixed secondary view; the library's layout attributes such as its mode (where both
            // views can move together) and fling velocity are not read here.
            mDragEdge = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "dragEdge", DRAG_EDGE_LEFT);
        }
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !mLockDrag && child == mMainView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int range = revealWidth();
                if (mDragEdge == DRAG_EDGE_RIGHT) return Math.max(-range, Math.min(0, left));
                return Math.max(0, Math.min(range, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int range = revealWidth();
                int shown = Math.abs(mMainView.getLeft());
                // Any nonzero release velocity decides open or closed in this stub, while the
                // library first compares the velocity against a minimum fling velocity.
                boolean open = mDragEdge == DRAG_EDGE_RIGHT ? (xvel < 0 || (xvel == 0 && shown > range / 2))
                        : (xvel > 0 || (xvel == 0 && shown > range / 2));
                if (open) open(true); else close(true);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (mSwipeListener != null && revealWidth() > 0) {
                    mSwipeListener.onSlide(SwipeRevealLayout.this, Math.abs(left) / (float) revealWidth());
                }
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (mDragStateChangeListener != null) mDragStateChangeListener.onDragStateChanged(state);
                if (state == ViewDragHelper.STATE_IDLE && mMainView != null) {
                    mIsOpen = mMainView.getLeft() != 0;
                    if (mSwipeListener != null) {
                        if (mIsOpen) mSwipeListener.onOpened(SwipeRevealLayout.this);
                        else mSwipeListener.onClosed(SwipeRevealLayout.this);
                    }
                }
            }
        });
    }

    private int revealWidth() {
        return mSecondaryView == null ? 0 : mSecondaryView.getWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            mSecondaryView = getChildAt(0);
            mMainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mMainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mSecondaryView != null) {
            int w = mSecondaryView.getMeasuredWidth();
            if (mDragEdge == DRAG_EDGE_RIGHT) mSecondaryView.layout(width - w, 0, width, height);
            else mSecondaryView.layout(0, 0, w, height);
        }
        if (mMainView != null) {
            int offset = 0;
            if (mIsOpen && mSecondaryView != null) {
                offset = mDragEdge == DRAG_EDGE_RIGHT ? -mSecondaryView.getMeasuredWidth() : mSecondaryView.getMeasuredWidth();
            }
            mMainView.layout(offset, 0, offset + width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLockDrag && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockDrag) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    public void open(boolean animation) {
        if (mMainView == null) {
            mIsOpen = true;
            return;
        }
        int target = mDragEdge == DRAG_EDGE_RIGHT ? -revealWidth() : revealWidth();
        settle(target, animation, true);
    }

    public void close(boolean animation) {
        if (mMainView == null) {
            mIsOpen = false;
            return;
        }
        settle(0, animation, false);
    }

    private void settle(int left, boolean animation, boolean open) {
        if (animation && mDragHelper.smoothSlideViewTo(mMainView, left, mMainView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mDragHelper.abort();
            mMainView.offsetLeftAndRight(left - mMainView.getLeft());
            boolean changed = mIsOpen != open;
            mIsOpen = open;
            if (changed && mSwipeListener != null) {
                if (open) mSwipeListener.onOpened(this); else mSwipeListener.onClosed(this);
            }
            invalidate();
        }
    }

    public boolean isOpened() { return mIsOpen; }

    public boolean isClosed() { return !mIsOpen; }

    public void setSwipeListener(SwipeListener listener) { mSwipeListener = listener; }

    public void setLockDrag(boolean lock) { mLockDrag = lock; }

    public boolean isDragLocked() { return mLockDrag; }

    public int getDragEdge() { return mDragEdge; }

    public void setDragEdge(int dragEdge) { mDragEdge = dragEdge; }

    void setDragStateChangeListener(DragStateChangeListener listener) { mDragStateChangeListener = listener; }

    boolean shouldRequestLayout() { return isLayoutRequested(); }

    void abortSwipe() { mDragHelper.abort(); }
}
