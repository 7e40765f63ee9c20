/*
 * Collects base URLs and the string keys used to name stored or passed values, all as static
 * constants.
 */
package com.example.tangs.ftkj.common;

public class ApiConstants {

    /**
     * Both base URLs end with the version segment and a trailing slash, so relative paths joined
     * to them need no leading slash.
     */
    public static final String API_BASE_URL = "https://api.app.example/v111/";
    public static final String H5_BASE_URL = "http://h5.app.example/v111/";
    private static final String VERSION_PATH = "v111/";

    public static final String TOKEN_KEY = "token";
    public static final String USER_INFO_KEY = "userinfo";
    public static final String USER_ID_KEY = "userid";
    public static final String SEARCH_HISTORY_KEY = "searchhistory";

    public static final String TYPE_KEY = "type";
    public static final String DEVICE_ID_KEY = "deviceid";

    public static final String EDIT_FRIEND_BEANS_KEY = "editFriendBeans";

    public static final String PLAY_MODE_KEY = "playMode";

    public static final String COURSE_CATALO_LIST_KEY = "courseCataloList";

    public static final String DRAFT_BOX_KEY = "Draft_box";// 草稿箱

    /**
     * Holds exactly the same text as EDIT_FRIEND_BEANS_KEY. Either name therefore reads and writes
     * the same entry wherever it serves as a key.
     */
    public static final String EDIT_FRIEND_BEANS_ALT_KEY = "editFriendBeans";


}
