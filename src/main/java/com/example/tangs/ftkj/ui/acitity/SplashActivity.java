/*
 * Runs at launch. It starts analytics, styles the status bar and asks for any missing storage,
 * location and phone-state permissions; once all are granted it saves the device location and
 * routes to the next screen. Routing reads saved preferences: no launch marker leads to the
 * introduction, and a missing token or user id leads to login. Saved user info whose type is "1"
 * or "2" leads to the main screen, and anything else leads to role selection. Each route waits 1.3
 * seconds on the main-thread handler and then finishes this activity, while a denied permission
 * only shows a dialog and leaves the user here.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;

import com.baidu.mobstat.StatService;
import com.example.tangs.ftkj.bean.UserInfo2;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.StatusBarUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.M)
public class SplashActivity extends AppCompatActivity {

    /**
     * Identifies the permission request; onRequestPermissionsResult ignores results with any other
     * code.
     */
    private final static int REQUEST_CODE = 0;

    //启动次数
    int i = 0;

    //创建权限组
    String[] permishiion = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Rebuilt on every check with only the permissions not yet granted, so the request never asks
     * for ones already held.
     */
    List<String> pendingPermissions = new ArrayList<>();

    //创建Handler 对象
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Clears the window background before the activity is created, so no background drawable
        // is painted behind the layout.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        checkPermissions();
    }

    public void checkPermissions() {
        // Analytics and the status bar are set up before the permission check, so they run even if
        // permissions are later denied.
        AnalysysTracker.initAnalysys(this);
        StatusBarUtils.setStatusBar(this);

        StatService.start(this);
        //判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cleared first so a repeated call does not carry over entries from an earlier check.
            pendingPermissions.clear();
            //循环替换组中的每一个权限
            for (String pd : permishiion) {
                //判断是否已经申请了权限
                int permission = ContextCompat.checkSelfPermission(this, pd);
                //如果没有申请权限,将它添加到pendingPermissions
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(pd);
                }
            }
            //判断pendingPermissions是否为空\如果为空直接跳转\如果不为空,申请权限
            if (pendingPermissions.size() <= 0) {
                //跳转到下一界面
                navigateNext();
            } else {
                //执行申请权限  第二个参数,为权限组 第三个参数,请求码
                ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_CODE);
            }
        } else {
            //当前的版本低于6.0
            //跳转到下一界面
            navigateNext();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Only the request made in checkPermissions is handled here; a partial grant
                // counts as a denial.
                if (!allGranted(grantResults)) {
                    showPermissionDeniedDialog();
                } else {
                    navigateNext();
                }
                break;
        }
    }

    // 判断权限是否全部获得
    private boolean allGranted(int[] grantResults) {
        // An empty array, which the platform delivers when the request is interrupted, counts as
        // not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // Any single non-granted entry fails the whole set; for example {GRANTED, DENIED} returns
        // false.
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 设置权限弹出框
    private void showPermissionDeniedDialog() {
        // The only button just dismisses the dialog; the user stays on this screen and no new
        // permission request is made.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // getButton returns the button views only once the dialog is shown, so the coloring must
        // come after show().
        dialog.show();
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setTextColor(Color.BLUE);
        button1.setTextColor(Color.BLACK);
    }

    //权限已获得: 保存设备的位置(经纬度、城市和区), 首页、附近、地图和发布页读取
    private void saveLocation() {
        // Uses enabled providers only and stops at the first one that has a last known fix; if
        // none has one, nothing is saved.
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            final Location location = manager.getLastKnownLocation(provider);
            if (location == null) continue;
            // The same latitude and longitude are written under both lat_/lng_ and lat/lng.
            SpUtils.put("lat_", location.getLatitude());
            SpUtils.put("lng_", location.getLongitude());
            SpUtils.put("lat", location.getLatitude());
            SpUtils.put("lng", location.getLongitude());
            // Geocoder lookups can block on the network, so the reverse lookup runs on its own
            // thread, and its results may reach preferences after navigation has begun.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Asks for one address only; its locality becomes cityName and its
                        // sub-locality becomes cityName2, and either may be null.
                        List<Address> found = new Geocoder(SplashActivity.this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            SpUtils.put("cityName", found.get(0).getLocality());
                            SpUtils.put("cityName2", found.get(0).getSubLocality());
                        }
                    } catch (IOException e) {
                        // 无法反查地址: 只保存经纬度
                    }
                }
            }).start();
            return;
        }
    }

    //跳转到下一界面
    private void navigateNext() {
        saveLocation();

        //延时1.3s进入下一界面
        //获取token
        String token = SpUtils.getString("token");
        // An empty "i" value is treated as the first launch; it is set to a non-empty value at the
        // end of this method.
        if (SpUtils.getString("i").equals("")) {
            //第一次启动
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Finishing right after starting the next screen removes the splash from the
                    // back stack, so Back does not return here.
                    JsonUtils.startActivity(SplashActivity.this, IntroductionActivity.class);
                    SplashActivity.this.finish();
                }
            }, 1300);
        } else {
            //非首次启动
            if (TextUtils.isEmpty(token)) {
                // Without a saved token the user is treated as logged out.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //无数据--跳转登录页面
                        JsonUtils.startActivity(SplashActivity.this, LoginActivity.class);
                        SplashActivity.this.finish();
                    }
                }, 1300);
            } else {
                //有数据
                String userId = SpUtils.getString("userid");
                // A token without a user id also goes to login.
                if (TextUtils.isEmpty(userId)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //无数据--跳转登录页面
                            JsonUtils.startActivity(SplashActivity.this, LoginActivity.class);
                            SplashActivity.this.finish();
                        }
                    }, 1300);
                } else {
                    // Links the analytics identity to the stored user id before routing to any
                    // signed-in screen.
                    AnalysysTracker.trackSignInAlias(this,userId);
                    String userinfo = SpUtils.getString("userinfo");
                    //用户信息不存在的时候 跳转到选择界面
                    if (!TextUtils.isEmpty(userinfo)) {
                        //用户信息存在
                        UserInfo2 userInfo2 = JsonUtils.fromJson(userinfo, UserInfo2.class);
                        // The stored user info JSON is parsed into UserInfo2, and its data block
                        // decides between the main screen and role selection.
                        UserInfo2.DataBean data = userInfo2.getData();
                        if (data != null) {
                            //如果用户类型已经选择 直接进入Main界面
                            String usertype = data.getUsertype();
                            // Only user types "1" and "2" count as chosen; any other value,
                            // including null, goes to role selection.
                            if ("1".equals(usertype) || "2".equals(usertype)) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //跳转到主界面
                                        JsonUtils.startActivity(SplashActivity.this, MainActivity.class);
                                        SplashActivity.this.finish();
                                    }
                                }, 1300);
                            } else {
                                //用户没有选择身份  跳转到选择身份界面
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //跳转到选择身份界面
                                        JsonUtils.startActivity(SplashActivity.this, OccupationActivity.class);
                                        SplashActivity.this.finish();
                                    }
                                }, 1300);
                            }
                        } else {
                            // A saved user info without a data block is treated like an unchosen
                            // type.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //跳转到选择身份界面
                                    JsonUtils.startActivity(SplashActivity.this, OccupationActivity.class);
                                    SplashActivity.this.finish();
                                }
                            }, 1300);
                        }
                    } else {
                        // With no saved user info at all, the user is also sent to role selection.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //跳转到选择身份界面
                                JsonUtils.startActivity(SplashActivity.this, OccupationActivity.class);
                                SplashActivity.this.finish();
                            }
                        }, 1300);
                    }

                }
            }
        }
        // Writes a non-empty launch marker once a route is scheduled, so the next launch skips the
        // introduction; the routes themselves fire later from the handler.
        i++;
        SpUtils.putString("i", "" + i);

    }
}
