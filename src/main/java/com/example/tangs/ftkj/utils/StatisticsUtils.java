package com.example.tangs.ftkj.utils;

import android.content.Context;

/**
 * The course-comment event of AnalysysTracker under the name one caller uses.
 */
public class StatisticsUtils {

    public static void trackCommentCourses(Context context, Integer commentCount) {
        AnalysysTracker.trackCommentCourses(context, commentCount);
    }
}
