/*
 * Resolves the launcher intent from the manifest instead of naming an activity, so it follows
 * whatever the manifest declares. It runs the screen to quiet and leaves printed text and a PNG as
 * output, with no assertions.
 */
package com.example.danger.xbx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README), not a test: starts the API server replacement, launches the manifest's
 * launcher activity, prints the texts it shows and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent is explicit, so its component names the activity class to build.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Lets the first screen's server calls finish so that the dump shows loaded data.
        Host.settle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + " shows:\n" + Host.texts(decor));
        // Native graphics mode makes draw produce real pixels. The decor's size after setup sets
        // the bitmap size, and a zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative, so the target directory must exist under the working directory or
        // the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/start.png");
    }
}
