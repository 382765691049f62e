/*
 * Runs a camera preview, takes one photo on a tap, shows it rotated on an overlay layout,
 * snapshots that layout into a static bitmap and then opens Scanning. The SurfaceHolder callbacks
 * own the camera: surfaceCreated opens and configures it, surfaceChanged starts the preview and
 * re-arms capture, and surfaceDestroyed stops and releases it. The tap handler calls takePicture
 * and assigns snapshotTask right after it returns, ahead of onPictureTaken, which posts that task.
 * Static fields carry the results past this activity.
 */
package com.elnotia;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Camera extends Activity implements android.hardware.Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener, Animation.AnimationListener {
    /**
     * Static, so it outlives this activity. It is set only by the delayed snapshot, which clears
     * it when the snapshot fails.
     */
    public static Bitmap scannedBitmap;

    /**
     * Opened in surfaceCreated and released in surfaceDestroyed; it is usable only between those
     * two callbacks.
     */
    android.hardware.Camera camera;
    Bitmap rotatedBitmap;

    SurfaceView cameraView;
    SurfaceHolder surfaceHolder;
    private Button ba1;
    private Bitmap bitmap;
    TextView captureButton, brainText;
    RelativeLayout mainLayout;
    RelativeLayout scanLayout, againLayout;
    boolean captureFlag = false, scanningFlag = false;
    /**
     * Holds the screen brightness read in onCreate, with 255 taken when the setting is absent.
     */
    int savedBrightness;
    /**
     * timerSeconds is advanced by timerUpdateTask and wraps at timerLimit. pendingState is set to
     * 0 in onCreate.
     */
    int timerSeconds = 0, pendingState;
    final int timerLimit = 60;
    private Handler timerHandler;
    Runnable snapshotTask;
    Animation fadeAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mainLayout = (RelativeLayout) findViewById(R.id.relative11);
        scanLayout = (RelativeLayout) findViewById(R.id.sannedlayout);
        againLayout = (RelativeLayout) findViewById(R.id.againscan);
        captureButton = (TextView) findViewById(R.id.camera1);
        brainText = (TextView) findViewById(R.id.brain);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);

        pendingState = 0;
        captureButton.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                // takePicture stops the preview, so one picture per preview: surfaceChanged clears
                // captureFlag when the preview starts again.
                if (captureFlag) return;
                captureFlag = true;
                // The volume-up key in dispatchKeyEvent sets this same static flag, so a tap and
                // the key raise one shared request.
                captureRequested = 1;
                // takePicture returns at once and onPictureTaken runs later, so onPictureTaken
                // posts the task below a second after it shows the photo.
                camera.takePicture(null, null, null, Camera.this);
      		   
      		    // snapshot the scanned layout and move on to the scanning screen
      		    snapshotTask = new Runnable() {
      		        public void run() {
      		        	// The drawing cache is enabled only for this capture. createBitmap copies
      		        	// it before the cache is turned off again.
      		        	scanLayout.setDrawingCacheEnabled(true);
      		        	try{
	      		       	 	scanLayout.buildDrawingCache(true);
	      		       	 	// getDrawingCache can return null when the cache can't be built.
	      		       	 	// createBitmap then throws, and the catch clears scannedBitmap, so no
	      		       	 	// earlier photo is shown.
	      		       	 	scannedBitmap = Bitmap.createBitmap(scanLayout.getDrawingCache());
	      		       	 	scanLayout.setDrawingCacheEnabled(false);
	      		        	scanLayout.setVisibility(View.INVISIBLE);
      		        	}
      		        	catch(Exception e){
      		        		scannedBitmap = null;
      		        	}
                      	finally{
                      		// Scanning is started from finally, so it opens whether or not the
                      		// snapshot worked; after a failure, scannedBitmap is null.
                      		Intent i = new Intent(getApplicationContext(), Scanning.class);
    		        		startActivity(i);
                      	}
      		    	}
      		    	};
            }
        });
        //get previous brightenss
        savedBrightness = Settings.System.getInt(
                getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                255);

        //Verification flash
        PackageManager pm = getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        for (FeatureInfo f : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                Log.d("flashcheck", "Support flash");

            }
        }
        cameraView = (SurfaceView) findViewById(R.id.CameraView);
        surfaceHolder = cameraView.getHolder();
        // PUSH_BUFFERS is needed by the legacy camera preview on old platform versions and is
        // ignored on newer ones. Adding the callback is what drives the rest of the camera setup.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        timerHandler = new Handler();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // returnValue starts true, so both volume keys are consumed and never change the system
        // volume here. Every other key goes to the default dispatch.
        boolean returnValue = true;

        int action = event.getAction();

        int keyCode = event.getKeyCode();

        switch (keyCode) {

            case KeyEvent.KEYCODE_VOLUME_UP:
                // Only ACTION_DOWN sets the flag, so one press, made of a down and an up event,
                // sets it once. Volume down is swallowed with no effect.
                if (action == KeyEvent.ACTION_DOWN) {
                    captureRequested = 1;
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:

                break;

            default:

                returnValue = super.dispatchKeyEvent(event);

        }

        return returnValue;

    }


    private Runnable timerUpdateTask = new Runnable() {
        @Override
        public void run() {
            // Counts up once per second and resets at the limit: from 60 the next tick gives 0,
            // not 61. It reposts itself, so once posted it keeps running until removed from
            // timerHandler.
            if (timerSeconds < timerLimit) {
                timerSeconds++;
            } else {
                timerSeconds = 0;
            }
            timerHandler.postDelayed(timerUpdateTask, 1000);
        }
    };

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        // Runs after surfaceCreated and again whenever the surface size changes. Each call
        // restarts the preview and allows one more capture.
        camera.startPreview();
        captureFlag = false;
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // open() with no argument returns the first back-facing camera, or null on a device
        // without one.
        camera = android.hardware.Camera.open();

        android.hardware.Camera.Parameters param = camera.getParameters();
        param.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
        try {

            camera.setPreviewDisplay(holder);

            Configuration config = getResources().getConfiguration();

            // In portrait the preview is turned 90 degrees to match the screen; in landscape the
            // sensor's native orientation is used.
            if (config.orientation != Configuration.ORIENTATION_LANDSCAPE) {

                param.set("orientation", "portrait");

                camera.setDisplayOrientation(90);

            }

            camera.setParameters(param);

        } catch (IOException e) {

            // On IOException the camera is released and setParameters is skipped.
            camera.release();

        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // The preview must be stopped before release. Releasing here lets the next surfaceCreated
        // open the camera again.
        camera.stopPreview();

        camera.release();
    }

    @Override
    public void onPictureTaken(byte[] data, android.hardware.Camera arg1) {
        ContentValues values = new ContentValues();
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


        try {


            // Every picture overwrites the same file, and the bitmap is then decoded from that
            // file rather than from data.
            FileOutputStream outStream = new FileOutputStream("/sdcard/image.jpg");
            try {
                outStream.write(data);
            } finally {
                outStream.close();
            }
            Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);

            photoBitmap = BitmapFactory.decodeFile("/sdcard/image.jpg");
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Rotating by 90 degrees swaps width and height: a 640x480 capture becomes a 480x640
            // bitmap, which suits a portrait screen.
            rotatedBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
            BitmapDrawable photoDrawable = new BitmapDrawable(Camera.this.getResources(), rotatedBitmap);
            // scanLayout becomes visible only here, before the snapshot posted below.
            scanLayout.setVisibility(View.VISIBLE);
            scanLayout.setBackgroundDrawable(photoDrawable);

        } catch (Exception e) {
            Log.e("saveToExternalStorage()", String.valueOf(e.getMessage()));
        }
        // The post sits outside the try, so the snapshot and the move to Scanning follow one
        // second later even when saving or decoding failed.
        new Handler().postDelayed(snapshotTask, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Compresses screenBitmap to a quality-100 JPEG in memory, then writes it to temp.jpg at the
     * root of external storage, creating the file if it is absent. An IOException is only printed.
     */
    private void saveImage() {
        StringBuilder str = new StringBuilder();
        str.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        screenBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temp.jpg");
        try {
            f.createNewFile();
            tempFileStream = new FileOutputStream(f);
            tempFileStream.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static final int CAMERA_REQUEST = 2;

    FileOutputStream tempFileStream;
    Bitmap screenBitmap;

    @Override
    public void onClick(View v) {


    }


    public static Bitmap photoBitmap;

    /**
     * Static request flag set to 1 by a tap or by the volume-up key; nothing in this class sets it
     * back.
     */
    public static int captureRequested = 0;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. CLEAR_TOP then drops any activities
        // above an existing StartMind, and SINGLE_TOP reuses that instance instead of creating a
        // new one.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), StartMind.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}
