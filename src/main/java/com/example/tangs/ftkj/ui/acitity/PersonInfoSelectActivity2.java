/*
 * Collects a student's sex, age bracket and constellation on one screen, submits them, then loads
 * the user's details before opening the main screen. Two tappable icons set sexCode. A cover-flow
 * carousel of eight age brackets sets ageArea through a shared flag list that marks the chosen
 * item. A second carousel of twelve constellations updates the name, figure, quote and background
 * views. The submit button posts these values along with the intent's personality extra, and on
 * success a second request fetches user details, which are stored locally before the activity
 * finishes.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.Adapter;
import com.example.tangs.ftkj.adapter.XZAdapter;
import com.example.tangs.ftkj.bean.UserInfo2;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import recycler.coverflow.CoverFlowLayoutManger;
import recycler.coverflow.RecyclerCoverFlow;

public class PersonInfoSelectActivity2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.vp1)
    RecyclerCoverFlow viewPager;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.vp2)
    RecyclerCoverFlow viewPager1;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.iv_constellation_bg)
    ImageView iv_constellation_bg;

    /**
     * Server code for the sex choice: iv1 sets "2" and iv2 sets "1". It starts at "2", so
     * submitting without tapping either icon sends the iv1 choice.
     */
    private String sexCode = "2";
    /**
     * Starts equal to ageAreas[3], which matches the single "1" flag at index 3 and the initial
     * scroll to position 3.
     */
    private String ageArea = "90后";
    /**
     * Becomes 1 after the first idle selection callback of the age carousel, and that first
     * callback is ignored. Later callbacks rewrite the flags and ageArea.
     */
    int viewPagerReady = 0;
    /**
     * Index i is the bracket at carousel position i, so this array must keep the same order and
     * the same eight-entry length as the adapter's flag list.
     */
    private String[] ageAreas = new String[]{"05后", "00后", "95后", "90后", "85后", "80后", "75后", "70之前"};
    /**
     * Same one-shot skip as viewPagerReady, applied to the constellation carousel.
     */
    int viewPager1Ready = 0;
    /**
     * The six constellation lists below are index-aligned: carousel position p reads entry p of
     * each, so all must hold twelve entries in the same order.
     */
    private ArrayList<String> dateRanges = new ArrayList<>();
    private ArrayList<Integer> constellationIcons = new ArrayList<>();
    private ArrayList<String> constellationNames = new ArrayList<>();
    private ArrayList<String> constellationFigures = new ArrayList<>();
    private ArrayList<String> constellationQuotes = new ArrayList<>();
    private ArrayList<Integer> constellationBackgrounds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo_select;
    }

    @Override
    public void initView() {
        // Binding must happen before any view field below is touched, or the listener calls would
        // hit null fields.
        ButterKnife.bind(this);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        btn.setOnClickListener(this);

        // Shared with the adapter by reference, so the selection handler can rewrite it in place
        // and then call notifyDataSetChanged. Exactly one "1" marks the selected position.
        final ArrayList<String> flags = new ArrayList<>();
        flags.add("0");
        flags.add("0");
        flags.add("0");
        flags.add("1");
        flags.add("0");
        flags.add("0");
        flags.add("0");
        flags.add("0");
        final Adapter adapter = new Adapter(this, flags);
        viewPager.setAdapter(adapter);
        viewPager.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                // Reacts only once scrolling has stopped (state 0), so positions passed over
                // mid-fling are not applied.
                if (viewPager.getScrollState() == 0) {
                    if (viewPagerReady == 0) {
                        viewPagerReady = 1;
                    } else {
                        // Rebuilds the list with ageAreas.length entries and "1" only at the
                        // selected position. For example, position 5 gives 0,0,0,0,0,1,0,0, and
                        // ageArea becomes ageAreas[5].
                        flags.clear();
                        for (int i = 0; i < ageAreas.length; i++) {
                            if (position == i) {
                                flags.add("1");
                            } else {
                                flags.add("0");
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ageArea = ageAreas[position];
                    }
                }
            }
        });
        // Centres index 3 so the carousel agrees with the initial flags and ageArea.
        viewPager.smoothScrollToPosition(3);
        // A tap only scrolls the item to the centre; the selection listener applies the change
        // once scrolling stops.
        adapter.setClickListener(new Adapter.AdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager.smoothScrollToPosition(position);
            }
        });

        // Fills the constellation lists before the adapter and the selection handler read them.
        initConstellationData();
        final XZAdapter adapter1 = new XZAdapter(this, dateRanges, constellationIcons);
        viewPager1.setAdapter(adapter1);
        viewPager1.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                if (viewPager1.getScrollState() == 0) {
                    if (viewPager1Ready == 0) {
                        viewPager1Ready = 1;
                    } else {
                        // tv also holds the submitted value: onClick sends its text as the
                        // constellation, so it must stay in step with the selected position.
                        tv.setText(constellationNames.get(position));
                        tv3.setText(constellationFigures.get(position));
                        tv4.setText(constellationQuotes.get(position));
                        iv_constellation_bg.setImageResource(constellationBackgrounds.get(position));
                    }
                }
            }
        });
        // Starts the constellation carousel centred on index 5.
        viewPager1.smoothScrollToPosition(5);
        adapter1.setOnItemClickListener(new XZAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager1.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // iv1 and iv2 toggle the sex choice by swapping the selected and normal icons and the dark
        // and grey label colours; btn submits the form.
        switch (v.getId()) {
            case R.id.iv1:
                sexCode = "2";
                iv1.setImageResource(R.mipmap.ic_student_woman_select);
                tv1.setTextColor(Color.parseColor("#333333"));
                iv2.setImageResource(R.mipmap.ic_student_man_normal);
                tv2.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.iv2:
                sexCode = "1";
                iv1.setImageResource(R.mipmap.ic_student_woman_normal);
                tv1.setTextColor(Color.parseColor("#999999"));
                iv2.setImageResource(R.mipmap.ic_student_man_select);
                tv2.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.btn:
                // Null if the launching intent lacks the extra; it is put into the params as is.
                String personality = getIntent().getStringExtra("personality");
                HashMap<String, String> params = new HashMap();
                params.put("sex", sexCode);
                params.put("agearea", ageArea);
                // The bracket is reported to the tracker before the request is sent, so it is
                // recorded even if the request later fails.
                AnalysysTracker.trackAgeSelection(getApplicationContext(), ageArea);
                params.put("constellation", tv.getText().toString());
                params.put("personality", personality);
                // Dismissed on any request failure, or once the user-details response arrives.
                progressDialog.show();
                // On success, submitCallback chains into the user-details request.
                ApiClient.getInstance().post(submitCallback, params, "Member/Stucomplete");
                break;
        }
    }

    /**
     * Second step of the submit chain. The dialog is dismissed before the data check, so a
     * response without data leaves the user on this screen, free to submit again.
     */
    private ResultCallback userInfoCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            UserInfo2 userInfo2 = JsonUtils.fromJson(result, UserInfo2.class);
            progressDialog.dismiss();
            if (userInfo2.getData() != null) {
                // Only a response that carries data is saved under "userinfo" and leads to
                // MainActivity. finish() removes this screen from the back stack.
                SpUtils.put("userinfo", result);//将用户信息保存本地
                JsonUtils.startActivity(PersonInfoSelectActivity2.this, MainActivity.class);
                finish();
            }
        }

        @Override
        public void onFailure(String msg) {
            progressDialog.dismiss();
        }
    };

    /**
     * First step of the submit chain: on success it requests user details with an empty parameter
     * map and does not read the submit response.
     */
    private ResultCallback submitCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            HashMap<String, String> params = new HashMap();
            ApiClient.getInstance().post(userInfoCallback, params, "Member/Userdetail");
        }

        @Override
        public void onFailure(String msg) {
            // Dismissed here because userInfoCallback will not run after a failed submit.
            progressDialog.dismiss();
        }
    };

    /**
     * Appends twelve entries to each list in one fixed order, so index p names the same
     * constellation in every list, from the first date range at 0 to the last at 11.
     */
    public void initConstellationData() {
        dateRanges.add("01.20-02.18");
        dateRanges.add("02.19-03.20");
        dateRanges.add("03.21-04.19");
        dateRanges.add("04.20-05.20");
        dateRanges.add("05.21-06.21");
        dateRanges.add("06.22-07.22");
        dateRanges.add("07.23-08.22");
        dateRanges.add("08.23-09.22");
        dateRanges.add("09.23-10.23");
        dateRanges.add("10.24-11.22");
        dateRanges.add("11.23-12.21");
        dateRanges.add("12.22-01.19");

        // Icons follow the dateRanges order; these two lists are the ones handed to XZAdapter for
        // drawing.
        constellationIcons.add(R.mipmap.shuipin);
        constellationIcons.add(R.mipmap.shuangyu);
        constellationIcons.add(R.mipmap.baiyang);
        constellationIcons.add(R.mipmap.jinniu);
        constellationIcons.add(R.mipmap.shuangzi);
        constellationIcons.add(R.mipmap.juxie);
        constellationIcons.add(R.mipmap.shizi);
        constellationIcons.add(R.mipmap.chunv);
        constellationIcons.add(R.mipmap.tianping);
        constellationIcons.add(R.mipmap.tianxie);
        constellationIcons.add(R.mipmap.sheshou);
        constellationIcons.add(R.mipmap.mojie);

        constellationNames.clear();
        constellationNames.add("水瓶座");
        constellationNames.add("双鱼座");
        constellationNames.add("白羊座");
        constellationNames.add("金牛座");
        constellationNames.add("双子座");
        constellationNames.add("巨蟹座");
        constellationNames.add("狮子座");
        constellationNames.add("处女座");
        constellationNames.add("天秤座");
        constellationNames.add("天蝎座");
        constellationNames.add("射手座");
        constellationNames.add("摩羯座");

        constellationFigures.add("马奈");
        constellationFigures.add("米开朗基罗");
        constellationFigures.add("梵高");
        constellationFigures.add("达芬奇");
        constellationFigures.add("高更");
        constellationFigures.add("夏加尔");
        constellationFigures.add("亨利.摩尔");
        constellationFigures.add("安格尔");
        constellationFigures.add("卡拉瓦乔");
        constellationFigures.add("毕加索");
        constellationFigures.add("罗特列克");
        constellationFigures.add("亨利马蒂斯");

        constellationQuotes.add("如果你还关心绘画之外的其他事情的话， 你就当不了画家。");
        constellationQuotes.add("我在大理石中看见天使，于是我不停地雕刻， 直至使它自由。");
        constellationQuotes.add("我梦见了画，然后我画下了梦。");
        constellationQuotes.add("只要方法得当，多才多艺就不是一件难事。");
        constellationQuotes.add("我是野蛮人，也是小孩。 我立于深渊旁，却不跌入其中。");
        constellationQuotes.add("毕加索用肚皮作画，我用心画画");
        constellationQuotes.add("一切原始艺术最突出的特点， 是它们那生气勃勃的活力。");
        constellationQuotes.add("艺术发展早期阶段的那种未经琢磨的艺术，就其基础而论，有时比臻于完美的艺术更美。");
        constellationQuotes.add("“为什么你把马画在正中间，圣保罗却在地上？”“自有我的道理！”“那匹马是上帝吗？”“不是，但它站在上帝的光芒下！”");
        constellationQuotes.add("如果我们想要有所成就，就得不断杀掉自己。");
        constellationQuotes.add("我不能辱没柯尔蒙老师的声望， 但也不能被老师影响。");
        constellationQuotes.add("我好像被召唤着，从此以后我不再主宰我的生活，而它主宰我。");

        // Each background is shown in iv_constellation_bg by the selection handler for the
        // matching position.
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_shuiping);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_shuangyu);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_baiyang);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_jinniu);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_shuangzi);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_juxie);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_shizi);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_chunv);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_tianping);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_tianxie);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_sheshou);
        constellationBackgrounds.add(R.mipmap.xingzuo_bg_moxie);
    }
}
