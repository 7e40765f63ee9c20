/*
 * Lets a user compose an image-and-text post with a title, a body with @-mentions, up to nine
 * gallery images and a location, then save it as a draft or publish it. All drafts live as one
 * JSON list under the "Draft_box" preference, keyed by each entry's time. initView restores the
 * entry whose time equals the "time" extra, and saveDraft or a successful publish replaces or
 * drops that entry. Publishing is a chain: the submit button calls requestTypes, typeCallback
 * shows a type picker, the choice goes to publish, and the server reply lands in publishCallback.
 * updateSubmitState runs after every change to title, body or images.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.ChooseImageAdapter;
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
import com.example.tangs.ftkj.view.ContentEditText;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DoImageTextReleaseActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.tv_b_b)
    TextView tvBB;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et)
    ContentEditText et;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll_choose_media)
    LinearLayout mLlChooseMedia;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Mentioned friends, taken from a restored draft or appended from the friend picker. At
     * publish only those whose name still occurs in the body are sent.
     */
    private ArrayList<EditFriendBean> friendList = new ArrayList<EditFriendBean>();
    private String atFriendIds = ""; // APP用户ID，多个逗号隔开
    private static final int REQUEST_AT_FRIEND = 1000;
    /**
     * Set in publish to the index of the picked type. It indexes the type list there and becomes
     * the event index after a successful publish.
     */
    private int selectedType = 1;
    private int flag = 0;
    /**
     * Parsed from draftsJson in initView. saveDraft and publishCallback parse the draft box again
     * instead of reusing it.
     */
    private DraftsListBean draftsList;
    private DraftsBean currentDraft;
    /**
     * Snapshot of the draft box taken once in initView. saveDraft chooses between starting a new
     * list and editing the stored one by whether this snapshot was empty.
     */
    private String draftsJson;

    /**
     * Passes the draft's timestamp as the "time" extra. initView reads it with a default of 0, and
     * 0 means a new post rather than an edited draft.
     */
    public static void start2(Context context, long time) {
        Intent starter = new Intent(context, DoImageTextReleaseActivity.class);
        starter.putExtra("time", time);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_imagetext_release;
    }

    /**
     * Posted on EventBus only after the user taps the first button of the success dialog, carrying
     * selectedType.
     */
    private PulishSuccessEvent successEvent;
    private CommonShareDialog shareDialog;
    private ChooseImageAdapter imageAdapter;
    /**
     * Starts from the "lat"/"lng" preferences and is replaced in onResume by "lat1"/"lng1" when a
     * new location has been handed back.
     */
    private String latitude;
    private String longitude;
    /**
     * Replaced wholesale by each picker result. It is also handed back to the picker as the
     * preselection, so earlier picks return in the new result.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Nine is the cap on images, counting the ones already chosen that the picker preselects.
     */
    private int maxSelect = 9;
    /**
     * Time of the draft being edited, or 0 for a new post. It is the key used to find, replace or
     * remove the stored entry.
     */
    private long draftTime = 0;

    @Override
    public void initView() {
        draftTime = getIntent().getLongExtra("time", 0);
        successEvent = new PulishSuccessEvent();
        draftsJson = SpUtils.getString("Draft_box");
        draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
        loadingDialog = DialogUtils.createLoadingDialog(this, "请稍后...", false);

        // The address label joins two stored city-name parts with no separator.
        addr.setText(SpUtils.getString("cityName") + SpUtils.getString("cityName2"));
        shareDialog = new CommonShareDialog();

        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter only shows the length against 12 and does not enforce it: typing
                // "Hello" shows "5/12".
                int strLength = charSequence.toString().length();
                tv1.setText(strLength + "/12");
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same display-only counter for the body against 5000: a 120-character body shows
                // "120/5000".
                int strLength = s.toString().length();
                tv.setText(strLength + "/5000");
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        latitude = SpUtils.getString("lat");
        longitude = SpUtils.getString("lng");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter's own item listener does nothing. The add tile opens the picker and the
        // delete icon removes the image at that position.
        imageAdapter = new ChooseImageAdapter(this, maxSelect, new ChooseImageAdapter.ChooseImageListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        imageAdapter.setHasStableIds(true);
        imageAdapter.setAddListener(new ChooseImageAdapter.ChooseImageListener() {
            @Override
            public void onItemClick(View view, int position) {
                chooseMedia();
            }
        });

        imageAdapter.setDeleteListener(new ChooseImageAdapter.ChooseImageListener() {
            @Override
            public void onItemClick(View view, int position) {
                removeMedia(position);
            }
        });
        recyclerView.setAdapter(imageAdapter);

        // Restores the draft whose time matches. Its mentions, images and title are copied, and
        // the grid replaces the empty placeholder.
        if (draftTime != 0) {
            List<DraftsBean> list = draftsList.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTime() == draftTime) {
                    friendList = list.get(i).getEditdataAll();
                    mediaList = list.get(i).getMediaList();
                    et1.setText(list.get(i).getTitle());
                    if (!TextUtils.isEmpty(list.get(i).getContent())) {
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        // The body is rebuilt from plain text plus the mention list, so each @name
                        // shows as a span again rather than bare text.
                        CharSequence spannableString1 = JsonUtils.buildContentSpan(this, list.get(i).getContent(), friendList);
                        spannableString.append(spannableString1);
                        // Installs a movement method that reacts to clicks on those spans.
                        et.setMovementMethod(LinkClickMovement.getInstance());
                        et.setText(spannableString);
                    }
                    mLlChooseMedia.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    imageAdapter.setMedia(mediaList);
                }
            }
            // Recomputed after the images are assigned, because the text watchers that ran during
            // setText may have seen an earlier image list.
            updateSubmitState();
        }
    }

    /**
     * Enables submit only with at least one image, a non-empty title and a non-empty body. For
     * example, a title and body with no images leave the button gray and disabled.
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

    private void showShareDialog(String shareType,
                                 String boothId, String shortUrl,
                                 String desc) {
        // Share data is set only when the dialog is created here. An existing dialog is shown with
        // whatever data it already holds.
        if (shareDialog == null) {
            shareDialog = new CommonShareDialog();
            shareDialog.setShareData(this,
                    shareType, boothId, shortUrl, desc, "作品");
        }
        shareDialog.show(getFragmentManager(), "ShieldDialog");
    }

    @OnClick({R.id.iv, R.id.tv_b_b, R.id.tv_b, R.id.iv_b, R.id.ll_choose_media, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                String title = Objects.requireNonNull(et1.getText()).toString();
                String content = Objects.requireNonNull(et.getText()).toString();
                // Offers to save if any one of title, body or images is present. With all three
                // empty the screen just closes.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content) || mediaList.size() != 0) {
                    new AlertDialog.Builder(this).setTitle("保存").setMessage("是否需要保存")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // saveDraft already finishes on success; the extra finish
                                    // covers its early return.
                                    saveDraft();
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_b:
                // Sends the current mention list along. The picked friends come back in
                // onActivityResult under REQUEST_AT_FRIEND.
                AtFriendActivity.launchForResult(this, friendList, REQUEST_AT_FRIEND);
                break;
            case R.id.iv_b:
                // No result is requested here. A picked location comes back through preferences
                // that onResume reads.
                JsonUtils.startActivity(this, MapActivity.class);
                break;
            case R.id.ll_choose_media:
                chooseMedia();
                break;
            case R.id.tv2:
                // Submit does not publish directly: it first fetches the type list, and publishing
                // continues from typeCallback.
                requestTypes();
                break;
            case R.id.tv_b_b:
                saveDraft();
                break;
            default:
                break;
        }
    }

    private void saveDraft() {
        String title1 = Objects.requireNonNull(et1.getText()).toString();
        String content1 = Objects.requireNonNull(et.getText()).toString();
        // Refuses only when title, body and images are all empty, so a draft with just a title is
        // accepted.
        if (TextUtils.isEmpty(title1) && TextUtils.isEmpty(content1) && mediaList.size() == 0) {
            JsonUtils.showToast(this, "请输入完整的发布信息");
            return;
        }

        List<DraftsBean> draftList1 = new ArrayList<>();

        DraftsBean draftsBean = new DraftsBean();
        draftsBean.setTitle(title1);
        draftsBean.setContent(content1);
        draftsBean.setEditdataAll(friendList);
        draftsBean.setMediaList(mediaList);
        draftsBean.setType(1);
        // Each save stamps a new time, so the draft's key changes. The old entry is located
        // through draftTime, not through this value.
        draftsBean.setTime(System.currentTimeMillis());
        draftsBean.setSelect(false);

        // With an empty snapshot the box becomes a list holding just this draft. Otherwise the
        // stored list is parsed again, the entry matching draftTime is dropped and the new one
        // appended. For a new post draftTime is 0, so nothing matches and the draft is simply
        // added.
        if (TextUtils.isEmpty(draftsJson)) {
            draftList1.add(draftsBean);
            DraftsListBean draftsListBean = new DraftsListBean();
            draftsListBean.setData(draftList1);
            SpUtils.putString("Draft_box", new Gson().toJson(draftsListBean));
        } else {
            draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
            List<DraftsBean> list = draftsList.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTime() == draftTime) {
                    list.remove(i);
                }
            }
            list.add(draftsBean);

            draftsList.setData(list);
            SpUtils.putString("Draft_box", new Gson().toJson(draftsList));
        }
        JsonUtils.showToast(this, "保存成功");
        // Saving always closes the screen, including from the save button.
        finish();
    }

    /**
     * maxSelect stays at nine because the picker counts the preselected images toward it: with 4
     * images already chosen, 5 more can be added.
     */
    public void chooseMedia() {
        // Reset on every open so the limit stays nine regardless of earlier changes.
        maxSelect = 9;
        // Opens the gallery for images with camera access and compression, preselecting the
        // current images. The result arrives in onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelect)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .selectionMedia(mediaList)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);
    }

    private void removeMedia(int position) {
        // Visibility is decided from the size before removal. With one image left, removing it
        // brings back the placeholder; with three, the grid stays.
        if (mediaList.size() <= 1) {
            recyclerView.setVisibility(View.GONE);
            mLlChooseMedia.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mLlChooseMedia.setVisibility(View.GONE);
        }
        mediaList.remove(position);
        imageAdapter.setMedia(mediaList);

        // Removing the last image disables submit again.
        updateSubmitState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String cityName = SpUtils.getString("cityName3");
        String cityName1 = SpUtils.getString("cityName4");
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityName1)) {
            addr.setText(cityName + cityName1);

            latitude = SpUtils.getString("lat1");
            longitude = SpUtils.getString("lng1");

            SpUtils.putString("cityName3", "");
            SpUtils.putString("cityName4", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker result replaces the whole list; earlier picks return in it
                    // because they were preselected. An empty result returns before the grid or
                    // button is touched.
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList.size() == 0) {
                        return;
                    }
                    mLlChooseMedia.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    imageAdapter.setMedia(mediaList);

                    updateSubmitState();
                    break;
                case REQUEST_AT_FRIEND:
                    if (data == null) {
                        return;
                    }
                    ArrayList<EditFriendBean> editFriendBeans = (ArrayList<EditFriendBean>) data.getSerializableExtra("editFriendBeans");
                    if (null == editFriendBeans || editFriendBeans.size() <= 0) {
                        return;
                    }
                    // Each returned friend is inserted as "@name" and the cursor moved to the end,
                    // so the next mention follows it. The list is then appended to, not replaced.
                    for (int i = 0; i < editFriendBeans.size(); i++) {
                        et.insertMention("@", editFriendBeans.get(i).getName());
                        et.setSelection(et.getText().length());
                    }
                    friendList.addAll(editFriendBeans);
                    break;
                default:
                    break;
            }

        }
    }

    private void requestTypes() {
        // Posts with no parameters. The reply goes to typeCallback, which continues the publish
        // flow.
        ApiClient.getInstance().post(typeCallback, new HashMap<String, String>(), "Topic/Seltype");
    }

    private TypePickerDialog typePopup;

    ResultCallback typeCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            // codes holds the type names shown in the picker. flags is a parallel list starting at
            // "0" for each type; publish reads the picker's returned flags to find the chosen
            // index.
            ArrayList<String> codes = new ArrayList<>();
            ArrayList<String> flags = new ArrayList<>();
            DoTypeBean doTypeBean = JsonUtils.fromJson(data, DoTypeBean.class);
            // Only status 200 with a non-empty list shows the picker. Any other reply ends the
            // flow with no message.
            if (doTypeBean.getStatus() == 200) {
                List<DoTypeBean.DataBean> dataArray = doTypeBean.getData();
                if (dataArray != null && dataArray.size() > 0) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        codes.add(dataArray.get(i).getTypename());
                        flags.add("0");
                    }
                    typePopup = TypePickerDialog.create(DoImageTextReleaseActivity.this, codes, flags).build();
                    typePopup.showAtLocation(container, Gravity.CENTER, 0, 0);
                    typePopup.setSelectCallback(new TypePickerDialog.SelectCallback() {
                        @Override
                        public void onSelect(ArrayList<String> items) {
                            typePopup.dismiss();
                            // The type list is passed on so publish can map the chosen index back
                            // to a class id.
                            publish(items, dataArray);
                        }
                    });
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            // Dismisses the loading dialog and shows the server's message.
            loadingDialog.dismiss();
            JsonUtils.showToast(DoImageTextReleaseActivity.this, msg);
        }
    };
    private String title;
    private String content;
    private ArrayList<String> selectedPaths;
    private Dialog loadingDialog;

    /**
     * Title and body must both be non-empty, otherwise the loading dialog closes with a toast.
     * Image encoding runs on a new thread, and the request is built back on the main thread.
     */
    private void publish(ArrayList<String> flags, List<DoTypeBean.DataBean> dataArray) {
        loadingDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        title = et1.getText().toString();
        content = et.getText().toString();
        if (title.length() > 0 && content.length() > 0) {
            // A one-element array lets the anonymous thread append to a value that a local
            // variable, which must be effectively final, cannot hold.
            final String[] resources = {""};
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    for (int i = 0; i < mediaList.size(); i++) {
                        String s = mediaList.get(i).getPath();
                        String s1 = ImageUtils.encodeImage(s);
                        // Only the first image goes in without a comma, so three images give
                        // "a,b,c".
                        if (i > 0 && i < mediaList.size()) {
                            resources[0] += ("," + s1);
                        } else {
                            resources[0] += s1;
                        }
                    }
                    // Parameters are filled and the request is sent on the main thread, where both
                    // callbacks also update views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            params.put("resouce", resources[0]);
                            params.put("title", title);
                            params.put("type", "1");
                            params.put("content", content);
                            params.put("latitude", latitude);
                            params.put("longitude", longitude);
                            // Takes the position of the first "1" in the returned flags. It
                            // matches the order of dataArray because typeCallback built both lists
                            // in the same loop.
                            selectedType = flags.indexOf("1");
                            params.put("classid", dataArray.get(selectedType).getClassid());
                            // Ids are rebuilt from scratch on each publish. Friends with ids 7 and
                            // 9 still named in the body give "7,9,", which is trimmed to "7,9".
                            atFriendIds = "";
                            for (int j = 0; j < friendList.size(); j++) {
                                String name1 = friendList.get(j).getName();
                                if (content.contains(name1)) {
                                    atFriendIds += friendList.get(j).getId() + ",";
                                }
                            }
                            if (atFriendIds.length() > 1) {
                                atFriendIds = atFriendIds.substring(0, atFriendIds.length() - 1);
                            }
                            // The userids parameter is left out entirely when no mention survives
                            // in the body.
                            if (!TextUtils.isEmpty(atFriendIds)) {
                                params.put("userids", atFriendIds);
                            }
                            // Records the published category as the text label joined with the
                            // chosen type's name.
                            AnalysysTracker.trackCategoriesOfPublishedWorks(getApplicationContext(), "图文" + dataArray.get(selectedType).getTypename());

                            ApiClient.getInstance().post(publishCallback, params, "Topic/AddData");
                        }
                    });
                }
            }.start();
        } else {
            loadingDialog.dismiss();
            JsonUtils.showToast(this, "请填写标题和内容");
        }
    }

    private ResultCallback publishCallback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            // Clears the form state so nothing from this post remains in memory.
            friendList.clear();
            mediaList.clear();
            atFriendIds = "";
            // When editing a draft, the box is read again and its entry removed.
            if (draftTime != 0) {
                draftsJson = SpUtils.getString("Draft_box");
                draftsList = JsonUtils.fromJson(draftsJson, DraftsListBean.class);
                for (int i = 0; i < draftsList.getData().size(); i++) {
                    if (draftsList.getData().get(i).getTime() == draftTime) {
                        draftsList.getData().remove(i);
                    }
                }
                // An emptied box is stored as "", which is the empty case saveDraft checks on a
                // later visit.
                if (draftsList.getData().size() <= 0) {
                    SpUtils.putString("Draft_box", "");
                } else {
                    SpUtils.putString("Draft_box", new Gson().toJson(draftsList));
                }
            }

            loadingDialog.dismiss();
            et.setText("");
            et1.setText("");
            mLlChooseMedia.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            DoImageReleaseBean bean = JsonUtils.fromJson(data, DoImageReleaseBean.class);
            // The id returned by the server is what the share button passes on.
            final String shareId = bean.getData();

            View viewPop = LayoutInflater.from(DoImageTextReleaseActivity.this).inflate(R.layout.dialod_xml2, null);
            // The dialog ignores outside touches and back, so the user must tap one of its two
            // buttons.
            final AlertDialog builder = new AlertDialog.Builder(DoImageTextReleaseActivity.this, R.style.AlertDialogStyle).setView(viewPop).create();
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.show();
            // These are the dialog's own views, which hide the activity fields of the same name
            // inside this method.
            TextView tv1 = viewPop.findViewById(R.id.tv1);
            TextView tv2 = viewPop.findViewById(R.id.tv2);

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notifies listeners of the new post with the chosen type index, then closes
                    // the screen.
                    builder.dismiss();
                    successEvent.setIndex(selectedType);
                    EventBus.getDefault().post(successEvent);
                    finish();
                }
            });

            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                    // 分享作品
                    shareDialog.setShareParams(DoImageTextReleaseActivity.this, shareId, "1", "作品", new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LogUtils.info("分享开始");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.info("分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtils.info("分享失败: " + throwable.getCause());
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
            // Dismisses the loading dialog and shows the server's message; the form keeps its
            // content, so the user can retry.
            loadingDialog.dismiss();
            JsonUtils.showToast(DoImageTextReleaseActivity.this, msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Clears the location handoff keys so a location picked for this post is not applied to
        // the next one.
        SpUtils.putString("cityName3", "");
        SpUtils.putString("cityName4", "");
        super.onDestroy();
    }
}
