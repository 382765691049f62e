/*
 * Exit screen that offers to leave the app, return to StartMind or rate the app. It shows an ad
 * banner and a loaded list only when connected. The layout holds two copies of each button
 * (no/no1, yes/yes1, rate/rate1), one in the online group and one in the offline group, and both
 * copies of a pair act alike. Which group is visible follows the connectivity check made in
 * onCreate.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ListLoader;
import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class ExitMind extends Activity {

    LinearLayout recyclerLayout;
    LinearLayout recyclerContent;
    MainAdManager adManager = new MainAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);
        if (NetworkChecker.getInstance(this).isConnected()) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.admobAD);
            LinearLayout layout = adManager.createAdLayout(this);
            banner.addView(layout);
            adManager.addBottomBanner(ExitMind.this);
        }

        // The stored value 1 is changed to 2 before StartMind starts, so this redirect happens
        // only on the first visit after the setting becomes 1. Any other value, including 2, skips
        // it.
        int oneTime = MainAdManager.loadSetting(this, "onetime");
        if (oneTime == 1) {
            MainAdManager.saveSetting(this, "onetime", 2);
            startActivity(new Intent(getApplicationContext(), StartMind.class));
        }
        if (NetworkChecker.getInstance(this).isConnected()) {
            findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
            ListLoader listLoader = new ListLoader();
            listLoader.load(ExitMind.this, "F2D");
            recyclerLayout = (LinearLayout) findViewById(R.id.recyclerView_layout);
            recyclerContent = listLoader.createView(ExitMind.this);
            recyclerLayout.addView(recyclerContent);
        } else {
            // Offline, the list container is GONE and takes no space, while the two button groups
            // only swap visibility and keep their places.
            findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);

            findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), StartMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.no1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), StartMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen; the activities below it in the task are not
                // touched here.
                finish();
            }
        });
        findViewById(R.id.yes1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainAdManager.openPlayStoreListing(ExitMind.this);

            }
        });
        findViewById(R.id.rate1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainAdManager.openPlayStoreListing(ExitMind.this);

            }
        });


    }

    /**
     * Back does nothing here, so this screen can be left only through its buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
