/*
 * Shows one unpaged list of items fetched from the Special/Funlist endpoint, with an empty-state
 * panel when nothing comes back. newInstance stores a type string in the arguments, and initViews
 * reads it, sets up the list and refresh layout, and starts one request. The response callback
 * then replaces the shared data list and switches between the list and the empty panel.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.FunWorldAdapter;
import com.example.tangs.ftkj.bean.FamousResp;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * </p>
 * <b>描述:</b>趣味天地
 */
public class FunWorldFragment extends BaseFragment {
  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout mRefreshlayout;
  @BindView(R.id.iv_empty_img)
  ImageView mIvEmptyImg;
  @BindView(R.id.tv_empty_text)
  TextView mTvEmptyText;
  @BindView(R.id.rl_empty_layout)
  RelativeLayout mRlEmptyLayout;

  /**
   * Read from the arguments in initViews. It stays null if the fragment was created without
   * arguments.
   */
  private String type;
  /**
   * This same list instance goes to the adapter and is later refilled by the callback, so the
   * adapter and the fragment share it.
   */
  private List<FamousResp.DataBean> data = new ArrayList<>();
  private FunWorldAdapter adapter;
  private int page = 0;

  public static FunWorldFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);
    FunWorldFragment fragment = new FunWorldFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home_lable, container, false);
  }

  @Override
  protected void initViews() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      type = arguments.getString("type");
    }

    // The empty-state text and image are set up front, so the panel is ready whenever the callback
    // shows it.
    mTvEmptyText.setText("咳~您现在还没有收藏！");
    mIvEmptyImg.setImageResource(R.drawable.ic_no_publish_collection);

    //刷新布局的两项设置均设为 false
    mRefreshlayout.setEnableRefresh(false);
    mRefreshlayout.setEnableLoadMore(false);

    // The adapter starts with the empty list, so rows appear only after a non-empty response.
    adapter = new FunWorldAdapter(data);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerview.setAdapter(adapter);
    loadData();
  }

  private void loadData() {
    HashMap<String, String> params = new HashMap<>();

    // Sends an empty parameter map, and the result arrives in responseCallback.
    ApiClient.getInstance().post(responseCallback, params, "Special/Funlist");
  }

  private ResultCallback responseCallback = new ResultCallback() {
    @Override
    public void onSuccess(String repString) {
      FamousResp data1 = JsonUtils.fromJson(repString, FamousResp.class);
      List<FamousResp.DataBean> dataBeen = data1.getData();
      // The list is cleared before branching, so a null or empty response leaves it empty while
      // the list view is hidden.
      data.clear();
      // Null data and a zero-size list both take the empty-state path: the panel is shown and the
      // RecyclerView is taken out of layout with GONE.
      if (data1.getData() == null) {
        mRlEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
      } else if (dataBeen.size() == 0) {
        mRlEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
      } else {
        mRlEmptyLayout.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        // For example, a response with three items fills data with three entries, then the adapter
        // is given that same list and told to redraw.
        data.addAll(dataBeen);
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
      }
    }

    // A failed request changes nothing on screen, and the views keep whatever state they already
    // had.
    @Override
    public void onFailure(String errorString) {

    }
  };
}
