/*
 * Draws one dot per real page of a LoopRecyclerViewPager and colours the dot for the page in place
 * darker. setRecyclerViewPager() reads the page count once and subscribes to scroll events. Each
 * scroll or state change reads the pager's real position and redraws only when it changed. The
 * view's size comes from the count, the dot radius and the gap.
 */
package com.example.tangs.ftkj.view.simplebanner.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * LoopRecyclerViewPager的页码指示点：一页一个圆点，当前页的点为深色。
 */
public class RecyclerViewPointView extends View {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A 3 dp radius and a 6 dp gap, fixed at construction from the screen density.
     */
    private final float radius;
    private final float gap;
    private LoopRecyclerViewPager pager;
    /**
     * Read only in setRecyclerViewPager(), so later changes to the page data are not followed
     * until it is called again.
     */
    private int count;
    private int current;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll frame, so the dot moves as soon as another page becomes the
            // snap target, before the scroll settles.
            update();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            update();
        }
    };

    public RecyclerViewPointView(Context context) {
        this(context, null);
    }

    public RecyclerViewPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    /**
     * Follows the pager's pages. Call again after the pager gets a new adapter.
     */
    public void setRecyclerViewPager(LoopRecyclerViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnScrollListener(scrollListener);
        }
        this.pager = pager;
        pager.addOnScrollListener(scrollListener);
        count = pager.getActualItemCount();
        // The first dot stays marked until a scroll event reports the real position.
        current = 0;
        requestLayout();
        invalidate();
    }

    private void update() {
        int position = pager.getActualCurrentPosition();
        if (position != RecyclerView.NO_POSITION && position != current) {
            current = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 5 dots at density 2 give 5 * 12 + 4 * 12 = 108 px plus padding; Math.max keeps zero
        // dots at zero width instead of a negative gap.
        int width = (int) (count * radius * 2 + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * radius * 2 + Math.max(count - 1, 0) * gap;
        // The row of dots is centred, so extra width given by the parent is split evenly on both
        // sides; x starts at the first dot's centre.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
