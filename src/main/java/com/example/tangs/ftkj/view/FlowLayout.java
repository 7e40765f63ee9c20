/*
 * Lays children out in wrapped rows, like words in a paragraph. onMeasure measures each child at
 * its natural size, groups children greedily into FlowRow lists that fit the inner width, and sums
 * the row heights. onLayout reuses those rows, so it depends on the measure pass before it. Within
 * a row, leftover width is shared equally among the children, so each row is stretched to fill the
 * line.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FlowLayout extends ViewGroup {
    private int horizontalSpacing = 15;
    private int verticalSpacing = 15;
    /**
     * Filled by onMeasure and read by onLayout; cleared at the start of each measure.
     */
    private ArrayList<FlowLayout.FlowRow> rows = new ArrayList();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.rows.clear();
        int parentSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int parentLineWidth = parentSpecSize - this.getPaddingLeft() - this.getPaddingRight();
        FlowLayout.FlowRow row = new FlowLayout.FlowRow();

        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Specs of 0 mean UNSPECIFIED with size 0, so each child reports its wrap-content size
            // regardless of the parent width.
            child.measure(0, 0);
            // The first child of a row is always accepted, so a child wider than the line gets a
            // row of its own.
            if(row.getViews().size() == 0) {
                row.addView(child);
            } else if(row.getWidth() + this.horizontalSpacing + child.getMeasuredWidth() > parentLineWidth) {
                this.rows.add(row);
                row = new FlowLayout.FlowRow();
                row.addView(child);
            } else {
                row.addView(child);
            }

            // The open row is stored after the last child; without this the final row would never
            // be laid out.
            if(i == this.getChildCount() - 1) {
                this.rows.add(row);
            }
        }

        int selfHeight = this.getPaddingTop() + this.getPaddingBottom();

        for(int i = 0; i < this.rows.size(); ++i) {
            selfHeight += this.rows.get(i).getHeight();
        }

        // Gaps only sit between rows: three rows of 40 with spacing 15 and no padding measure 150.
        // The width is always the given spec size.
        selfHeight += (this.rows.size() - 1) * this.verticalSpacing;
        this.setMeasuredDimension(parentSpecSize, selfHeight);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();

        for(int i = 0; i < this.rows.size(); ++i) {
            FlowLayout.FlowRow row = this.rows.get(i);
            if(i > 0) {
                top += this.rows.get(i - 1).getHeight() + this.verticalSpacing;
            }

            ArrayList<View> views = row.getViews();
            int extraSpace = this.getExtraSpace(row);
            // Integer division: widths 80 and 100 with spacing 15 on a 300 line leave 105, so each
            // child gains 52 and 1 pixel stays unused; a lone child wider than the line gets a
            // negative share and is shrunk to fit.
            int average = extraSpace / views.size();

            for(int j = 0; j < views.size(); ++j) {
                View view = views.get(j);
                int childWidthSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredWidth() + average, MeasureSpec.EXACTLY);
                view.measure(childWidthSpec, 0);
                if(j == 0) {
                    view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                } else {
                    View preView = views.get(j - 1);
                    int childLeft = preView.getRight() + this.horizontalSpacing;
                    // Later children copy the previous child's top and bottom, so the whole row
                    // takes the first child's height.
                    view.layout(childLeft, preView.getTop(), childLeft + view.getMeasuredWidth(), preView.getBottom());
                }
            }
        }

    }

    private int getExtraSpace(FlowLayout.FlowRow row) {
        int rowWidth = row.getWidth();
        int parentWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        return parentWidth - rowWidth;
    }

    class FlowRow {
        private int width;
        private int height;
        private ArrayList<View> views = new ArrayList();

        public FlowRow() {
        }

        public void addView(View view) {
            // A view already in the row is ignored, so width and height count it once.
            if(!this.views.contains(view)) {
                this.views.add(view);
                if(this.views.size() == 1) {
                    this.width = view.getMeasuredWidth();
                } else {
                    // Row width is the sum of child widths plus one spacing between each pair,
                    // e.g. 80 and 100 give 195.
                    this.width += view.getMeasuredWidth() + FlowLayout.this.horizontalSpacing;
                }

                this.height = Math.max(this.height, view.getMeasuredHeight());
            }
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public ArrayList<View> getViews() {
            return this.views;
        }
    }
}
