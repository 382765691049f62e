/*
 * Instruction screen between the gender choice and the camera, with an ad banner when connected.
 * Next opens Camera; Back finishes this screen and returns to Select.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class HowTo extends Activity {

    MainAdManager adManager = new MainAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initStartApp runs before the layout is set, as in About.
        MainAdManager.initStartApp(HowTo.this);
        setContentView(R.layout.activity_how_to);
        if (NetworkChecker.getInstance(this).isConnected()) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.ad);
            LinearLayout layout = adManager.createAdLayout(this);
            banner.addView(layout);
            adManager.addTopBanner(HowTo.this);

        }
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Camera.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings an existing Select forward and drops the activities
        // above it, instead of stacking a new copy.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Select.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

}
