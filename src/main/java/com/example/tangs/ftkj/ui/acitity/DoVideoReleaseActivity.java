/*
 * Screen for composing a video post with a title, a content body that can hold @-mentions, one
 * picked or recorded video and a location, which the user then publishes or saves as a draft.
 * Drafts live as one JSON string under the "Draft_box" preference; when launched with a non-zero
 * time, initView restores the draft carrying that time. The text watchers, the video-picker result
 * and updateSubmitState keep the submit button's enabled state in step with the form. Submitting
 * fetches the work types, shows TypePickerDialog, then publish uploads the thumbnail and video off
 * the UI thread and posts the work; publishCallback then removes the edited draft and offers to
 * close or share.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.DoImageReleaseBean;
import com.example.tangs.ftkj.bean.DoTypeBean;
import com.example.tangs.ftkj.bean.DraftsBean;
import com.example.tangs.ftkj.bean.DraftsListBean;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.popup.CommonShareDialog;
import com.example.tangs.ftkj.popup.TypePickerDialog;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.DialogUtils;
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.utils.SpUtils;
import com.example.tangs.ftkj.utils.VideoUtils;
import com.example.tangs.ftkj.view.BottomDialog;
import com.example.tangs.ftkj.view.ContentEditText;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DoVideoReleaseActivity extends BaseActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv1)
    TextView iv1;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.et)
    ContentEditText et;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_b_b)
    TextView tvBB;
    @BindView(R.id.rl_iv1)
    ImageView iv1rl;
    @BindView(R.id.rl_iv2)
    ImageView iv2rl;
    @BindView(R.id.rl_iv3)
    ImageView iv3rl;

    /**
     * Request code for AtFriendActivity, matched in onActivityResult; the video picker uses the
     * literal 188 instead.
     */
    private static final int FRIEND_REQUEST_CODE = 1000;
    private BottomDialog attachView;
    /**
     * 0 means no video is held, so tapping rl_iv1 opens the picker; 1 blocks the picker and lets
     * rl_iv2 preview. The picker result or a restored draft sets it to 1; the delete button and a
     * successful publish set it back to 0.
     */
    private int mediaState = 0;
    private int coverState = 0;

    private TypePickerDialog typePicker;
    /**
     * Overwritten in publish with the position of the selected flag, then used to pick the classid
     * and the type name and sent as the index of the success event.
     */
    private int selectedTypeIndex = 1;
    private int selectedPosition = -1;




    private String title;
    private String content;
    /**
     * Local path of the chosen video: null before any choice and "" after the delete button or a
     * publish, so the gating checks test both null and length.
     */
    private String videoPath;

    /**
     * Taken first from the "lat"/"lng" preferences; onResume swaps in "lat1"/"lng1" when a place
     * was just picked on the map.
     */
    private String latitude;
    private String longitude;
    private DraftsBean draft;
    private boolean canSave = true;


    /**
     * Mentioned friends, restored from a draft or appended from AtFriendActivity results; at
     * publish time only those whose name is still in the text are sent.
     */
    private ArrayList<EditFriendBean> atFriends = new ArrayList<EditFriendBean>();
    private String atUserIds = "";//被@好友的id，以逗号分隔
    /**
     * Picker result; its size is the "has media" test used by the back button, saveDraft and
     * updateSubmitState.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Parsed from draftJson in initView; draftTime is 0 for a new post, otherwise the timestamp
     * that identifies the draft to replace on save or delete on publish.
     */
    private DraftsListBean draftList;
    private long draftTime = 0;
    private String draftJson;
    /**
     * A single instance is reused; its index is set just before it is posted on the EventBus.
     */
    private PulishSuccessEvent publishEvent;
    private Dialog loadingDialog;
    private CommonShareDialog shareDialog;

    /**
     * A time of 0 opens a blank form; any other value is matched against the saved drafts' times.
     */
    public static void launch(Context context, long time) {
        Intent intent = new Intent(context, DoVideoReleaseActivity.class);
        intent.putExtra("time", time);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_video_release;
    }

    @Override
    public void initView() {
        draftTime = getIntent().getLongExtra("time", 0);
        publishEvent = new PulishSuccessEvent();
        // Every saved draft, of any type, sits in this one JSON string; it is read once here and
        // reused by saveDraft.
        draftJson =  SpUtils.getString("Draft_box");
        draftList = JsonUtils.fromJson(draftJson, DraftsListBean.class);
        loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...", false);
        shareDialog = new CommonShareDialog();
        latitude = SpUtils.getString("lat");
        longitude = SpUtils.getString("lng");
        // Default location label, joined from two stored pieces; onResume replaces it after a map
        // pick.
        iv1.setText(SpUtils.getString("cityName")+SpUtils.getString("cityName2"));

        // Title watcher: updates the length counter and recomputes whether submit is allowed.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "Hello" shows "5/12"; the counter only displays the length.
                int len = s.toString().length();
                tv1.setText(len + "/12");
                // Submit is enabled only when a video path is present and both the title and the
                // content are non-empty.
                if (videoPath!=null && videoPath.length()>0 && !TextUtils.isEmpty(et.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    tv2.setEnabled(true);
                    tv2.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                } else {
                    tv2.setEnabled(false);
                    tv2.setBackgroundResource(R.drawable.gray_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirror of the title watcher for the content field, with a counter out of 5000.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.toString().length();
                tv.setText(len + "/5000");
                if (videoPath!=null && videoPath.length()>0 && !TextUtils.isEmpty(et1.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                    tv2.setEnabled(true);
                    tv2.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                } else {
                    tv2.setEnabled(false);
                    tv2.setBackgroundResource(R.drawable.gray_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Finds the draft whose stored time equals draftTime and loads its fields into the form.
        if (draftTime != 0){
            List<DraftsBean> drafts = draftList.getData();
            for (int i = 0; i < drafts.size(); i++) {
                if (drafts.get(i).getTime() == draftTime){
                    // Mentions are restored before the content because buildContentSpan uses
                    // atFriends to rebuild the mention spans in the text.
                    atFriends = drafts.get(i).getEditdataAll();
                    mediaList = drafts.get(i).getMediaList();
                    //加载
                    et1.setText(drafts.get(i).getTitle());
                    if (!TextUtils.isEmpty(drafts.get(i).getContent())){
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append(JsonUtils.buildContentSpan(this, drafts.get(i).getContent(), atFriends));
                        // Lets the rebuilt mention spans react to taps inside the editor.
                        et.setMovementMethod(LinkClickMovement.getInstance());
                        et.setText(spannableString);
                    }
                    // Video drafts hold one media entry; its path becomes the current video, and
                    // mediaState 1 keeps the picker closed until the video is deleted.
                    if (mediaList!=null && mediaList.size()>0) {
                        videoPath = mediaList.get(0).getPath();
                        Glide.with(this).load(videoPath).into(iv1rl);
                        mediaState = 1;
                        coverState = 1;
                        iv2rl.setVisibility(View.VISIBLE);
                        iv3rl.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Needed because the text watchers fired during setText before videoPath was assigned,
            // which left submit disabled.
            updateSubmitState();
        }

    }


    @OnClick({R.id.rl_iv1, R.id.rl_iv2, R.id.rl_iv3, R.id.iv_b, R.id.tv_b, R.id.tv_b_b, R.id.tv2,R.id.iv})
    public void onClick(View view) {
        // Captured on every click, so the content that publish later sends is the text as it stood
        // when submit was tapped.
        title = et1.getText().toString();
        content = Objects.requireNonNull(et.getText()).toString();
        switch (view.getId()) {
            case R.id.iv:   //返回退出
                String stringTitle = Objects.requireNonNull(et1.getText()).toString();
                String stringContent = Objects.requireNonNull(et.getText()).toString();
                // Closes silently only when the title, the content and the media are all empty;
                // otherwise it asks whether to save, and confirming calls saveDraft before
                // closing.
                if (TextUtils.isEmpty(stringTitle)&&TextUtils.isEmpty(stringContent)&&mediaList.size() == 0) {
                    finish();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("保存")
                            .setMessage("是否需要保存")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    saveDraft();
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create().show();
                }
                break;
            case R.id.rl_iv1:
                // The picker opens only while no video is held; the current one has to be removed
                // with rl_iv3 first.
                if (mediaState!=0) {
                    return;
                }
                // One video of 1 to 30 seconds from the gallery or the camera (recording is capped
                // at 30 s); the choice comes back to onActivityResult with code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(1)
                        .previewVideo(true)
                        .isCamera(true)
                        .imageFormat(".png")
                        .isGif(false)
                        .videoQuality(1)
                        .videoMaxSecond(30)
                        .videoMinSecond(1)
                        .recordVideoSecond(30)
                        .forResult(188);
                break;
            case R.id.rl_iv2:
                if (mediaState == 1) {
                    // Plays the chosen video in the library's own player.
                    PictureSelector.create(this).externalPictureVideo(videoPath);
                }
                break;
            case R.id.rl_iv3:
                // Clears the chosen video; videoPath becomes "", so the watchers' checks fail and
                // submit stays disabled until a new video arrives.
                mediaList.clear();
                iv3rl.setVisibility(View.INVISIBLE);
                iv2rl.setVisibility(View.INVISIBLE);
                iv1rl.setImageResource(R.mipmap.add_img);
                mediaState = 0;
                videoPath = "";
                tv2.setEnabled(false);
                tv2.setBackgroundResource(R.drawable.gray_bg);
                break;
            case R.id.iv_b:
                // The place picked on the map comes back through preference keys that onResume
                // reads.
                JsonUtils.startActivity(DoVideoReleaseActivity.this, MapActivity.class);
                break;
            case R.id.tv_b_b:
                // saveDraft also closes the screen when it saves.
                saveDraft();
                break;
            case R.id.tv_b:
                // Passes the current mention list along; the chosen friends return under
                // FRIEND_REQUEST_CODE.
                AtFriendActivity.launchForResult(this, atFriends, FRIEND_REQUEST_CODE);
                break;
            case R.id.tv2:
                // Checks run in order title, content, video; the first missing one shows a toast
                // and stops.
                if (TextUtils.isEmpty(title)) {
                    JsonUtils.showToast(this, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    JsonUtils.showToast(this, "请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(videoPath)) {
                    JsonUtils.showToast(this, "请录制视频");
                    return;
                }
                loadingDialog.show();
                // Fetches the type list with no parameters; the flow continues in typeCallback.
                ApiClient.getInstance().post(typeCallback, new HashMap<String, String>(), "Topic/Seltype");

                break;
            default:
                break;
        }
    }


    /**
     * 作品类型回调
     */
    ResultCallback typeCallback = new ResultCallback() {
        // Builds parallel lists of type names and flags, each flag starting as "0" (unselected).
        // The picker returns a flag list in the same order, which publish maps back to typeList by
        // index. An empty or missing list shows no picker after the loading dialog closes.
        @Override
        public void onSuccess(String result) {
            loadingDialog.dismiss();
            ArrayList<String> items = new ArrayList<>();
            ArrayList<String> flags = new ArrayList<>();
            DoTypeBean typeBean = JsonUtils.fromJson(result, DoTypeBean.class);
            List<DoTypeBean.DataBean> typeList = typeBean.getData();
            if (typeList != null && typeList.size() > 0) {
                for (int n = 0; n < typeList.size(); n++) {
                    items.add(typeList.get(n).getTypename());
                    flags.add("0");
                }
                // The picker is centred on the root container.
                typePicker = TypePickerDialog.create(DoVideoReleaseActivity.this, items, flags).build();
                typePicker.showAtLocation(container, Gravity.CENTER, 0, 0);
                typePicker.setSelectCallback(new TypePickerDialog.SelectCallback() {
                    @Override
                    public void onSelect(ArrayList<String> selectedList) {
                        typePicker.dismiss();
                        // The indices match because the names were added in typeList order.
                        publish( selectedList, typeList);
                    }
                });
            }
        }

        @Override
        public void onFailure(String msg) {
            // Closes the loading dialog so the user can retry.
            JsonUtils.showToast(DoVideoReleaseActivity.this, msg);
            loadingDialog.dismiss();
        }
    };

    /**
     * 选择完类型开始发布作品
     */
    private void publish( ArrayList<String> selectedList, List<DoTypeBean.DataBean> typeList) {
        // Stays visible through both uploads until publishCallback closes it.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", et1.getText().toString());
        // One-element arrays let the worker Runnable store results that the UI-thread Runnable
        // reads, since the captured locals themselves cannot be reassigned.
        String[] videoThumb = new String[1];
        String[] path_img = new String[1];
        String[] path_video = new String[1];

        // Runs the three blocking steps in sequence off the UI thread: extract a thumbnail, upload
        // it, then upload the video.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                LogUtils.log("上传开始" + df.format(System.currentTimeMillis()));

                videoThumb[0] = VideoUtils.getThumbnail(videoPath);
                LogUtils.log("videoThumb: " + videoThumb[0]);
                path_img[0] = ImageUtils.uploadImage(videoThumb[0]);
                LogUtils.log("path_img: " + path_img[0]);
                path_video[0] = ImageUtils.uploadVideo(videoPath);
                LogUtils.log("path_video: " + path_video[0]);
                // The request is assembled back on the UI thread because it reads the editor and
                // posts through ApiClient.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        LogUtils.log("上传结束" + df.format(System.currentTimeMillis()));
                        // "resouce" is set only when both uploads returned a path, joined as
                        // thumbnail|video, for example "a.jpg|a.mp4"; otherwise the request goes
                        // without it.
                        if (!TextUtils.isEmpty(path_video[0]) && !TextUtils.isEmpty(path_img[0])) {
                            map.put("resouce", path_img[0] + "|" + path_video[0]);

                        }
                        // 2 is the same type code that saveDraft stores for video drafts.
                        map.put("type", 2+"");
                        map.put("content", content);
                        map.put("latitude", latitude);
                        map.put("longitude", longitude);
                        // Position of the first "1": flags ["0","1","0"] give 1, so the classid
                        // comes from typeList.get(1).
                        selectedTypeIndex = selectedList.indexOf("1");
                        map.put("classid", typeList.get(selectedTypeIndex).getClassid());
                        String contet = et.getText().toString();
                        atUserIds = "";
                        // Sends only friends whose name still appears in the text, matched as a
                        // substring: if A and B were mentioned and "@B" was deleted, only A's id
                        // is sent.
                        for (int i = 0; i < atFriends.size(); i++) {
                            if (contet.contains(atFriends.get(i).getName())) {
                                atUserIds = atUserIds + atFriends.get(i).getId() + ",";
                            }
                        }
                        // This drops the trailing comma left by the loop, so "12,34," becomes
                        // "12,34". atUserIds is rebuilt from empty on every publish attempt.
                        if (atUserIds.length() > 1) {
                            atUserIds = atUserIds.substring(0, atUserIds.length() - 1);
                        }
                        // The userids field is left out when no mention matched.
                        if (!TextUtils.isEmpty(atUserIds)) {
                            map.put("userids", atUserIds);
                        }
                        LogUtils.log("接口结束" + df.format(System.currentTimeMillis()));
                        // Analytics label built from a video prefix and the chosen type name.
                        AnalysysTracker.trackCategoriesOfPublishedWorks(getApplicationContext(), "视频" + typeList.get(selectedTypeIndex).getTypename());
                        ApiClient.getInstance().post(publishCallback, map, "Topic/AddData");
                    }
                });
            }
        }).start();

    }

    /**
     * 发布作品回调
     */
    private ResultCallback publishCallback = new ResultCallback() {
        // Clears the mention state; when editing a draft, it rereads the draft box from storage,
        // drops the entry with the matching time and writes back either "" (none left) or the
        // re-serialised list.
        @Override
        public void onSuccess(String result) {
            atUserIds = "";
            atFriends.clear();
            if (draftTime != 0) {
                draftJson = SpUtils.getString("Draft_box");
                draftList = JsonUtils.fromJson(draftJson, DraftsListBean.class);
                for (int n = 0; n < draftList.getData().size(); n++) {
                    if (draftList.getData().get(n).getTime() == draftTime){
                        draftList.getData().remove(n);
                    }
                }
                if (draftList.getData().size() <= 0) {
                    //清空
                    SpUtils.putString("Draft_box", "");
                } else {
                    SpUtils.putString("Draft_box", new com.google.gson.Gson().toJson(draftList));
                }
            }
            loadingDialog.dismiss();
            // Resets the form; the watchers fired by these setText calls disable submit because
            // the title or content is now empty.
            et1.setText("");
            et.setText("");
            iv3rl.setVisibility(View.INVISIBLE);
            iv2rl.setVisibility(View.INVISIBLE);
            iv1rl.setImageResource(R.mipmap.add_img);
            mediaState = 0;
            coverState = 0;
            videoPath = "";
            // The response's data field is the new work's id, used as the share id.
            DoImageReleaseBean doImageReleaseBean = JsonUtils.fromJson(result, DoImageReleaseBean.class);
            String shareId = doImageReleaseBean.getData();

            // A non-cancellable dialog forces one of two choices; its local tv1/tv2 are views of
            // the dialog, not the activity fields.
            LayoutInflater inflater = (LayoutInflater) DoVideoReleaseActivity.this.getSystemService(DoVideoReleaseActivity.this.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialod_xml2, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(DoVideoReleaseActivity.this,R.style.AlertDialogStyle);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Tells subscribers which type the new work belongs to before the screen
                    // closes.
                    publishEvent.setIndex(selectedTypeIndex);
                    org.greenrobot.eventbus.EventBus.getDefault().post(publishEvent);
                    finish();
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Share parameters are the work id, "1" and a label; the listener only logs
                    // the outcome.
                    shareDialog.setShareParams(DoVideoReleaseActivity.this, shareId, "1", "作品", new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LogUtils.log("分享开始");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.log("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtils.log("分享失败: " + throwable.getCause());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                    shareDialog.show(getFragmentManager(), "ShareDialog");
                }
            });
        }

        @Override
        public void onFailure(String msg) {
            // The form is left as it is so the user can submit again.
            loadingDialog.dismiss();
            JsonUtils.showToast(DoVideoReleaseActivity.this, msg);
        }
    };

    /**
     * Creates and configures a dialog only when none exists; an existing one is shown with
     * whatever parameters it already holds.
     */
    private void showShareDialog(final String shareId, final String shareType, String sharePath, String title) {

        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this, shareId, shareType, sharePath, title, "作品");
        }
        shareDialog.show(getFragmentManager(), "ShieldDialog");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave the state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**
                 * 视频
                 */
                case 188:
                    //获取图片选择的数据集合
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    // The picker allows a single selection, so the first entry is the video.
                    videoPath = mediaList.get(0).getPath();
                    Glide.with(this).load(videoPath).into(iv1rl);
                    mediaState = 1;
                    iv2rl.setVisibility(View.VISIBLE);
                    iv3rl.setVisibility(View.VISIBLE);
                    // Same gating as the text watchers, rerun because the video just changed.
                    if (videoPath!=null && videoPath.length()>0 && !TextUtils.isEmpty(et1.getText().toString()) && !TextUtils.isEmpty(et.getText().toString())) {
                        tv2.setEnabled(true);
                        tv2.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
                    } else {
                        tv2.setEnabled(false);
                        tv2.setBackgroundResource(R.drawable.gray_bg);
                    }
                    break;
                case FRIEND_REQUEST_CODE:
                    //好友
                    if (data == null) {
                        return;
                    }
                    ArrayList<EditFriendBean> arrayList = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");
                    if (arrayList != null && arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Inserts one mention per friend and moves the cursor to the end each
                            // time, so each mention lands after the one before.
                            et.insertMention("@", arrayList.get(i).getName());
                            et.setSelection(et.getText().length());
                        }
                        atFriends.addAll(arrayList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tests mediaList rather than videoPath; initView calls it after a draft is restored.
     */
    private void updateSubmitState() {
        if (mediaList.size() > 0 && !TextUtils.isEmpty(et1.getText().toString()) && !TextUtils.isEmpty(et.getText().toString())) {
            tv2.setEnabled(true);
            tv2.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
        } else {
            tv2.setEnabled(false);
            tv2.setBackgroundResource(R.drawable.gray_bg);
        }
    }

    /**
     * Refuses only when the title, the content and the media are all empty; otherwise it stores a
     * video draft stamped with the current time and closes the screen.
     */
    private void saveDraft() {
        String stringTitle = Objects.requireNonNull(et1.getText()).toString();
        String stringContent = Objects.requireNonNull(et.getText()).toString();
        if (TextUtils.isEmpty(stringTitle)&&TextUtils.isEmpty(stringContent)&&mediaList.size() == 0) {
            JsonUtils.showToast(this, "请输入完整的发布信息");
        } else {
            List<DraftsBean> draftsBeans = new ArrayList<>();
            DraftsBean draftsBean = new DraftsBean();
            draftsBean.setTitle(stringTitle);
            draftsBean.setContent(stringContent);
            draftsBean.setEditdataAll(atFriends);
            draftsBean.setMediaList(mediaList);
            draftsBean.setType(2);
            draftsBean.setTime(System.currentTimeMillis());
            draftsBean.setSelect(false);
            // No draft box yet: a new list holding this one draft is written.
            if (TextUtils.isEmpty(draftJson)){
                //新建
                draftsBeans.add(draftsBean);
                DraftsListBean draftsListBean = new DraftsListBean();
                draftsListBean.setData(draftsBeans);
                SpUtils.putString("Draft_box", new com.google.gson.Gson().toJson(draftsListBean));
            }else {
                //判断覆盖
                draftList = JsonUtils.fromJson(draftJson, DraftsListBean.class);
                List<DraftsBean> drafts = draftList.getData();
                for (int i = 0; i < drafts.size(); i++) {
                    if (drafts.get(i).getTime() == draftTime){
                        drafts.remove(i);
                    }
                }
                drafts.add(draftsBean);
                draftList.setData(drafts);
                SpUtils.putString("Draft_box", new com.google.gson.Gson().toJson(draftList));
            }
            JsonUtils.showToast(this, "保存成功");
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A map pick leaves its name in "cityName3"/"cityName4" and its coordinates in
        // "lat1"/"lng1"; both names must be non-empty to apply.
        String mLocation = SpUtils.getString("cityName3");
        String mLocationDetail = SpUtils.getString("cityName4");
        if (!TextUtils.isEmpty(mLocation) && !TextUtils.isEmpty(mLocationDetail)) {
            iv1.setText(mLocation + mLocationDetail);
            latitude = SpUtils.getString("lat1");
            longitude = SpUtils.getString("lng1");
            // Clearing the names stops the same pick from being applied again on the next resume.
            SpUtils.putString("cityName3", "");
            SpUtils.putString("cityName4", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pick still pending so it is not applied the next time this screen opens.
        SpUtils.putString("cityName3", "");
        SpUtils.putString("cityName4", "");
    }
}
