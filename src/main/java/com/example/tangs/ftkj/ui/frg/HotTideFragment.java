/*
 * Shows a horizontally paged list of hot items fetched from the server. initViews styles the
 * ViewPager and starts the request. When the response arrives, loadCallback parses it and installs
 * an adapter built from its data list, so the pager has no adapter until a request succeeds.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.HotTideAdapter;
import com.example.tangs.ftkj.bean.ArtHomeResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.view.MyPageTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * 热门精选
 */
public class HotTideFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The value is stored under the key "type" in the fragment's arguments Bundle, which the
     * system keeps when it recreates the fragment.
     */
    public static HotTideFragment newInstance(String type) {
        HotTideFragment fragment = new HotTideFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_tide, container, false);
    }

    @Override
    protected void initViews() {
        // Passing false keeps the normal drawing order of the pages.
        mViewPager.setPageTransformer(false, new MyPageTransformer());
        //设置Page之间间距
        mViewPager.setPageMargin((int)(10));
        loadHotTides();
    }

    /**
     * Being a field, the callback exists before initViews calls loadHotTides; onSuccess writes to
     * mViewPager, so it needs the views still bound when the response arrives.
     */
    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String t) {
            ArtHomeResp resp = JsonUtils.fromJson(t, ArtHomeResp.class);
            List<ArtHomeResp.DataBean> list = resp.getData();
            HotTideAdapter adapter = new HotTideAdapter(getActivity(), list);
            mViewPager.setAdapter(adapter);
        }

        @Override
        public void onFailure(String message) {
        }
    };

    private void loadHotTides() {
        // The request carries no parameters, so the map stays empty.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.getInstance().post(loadCallback, params, "Special/Hotlist");
    }
}
