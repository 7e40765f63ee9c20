/*
 * Gathers small helpers the screens share: one Gson instance for parsing, toasts, intents that
 * open activities (including a user's home page), version and time formatting, and
 * SpannableStrings for comment lists. The span builders end in userLink, which subclasses
 * BlueLinkSpan so that a tap calls openUserHome with the user's id and type. buildContentSpan
 * reads each user's fields by serialising the bean with the same Gson and looking them up through
 * field. Everything is static, and the Gson instance is the only state kept.
 */
package com.example.tangs.ftkj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.tangs.ftkj.ui.acitity.StudentHPActivity;
import com.example.tangs.ftkj.ui.acitity.TutorHPActivity;
import com.example.tangs.ftkj.view.BlueLinkSpan;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Common helpers: JSON parsing (Gson), toasts, opening screens, times, and the blue name and
 * "@user" spans of comments.
 */
public class JsonUtils {

    /**
     * One Gson for the whole class: it parses JSON in fromJson and turns beans into trees in
     * buildContentSpan.
     */
    private static final Gson GSON = new Gson();
    /** usertype of a student; every other type opens the tutor's page. */
    private static final String USER_TYPE_STUDENT = "1";

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Started from a non-activity context such as the application, the intent needs a new task
        // or startActivity throws. An activity context keeps the screen in that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The home page of a user: a student's for usertype "1", else a tutor's.
     */
    public static void openUserHome(Context context, String userId, String userType) {
        // The constant comes first, so a null usertype simply fails the test and opens the tutor
        // page.
        Class<?> cls = USER_TYPE_STUDENT.equals(userType) ? StudentHPActivity.class : TutorHPActivity.class;
        Intent intent = new Intent(context, cls);
        // The user id travels under the extra key "id".
        intent.putExtra("id", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        try {
            // The lookup uses the app's own package name. The checked NameNotFoundException still
            // has to be caught, and it gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A Unix time in seconds, as text, in the given pattern; text that is no number comes back
     * as it is.
     */
    public static String formatDate(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds times 1000 gives the milliseconds Date takes; trim lets padded text such as
            // " 12 " through.
            long time = Long.parseLong(seconds.trim()) * 1000;
            // A formatter is made per call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared. It formats in the device's locale and time zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time falls on today.
     */
    public static boolean isToday(String dateTime) throws ParseException {
        // Throws ParseException for text that doesn't start in this pattern; parse ignores any
        // text left after the seconds.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        // Compares the same year and same day of the year in the device's time zone, so midnight
        // divides today from yesterday rather than the last 24 hours.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * A tab title with its count, "动态 5".
     */
    public static String formatCount(String title, Object count) {
        return title + " " + count;
    }

    /**
     * A commenter's name ("Tom: ") in link blue.
     */
    public static SpannableString buildUserNameSpan(Context context, String name) {
        SpannableString span = new SpannableString(name);
        // The span covers the whole name. INCLUSIVE_EXCLUSIVE lets text inserted at the start take
        // the style, while text appended after it does not.
        span.setSpan(new BlueLinkSpan(name, context), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The replied-to user, "Jerry: ", in blue; a tap opens that user's home page.
     */
    public static SpannableString buildUserLinkSpan(Context context, String name, String userId, String userType) {
        // The colon and space are part of the linked text, so they are blue and tappable too.
        String text = name + ": ";
        SpannableString span = new SpannableString(text);
        span.setSpan(userLink(context, text, userId, userType), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The text with each "@name" of the listed users in blue; a tap opens that user's home page.
     * The users are any beans with userid/id, username/name and usertype fields.
     */
    public static SpannableString buildContentSpan(Context context, String content, List<?> atUsers) {
        // A null text becomes empty, so a spannable can still be built and returned.
        if (content == null) {
            content = "";
        }
        SpannableString span = new SpannableString(content);
        if (atUsers == null) {
            return span;
        }
        for (Object user : atUsers) {
            // Turning the bean into a JSON tree lets this work with any user class whose field
            // names match those read below. A null or primitive entry gives no object and is
            // skipped.
            JsonElement tree = GSON.toJsonTree(user);
            if (!tree.isJsonObject()) {
                continue;
            }
            JsonObject fields = tree.getAsJsonObject();
            // "username" is preferred; "name" is read only when username is absent or null.
            String name = field(fields, "username", "name");
            // Without a name there is nothing to search for, so the user is skipped rather than
            // linking a bare "@".
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String mention = "@" + name;
            String userId = field(fields, "userid", "id");
            String userType = field(fields, "usertype");
            // Finds every occurrence, each search resuming after the end of the last match: in
            // "@Tom hi @Tom" the spans land at 0 and 8.
            for (int start = content.indexOf(mention); start >= 0; start = content.indexOf(mention, start + mention.length())) {
                // A fresh span is made for each occurrence, because setting one span object again
                // moves it rather than adding a second range. EXCLUSIVE_EXCLUSIVE keeps text typed
                // next to a mention from joining it.
                span.setSpan(userLink(context, mention, userId, userType), start, start + mention.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private static BlueLinkSpan userLink(final Context context, String text, final String userId, final String userType) {
        // The anonymous subclass keeps what BlueLinkSpan is built with and overrides only onClick,
        // which uses the captured id and type.
        return new BlueLinkSpan(text, context) {
            @Override
            public void onClick(View widget) {
                openUserHome(context, userId, userType);
            }
        };
    }

    /**
     * The first of the named fields that is set, as text.
     */
    private static String field(JsonObject fields, String... names) {
        // Names are tried in order. A field that is absent or JSON null falls through to the next
        // name, and when none is set the result is null.
        for (String name : names) {
            JsonElement value = fields.get(name);
            if (value != null && !value.isJsonNull()) {
                // getAsString also returns a number's text, so a numeric userid 12 comes back as
                // "12".
                return value.getAsString();
            }
        }
        return null;
    }
}
