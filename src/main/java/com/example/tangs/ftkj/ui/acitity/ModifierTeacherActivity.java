/*
 * Collects a teacher's details and posts them to "Member/Teasetatt": real name, an optional ID
 * number, the institution, up to three of nine professional domains and an optional certificate
 * image. initView fills two parallel lists, the nine selection flags and the nine domain names.
 * onViewClicked toggles those flags and keeps a count of them, and on submit it validates the
 * form, joins the chosen names with commas and sends the request. Image picking starts in
 * openPictureSelector and comes back through onActivityResult under request code 188, filling
 * selectedMedia for the submit step. requestCallback closes the progress dialog and, on success,
 * opens SuccessfullyActivity.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Intent;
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
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:修改教师的页面
 */
public class ModifierTeacherActivity extends BaseActivity {


    /**
     * ButterKnife assigns these fields from the listed ids; tv1 to tv9 are the domain buttons
     * whose order matches domainNames indices 0 to 8.
     */
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.button_photo)
    ImageView buttonPhoto;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.hint)
    LinearLayout hint;
    @BindView(R.id.tv1)
    Button tv1;
    @BindView(R.id.tv2)
    Button tv2;
    @BindView(R.id.tv3)
    Button tv3;
    @BindView(R.id.tv4)
    Button tv4;
    @BindView(R.id.tv5)
    Button tv5;
    @BindView(R.id.tv6)
    Button tv6;
    @BindView(R.id.tv7)
    Button tv7;
    @BindView(R.id.tv8)
    Button tv8;
    @BindView(R.id.tv9)
    Button tv9;
    @BindView(R.id.but)
    Button but;

    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;

    /**
     * selectedFlags.get(i) is 1 when button tv(i+1) is chosen and 0 otherwise, and domainNames
     * holds that button's label at the same index, so both lists must keep the same length and
     * order.
     */
    List<Integer> selectedFlags = new ArrayList<>();
    List<String> domainNames = new ArrayList<>();
    /**
     * Picker result; only the first entry is ever shown or uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Tracks how many flags are 1 and is what limits the selection to three.
     */
    int selectedCount = 0;
    /**
     * Rebuilt on every submit click, so keys such as idcard or certificate from an earlier attempt
     * are not resent.
     */
    private HashMap<String, String> params;


    @Override
    public int getLayoutId() {
        return R.layout.teacher_user_activity;
    }

    @Override
    public void initView() {

        toolbarTvRight.setVisibility(View.VISIBLE);
        toolbarTvRight.setText("跳过");
        // Adds exactly nine zero flags, one per name below; the tvN cases call get(0) to get(8),
        // so this must run before any click.
        for (int i = 0; i < 9; i++) {
            selectedFlags.add(0);//每个专业领域一个选中标记
        }
        domainNames.add("纯艺术");
        domainNames.add("服装时尚");
        domainNames.add("视觉传达");
        domainNames.add("建筑空间");
        domainNames.add("影视戏剧");
        domainNames.add("工业交互");
        domainNames.add("数字艺术");
        domainNames.add("音乐乐器");
        domainNames.add("艺术史论");
    }


    @OnClick({R.id.toolbar_tv_right, R.id.toolbar_iv_left, R.id.button_photo, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.but})
    public void onViewClicked(View view) {
        // Every tvN case repeats the same toggle on index N-1, with only the button and index
        // changing.
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;

            case R.id.toolbar_tv_right://跳过
                // Opens MainActivity without submitting anything.
                JsonUtils.startActivity(this, MainActivity.class);
                break;
            case R.id.button_photo:
                openPictureSelector();
                break;
            case R.id.tv1:
                // A button is selected only while fewer than three are chosen, but deselecting
                // always works; for example, with tv1, tv2 and tv3 selected (count 3) a tap on tv4
                // does nothing, while a tap on tv2 drops the count to 2 and lets tv4 be selected
                // next.
                if (selectedFlags.get(0) == 0) {
                    if (selectedCount < 3) {
                        tv1.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(0, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity1", "onViewClicked1: ============================= " + selectedCount);
                    }
                } else if (selectedFlags.get(0) == 1) {
                    selectedFlags.set(0, 0);
                    tv1.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity1", "onViewClicked2: ++++++++++++++++++++++++++++++" + selectedCount);
                }

                break;
            // Same toggle as tv1, on flag index 1.
            case R.id.tv2:

                if (selectedFlags.get(1) == 0) {
                    if (selectedCount < 3) {
                        tv2.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(1, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity2", "onViewClicked1: ============================= " + selectedCount);
                    }
                } else if (selectedFlags.get(1) == 1) {
                    selectedFlags.set(1, 0);
                    tv2.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity2", "onViewClicked2: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv3:

                if (selectedFlags.get(2) == 0) {
                    if (selectedCount < 3) {
                        tv3.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(2, 1);

                        selectedCount++;
                        Log.d("TeacherUserActivity3", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(2) == 1) {
                    selectedFlags.set(2, 0);
                    tv3.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity3", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv4:

                if (selectedFlags.get(3) == 0) {
                    if (selectedCount < 3) {
                        tv4.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(3, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity4", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(3) == 1) {
                    selectedFlags.set(3, 0);
                    tv4.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity4", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv5:

                if (selectedFlags.get(4) == 0) {
                    if (selectedCount < 3) {
                        tv5.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(4, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity5", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(4) == 1) {
                    selectedFlags.set(4, 0);
                    tv5.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity5", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv6:

                if (selectedFlags.get(5) == 0) {
                    if (selectedCount < 3) {
                        tv6.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(5, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity6", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(5) == 1) {
                    selectedFlags.set(5, 0);
                    tv6.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity6", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv7:

                if (selectedFlags.get(6) == 0) {
                    if (selectedCount < 3) {
                        tv7.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(6, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity7", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(6) == 1) {
                    selectedFlags.set(6, 0);
                    tv7.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity7", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            case R.id.tv8:

                if (selectedFlags.get(7) == 0) {
                    if (selectedCount < 3) {
                        tv8.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(7, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity8", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(7) == 1) {
                    // The background and flag are set in the opposite order to the other cases,
                    // with the same result.
                    tv8.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedFlags.set(7, 0);
                    selectedCount--;
                    Log.d("TeacherUserActivity8", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            // tv9 uses index 8, the last flag and last domain name.
            case R.id.tv9:

                if (selectedFlags.get(8) == 0) {
                    if (selectedCount < 3) {
                        tv9.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                        selectedFlags.set(8, 1);
                        selectedCount++;
                        Log.d("TeacherUserActivity9", "onViewClicked: =============================" + " " + selectedCount);
                    }
                } else if (selectedFlags.get(8) == 1) {
                    selectedFlags.set(8, 0);
                    tv9.setBackgroundResource(R.drawable.big_circular_bead_white_selector);
                    selectedCount--;
                    Log.d("TeacherUserActivity9", "onViewClicked: ++++++++++++++++++++++++++++++" + selectedCount);
                }
                break;
            // Validation runs in this order: name, institution, domains. The first failure shows a
            // toast and returns before the progress dialog appears.
            case R.id.but://提交

                //点击时候判断输入框内有没有内容，然后给出提示，有就通过
                params = new HashMap<>();
                String realName = et1.getText().toString();//真实姓名
                if (TextUtils.isEmpty(realName)) {
                    JsonUtils.showToast(ModifierTeacherActivity.this, "请填写真实姓名");
                    return;
                }
                params.put("realname", realName);

                // The ID number is optional, so its key is left out when the field is blank.
                String idCard = et2.getText().toString();//身份证号
                if (!TextUtils.isEmpty(idCard)) {
                    params.put("idcard", idCard);
                }
                String institution = et3.getText().toString();//所在学校
                if (TextUtils.isEmpty(institution)) {
                    JsonUtils.showToast(ModifierTeacherActivity.this, "请填写您所在的学校,以便于我们审核");
                    return;
                }
                params.put("institution", institution);

                //判断是否有选中个性领域
                int flag = 0;
                StringBuilder areasBuild = null;
                for (int j = 0; j < selectedFlags.size(); j++) {
                    if (selectedFlags.get(j) == 1) {
                        if (flag == 0) {
                            areasBuild = new StringBuilder(domainNames.get(j));
                            flag++;
                        } else {
                            areasBuild.append(",");
                            areasBuild.append(domainNames.get(j));
                        }
                    }
                }
                // TextUtils.isEmpty returns true for null, so this also catches the no-selection
                // case, where areasBuild was never created, before toString is called on it.
                if (TextUtils.isEmpty(areasBuild)) {
                    JsonUtils.showToast(ModifierTeacherActivity.this, "请选择您的专业领域");
                    return;
                }
                String personality = areasBuild.toString();
                params.put("personality", personality);

                // The dialog is shown only once validation passes; both callback methods dismiss
                // it.
                progressDialog.show();

                //如果有图片就发送图片
                if (selectedMedia.size() > 0) {
                    // The upload encodes the original file path, while the preview in
                    // onActivityResult loads the compressed path.
                    String certificate = ImageUtils.encodeImage(selectedMedia.get(0).getPath());
                    params.put("certificate", certificate);
                }
                // The post is asynchronous; the result arrives in requestCallback.
                ApiClient.getInstance().post(requestCallback, params, "Member/Teasetatt");
                break;
        }
    }


    /**
     * 打开图片选择器
     */
    public void openPictureSelector() {
        // The picker allows at most one image and offers the camera, with compression on; passing
        // selectedMedia preselects the current choice when the gallery reopens.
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
                .forResult(188);//请求码，在onActivityResult中判断
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are skipped, and a cancel leaves the earlier
        // selection in place.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调

            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // selectedMedia has already been replaced by then, so an empty result clears any
            // earlier image and a later submit sends no certificate, even though the old preview
            // stays visible.
            if (selectedMedia.size() == 0) {
                return;
            }
            //图片
            Glide.with(ModifierTeacherActivity.this)
                    .load(selectedMedia.get(0).getCompressPath())//图片选择结果
                    .into(ivPhoto);
            // INVISIBLE hides the add-photo button but keeps its layout space, so the surrounding
            // views do not shift.
            buttonPhoto.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The anonymous callback receives the result of the asynchronous post started on submit.
     */
    private ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            progressDialog.dismiss();
            Log.d("TeacherUserActivity", "onSuccess: =" + response);
            // The response body is only logged, so any success callback leads to
            // SuccessfullyActivity.
            JsonUtils.startActivity(ModifierTeacherActivity.this, SuccessfullyActivity.class);//跳到提交成功页面
        }

        @Override
        public void onFailure(String error) {
            // On failure the error is only logged and the dialog closed; no toast is shown and the
            // form stays filled, so the user can submit again.
            progressDialog.dismiss();
            Log.d("TeacherUserActivity", "onFault: = " + error);
        }
    };

}
