/*
 * Home screen that adapts to connectivity. When NetworkChecker reports a connection it adds an ad
 * layout with a RevMob banner, shows the online section and fills a list built by ListLoader;
 * otherwise it hides the list and shows the offline section. Two pairs of buttons lead on: start
 * and start1 open About, and trick and trick1 open TrickActivity. start1 and trick also show an
 * ad. Back opens ExitMind.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.revmob.RevMob;

import unnamed.ListLoader;
import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class StartMind extends Activity {

    /**
     * These are set only on the connected path and stay null offline.
     */
    LinearLayout recyclerLayout;
    LinearLayout recyclerContent;

    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_page);
        if(NetworkChecker.getInstance(this).isConnected())
        {
            LinearLayout adLayout=(LinearLayout)findViewById(R.id.admob);
            adLayout.addView(adHelper.createAdLayout(this));
            // attach a RevMob banner to the ad container
            adHelper.revMob=RevMob.start(this);
            adHelper.revMobBanner=adHelper.revMob.createBanner(this);
            // The banner goes into adHelper's adContainer, not straight into the admob layout.
            adHelper.adContainer.addView(adHelper.revMobBanner);
        }

        // Connectivity is asked again here, separately from the ad check above.
        if(NetworkChecker.getInstance(this).isConnected())
        {
            findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
            ListLoader loader=new ListLoader();
            // createView is called on the same loader after load has run with the key.
            loader.load(this,"ENJ");
            recyclerLayout = (LinearLayout)findViewById(R.id.recyclerView_layout);
            recyclerContent=loader.createView(this);
            recyclerLayout.addView(recyclerContent);
        }

        else
        {
            // GONE frees the list's space, while the two sections use INVISIBLE and keep theirs.
            findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
            findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
        }

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(),
                                About.class));


                    }
                });
        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),
                        About.class));
                adHelper.loadTopInterstitial(StartMind.this);

            }
        });

		findViewById(R.id.trick).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
                    {
						startActivity(new Intent(getApplicationContext(),
								TrickActivity.class));
                        adHelper.showRevMob(StartMind.this);

					}
				});
        findViewById(R.id.trick1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getApplicationContext(),
                        TrickActivity.class));

            }
        });

		
	}
	
	
	MainAdManager adHelper=new MainAdManager();

	
	@Override
	public void onBackPressed() {
		// super finishes the home screen, then ExitMind comes forward, with the activities above
		// any existing ExitMind cleared.
		super.onBackPressed();
		
		Intent intent = new Intent(getApplicationContext(),
				ExitMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}
}
