/*
 * Hosts the app's four-tab main screen: the four fragments go into one container once, and each
 * tab check only shows one fragment and hides the rest, so every fragment keeps its state. The tab
 * radio buttons drive onCheckedChanged, while an incoming intent with a "select" extra and a
 * PulishSuccessEvent both force the home tab back into view. On resume and on RefreshTabMsg it
 * posts to "Message/Latest" and shows or hides the num1 badge from the counts that come back. At
 * start it asks "Hit/Getversion" and, for a newer server version, offers an update that runs in
 * UpdataService, possibly after a trip to the unknown-sources settings. The static launchFlag,
 * read from the launch intent, gates these network calls and where the sign icon leads.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.bean.GetversionBean;
import com.example.tangs.ftkj.bean.InformationBean;
import com.example.tangs.ftkj.common.UpdataService;
import com.example.tangs.ftkj.eventbean.PulishSuccessEvent;
import com.example.tangs.ftkj.eventbean.RefreshTabMsg;
import com.example.tangs.ftkj.ui.frg.FindPageFragment;
import com.example.tangs.ftkj.ui.frg.HomePageFragment;
import com.example.tangs.ftkj.ui.frg.InformationFragment;
import com.example.tangs.ftkj.ui.frg.MineFragment;
import com.example.tangs.ftkj.ui.guide.GuideView;
import com.example.tangs.ftkj.ui.guide.GuideHelper;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.LogUtils;
import com.example.tangs.ftkj.view.UpdateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is marked as requiring API level 23 (M), so lint treats every member as running on M
 * or later.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        RadioButton.OnCheckedChangeListener {
    /**
     * One-shot flags checked when a tab is selected; infoNeedsInit, for instance, lets
     * loadLatestMessages run on the information fragment only on the first switch to that tab.
     */
    private boolean homeNeedsInit = true;
    private boolean findNeedsInit = true;
    private boolean infoNeedsInit = true;
    private boolean mineNeedsInit = true;
    @BindView(R.id.fragment_main)
    FrameLayout fragmentMain;
    @BindView(R.id.today_tab)
    RadioButton todayTab;
    @BindView(R.id.record_tab)
    RadioButton recordTab;
    @BindView(R.id.contact_tab)
    RadioButton contactTab;
    @BindView(R.id.settings_tab)
    RadioButton settingsTab;
    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;
    @BindView(R.id.sign_iv)
    ImageView signIv;
    /**
     * Badge hidden when each of the first eight latest counts is "0" and shown otherwise;
     * latestCallback sets it.
     */
    @BindView(R.id.num1)
    TextView num1;


    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Holds the transaction built in initView and is replaced in onChangeTab; onCheckedChanged and
     * onNewIntent use local transactions instead.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Keyed by tab RadioButton id, so a checked button's getId() maps straight to its fragment;
     * filled once in initView.
     */
    public SparseArray<Fragment> fragments;
    /**
     * Passed to startActivityForResult when opening the unknown-sources settings, so
     * onActivityResult can pick the update back up.
     */
    private static final int UNKNOWN_SOURCES_REQUEST_CODE = 1001;
    public static String currentTag = "";
    public static int selectedIndex = -1;
    private RadioGroup tabGroup;
    /**
     * Filled in initView in the order today, contact, record, settings, which differs from the
     * order the fragments are added.
     */
    private RadioButton[] tabButtons;


    /**
     * Static, so the value read from the launch intent's "flag" extra (0 when absent) is shared
     * across instances; 1 skips the version check and message polling and sends the sign icon to
     * login, after which it becomes 2.
     */
    public static int launchFlag = 0;
    private GuideView guideView;
    public static int pendingFlag = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabButtons = new RadioButton[4];
        tabGroup = findViewById(R.id.tabs_rg);
        tabButtons[0] = findViewById(R.id.today_tab);
        tabButtons[1] = findViewById(R.id.contact_tab);
        tabButtons[2] = findViewById(R.id.record_tab);
        tabButtons[3] = findViewById(R.id.settings_tab);

        // Read before the version check at the end of this method, which it gates.
        launchFlag = getIntent().getIntExtra("flag", 0);

        fragments = new SparseArray<Fragment>();
        fragments.append(R.id.today_tab, new HomePageFragment());
        fragments.append(R.id.record_tab, new FindPageFragment());
        fragments.append(R.id.contact_tab, new InformationFragment());
        fragments.append(R.id.settings_tab, new MineFragment());

        // All four fragments are added in one transaction and afterwards only shown or hidden, so
        // their views and state survive tab switches; home is added last and is the only one left
        // visible.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HomePageFragment home = (HomePageFragment) fragments.get(R.id.today_tab);

        // Home is shown right away, so its first-selection flag is cleared and its tab painted
        // with the selected colour #3777cc.
        homeNeedsInit = false;
        todayTab.setTextColor(Color.parseColor("#3777cc"));
        fragmentTransaction.add(R.id.fragment_main, fragments.get(R.id.record_tab));
        fragmentTransaction.add(R.id.fragment_main, fragments.get(R.id.contact_tab));
        fragmentTransaction.add(R.id.fragment_main, fragments.get(R.id.settings_tab));
        fragmentTransaction.add(R.id.fragment_main, fragments.get(R.id.today_tab));
        fragmentTransaction.show(fragments.get(R.id.today_tab));
        fragmentTransaction.hide(fragments.get(R.id.record_tab));
        fragmentTransaction.hide(fragments.get(R.id.contact_tab));
        fragmentTransaction.hide(fragments.get(R.id.settings_tab));

        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // at the cost of this change being absent from that saved state.
        fragmentTransaction.commitAllowingStateLoss();

        // Listeners are attached only after the initial transaction, so nothing above re-enters
        // onCheckedChanged.
        this.todayTab.setOnCheckedChangeListener(this);
        recordTab.setOnCheckedChangeListener(this);
        contactTab.setOnCheckedChangeListener(this);
        settingsTab.setOnCheckedChangeListener(this);

        if (launchFlag != 1) {
            checkVersion();
        }
    }

    /**
     * Shared listener for all four tab buttons. For the button that became checked, it unchecks
     * and greys (#222222) the other three, highlights its own and shows its fragment while hiding
     * the rest. Unchecking the others re-enters this method with isChecked false, which only
     * commits an empty transaction; setChecked on a button already in the wanted state fires
     * nothing. Each call builds its own transaction because a committed one cannot be reused.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.record_tab:
                    if (findNeedsInit) {
                        FindPageFragment discovery = (FindPageFragment) fragments.get(R.id.record_tab);
                        homeNeedsInit = false;
                    }
                    todayTab.setChecked(false);
                    todayTab.setTextColor(Color.parseColor("#222222"));
                    recordTab.setChecked(true);
                    recordTab.setTextColor(Color.parseColor("#3777cc"));
                    contactTab.setChecked(false);
                    contactTab.setTextColor(Color.parseColor("#222222"));
                    settingsTab.setChecked(false);
                    settingsTab.setTextColor(Color.parseColor("#222222"));
                    fragmentTransaction.show(fragments.get(R.id.record_tab));
                    fragmentTransaction.hide(fragments.get(R.id.today_tab));
                    fragmentTransaction.hide(fragments.get(R.id.contact_tab));
                    fragmentTransaction.hide(fragments.get(R.id.settings_tab));
                    break;
                case R.id.contact_tab:
                    // The message guide is requested on every switch to this tab; GuideHelper
                    // decides whether a view comes back.
                    showGuide("Message");
                    // First switch to this tab only: the fragment fetches its latest messages.
                    if (infoNeedsInit) {
                        InformationFragment contact = (InformationFragment) fragments.get(R.id.contact_tab);
                        contact.loadLatestMessages();
                        infoNeedsInit = false;
                    }
                    todayTab.setChecked(false);
                    todayTab.setTextColor(Color.parseColor("#222222"));
                    recordTab.setChecked(false);
                    recordTab.setTextColor(Color.parseColor("#222222"));
                    contactTab.setChecked(true);
                    contactTab.setTextColor(Color.parseColor("#3777cc"));
                    settingsTab.setChecked(false);
                    settingsTab.setTextColor(Color.parseColor("#222222"));
                    fragmentTransaction.show(fragments.get(R.id.contact_tab));
                    fragmentTransaction.hide(fragments.get(R.id.record_tab));
                    fragmentTransaction.hide(fragments.get(R.id.today_tab));
                    fragmentTransaction.hide(fragments.get(R.id.settings_tab));
                    break;
                case R.id.settings_tab:
                    if (mineNeedsInit) {
                        MineFragment mine = (MineFragment) fragments.get(R.id.settings_tab);
                        mineNeedsInit = false;
                    }
                    todayTab.setChecked(false);
                    todayTab.setTextColor(Color.parseColor("#222222"));
                    recordTab.setChecked(false);
                    recordTab.setTextColor(Color.parseColor("#222222"));
                    contactTab.setChecked(false);
                    contactTab.setTextColor(Color.parseColor("#222222"));
                    settingsTab.setChecked(true);
                    settingsTab.setTextColor(Color.parseColor("#3777cc"));
                    fragmentTransaction.show(fragments.get(R.id.settings_tab));
                    fragmentTransaction.hide(fragments.get(R.id.record_tab));
                    fragmentTransaction.hide(fragments.get(R.id.contact_tab));
                    fragmentTransaction.hide(fragments.get(R.id.today_tab));
                    break;
                case R.id.today_tab:
                    if (homeNeedsInit) {
                        HomePageFragment home = (HomePageFragment) fragments.get(R.id.today_tab);
                        homeNeedsInit = false;
                    }
                    todayTab.setChecked(true);
                    todayTab.setTextColor(Color.parseColor("#3777cc"));
                    recordTab.setChecked(false);
                    recordTab.setTextColor(Color.parseColor("#222222"));
                    contactTab.setChecked(false);
                    contactTab.setTextColor(Color.parseColor("#222222"));
                    settingsTab.setChecked(false);
                    settingsTab.setTextColor(Color.parseColor("#222222"));
                    fragmentTransaction.show(fragments.get(R.id.today_tab));
                    fragmentTransaction.hide(fragments.get(R.id.record_tab));
                    fragmentTransaction.hide(fragments.get(R.id.contact_tab));
                    fragmentTransaction.hide(fragments.get(R.id.settings_tab));
                    break;
                default:
                    break;
            }
        }
        // Committed on every call, including the unchecked ones where nothing was queued.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示引导页
     *
     * @param key 每个Fragment的标志
     */
    public void showGuide(String key) {
        // A null result means no guide is shown for this key; signIv is passed in as the target
        // view.
        GuideView guideView = GuideHelper.showGuide(this, signIv, key);
        if (guideView != null) {
            guideView.show();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * ButterKnife calls this for taps on the sign icon. With launchFlag 1 it sets the flag to 2,
     * opens LoginActivity and closes this screen; in every other case it opens SignActivity on
     * top.
     */
    @OnClick({R.id.sign_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_iv:
                if (launchFlag == 1) {
                    launchFlag = 2;
                    JsonUtils.startActivity(this, LoginActivity.class);
                    this.finish();
                } else {
                    JsonUtils.startActivity(this, SignActivity.class);
                }
                break;
        }
    }

    /**
     * Delivered when this activity is launched again while it already exists. setIntent makes
     * later getIntent calls see the new extras. Only a non-empty "select" extra has an effect: the
     * home fragment is shown and the today tab checked, and if that check changes state,
     * onCheckedChanged repeats the show/hide and repaints the tab colours.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        super.onNewIntent(intent);
        setIntent(intent);
        ArrayList preSignInfo = (ArrayList) intent.getSerializableExtra("editdata");
        String select = intent.getStringExtra("select");
        //带有 select 参数时切换到首页
        if (!TextUtils.isEmpty(select)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (homeNeedsInit) {
                HomePageFragment home = (HomePageFragment) fragments.get(R.id.today_tab);
                homeNeedsInit = false;
            }
            fragmentTransaction.show(fragments.get(R.id.today_tab));
            fragmentTransaction.hide(fragments.get(R.id.record_tab));
            fragmentTransaction.hide(fragments.get(R.id.contact_tab));
            fragmentTransaction.hide(fragments.get(R.id.settings_tab));
            // A plain commit, unlike the other transactions here, throws if the activity state has
            // already been saved.
            fragmentTransaction.commit();
            todayTab.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from Jzvd.backPress means the video player consumed the press, so the
        // activity stays; otherwise normal back handling applies.
        if (Jzvd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops and releases every Jzvd player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Runs on every return to the screen: it offers the home guide, refreshes the message badge
     * unless launchFlag is 1, and asks for storage permission until a refusal has cleared
     * shouldRequestPermissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        showGuide("Home");
        LogUtils.log("flag:" + launchFlag);
        if (launchFlag != 1) {
            HashMap<String, String> params = new HashMap<>();
            // The current time in milliseconds is sent as "random", so each request's parameters
            // differ.
            params.put("random", System.currentTimeMillis() + "");
            ApiClient.getInstance().post(latestCallback, params, "Message/Latest");
        }

        if(shouldRequestPermissions) {
            requestRequiredPermissions(storagePermissions);
        }
    }

    /**
     * Handles "Message/Latest" replies from onResume and onRecCollect. A reply that does not
     * parse, or has fewer than eight entries, leaves the badge as it is. With eight or more, num1
     * is hidden only when entries 0 through 7 all report "0"; a list whose fourth entry says "3"
     * shows it. Entries past index 7 are never read, and failures are ignored.
     */
    private ResultCallback latestCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            InformationBean infoBean = JsonUtils.fromJson(result, InformationBean.class);
            if (infoBean == null) {
                return;
            }
            List<InformationBean.DataBean> list = infoBean.getData();
            if (list != null && list.size() > 7) {
                if ("0".equals(list.get(0).getLatestnum())
                        && "0".equals(list.get(2).getLatestnum())
                        && "0".equals(list.get(5).getLatestnum())
                        && "0".equals(list.get(3).getLatestnum())
                        && "0".equals(list.get(1).getLatestnum())
                        && "0".equals(list.get(4).getLatestnum())
                        && "0".equals(list.get(6).getLatestnum())
                        && "0".equals(list.get(7).getLatestnum())) {
                    num1.setVisibility(View.GONE);
                } else {
                    num1.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure(String result) {

        }
    };

    /**
     * Sends the installed version name to "Hit/Getversion"; if the name cannot be read, the
     * exception is printed and the request goes out without a "version" parameter.
     */
    private void checkVersion() {
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("version", JsonUtils.getVersionName(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().post(versionCallback, params, "Hit/Getversion");
    }

    /**
     * Last parsed version reply, kept so onActivityResult can start the download once the settings
     * screen returns.
     */
    private GetversionBean versionBean;
    /**
     * Shows UpdateDialog only when compareVersions finds the server's version greater than the
     * installed one, and passes the server's force flag through. Any exception while reading the
     * reply or comparing, such as a missing data object, is printed and no dialog appears.
     */
    private ResultCallback versionCallback = new ResultCallback() {
        @Override
        public void onSuccess(String result) {
            versionBean = JsonUtils.fromJson(result, GetversionBean.class);
            if (versionBean == null) {
                return;
            } else {
                try {
                    if (compareVersions(versionBean.getData().getVersion(), JsonUtils.getVersionName(getApplicationContext())) > 0) {
                        UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, versionBean.getData().getIsforce());
                        updateDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // From API 26, installing an APK needs the per-app unknown-sources
                                // permission; without it the user is sent to settings and the
                                // download waits for onActivityResult.
                                if (Build.VERSION.SDK_INT >= 26 && !getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
                                    Toast.makeText(MainActivity.this, "请您手动允许安装未知应用", Toast.LENGTH_SHORT).show();
                                    openUnknownSourceSettings(MainActivity.this);
                                    return;
                                }
                                Toast.makeText(MainActivity.this, "正在下载中，请稍后...", Toast.LENGTH_LONG).show();
                                startUpdate(versionBean);
                            }
                        });
                        updateDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        updateDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String result) {

        }
    };

    /**
     * Any return from the unknown-sources screen, whatever its resultCode, starts the download;
     * startUpdate ignores a null versionBean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNKNOWN_SOURCES_REQUEST_CODE) {
            startUpdate(versionBean);
        }
    }

    /**
     * Compares dot-separated versions part by part, padding the shorter one with "0". Parts that
     * both parse as long compare numerically, others as strings. "1.10" vs "1.9" compares 10 with
     * 9 and is positive; "1.2" vs "1.2.0" pads to 0 against 0 and returns 0; "1.2b" vs "1.2a"
     * falls back to string order and is positive. The first non-zero result is returned, so only
     * its sign matters.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Hands the download URL and version name to UpdataService under the keys "updataUrl" and
     * "versionName".
     */
    private void startUpdate(GetversionBean versionBean) {
        if (versionBean == null) {
            return;
        }
        Intent intent = new Intent(this, UpdataService.class);
        Bundle bundle = new Bundle();
        bundle.putString("updataUrl", versionBean.getData().getUrl());
        bundle.putString("versionName", versionBean.getData().getVersion());
        intent.putExtras(bundle);
        startService(intent);
    }

    //去打开系统的未知来源设置
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Context context) {
        // Started for a result, so returning from the settings screen lands in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, UNKNOWN_SOURCES_REQUEST_CODE);
    }

    /**
     * Requested on each resume while shouldRequestPermissions stays true; the first refusal sets
     * it false for the rest of this instance.
     */
    protected String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean shouldRequestPermissions = true;
    /**
     * Asks only for what filterDeniedPermissions returns; an empty list makes no request.
     */
    private void requestRequiredPermissions(String... permissions) {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if(deniedPermissions != null && deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 筛选出之前已经被拒绝的权限.
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        // A permission is kept when it is not granted, and also when it is granted but
        // shouldShowRequestPermissionRationale still reports true.
        List<String> deniedPermissions = new ArrayList<>();
        for(String permission : permissions) {
            if(ContextCompat.checkSelfPermission(MainActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {// 之前拒绝过,再次申请的时候弹出需要说明
                    deniedPermissions.add(permission);
                }
            }
        }
        return deniedPermissions;
    }

    /**
     * For the storage request, any result that is not granted shows the settings hint and stops
     * further requests from onResume. An empty grantResults, as when the request is interrupted,
     * counts as all granted, so the request repeats on the next resume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if(requestCode == PERMISSION_REQUEST_CODE) {
            if(!allGranted(grantResults)) {
                showPermissionDialog();
                shouldRequestPermissions = false;
            }
        }

    }
    /**
     * Returns true for an empty array, since no entry fails.
     */
    private boolean allGranted(int[] grantResults) {
        for(int grantResult : grantResults) {
            if(grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        // Only a confirm button is set, and it just dismisses the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        // getButton returns the buttons only after show(), which is why the colours are applied
        // afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * EventBus delivers this on the main thread; a RefreshTabMsg fetches the latest message counts
     * again under the same launchFlag rule as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecCollect(RefreshTabMsg refreshTabMsg) {
        if (launchFlag != 1) {
            HashMap<String, String> params = new HashMap<>();
            params.put("random", System.currentTimeMillis() + "");
            ApiClient.getInstance().post(latestCallback, params, "Message/Latest");
        }
    }

    /**
     * A PulishSuccessEvent returns to the home tab: tab checks and colours are reset by hand, and
     * checking todayTab may also run onCheckedChanged, whose show/hide matches the transaction
     * committed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(PulishSuccessEvent event) {
        LogUtils.log("~~~~~~~~~~~");
        homeNeedsInit = false;
        todayTab.setChecked(true);
        todayTab.setTextColor(Color.parseColor("#3777cc"));
        recordTab.setChecked(false);
        recordTab.setTextColor(Color.parseColor("#222222"));
        contactTab.setChecked(false);
        contactTab.setTextColor(Color.parseColor("#222222"));
        settingsTab.setChecked(false);
        settingsTab.setTextColor(Color.parseColor("#222222"));
        // 已提交的事务不能再次提交，需新建
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(fragments.get(R.id.today_tab));
        fragmentTransaction.hide(fragments.get(R.id.record_tab));
        fragmentTransaction.hide(fragments.get(R.id.contact_tab));
        fragmentTransaction.hide(fragments.get(R.id.settings_tab));
        fragmentTransaction.commitAllowingStateLoss();
    }
}
