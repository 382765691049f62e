/*
 * Trick page: it starts StartApp through MainAdManager before the layout is set, adds a bottom
 * banner when connected, and wires like, share and back. Share writes the app icon as a JPEG to
 * one fixed file in external storage and offers it through a chooser. Both back paths return to
 * StartMind.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.MainAdManager;
import unnamed.NetworkChecker;

public class TrickActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView and before any banner is added.
		MainAdManager.initStartApp(this);
		setContentView(R.layout.activity_trick);
		if(NetworkChecker.getInstance(this).isConnected())
		{
		    LinearLayout adLayout=(LinearLayout)findViewById(R.id.ads);
		    adLayout.addView(adHelper.createAdLayout(this));
		    adHelper.addBottomBanner(this);
		}
		findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MainAdManager.openPlayStoreListing(TrickActivity.this);
				
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View arg0) {
				
				
				
				Bitmap b =BitmapFactory.decodeResource(getResources(),R.drawable.icon);  //this points at an image within your drawables
			    Intent share = new Intent(Intent.ACTION_SEND);
			    share.setType("image/jpeg");
			    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			    // The icon is encoded fully in memory at quality 100, then written over any
			    // earlier file of the same name.
			    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			    File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
			    try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
					// No chooser opens if the file can't be written.
					return;
				}
			 
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				share.putExtra(Intent.EXTRA_TITLE,"Mind Scanner");
				share.putExtra(Intent.EXTRA_SUBJECT,"Mind Scanner");
				share.putExtra(Intent.EXTRA_TEXT,"Mind Scanner"+"\nhttps://play.google.com/store/apps/details?id=com.elnotia");
				startActivity(Intent.createChooser(share, "Send your image"));


				
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				   // The back button does not call finish; CLEAR_TOP removes this activity only if
				   // a StartMind sits below it in the task.
				   startActivity(new Intent(getApplicationContext(),
						   StartMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			
			}
		});

	
		
	}
	MainAdManager adHelper=new MainAdManager();
	@Override
	public void onBackPressed() {
		// Unlike the back button, super finishes this activity before StartMind is brought
		// forward.
		super.onBackPressed();
	
			Intent intent = new Intent(getApplicationContext(),
					StartMind.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
	}
	
	

	
}
