/*
 * Lets the user pick any of nine interest categories, each shown as a tappable image, and then
 * moves on to PersonInfoSelectActivity2 with the choice. Each image has an int flag, and tapping
 * it flips the flag and swaps the image between a plain picture and its "_b" counterpart. The
 * "all" view sets every flag and picture to the chosen state. The login button joins the chosen
 * labels into one comma-separated string, stores it as the "user_interested" profile property
 * through AnalysysTracker, passes it as the "personality" extra and closes this screen. initView
 * must bind the views before any click handling touches the image fields.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class TypeLeafActivity extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.all)
    TextView all;
    // 1 means the category is not chosen, 0 means it is chosen
    private int fashionSelected = 1;
    /**
     * These flags start at 1 like fashionSelected, so nothing is chosen when the screen opens;
     * fashionSelected through pureArtSelected pair with iv1 through iv9 in declaration order.
     */
    private int filmDramaSelected = 1;
    private int digitalArtSelected = 1;
    private int visualCommSelected = 1;
    private int musicInstrumentSelected = 1;
    private int industrialInteractionSelected = 1;
    private int architectureSpaceSelected = 1;
    private int artHistorySelected = 1;
    private int pureArtSelected = 1;
    /**
     * Set in initView from the "type" extra, falling back to 1 when the starting intent carries
     * none.
     */
    private int leafType;

    /**
     * Starts this screen with the given value under the "type" extra, which initView reads back
     * into leafType.
     */
    public static void launch(Context context, int type) {
        Intent i = new Intent(context, TypeLeafActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        // Every id bound for this screen is looked up as a required view, so each one must exist
        // in this layout.
        return R.layout.activity_leaf1;
    }

    @Override
    public void initView() {
        // Binding fills the view fields and attaches the click listeners that route to
        // onViewClicked, so it has to run before any field is read.
        ButterKnife.bind(this);
        leafType = getIntent().getIntExtra("type", 1);
    }


    /**
     * Dispatches on the clicked view's id. The image cases toggle one flag each, and note that
     * resource names are offset by one: iv2 uses iv1 and iv1_b, while iv1 uses iv0 and iv_b.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.login, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // Example: the first tap on iv1 finds 1, shows iv_b and stores 0. A second tap
                // finds 0, restores 1 and shows iv0 again.
                if (fashionSelected == 1) {
                    iv1.setImageResource(R.mipmap.iv_b);
                    fashionSelected = 0;
                } else {
                    fashionSelected = 1;
                    iv1.setImageResource(R.mipmap.iv0);
                }
                break;
            case R.id.iv2:
                if (filmDramaSelected == 1) {
                    iv2.setImageResource(R.mipmap.iv1_b);
                    filmDramaSelected = 0;
                } else {
                    filmDramaSelected = 1;
                    iv2.setImageResource(R.mipmap.iv1);
                }
                break;
            case R.id.iv3:
                if (digitalArtSelected == 1) {
                    iv3.setImageResource(R.mipmap.iv2_b);
                    digitalArtSelected = 0;
                } else {
                    digitalArtSelected = 1;
                    iv3.setImageResource(R.mipmap.iv2);
                }
                break;
            case R.id.iv4:
                if (visualCommSelected == 1) {
                    iv4.setImageResource(R.mipmap.iv3_b);
                    visualCommSelected = 0;
                } else {
                    visualCommSelected = 1;
                    iv4.setImageResource(R.mipmap.iv3);
                }
                break;
            case R.id.iv5:
                if (musicInstrumentSelected == 1) {
                    iv5.setImageResource(R.mipmap.iv4_b);
                    musicInstrumentSelected = 0;
                } else {
                    musicInstrumentSelected = 1;
                    iv5.setImageResource(R.mipmap.iv4);
                }
                break;
            case R.id.iv6:
                if (industrialInteractionSelected == 1) {
                    iv6.setImageResource(R.mipmap.iv5_b);
                    industrialInteractionSelected = 0;
                } else {
                    industrialInteractionSelected = 1;
                    iv6.setImageResource(R.mipmap.iv5);
                }
                break;
            case R.id.iv7:
                if (architectureSpaceSelected == 1) {
                    iv7.setImageResource(R.mipmap.iv6_b);
                    architectureSpaceSelected = 0;
                } else {
                    architectureSpaceSelected = 1;
                    iv7.setImageResource(R.mipmap.iv6);
                }
                break;
            case R.id.iv8:
                if (artHistorySelected == 1) {
                    iv8.setImageResource(R.mipmap.iv7_b);
                    artHistorySelected = 0;
                } else {
                    artHistorySelected = 1;
                    iv8.setImageResource(R.mipmap.iv7);
                }
                break;
            case R.id.iv9:
                if (pureArtSelected == 1) {
                    iv9.setImageResource(R.mipmap.iv8_b);
                    pureArtSelected = 0;
                } else {
                    pureArtSelected = 1;
                    iv9.setImageResource(R.mipmap.iv8);
                }
                break;
            case R.id.all:
                // Only ever selects; tapping "all" again changes nothing, and single categories
                // can then be cleared one by one through their own images.
                fashionSelected = 0;
                filmDramaSelected = 0;
                digitalArtSelected = 0;
                visualCommSelected = 0;
                musicInstrumentSelected = 0;
                industrialInteractionSelected = 0;
                architectureSpaceSelected = 0;
                artHistorySelected = 0;
                pureArtSelected = 0;

                // Every picture is switched to its "_b" form so the images match the flags just
                // set.
                iv9.setImageResource(R.mipmap.iv8_b);
                iv8.setImageResource(R.mipmap.iv7_b);
                iv7.setImageResource(R.mipmap.iv6_b);
                iv6.setImageResource(R.mipmap.iv5_b);
                iv5.setImageResource(R.mipmap.iv4_b);
                iv4.setImageResource(R.mipmap.iv3_b);
                iv3.setImageResource(R.mipmap.iv2_b);
                iv2.setImageResource(R.mipmap.iv1_b);
                iv1.setImageResource(R.mipmap.iv_b);

                break;
                case  R.id.login:
                    // Proceeds only when at least one flag is 0, otherwise the else branch shows a
                    // toast and the screen stays open.
                    if(fashionSelected==0||filmDramaSelected==0||digitalArtSelected==0||visualCommSelected==0
                            ||musicInstrumentSelected==0||industrialInteractionSelected==0||architectureSpaceSelected==0
                            ||artHistorySelected==0||pureArtSelected==0){
                        // comma-separated list of the chosen categories
                        String str="";
                        // Labels are appended in this fixed order whatever order the user tapped
                        // in, and each is followed by a comma.
                        if(fashionSelected==0){
                            str+="服装时尚,";
                        }

                        if(filmDramaSelected==0){
                            str+="影视戏剧,";
                        }
                        if(digitalArtSelected==0){
                            str+="数字艺术,";
                        }
                        if(visualCommSelected==0){
                            str+="视觉传达,";
                        }
                        if(musicInstrumentSelected==0){
                            str+="音乐乐器,";
                        }
                        if(industrialInteractionSelected==0){
                            str+="工业交互,";
                        }
                        if(architectureSpaceSelected==0){
                            str+="建筑空间,";
                        }
                        if(artHistorySelected==0){
                            str+="艺术史论,";
                        }
                        if(pureArtSelected==0){
                            str+="纯艺术,";
                        }
                        // Drops the trailing comma. The guard above ensures at least one label was
                        // added, so the length is never zero here. Example: with fashion and pure
                        // art chosen, "服装时尚,纯艺术," becomes "服装时尚,纯艺术".
                        str = str.substring(0, str.length() - 1);
                        Intent intent = new Intent(TypeLeafActivity.this, PersonInfoSelectActivity2.class);
                        // The same joined string goes both to the next screen and, just below,
                        // into the analytics profile.
                        intent.putExtra("personality", str);
                        Map<String,Object> map = new HashMap<>();
                        map.put("user_interested",str);
                        AnalysysTracker.setProfile(TypeLeafActivity.this, map);
                        startActivity(intent);
                        // Closing this screen means Back from the next screen does not return
                        // here.
                        finish();

                    }else{
                        // Reached when no category is chosen; the toast is the only feedback and
                        // nothing else changes.
                        JsonUtils.showToast(TypeLeafActivity.this, "请选择感兴趣的类型");
                    }
                break;
        }
    }
}
