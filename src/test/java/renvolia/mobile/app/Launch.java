/*
 * Runs the splash by hand under Robolectric with its inputs taken from system properties, renders
 * it to target/splash.png, presses Continue and renders any started screen to target/screen.png,
 * printing each step. It reuses ADDSplashScreenTest's open and pressContinue, so it follows the
 * same path as those tests.
 */
package renvolia.mobile.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start that the README gives, with Robolectric as the Android host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        // The orientation property defaults to 1; only 2 selects landscape qualifiers, set before
        // the activity is built so its resources match.
        int orientation = Integer.getInteger("orientation", 1);
        RuntimeEnvironment.setQualifiers(orientation == 2 ? "land" : "port");
        ADDSplashScreen splash = ADDSplashScreenTest.open(System.getProperty("splash"), System.getProperty("splashBG"), orientation);
        draw(splash, "target/splash.png");
        Intent started = ADDSplashScreenTest.pressContinue(splash);
        System.out.println("Pressed Continue; the splash is finishing: " + splash.isFinishing());
        if (started == null) {
            System.out.println("No activity opened");
        } else {
            draw(Robolectric.buildActivity(ADDScreenActivity.class, started).setup().get(), "target/screen.png");
        }
    }

    private static void draw(Activity activity, String file) throws Exception {
        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the view must already be laid out; the
        // NATIVE graphics mode above lets drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Opened " + activity.getClass().getSimpleName() + ", drawn into " + file);
    }
}
