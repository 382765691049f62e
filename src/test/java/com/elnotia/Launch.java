/*
 * Runs the app from its launcher entry the way a device would, waiting for the fetched rows so the
 * saved screenshot shows a filled list.
 */
package com.elnotia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app's launcher activity under Robolectric, the host, with the list
 * server stand-in running, and saves a screenshot of its window to target/home.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Host.startListServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is looked up by name and built with the launcher intent, so this
        // follows whatever the manifest marks as the launcher.
        Activity home = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // The launcher's layout must hold recyclerView_layout with the list as its first child, or
        // this lookup or cast fails before any screenshot.
        Host.waitForRows((ViewGroup) ((ViewGroup) home.findViewById(R.id.recyclerView_layout)).getChildAt(0));

        View window = home.getWindow().getDecorView();
        // Sized from the laid-out decor view; native graphics mode makes draw paint real pixels
        // into the bitmap.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // A relative path, so target is resolved against the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + home.getClass().getName() + "; screenshot: target/home.png");
    }
}
