/*
 * Static helpers that animate a group of menu image buttons. Expanding slides each child from an
 * offset position back to its laid-out place with an overshoot. Collapsing slides each child out
 * with an anticipate curve and hides it when done. Both stagger the children across 100 ms.
 * initOffsets should run before either one so the offsets match the screen density; a rotate
 * helper is provided for the toggle button.
 */
package com.example.tangs.ftkj.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

public class MenuButtonAnimator {

	/**
	 * Raw pixel defaults; initOffsets replaces them with density-scaled values, for example
	 * density 2 gives 20 and -16.
	 */
	private static int offsetX = 15;
	private static int offsetY = -13;

	public static void initOffsets(Context context) {
		offsetX = (int) (10 * context.getResources().getDisplayMetrics().density);
		offsetY = (int) (-8 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Rotates around the view's center, and fillAfter keeps the final angle once the animation
	 * ends.
	 */
	public static Animation createRotateAnimation(float fromDegress, float toDegress, int duration) {
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegress, toDegress,
		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setFillAfter(true);
		return rotateAnimation;
	}

	/**
	 * Every child must be an ImageButton with MarginLayoutParams, or the casts throw
	 * ClassCastException.
	 */
	public static void expandButtons(ViewGroup viewGroup, int duration) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			ImageButton btn = (ImageButton) viewGroup.getChildAt(i);
			btn.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
			// The start position is right by rightMargin - offsetX and down by bottomMargin +
			// offsetY, and the end position is the button's laid-out place.
			Animation anim = new TranslateAnimation(params.rightMargin - offsetX, 0,
			params.bottomMargin + offsetY, 0);
			anim.setFillAfter(true);
			anim.setDuration(duration);
			// Delays grow with the index; with 5 children they are 0, 25, 50, 75 and 100 ms. The
			// max(1, ...) keeps a single child from dividing by zero.
			anim.setStartOffset(i * 100 / Math.max(1, viewGroup.getChildCount() - 1));
			anim.setInterpolator(new OvershootInterpolator(2));
			btn.startAnimation(anim);
		}
	}

	public static void collapseButtons(ViewGroup viewGroup, int duration) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			final ImageButton btn = (ImageButton) viewGroup.getChildAt(i);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
			Animation anim = new TranslateAnimation(0, params.rightMargin - offsetX, 0, params.bottomMargin + offsetY);
			anim.setFillAfter(true);
			anim.setDuration(duration);
			// Delays run in reverse so the last child leaves first; with 5 children they are 125,
			// 100, 75, 50 and 25 ms, and a single child gets 100 ms.
			anim.setStartOffset((viewGroup.getChildCount() - i) * 100 / Math.max(1, viewGroup.getChildCount() - 1));
			anim.setInterpolator(new AnticipateInterpolator(2));
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// fillAfter leaves the button drawn at the offset spot, so it is set to GONE
					// to hide it and take it out of layout.
					btn.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			btn.startAnimation(anim);
		}
	}

}
