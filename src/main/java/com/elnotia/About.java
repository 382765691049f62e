/*
 * Shows an intro screen with fading-in text, an optional ad banner and a privacy-policy view, and
 * leads on to Select. onCreate wires everything up. Both the banner and the policy button depend
 * on the connectivity check made while the screen is built. The policy WebView stays hidden until
 * its button is pressed. Back first hides that view and leaves the screen only when it is already
 * hidden.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class About extends Activity implements View.OnClickListener, Animation.AnimationListener {


    TextView introText;
    Animation fadeAnimation;
    WebView policyWebView;
    Button nextButton;
    Button privacyButton;
    MainAdManager adManager = new MainAdManager();

    /**
     * initStartApp runs before setContentView. The banner is added only when connected; offline,
     * the admobAD container stays empty.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainAdManager.initStartApp(About.this);
        setContentView(R.layout.about);
        if (NetworkChecker.getInstance(this).isConnected()) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.admobAD);
            LinearLayout layout = adManager.createAdLayout(this);
            banner.addView(layout);
            adManager.addTopBanner(About.this);

        }
        introText = (TextView) findViewById(R.id.text);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
        fadeAnimation.setAnimationListener(this);
        introText.startAnimation(fadeAnimation);
        policyWebView = (WebView) findViewById(R.id.policy_webView);
        privacyButton = (Button) findViewById(R.id.privacy);
        nextButton = (Button) findViewById(R.id.next);
		privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is made visible before loading, so the page fills in while shown; every
                // press loads the page again.
                policyWebView.setVisibility(View.VISIBLE);
                policyWebView.loadUrl("https://privacy.example/policy");
            }
        });
        // After setOnClickListener, which makes the button clickable again.
        if (NetworkChecker.getInstance(this).isConnected())
			privacyButton.setClickable(true);
		else
			privacyButton.setClickable(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Select.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A first Back press while the policy is shown only hides it. INVISIBLE keeps its space in
        // the layout. A second press goes on to the default handling, which leaves the screen.
        if (policyWebView.getVisibility() == View.VISIBLE) {
            policyWebView.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The animation callbacks only satisfy Animation.AnimationListener, so the fade runs with no
     * start, end or repeat handling.
     */
    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }
}
