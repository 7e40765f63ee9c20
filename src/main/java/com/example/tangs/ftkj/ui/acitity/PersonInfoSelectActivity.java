/*
 * Lets a teacher pick a gender and a constellation before signup continues. Six parallel lists
 * hold each sign's dates, carousel image, name, artist, quote and background. initData() fills
 * them in the same order, and the carousel position indexes all of them together. Once scrolling
 * stops on a sign, the selection callback rewrites the texts and background from those lists. The
 * button forwards gender and the shown constellation name to TeacherUserActivity when the launch
 * type is 2, and otherwise just closes.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.adapter.XZAdapter;
import com.example.tangs.ftkj.eventbean.MentorAuthClose;
import com.example.tangs.ftkj.utils.AnalysysTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.coverflow.CoverFlowLayoutManger;
import recycler.coverflow.RecyclerCoverFlow;

public class PersonInfoSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds "1" for male or "2" for female, the codes sent on in the intent and the profile map.
     */
    private String gender = "2"; // 默认选择性别-2-女
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.vp2)
    RecyclerCoverFlow vp2;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.ll_bac)
    RelativeLayout llBac;
    /**
     * Starts at 0; the first stopped selection sets it to 1 without updating the UI, and every
     * later one updates it.
     */
    int firstScrollPending = 0;

    /**
     * Each of the six lists must keep twelve entries in one order, because a single carousel
     * position reads from all of them.
     */
    private ArrayList<String> constellationDates = new ArrayList<>(); // 星座日期
    private ArrayList<Integer> constellationImages = new ArrayList<>(); // 星座图片
    private ArrayList<String> constellationNames = new ArrayList<>(); // 星座名称
    private ArrayList<String> celebrityNames = new ArrayList<>(); // 名人姓名
    private ArrayList<String> quotes = new ArrayList<>(); // 星座语录
    private ArrayList<Integer> backgroundResIds = new ArrayList<>(); // 星座背景图片

    /**
     * type is read back in onClick; 2 leads on to teacher signup and any other value just closes
     * the screen.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PersonInfoSelectActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo_select2;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        btn.setOnClickListener(this);
        // The lists must be filled before the adapter is built, since the adapter is given the
        // date and image lists.
        initData();
        XZAdapter xzAdapter = new XZAdapter(this, constellationDates, constellationImages);
        vp2.setAdapter(xzAdapter);
        // Selections are also reported while scrolling; only those with scroll state 0 (stopped)
        // change the UI.
        vp2.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                // 0: 滚动已停止
                if (vp2.getScrollState() == 0) {
                    // 首次选中不更新文字和背景
                    if (firstScrollPending == 0) {
                        firstScrollPending = 1;
                        return;
                    }

                    // Position 5, for example, gives 巨蟹座, 夏加尔, his quote and the juxie background.
                    tv.setText(constellationNames.get(position));
                    tv3.setText(celebrityNames.get(position));
                    tv4.setText(quotes.get(position));
                    llBac.setBackgroundResource(backgroundResIds.get(position));
                }
            }
        });
        // Index 5 is 巨蟹座, the sign the layout already shows, so skipping the first stopped
        // selection loses no update.
        vp2.smoothScrollToPosition(5);
        xzAdapter.setOnItemClickListener(new XZAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap only scrolls the carousel; the texts change when the selection callback
                // fires after the scroll stops.
                vp2.smoothScrollToPosition(position);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv1: // 女
                gender = "2";
                iv1.setImageResource(R.mipmap.ic_teacher_woman_select);
                tv1.setTextColor(Color.parseColor("#333333"));
                iv2.setImageResource(R.mipmap.ic_teacher_man_normal);
                tv2.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.iv2: // 男
                gender = "1";
                iv1.setImageResource(R.mipmap.ic_teacher_woman_normal);
                tv1.setTextColor(Color.parseColor("#999999"));
                iv2.setImageResource(R.mipmap.ic_teacher_man_select);
                tv2.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.btn:
                // A missing extra gives 0, which takes the closing branch below.
                int intExtra = getIntent().getIntExtra("type", 0);
                if (intExtra == 2) { //老师
                    Intent intent;
                    intent = new Intent(PersonInfoSelectActivity.this, TeacherUserActivity.class);
                    intent.putExtra("sex", gender);
                    // The constellation passed on is whatever tv currently shows: the layout's 巨蟹座,
                    // where the carousel starts, until the selection callback changes it.
                    intent.putExtra("xingzuo", tv.getText().toString());
                    Map<String, Object> map = new HashMap<>();
                    map.put("constellation", tv.getText().toString());
                    map.put("gender", gender);
                    AnalysysTracker.setProfile(PersonInfoSelectActivity.this, map);//上传星座和性别
                    // Any value other than "1" is tracked as female, which matches the default of
                    // "2".
                    if ("1".equals(gender)) {
                        AnalysysTracker.trackGenderSelection(PersonInfoSelectActivity.this, "c");//男

                    } else {
                        AnalysysTracker.trackGenderSelection(PersonInfoSelectActivity.this, "d");//女

                    }
                    // The tracked value is the shown name with 普 put in front of it.
                    AnalysysTracker.trackConstellationSelection(PersonInfoSelectActivity.this, "普"+tv.getText().toString());//设置用户星座
                    startActivity(intent);
                } else {
                    // Only this screen closes here; nothing is passed on when the type isn't 2.
                    finish();
                }
                break;
        }
    }

    /**
     * Lets the same MentorAuthClose event that closes OccupationActivity close this screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePersonInfoSelect(MentorAuthClose clossAuth) {
        finish();
    }

    /**
     * Only constellationNames is cleared before it is filled; the other five lists are only
     * appended to, so a second call would make them longer than the names list.
     */
    public void initData() {

        constellationDates.add("01.20-02.18");
        constellationDates.add("02.19-03.20");
        constellationDates.add("03.21-04.19");
        constellationDates.add("04.20-05.20");
        constellationDates.add("05.21-06.21");
        constellationDates.add("06.22-07.22");
        constellationDates.add("07.23-08.22");
        constellationDates.add("08.23-09.22");
        constellationDates.add("09.23-10.23");
        constellationDates.add("10.24-11.22");
        constellationDates.add("11.23-12.21");
        constellationDates.add("12.22-01.19");

        // The images follow the same sign order as the dates above, from 水瓶座 at index 0 to 摩羯座 at
        // index 11.
        constellationImages.add(R.mipmap.shuipin);
        constellationImages.add(R.mipmap.shuangyu);
        constellationImages.add(R.mipmap.baiyang);
        constellationImages.add(R.mipmap.jinniu);
        constellationImages.add(R.mipmap.shuangzi);
        constellationImages.add(R.mipmap.juxie);
        constellationImages.add(R.mipmap.shizi);
        constellationImages.add(R.mipmap.chunv);
        constellationImages.add(R.mipmap.tianping);
        constellationImages.add(R.mipmap.tianxie);
        constellationImages.add(R.mipmap.sheshou);
        constellationImages.add(R.mipmap.mojie);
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

        // Artist and quote at the same index belong together, so reordering one list without the
        // other pairs them wrongly.
        celebrityNames.add("马奈");
        celebrityNames.add("米开朗基罗");
        celebrityNames.add("梵高");
        celebrityNames.add("达芬奇");
        celebrityNames.add("高更");
        celebrityNames.add("夏加尔");
        celebrityNames.add("亨利.摩尔");
        celebrityNames.add("安格尔");
        celebrityNames.add("卡拉瓦乔");
        celebrityNames.add("毕加索");
        celebrityNames.add("罗特列克");
        celebrityNames.add("亨利马蒂斯");

        quotes.add("如果你还关心绘画之外的其他事情的话， 你就当不了画家。");
        quotes.add("我在大理石中看见天使，于是我不停地雕刻， 直至使它自由。");
        quotes.add("我梦见了画，然后我画下了梦。");
        quotes.add("只要方法得当，多才多艺就不是一件难事。");
        quotes.add("我是野蛮人，也是小孩。 我立于深渊旁，却不跌入其中。");
        quotes.add("毕加索用肚皮作画，我用心画画");
        quotes.add("一切原始艺术最突出的特点， 是它们那生气勃勃的活力。");
        quotes.add("艺术发展早期阶段的那种未经琢磨的艺术，就其基础而论，有时比臻于完美的艺术更美。");
        quotes.add("“为什么你把马画在正中间，圣保罗却在地上？”“自有我的道理！”“那匹马是上帝吗？”“不是，但它站在上帝的光芒下！”");
        quotes.add("如果我们想要有所成就，就得不断杀掉自己。");
        quotes.add("我不能辱没柯尔蒙老师的声望， 但也不能被老师影响。");
        quotes.add("我好像被召唤着，从此以后我不再主宰我的生活，而它主宰我。");

        // Backgrounds keep the sign order too; setBackgroundResource reads this list by the same
        // position.
        backgroundResIds.add(R.mipmap.xingzuo_bg_shuiping);
        backgroundResIds.add(R.mipmap.xingzuo_bg_shuangyu);
        backgroundResIds.add(R.mipmap.xingzuo_bg_baiyang);
        backgroundResIds.add(R.mipmap.xingzuo_bg_jinniu);
        backgroundResIds.add(R.mipmap.xingzuo_bg_shuangzi);
        backgroundResIds.add(R.mipmap.xingzuo_bg_juxie);
        backgroundResIds.add(R.mipmap.xingzuo_bg_shizi);
        backgroundResIds.add(R.mipmap.xingzuo_bg_chunv);
        backgroundResIds.add(R.mipmap.xingzuo_bg_tianping);
        backgroundResIds.add(R.mipmap.xingzuo_bg_tianxie);
        backgroundResIds.add(R.mipmap.xingzuo_bg_sheshou);
        backgroundResIds.add(R.mipmap.xingzuo_bg_moxie);

    }
}
