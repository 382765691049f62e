/*
 * Gathers helpers that stand in for the device and the network, plus checks that several screens
 * share. startListServer and goOffline set up the environment before an activity is built.
 * waitForRows pumps the main looper for rows posted by ListLoader's fetch thread. opened,
 * assertOpenedStoreListing and assertSharedJpeg each take the next started intent from the
 * activity's shadow, so successive calls check starts in the order they happened.
 */
package com.elnotia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import listserver.ListServer;

/**
 * The host's part that a device or the network does and Robolectric does not, and the checks
 * that several screens share.
 */
final class Host {

    /** Runs the list server stand-in on the port that the app's setting names. */
    static void startListServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The port is whatever the setting's address names explicitly; if it names none, getPort
        // gives -1.
        ListServer.start(Uri.parse(context.getString(R.string.list_server)).getPort());
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes NetworkChecker.isConnected return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the list holds rows, as the fetch thread posts them; 5 s at most. */
    static void waitForRows(ViewGroup list) throws InterruptedException {
        // Up to 500 tries of 10 ms each give the 5 s limit. On timeout it returns quietly, and the
        // caller's count assertion fails instead.
        for (int tries = 0; tries < 500 && list.getChildCount() == 0; tries++) {
            Thread.sleep(10);
            // Runs the fills that ListLoader posted with runOnUiThread; sleeping alone would add
            // no rows.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity that from started last, which must be of class to. */
    static Intent opened(Activity from, Class<? extends Activity> to) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Compared by class name, since the intent names its target component.
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertOpenedStoreListing(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elnotia", next.getDataString());
    }

    /** Checks the chooser that from opened to share temporary_file.jpg, and returns its share. */
    static Intent assertSharedJpeg(Activity from, String chooserTitle) throws IOException {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(chooserTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The stream must point at temporary_file.jpg in external storage, the same file whose
        // first bytes are read below.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Mind Scanner\nhttps://play.google.com/store/apps/details?id=com.elnotia", share.getStringExtra(Intent.EXTRA_TEXT));
        byte[] start = new byte[3];
        try (FileInputStream file = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg"))) {
            assertEquals(3, file.read(start));
        }
        // The file must hold at least three bytes and begin with the JPEG signature.
        assertArrayEquals("a JPEG", new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, start);
        return share;
    }

    static Bitmap picture(int width, int height) {
        // A blank ARGB_8888 bitmap; the tests use only its size or its identity.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
