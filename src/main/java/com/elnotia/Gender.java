/*
 * Lets the user pick a gender before moving on to HowTo, with an ad banner when connected. The tap
 * handlers record the choice in the static selectedGender (1 for male, 0 for female) and dim the
 * other option to half opacity. genderChosen gates the Next button.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class Gender extends Activity {

    TextView maleText, femaleText;
    /**
     * Static, so the last choice stays readable from other classes after this activity ends, for
     * as long as the process lives.
     */
    public static int selectedGender;
    int genderChosen;
    MainAdManager adManager = new MainAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender);
        if (NetworkChecker.getInstance(this).isConnected()) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.Ad);
            LinearLayout layout = adManager.createAdLayout(this);
            banner.addView(layout);
            adManager.addBottomBanner(Gender.this);
        }
        maleText = (TextView) findViewById(R.id.male);
        femaleText = (TextView) findViewById(R.id.female);
        maleText.setAlpha(1f);
        femaleText.setAlpha(1f);
        // Reset on every creation, so each visit needs a fresh tap even though selectedGender
        // keeps its earlier value.
        genderChosen = 0;
        findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                genderChosen = 1;
                selectedGender = 1;
                maleText.setAlpha(1f);
                femaleText.setAlpha(0.5f);
            }
        });
        findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderChosen = 1;
                selectedGender = 0;
                maleText.setAlpha(0.5f);
                femaleText.setAlpha(1f);
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tap yet, genderChosen is 0 and a toast appears instead of moving on.
                if (genderChosen == 1) {
                    Intent intent = new Intent(getApplicationContext(), HowTo.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Select any gender", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and returns to StartMind, reusing the existing instance.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), StartMind.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

}
