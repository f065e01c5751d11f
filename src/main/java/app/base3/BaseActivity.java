package app.base3;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.VipCallback;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.broadcast.MyBroadcastReceiver;
import com.calnorio.hiddroid.database.db.AppDescribe;
import com.calnorio.hiddroid.hook.SettingsForHook;
import com.calnorio.hiddroid.ui.HistoryActivity;
import com.calnorio.hiddroid.ui.MainActivity;
import com.calnorio.hiddroid.ui.VipShowActivity;
import com.calnorio.hiddroid.utils.PackageUtil;

import app.device.AppHideFragment;
import app.device.BluetoothFragment;
import app.device.DeviceInfoFragment;
import app.device.RootHideFragment;
import app.device.SettingsFragment;
import app.device.WebViewFragment;
import app.device.WifiScanFragment;

import app.check.ActionConstants;
import app.check.AesEcbCipher;
import app.check.ConfigStore;
import app.check.DateFormatter;
import app.check.DialogFactory;
import app.check.EnvChecker;
import app.check.MainHandler;
import app.check.PreferenceHelper;
import app.check.SignatureVerifier;
import app.check.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.base2.ActivityResultDispatcher;
import app.base2.FragmentHost;
import app.base2.FragmentResultHandler;
import app.base2.FragmentStack;
import app.base2.ProgressManager;
import app.base2.TitleToolbarConfig;
import app.base2.ToolbarConfig;
import app.base2.ToolbarConsumer;
import app.base2.ToolbarProvider;

import app.display.ScreenHelper;
import app.display.SpanHelper;

import app.host.HostRegistry;

public class BaseActivity<A extends ToolbarConfig, B extends ToolbarConsumer> extends app.base2.BaseActivity implements FragmentHost, FragmentResultHandler, ActivityResultDispatcher.ActivityResultCallback {

    private final int switchDelay = 300;
    private A primaryPage = createDefaultPage();
    private ViewGroup fragmentContainer;
    private B pagePresenter;
    private FragmentStack pageSwitcher;
    private ProgressManager loadingHelper;
    private DrawerLayout drawerLayout;
    private int runMode = 1;


    @Override
    public void setBackEnabled(boolean isEnable) {
        ScreenHelper.setup(this);
    }

