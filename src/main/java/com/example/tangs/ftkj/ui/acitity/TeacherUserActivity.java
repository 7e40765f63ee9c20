/*
 * Collects a teacher's identity-verification profile and submits it, or submits only gender and
 * constellation when the user skips. initView reads the sex and constellation extras and fills two
 * parallel lists, selectedTagFlags and tagNames, which onViewClicked uses to toggle up to three of
 * nine field tags. Both the skip and the full submit post submitParams to Member/Teacomplete with
 * submitCallback. On success, that callback requests Member/Userdetail through userInfoCallback,
 * which stores the returned JSON, posts MentorAuthClose and opens MainActivity or
 * SuccessfullyActivity depending on skipToMain. openPhotoPicker and onActivityResult maintain
 * selectedMedia, whose first image is encoded on a worker thread before a full submit.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.UserInfo2;
import com.example.tangs.ftkj.eventbean.MentorAuthClose;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherUserActivity extends BaseActivity {


    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.button_photo)
    ImageView buttonPhoto;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.hint)
    LinearLayout hint;
    /**
     * One flag per tag view, with index 0 for tv1 through index 8 for tv9. It must stay aligned by
     * index with tagNames, because the submit loop joins the tagNames entries whose flag is 1.
     */
    List<Integer> selectedTagFlags = new ArrayList<>();
    List<String> tagNames = new ArrayList<>();
    /**
     * Images returned by the picker. They are passed back to the picker as its preselection, and
     * only the first entry's path is encoded on submit.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Read from the launching intent's xingzuo extra. The skip path prefixes this field only after
     * copying it into submitParams.
     */
    private String constellation;
    private String idCardPattern = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
    /**
     * Number of flags currently set to 1. The click handler refuses new selections once this
     * reaches 3, but deselecting is always allowed.
     */
    int selectedCount = 0;
    /**
     * Set only by the skip action; userInfoCallback reads it to choose MainActivity over
     * SuccessfullyActivity.
     */
    private boolean skipToMain;
    /**
     * Shared request body for Member/Teacomplete. Both the skip path and the full submit write
     * into this same map and nothing clears it, so keys put by one path remain if the other runs
     * later.
     */
    private HashMap<String, String> submitParams = new HashMap<>();
    /**
     * Starts empty and is replaced by the result of ImageUtils.encodeImage only if a photo was
     * picked, so a submit without a photo sends an empty certificate.
     */
    private String certificateUrl = "";
    private String sex;

    @Override
    public void initView() {
        // sex and constellation come from the launching screen and are null if the extras are
        // absent; every submit path puts them into submitParams.
        Intent intent = getIntent();
        sex = intent.getStringExtra("sex");
        constellation = intent.getStringExtra("xingzuo");
        toolbarTvRight.setVisibility(View.VISIBLE);
        toolbarTvRight.setText("跳过");
        toolbarTvLeft.setText("身份认证");
        //0表示未选择，1表示选中了
        for (int i = 0; i < 9; i++) {
            selectedTagFlags.add(0);
        }
        // Labels in display order. Entry i is the text sent for tag view tv(i+1), so reordering
        // these changes what each view submits.
        tagNames.add("纯艺术");
        tagNames.add("服装时尚");
        tagNames.add("视觉传达");
        tagNames.add("建筑空间");
        tagNames.add("影视戏剧");
        tagNames.add("工业交互");
        tagNames.add("数字艺术");
        tagNames.add("音乐乐器");
        tagNames.add("艺术史论");


    }

    @Override
    public int getLayoutId() {
        return R.layout.teacher_user_activity;
    }


    /**
     * Every clickable view is routed here through the bindings, and the view id picks the branch.
     */
    @OnClick({R.id.toolbar_iv_left, R.id.toolbar_tv_right, R.id.tv1, R.id.tv2, R.id.tv3,
            R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.iv_photo,
            R.id.button_photo, R.id.but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            // Skip path: submits only sex and constellation, records both with the analytics
            // tracker, and sets skipToMain so that a successful submit lands on MainActivity.
            case R.id.toolbar_tv_right:
                skipToMain = true;
                submitParams.put("sex", sex);
                submitParams.put("constellation", constellation);
                Map<String, Object> map = new HashMap<>();
                map.put("constellation", constellation);
                map.put("gender", sex);
                AnalysysTracker.setProfile(this, map);
                // Any sex value other than the string 1, including null, is tracked as b.
                if ("1".equals(sex)) {
                    AnalysysTracker.trackGenderSelection(this, "a");
                } else {
                    AnalysysTracker.trackGenderSelection(this, "b");
                }
                // Because constellation was already copied into submitParams above, the server
                // receives the unprefixed value while the tracker receives the prefixed one.
                constellation = "导" + constellation;
                AnalysysTracker.trackConstellationSelection(this, constellation);
                // The dialog stays up through both chained requests. submitCallback dismisses it
                // only on failure, and userInfoCallback dismisses it on either outcome.
                progressDialog.show();
                ApiClient.getInstance().post(submitCallback, submitParams, "Member/Teacomplete");
                break;
            // Each tv case toggles one tag at index view number minus one. An unselected tag is
            // selected only while fewer than three are selected; for example, with three already
            // selected, tapping a fourth does nothing. A selected tag is always cleared and the
            // count is decremented.
            case R.id.tv1:
                if (selectedTagFlags.get(0) == 0) {
                    if (selectedCount < 3) {
                        tv1.setBackgroundResource(R.drawable.teacher_user);
                        tv1.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(0, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(0) == 1) {
                    selectedTagFlags.set(0, 0);
                    tv1.setBackgroundResource(R.drawable.gray2_bg);
                    tv1.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }

                break;
            case R.id.tv2:
                if (selectedTagFlags.get(1) == 0) {
                    if (selectedCount < 3) {
                        tv2.setBackgroundResource(R.drawable.teacher_user);
                        tv2.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(1, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(1) == 1) {
                    selectedTagFlags.set(1, 0);
                    tv2.setBackgroundResource(R.drawable.gray2_bg);
                    tv2.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }

                break;
            case R.id.tv3:
                if (selectedTagFlags.get(2) == 0) {
                    if (selectedCount < 3) {
                        tv3.setBackgroundResource(R.drawable.teacher_user);
                        tv3.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(2, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(2) == 1) {
                    selectedTagFlags.set(2, 0);
                    tv3.setBackgroundResource(R.drawable.gray2_bg);
                    tv3.setTextColor(Color.parseColor("#666666"));

                    selectedCount--;
                }

                break;
            case R.id.tv4:
                if (selectedTagFlags.get(3) == 0) {
                    if (selectedCount < 3) {
                        tv4.setBackgroundResource(R.drawable.teacher_user);
                        tv4.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(3, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(3) == 1) {
                    selectedTagFlags.set(3, 0);
                    tv4.setBackgroundResource(R.drawable.gray2_bg);
                    tv4.setTextColor(Color.parseColor("#666666"));

                    selectedCount--;
                }

                break;
            case R.id.tv5:
                if (selectedTagFlags.get(4) == 0) {
                    if (selectedCount < 3) {
                        tv5.setBackgroundResource(R.drawable.teacher_user);
                        tv5.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(4, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(4) == 1) {
                    selectedTagFlags.set(4, 0);
                    tv5.setBackgroundResource(R.drawable.gray2_bg);
                    tv5.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }

                break;
            case R.id.tv6:
                if (selectedTagFlags.get(5) == 0) {
                    if (selectedCount < 3) {
                        tv6.setBackgroundResource(R.drawable.teacher_user);
                        tv6.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(5, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(5) == 1) {
                    selectedTagFlags.set(5, 0);
                    tv6.setBackgroundResource(R.drawable.gray2_bg);
                    tv6.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }

                break;
            case R.id.tv7:
                if (selectedTagFlags.get(6) == 0) {
                    if (selectedCount < 3) {
                        tv7.setBackgroundResource(R.drawable.teacher_user);
                        tv7.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(6, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(6) == 1) {
                    selectedTagFlags.set(6, 0);
                    tv7.setBackgroundResource(R.drawable.gray2_bg);
                    tv7.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }

                break;
            case R.id.tv8:
                if (selectedTagFlags.get(7) == 0) {
                    if (selectedCount < 3) {
                        tv8.setBackgroundResource(R.drawable.teacher_user);
                        tv8.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(7, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(7) == 1) {
                    selectedTagFlags.set(7, 0);
                    tv8.setBackgroundResource(R.drawable.gray2_bg);
                    tv8.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }
                break;
            case R.id.tv9:
                if (selectedTagFlags.get(8) == 0) {
                    if (selectedCount < 3) {
                        tv9.setBackgroundResource(R.drawable.teacher_user);
                        tv9.setTextColor(Color.parseColor("#222222"));
                        selectedTagFlags.set(8, 1);
                        selectedCount++;
                    }
                } else if (selectedTagFlags.get(8) == 1) {
                    selectedTagFlags.set(8, 0);
                    tv9.setBackgroundResource(R.drawable.gray2_bg);
                    tv9.setTextColor(Color.parseColor("#666666"));
                    selectedCount--;
                }
                break;
            // The photo preview and its button both open the same picker.
            case R.id.iv_photo:
                openPhotoPicker();
                break;
            case R.id.button_photo:
                openPhotoPicker();
                break;
            // Full submit: checks name, ID number length and institution, joins the selected tag
            // labels, then encodes the photo off the UI thread before posting.
            case R.id.but:
                final String realName = et1.getText().toString();
                final String idCard = et2.getText().toString();
                final String institution = et3.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    JsonUtils.showToast(this, "请填写真实姓名");
                    return;
                }

                // An empty ID number passes this check. Only a non-empty one shorter than 18
                // characters is rejected, and no other ID check runs here.
                if(!TextUtils.isEmpty(idCard)&&idCard.length()<18){
                    JsonUtils.showToast(this, "身份证号码不能低于18位");
                    return;
                }
                if (TextUtils.isEmpty(institution)) {
                    JsonUtils.showToast(this, "请填写您所在的学校,以便于我们审核");
                    return;
                }
                // tags stays null until the first selected flag is found, and later labels are
                // appended after a comma. For example, flags set at indices 0 and 3 produce the
                // first and fourth labels joined by one comma.
                StringBuilder tags = null;
                int count = 0;
                for (int i = 0; i < selectedTagFlags.size(); i++) {
                    if (1 == selectedTagFlags.get(i)) {
                        if (count == 0) {
                            tags = new StringBuilder(tagNames.get(i));
                            count++;
                        } else {
                            tags.append(",");
                            tags.append(tagNames.get(i));
                        }
                    }
                }
                // TextUtils.isEmpty treats the null builder as empty, so this check catches the
                // case where no tags are selected.
                if (TextUtils.isEmpty(tags)) {
                    JsonUtils.showToast(this, "请选择您的专业领域");
                    return;
                }
                progressDialog.show();
                // An effectively final copy, so the anonymous thread and Runnable can capture it.
                final StringBuilder tagText = tags;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The encoding runs on this background thread. The request is then built
                        // and posted back on the UI thread, where submitParams is also written by
                        // the skip path.
                        if (selectedMedia.size() > 0) {
                            certificateUrl = ImageUtils.encodeImage(selectedMedia.get(0).getPath());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitParams.put("sex", sex);
                                submitParams.put("constellation", constellation);
                                submitParams.put("certificate", certificateUrl);
                                submitParams.put("realname", realName);
                                submitParams.put("idcard", idCard);
                                submitParams.put("institution", institution);
                                submitParams.put("personality", tagText.toString());
                                ApiClient.getInstance().post(submitCallback, submitParams, "Member/Teacomplete");
                            }
                        });

                    }
                }.start();
                break;

        }
    }

    /**
     * Opens the gallery for at most one image, with camera capture and compression enabled. The
     * current selectedMedia is passed in as the preselection, and the result returns to
     * onActivityResult under request code 188.
     */
    public void openPhotoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .selectionMedia(selectedMedia)//传入已选择的图片列表
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled. An empty selection returns
        // before the preview changes, but selectedMedia has already been replaced by then.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() == 0) {
                        return;
                    }
                    // The preview loads the compressed path, while the submit thread encodes
                    // getPath of the same entry. The add-photo button is hidden once a photo
                    // shows.
                    Glide.with(this).load(selectedMedia.get(0).getCompressPath()).into(ivPhoto);
                    buttonPhoto.setVisibility(View.INVISIBLE);

                    break;
            }
        }

    }

    /**
     * Chains the two requests: a successful Teacomplete post triggers a Member/Userdetail fetch
     * with an empty body. On failure it only dismisses the dialog and shows no message.
     */
    private ResultCallback submitCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            ApiClient.getInstance().post(userInfoCallback, new HashMap<String, String>(), "Member/Userdetail");
        }

        @Override
        public void onFailure(String string) {
            progressDialog.dismiss();

        }
    };
    /**
     * Only a non-null data field counts as completion. In that case the raw JSON is saved under
     * userinfo, MentorAuthClose is posted, the next screen is chosen by skipToMain, and this
     * activity finishes. A null data field leaves the screen open with the dialog dismissed.
     */
    ResultCallback userInfoCallback = new ResultCallback() {
        @Override
        public void onSuccess(String string) {
            progressDialog.dismiss();
            UserInfo2 userInfo = JsonUtils.fromJson(string, UserInfo2.class);

            if (userInfo.getData() != null) {
                EventBus.getDefault().post(new MentorAuthClose());
                SpUtils.putString("userinfo", string);
                if (skipToMain) {
                    JsonUtils.startActivity(TeacherUserActivity.this, MainActivity.class);
                } else {
                    JsonUtils.startActivity(TeacherUserActivity.this, SuccessfullyActivity.class);
                }
                finish();
            }
        }

        @Override
        public void onFailure(String string) {
            progressDialog.dismiss();
            // The failure string is shown directly as the toast text.
            JsonUtils.showToast(TeacherUserActivity.this, string);

        }
    };
}
