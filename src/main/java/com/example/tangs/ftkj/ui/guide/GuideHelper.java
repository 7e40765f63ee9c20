/*
 * Builds a guide overlay that points at an anchor view, choosing an image and, for some pages, a
 * direction and shape by page id. The flag in the "guideview" shared preferences is checked and
 * then set before anything is built, and a null return tells the caller that the guide for that
 * page was already shown.
 */
package com.example.tangs.ftkj.ui.guide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.tangs.ftkj.R;

public class GuideHelper {

    // Each guide is shown only once; the flag is stored under the page id.
    public static GuideView showGuide(Context context, View anchor, String page_id) {
        boolean showed = Boolean.valueOf(context.getSharedPreferences("guideview", Context.MODE_PRIVATE).getBoolean(page_id, false));
        if (showed) return null;
        // The flag is written before the view is built, so this page id returns null on every
        // later call even if building fails; commit writes synchronously.
        context.getSharedPreferences("guideview", Context.MODE_PRIVATE).edit().putBoolean(page_id, true).commit();

        // Both stay null unless the page sets them. For example, "Nearby" sets only its image, and
        // null is passed to setShape and setDirection.
        GuideView.Direction direction = null;
        GuideView.Shape shape = null;
        ImageView imageView = new ImageView(context);
        // An id that matches no branch still gets a guide, with an ImageView that has no image.
        if (page_id == "Home") {
            direction = GuideView.Direction.TOP;
            imageView.setImageResource(R.mipmap.guide_home);
        } else if (page_id == "Nearby") {
            imageView.setImageResource(R.mipmap.guide_nearby);
        } else if (page_id == "Focus") {
            imageView.setImageResource(R.mipmap.guide_focus);
        } else if (page_id == "Message") {
            direction = GuideView.Direction.TOP;
            shape = GuideView.Shape.CIRCULAR;
            imageView.setImageResource(R.mipmap.guide_message);
        } else if (page_id == "More") {
            imageView.setImageResource(R.mipmap.guide_more);
        } else if (page_id == "Me") {
            imageView.setImageResource(R.mipmap.guide_me);
        } else if (page_id == "Say") {
            direction = GuideView.Direction.BOTTOM;
            imageView.setImageResource(R.mipmap.guide_say);
        } else if (page_id == "Answer") {
            direction = GuideView.Direction.BOTTOM;
            shape = GuideView.Shape.CIRCULAR;
            imageView.setImageResource(R.mipmap.guide_answer);
        }

        // Wrap content keeps the image at its own size inside the guide's relative layout.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        GuideView guideView = GuideView.Builder.newInstance(context)
                .setTargetView(anchor)
                .setCustomGuideView(imageView)
                .setShape(shape)
                .setDirection(direction)
                .build();
        return guideView;
    }
}
