/*
 * A compound approve/oppose bar inflated from layout_vote_item. Two number views share the width
 * by weight, and two clickable frames report votes through a VoteListener. setWeightForView sets
 * the approve share, clamped so neither side shrinks below 10 percent, and the number setters
 * ignore empty input. Every constructor except the one-argument form stores the context and
 * inflates the children.
 */
package com.example.tangs.ftkj.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.DensityUtils;

/**
 * 功能描述：投票view
 */

public class VoteView extends LinearLayout{
    private TextView approveNumView;
    private TextView opposeNumView;
    private ImageView approveIcon;
    private ImageView opposeIcon;
    private LayoutParams approveParams;
    private LayoutParams opposeParams;
    private Context context;
    private VoteListener listener;

    /**
     * Skips initView, so the children and context stay null and the setters below would
     * dereference null.
     */
    public VoteView(Context context) {
        super(context);
    }

    public VoteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public VoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView();
    }

    private void initView() {
        // In the layout editor, inflation and lookups are skipped, so the fields remain null
        // there.
        if (isInEditMode()) return;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout.
        View v = inflater.inflate(R.layout.layout_vote_item,this);
        approveNumView = (TextView) v.findViewById(R.id.tvApproveNum);
        opposeNumView = (TextView) v.findViewById(R.id.tvOpposeNum);
        approveIcon = (ImageView) v.findViewById(R.id.iv_approve);
        opposeIcon = (ImageView)v.findViewById(R.id.iv_oppose);
        FrameLayout flApprove = (FrameLayout) v.findViewById(R.id.flApprove);
        FrameLayout flOppose = (FrameLayout) v.findViewById(R.id.flOppose);
        // Taps are ignored until setOnVoteListener supplies a listener.
        flApprove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null ) listener.onApprove();
            }
        });
        flOppose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null ) listener.onOppose();
            }
        });
    }
    public ImageView getIvApprove(){
        return approveIcon;
    }
    public ImageView getIvOppose(){
        return opposeIcon;
    }

    /**
     * weight is the approve share and is clamped to [0.1, 0.9]; for example 0.05 becomes 0.1,
     * giving approve weight 0.1 and oppose weight 0.9, and 0.95 becomes 0.9.
     */
    public void setWeightForView(float weight){
        if (weight <= 0.1f){
            weight = 0.1f;
        }
        if (weight >= 0.9){
            weight = 0.9f;
        }
        // Width 0 lets the weights alone split the horizontal space between the two views; the
        // height is 20 dp.
        approveParams = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 20.0F), weight);
        // The negative margins are 15 raw pixels, not density scaled: on the left of the approve
        // view and on the right of the oppose view.
        approveParams.setMargins(-15, 0, 0, 0);
        opposeParams = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 20.0F), 1-weight);
        opposeParams.setMargins(0, 0, -15, 0);
        approveNumView.setLayoutParams(approveParams);
        opposeNumView.setLayoutParams(opposeParams);
    }
    public void setApproveNum(String appruve) {
        // Null or empty text keeps whatever the view already shows.
        if (TextUtils.isEmpty(appruve)) {
            return;
        }
        approveNumView.setText(appruve);
    }
    public void setOppose(String oppose) {
        if (TextUtils.isEmpty(oppose)) {
            return;
        }
        opposeNumView.setText(oppose);
    }
    public void setOnVoteListener(VoteListener listener){
        this.listener = listener;
    }
    /**
     * Callbacks fired from the approve and oppose frame clicks.
     */
    public interface VoteListener {
        void onApprove();
        void onOppose();
    }

}