    private void closeDrawerIfOpen() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void setupNavigationMenu() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navigationView.getMenu().setGroupDividerEnabled(false);
        }
        Menu menu = navigationView.getMenu();
        MenuItem locItem = menu.findItem(R.id.nav_loc);
        MenuItem wifiItem = menu.findItem(R.id.nav_wifi);
        MenuItem bluItem = menu.findItem(R.id.nav_blu);
        MenuItem cameraItem = menu.findItem(R.id.nav_camara_copy);
        MenuItem rootHideItem = menu.findItem(R.id.nav_root_hide);
        MenuItem appHideItem = menu.findItem(R.id.nav_app_hide);
        MenuItem deviceItem = menu.findItem(R.id.nav_device_copy);
        EnvChecker.setMenuTitleColor(locItem, R.color.icon_background_mid, activity);
        if (SettingsForHook.isUseXposed()) {
            EnvChecker.setMenuTitleColor(wifiItem, R.color.icon_background_mid, activity);
            EnvChecker.setMenuTitleColor(bluItem, R.color.icon_background_mid, activity);
            EnvChecker.setMenuTitleColor(cameraItem, R.color.icon_background_mid, activity);
            EnvChecker.setMenuTitleColor(rootHideItem, R.color.icon_background_mid, activity);
            EnvChecker.setMenuTitleColor(appHideItem, R.color.icon_background_mid, activity);
            EnvChecker.setMenuTitleColor(deviceItem, R.color.icon_background_mid, activity);
        }
        // 用户名
        TextView userName = navigationView.getHeaderView(0).findViewById(R.id.user_name);
        long systemDate = 0, activeDate = 0;
        if (SettingsForHook.isUseXposed()) {
            String encryptOtp = (String) PreferenceHelper.getDeviceValue(activity, "xposed_vip_value", "");
            String decryptOtp = AesEcbCipher.decryptEcb("AES_KEY_16_BYTES", encryptOtp);
            String systemDateString = (String) PreferenceHelper.getDeviceValue(activity, "system_date", "");
            String decryptSystemDate = AesEcbCipher.decryptEcb("AES_KEY_16_BYTES", systemDateString);
            if (!TextUtils.isEmpty(decryptSystemDate)) {
                systemDate = Long.parseLong(decryptSystemDate);
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(encryptOtp) && !TextUtils.isEmpty(decryptOtp) && (activeDate = Long.parseLong(decryptOtp)) > Math.max(currentTimeMillis, systemDate)) {
                String date = DateFormatter.format(activeDate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                userName.setText("到期于 " + date);
            } else {
                userName.setText("激活码解锁专业版");
            }
        } else {
            String encryptOtp = (String) PreferenceHelper.getSharedValue(activity, "xposed_vip_value", "");
            String decryptOtp = AesEcbCipher.decryptEcb("AES_KEY_16_BYTES", encryptOtp);
            String systemDateString = (String) PreferenceHelper.getSharedValue(activity, "system_date", "");
            String decryptSystemDate = AesEcbCipher.decryptEcb("AES_KEY_16_BYTES", systemDateString);
            if (!TextUtils.isEmpty(decryptSystemDate)) {
                systemDate = Long.parseLong(decryptSystemDate);
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(encryptOtp) && !TextUtils.isEmpty(decryptOtp) && (activeDate = Long.parseLong(decryptOtp)) > Math.max(currentTimeMillis, systemDate)) {
                String date = DateFormatter.format(activeDate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                userName.setText("到期于 " + date);
            } else {
                userName.setText("激活码解锁专业版");
            }
        }
        // vip
        userName.setOnClickListener(v -> {
            Intent startIntent = new Intent(BaseActivity.this.activity, VipShowActivity.class);
            Bundle saveState = new Bundle();
            saveState.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
            startIntent.putExtras(saveState);
            startForResult(startIntent, BaseActivity.this::onResult);
        });
        // 动态设置 nav_menu 的标题
        if (PackageUtil.hasRootPrivilege()) {
            if (!SettingsForHook.isUseXposed()) {
                String menu_title = getResources().getString(R.string.nav_menu_function);
                SpannableString isRooted = SpanHelper.colored(getResources().getColor(R.color.green), "已root;", "已root;");
                SpannableString notXposed = SpanHelper.colored(getResources().getColor(R.color.silver), "未激活xposed", "未激活xposed");
                navigationView.getMenu().findItem(R.id.title_function).setTitle(TextUtils.concat(menu_title + "(", isRooted, notXposed, ")"));
            } else {
                String menu_title = getResources().getString(R.string.nav_menu_function) + "(已root;已激活xposed)";
                SpannableString allRooted = SpanHelper.colored(getResources().getColor(R.color.green), menu_title, "已root;已激活xposed");
                navigationView.getMenu().findItem(R.id.title_function).setTitle(allRooted);
            }
        } else {
            String menu_title = getResources().getString(R.string.nav_menu_function) + "(未检测到root权限)";
            SpannableString notRooted = SpanHelper.colored(getResources().getColor(R.color.silver), menu_title, "(未检测到root权限)");
            navigationView.getMenu().findItem(R.id.title_function).setTitle(notRooted);
        }
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.nav_wifi:
                    EnvChecker.showXposedOrUpgradeTip(activity,
                            new VipCallback() {
                                @Override
                                public void onTutorial() {
                                    openTeachGuide();
                                }

                                @Override
                                public void onUnlock() {
                                    Intent intent = new Intent(BaseActivity.this.activity, VipShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
                                    intent.putExtras(bundle);
                                    startForResult(intent, BaseActivity.this::onResult);
                                }
                            },
                            BaseActivity.this::switchWifiMock
                    );
                    break;
                case R.id.nav_blu:
                    EnvChecker.showXposedOrUpgradeTip(activity,
                            new VipCallback() {
                                @Override
                                public void onTutorial() {
                                    openTeachGuide();
                                }

                                @Override
                                public void onUnlock() {
                                    Intent intent = new Intent(BaseActivity.this.activity, VipShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
                                    intent.putExtras(bundle);
                                    startForResult(intent, BaseActivity.this::onResult);
                                }
                            },
                            BaseActivity.this::switchBluetoothMock
                    );
                    break;
                case R.id.nav_camara_copy:
                    Snackbar.make(navigationView, "此功能暂未发布，敬请留意更新！", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    break;
                case R.id.nav_root_hide:
                    EnvChecker.showXposedOrUpgradeTip(activity,
                            new VipCallback() {
                                @Override
                                public void onTutorial() {
                                    openTeachGuide();
                                }

                                @Override
                                public void onUnlock() {
                                    Intent intent = new Intent(BaseActivity.this.activity, VipShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
                                    intent.putExtras(bundle);
                                    startForResult(intent, BaseActivity.this::onResult);
                                }
                            },
                            BaseActivity.this::switchRootHide
                    );
                    break;
                case R.id.nav_app_hide:
                    EnvChecker.showXposedOrUpgradeTip(activity,
                            new VipCallback() {
                                @Override
                                public void onTutorial() {
                                    openTeachGuide();
                                }

                                @Override
                                public void onUnlock() {
                                    Intent intent = new Intent(BaseActivity.this.activity, VipShowActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("解锁专业版"));
                                    intent.putExtras(bundle);
                                    startForResult(intent, BaseActivity.this::onResult);
                                }
                            },
                            BaseActivity.this::switchAppHide
                    );
                    break;
                case R.id.nav_device_copy:
                    closeDrawerIfOpen();
                    openPage(TitleToolbarConfig.withTitle("设备模拟"), DeviceInfoFragment.newInstance("", ""));
                    return true;
                case R.id.nav_settings:
                    closeDrawerIfOpen();
                    openPage(TitleToolbarConfig.withTitle("设置"), new SettingsFragment());
                    final Handler handler = MainHandler.getHandler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HostRegistry.getDefault().bind(pageSwitcher, pagePresenter, activity, loadingHelper);
                        }
                    }, switchDelay + 10);
                    return true;
                case R.id.nav_loc:
                    closeDrawerIfOpen();
                    // 移除所有 Fragment
                    popAllFragments();
                    TitleToolbarConfig newPage = TitleToolbarConfig.withTitle("位置模拟");
                    pagePresenter.setToolbarConfig(newPage);
                    return true;
                case R.id.nav_run_mode:
                    if (SettingsForHook.isUseXposed()) {
                        runMode = (int) PreferenceHelper.getSharedValue(activity, "mode_switch_value", 1);
                    } else
                        runMode = 1;
                    // 创建 AlertView 布局
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View alertView = inflater.inflate(R.layout.alert_view, null);
                    RadioGroup radioGroup = alertView.findViewById(R.id.rg_alert);
                    // alertDialog
                    new AlertDialog.Builder(this)
                            .setIcon(R.mipmap.ic_launcher_round)
                            .setView(alertView)
                            .setTitle("运行环境")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                PreferenceHelper.putSharedValue(activity, "mode_switch_value", runMode);
                                if (SettingsForHook.isUseXposed()) {
                                    ConfigStore configFromApp = new ConfigStore(activity);
                                    configFromApp.putInt("mode_switch_value", runMode);
                                } else if (runMode == 0) {
                                    Snackbar.make(navigationView, "未激活Xposed框架，暂不能选择Xposed模式", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                    return;
                                }
                                PreferenceHelper.putSharedValue(activity, "mode_switch_value", runMode);
                                Intent broadcastIntent = new Intent(ActionConstants.START_ACTIVITY_ACTION);
                                ComponentName componentName = new ComponentName("com.calnorio.hiddroid", MyBroadcastReceiver.class.getName());
                                broadcastIntent.setComponent(componentName);
                                sendBroadcast(broadcastIntent);
                                Snackbar.make(navigationView, "请等待App自动重启后生效！", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                            })
                            .setNeutralButton("使用教程", (dialogInterface, i) -> {
                                openTeachGuideFromDialog(dialogInterface, i);
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> {
                                ignoreDialogClick(dialogInterface, i);
                            }).show();
                    // 单选框选中状态
                    if (runMode == 0)
                        radioGroup.check(R.id.rb_xposed);
                    else
                        radioGroup.check(R.id.rb_usually);
                    // 设置监听器
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId == R.id.rb_xposed) {
                                runMode = 0;
                            }
                            if (checkedId == R.id.rb_usually) {
                                runMode = 1;
                            }
                        }
                    });
                    return true;
                case R.id.nav_history:
                    // 点击 '位置历史'
                    Intent showHistory = new Intent(this, HistoryActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("keyToolbarInfo", TitleToolbarConfig.withTitle("位置历史"));
                    showHistory.putExtras(extras);
                    startForResult(showHistory, BaseActivity.this);
                    return true;
                case R.id.nav_dev:
                    closeDrawerIfOpen();
                    // 发送邮件
                    Uri url = Uri.parse("mailto:feedback@mail.example");
                    Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
                    sendEmail.setData(url);
                    sendEmail.putExtra(Intent.EXTRA_SUBJECT, "致《标枪定位》作者");
                    sendEmail.putExtra(Intent.EXTRA_TEXT, "请写下您的建议或者遇到的问题...");
                    startActivity(Intent.createChooser(sendEmail, "选择 Email 客户端"));
                    return true;
                case R.id.nav_teach:
                    openTeachGuide();
                    return true;

            }
            return true;

        });
    }

    private void openTeachGuide() {
        File externalDir = this.getExternalFilesDir("Updates");
        File file = new File(externalDir, "describe.txt");
        AppDescribe appDescribe = null;
        if (file.exists()) {
            StringBuilder content = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            try {
                appDescribe = gson.fromJson(content.toString(), AppDescribe.class);
            } catch (JsonSyntaxException e) {
                Log.e("zx", "onClick: " + e.getMessage());
            }
            if (appDescribe != null) {
                if (!TextUtils.isEmpty(appDescribe.getTeachHref())) {
                    closeDrawerIfOpen();
                    openPage(TitleToolbarConfig.withTitle("使用教程"), WebViewFragment.newInstance(appDescribe.getTeachHref(), false));
                } else
                    ToastUtil.showCached("教程出错了");
            } else
                ToastUtil.showCached("教程出错了");
        } else {
            ToastUtil.showCached("请稍后...");
        }
    }

    private void openTeachGuideFromDialog(DialogInterface dialogInterface, int i) {
        File externalDir = this.getExternalFilesDir("Updates");
        File file = new File(externalDir, "describe.txt");
        AppDescribe appDescribe = null;
        if (file.exists()) {
            StringBuilder content = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            try {
                appDescribe = gson.fromJson(content.toString(), AppDescribe.class);
            } catch (JsonSyntaxException e) {
                Log.e("zx", "onClick: " + e.getMessage());
            }
            if (appDescribe != null) {
                if (!TextUtils.isEmpty(appDescribe.getTeachHref())) {
                    closeDrawerIfOpen();
                    openPage(TitleToolbarConfig.withTitle("使用教程"), WebViewFragment.newInstance(appDescribe.getTeachHref(), false));
                } else
                    ToastUtil.showCached("教程出错了");
            } else
                ToastUtil.showCached("教程出错了");
        } else {
            ToastUtil.showCached("请稍后...");
        }
    }

    private void switchWifiMock(boolean value) {
        closeDrawerIfOpen();
        openPage(TitleToolbarConfig.withTitle("Wifi模拟"), WifiScanFragment.newInstance("", ""));
    }

    private void switchBluetoothMock(boolean value) {
        closeDrawerIfOpen();
        openPage(TitleToolbarConfig.withTitle("蓝牙模拟"), BluetoothFragment.newInstance("", ""));
    }

    private void switchRootHide(boolean value) {
        closeDrawerIfOpen();
        openPage(TitleToolbarConfig.withTitle("选中则对该应用隐藏root"), RootHideFragment.newInstance("", ""));
    }

    private void switchAppHide(boolean value) {
        closeDrawerIfOpen();
        openPage(TitleToolbarConfig.withTitle("选中则隐藏该应用"), AppHideFragment.newInstance("", ""));
    }

    private static void ignoreDialogClick(DialogInterface dialogInterface, int i) {
    }

    private void popAllFragments() {
        if (canPopFragment() && pageSwitcher.peek() != null) {
            pageSwitcher.pop();
            popAllFragments();
        }
    }

    private void initPage() {
        this.primaryPage.copyFrom(this.getPageInfo());
        this.primaryPage.setListener(new ToolbarConfig.ToolbarListener() {
        });
    }

    public void dismissLoading() {
        this.loadingHelper.lockDialog();
    }

    protected Fragment getCurrentFragment() {
        return pageSwitcher.peek();
    }

    protected ToolbarConfig getCurrentPageInfo() {
        Fragment currentFragment = this.getCurrentFragment();
        ToolbarConfig pageInfo = null;
        if (currentFragment != null && currentFragment instanceof ToolbarProvider) {
            pageInfo = ((ToolbarProvider) currentFragment).getToolbarConfig();
        }
        return pageInfo != null ? pageInfo : this.primaryPage;
    }

    public A createDefaultPage() {
        return null;
    }

    public ToolbarConfig getPageInfo() {
        ToolbarConfig config = (ToolbarConfig) this.getIntent().getSerializableExtra("keyToolbarInfo");
        if (config != null) {
            return config;
        }
        TitleToolbarConfig defaultPage = TitleToolbarConfig.withTitle("位置模拟");
        SettingsForHook.isUseXposed();
        return defaultPage;
    }

    public void releaseLoading() {
        this.loadingHelper.releaseDialog();
    }

    public boolean isDefaultPageAllowed(A pageInfo) {
        return true;
    }

    @Override
    public void onRequestResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void onResult(int requestCode, Intent data) {
        if (requestCode == 231130) {
            setupNavigationMenu();
        }
    }

    public boolean canPopFragment() {
        return this.pageSwitcher.canPop();
    }

    /**
     * Back with a page open pops it through the page record, as 位置模拟 does, and shows the title of
     * the page now shown; with none open, Back does what the activity does.
     */
    @Override
    public void onBackPressed() {
        if (!canPopFragment()) {
            super.onBackPressed();
            return;
        }
        pageSwitcher.pop();
        Fragment shown = pageSwitcher.peek();
        pagePresenter.setToolbarConfig(shown == null ? getCurrentPageInfo() : (ToolbarConfig) shown.getArguments().getSerializable("keyToolbarInfo"));
    }

    @Override
    public void onPopped() {
        if (this.pageSwitcher.peek() == null && this.fragmentContainer != null) {
            this.fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    public void openPage(ToolbarConfig pageInfo, Fragment targetPage) {
        // The page keeps a copy: TitleToolbarConfig.withTitle hands out one shared instance, and
        // Back shows the title of the page it returns to.
        A page = createDefaultPage();
        page.copyFrom(pageInfo);
        final Handler handler = MainHandler.getHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageSwitcher.push(page, targetPage);
                pagePresenter.setToolbarConfig(page);
            }
        }, switchDelay);
    }

    @Override
    public void onBeforePush() {
        if (this.pageSwitcher.peek() == null && this.fragmentContainer != null) {
            this.fragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public A getToolbarConfig() {
        return this.primaryPage;
    }

    public B getPresenter() {
        return this.pagePresenter;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public void showDialog(String text, String tag, DialogInterface.OnCancelListener... onCancelListeners) {
        this.loadingHelper.showDialog(text, tag, onCancelListeners);
    }

    public void loadCurrentPage() {
        this.pagePresenter.setToolbarConfig(this.getCurrentPageInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.base_activity);
        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // page_container
        ViewGroup zoneBody = findViewById(R.id.layout_container_bd);
        this.fragmentContainer = (ViewGroup)this.getLayoutInflater().inflate(this.getLayoutId(), zoneBody, false);
        zoneBody.addView(this.fragmentContainer, 1);
        this.loadingHelper = new ProgressManager(this);
        this.pageSwitcher = new FragmentStack(this, R.id.layout_container_bd, this);
        this.pagePresenter = this.getPresenter();
        if (this.activity instanceof MainActivity) {
            drawerLayout = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this.activity,
                    drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
            setupNavigationMenu();
        }
        this.initPage();
        if (this.isDefaultPageAllowed(this.primaryPage)) {
            this.loadCurrentPage();
        }
        // 验签
        SignatureVerifier signatureVerifier = SignatureVerifier.init(this, "E3:5F:B2:54:0B:F6:1E:D4:1B:07:B3:9E:8E:3E:33:93:B4:6F:72:50");
        if (!signatureVerifier.verifySignature()) {
            DialogFactory.showWarningDialog(this, "请前往特定渠道下载正版App", "", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
        }
        EnvChecker.exitIfDebugging(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        closeDrawerIfOpen();
    }

}
