/*
 * Tests the Camera screen under Robolectric with a stricter camera shadow. A preview is started by
 * feeding the surface callbacks and captures are triggered by clicks; because the shadow never
 * delivers a photo, the test hands a JPEG to onPictureTaken itself. It then checks the rotated
 * photo shown, the file written to /sdcard, the later move to Scanning and the camera release when
 * the surface goes. It also checks one capture per preview and the volume and back keys.
 * DeviceCamera and device() stand in for hardware and storage that Robolectric lacks.
 */
package com.elnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest {

    /** The device's camera: takePicture needs a running preview and stops it; the photo comes later. */
    @Implements(android.hardware.Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * None of the four callbacks is ever called, so shutter and picture handling happen only
         * when a test calls them. A repeated capture within one preview throws here.
         */
        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw,
                android.hardware.Camera.PictureCallback postview, android.hardware.Camera.PictureCallback jpeg) {
            if (!isPreviewing()) {
                throw new RuntimeException("takePicture failed");
            }
            stopPreview();
        }
    }

    /** The device's part: its storage at /sdcard and the features it lists. */
    @Before
    public void device() {
        // Creates the directory for /sdcard/image.jpg, which the host filesystem may not have.
        new File("/sdcard").mkdirs();
        FeatureInfo flash = new FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        // Lists the flash feature, so a check for FEATURE_CAMERA_FLASH through the package manager
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
    }

    @Test
    public void captureShowsThePhotoRotatedThenOpensScanning() {
        // Cleared so that the later assertNotNull proves this capture set it.
        Camera.scannedBitmap = null;
        Camera camera = Robolectric.buildActivity(Camera.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder surface = startPreview(camera);

        camera.findViewById(R.id.camera1).performClick();
        // A slow camera: nothing moves on before the photo is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(camera).getNextStartedActivity());
        // The camera's own JPEG, which the host's takePicture does not deliver.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 640 by 480 image. Only its size matters, and its JPEG bytes give the file length
        // to compare against.
        Host.picture(640, 480).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        camera.onPictureTaken(jpeg.toByteArray(), camera.camera);
        View scanned = camera.findViewById(R.id.sannedlayout);
        assertEquals(View.VISIBLE, scanned.getVisibility());
        Bitmap shown = ((BitmapDrawable) scanned.getBackground()).getBitmap();
        // Width and height are swapped: 640x480 goes in and the shown photo is 480 wide by 640
        // tall, so the photo is turned a quarter turn before display.
        assertEquals(480, shown.getWidth());
        assertEquals(640, shown.getHeight());
        // Equal length means the camera's JPEG bytes are saved as received.
        assertEquals(jpeg.size(), new File("/sdcard/image.jpg").length());

        // Within one more second after the photo is shown, scannedBitmap is set and Scanning is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(Camera.scannedBitmap);
        Host.opened(camera, Scanning.class);
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            // Destroying the surface must release the camera, which the shadow's isReleased
            // confirms.
            callback.surfaceDestroyed(surface);
        }
        assertTrue(shadowOf(camera.camera).isReleased());
    }

    @Test
    public void oneCapturePerPreview() {
        Camera camera = Robolectric.buildActivity(Camera.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder surface = startPreview(camera);

        camera.findViewById(R.id.camera1).performClick();
        // The second tap in the same preview must not reach takePicture, since DeviceCamera would
        // throw with the preview already stopped by the first.
        camera.findViewById(R.id.camera1).performClick();
        // Back from Scanning, the surface comes again, and with it the preview and the capture.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceDestroyed(surface);
        }
        // Recreating the surface restarts the preview, and startPreview asserts that it did.
        startPreview(camera);
        camera.findViewById(R.id.camera1).performClick();
        // The preview being stopped again shows that the third tap did capture in the new preview.
        assertFalse(shadowOf(camera.camera).isPreviewing());
    }

    /**
     * Plays the surface lifecycle: surfaceCreated to every registered callback, then a 480 by 640
     * surfaceChanged, after which the camera must be previewing. Returns the holder so a test can
     * later send surfaceDestroyed.
     */
    private static ShadowSurfaceView.FakeSurfaceHolder startPreview(Camera camera) {
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) camera.findViewById(R.id.CameraView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        assertTrue(shadowOf(camera.camera).isPreviewing());
        return surface;
    }

    @Test
    public void volumeKeysAreConsumedAndBackOpensHome() {
        // captureRequested is static and persists across tests, so it is zeroed before counting.
        Camera.captureRequested = 0;
        Camera camera = Robolectric.buildActivity(Camera.class).setup().get();

        // Both volume keys are consumed, but only volume up counts a capture request: the count
        // goes 0, then 1.
        assertTrue(camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(0, Camera.captureRequested);
        assertTrue(camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, Camera.captureRequested);
        camera.onBackPressed();
        Intent home = Host.opened(camera, StartMind.class);
        // Home comes back to an existing StartMind with exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }
}
