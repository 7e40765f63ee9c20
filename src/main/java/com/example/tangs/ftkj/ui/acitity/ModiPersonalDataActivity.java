/*
 * Profile editing screen: user details are fetched once from "Member/Userdetail" and copied into
 * the fields, which the user changes through text input, a gallery pick for the avatar and option,
 * date or city pickers. The user type returned by the server decides which rows show, whether age
 * is picked as a range label or as a birthday, and which endpoint the save posts to. The city list
 * is read from an assets file on a worker thread, which hands it back through messageHandler so
 * the picker is built on the main thread. The save collects the current text of the views into one
 * parameter map.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.CityBean;
import com.example.tangs.ftkj.bean.PersonalInfoResp;
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.AssetReader;
import com.example.tangs.ftkj.utils.ClickUtils;
import com.example.tangs.ftkj.utils.EditTextWatcher;
import com.example.tangs.ftkj.utils.AfterTextListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 编辑资料页面
 */

public class ModiPersonalDataActivity extends BaseActivity {

    @BindView(R.id.iv_user_header)
    ImageView mIvUserHeader;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_user_level)
    TextView mTvUserLevel;
    @BindView(R.id.ll_real_name)
    LinearLayout mLlRealName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.iv_show_real_name)
    ImageView mIvShowRealName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age_num)
    TextView mTvAgeNum;
    @BindView(R.id.edit_constellation)
    ImageView mEditConstellation;
    @BindView(R.id.tv_constellation)
    TextView mTvConstellation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.et_motto)
    EditText mEtMotto;
    @BindView(R.id.tv_motto_num)
    TextView mTvMottoNum;
    @BindView(R.id.ll_intro)
    LinearLayout mLlIntro;
    @BindView(R.id.et_intro)
    EditText mEtIntro;
    @BindView(R.id.tv_intro_num)
    TextView mTvIntroNum;
    @BindView(R.id.tv_age_name)
    TextView mTvAgeName;
    /**
     * Null until an image is picked; holds the output of ImageUtils.encodeImage for that file and
     * is sent as "avatarimg" only when set.
     */
    private String avatarPath;
    /**
     * Holds "1" or "0"; replaced by the server value, flipped by the real-name row, and sent only
     * for user type "2".
     */
    private String isRealName = "1";
    /**
     * Empty disables the real-name toggle.
     */
    private String realName = "";
    /**
     * MSG_START_PARSE is sent on each location tap; MSG_SHOW_PICKER is sent by the parse thread
     * once both lists are filled.
     */
    final int MSG_START_PARSE = 1;
    final int MSG_PARSE_FAILED = 2;
    final int MSG_SHOW_PICKER = 3;
    /**
     * Parallel lists: districtList index i holds the child names of cityList entry i, and the
     * pickers depend on that pairing.
     */
    private ArrayList<CityBean> cityList = new ArrayList<>();
    private ArrayList<List<String>> districtList = new ArrayList<>();
    /**
     * Written only in the handler on the main thread, so later location taps read it without
     * racing the worker.
     */
    private boolean cityLoaded;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        private Thread thread;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_PARSE:
                    // The thread field limits parsing to one start per handler; taps during or
                    // after parsing do nothing here.
                    if (thread==null) {
                        Log.i("addr", "地址数据开始解析");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseCityData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_SHOW_PICKER:
                    // The first picker opens on its own when parsing ends; it writes "name·child",
                    // while the picker built on later taps joins the two names with no separator.
                    cityLoaded = true;//已加载完成
                    OptionsPickerView pickerView = new OptionsPickerBuilder(ModiPersonalDataActivity.this, new OnOptionsSelectListener() {
                        private String cityName;
                        private String districtName;
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            cityName = cityList.get(options1).getName();
                            // options2 indexes the child list of the chosen top-level entry,
                            // matching the pairing built in parseCityData.
                            districtName = districtList.get(options1).get(options2);

                            mTvLocation.setText(cityName+ "·"+districtName);
                        }
                    }).setSubmitColor(0xFF3777CC)
                            .setContentTextSize(14)
                            .setCancelColor(0xFF666666)
                            .build();
                    //将list的数据与之关联
                    pickerView.setPicker(cityList, districtList);
                    // Two lists passed to setPicker give two linked columns, the second following
                    // the first.
                    pickerView.show();
                    break;
            }
        }
    };
    private ResultCallback saveCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            // Dismisses the dialog shown by the save tap; success closes the screen, failure
            // leaves the edits in place for another try.
            progressDialog.dismiss();
            JsonUtils.showToast(ModiPersonalDataActivity.this, "修改成功");
            finish();
        }

        @Override
        public void onFailure(String message) {
            progressDialog.dismiss();
            JsonUtils.showToast(ModiPersonalDataActivity.this, "修改失败");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_data_datail;
    }

    @Override
    public void initView() {
        mEtMotto.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the current length against a displayed cap, e.g. 12 characters show
                // "12/50"; nothing here limits the input.
                String size = String.valueOf(editable.length());
                mTvMottoNum.setText(size + "/50");
            }
        }));
        mEtIntro.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String size = String.valueOf(editable.length());
                mTvIntroNum.setText(size + "/200");
            }
        }));
    }
    /**
     * "1" hides the real-name and intro rows and uses the age-range picker; "2" adds summary and
     * isreal and saves to Member/Teasaveinfo; any other value shows both rows and uses the
     * birthday picker.
     */
    private String userType;
    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            hideLoading();
            PersonalInfoResp resp = JsonUtils.fromJson(response, PersonalInfoResp.class);
            // An unparsable response or missing data leaves infoLoaded false, so the next onResume
            // requests the details again.
            if (resp == null) {
                return;
            }
            PersonalInfoResp.DataBean dataBean = resp.getData();
            if (dataBean != null) {
                infoLoaded = true;
                isRealName = dataBean.getIsreal();
                realName = dataBean.getRealname();
                userType = dataBean.getUsertype();
                updateViewsForUserType(userType);
                Glide.with(ModiPersonalDataActivity.this).load(dataBean.getAvatarimg())
                        .apply(RequestOptions.circleCropTransform()).into(mIvUserHeader);
                mTvRealName.setText(dataBean.getRealname());
                // Only "1" shows the switch as on; any other value, including null, shows it off.
                mIvShowRealName.setImageResource("1".equals(dataBean.getIsreal()) ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                mEtUserName.setText(dataBean.getNickname());
                mTvUserLevel.setText(dataBean.getLevel());
                // Any sex value other than "1", including null, is shown as 女.
                mTvSex.setText("1".equals(dataBean.getSex()) ? "男" : "女");
                // Holds whatever age text the server sent, which the save later posts back as
                // "agearea" unless a picker replaced it.
                mTvAgeNum.setText(dataBean.getAge());
                mTvConstellation.setText(dataBean.getConstellation());
                mTvLocation.setText(dataBean.getCity());
                mEtSignature.setText(dataBean.getSignature());
                mEtMotto.setText(dataBean.getCon_famous());
                mEtIntro.setText(dataBean.getSummary());
            }
        }

        @Override
        public void onFailure(String message) {
            hideLoading();
            JsonUtils.showToast(ModiPersonalDataActivity.this, message);
        }
    };

    private boolean infoLoaded;

    private void loadUserInfo() {
        showLoading();
        // Sends an empty parameter map; the response is handled by loadCallback.
        ApiClient.getInstance().post(loadCallback, new HashMap<String, String>(), "Member/Userdetail");
    }

    /**
     * Runs on every resume, including the return from the image picker, which runs
     * onActivityResult first. Fields and the avatar are filled from the server only until the
     * data has loaded once, so local edits and avatarPath are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!infoLoaded) {
            loadUserInfo();
        }
    }

    private void updateViewsForUserType(String type) {
        if ("1".equals(type)) {
            mLlRealName.setVisibility(View.GONE);
            mLlIntro.setVisibility(View.GONE);
            // The label matches the picker the age row opens for this type.
            mTvAgeName.setText("年龄");
        } else {
            mLlRealName.setVisibility(View.VISIBLE);
            mLlIntro.setVisibility(View.VISIBLE);
            mTvAgeName.setText("生日");
        }
    }

    /**
     * Runs on the worker thread started by MSG_START_PARSE and only fills the lists; all picker
     * work is left to the handler on the main thread.
     */
    private void parseCityData() {
        String json = new AssetReader().readAsset(this, "city.json");//获取assets目录下的json文件数据
        cityList = parseCities(json);
        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            ArrayList<String> districts = new ArrayList<>();
            for (int c = 0; c < cityList.get(i).getCityBeanList().size(); c++) {//遍历该省份的所有城市
                districts.add(cityList.get(i).getCityBeanList().get(c).getName());
            }
            // Appends one child list per top-level entry, so districtList index i lines up with
            // cityList index i.
            districtList.add(districts);
        }
        messageHandler.sendEmptyMessage(MSG_SHOW_PICKER);
    }

    // 解析json数据
    public ArrayList<CityBean> parseCities(String content) {
        // Each array element is converted to a CityBean with Gson; on any exception the entries
        // parsed so far, possibly none, are returned and MSG_PARSE_FAILED is sent.
        ArrayList<CityBean> cities = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(content);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean city = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                cities.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MSG_PARSE_FAILED);
        }
        return cities;
    }

    /**
     * Matched in onActivityResult to recognise the gallery pick started from the avatar tap.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and other request codes change nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            final Uri selectedImage = data.getData();
            // Asks MediaStore for the DATA column of the picked content Uri and reads the file
            // path from the first row.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            assert cursor != null;
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            // The circle-cropped preview shows at once; the upload happens only on save, through
            // avatarPath.
            Glide.with(this).load(filePath).apply(new RequestOptions().circleCrop()).into(mIvUserHeader);
            avatarPath = ImageUtils.encodeImage(filePath);
            cursor.close();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_user_header, R.id.ll_location
            , R.id.ll_age, R.id.ll_sex, R.id.ll_constellation
            , R.id.ll_real_name, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_header:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.ll_location://修改位置
                // Every tap posts MSG_START_PARSE: the first starts parsing and its picker opens
                // when the worker finishes; after that the handler ignores it and the picker is
                // built here because cityLoaded is true.
                messageHandler.sendEmptyMessage(MSG_START_PARSE);
                ClickUtils.throttle(view);
                if (cityLoaded){
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        private String cityName;
                        private String districtName;
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            cityName = cityList.get(options1).getName();
                            districtName = districtList.get(options1).get(options2);

                            mTvLocation.setText(cityName+districtName);
                        }
                    }).setSubmitColor(0xFF3777CC)
                            .setContentTextSize(14)
                            .setCancelColor(0xFF666666)
                            .build();

                    //将list的数据与之关联
                    pickerView.setPicker(cityList, districtList);
                    pickerView.show();
                }

                break;
            case R.id.ll_age://年龄
                ClickUtils.throttle(view);
                // Type "1" picks from fixed age-range labels; other types pick a date that is
                // stored as the text.
                if ("1".equals(userType)) {
                    final ArrayList<String> ages = new ArrayList<>();
                    ages.add("05后");
                    ages.add("00后");
                    ages.add("95后");
                    ages.add("90后");
                    ages.add("85后");
                    ages.add("80后");
                    ages.add("75后");
                    ages.add("75以前");
                    OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            mTvAgeNum.setText(ages.get(options1));
                        }
                    }).setSubmitColor(0xFF3777CC)
                            .setContentTextSize(14)
                            .setCancelColor(0xFF666666)
                            .build();
                    pickerView.setPicker(ages);
                    pickerView.show();
                } else {
                    TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // Written as zero-padded year-month-day with dashes.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//用于格式化日期
                            String birthday = sdf.format(date);
                            mTvAgeNum.setText(birthday);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setSubmitColor(Color.parseColor("#168bd2"))
                            .setCancelColor(Color.parseColor("#333333"))
                            .isCenterLabel(false)
                            .build();
                    // The wheel opens on the current time, not on the value already in the field.
                    pvTime.setDate(Calendar.getInstance());
                    pvTime.show();
                }
                break;
            case R.id.ll_sex:
                // The picker index maps straight into this list: 0 is 男 and 1 is 女.
                final ArrayList<String> sexes = new ArrayList<>();
                ClickUtils.throttle(view);
                sexes.add("男");
                sexes.add("女");
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mTvSex.setText(sexes.get(options1));
                    }
                }).setSubmitColor(0xFF3777CC)
                        .setContentTextSize(14)
                        .setCancelColor(0xFF666666)
                        .build();
                // 设置数据
                pickerView.setPicker(sexes);
                pickerView.show();
                break;
            case R.id.ll_constellation://星座
                ClickUtils.throttle(view);
                final ArrayList<String> constellations = new ArrayList<>();
                // Twelve signs in calendar order; the selected index is read back from the same
                // list.
                constellations.add("水瓶座");
                constellations.add("双鱼座");
                constellations.add("白羊座");
                constellations.add("金牛座");
                constellations.add("双子座");
                constellations.add("巨蟹座");
                constellations.add("狮子座");
                constellations.add("处女座");
                constellations.add("天秤座");
                constellations.add("天蝎座");
                constellations.add("射手座");
                constellations.add("摩羯座");
                OptionsPickerView pickerViews = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mTvConstellation.setText(constellations.get(options1));
                    }
                }).setSubmitColor(0xFF3777CC)
                        .setContentTextSize(14)
                        .setCancelColor(0xFF666666)
                        .build();
                // 设置数据
                pickerViews.setPicker(constellations);
                pickerViews.show();
                break;
            case R.id.ll_real_name:
                // Toggling needs a non-empty real name from the server; it only flips the local
                // flag, which is sent on save.
                if (TextUtils.isEmpty(realName)) {
                    return;
                }
                if ("1".equals(isRealName)) {
                    isRealName = "0";
                    mIvShowRealName.setImageResource(R.drawable.ic_switch_off);
                } else {
                    isRealName = "1";
                    mIvShowRealName.setImageResource(R.drawable.ic_switch_on);
                }
                break;
            case R.id.tv_title_right:
                // Dismissed by saveCallback on either outcome.
                progressDialog.show();
                HashMap<String, String> params = new HashMap<>();
                // Empty text fields are left out of the request; sex is always sent and city
                // whenever the location view is bound.
                if (avatarPath != null) {
                    params.put("avatarimg", avatarPath);
                }
                if (mEtUserName.getText().toString().length()>0) {
                    params.put("nickname", mEtUserName.getText().toString());
                }
                if (mTvConstellation.getText().toString().length()>0) {
                    params.put("constellation", mTvConstellation.getText().toString());
                }
                // Only the exact text 男 maps to "1"; any other text, including empty, maps to "2".
                if ("男".equals(mTvSex.getText().toString())) {
                    params.put("sex", "1");
                } else {
                    params.put("sex", "2");
                }
                if (mTvLocation != null) {
                    params.put("city", mTvLocation.getText() + "");
                }
                if (mEtSignature.getText().toString().length()>0) {
                    params.put("personality", mEtSignature.getText().toString());
                }
                if (mEtMotto.getText().toString().length()>0) {
                    params.put("con_famous", mEtMotto.getText().toString());
                }
                if (mTvAgeNum.getText().toString().length()>0) {
                    // Carries either an age-range label or a birthday, depending on the user type
                    // and the picker used, or the server's own value when neither picker was used.
                    params.put("agearea", mTvAgeNum.getText().toString());
                }
                // Only type "2" sends summary and isreal, to Member/Teasaveinfo; every other type
                // posts the shared fields to Member/Saveinfo.
                if ("2".equals(userType)){
                    if (mEtIntro.getText().toString().length()>0) {
                        params.put("summary", mEtIntro.getText().toString());
                    }
                    params.put("isreal", isRealName);
                    ApiClient.getInstance().post(saveCallback, params, "Member/Teasaveinfo");
                }else {
                    ApiClient.getInstance().post(saveCallback, params, "Member/Saveinfo");
                }
                break;
        }
    }

}
