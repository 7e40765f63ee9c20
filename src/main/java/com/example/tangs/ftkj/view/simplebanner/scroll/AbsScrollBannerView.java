/*
 * A looping, page-by-page banner built on HorizontalScrollView. setData asks the subclass's
 * createItemView for one view per item and, when there is more than one item, adds a copy of the
 * last item in front and a copy of the first item at the end. currentPosition is a child index
 * into that row, so real item i sits at child i + 1 and at scroll offset (i + 1) * width. Touch
 * release in dispatchTouchEvent and the auto-scroll runnable both change pages through goToPage
 * and switchPage, which scroll, wrap at the copies and notify page listeners.
 */
package com.example.tangs.ftkj.view.simplebanner.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.tangs.ftkj.view.simplebanner.OnBannerClickListener;
import com.example.tangs.ftkj.view.simplebanner.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsScrollBannerView<T> extends HorizontalScrollView {

    protected Context context;

    private LinearLayout container = null;

    /**
     * Index of the shown child in the container, not the data index; with copies at both ends,
     * real pages run from 1 to getCount().
     */
    private int currentPosition;//当前页面

    /**
     * Delay in milliseconds between automatic page advances; zero or less means auto-scroll is
     * off. stopAutoScroll keeps this value so resumeAutoScroll can restart with it.
     */
    private long autoScrollInterval = 0L;//自动滑动时间间隔

    protected List<T> items;

    private List<OnPageChangeListener> scrollListeners = new ArrayList<>();

    /**
     * Horizontal finger travel in pixels beyond which a release turns the page even without a
     * fling.
     */
    private static final int swipeThreshold = 300;//判断翻页的滑动距离

    private VelocityTracker velocityTracker;//水平滑动速度

    /**
     * Own copy of the down event, because the framework reuses event objects; the release position
     * is compared against it.
     */
    private MotionEvent downEvent;//事件按下

    private int maxFlingVelocity;//允许的最大滑动速度

    private int minFlingVelocity;//允许的最小滑动速度

    private OnBannerClickListener onBannerClickListener;//banner点击监听器

    /**
     * Advances one page and re-posts itself while the interval is positive, forming a repeating
     * chain; from the last real page, goToPage(count + 1) wraps straight back to page 1.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            AbsScrollBannerView.this.goToPage(currentPosition + 1);

            if (autoScrollInterval > 0)
                postDelayed(this, autoScrollInterval);
        }
    };

    public AbsScrollBannerView(Context context) {
        super(context);

        init(context);
    }

    public AbsScrollBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public AbsScrollBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Reads the density-scaled fling limits and installs the single horizontal row that holds all
     * pages; the scroll bar is hidden because paging replaces free scrolling.
     */
    private void init(Context context) {
        this.context = context;

        ViewConfiguration vc = ViewConfiguration.get(context);

        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        container = new LinearLayout(context);

        container.setOrientation(LinearLayout.HORIZONTAL);

        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setSmoothScrollingEnabled(true);

        setHorizontalScrollBarEnabled(false);
    }

    public void setData(List<T> list) {
        items = list;

        // Old pages are dropped before the null or empty check, so passing null or an empty list
        // leaves an empty banner with getCount() of 0.
        container.removeAllViews();

        if (list == null || list.size() == 0) return;

        int count = list.size();

        if (count > 1) {//头部放入最后一项，用于循环
            // With 3 items the row becomes [copy of 2, 0, 1, 2, copy of 0], five children in all.
            View viewItem = createItemView(count - 1, container);
            container.addView(viewItem);
        }

        for (int i = 0; i < count; i++) {
            View viewItem = createItemView(i, container);
            // Only the real pages get click listeners, and they report the data index i, not the
            // child index.
            final int index = i;
            viewItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onBannerClick(index);
                    }
                }
            });
            container.addView(viewItem);
        }

        if (count > 1) {//尾部放入第一项，用于循环
            container.addView(createItemView(0, container));
        }

        // Deferred with post so it runs after layout, when getWidth() is nonzero; for a single
        // item goToPage does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                AbsScrollBannerView.this.goToPage(1);
            }
        });
    }

    /**
     * Counts data items, not the container's children, so the two copies are excluded.
     */
    public int getCount() {

        return items == null ? 0 : items.size();
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Auto-scroll is paused for the whole gesture and restarted on up or cancel.
                stopAutoScroll();
                downEvent = MotionEvent.obtain(event);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_UP:
                startAutoScroll(autoScrollInterval);
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int pointerId = event.getPointerId(0);
                float velocityX = velocityTracker.getXVelocity(pointerId);
                velocityTracker.recycle();
                velocityTracker = null;
                if (getCount() > 1) {
                    //判定垂直方向的手势
                    float deltaX = event.getX() - downEvent.getX();//向右滑动为正数

                    float deltaY = event.getY() - downEvent.getY();//向下滑动为正数

                    // Mostly vertical releases go to the default handling and no page change
                    // happens.
                    if (Math.abs(deltaX) < Math.abs(deltaY)) {
                        return super.dispatchTouchEvent(event);
                    }

                    // Travel of 20 pixels or less counts as a tap, so the event goes on to the
                    // page view and its click listener can fire.
                    if (Math.abs(deltaX) <= 20) {
                        return super.dispatchTouchEvent(event);
                    } else {
                        //向右滑动
                        if (deltaX > swipeThreshold || (deltaX > 0 && Math.abs(velocityX) > minFlingVelocity)) {
                            // Right swipe: travel beyond 300 px, or any rightward travel with a
                            // release speed above minFlingVelocity, goes back one page.
                            switchPage(currentPosition, currentPosition - 1);
                        } else if (deltaX < -swipeThreshold || (deltaX < 0 && Math.abs(velocityX) > minFlingVelocity)) {
                            // Left swipe mirrors it; for example, deltaX = -120 is under the
                            // threshold, but with a release speed above minFlingVelocity it still
                            // advances to currentPosition + 1.
                            switchPage(currentPosition, currentPosition + 1);
                        } else {
                            // Too short and too slow: the view scrolls back to the current page,
                            // which also notifies listeners.
                            goToPage(currentPosition);
                        }
                        // Consumes the up event, so the scroll view's own up handling does not run
                        // after the page scroll has started.
                        return true;
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll(autoScrollInterval);
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only move events reach HorizontalScrollView's handling, so the finger can drag the row;
        // the other actions are swallowed here and paging is decided in dispatchTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
            return super.onTouchEvent(event);
        return true;
    }

    /**
     * 滑动到指定页面，可循环滑动
     *
     * @param fromIndex 滑动的起始页面
     * @param toIndex   需要滑动到页面
     */
    public void switchPage(int fromIndex, int toIndex) {
        // toIndex and the stored result are child indices; listeners receive data indices.
        boolean smoothScroll = true;

        int from;
        // from is the previous page as reported to listeners: fromIndex - 1 for a real page, with
        // the two end copies mapped separately.
        if (fromIndex == 0) {
            from = getCount() - 1;
        } else if (fromIndex == getCount() + 1) {
            from = 1;
        } else {
            from = fromIndex - 1;
        }
        int to;
        // Stepping onto a copy jumps without animation to the matching real page; with 3 items,
        // toIndex 0 becomes 3 and toIndex 4 becomes 1, so the view never rests on a copy.
        if (toIndex == 0) {
            smoothScroll = false;
            to = getCount();
        } else if (toIndex == getCount() + 1) {
            smoothScroll = false;
            to = 1;
        } else {
            to = toIndex;
        }

        currentPosition = to;
        int width = getWidth();

        if (smoothScroll) {
            // The offset assumes every page is exactly as wide as this view, so createItemView
            // must return views of that width.
            smoothScrollTo(currentPosition * width, 0);
        } else {
            scrollTo(currentPosition * width, 0);
        }

        // Runs on every switch, including a snap-back to the same page; the second argument is the
        // new data index.
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (OnPageChangeListener s : scrollListeners) {
                s.onPageChanged(from, currentPosition - 1);
            }
        }
    }

    public void goToPage(int nextPosition) {
        // Ignored for 0 or 1 items, which have no copies to wrap through.
        if (getCount() > 1)
            switchPage(currentPosition, nextPosition);
    }

    public void startAutoScroll(long time) {
        // Removing the callback first keeps repeated calls from starting a second runnable chain.
        removeCallbacks(autoScrollRunnable);
        autoScrollInterval = time;
        if (autoScrollInterval > 0)
            postDelayed(autoScrollRunnable, autoScrollInterval);
    }

    public void stopAutoScroll() {
        if (autoScrollInterval > 0)
            removeCallbacks(autoScrollRunnable);
    }

    public void addScrollListener(OnPageChangeListener scrollListener) {
        if (scrollListener != null)
            this.scrollListeners.add(scrollListener);
    }

    public void resumeAutoScroll() {
        // Restarts with the interval last passed to startAutoScroll.
        startAutoScroll(autoScrollInterval);
    }

    public void pauseAutoScroll() {
        stopAutoScroll();
    }

    /**
     * 设置点击事件监听
     */
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * Must build the view for data index position; with several items, the first and last indices
     * are requested twice, once for the end copy.
     */
    protected abstract View createItemView(int position, ViewGroup parent);

}
