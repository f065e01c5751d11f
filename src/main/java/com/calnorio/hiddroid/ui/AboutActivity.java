package com.calnorio.hiddroid.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnorio.hiddroid.BuildConfigHelper;
import com.calnorio.hiddroid.R;

import app.base3.HostActivity;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends HostActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("版本 " + BuildConfigHelper.VERSION_NAME + " (" + BuildConfigHelper.VERSION_CODE + ")");
    }

    // 返回按钮
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
