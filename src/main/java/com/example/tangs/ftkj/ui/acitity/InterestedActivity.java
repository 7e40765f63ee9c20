/*
 * Collects a user's real name, ID-card number, school, up to three specialty tags and an optional
 * certificate photo, then posts them to the "Member/Teasetatt" endpoint. initView fills the form
 * from Intent extras and marks each tag whose label occurs in the "personality" extra, keeping
 * selectionStates, selectedCount and the tv1–tv9 styles in step. onViewClicked toggles tags, opens
 * the gallery, or validates the form and submits it. The picker result comes back to
 * onActivityResult under request code 188 and fills selectedMedia. Submission reads the photo on a
 * worker thread, then fills params and calls ApiClient on the UI thread; uploadCallback dismisses
 * the progress dialog and, on success, broadcasts RefreshSettingData and closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.tangs.ftkj.eventbean.RefreshSettingData;
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterestedActivity extends BaseActivity {


    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.but)
    Button but;
    /**
     * Tag labels in display order. Index i matches tv(i+1) and selectionStates.get(i), so both
     * lists must keep the same order and length (nine entries each).
     */
    List<String> domains = new ArrayList<>();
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
    /**
     * One 0/1 flag per tag index, where 1 means selected. The submit loop builds the personality
     * string from these flags alone, not from the view styles.
     */
    private List<Integer> selectionStates = new ArrayList<>();
    /**
     * Number of flags set to 1. The click handlers refuse new selections once it reaches 3 and
     * decrement it on each deselect, so it keeps matching the flags.
     */
    private int selectedCount = 0;
    @BindView(R.id.hint)
    LinearLayout hint;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.button_photo)
    ImageView buttonPhoto;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Result of the gallery picker. It is also passed back into the picker so the earlier choice
     * shows as preselected; only the first item is previewed and uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Request body reused across submissions. Each submit overwrites all five keys, so no stale
     * value from an earlier attempt is sent.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Both branches dismiss the progress dialog shown before posting. On success a
     * RefreshSettingData event is posted before finish, so listeners can reload while this screen
     * closes; on failure the screen stays open with the user's input for another try.
     */
    private ResultCallback uploadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            progressDialog.dismiss();
            JsonUtils.showToast(InterestedActivity.this, "提交成功");
            EventBus.getDefault().post(new RefreshSettingData());
            finish();
        }

        @Override
        public void onFailure(String error) {
            progressDialog.dismiss();
            JsonUtils.showToast(InterestedActivity.this, "提交失败");
        }
    };
    /**
     * Value sent as "certificate". It is written on the worker thread and read in the UI runnable
     * posted afterwards; with no image picked it keeps its current value, initially the empty
     * string.
     */
    private String certificateUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.interested_activity;
    }

    /**
     * Fills the form from the launching Intent and restores tag selections. The label and flag
     * lists must be filled before the matching loop below indexes them.
     */
    @Override
    public void initView() {
        toolbarTvLeft.setText("身份认证");

        domains.add("纯艺术");
        domains.add("服装时尚");
        domains.add("视觉传达");
        domains.add("建筑空间");
        domains.add("影视戏剧");
        domains.add("工业交互");

        domains.add("数字艺术");
        domains.add("音乐乐器");
        domains.add("艺术史论");

        // Nine zero flags, one per label added above, so get and set by index stay in range.
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        selectionStates.add(0);
        // The extras fill the three text fields, "certificate" drives the photo preview and "type"
        // decides whether iv is shown.
        Intent intent = getIntent();
        String realname = intent.getStringExtra("realname");
        String idcard = intent.getStringExtra("idcard");
        String personality = intent.getStringExtra("personality");
        String institution = intent.getStringExtra("institution");
        Log.d("InterestedActivity", "initView: =" + personality);

        String certificate = intent.getStringExtra("certificate");
        Log.d("InterestedActivity", "initView: =" + certificate);
        String type = intent.getStringExtra("type");
        et1.setText(realname);
        et2.setText(idcard);
        et3.setText(institution);
        // A non-empty certificate extra is loaded by Glide into the preview, and the upload button
        // is removed from the layout.
        if (certificate.length() > 0) {
            buttonPhoto.setVisibility(View.GONE);
            Glide.with(this).load(certificate).into(ivPhoto);
        }
        // Matching is by substring: a tag is marked when its label appears anywhere in
        // personality, so a comma-joined "A,B" marks the tags labelled A and B. Each match sets
        // the flag, increments selectedCount and applies the selected colour and background. If
        // more than three labels match, selectedCount starts above 3 and no tag can be added until
        // enough are cleared.
        for (int i = 0; i < domains.size(); i++) {
            if (personality != null) {
                if (personality.contains(domains.get(i))) {
                    Log.d("nihao", "initView: =" + personality);
                    if (i == 0) {
                        tv1.setTextColor(Color.parseColor("#222222"));
                        tv1.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);
                    }
                    if (i == 1) {
                        tv2.setTextColor(Color.parseColor("#222222"));
                        tv2.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 2) {
                        tv3.setTextColor(Color.parseColor("#222222"));
                        tv3.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 3) {
                        tv4.setTextColor(Color.parseColor("#222222"));
                        tv4.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 4) {
                        tv5.setTextColor(Color.parseColor("#222222"));
                        tv5.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 5) {
                        tv6.setTextColor(Color.parseColor("#222222"));
                        tv6.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 6) {
                        tv7.setTextColor(Color.parseColor("#222222"));
                        tv7.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 7) {
                        tv8.setTextColor(Color.parseColor("#222222"));
                        tv8.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                    if (i == 8) {
                        tv9.setTextColor(Color.parseColor("#222222"));
                        tv9.setBackgroundResource(R.drawable.teacher_user);
                        selectedCount++;
                        selectionStates.set(i, 1);

                    }
                }
            }
        }
        // Type "2" makes iv visible; any other value leaves it at its layout visibility.
        if ("2".equals(type)) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for back, submit, the nine tags and the photo preview, dispatched on the view
     * id.
     */
    @OnClick({R.id.toolbar_iv_left, R.id.but, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            // Checks run in order and stop at the first failure with a toast: the name is
            // required, the ID card is optional, the school is required, and at least one tag is
            // required.
            case R.id.but:
                final String realName = et1.getText().toString();
                final String idCard = et2.getText().toString();
                final String institution = et3.getText().toString();
                if (TextUtils.isEmpty(realName)) {
                    JsonUtils.showToast(this, "请填写真实姓名");
                    return;
                }
                // An empty ID card passes. Only a non-empty value shorter than 18 characters is
                // rejected, e.g. 15 characters fails and 18 passes.
                if (!TextUtils.isEmpty(idCard)) {
                    if (idCard.length() < 18) {
                        JsonUtils.showToast(this, "身份证号码不能低于18位");
                        return;
                    }
                }
                if (TextUtils.isEmpty(institution)) {
                    JsonUtils.showToast(this, "请填写您所在的学校,以便于我们审核");
                    return;
                }
                // Joins the labels of the set flags in index order, separated by commas. count
                // only tells the first match, which creates the builder, apart from later ones,
                // which append a comma first. Example: flags set at indices 0 and 3 give
                // "label0,label3".
                int count = 0;
                StringBuilder selectedDomains = null;
                for (int i = 0; i < selectionStates.size(); i++) {
                    if (1 == selectionStates.get(i)) {
                        if (count == 0) {
                            selectedDomains = new StringBuilder(domains.get(i));
                            count++;
                        } else {
                            selectedDomains.append(",");
                            selectedDomains.append(domains.get(i));
                        }
                    }
                }
                // selectedDomains is still null when no flag is set, and TextUtils.isEmpty treats
                // null as empty, so this check catches the case where no tag is chosen.
                if (TextUtils.isEmpty(selectedDomains)) {
                    JsonUtils.showToast(this, "请选择您的专业领域");
                    return;
                }
                // The dialog stays up until uploadCallback runs one of its branches.
                progressDialog.show();

                final StringBuilder result = selectedDomains;
                // Encoding the image file runs off the main thread, and the request is then posted
                // back to the UI thread. The inputs were captured in final locals, so the worker
                // uses the values as they were at the time of the click.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Uses the original file path, not the compressed path shown in the
                        // preview.
                        if (selectedMedia.size() > 0) {
                            certificateUrl = ImageUtils.encodeImage(selectedMedia.get(0).getPath());
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                params.put("certificate", certificateUrl);
                                params.put("realname", realName);
                                params.put("idcard", idCard);
                                params.put("institution", institution);
                                params.put("personality", result.toString());
                                ApiClient.getInstance().post(uploadCallback, params, "Member/Teasetatt");

                            }
                        });
                    }
                }.start();

                break;

            // Every tag case follows the same toggle. An unselected tag is selected only while
            // selectedCount is below 3, and otherwise the tap is ignored; a selected tag is always
            // cleared. Example: with two tags chosen, a third tap selects (count 3), and a tap on
            // a fourth tag does nothing until one is cleared.
            case R.id.tv1:
                if (selectionStates.get(0) == 0) {
                    if (selectedCount < 3) {
                        tv1.setTextColor(Color.parseColor("#222222"));
                        tv1.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(0, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(0) == 1) {
                    selectionStates.set(0, 0);
                    tv1.setTextColor(Color.parseColor("#666666"));
                    tv1.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv2:
                if (selectionStates.get(1) == 0) {
                    if (selectedCount < 3) {
                        tv2.setTextColor(Color.parseColor("#222222"));
                        tv2.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(1, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(1) == 1) {
                    selectionStates.set(1, 0);
                    tv2.setTextColor(Color.parseColor("#666666"));
                    tv2.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv3:
                if (selectionStates.get(2) == 0) {
                    if (selectedCount < 3) {
                        tv3.setTextColor(Color.parseColor("#222222"));
                        tv3.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(2, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(2) == 1) {
                    selectionStates.set(2, 0);
                    tv3.setTextColor(Color.parseColor("#666666"));
                    tv3.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv4:
                if (selectionStates.get(3) == 0) {
                    if (selectedCount < 3) {
                        tv4.setTextColor(Color.parseColor("#222222"));
                        tv4.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(3, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(3) == 1) {
                    selectionStates.set(3, 0);
                    tv4.setTextColor(Color.parseColor("#666666"));
                    tv4.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv5:
                if (selectionStates.get(4) == 0) {
                    if (selectedCount < 3) {
                        tv5.setTextColor(Color.parseColor("#222222"));
                        tv5.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(4, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(4) == 1) {
                    selectionStates.set(4, 0);
                    tv5.setTextColor(Color.parseColor("#666666"));
                    tv5.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv6:
                if (selectionStates.get(5) == 0) {
                    if (selectedCount < 3) {
                        tv6.setTextColor(Color.parseColor("#222222"));
                        tv6.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(5, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(5) == 1) {
                    selectionStates.set(5, 0);
                    tv6.setTextColor(Color.parseColor("#666666"));
                    tv6.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv7:
                if (selectionStates.get(6) == 0) {
                    if (selectedCount < 3) {
                        tv7.setTextColor(Color.parseColor("#222222"));
                        tv7.setBackgroundResource(R.drawable.teacher_user);
                        selectionStates.set(6, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(6) == 1) {
                    selectionStates.set(6, 0);
                    tv7.setTextColor(Color.parseColor("#666666"));
                    tv7.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv8:
                if (selectionStates.get(7) == 0) {
                    if (selectedCount < 3) {
                        tv8.setBackgroundResource(R.drawable.teacher_user);
                        tv8.setTextColor(Color.parseColor("#222222"));
                        selectionStates.set(7, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(7) == 1) {
                    selectionStates.set(7, 0);
                    tv8.setTextColor(Color.parseColor("#666666"));
                    tv8.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;
            case R.id.tv9:
                if (selectionStates.get(8) == 0) {
                    if (selectedCount < 3) {
                        tv9.setBackgroundResource(R.drawable.teacher_user);
                        tv9.setTextColor(Color.parseColor("#222222"));
                        selectionStates.set(8, 1);
                        selectedCount++;
                    }
                } else if (selectionStates.get(8) == 1) {
                    selectionStates.set(8, 0);
                    tv9.setTextColor(Color.parseColor("#666666"));
                    tv9.setBackgroundResource(R.drawable.gray2_bg);
                    selectedCount--;
                }
                break;

            //选择证书照片
            case R.id.iv_photo:
                openPictureSelector();
                break;
        }
    }

    /**
     * Opens the gallery for at most one image, with a camera option and compression. Request code
     * 188 must match the check in onActivityResult.
     */
    public void openPictureSelector() {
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
                .selectionMedia(selectedMedia)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);
    }

    /**
     * Handles only successful results for request 188. It replaces selectedMedia with the picker's
     * list and previews the compressed file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // An empty result leaves the preview and upload button as they were, but
                // selectedMedia is already the empty list, so a later submit encodes no new photo.
                if (selectedMedia.size() == 0) {
                    return;
                }
                Glide.with(this).load(selectedMedia.get(0).getCompressPath()).into(ivPhoto);
                // INVISIBLE keeps the button's layout space, unlike the GONE used in initView.
                buttonPhoto.setVisibility(View.INVISIBLE);
            }
        }
    }
}
