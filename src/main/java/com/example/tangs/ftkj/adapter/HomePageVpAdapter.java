/*
 * Supplies the home banner pages to a ViewPager, one ImageView per banner, built in
 * instantiateItem and removed in destroyItem. A touch listener on each page sorts a finished
 * gesture into a tap or an upward flick. A tap logs the banner's 1-based index and opens
 * BannerActivity with that banner's id and Android url. A long upward flick plays a
 * Rotate3dAnimation on the pager, then hides the pager, shows the separate ImageView and sends
 * message 0 to the given Handler. The touch coordinates are fields shared by every page, so each
 * gesture depends on its ACTION_DOWN having set them first.
 */
package com.example.tangs.ftkj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.HomePageBannerBean;
import com.example.tangs.ftkj.ui.acitity.BannerActivity;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.Rotate3dAnimation;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.List;

/**
 * 首页Banner适配器
 */
public class HomePageVpAdapter extends PagerAdapter {

    private List<HomePageBannerBean.DataBean> banners;
    Context context;
    private ViewPager viewPager;
    /**
     * Takes the pager's place once the flick animation ends; the adapter only changes its
     * visibility.
     */
    private ImageView imageView;
    /**
     * These four fields belong to the current gesture and are shared by the listeners of all
     * pages; ACTION_DOWN fills startX/startY and ACTION_UP fills endX/endY before they are
     * compared.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Receives an empty message with what = 0 after the flick animation ends.
     */
    private Handler handler;
    /**
     * Built with a white placeholder and a 20-radius transform on all four corners; the loads in
     * instantiateItem apply a separate 10-radius transform.
     */
    private RequestOptions options;

    public HomePageVpAdapter(List<HomePageBannerBean.DataBean> list, Context context, ViewPager viewPager, ImageView imageView, Handler handler) {
        this.handler = handler;
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.context = context;
        this.banners = list;

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 20);
        roundedCornersTransform.setCorners(true, true, true, true);
        options = new RequestOptions()
                .placeholder(R.color.white)
                .transform(roundedCornersTransform);
    }

    @Override
    public int getCount() {
        // The list is read as given, so it must not be null; there is one page per banner.
        return banners.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView bannerView = new ImageView(context);
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP are handled; moves and cancels change nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        // Less than 200 pixels of vertical travel counts as a tap, whatever the
                        // horizontal travel; e.g. down at y=400 and up at y=350 is 50, so the
                        // banner opens.
                        if (Math.abs(startY - endY) < 200) {
                            // position + 1 reports the banner's 1-based slot, so the first banner
                            // is logged as "1".
                            AnalysysTracker.trackHomePageBanner(context, Integer.toString(position + 1));
                            BannerActivity.start(context, banners.get(position).getId(), banners.get(position).getAndroid_url(),false);
                        } else {
                            // Only upward movement, where the finger ends at a smaller y, can
                            // trigger the flip; a long downward drag does nothing.
                            if (startY > endY) {
                                float v2 = startY - endY;
                                float v1 = Math.abs(startX - endX);
                                // The flick must be over 200 pixels and more vertical than
                                // horizontal; e.g. start (100,600) and end (180,300) give v2=300
                                // and v1=80, so the pager animates, while end (500,300) gives
                                // v1=400 and nothing happens.
                                if (v2 > 200 && v2 > v1) {
                                    // Built with 0 and 90, the pager's half width and half height,
                                    // and half the height again; it runs for 1000 ms on the whole
                                    // pager.
                                    final Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0, 90,
                                            viewPager.getWidth() / 2, viewPager.getHeight() / 2,
                                            viewPager.getHeight() / 2, true);
                                    rotate3dAnimation.setDuration(1000);
                                    viewPager.startAnimation(rotate3dAnimation);
                                    rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            viewPager.setVisibility(View.GONE);
                                            imageView.setVisibility(View.VISIBLE);
                                            Message.obtain(handler, 0).sendToTarget();
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }
                            }
                        }
                        break;
                }
                // Consuming every event, ACTION_DOWN included, is what lets the later ACTION_UP of
                // the same gesture reach this listener.
                return true;
            }
        });


        Glide.with(context).load(banners.get(position).getAct_banner()).apply(new RequestOptions().transform(new RoundedCornersTransform(context, 10)))
                .into(bannerView);
        // The page must be added to the container here, and the same view is returned as the key
        // that isViewFromObject compares.
        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
