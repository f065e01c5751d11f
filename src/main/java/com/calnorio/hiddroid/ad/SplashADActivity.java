package com.calnorio.hiddroid.ad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.calnorio.hiddroid.R;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

/**
 * The ad demo's start: shows the splash ad, then opens the menu (start_app true, its value from
 * the launcher) or just closes back to the screen it was opened over (start_app false).
 */
public class SplashADActivity extends AppCompatActivity {

    private boolean startApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        startApp = getIntent().getBooleanExtra("start_app", true);
        ViewGroup container = findViewById(R.id.splash_container);

        SplashAD splashAD = new SplashAD(this, "11348");
        splashAD.setSplashADListener(new SplashADListener() {
            @Override
            public void onADDismissed() {
                next();
            }

            @Override
            public void onFailed(ADError error) {
                Log.e("SplashADActivity", error.toString());
                next();
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {

            }
        });
        splashAD.show(container);
    }

    /**
     * Leaves the splash once, whether it ended or failed.
     */
    private void next() {
        if (isFinishing()) {
            return;
        }
        if (startApp) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
