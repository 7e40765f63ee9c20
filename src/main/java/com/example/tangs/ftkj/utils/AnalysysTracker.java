/*
 * Sends app analytics to the Analysys SDK through static methods that share one lazily configured
 * agent. Each public tracking method calls initAnalysys before it reaches AnalysysAgent, so
 * callers never have to initialize the SDK themselves. Most methods put one argument into a fresh
 * HashMap under a fixed property key and send it with a fixed event name. Several methods first
 * turn UI labels or numeric position strings into short letter codes and pass any unmatched input
 * through unchanged. The account id is kept in a separate static field that the tracking methods
 * do not read.
 */
package com.example.tangs.ftkj.utils;

import android.content.Context;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.analysys.EncryptEnum;

import java.util.HashMap;
import java.util.Map;

public class AnalysysTracker {

    /**
     * Process-wide account id, written only through setAccountId. The sign-in methods below take
     * their own accountId argument, which shadows this field inside them.
     */
    private static String accountId = "";

    public static String getAccountId() {
        return accountId;
    }

    public static void setAccountId(String accountId) {
        AnalysysTracker.accountId = accountId;
    }

    /**
     * Becomes true only as the last step of initAnalysys. After that, every initAnalysys call
     * returns at once, so the SDK configuration runs until it has completed once while the class
     * stays loaded.
     */
    private static boolean initialized = false;

    /* true => test key
     * false => product key
     */
    private static boolean useTestKey;

    /* 初始化SDK */
    public static void initAnalysys(Context context) {
        // This early return keeps initAnalysys cheap, because every tracking method here calls it
        // before each event.
        if (initialized) {
            return;
        }
        // 设置调试模式
        AnalysysAgent.setDebugMode(context, 0);

        // 创建SDK配置类
        AnalysysConfig config = new AnalysysConfig();
        // 设置APP KEY，请到控制台应用信息中获取

        if (useTestKey) {
            // 设置测试环境APP KEY，请到控制台应用信息中获取
            config.setAppKey("YOUR_TEST_APP_KEY");
        } else {
            // 设置生产环境APP KEY，请到控制台应用信息中获取
            config.setAppKey("YOUR_APP_KEY");
        }

        // 设置渠道
        config.setChannel("应用宝");
        // 开启AutoProfile
        config.setAutoProfile(true);

        //设置加密
        config.setEncryptType(EncryptEnum.AES);

        // The config is fully populated before this call, because the SDK receives it here. The
        // upload URL, by contrast, is set only after init.
        AnalysysAgent.init(context, config);
        if (useTestKey) {
            AnalysysAgent.setUploadURL(context, "https://ark-customer.analysys.cn:4089");
        } else {
            // 设置数据上传地址
            AnalysysAgent.setUploadURL(context, "https://ark-customer.analysys.cn:4089");
        }
        // The flag is set only after init and the upload URL call have returned. If either throws,
        // the flag stays false and the next tracking call tries the whole configuration again.
        initialized = true;
    }

    /* 设置用户属性 */
    public static void setProfile(Context context, Map<String, Object> map) {
        // The caller's map goes to profileSet exactly as given. This method neither copies it nor
        // checks its keys or values.
        initAnalysys(context);
        AnalysysAgent.profileSet(context, map);
    }

    /* 登录并关联别名 */
    public static void trackSignInAlias(Context context, String accountId) {
        initAnalysys(context);
        // The "sign_in_method" value "a" marks a login that also creates an alias. trackSignIn
        // sends the same "sign_in" event with "b", so the two paths can be told apart.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sign_in_method", "a");
        // The alias call comes before the sign_in event is tracked, with the given accountId and
        // an empty second argument.
        AnalysysAgent.alias(context, accountId, "");
        AnalysysAgent.track(context, "sign_in", map);
    }

    /* 登录 */
    public static void trackSignIn(Context context, String accountId) {
        initAnalysys(context);
        // The event name is the same as in trackSignInAlias, but the method value is "b" and no
        // alias call is made.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sign_in_method", "b");
        AnalysysAgent.track(context, "sign_in", map);
    }


