/*
 * Shows the age and con_famous text of the member whose id was given to newInstance, fetched once
 * from "Member/Center" when the views are initialised. Only the first element of the response data
 * is used.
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
import com.example.tangs.ftkj.bean.StudentAboutBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;

public class StudentAboutFragment extends BaseFragment {
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_maxim)
    TextView mTvMaxim;
    private String id;

    /**
     * Keeps the id in the arguments Bundle so it survives re-creation; initViews reads it back.
     */
    public static StudentAboutFragment newInstance(String cid) {
        StudentAboutFragment f = new StudentAboutFragment();
        Bundle args = new Bundle();
        args.putString("id", cid);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with a null root, so the layout's root layout_ attributes are not applied
        // against a parent.
        return inflater.inflate(R.layout.fragment_student_about, null);
    }

    @Override
    protected void initViews() {
        Bundle arg = getArguments();
        if (arg != null) {
            // Without arguments id stays null, and loadData still sends it under "id".
            id = arg.getString("id");
        }
        loadData();
    }

    private void loadData() {
        HashMap<String, String> date = new HashMap<>();
        date.put("id", id);
        ApiClient.getInstance().post(listener, date, "Member/Center");
    }

    ResultCallback listener = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            StudentAboutBean bean = JsonUtils.fromJson(result, StudentAboutBean.class);
            // A missing body, null data or empty data leaves both texts unchanged.
            if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                return;
            }
            // Only the first element is shown, even when the response contains several.
            StudentAboutBean.DataBean data1 = (StudentAboutBean.DataBean) bean.getData().get(0);
            if (data1 != null) {
                mTvAge.setText(data1.getAge());
                mTvMaxim.setText(data1.getCon_famous());
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
}
