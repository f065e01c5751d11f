/*
 * Shows and edits the app's stored settings. onViewReady reads values through PreferenceHelper
 * into text views, wires every row click to onClick and attaches listeners to two switches whose
 * "on" state is stored only after premium and environment checks pass. A failed check reverts its
 * switch through a delayed MainHandler message that handleMsg receives. Numeric values are edited
 * in form dialogs, one at a time, guarded by inputDialog. The joystick and map choices are made in
 * radio dialogs and saved only on confirm. attach must run before the terms row is used, because
 * that path needs pageStack, toolbarConsumer, hostContext and progressDialog.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.callback.DialogCallback;
import app.callback.MessageCallback;

import com.google.android.material.snackbar.Snackbar;
import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.entity.HistoryLocationDbDao;
import com.calnorio.hiddroid.hook.SettingsForHook;
import com.calnorio.hiddroid.ui.AboutActivity;
import com.calnorio.hiddroid.ui.HistoryActivity;
import com.calnorio.hiddroid.ui.VipShowActivity;

import app.check.ConfirmDialog;
import app.check.DialogFactory;
import app.check.EnvChecker;
import app.check.MainHandler;
import app.check.PreferenceHelper;

import app.base2.BaseFragment;
import app.base2.FragmentStack;
import app.base2.ProgressManager;
import app.base2.TitleToolbarConfig;
import app.base2.ToolbarConsumer;

import app.base3.HostActivity;

import app.database.DatabaseManager;

import app.model.HistoryLocation;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

import app.host.HostRegistry;

/**
 * Implements three interfaces: OnClickListener is the single click handler for every settings row,
 * MessageCallback supplies onResult for startForResult, and MsgHandler receives the delayed
 * switch-revert messages posted to MainHandler.
 */
public class SettingsFragment extends BaseFragment<HostActivity> implements View.OnClickListener, MessageCallback, MainHandler.MsgHandler {

    /**
     * Set only by attach; onClick returns early from the terms row while this or toolbarConsumer
     * is null.
     */
    private FragmentStack pageStack = null;
    private ToolbarConsumer toolbarConsumer = null;
    /**
     * Overwritten by attach. It is used for dialogs, inflation, the download service and receiver
     * registration.
     */
    private Context hostContext = null;
    /**
     * Holds the receiver for the current terms download. The receiver unregisters itself once it
     * sees its own download id.
     */
    private BroadcastReceiver downloadReceiver = null;
    /**
     * Shown by onClick before a download and released by the download receiver.
     */
    private ProgressManager progressDialog = null;
    /**
     * Non-null while a form or notice dialog opened from onClick is showing. Each row checks it
     * first, so a second tap cannot stack another dialog. Every dialog callback resets it to null.
     */
    private ConfirmDialog inputDialog = null;
    /**
     * 0 means the circular option and 1 the key option. The radio listener changes it while the
     * dialog is open, and it is persisted only by onJoystickTypeConfirmed.
     */
    private int joystickType = 0;
    /**
     * Pending map label set by the radio listener. It reaches preferences only through
     * onMapTypeConfirmed.
     */
    private String mapType = null;
    private TextView tvRegularWalkDes, tvRegularRunDes, tvRegularDriveDes;
    private TextView tvRouteWalkDes, tvRouteRunDes, tvRouteDriveDes;
    private TextView tvJoyDes, tvMapDes, tvHisDes, tvMomentLoc;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private Switch switchStart, switchTile;
    private String param1;
    private String param2;

    /**
     * hostContext gets its working value when attach assigns the context passed in.
     */
    public SettingsFragment() {
        hostContext = activity;
    }

