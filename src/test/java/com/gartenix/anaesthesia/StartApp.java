/*
 * Starts whichever activity the manifest marks as launcher, by asking the package manager for the
 * launch intent and building that activity under Robolectric with native graphics. It then draws
 * the window's decor view into a bitmap and writes it as a PNG. AppState.reset runs first, so the
 * launch starts from cleared app state.
 */
package com.gartenix.anaesthesia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does (the manifest's launcher activity) and saves a picture of the
 * first screen to target/screen.png. Not part of the test run: README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppState.reset();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main looper during setup, so the screen is complete before it is
        // drawn.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; first screen saved to target/screen.png");
    }
}
