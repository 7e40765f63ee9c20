/*
 * Pages through a fixed list of ready-made views. Each page adds the view at its position to the
 * container, returns that same view as the page key, and removes it again on destroy, so an
 * identity comparison matches a view to its page.
 */
package com.example.tangs.ftkj.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Held by reference from the caller, and the page count follows its size. Views added or
     * removed later only take effect after notifyDataSetChanged.
     */
    private ArrayList<View> views; //需要加载的集合


    public MyPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    // 集合的长度
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { //方法中添加布局（摆放内容）
        container.addView(views.get(position));
        // The view itself is returned as the page key, which is what lets isViewFromObject compare
        // by identity.
        return views.get(position);
    }

    // 移除页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    //这个方法来判断显示是否是同一个页面，这里我们返回的是两个对象是否相等的判断值
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
