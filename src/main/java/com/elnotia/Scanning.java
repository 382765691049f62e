/*
 * Shows the captured picture and, after one tap on the start button, plays a scan sound and runs a
 * timed show that ends in a snapshot of the scan layout. Handlers posted from the tap fade in the
 * brain layout at once, start the scanner frames at 3 s, sweep the scan bar at 4 s, set a thought
 * icon at 7 s and capture the screen at 10 s. The icon comes from the category copied from Select
 * and from the random indexes drawn in onCreate. The picture comes from Camera's static bitmap,
 * and the snapshot is left in the static resultBitmap before ResultActivity opens.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import unnamed.MainAdManager;

public class Scanning extends Activity implements View.OnClickListener,Animation.AnimationListener {
/**
 * Snapshot of scanLayout made at the 10 s step; it is static, so it stays reachable after this
 * activity finishes.
 */
public static Bitmap resultBitmap;
	static TranslateAnimation scanBarAnimation;
	Animation brainFadeInAnim,scannerFadeInAnim;
	/**
	 * Run-once guard: it is 1 until the first tap and 0 afterwards, so later taps start no second
	 * sequence.
	 */
	int scanStarted;
	MediaPlayer scanSound;
	public static int selectedCategory;
	/**
	 * Random indexes into the icon arrays, drawn again on each onCreate, with ranges 0–3, 0–4 and
	 * 0–2.
	 */
	public static int firstSetIndex,secondSetIndex,thirdSetIndex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aftercam);
		
		stage=0;
		firstSetIndex=new Random().nextInt(4);
		secondSetIndex=new Random().nextInt(5);
		thirdSetIndex=new Random().nextInt(3);
		
		// Copied once here, so a later change to Select's value does not affect this scan.
		selectedCategory=Select.selectedCategory;
		scanSound=MediaPlayer.create(getApplicationContext(),R.raw.scanning);
		
		scannerText=(TextView)findViewById(R.id.scanner1);
		scannerImage=(ImageView)findViewById(R.id.scanner);
		scannerImage.setVisibility(View.VISIBLE);
		scanningBarText=(TextView)findViewById(R.id.scanningbar);
		brainFadeInAnim=AnimationUtils.loadAnimation(this, R.anim.fadein);
		capturedImage=(ImageView)findViewById(R.id.image1);
		capturedImage.setImageBitmap(Camera.scannedBitmap);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;

		startButton = (Button) findViewById(R.id.scanstart);
		// The button is a tenth of the screen height: on a display 1920 px tall it is 192 px.
		startButton.setHeight(height/10);

		// The bar moves straight down by the screen height less a sixth: 1920 - 320 = 1600 px on a
		// display 1920 px tall.
		scanBarAnimation = new TranslateAnimation(0,
				0, 0,height - height/6);
		scanBarAnimation.setDuration(800);
		// REVERSE makes the bar go down and back. Four repeats give five 800 ms passes, 4000 ms in
		// all.
		scanBarAnimation.setRepeatMode(Animation.REVERSE);
		scanBarAnimation.setRepeatCount(4);
		// FillAfter would hold the end position, but the 7 s step clears the animation after 3000
		// ms, which is 3.75 passes of 800 ms, partway through the fourth pass.
		scanBarAnimation.setFillAfter(true);

		headImage=(ImageView)findViewById(R.id.head);
		
		scanStarted=1;
		scanLayout=(RelativeLayout)findViewById(R.id.relativeScan);
		brainImage=(ImageView)findViewById(R.id.imageinbrain);
		brainLayout=(RelativeLayout)findViewById(R.id.brain);
		brainLayout.setVisibility(View.INVISIBLE);
		scannerFadeInAnim=AnimationUtils.loadAnimation(this, R.anim.fadein);
		scannerFadeInAnim.setAnimationListener(this);


		startButton.setOnClickListener(new View.OnClickListener() {			
			

			@Override
			public void onClick(View view) {
				
				// Every delay below counts from this tap, not from the previous step.
				if(scanStarted==1){
				scanStarted=0;	
				// Replaces the player created in onCreate, which is released first. onPause stops
				// whichever player this field holds.
				scanSound.release();
				scanSound=MediaPlayer.create(getApplicationContext(),R.raw.scanning);
				scanSound.start();
				startButton.setVisibility(View.INVISIBLE);
				brainLayout.setVisibility(View.VISIBLE);
				brainLayout.startAnimation(brainFadeInAnim);
				
				
				 // At 4 s the scan bar starts, on the UI thread, as the view requires.
				 new Handler().postDelayed(new Runnable(){
			            public void run(){
			  	               scanningBarText.startAnimation(scanBarAnimation);
			                }
			           }, 4000);

					

			     // At 3 s the fade starts on the still image and then the frame animation is
			     // swapped in; the cast needs scananimation to be an AnimationDrawable, and start
			     // is called only after the drawable is attached.
			     new Handler().postDelayed(new Runnable() {
		                public void run() {
		            scannerImage.setImageResource(R.drawable.scan1);
		            scannerImage.startAnimation(scannerFadeInAnim);
				 	    scannerImage.setImageResource(R.drawable.scananimation);
	            	    AnimationDrawable anim = (AnimationDrawable)scannerImage.getDrawable();
	            	   
	            	    anim.start();
		                }
		            }, 3000);
			     
				
			     // At 7 s, on the UI thread, as the views it changes require.
			     new Handler().postDelayed(new Runnable(){
			            public void run(){
			               try{
			                   // The category picks the array and the matching random index picks
			                   // the icon; each category from 0 to 3 has its own branch, and any
			                   // other value leaves the brain image as it is.
			                   if(selectedCategory==0){
			                	   brainImage.setImageResource(MainAdManager.playThoughtIcons[firstSetIndex]);
			                	   }
			                 if(selectedCategory==1){
			                	   brainImage.setImageResource(MainAdManager.studyThoughtIcons[secondSetIndex]);
			                	   }
			                 if(selectedCategory==2){
			                	   brainImage.setImageResource(MainAdManager.engagementThoughtIcons[secondSetIndex]);
			                	   }
			                 if(selectedCategory==3){
			                	   brainImage.setImageResource(MainAdManager.walkThoughtIcons[thirdSetIndex]);
			                	   }
			                 
			                   
			                    // The sound ends at 7 s, before the snapshot, and clearing the bar
			                    // stops it before its natural end at 8 s (4 s start plus 4000 ms).
			                    scanSound.stop();
			                 
			  	               scanningBarText.clearAnimation();
			  	                 
			                 }catch(Exception e){
			               
			                  } 
			                }
			           }, 7000);
					
			
			   new Handler().postDelayed(new Runnable() {
	                public void run() {
	                	// Left by back or finished, the scan opens no result.
	                	if (isFinishing()) return;
	                	// The head, scanner and bar are hidden first, so the snapshot shows only
	                	// what remains in scanLayout.
	                	headImage.setVisibility(View.INVISIBLE);
	            	    scannerImage.setVisibility(View.INVISIBLE);
				 	    scanningBarText.clearAnimation();
				 	    scanningBarText.setVisibility(View.INVISIBLE);
	                	// The cache is enabled and built, then copied with createBitmap before the
	                	// cache is disabled again.
	                	scanLayout.setDrawingCacheEnabled(true);
				   		
		    	      try {
		        		scanLayout.buildDrawingCache(true);
		        	
		        		
		        		
		        		resultBitmap = 
		        				Bitmap.createBitmap(scanLayout.getDrawingCache());
		        		scanLayout.setDrawingCacheEnabled(false);
		        		
		        	} catch (Exception  exception) {
		        		return;
					} 
			
		    	   finally {
						// finally runs even after the catch's return, so ResultActivity opens
						// whether or not the copy worked; on failure resultBitmap keeps any
						// earlier value.
						Intent in = new Intent(getApplicationContext(),ResultActivity.class);
						
						startActivity(in);
						adHelper.loadBottomInterstitial(Scanning.this);
	                }
	                }
	            }, 10000);
			
			}}
		});
	}

	@Override
	public void onClick(View v) {



	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the button is shown again; scanStarted keeps its value, so after a tap the button
		// starts nothing more in this instance.
		startButton.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onPause() {
	
		super.onPause();
		// The player is stopped, not released, so onDestroy can still release the same player.
		if(scanSound.isPlaying()){
		scanSound.stop();}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		scanSound.release();
	}
	Button startButton;
	ImageView capturedImage;
	TextView scanningBarText;
	ImageView scannerImage;
	ImageView brainImage;
	ImageView headImage;
	TextView scannerText;
	RelativeLayout scanLayout,brainLayout;
	int stage;
	MainAdManager adHelper=new MainAdManager();

	@Override
	public void onBackPressed() {
		// super finishes this activity; Camera is then brought forward, reusing an instance
		// already in the task and clearing the activities above it.
		super.onBackPressed();
	
			Intent intent = new Intent(getApplicationContext(),
					Camera.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);

		}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	


}
