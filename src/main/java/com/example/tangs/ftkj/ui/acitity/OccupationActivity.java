/*
 * Lets a new user pick student or teacher, then sends them on to the next setup screen. The radio
 * group's listener stores the choice as a number, and the login button reads it. Login refuses to
 * go on with no choice, and otherwise records the identity with AnalysysTracker and opens the
 * matching screen. A MentorAuthClose event also closes the screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.eventbean.MentorAuthClose;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OccupationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 means nothing chosen, 1 is student and 2 is teacher; onCheckedChanged keeps it updated.
     */
    int selectedIdentity = 0;
    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    public int getLayoutId() {
        return R.layout.occuption_activity;
    }

    @Override
    public void initView() {
        rg.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.login})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.login) {
            Map<String, Object> map = new HashMap<>();
            // The toast and return keep the screen open, since finish() below is skipped.
            if (selectedIdentity == 0) {
                JsonUtils.showToast(this, "请先选择身份");
                return;
            } else if (selectedIdentity == 1) {
                AnalysysTracker.trackIdentitySelection(OccupationActivity.this, "b");//记录身份选择
                map.put("identity_type", "学生");
                AnalysysTracker.setProfile(OccupationActivity.this, map);//用户身份上传
               // The student path passes 1 on to TypeLeafActivity.
               TypeLeafActivity.launch(this, selectedIdentity);

            } else {
                AnalysysTracker.trackIdentitySelection(OccupationActivity.this, "a");//记录身份选择
                map.put("identity_type", "导师");
                AnalysysTracker.setProfile(OccupationActivity.this, map);//用户身份上传
                // The teacher path passes 2; PersonInfoSelectActivity only continues to teacher
                // signup when its type extra is 2.
                PersonInfoSelectActivity.start(OccupationActivity.this, selectedIdentity);
            }

            // Reached after either launch, so this screen leaves the back stack once the next one
            // opens.
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radio buttons fall through and leave the previous choice in
        // place.
        switch (checkedId) {
            case R.id.rb_teacher:
                selectedIdentity = 2;
                break;
            case R.id.rb_student:
                selectedIdentity = 1;
                break;
        }
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread whichever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeOccupationMentor(MentorAuthClose clossAuth) {
        finish();
    }
}
