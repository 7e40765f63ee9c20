/*
 * Shows a feedback form made of a content field, an email field, an other-contact field and a
 * character counter for the content. Submitting posts the three values to "Member/Feedback"
 * through ApiClient, and the result comes back through feedbackCallback. On success the callback
 * shows a toast, empties the fields and closes the screen. The left toolbar icon closes the screen
 * without sending anything.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.HashMap;

public class UserFeedbackActivity extends BaseActivity {
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_tv_left)
    TextView toolbarTvLeft;
    @BindView(R.id.toolbar_iv_right)
    ImageView toolbarIvRight;
    @BindView(R.id.toolbar_tv_right)
    TextView toolbarTvRight;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;

    /**
     * One callback serves every submit. On success it clears all three inputs before finish, so
     * nothing is left in them if the activity is shown again.
     */
    private ResultCallback feedbackCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            JsonUtils.showToast(UserFeedbackActivity.this, "反馈成功");
            edit1.setText("");
            edit2.setText("");
            edit3.setText("");
            finish();
        }

        @Override
        public void onFailure(String error) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.acitity_user_feedback;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The left toolbar text is used as the bold screen title.
        toolbarTvLeft.setText("用户反馈");
        toolbarTvLeft.getPaint().setFakeBoldText(true);

        // Recomputes the counter after every edit of the content field, including the clearing
        // done in onSuccess.
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 500, for example "12/500" after twelve characters;
                // this code does not limit the length itself.
                number.setText(String.valueOf(editable.length())+"/500");
            }
        });
    }

    @OnClick({R.id.toolbar_iv_left, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.login:
                HashMap<String, String> params = new HashMap<>();

                // These locals share their names with the fields, which is why the reads go
                // through this.
                String edit1 = this.edit1.getText().toString();
                String edit2 = this.edit2.getText().toString();
                String edit3 = this.edit3.getText().toString();

                // Only the content is required; if it is empty the method returns without a
                // request, while email and other contact may be empty.
                if (TextUtils.isEmpty(edit1)) {
                    return;
                }

                params.put("content", edit1);
                params.put("email", edit2);
                params.put("othercontact", edit3);

                // The three values are sent as "content", "email" and "othercontact", and the
                // outcome is handled in feedbackCallback.
                ApiClient.getInstance().post(feedbackCallback, params, "Member/Feedback");

                break;
        }
    }
}
