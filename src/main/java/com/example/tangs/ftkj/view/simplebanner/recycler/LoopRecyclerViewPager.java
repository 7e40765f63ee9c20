/*
 * Turns a RecyclerView into a looping banner that moves one page at a time, with a PagerSnapHelper
 * settling each fling on one page. setAdapter() wraps the adapter in LoopAdapter, which reports
 * Integer.MAX_VALUE items for two or more pages and maps positions back with a modulo.
 * setInitialPosition() starts near the middle of that range so there are pages on both sides. Auto
 * paging is a self-rescheduling Runnable: startAutoScroll() arms it, and dragging,
 * stopAutoScroll() or a detach removes it.
 */
package com.example.tangs.ftkj.view.simplebanner.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一页一页翻动、首尾相接的RecyclerView，可自动翻页。
 * setAdapter传入的适配器被包装成循环适配器：条目数很大，第i个条目显示真实数据的 i % 真实条数。
 */
public class LoopRecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Delay between automatic page turns in milliseconds; 0 or less never schedules one.
     */
    private long autoScrollInterval = 0L;
    /**
     * True between startAutoScroll() and stopAutoScroll(); scheduleAutoScroll() only posts while
     * it is set.
     */
    private boolean autoScrolling = false;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int current = getCurrentPosition();
            if (current != NO_POSITION && getActualItemCount() > 1) {
                // Moving to current + 1 keeps going forward through the repeated range instead of
                // jumping back to page 0.
                smoothScrollToPosition(current + 1);
            }
            // Rescheduling even when no scroll happened, e.g. with one page, keeps the timer alive
            // until stopped.
            scheduleAutoScroll();
        }
    };

    public LoopRecyclerViewPager(Context context) {
        super(context);
        snapHelper.attachToRecyclerView(this);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // An adapter that is already wrapped passes through, so setAdapter(getAdapter()) does not
        // wrap it twice; null clears the adapter.
        super.setAdapter(adapter == null || adapter instanceof LoopAdapter ? adapter : new LoopAdapter(adapter));
    }

    /**
     * Number of real pages, without the loop.
     */
    public int getActualItemCount() {
        Adapter adapter = getAdapter();
        // Through the wrapper the inner count is read; any other adapter is read directly.
        return adapter instanceof LoopAdapter ? ((LoopAdapter) adapter).inner.getItemCount() : adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Adapter position of the page that is snapped in place, or NO_POSITION.
     */
    public int getCurrentPosition() {
        if (getLayoutManager() == null) {
            return NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        // The snap view is the child the snap helper would settle on, so mid-scroll this is the
        // page nearest its snap point.
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }

    /**
     * Real page index (0..getActualItemCount()-1) of the page in place, or NO_POSITION.
     */
    public int getActualCurrentPosition() {
        int position = getCurrentPosition();
        int count = getActualItemCount();
        // E.g. adapter position 1073741827 with 5 real pages gives page 2.
        return position == NO_POSITION || count == 0 ? NO_POSITION : position % count;
    }

    /**
     * Shows real page `position` with pages on both sides, so the user can swipe either way.
     */
    public void setInitialPosition(int position) {
        int count = getActualItemCount();
        if (count == 0) {
            return;
        }
        // Middle is the largest multiple of count not above Integer.MAX_VALUE / 2, so it maps to
        // page 0; with 3 pages it is 1073741823. With one page the wrapper reports one item, so 0
        // is used.
        int middle = count > 1 ? (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % count : 0;
        // The modulo also takes an index past the end, e.g. 4 with 3 pages shows page 1.
        scrollToPosition(middle + position % count);
    }

    public void setAutoScrollInterval(long interval) {
        autoScrollInterval = interval;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        scheduleAutoScroll();
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScrollRunnable);
    }

    private void scheduleAutoScroll() {
        // Removing first leaves at most one pending run, so repeated start calls don't stack page
        // turns.
        removeCallbacks(autoScrollRunnable);
        if (autoScrolling && autoScrollInterval > 0) {
            postDelayed(autoScrollRunnable, autoScrollInterval);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A finger on the banner holds the timer; it starts again once the page settles.
        if (state == SCROLL_STATE_DRAGGING) {
            removeCallbacks(autoScrollRunnable);
        } else if (state == SCROLL_STATE_IDLE) {
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending run is dropped here; autoScrolling is left as it is, so startAutoScroll() or
        // the next settle after a scroll resumes the timer.
        removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Repeats the inner adapter's pages; with one page or none it adds nothing.
     */
    private static class LoopAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        LoopAdapter(Adapter inner) {
            this.inner = inner;
            // Every inner change is passed on as a full refresh, since one inner position appears
            // at many looped positions and no single range matches it.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            int count = inner.getItemCount();
            // With one page or none the real count is returned, so a single page neither loops nor
            // scrolls.
            return count > 1 ? Integer.MAX_VALUE : count;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions are folded with the same modulo used for binding, so the view type always
            // matches the page bound to it.
            return inner.getItemViewType(position % inner.getItemCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types are the inner adapter's own, so the inner adapter creates every holder.
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position % inner.getItemCount());
        }
    }
}
