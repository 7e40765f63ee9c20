/*
 * Fetches one member's profile from Member/Teacenter when the views are set up, and fills the
 * name, age, field, maxim and intro text views from the response. The id comes from the arguments
 * set by newInstance, and the request is made once with no paging.
 */
package com.example.tangs.ftkj.ui.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.TeacherAboutBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;

public class TutorAboutFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_field)
    TextView mTvField;
    @BindView(R.id.tv_maxim)
    TextView mTvMaxim;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    private String id;

    /**
     * The id is kept in the arguments bundle so initViews can read it back, including after the
     * platform recreates the fragment.
     */
    public static TutorAboutFragment newInstance(String id) {
        TutorAboutFragment fragment = new TutorAboutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutor_about,null);

    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("id");
        }
        // Runs after the argument read so the request carries the id; a missing bundle leaves id
        // null in the params.
        loadData();
    }

    private void loadData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        ApiClient.getInstance().post(callback,params,"Member/Teacenter");
    }


    ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String data) {
            TeacherAboutBean teacherAboutBean = JsonUtils.fromJson(data, TeacherAboutBean.class);
            // If parsing yields null, the handler stops without touching the views.
            if (teacherAboutBean == null) {
                return;
            }
            TeacherAboutBean.DataBean dataBean = teacherAboutBean.getData();
            // Without a data object or bound views the five text views keep whatever text they already show.
            if (dataBean != null && mTvName != null) {
                // Checking only mTvName covers all five views, because the binding sets and clears
                // the five fields together; after unbind it is null and the update is skipped.
                mTvName.setText(dataBean.getNickname());
                mTvAge.setText(dataBean.getAge());
                mTvField.setText(dataBean.getPersonality());
                mTvMaxim.setText(dataBean.getCon_famous());
                mTvIntro.setText(dataBean.getSummary());
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
}
