/*
 * Activates the professional version from a code the user types. A tap on start checks the code's
 * shape, downloads an encrypted list of codes, decrypts it to a second file, and parses it as JSON
 * VerifyEntity entries. On a match it encrypts the entry's time, stores it as device or shared
 * preferences depending on SettingsForHook's Xposed mode, and confirms through EnvChecker. A
 * successful check sets unlocked, which makes the home arrow return result code 231130.
 */
package com.calnorio.hiddroid.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback.DownloadCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorio.hiddroid.R;
import com.calnorio.hiddroid.database.db.VerifyEntity;
import com.calnorio.hiddroid.hook.SettingsForHook;

import ads.TaskExecutor;

import app.base2.BaseApplication;
import app.base2.TitleToolbarConfig;
import app.base3.HostActivity;
import app.check.AesEcbCipher;
import app.check.AesFileCrypt;
import app.check.DownloadHelper;
import app.check.EnvChecker;
import app.check.PreferenceHelper;
import app.device.WebViewFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VipShowActivity extends HostActivity {
    private AesFileCrypt licenseChecker = null;
    /**
     * Set only inside the download callback after EnvChecker confirms activation; it is read when
     * the screen is left.
     */
    private boolean unlocked = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        licenseChecker = new AesFileCrypt();
        TextInputEditText tiet_code = findViewById(R.id.tiet_code);
        TextView tv_joy = findViewById(R.id.tv_joy);
        TextView tv_route_vip = findViewById(R.id.tv_route_vip);
        TextView tv_altitude = findViewById(R.id.tv_altitude);
        // setFlags replaces all paint flags, so anti-aliasing is turned back on after applying
        // strike-through on each of the three views.
        tv_altitude.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_altitude.getPaint().setAntiAlias(true);

        TextView tv_cadence = findViewById(R.id.tv_cadence);
        tv_cadence.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_cadence.getPaint().setAntiAlias(true);

        TextView tv_independence = findViewById(R.id.tv_independence);
        tv_independence.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_independence.getPaint().setAntiAlias(true);

        TextView tv_get_code = findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(TitleToolbarConfig.withTitle("获取激活码"),
                        WebViewFragment.newInstance("https://gitee.com/example-dev/app-release-download", false));
            }
        });

        MaterialButton mb_start = findViewById(R.id.mb_start);
        mb_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable text = tiet_code.getText();
                // Accepts only lowercase hex in 8-4-4-4-12 groups after trimming, so uppercase
                // input is rejected. Removing the hyphens leaves the 32 characters that are
                // compared with each entity's code.
                String reg = "^[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}$";
                if (Objects.requireNonNull(text).toString().trim().matches(reg)) {
                    String longText = Objects.requireNonNull(text).toString().trim();
                    String inputCode = longText.replace("-", "");
                    // Cancelling only closes the dialog; the download and its callback still run.
                    showDialog("正在激活...", "取消弹窗", new DialogInterface.OnCancelListener(){
                        @Override
                        public void onCancel(DialogInterface dialog) {}
                    });
                    startLoading();
                    DownloadHelper.downloadFile(BaseApplication.instance, "https://gitee.com/example-dev/app-release-download/releases/download/5.0.2/localVerify.txt", "localVerify.txt", new DownloadCallback() {
                        @Override
                        public void onComplete(File localVerify) {
                            // The decrypted copy goes in the app's external Updates folder. A
                            // stale copy is deleted first, and the callback returns early if that
                            // delete fails, the download is missing, or decryption fails.
                            File localVerifyDE = new File(getExternalFilesDir("Updates"), "localVerifyDE.txt");
                            if (localVerifyDE.exists())
                                if (!localVerifyDE.delete())
                                    return;
                            if (!localVerify.exists())
                                return;
                            if (!licenseChecker.decryptFile(localVerify, localVerifyDE))
                                return;
                            // Lines are joined without separators, which leaves JSON content
                            // intact. A read error is logged, and whatever was read so far is
                            // still parsed.
                            StringBuilder builder = new StringBuilder();
                            try {
                                BufferedReader reader = new BufferedReader(new FileReader(localVerifyDE));
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    builder.append(line);
                                }
                                reader.close();
                            } catch (Exception e) {
                                Log.e("app_log", "httpLoad 7: " + e.getMessage());
                            }
                            String json = builder.toString();
                            // The TypeToken keeps the generic element type so Gson builds a list
                            // of VerifyEntity. An empty document gives null, and the loop then
                            // throws into the catch below, which releases the loading state.
                            Type typeOfT = new TypeToken<ArrayList<VerifyEntity>>(){}.getType();
                            try {
                                List<VerifyEntity> users = new Gson().fromJson(json, typeOfT);
                                for (VerifyEntity entity : users) {
                                    // Only the first matching entity is used. Both files are
                                    // deleted on a background thread, and the entity's time is
                                    // encrypted before it is stored.
                                    if (inputCode.equals(entity.getCode())) {
                                        TaskExecutor.getInstance().execute(() -> {
                                            localVerifyDE.delete();
                                            localVerify.delete();
                                        });
                                        String result = AesEcbCipher.encryptEcb("YOUR_AES_KEY_16B", entity.getTime());
                                        // Xposed mode writes a device value and checks
                                        // isXposedVipActive; otherwise a shared preference is
                                        // written and isVipActive checks it. Success breaks with
                                        // unlocked set; failure shows its message and breaks at
                                        // the outer break.
                                        if (SettingsForHook.isUseXposed()) {
                                            if (PreferenceHelper.putDeviceValue(VipShowActivity.this, "xposed_vip_value", result)) {
                                                if (EnvChecker.isXposedVipActive(VipShowActivity.this)) {
                                                    EnvChecker.showMessage(VipShowActivity.this, "恭喜您,已解锁专业版");
                                                    unlocked = true;
                                                    break;
                                                }
                                            }
                                            EnvChecker.showMessage(VipShowActivity.this, "激活失败");
                                        } else {
                                            if (PreferenceHelper.putSharedValue(activity, "xposed_vip_value", result)) {
                                                if (EnvChecker.isVipActive(VipShowActivity.this)) {
                                                    EnvChecker.showMessage(VipShowActivity.this, "恭喜您,已解锁专业版");
                                                    unlocked = true;
                                                    break;
                                                }
                                            }
                                            EnvChecker.showMessage(VipShowActivity.this, "激活失败");
                                        }
                                        break;
                                    }
                                }
                                // Runs whether or not a code matched. When nothing matches, no
                                // message is shown.
                                releaseLoading();
                            } catch (Exception e) {
                                Log.e("app_log", "onReceive: " + e);
                                releaseLoading();
                            }
                        }
                    });
                } else {
                    EnvChecker.showMessage(VipShowActivity.this, "激活码错误");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 返回按钮
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Result code 231130 is set only after a successful unlock; otherwise the caller gets
            // the default result.
            if (unlocked) {
                Intent data = new Intent();  // 创建一个新的 Intent
                setResult(231130, data);  // 设置返回码和数据
            }
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
