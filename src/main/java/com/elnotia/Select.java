/*
 * Category menu: each of four tiles stores its number, 0 to 3, in the static selectedCategory and
 * opens Gender, and the second and third tiles also show an ad. Scanning copies that number in its
 * onCreate, so the choice made here decides which icon set the scan draws from. A top banner is
 * added only when NetworkChecker reports a connection. Like opens the store listing, share sends
 * the app icon as a JPEG file, and back returns to StartMind.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class Select extends Activity {
	/**
	 * Last tile tapped, from 0 to 3; it stays 0 until a tile is tapped.
	 */
	public static int selectedCategory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		if(NetworkChecker.getInstance(this).isConnected())
		{
		    LinearLayout adLayout=(LinearLayout)findViewById(R.id.admob);
		    adLayout.addView(adHelper.createAdLayout(this));
		    	adHelper.addTopBanner(this);
		}
		messageText=(TextView)findViewById(R.id.texte);
		
		findViewById(R.id.main_activity_layout).setOnClickListener(new View.OnClickListener() {
						@Override	
			public void onClick(View v) {
				selectedCategory=0;
				startActivity(new Intent(getApplicationContext(),Gender.class));
				
			}
		});
		findViewById(R.id.main_activity_layout1).setOnClickListener(new View.OnClickListener() {
						@Override	
			public void onClick(View v) {
				selectedCategory=1;
				startActivity(new Intent(getApplicationContext(),Gender.class));
				adHelper.loadTopInterstitial(Select.this);
				
			}
		});
		findViewById(R.id.main_activity_layout2).setOnClickListener(new View.OnClickListener() {
						@Override	
			public void onClick(View v) {
				selectedCategory=2;
				startActivity(new Intent(getApplicationContext(),Gender.class));
				// show a StartApp ad and preload the next one
				adHelper.startAppAd=new StartAppAd(Select.this);
				// The SDK is initialized before showAd on the ad object made just above, and a new
				// ad object is made on every tap.
				StartAppSDK.init(Select.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
				adHelper.startAppAd.showAd();
				adHelper.startAppAd.loadAd();
				
			}
		});
		findViewById(R.id.main_activity_layout3).setOnClickListener(new View.OnClickListener() {
						@Override	
			public void onClick(View v) {
				selectedCategory=3;
				startActivity(new Intent(getApplicationContext(),Gender.class));
				
			}
		});

		findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MainAdManager.openPlayStoreListing(Select.this);
				
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View arg0) {
				
				
				
				Bitmap b =BitmapFactory.decodeResource(getResources(),R.drawable.icon);  //this points at an image within your drawables
			    Intent share = new Intent(Intent.ACTION_SEND);
			    share.setType("image/jpeg");
			    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			    // Quality 100 is the highest JPEG setting; the whole encoded image is held in
			    // memory before it is written.
			    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			    // The file name is the same every time, and FileOutputStream truncates an existing
			    // file, so each share overwrites the last image.
			    File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
			    try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
					// On any write failure no share sheet opens.
					return;
				}
			 
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				share.putExtra(Intent.EXTRA_TITLE,"Mind Scanner");
				share.putExtra(Intent.EXTRA_SUBJECT,"Mind Scanner");
				share.putExtra(Intent.EXTRA_TEXT,"Mind Scanner"+"\nhttps://play.google.com/store/apps/details?id=com.elnotia");
				startActivity(Intent.createChooser(share, "Send your image"));
				
			}
		});

	
		
	}
	TextView messageText;
	MainAdManager adHelper=new MainAdManager();
	@Override
	public void onBackPressed() {
		// super finishes this screen before StartMind is brought forward, reusing an instance
		// already in the task and clearing what is above it.
		super.onBackPressed();
	
			Intent intent = new Intent(getApplicationContext(),
					StartMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
	}

}