    /**
     * Downloads the terms page into app-specific external storage. It then waits for the
     * completion broadcast with the matching id, pushes a WebViewFragment showing the local file
     * and releases the progress dialog.
     */
    private void downloadPrivacyPolicy() {
        String url = "https://downloads.example/releases/download/5.0.2/Privacy.html";
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle("Downloading file");

        // 创建下载文件存储的位置
        File file = new File(hostContext.getExternalFilesDir("Updates"), "Privacy.html");

        // The old file is deleted so DownloadManager can write to the fixed destination again. If
        // deletion fails the method returns before enqueueing, so no receiver is registered.
        if (file.exists()) {
            // 文件已存在，删除该文件
            if (!file.delete()) {
                // 无法删除文件，不继续下载
                return;
            }
        }

        request.setDestinationUri(Uri.fromFile(file));

        // 获取DownloadManager服务
        DownloadManager downloadManager = (DownloadManager) hostContext.getSystemService(Context.DOWNLOAD_SERVICE);

        // 将下载请求排入队列
        long downloadId = downloadManager.enqueue(request);

        // 注册下载完成的广播接收器
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Uses -1 as the fallback when the intent carries no id, so an intent without the
                // extra is compared as -1.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadId) {
                    pageStack.push(TitleToolbarConfig.withTitle("使用条款"), WebViewFragment.newInstance(
                            Uri.fromFile(file).toString(),
                            false)
                    );
                    // Sets the toolbar title to match the pushed page.
                    toolbarConsumer.setToolbarConfig(TitleToolbarConfig.withTitle("使用条款"));
                    progressDialog.releaseDialog();
                    // Unregisters inside the matching branch only. Completions of other downloads
                    // are ignored and leave the receiver registered.
                    hostContext.unregisterReceiver(this);
                }
            }
        };

        // 注册广播接收器
        hostContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    // 地图配置生效
    private void onMapTypeConfirmed(DialogInterface dialog, int which) {
        // Persists whichever label the radio listener last wrote into mapType and shows it in the
        // row.
        tvMapDes.setText(mapType);
        PreferenceHelper.putSharedValue(activity, "key_listpreference", mapType);
    }

    /**
     * Does nothing, so an unconfirmed selection stays in mapType until the next opening of the
     * dialog reloads the stored value.
     */
    private static void onMapTypeCancelled(DialogInterface dialog, int which) {
    }

    // 摇杆类型配置生效
    private void onJoystickTypeConfirmed(DialogInterface dialog, int which) {
        // Persists the joystickType chosen in the radio dialog. Example: choosing the key option
        // sets 1, which is stored and shown as "按键".
        tvJoyDes.setText(joystickType == 0 ? "圆形" : "按键");
        PreferenceHelper.putSharedValue(activity, "setting_joystick_type", joystickType);
    }

    /**
     * Leaves the stored value untouched; the next dialog opening re-reads it from preferences.
     */
    private static void onJoystickTypeCancelled(DialogInterface dialog, int which) {
    }

    // 其他Activity返回数据
    @Override
    public void onResult(int requestCode, Intent data) {
        // Only request code 231130 has an action: it refreshes HostRegistry's default instance.
        // Any other code is ignored.
        switch (requestCode) {
            case 231130:
                HostRegistry.getDefault().refresh();
                break;
        }
    }

    @Override
    public void attach(FragmentStack stack, ToolbarConsumer toolbar, Context context, ProgressManager progress) {
        // Stores the collaborators the terms row needs. Until this runs, onClick returns early for
        // that row.
        pageStack = stack;
        toolbarConsumer = toolbar;
        hostContext = context;
        progressDialog = progress;
    }

    @Override
    public void handleMsg(Message msg) {
        // Message codes match the posts in this class: 1 unchecks the first switch, 2 the second,
        // and 3 both. Unchecking fires each switch's listener, which turns the tint gray and, for
        // premium users, stores 0.
        switch (msg.what) {
            case 1: // 快速定位开关关闭
                switchStart.setChecked(false);
                break;
            case 2: // 贴图定位开关关闭
                switchTile.setChecked(false);
                break;
            case 3: // 两个开关都关闭
                switchStart.setChecked(false);
                switchTile.setChecked(false);
                // 保存按钮值
                PreferenceHelper.putSharedValue(activity, "switch_start", 0);
                PreferenceHelper.putSharedValue(activity, "switch_tile", 0);
                break;
        }
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {

        if (SettingsForHook.checkIsXposed(activity)) {
            // Both switches are refused in Xposed mode, so this posts message 3 after 300 ms. It
            // lands after the setChecked calls at the end of this method, so both switches end up
            // off and 0 is stored for both.
            MainHandler.postMessageDelayed(3, null, this, 300);
        }

        // 变更功能监听
        rootView.findViewById(R.id.ll_app_version).setOnClickListener(this);
        rootView.findViewById(R.id.ll_use_book).setOnClickListener(this);
        rootView.findViewById(R.id.ll_his_recode).setOnClickListener(this);
        rootView.findViewById(R.id.ll_route_copy).setOnClickListener(this);
        rootView.findViewById(R.id.ll_route_walk).setOnClickListener(this);
        rootView.findViewById(R.id.ll_route_run).setOnClickListener(this);
        rootView.findViewById(R.id.ll_route_drive).setOnClickListener(this);
        rootView.findViewById(R.id.ll_regular_walk).setOnClickListener(this);
        rootView.findViewById(R.id.ll_regular_run).setOnClickListener(this);
        rootView.findViewById(R.id.ll_regular_drive).setOnClickListener(this);
        rootView.findViewById(R.id.ll_joy_type).setOnClickListener(this);
        rootView.findViewById(R.id.iv_moment_icon).setOnClickListener(this);
        switchStart = rootView.findViewById(R.id.switch_start);
        switchTile = rootView.findViewById(R.id.switch_tile);

        // 顶部显示区域
        QueryBuilder<HistoryLocation> builder = DatabaseManager.getLazySession().queryBuilder(HistoryLocation.class);
        // 设置条件...
        builder.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
        // 执行查询
        List<HistoryLocation> userList = DatabaseManager.getLazySession().list(builder);
        tvMomentLoc = rootView.findViewById(R.id.tv_moment_loc);
        // With several flagged records only the first returned is shown; with none the label is
        // cleared.
        if (userList.size() > 0) {
            tvMomentLoc.setText(userList.get(0).getLocationName());
        } else {
            tvMomentLoc.setText("");
        }
        // 快速定位
        int momentBtn = (Integer) PreferenceHelper.getSharedValue(activity, "switch_start", 0);
        // 磁贴定位
        int tileBtn = (Integer) PreferenceHelper.getSharedValue(activity, "switch_tile", 0);

        // 选中时的大圆颜色
        ColorStateList thumbOn = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.icon_bottom_background));
        // 选中时的滚动条颜色
        ColorStateList trackOn = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.icon_bottom_background));
        // 未选中时的大圆颜色
        ColorStateList thumbOff = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray));
        // 未选中时的滚动条颜色
        ColorStateList trackOff = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray));

        // 快速定位配置监听
        switchStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchStart.setThumbTintList(thumbOn);
                    switchStart.setTrackTintList(trackOn);
                } else {
                    switchStart.setThumbTintList(thumbOff);
                    switchStart.setTrackTintList(trackOff);
                }

                // Unchecking stores 0 only on the premium branch. On the non-premium branch
                // unchecking does nothing.
                if (EnvChecker.isPremium(activity)) {
                    if (!isChecked) {
                        PreferenceHelper.putSharedValue(activity, "switch_start", 0);
                    } else {

                        // Refused when SettingsForHook.checkIsXposed returns true. The 300 ms
                        // delayed message unchecks the switch after this callback returns, not
                        // from inside it.
                        if (SettingsForHook.checkIsXposed(activity)) {
                            EnvChecker.showMessage(activity, "Xposed模式下不可用");
                            MainHandler.postMessageDelayed(1, null, SettingsFragment.this, 300);
                            return;
                        }

                        // Re-queried at toggle time, so a record flagged in HistoryActivity after
                        // the screen opened is seen here.
                        QueryBuilder<HistoryLocation> builder = DatabaseManager.getLazySession().queryBuilder(HistoryLocation.class);
                        // 设置条件
                        builder.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
                        // 执行查询
                        List<HistoryLocation> userList = DatabaseManager.getLazySession().list(builder);
                        if (userList.size() > 0) {
                            // 1、浮窗权限
                            if (!Settings.canDrawOverlays(activity)) {
                                EnvChecker.showFloatingWindowTip(activity);
                                MainHandler.postMessageDelayed(1, null, SettingsFragment.this, 300);
                                return;
                            }
                            // 2、定位权限
                            if (!SettingsForHook.checkIsXposed(activity)) {
                                if (!EnvChecker.isGpsEnabled(activity)) {
                                    EnvChecker.showGpsDialog(activity);
                                    MainHandler.postMessageDelayed(1, null, SettingsFragment.this, 300);
                                    return;
                                }
                            }

                            // 3、模拟定位权限
                            if (SettingsForHook.checkIsXposed(activity) || EnvChecker.mockGpsProvider(activity)) {
                                // 符合快速定位条件
                                PreferenceHelper.putSharedValue(activity, "switch_start", 1);
                                EnvChecker.showMessage(activity, "快速自动化定位已开启");
                                return;
                            } else {
                                EnvChecker.showMockLocationGuide(activity);
                            }
                        } else {
                            // With no flagged record, a snackbar offers a jump to HistoryActivity.
                            // The toolbar title travels as a serializable extra under
                            // "keyToolbarInfo".
                            Snackbar.make(buttonView, "请在历史记录界面长按记录添加即刻定位", Snackbar.LENGTH_LONG)
                                    .setAction("前往添加", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, HistoryActivity.class);
                                            Bundle b = new Bundle();
                                            TitleToolbarConfig cfgHis = TitleToolbarConfig.withTitle("位置历史");
                                            b.putSerializable("keyToolbarInfo", cfgHis);
                                            intent.putExtras(b);

                                            startActivity(intent);
                                        }
                                    }).show();
                        }
                        // Reached by the mock-location-guide path and the no-record path, and it
                        // reverts the switch on both.
                        MainHandler.postMessageDelayed(1, null, SettingsFragment.this, 300);
                    }
                } else {
                    // Nothing was ever stored on the non-premium branch, so unchecking has nothing
                    // to undo.
                    if (!isChecked) {
                    } else {
                        // 2、提示解锁专业版
                        Snackbar.make(buttonView, "请先解锁专业版", Snackbar.LENGTH_LONG)
                                .setAction("前往解锁", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, VipShowActivity.class);
                                        Bundle b = new Bundle();
                                        TitleToolbarConfig cfgHis = TitleToolbarConfig.withTitle("解锁专业版");
                                        b.putSerializable("keyToolbarInfo", cfgHis);
                                        intent.putExtras(b);

                                        startForResult(intent, SettingsFragment.this::onResult);
                                    }
                                })
                                .show();
                        // The switch is always reverted for non-premium users, whether or not they
                        // tap the unlock action.
                        MainHandler.postMessageDelayed(1, null, SettingsFragment.this, 300);
                    }
                }
            }
        });

        // 贴图定位配置监听
        switchTile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchTile.setThumbTintList(thumbOn);
                    switchTile.setTrackTintList(trackOn);
                } else {
                    switchTile.setThumbTintList(thumbOff);
                    switchTile.setTrackTintList(trackOff);
                }

                if (EnvChecker.isPremium(activity)) {
                    if (!isChecked) {
                        PreferenceHelper.putSharedValue(activity, "switch_tile", 0);
                    } else {

                        // Same mode refusal as the first switch, reverting through message 2.
                        if (SettingsForHook.checkIsXposed(activity)) {
                            EnvChecker.showMessage(activity, "Xposed模式下不可用");
                            MainHandler.postMessageDelayed(2, null, SettingsFragment.this, 300);
                            return;
                        }

                        QueryBuilder<HistoryLocation> builder = DatabaseManager.getLazySession().queryBuilder(HistoryLocation.class);
                        // 设置条件
                        builder.where(HistoryLocationDbDao.Properties.IS_MOMENT_LOCAL.eq(1));
                        // 执行查询
                        List<HistoryLocation> userList = DatabaseManager.getLazySession().list(builder);
                        // The moment-record requirement is shared with switchStart; without a
                        // flagged record the tile flag is never stored.
                        if (userList.size() > 0) {
                            // 2、定位权限
                            if (!SettingsForHook.checkIsXposed(activity)) {
                                if (!EnvChecker.isGpsEnabled(activity)) {
                                    EnvChecker.showGpsDialog(activity);
                                    MainHandler.postMessageDelayed(2, null, SettingsFragment.this, 300);
                                    return;
                                }
                            }

                            // 3、模拟定位权限
                            if (SettingsForHook.checkIsXposed(activity) || EnvChecker.mockGpsProvider(activity)) {
                                // 符合磁贴定位条件
                                PreferenceHelper.putSharedValue(activity, "switch_tile", 1);
                                EnvChecker.showMessage(activity, "磁贴自动化定位已开启");
                                return;
                            } else {
                                EnvChecker.showMockLocationGuide(activity);
                            }
                        } else {
                            Snackbar.make(buttonView, "请在历史记录界面长按记录添加即刻定位", Snackbar.LENGTH_LONG)
                                    .setAction("前往添加", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, HistoryActivity.class);
                                            Bundle b = new Bundle();
                                            TitleToolbarConfig cfgHis = TitleToolbarConfig.withTitle("位置历史");
                                            b.putSerializable("keyToolbarInfo", cfgHis);
                                            intent.putExtras(b);

                                            startActivity(intent);
                                        }
                                    }).show();
                        }
                        // Covers the mock-location-guide and no-record paths for the tile switch.
                        MainHandler.postMessageDelayed(2, null, SettingsFragment.this, 300);
                    }
                } else {
                    if (!isChecked) {
                    } else {
                        // 2、提示解锁专业版
                        Snackbar.make(buttonView, "请先解锁专业版", Snackbar.LENGTH_LONG)
                                .setAction("前往解锁", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity, VipShowActivity.class);
                                        Bundle b = new Bundle();
                                        TitleToolbarConfig cfgHis = TitleToolbarConfig.withTitle("解锁专业版");
                                        b.putSerializable("keyToolbarInfo", cfgHis);
                                        intent.putExtras(b);

                                        // Same unlock flow as the first switch; the result also
                                        // reaches onResult.
                                        startForResult(intent, SettingsFragment.this::onResult);
                                    }
                                })
                                .show();
                        MainHandler.postMessageDelayed(2, null, SettingsFragment.this, 300);
                    }
                }

            }
        });

        // Looked up after the listeners are attached but before any text is set. The row handlers
        // in onClick write to these fields, so they rely on onViewReady having run.
        tvJoyDes = rootView.findViewById(R.id.tv_joy_des);
        tvMapDes = rootView.findViewById(R.id.tv_map_des);
        tvHisDes = rootView.findViewById(R.id.tv_his_des);
        tvRegularWalkDes = rootView.findViewById(R.id.tv_regular_walk_des);
        tvRegularRunDes = rootView.findViewById(R.id.tv_regular_run_des);
        tvRegularDriveDes = rootView.findViewById(R.id.tv_regular_drive_des);
        tvRouteWalkDes = rootView.findViewById(R.id.tv_route_walk_des);
        tvRouteRunDes = rootView.findViewById(R.id.tv_route_run_des);
        tvRouteDriveDes = rootView.findViewById(R.id.tv_route_drive_des);

        // Each value is stored as a String, and the default comes from a string resource. The
        // regular rows use keys setting_walk, setting_run and setting_bike.
        String regularWalkNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "setting_walk",
                getResources().getString(R.string.setting_walk_default)
        );
        String regularRunNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "setting_run",
                getResources().getString(R.string.setting_run_default)
        );
        String regularDriveNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "setting_bike",
                getResources().getString(R.string.setting_bike_default)
        );

        // The route rows use imitate_walk, imitate_bike and imitate_drive. Note the pairing: the
        // route "run" row reads imitate_bike with the run default, and the route "drive" row reads
        // imitate_drive with the bike default.
        String routeWalkNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "imitate_walk",
                getResources().getString(R.string.setting_walk_default)
        );
        String routeRunNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "imitate_bike",
                getResources().getString(R.string.setting_run_default)
        );
        String routeDriveNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "imitate_drive",
                getResources().getString(R.string.setting_bike_default)
        );

        String posHisNotes = (String) PreferenceHelper.getSharedValue(
                activity,
                "setting_pos_history",
                getResources().getString(R.string.setting_pos_history_default)
        );
        // Cast to int because the joystick type is stored as an integer, not a String like the
        // other settings.
        joystickType = (int) PreferenceHelper.getSharedValue(
                activity,
                "setting_joystick_type",
                0
        );
        // Falls back to the default_map resource when no map was ever confirmed.
        mapType = (String) PreferenceHelper.getSharedValue(
                activity,
                "key_listpreference",
                getResources().getString(R.string.default_map)
        );

        tvMapDes.setText(mapType);
        tvJoyDes.setText(joystickType == 0 ? "圆形" : "按键");
        tvHisDes.setText(posHisNotes);
        tvRegularWalkDes.setText(regularWalkNotes);
        tvRegularRunDes.setText(regularRunNotes);
        tvRegularDriveDes.setText(regularDriveNotes);
        tvRouteWalkDes.setText(routeWalkNotes);
        tvRouteRunDes.setText(routeRunNotes);
        tvRouteDriveDes.setText(routeDriveNotes);

        // Restored last, after the listeners are attached. If this changes a switch's state, the
        // listener runs, so a stored 1 passes through all checks again and is reverted to 0 if any
        // check now fails.
        switchStart.setChecked(momentBtn == 1);
        switchTile.setChecked(tileBtn == 1);
    }

    @Override
    public void onClick(View view) {

        // Each branch compares a fixed view id; an unmatched id does nothing.
        if (R.id.iv_moment_icon == view.getId()) {
            // Shows the notice only if no other dialog from this class is open. Closing it by
            // either button clears inputDialog.
            if (inputDialog == null) {
                String message =
                        "快速定位：\n" +
                                "1、添加定位所需的权限（悬浮窗权限、定位权限、开发者模拟定位权限）\n" +
                                "2、在历史记录界面，选择一个已保存的定位历史记录长按保存为即刻定位\n" +
                                "磁贴定位：\n" +
                                "1、向下滑动打开快速设置面板\n" +
                                "2、点击编辑按钮\n" +
                                "3、在设备上滚动所有的贴图，直到找到你的贴图\n" +
                                "4、按住你的磁贴，并将其拖到活动磁贴列表中";
                inputDialog = DialogFactory.showCustomDialog(
                        hostContext,
                        "温馨提示",
                        "",
                        message,
                        "关闭",
                        false, false,
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                            }
                        });
            }
        } else if (R.id.ll_app_version == view.getId()) {
            Intent it = new Intent(hostContext, AboutActivity.class);
            Bundle b = new Bundle();
            TitleToolbarConfig cfgVersion = TitleToolbarConfig.withTitle("关于");

            b.putSerializable("keyToolbarInfo", cfgVersion);
            it.putExtras(b);

            startActivity(it);
        } else if (R.id.ll_use_book == view.getId()) {
            // Guards against a click arriving before attach. Without it, the receiver's later push
            // would fail on a null stack.
            if (pageStack == null || toolbarConsumer == null) {
                return;
            }

            // 显示加载弹窗并下载使用条款
            progressDialog.showDialog("请稍后...", "取消弹窗", new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            downloadPrivacyPolicy();
        } else if (R.id.ll_his_recode == view.getId()) {
            if (inputDialog == null) {
                // Read fresh from preferences, so the form starts from the last saved value, not
                // from the label text.
                String posHisNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "setting_pos_history",
                        getResources().getString(R.string.setting_pos_history_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_pos_history),
                        "",
                        posHisNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;

                                // Accepts an optional minus sign, digits and an optional fraction
                                // with digits after the dot. Examples: "3", "-2" and "1.5" pass;
                                // "1.", ".5" and "" fail and show an error without saving.
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "setting_pos_history",
                                            input
                                    );
                                    tvHisDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                // Resets the label to the stored value while the dialog is open. Confirming a
                // valid input overwrites it.
                tvHisDes.setText(posHisNotes);
            }
        } else if (R.id.ll_joy_type == view.getId()) {
            // Reloaded so a selection from an earlier cancelled dialog is discarded.
            joystickType = (int) PreferenceHelper.getSharedValue(
                    activity,
                    "setting_joystick_type",
                    0
            );
            View joyView = LayoutInflater.from(hostContext).inflate(R.layout.alert_setting_joy_view, null);
            RadioGroup rg_joy = joyView.findViewById(R.id.rg_alert_joy);

            // The dialog is shown before the radio state is set. The buttons route to the confirm
            // and cancel methods above.
            new AlertDialog.Builder(hostContext)
                    .setView(joyView)
                    .setTitle("摇杆类型")
                    .setPositiveButton("确定", (d, w) -> onJoystickTypeConfirmed(d, w))
                    .setNegativeButton("取消", (d, w) -> onJoystickTypeCancelled(d, w))
                    .show();

            // check runs before the listener is attached, so restoring the current choice does not
            // go through the listener.
            rg_joy.check(joystickType == 0 ? R.id.rb_circular : R.id.rb_key);
            tvJoyDes.setText(joystickType == 0 ? "圆形" : "按键");

            // Only updates the field. Nothing is written until the positive button calls
            // onJoystickTypeConfirmed.
            rg_joy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int id) {
                    if (id == R.id.rb_circular) {
                        joystickType = 0;
                    }
                    if (id == R.id.rb_key) {
                        joystickType = 1;
                    }
                }
            });
        } else if (R.id.ll_route_copy == view.getId()) {
            // Reloaded so an unconfirmed selection left from a cancelled dialog is dropped.
            mapType = (String) PreferenceHelper.getSharedValue(
                    activity,
                    "key_listpreference",
                    getResources().getString(R.string.default_map)
            );
            View routeView = LayoutInflater.from(hostContext).inflate(R.layout.alert_setting_route_view, null);
            RadioGroup rg_map = routeView.findViewById(R.id.rg_alert_map);

            new AlertDialog.Builder(hostContext)
                    .setView(routeView)
                    .setTitle("路线模拟需要跳转的地图")
                    .setPositiveButton("确定", (d, w) -> onMapTypeConfirmed(d, w))
                    .setNegativeButton("取消", (d, w) -> onMapTypeCancelled(d, w))
                    .show();

            // 回显地图类型
            if (Objects.equals(mapType, "高德地图")) {
                rg_map.check(R.id.rb_gaode);
            } else if (Objects.equals(mapType, "百度地图")) {
                rg_map.check(R.id.rb_baidu);
            } else if (Objects.equals(mapType, "腾讯地图")) {
                rg_map.check(R.id.rb_tenxun);
            }
            tvMapDes.setText(mapType);

            // 监听RadioGroup的选中状态
            rg_map.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Independent if statements; a checked id matching none of the three leaves
                    // mapType unchanged.
                    if (checkedId == R.id.rb_gaode) {
                        mapType = "高德地图";
                    }
                    if (checkedId == R.id.rb_baidu) {
                        mapType = "百度地图";
                    }
                    if (checkedId == R.id.rb_tenxun) {
                        mapType = "腾讯地图";
                    }
                }
            });
        } else if (R.id.ll_regular_walk == view.getId()) {
            // Same pattern as the history row: read the stored value, open a form guarded by
            // inputDialog, validate the input with the numeric pattern and save it under
            // setting_walk.
            if (inputDialog == null) {
                String regularWalkNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "setting_walk",
                        getResources().getString(R.string.setting_walk_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_walk),
                        "",
                        regularWalkNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                // Input such as "4.2" is stored as the string "4.2" and shown in
                                // the row; invalid text leaves both the stored value and the label
                                // unchanged.
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "setting_walk",
                                            input
                                    );
                                    tvRegularWalkDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRegularWalkDes.setText(regularWalkNotes);
            }
        } else if (R.id.ll_regular_run == view.getId()) {
            // Edits setting_run with the same validation and single-dialog guard.
            if (inputDialog == null) {
                String regularRunNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "setting_run",
                        getResources().getString(R.string.setting_run_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_run),
                        "",
                        regularRunNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "setting_run",
                                            input
                                    );
                                    tvRegularRunDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRegularRunDes.setText(regularRunNotes);
            }
        } else if (R.id.ll_regular_drive == view.getId()) {
            // Edits setting_bike; this row's label field is tvRegularDriveDes.
            if (inputDialog == null) {
                String regularDriveNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "setting_bike",
                        getResources().getString(R.string.setting_bike_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_bike),
                        "",
                        regularDriveNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "setting_bike",
                                            input
                                    );
                                    tvRegularDriveDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRegularDriveDes.setText(regularDriveNotes);
            }
        } else if (R.id.ll_route_walk == view.getId()) {
            // Route walking speed, stored under imitate_walk, with the setting_walk title resource
            // as the dialog title.
            if (inputDialog == null) {
                String routeWalkNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "imitate_walk",
                        getResources().getString(R.string.setting_walk_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_walk),
                        "",
                        routeWalkNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "imitate_walk",
                                            input
                                    );
                                    tvRouteWalkDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRouteWalkDes.setText(routeWalkNotes);
            }
        } else if (R.id.ll_route_run == view.getId()) {
            // Uses a literal title instead of a resource and stores under imitate_bike, the key
            // onViewReady reads for tvRouteRunDes.
            if (inputDialog == null) {
                String routeRunNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "imitate_bike",
                        getResources().getString(R.string.setting_run_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        "骑行速度(米/秒)",
                        "",
                        routeRunNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "imitate_bike",
                                            input
                                    );
                                    tvRouteRunDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRouteRunDes.setText(routeRunNotes);
            }
        } else if (R.id.ll_route_drive == view.getId()) {
            // Stored under imitate_drive, with the setting_bike title and default resources.
            if (inputDialog == null) {
                String routeDriveNotes = (String) PreferenceHelper.getSharedValue(
                        activity,
                        "imitate_drive",
                        getResources().getString(R.string.setting_bike_default)
                );

                inputDialog = DialogFactory.showFormDialog(
                        activity,
                        true,
                        false,
                        activity.getResources().getString(R.string.setting_bike),
                        "",
                        routeDriveNotes,
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                                inputDialog = null;
                            }

                            @Override
                            public void onConfirm(String input) {
                                inputDialog = null;
                                if (input.matches("-?\\d+(\\.\\d+)?")) {
                                    PreferenceHelper.putSharedValue(
                                            activity,
                                            "imitate_drive",
                                            input
                                    );
                                    tvRouteDriveDes.setText(input);
                                } else {
                                    EnvChecker.showMessage(hostContext, "输入值有误");
                                }
                            }
                        });
                tvRouteDriveDes.setText(routeDriveNotes);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads optional arguments; without a Bundle both fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

        // The fragment registers itself with HostRegistry on creation.
        HostRegistry.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

}
