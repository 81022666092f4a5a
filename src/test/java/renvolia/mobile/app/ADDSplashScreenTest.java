/*
 * Robolectric tests of the splash screen: open builds it with the splash image path, background
 * colour and orientation as extras, and pressContinue clicks the view whose text is Continue and
 * returns the intent it started, or null if none. The tests check the image layout for each
 * orientation, that Continue opens the current event's home layout in ADDScreenActivity and
 * finishes the splash, and that a missing layout is logged while the splash still finishes.
 */
package renvolia.mobile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import renvolia.mobile.framework.Application;

@RunWith(RobolectricTestRunner.class)
public class ADDSplashScreenTest {
    static ADDSplashScreen open(String splash, String splashBG, int orientation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADDSplashScreen.class)
                .putExtra("splash", splash).putExtra("splashBG", splashBG).putExtra("orientation", orientation);
        return Robolectric.buildActivity(ADDSplashScreen.class, intent).setup().get();
    }

    static Intent pressContinue(ADDSplashScreen splash) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches ignoring case and by substring, so get(0) takes the first
        // match; it throws if no such view exists.
        splash.getWindow().getDecorView().findViewsWithText(found, "Continue", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    private static ADDSplashScreen open(int orientation) {
        return open("src/test/resources/splash.png", "#336699", orientation);
    }

    private static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashShowsTheImageByOrientation() {
        // Portrait: the 54x96 image at the display's width of 320 px, on the colour.
        ViewGroup root = (ViewGroup) root(open(1));
        assertEquals(0xFF336699, ((ColorDrawable) root.getBackground()).getColor());
        Bitmap image = ((BitmapDrawable) root.getChildAt(0).getBackground()).getBitmap();
        // Scaled to the width keeping the ratio: 96 × 320 / 54 ≈ 568.9, rounded to 569.
        assertEquals("320x569", image.getWidth() + "x" + image.getHeight());

        // Landscape: the unscaled image under a 250 px button column.
        root = (ViewGroup) root(open(2));
        ViewGroup img = (ViewGroup) root.getChildAt(0);
        image = ((BitmapDrawable) ((ImageView) img.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals("54x96", image.getWidth() + "x" + image.getHeight());
        // A right margin of -250 matches the column width checked on the next line, so the image
        // area reaches beneath the column.
        assertEquals(-250, ((ViewGroup.MarginLayoutParams) img.getLayoutParams()).rightMargin);
        assertEquals(250, ((ViewGroup) root.getChildAt(1)).getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void continueOpensTheCurrentEventsHomeLayout() {
        ADDSplashScreen splash = open(1);
        Intent started = pressContinue(splash);
        assertEquals(ADDScreenActivity.class.getName(), started.getComponent().getClassName());
        // Expects the definition loaded at start to give event 1 as current, with home layout 10
        // titled Welcome.
        assertEquals(10, started.getIntExtra("layoutId", 0));
        assertEquals(1, started.getIntExtra("eventId", 0));
        ADDScreenActivity screen = Robolectric.buildActivity(ADDScreenActivity.class, started).setup().get();
        assertEquals("Welcome", ((TextView) root(screen)).getText().toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueWithoutAHomeLayoutLogsAndStillCloses() throws Exception {
        // Event 2 has no homeLayout, so getHomeLayoutId gives 0; layouts lacks key 0, so the
        // lookup of layout 0 fails, the log holds that message with a null cause, and nothing is
        // started.
        Application.load("{\"currentEvent\": 2, \"events\": {\"2\": {}}, \"layouts\": {\"10\": {}}}");
        ADDSplashScreen splash = open(1);
        assertNull(pressContinue(splash));
        assertEquals("No layout 0 in event 2, inner exception: null", ShadowLog.getLogsForTag("Renvolia").get(0).msg);
        assertTrue(splash.isFinishing());
    }
}
