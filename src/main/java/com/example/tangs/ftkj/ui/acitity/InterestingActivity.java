/*
 * Lets the user pick interest categories from nine image toggles and saves them to the server. On
 * start it fetches the stored interests with Member/Getperson. loadCallback marks each category
 * whose tag text appears in the returned data, then repaints every image. A click flips one
 * category, or marks all of them, and swaps the image between a normal and a highlighted resource.
 * Pressing login joins the chosen tags with commas, puts them under personality in the shared
 * params map and posts Member/Setpersonality; saveCallback then shows a toast and closes the
 * screen.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.InterestingBean;
import com.example.tangs.ftkj.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兴趣选择界面
 */
public class InterestingActivity extends BaseActivity {


    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.iv9)
    ImageView iv9;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Each flag uses 0 for chosen and 1 for not chosen, so every category starts unchosen; iv1 to
     * iv9 and interestTags indices 0 to 8 follow the same category order as these fields.
     */
    private int selectedFashion = 1;//服装时尚
    private int selectedFilm = 1;//影视戏剧
    private int selectedDigitalArt = 1;//数字艺术
    private int selectedVisualComm = 1;//视觉传达
    private int selectedMusic = 1;//音乐乐器
    private int selectedIndustrial = 1;//工业交互
    private int selectedArchitecture = 1;//建筑空间
    private int selectedArtHistory = 1;//艺术史论
    private int selectedPureArt = 1;//纯艺术

    /**
     * Request body shared by both posts: it is empty when the saved interests are loaded, and
     * holds the personality entry once a save has been attempted, so later posts resend that
     * entry.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaf1;
    }


    /**
     * Tag texts at indices 0 to 8; loadCallback maps an index to a flag through its switch, so the
     * order here must match the switch cases and the flag fields.
     */
    List<String> interestTags = new ArrayList<>();

    @Override
    public void initView() {
        // Binding comes first so the image fields are set before loadCallback, which repaints
        // them, can run.
        ButterKnife.bind(this);
        interestTags.add("服装时尚");
        interestTags.add("影视戏剧");
        interestTags.add("数字艺术");
        interestTags.add("视觉传达");
        interestTags.add("音乐乐器");
        interestTags.add("工业交互");
        interestTags.add("建筑空间");
        interestTags.add("艺术史论");
        interestTags.add("纯艺术");

        // Asks for the saved interests with an empty parameter map; the reply is handled by
        // loadCallback.
        ApiClient.getInstance().post(loadCallback, params, "Member/Getperson");
    }

    /**
     * Handles the reply to a save: it shows a success toast and finishes the activity, so the
     * screen closes only when the server reports success. A failure does nothing and leaves the
     * screen open.
     */
    private ResultCallback saveCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            JsonUtils.showToast(InterestingActivity.this, "修改成功");
            finish();
        }

        @Override
        public void onFailure(String response) {

        }
    };


    private ResultCallback loadCallback = new ResultCallback() {
        @Override
        public void onSuccess(String response) {
            InterestingBean mBean = JsonUtils.fromJson(response, InterestingBean.class);
            // The saved tags arrive as one string and are matched below by substring.
            String data = mBean.getData();

            // An empty string skips matching and leaves every flag unchanged.
            if (data.length() > 0) {
                for (int i = 0; i < interestTags.size(); i++) {
                    // Each tag whose text occurs anywhere in data sets its flag to 0, and no flag
                    // is set back to 1 here; for example, data "影视戏剧,纯艺术" matches indices 1 and 8
                    // and sets selectedFilm and selectedPureArt.
                    if (data.contains(interestTags.get(i))) {
                        switch (i) {
                            case 0:
                                selectedFashion = 0;
                                break;
                            case 1:
                                selectedFilm = 0;
                                break;
                            case 2:
                                selectedDigitalArt = 0;
                                break;
                            case 3:
                                selectedVisualComm = 0;
                                break;
                            case 4:
                                selectedMusic = 0;
                                break;
                            case 5:
                                selectedIndustrial = 0;
                                break;
                            case 6:
                                selectedArchitecture = 0;
                                break;
                            case 7:
                                selectedArtHistory = 0;
                                break;
                            case 8:
                                selectedPureArt = 0;
                                break;
                        }
                    }
                }
            }

            // Repaints all nine images from the flags: the _b resource for a chosen category, the
            // plain resource otherwise.
            if (selectedFashion == 0) {
                iv1.setImageResource(R.mipmap.iv_b);
            } else {
                iv1.setImageResource(R.mipmap.iv0);
            }

            if (selectedFilm == 0) {
                iv2.setImageResource(R.mipmap.iv1_b);
            } else {
                iv2.setImageResource(R.mipmap.iv1);
            }

            if (selectedDigitalArt == 0) {
                iv3.setImageResource(R.mipmap.iv2_b);
            } else {
                iv3.setImageResource(R.mipmap.iv2);
            }

            if (selectedVisualComm == 0) {
                iv4.setImageResource(R.mipmap.iv3_b);
            } else {
                iv4.setImageResource(R.mipmap.iv3);
            }

            if (selectedMusic == 0) {
                iv5.setImageResource(R.mipmap.iv4_b);
            } else {
                iv5.setImageResource(R.mipmap.iv4);
            }

            if (selectedIndustrial == 0) {
                iv6.setImageResource(R.mipmap.iv5_b);
            } else {
                iv6.setImageResource(R.mipmap.iv5);
            }

            if (selectedArchitecture == 0) {
                iv7.setImageResource(R.mipmap.iv6_b);
            } else {
                iv7.setImageResource(R.mipmap.iv6);
            }

            if (selectedArtHistory == 0) {
                iv8.setImageResource(R.mipmap.iv7_b);
            } else {
                iv8.setImageResource(R.mipmap.iv7);
            }

            if (selectedPureArt == 0) {
                iv9.setImageResource(R.mipmap.iv8_b);
            } else {
                iv9.setImageResource(R.mipmap.iv8);
            }
        }

        // A failed load is ignored, so the images keep whatever the layout shows.
        @Override
        public void onFailure(String response) {

        }
    };

    /**
     * One handler serves every bound click and tells the views apart by id.
     */
    @OnClick({R.id.all, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Select-all sets every flag to 0 and shows every highlighted image; no case clears
            // them all again.
            case R.id.all:
                selectedFashion = 0;
                selectedFilm = 0;
                selectedDigitalArt = 0;
                selectedVisualComm = 0;
                selectedMusic = 0;
                selectedIndustrial = 0;
                selectedArchitecture = 0;
                selectedArtHistory = 0;
                selectedPureArt = 0;

                iv9.setImageResource(R.mipmap.iv8_b);
                iv8.setImageResource(R.mipmap.iv7_b);
                iv7.setImageResource(R.mipmap.iv6_b);
                iv6.setImageResource(R.mipmap.iv5_b);
                iv5.setImageResource(R.mipmap.iv4_b);
                iv4.setImageResource(R.mipmap.iv3_b);
                iv3.setImageResource(R.mipmap.iv2_b);
                iv2.setImageResource(R.mipmap.iv1_b);
                iv1.setImageResource(R.mipmap.iv_b);
                break;
            // Each image toggles its own flag between 1 and 0 and swaps to the matching resource;
            // the cases for iv2 to iv9 follow the same pattern.
            case R.id.iv1:
                if (selectedFashion == 1) {
                    iv1.setImageResource(R.mipmap.iv_b);
                    selectedFashion = 0;
                } else {
                    selectedFashion = 1;
                    iv1.setImageResource(R.mipmap.iv0);
                }

                break;
            case R.id.iv2:
                if (selectedFilm == 1) {
                    iv2.setImageResource(R.mipmap.iv1_b);
                    selectedFilm = 0;
                } else {
                    selectedFilm = 1;
                    iv2.setImageResource(R.mipmap.iv1);
                }

                break;
            case R.id.iv3:
                if (selectedDigitalArt == 1) {
                    iv3.setImageResource(R.mipmap.iv2_b);
                    selectedDigitalArt = 0;
                } else {
                    selectedDigitalArt = 1;
                    iv3.setImageResource(R.mipmap.iv2);
                }

                break;
            case R.id.iv4:
                if (selectedVisualComm == 1) {
                    iv4.setImageResource(R.mipmap.iv3_b);
                    selectedVisualComm = 0;
                } else {
                    selectedVisualComm = 1;
                    iv4.setImageResource(R.mipmap.iv3);
                }

                break;
            case R.id.iv5:
                if (selectedMusic == 1) {
                    iv5.setImageResource(R.mipmap.iv4_b);
                    selectedMusic = 0;
                } else {
                    selectedMusic = 1;
                    iv5.setImageResource(R.mipmap.iv4);
                }

                break;
            case R.id.iv6:
                if (selectedIndustrial == 1) {
                    iv6.setImageResource(R.mipmap.iv5_b);
                    selectedIndustrial = 0;
                } else {
                    selectedIndustrial = 1;
                    iv6.setImageResource(R.mipmap.iv5);
                }

                break;
            case R.id.iv7:
                if (selectedArchitecture == 1) {
                    iv7.setImageResource(R.mipmap.iv6_b);
                    selectedArchitecture = 0;
                } else {
                    selectedArchitecture = 1;
                    iv7.setImageResource(R.mipmap.iv6);
                }

                break;
            case R.id.iv8:
                if (selectedArtHistory == 1) {
                    iv8.setImageResource(R.mipmap.iv7_b);
                    selectedArtHistory = 0;
                } else {
                    selectedArtHistory = 1;
                    iv8.setImageResource(R.mipmap.iv7);
                }

                break;
            case R.id.iv9:
                if (selectedPureArt == 1) {
                    iv9.setImageResource(R.mipmap.iv8_b);
                    selectedPureArt = 0;
                } else {
                    selectedPureArt = 1;
                    iv9.setImageResource(R.mipmap.iv8);
                }

                break;
            case R.id.login:

                // When no flag is 0, nothing is sent and a toast prompts the user to choose a
                // type.
                if (selectedFashion != 0 && selectedFilm != 0 && selectedDigitalArt != 0 && selectedVisualComm != 0 && selectedMusic != 0 && selectedIndustrial != 0 && selectedArchitecture != 0 && selectedArtHistory != 0 && selectedPureArt != 0) {
                    JsonUtils.showToast(this, "请选择感兴趣的类型");
                } else {
                    // Appends each chosen tag followed by a comma, always in the fixed category
                    // order.
                    String personality = "";
                    if (selectedFashion == 0) {
                        personality += "服装时尚,";
                    }

                    if (selectedFilm == 0) {
                        personality += "影视戏剧,";
                    }

                    if (selectedDigitalArt == 0) {
                        personality += "数字艺术,";
                    }

                    if (selectedVisualComm == 0) {
                        personality += "视觉传达,";
                    }

                    if (selectedMusic == 0) {
                        personality += "音乐乐器,";
                    }

                    if (selectedIndustrial == 0) {
                        personality += "工业交互,";
                    }

                    if (selectedArchitecture == 0) {
                        personality += "建筑空间,";
                    }

                    if (selectedArtHistory == 0) {
                        personality += "艺术史论,";
                    }

                    if (selectedPureArt == 0) {
                        personality += "纯艺术,";
                    }

                    // Drops the trailing comma. The string cannot be empty here, because the check
                    // above guarantees at least one chosen tag. For example, choosing fashion and
                    // music gives "服装时尚,音乐乐器," which is trimmed to "服装时尚,音乐乐器".
                    personality = personality.substring(0, personality.length() - 1);

                    // Overwrites any earlier personality value before posting; the reply goes to
                    // saveCallback.
                    params.put("personality", personality);
                    ApiClient.getInstance().post(saveCallback, params, "Member/Setpersonality");
                }
                break;
        }
    }

}
