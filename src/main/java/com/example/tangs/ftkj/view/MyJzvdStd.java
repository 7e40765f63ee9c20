/*
 * Extends the JzvdStd player with a paid-preview overlay. setUp reads seven string values from the
 * data source and chooses between a tip with watch and buy buttons and the normal start button.
 * During playback, onProgress compares the position with the preview length. For an unpurchased
 * course that reaches the limit, it rewinds, pauses and shows the buy prompt. onStatePause shows a
 * resume prompt under the same condition. The left button resumes or starts playback, and the
 * right button opens SettlementActivity with the course values. The flags pausedByUser and
 * previewEnded stop each prompt from being rebuilt on every callback.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.ui.acitity.SettlementActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;

/**
 * Video player that adds a paid-preview overlay (tip text, a left "watch" button and a right "buy"
 * button) on top of JzvdStd, driven by the seven values read in setUp(mediaInterface,
 * seekToInAdvance).
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * These are looked up in init from the layout returned by getLayoutId. The code shows or hides
     * the whole prompt by toggling buttonContainer's visibility.
     */
    private TextView tipText;
    private TextView leftButton;
    private TextView rightButton;
    private RelativeLayout buttonContainer;

    private String purchaseFlag;//是否购买课程
    private String previewFlag;
    private String previewMinutes;//预览时长（分钟）
    /**
     * These course values are read from keys 3 to 6 in setUp and passed unchanged to
     * SettlementActivity.start when the right button is clicked.
     */
    private String settleCourseId;
    private String settleTitle;
    private String settlePrice;
    private String settleType;

    /**
     * The context given to init, kept so onClick can start SettlementActivity.
     */
    private Context playContext;

    /**
     * True while the pause prompt is up. It stops onStatePause from rebuilding the prompt and
     * makes the left button resume instead of restart.
     */
    private boolean pausedByUser = false;
    private boolean previewEnded = false;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The views looked up below only exist after the base init has inflated the layout.
        super.init(context);
        playContext = context;
        tipText = findViewById(R.id.tv_tips);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        buttonContainer = findViewById(R.id.rl_btn);

        // This class is the listener for both buttons, and onClick handles them after the base
        // class's own click handling.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // The mobile-network warning is treated as already shown when no playMode preference is
        // stored, and as not yet shown otherwise.
        WIFI_TIP_DIALOG_SHOWED = TextUtils.isEmpty(SpUtils.getString("playMode"));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs for every click. The branches below act only on the two overlay
        // buttons.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_left) {
            buttonContainer.setVisibility(GONE);
            // pausedByUser is set only by onStatePause(). Clearing it lets the next pause show the overlay
            // again.
            if (pausedByUser) {
                // goOnPlayOnResume continues the paused player. With no pause prompt pending, such
                // as after the free-preview prompt from setUp, playback starts afresh instead.
                Jzvd.goOnPlayOnResume();
                pausedByUser = false;
            } else {
                startVideo();
            }
        } else if (i == R.id.tv_right) {
            // Opens the purchase screen with the values from setUp. The overlay stays visible.
            SettlementActivity.start(playContext, settleCourseId,
                    settleTitle, settlePrice, settleType);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        LogUtils.log("onProgress:" + previewMinutes + "||" + progress + "||" + position + "||" + duration);
        // position is in milliseconds, so integer division gives whole seconds. For example,
        // 180999 ms becomes 180 s.
        long currentSecors = position / 1000;
        // The limit applies only when previewFlag and purchaseFlag are both exactly "0" and a
        // preview length is set.
        if (!TextUtils.isEmpty(previewFlag) && "0".equals(previewFlag)) {
            if (!TextUtils.isEmpty(purchaseFlag) && "0".equals(purchaseFlag)) {
                if (!TextUtils.isEmpty(previewMinutes)) {
                    // previewMinutes must parse as a long, or parseLong throws. With "3" the limit
                    // is 180 s, so any position from 180000 ms onward enters the block.
                    if (currentSecors >=  (Long.parseLong(previewMinutes) * 60)) {
                        // Makes the end-of-preview block run once; onStatePlaying() clears the flag again.
                        if (!previewEnded) {
                            // Rewinds before pausing so that a later start plays from the
                            // beginning. The left button is hidden and the start button disabled,
                            // which leaves buying as the only action.
                            mediaInterface.seekTo(0);
                            mediaInterface.pause();
                            // Reports the number of seconds watched when the limit was hit.
                            AnalysysTracker.trackLearningCourseTime(getContext(),currentSecors);
                            tipText.setText("试看结束!\n购买后继续观看");
                            leftButton.setVisibility(GONE);
                            buttonContainer.setVisibility(VISIBLE);
                            startButton.setVisibility(GONE);
                            startButton.setEnabled(false);
                            previewEnded = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Like several overrides below, this only delegates to the base class, or delegates and logs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        LogUtils.log("onStateNormal" + previewMinutes);
    }

    @Override
    public void setUp(JZDataSource mediaInterface, int seekToInAdvance) {
        // The parameter is the data source and hides the inherited player field of the same name
        // that onProgress uses. The base setUp runs first, and its UI state is then overridden
        // below.
        super.setUp(mediaInterface, seekToInAdvance);

        // Values are fetched by numeric key: 1 is the purchase flag, 7 the preview flag, 2 the
        // preview minutes, and 3 to 6 the course id, title, price and type. Each value must be a
        // String or null, or the cast throws.
        purchaseFlag = (String) mediaInterface.getValueFromLinkedMap(1);
        previewFlag = (String) mediaInterface.getValueFromLinkedMap(7);
        previewMinutes = (String) mediaInterface.getValueFromLinkedMap(2);
        settleCourseId = (String) mediaInterface.getValueFromLinkedMap(3);
        settleTitle = (String) mediaInterface.getValueFromLinkedMap(4);
        settlePrice = (String) mediaInterface.getValueFromLinkedMap(5);
        settleType = (String) mediaInterface.getValueFromLinkedMap(6);
        // Here any non-empty value other than "1" counts as preview mode, and below as not
        // purchased. An empty or null flag falls through to the normal start button.
        if (!TextUtils.isEmpty(previewFlag)
                && !"1".equals(previewFlag)
                ) {
            if (!TextUtils.isEmpty(purchaseFlag)
                    && !"1".equals(purchaseFlag)//未购买
                    ) {
                // With "0" minutes the tip says the course must be bought and the left button is
                // hidden. The right button keeps whatever visibility it already had.
                if ("0".equals(previewMinutes)) {//0分钟
                    tipText.setText("您还没有购买哦！\n购买后即可观看精彩课程");
                    leftButton.setVisibility(GONE);

                } else {
                    //非零分钟
                    tipText.setText("可免费观看" + previewMinutes + "分钟");
                    // Any other value, such as "5", shows "可免费观看5分钟" with both the watch and buy
                    // buttons. The value is not parsed here.
                    rightButton.setVisibility(VISIBLE);
                    leftButton.setVisibility(VISIBLE);
                    leftButton.setText("免费观看");
                }
                // In both unpurchased cases the overlay takes the place of the start button.
                startButton.setVisibility(View.GONE);
                buttonContainer.setVisibility(VISIBLE);
            } else {
                //购买过的
                buttonContainer.setVisibility(GONE);
                startButton.setVisibility(View.VISIBLE);
            }
        } else {
            buttonContainer.setVisibility(GONE);
            startButton.setVisibility(View.VISIBLE);
        }
        // clarity is hidden in every branch.
        clarity.setVisibility(View.GONE);



    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Any playback hides the overlay and re-enables the start button that the preview limit
        // disabled.
        buttonContainer.setVisibility(GONE);
        previewEnded = false;
        startButton.setEnabled(true);
        LogUtils.log("onStatePlaying: " + previewMinutes);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        LogUtils.log("onStatePause" + previewMinutes + "||" + pausedByUser);
        // Uses the same "0"/"0" condition as onProgress, so purchased and non-preview videos pause
        // without a prompt.
        if (!TextUtils.isEmpty(previewFlag) && "0".equals(previewFlag)) {
            if (!TextUtils.isEmpty(purchaseFlag) && "0".equals(purchaseFlag)) {
                // The prompt relabels the left button "继续观看". Because pausedByUser is now true,
                // onClick sends that button to goOnPlayOnResume.
                if (!pausedByUser) {
                    pausedByUser = true;
                    tipText.setText("暂停播放");
                    leftButton.setText("继续观看");
                    leftButton.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(VISIBLE);
                    startButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();

    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        LogUtils.log("changeUiToNormal" + previewMinutes);

    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        LogUtils.log("changeUiToPlayingShow" + previewMinutes);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        LogUtils.log("changeUiToPlayingClear" + previewMinutes);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        LogUtils.log("changeUiToPauseShow" + previewMinutes);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        LogUtils.log("changeUiToPauseClear");
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int screen, int screenType) {
        super.onInfo(screen, screenType);
    }

    @Override
    public void onError(int screen, int screenType) {
        super.onError(screen, screenType);
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        LogUtils.log("startWindowFullscreen" + previewMinutes);
    }

    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
    }

    /**
     * This layout must contain tv_tips, tv_left, tv_right and rl_btn for init(context) to work.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_vip_button;
    }



}
