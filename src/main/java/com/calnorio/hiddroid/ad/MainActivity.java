/*
 * Menu screen that wires each button to an ad demo. The splash button opens SplashADActivity
 * directly with start_app set to false. The banner, native, interstitial, fullscreen and reward
 * buttons each pass a type string to LoadADActivity.launch. Those strings must match the cases in
 * LoadADActivity.showAdByType exactly; a mismatch opens that screen and loads nothing.
 */
package com.calnorio.hiddroid.ad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnorio.hiddroid.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in activity_main_ad. Otherwise findViewById returns
        // null and the setOnClickListener call on it throws when the screen is created.
        setContentView(R.layout.activity_main_ad);
        findViewById(R.id.btn_splash_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, com.calnorio.hiddroid.ad.SplashADActivity.class);
                // The splash screen is started with a plain intent instead of
                // LoadADActivity.launch, because it is a separate activity with its own start_app
                // extra.
                intent.putExtra("start_app", false);
                startActivity(intent);
            }
        });

        // "banner_ad" here and the matching case in LoadADActivity have to be changed together.
        findViewById(R.id.btn_banner_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadADActivity.launch(MainActivity.this, "banner_ad");
            }
        });

        findViewById(R.id.btn_native_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadADActivity.launch(MainActivity.this, "native_ad");
            }
        });

        findViewById(R.id.btn_interstitial_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadADActivity.launch(MainActivity.this, "interstitial_ad");
            }
        });

        findViewById(R.id.btn_fullscreen_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadADActivity.launch(MainActivity.this, "fullscreen_ad");
            }
        });

        findViewById(R.id.btn_reward_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadADActivity.launch(MainActivity.this, "reward_ad");
            }
        });

        findViewById(R.id.btn_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.btn_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