    /* 身份 */
    public static void trackIdentitySelection(Context context, String identity) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        // The identity text is sent raw, with no translation to a code.
        map.put("identity", identity);
        AnalysysAgent.track(context, "identity_selection", map);
    }

    /* 性别 */
    public static void trackGenderSelection(Context context, String gender) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        // The gender text is sent raw, unlike age and constellation, which are first mapped to
        // letters.
        map.put("gender", gender);
        AnalysysAgent.track(context, "gender_selection", map);
    }

    /* 年代 */
    public static void trackAgeSelection(Context context, String age) {
        initAnalysys(context);
        // The birth-decade labels map to the letters "a" through "i" in the order listed, so "85后"
        // becomes "e". The checks are independent ifs, but no letter equals a later label, so at
        // most one of them changes the value. Any other value is sent unchanged, including null,
        // because the constant sits on the left of equals.
        if ("70前".equals(age)) {
            age = "a";
        }
        if ("70后".equals(age)) {
            age = "b";
        }
        if ("75后".equals(age)) {
            age = "c";
        }
        if ("80后".equals(age)) {
            age = "d";
        }
        if ("85后".equals(age)) {
            age = "e";
        }
        if ("90后".equals(age)) {
            age = "f";
        }
        if ("95后".equals(age)) {
            age = "g";
        }
        if ("00后".equals(age)) {
            age = "h";
        }
        if ("05后".equals(age)) {
            age = "i";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age", age);
        AnalysysAgent.track(context, "age_selection", map);
    }

    /* 星座 */
    public static void trackConstellationSelection(Context context, String constellation) {
        initAnalysys(context);
        // Every "座" character is removed before matching, so "普白羊座" and "普白羊" both end up as "a".
        // A null argument throws NullPointerException here, before any event is sent.
        constellation = constellation.replace("座", "");
        // Labels prefixed 普 map to "a" through "l" and labels prefixed 导 map to "m" through "x",
        // in the same sign order; for example, "导狮子" becomes "q". Unmatched text is sent as it is
        // after the "座" removal.
        if ("普白羊".equals(constellation)) {
            constellation = "a";
        }
        if ("普金牛".equals(constellation)) {
            constellation = "b";
        }
        if ("普双子".equals(constellation)) {
            constellation = "c";
        }
        if ("普巨蟹".equals(constellation)) {
            constellation = "d";
        }
        if ("普狮子".equals(constellation)) {
            constellation = "e";
        }
        if ("普处女".equals(constellation)) {
            constellation = "f";
        }
        if ("普天枰".equals(constellation)) {
            constellation = "g";
        }
        if ("普天蝎".equals(constellation)) {
            constellation = "h";
        }
        if ("普射手".equals(constellation)) {
            constellation = "i";
        }
        if ("普摩羯".equals(constellation)) {
            constellation = "j";
        }
        if ("普水瓶".equals(constellation)) {
            constellation = "k";
        }
        if ("普双鱼".equals(constellation)) {
            constellation = "l";
        }
        if ("导白羊".equals(constellation)) {
            constellation = "m";
        }
        if ("导金牛".equals(constellation)) {
            constellation = "n";
        }
        if ("导双子".equals(constellation)) {
            constellation = "o";
        }
        if ("导巨蟹".equals(constellation)) {
            constellation = "p";
        }
        if ("导狮子".equals(constellation)) {
            constellation = "q";
        }
        if ("导处女".equals(constellation)) {
            constellation = "r";
        }
        if ("导天枰".equals(constellation)) {
            constellation = "s";
        }
        if ("导天蝎".equals(constellation)) {
            constellation = "t";
        }
        if ("导射手".equals(constellation)) {
            constellation = "u";
        }
        if ("导摩羯".equals(constellation)) {
            constellation = "v";
        }
        if ("导水瓶".equals(constellation)) {
            constellation = "w";
        }
        if ("导双鱼".equals(constellation)) {
            constellation = "x";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("constellation", constellation);
        AnalysysAgent.track(context, "constellation_selection", map);
    }

    /* 首页页面Banner点击次数及位置 */
    public static void trackHomePageBanner(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The banner position is sent as given under "location". Several other events reuse the
        // same key name.
        map.put("location", location);
        AnalysysAgent.track(context, "home_page_banner", map);
    }


    //首页大分类
    public static void trackHomePageBigCategories(Context context, String bigCategories) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The big category text is passed through unchanged under "big_categories".
        map.put("big_categories", bigCategories);
        AnalysysAgent.track(context, "home_page_big_categories", map);
    }

    //选择小分类的平均多少次进入大分类  统计
    public static void trackMoreCategoriesCount(Context context, String moreCategories, int moreCategoriesCount) {
//        1艺术品 2时装 3影视 4建筑 5数码 6音乐 7视觉 8工业设计 9历史文化 10其它
        if ("1".equals(moreCategories)) {
            // The numeric category id becomes a property key rather than a value; for example, "3"
            // becomes "categories_moives_count". Ids "1" to "10" are covered.
            moreCategories = "categories_arts_count";
        }
        if ("2".equals(moreCategories)) {
            moreCategories = "categories_clothing_count";
        }
        if ("3".equals(moreCategories)) {
            moreCategories = "categories_moives_count";
        }
        if ("4".equals(moreCategories)) {
            moreCategories = "categories_architecture_count";
        }
        if ("5".equals(moreCategories)) {
            moreCategories = "categories_number_count";
        }
        if ("6".equals(moreCategories)) {
            moreCategories = "categories_muisc_count";
        }
        if ("7".equals(moreCategories)) {
            moreCategories = "categories_vision_count";
        }
        if ("8".equals(moreCategories)) {
            moreCategories = "categories_industry_count";
        }
        if ("9".equals(moreCategories)) {
            moreCategories = "categories_historical_count";
        }
        if ("10".equals(moreCategories)) {
            moreCategories = "categories_others_count";
        }
        // Here the mapping runs before initialization, unlike most methods. The mapping touches no
        // SDK state, so initialization still happens before the track call.
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The translated id is the key and the count is its value. For example, ("5", 4) sends
        // {"categories_number_count": 4}. An unmatched id such as "11" is used verbatim as the
        // key.
        map.put(moreCategories, moreCategoriesCount);
        AnalysysAgent.track(context, "home_page_more_categories_count", map);
    }

    // 选择最多的小分类 统计  以及所点击的分类是第几个
    public static void trackHomePageMoreCategories(Context context, String moreCategories) {
        if ("0".equals(moreCategories)) {
            // Positions "0" through "10" become "a" through "k", so each letter is one step past
            // its number: "0" becomes "a" and "10" becomes "k". Anything else is sent as given.
            moreCategories = "a";
        }
        if ("1".equals(moreCategories)) {
            moreCategories = "b";
        }
        if ("2".equals(moreCategories)) {
            moreCategories = "c";
        }
        if ("3".equals(moreCategories)) {
            moreCategories = "d";
        }
        if ("4".equals(moreCategories)) {
            moreCategories = "e";
        }
        if ("5".equals(moreCategories)) {
            moreCategories = "f";
        }
        if ("6".equals(moreCategories)) {
            moreCategories = "g";
        }
        if ("7".equals(moreCategories)) {
            moreCategories = "h";
        }
        if ("8".equals(moreCategories)) {
            moreCategories = "i";
        }
        if ("9".equals(moreCategories)) {
            moreCategories = "j";
        }
        if ("10".equals(moreCategories)) {
            moreCategories = "k";
        }

        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("more_categories", moreCategories);
        AnalysysAgent.track(context, "home_page_more_categories", map);
    }

    public static void trackHomePageRecommendedCategories(Context context, String recommendedCategories) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The recommended category text is passed straight through under "recommended_categories".
        map.put("recommended_categories", recommendedCategories);
        AnalysysAgent.track(context, "home_page_recommended_categories", map);
    }

    public static void trackViewWorks(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The view position is recorded under "location" for the "view_works" event.
        map.put("location", location);
        AnalysysAgent.track(context, "view_works", map);
    }

    public static void trackLikeWorks(Context context, Integer favoriteCount) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // favoriteCount is a boxed Integer, so a null is placed in the map as is; HashMap accepts
        // null values.
        map.put("favorite_count", favoriteCount);
        AnalysysAgent.track(context, "like_works", map);
    }


    public static void trackCommentWorks(Context context, Integer commentCount) {
        initAnalysys(context);
        // 使用map可以自定义填入的属性值，例如评论内容
        Map<String, Object> map = new HashMap<String, Object>();
        // This uses the two-argument track overload, so "comment_works" is sent with no
        // properties.
        AnalysysAgent.track(context, "comment_works");
    }

    public static void trackPointPraiseStatistics(Context context, String count) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        // The count string is stored under the key "location1", not under a count key.
        map.put("location1", count);
        AnalysysAgent.track(context, "point_praise_statistics", map);
    }

    /* 发布分类 */
    public static void trackCategoriesOfPublishedWorks(Context context, String gross) {
        initAnalysys(context);
        // The category text gets the "发布" prefix, so "建筑" is sent as "发布建筑". A null argument is
        // concatenated as the text "null".
        String orther = "发布";
        gross = orther + gross;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("categories", gross);
        AnalysysAgent.track(context, "categories_of_published_works", map);
    }


    /* 保存草稿次数 */
    public static void trackSaveDraftWorks(Context context, String count) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The draft count arrives as a String and is sent as a String, not as a number.
        map.put("draft_count", count);
        AnalysysAgent.track(context, "save_draft_works", map);
    }


    /* 分享渠道 */
    public static void trackShare(Context context, String channel) {
        initAnalysys(context);
        // A switch on a String throws NullPointerException for a null channel. The cases cover
        // five content types (作品, 邀请, 主页, 课程, 话题), each with four share targets, and map them in
        // blocks of four to "a" through "t"; for example, "课程QQ好友" becomes "o". The default case
        // leaves any other text unchanged.
        switch (channel) {
            case "作品微信朋友圈": channel = "a"; break;
            case "作品微信好友": channel = "b"; break;
            case "作品QQ好友": channel = "c"; break;
            case "作品QQ空间": channel = "d"; break;
            case "邀请微信朋友圈": channel = "e"; break;
            case "邀请微信好友": channel = "f"; break;
            case "邀请QQ好友": channel = "g"; break;
            case "邀请QQ空间": channel = "h"; break;
            case "主页微信朋友圈": channel = "i"; break;
            case "主页微信好友": channel = "j"; break;
            case "主页QQ好友": channel = "k"; break;
            case "主页QQ空间": channel = "l"; break;
            case "课程微信朋友圈": channel = "m"; break;
            case "课程微信好友": channel = "n"; break;
            case "课程QQ好友": channel = "o"; break;
            case "课程QQ空间": channel = "p"; break;
            case "话题微信朋友圈": channel = "q"; break;
            case "话题微信好友": channel = "r"; break;
            case "话题QQ好友": channel = "s"; break;
            case "话题QQ空间": channel = "t"; break;
            default: break;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channel", channel);
        AnalysysAgent.track(context, "share", map);
    }

    /* 私聊 */
    public static void trackPrivateChat(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The chat entry point is stored under "location2", a key distinct from the plain
        // "location" used elsewhere.
        map.put("location2", location);
        AnalysysAgent.track(context, "private_chat", map);
    }

    /* 帮助中心 */
    public static void trackHelpCenter(Context context, String count) {
        initAnalysys(context);
        // 使用map可以自定义填入的属性值，例如评论内容
        Map<String, Object> map = new HashMap<String, Object>();
        // Like comment_works, this event is sent without properties through the two-argument
        // overload.
        AnalysysAgent.track(context, "help_center");
    }

    /* 屏蔽功能中的已屏蔽用户 */
    public static void trackShieldingUserAmount(Context context, Integer userAmount) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_amount", userAmount);
        // Both shielding methods send the same event name, "Shielding_information". Only the
        // property key differs: "user_amount" here, "amount" in trackShieldingAmount.
        AnalysysAgent.track(context, "Shielding_information", map);
    }

    /* 屏蔽功能中的已屏蔽信息（作品、话题） */
    public static void trackShieldingAmount(Context context, Integer amount) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("amount", amount);
        AnalysysAgent.track(context, "Shielding_information", map);
    }

    public static void trackMessageCenter(Context context, Map<String, Object> map) {
        initAnalysys(context);
        // The map is built by the caller and passed unchanged, so the property names for this
        // event are set at the call site.
        AnalysysAgent.track(context, "message_center", map);
    }

    public static void trackSearch(Context context, Map<String, Object> map) {
        initAnalysys(context);
        // This is another caller-built map. Note the event name "Search" starts with a capital
        // letter, unlike most event names in this class.
        AnalysysAgent.track(context, "Search", map);
    }

    public static void trackWorksPageRoad(Context context, String from) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // Each page-entry event uses its own numbered key: "from1" for works, "from2" for home,
        // "from3" for courses and "from4" for topics.
        map.put("from1", from);
        AnalysysAgent.track(context, "in_works_page_road", map);
    }

    public static void trackHomePageRoad(Context context, String from) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("from2", from);
        AnalysysAgent.track(context, "in_home_page_road", map);
    }

    /* 发现页面Banner点击次数及位置*/
    public static void trackDiscoverPageBanner(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location", location);
        // This has the same shape as trackHomePageBanner; only the event name separates banner
        // clicks on the discover page from the home page.
        AnalysysAgent.track(context, "discover_page_banner", map);
    }

    /* 发现页面课程推荐点击次数及位置   */
    public static void trackDiscoverCourseRecommend(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location", location);
        AnalysysAgent.track(context, "discover_course_recommend", map);
    }

    /* 更多课程点击次数及位置  */
    public static void trackMoreCourse(Context context, String location) {
        initAnalysys(context);
        // Positions "1" through "10" map to "a" through "j", starting one later than
        // trackHomePageMoreCategories, which maps "0". Here "0" and any other value pass through
        // unchanged.
        if ("1".equals(location)) {
            location = "a";
        }
        if ("2".equals(location)) {
            location = "b";
        }
        if ("3".equals(location)) {
            location = "c";
        }
        if ("4".equals(location)) {
            location = "d";
        }
        if ("5".equals(location)) {
            location = "e";
        }
        if ("6".equals(location)) {
            location = "f";
        }
        if ("7".equals(location)) {
            location = "g";
        }
        if ("8".equals(location)) {
            location = "h";
        }
        if ("9".equals(location)) {
            location = "i";
        }
        if ("10".equals(location)) {
            location = "j";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The translated position goes under "location3" for the "more_course" event.
        map.put("location3", location);
        AnalysysAgent.track(context, "more_course", map);
    }

    /* 购买课程次数及价格区间 */
    public static void trackAllCoursePurchase(Context context, Map<String, Object> map) {
        initAnalysys(context);
        // The purchase properties are built entirely by the caller and forwarded unchanged.
        AnalysysAgent.track(context, "all_course_purchase", map);
    }


    /* 课程被浏览 */
    public static void trackViewCourses(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location", location);
        AnalysysAgent.track(context, "view_courses", map);
    }


    /* 课程被评论 */
    public static void trackCommentCourses(Context context, Integer commentCount) {
        initAnalysys(context);
        // 使用map可以自定义填入的属性值，例如评论内容
        AnalysysAgent.track(context, "comment_courses");
    }


    /* 课程页面进入的方式 */
    public static void trackCoursesPageRoad(Context context, String from) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("from3", from);
        AnalysysAgent.track(context, "in_courses_page_road", map);
    }

    /* 学习课程总时间 */
    public static void trackLearningCourseTime(Context context, long time) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        // The long is autoboxed to a Long in the map. This method does no unit conversion.
        map.put("time", time);
        AnalysysAgent.track(context, "learning_course_time", map);
    }

    /* 话题被评论     */
    public static void trackCommentTopic(Context context, String count) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        // "comment_topic" is sent without properties.
        AnalysysAgent.track(context, "comment_topic");
    }

    /* 评论的表态  */
    public static void trackCommentForm(Context context, String form) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("from", form);
        AnalysysAgent.track(context, "comment_form", map);
    }

    /* 话题页面进入的方式  */
    public static void trackTopicPageRoad(Context context, String from) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("from4", from);
        AnalysysAgent.track(context, "in_topic_page_road", map);
    }

    public static void trackDeleteComment(Context context, String deleteCommentCount) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("delete_comment_count", deleteCommentCount);
        // The delete count is sent as the String it arrives as.
        AnalysysAgent.track(context, "delete_comment", map);
    }

    public static void trackActivityZone(Context context, String activityZoneCount) {
        initAnalysys(context);

        Map<String, Object> map = new HashMap<String, Object>();
        // The activity zone value is stored under the shared "location" key.
        map.put("location", activityZoneCount);
        AnalysysAgent.track(context, "activity_zone", map);
    }

    public static void trackDiscoverTopicRecommend(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location", location);
        AnalysysAgent.track(context, "discover_topic_recommend", map);
    }

    public static void trackDiscoverSpecialRecommend(Context context, String location) {
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location", location);
        AnalysysAgent.track(context, "discover_special_recommend", map);
    }

    public static void trackMoreSpecial(Context context, String location) {
        // Positions "0" through "4" map to "a" through "e" before initialization. Other values are
        // sent unchanged under "location4".
        if ("0".equals(location)) {
            location = "a";
        }
        if ("1".equals(location)) {
            location = "b";
        }
        if ("2".equals(location)) {
            location = "c";
        }
        if ("3".equals(location)) {
            location = "d";
        }
        if ("4".equals(location)) {
            location = "e";
        }
        initAnalysys(context);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("location4", location);
        AnalysysAgent.track(context, "more_special", map);
    }

}
