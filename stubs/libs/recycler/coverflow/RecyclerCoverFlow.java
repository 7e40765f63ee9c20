// Stand-in for the RecyclerCoverFlow library (recycler.coverflow), written from the app's
// callers: only the members the app calls.
package recycler.coverflow;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal list that settles with one item in the centre (see {@link CoverFlowLayoutManger}).
 * The first and last items get room on their outer side so they can reach the centre too.
 */
public class RecyclerCoverFlow extends RecyclerView {

    private final CoverFlowLayoutManger mLayoutManager;

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new CoverFlowLayoutManger(context);
        setLayoutManager(mLayoutManager);
        new LinearSnapHelper().attachToRecyclerView(this);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                if (position != 0 && position != count - 1) {
                    return;
                }
                int width = parent.getLayoutManager().getWidth();
                int side = Math.max(0, (width - itemWidth(view, width)) / 2);
                if (position == 0) {
                    outRect.left = side;
                }
                if (position == count - 1) {
                    outRect.right = side;
                }
            }
        });
    }

    private static int itemWidth(View view, int parentWidth) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (lp != null && lp.width > 0) {
            return lp.width;
        }
        view.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        mLayoutManager.setOnSelectedListener(listener);
    }
}
