/*
 * Sets the status bar in one of two ways: a solid colour with content laid out below it, or a
 * black shade of chosen alpha with the layout extended underneath. setStatusBarColor(activity,
 * color) and setTranslucent do the work and mirror each other. Each clears the translucent flag
 * and lets the window draw the bar; one then clears the layout-fullscreen and layout-stable flags
 * the other sets, while the light-icon flag is set or cleared. The other overloads only forward,
 * and the int they pass on is the shade alpha. A view passed for offsetting is remembered in a
 * weak map so it moves only once, whereas addStatusBarPadding keeps no such record.
 */
package com.example.tangs.ftkj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏: a solid colour, or transparent with the screen drawn beneath it. In the transparent
 * forms the int is the black shade's alpha (0 = clear) and the view, if any, is moved down by the
 * status bar's height.
 */
public class StatusBarUtils {

    /**
     * Weak keys, so remembering a view does not keep it alive after its screen is gone.
     */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour, and drawing system bar backgrounds must
        // be on for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Clearing these two flags puts content back below the bar after an earlier setTranslucent
        // call.
        int flags = decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons on a light bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Weighted brightness on the 0-255 scale. White gives 255, above 186, so the icons
            // turn dark; a teal (0, 150, 136) gives about 104, so they stay light. The light-icon
            // flag exists only from Android M.
            boolean light = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) > 186;
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * The colour darkened by a black shade of the given alpha.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // The share of colour left after the shade: alpha 51 gives 0.8, so (200, 100, 50) becomes
        // (160, 80, 40). Alpha 0 keeps the colour, 255 gives black, and the result is always
        // opaque.
        float a = 1 - alpha / 255f;
        setStatusBarColor(activity, Color.argb(255, (int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /**
     * The int here is the shade alpha, as setTranslucent takes it, not a colour.
     */
    public static void setStatusBarColor(Activity activity, int alpha, View offsetView) {
        setTranslucent(activity, alpha, offsetView);
    }

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, 0, null);
    }

    public static void setTranslucent(Activity activity, int alpha, View offsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Black at the given alpha over the content drawn beneath: 0 is fully clear, 255 solid
        // black.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        View decor = window.getDecorView();
        // Clearing the light flag keeps the icons light. Fullscreen plus stable lets the layout
        // run under the bar with stable insets.
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Each view is moved once, however often this is called for it.
        if (offsetView != null && OFFSET_VIEWS.put(offsetView, true) == null) {
            // put returns null only for a view not seen before, whose margin then grows once by
            // the bar's height. A view whose params have no margins is still recorded, so later
            // calls won't move it either.
            ViewGroup.LayoutParams lp = offsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                offsetView.setLayoutParams(lp);
            }
        }
    }

    public static void setTranslucentForImageView(Activity activity, int alpha, View offsetView) {
        setTranslucent(activity, alpha, offsetView);
    }

    public static void setTranslucentFulled(Activity activity, int alpha, View offsetView) {
        setTranslucent(activity, alpha, offsetView);
    }

    public static void setStatusBar(Activity activity) {
        setTranslucent(activity, 0, null);
    }

    public static void setStatusBar(Activity activity, int alpha, View offsetView) {
        setTranslucent(activity, alpha, offsetView);
    }

    public static void setStatusBarStyle(Activity activity, int alpha, View offsetView) {
        setTranslucent(activity, alpha, offsetView);
    }

    public static void setStatusBarStyle(Activity activity, View offsetView) {
        setTranslucent(activity, 0, offsetView);
    }

    /**
     * Adds the status bar's height to the view's top padding (and to a fixed height).
     */
    public static void addStatusBarPadding(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows with the padding. MATCH_PARENT and WRAP_CONTENT are
        // negative and stay as they are, as does a view with no params yet.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // Every call adds the height again, so calling it twice on one view pads by twice the bar
        // height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Uses the platform's own dimension resource; when the lookup finds nothing, the height is
        // 0 and nothing moves.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
