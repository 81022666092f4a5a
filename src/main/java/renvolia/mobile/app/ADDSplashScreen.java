/*
 * Shows a splash image read from disk on a coloured background with a "Continue" button, then
 * hands control back to the framework when the button is pressed. onCreate must store the intent
 * extras in splashBG and orientation before calling setSplashScreen, because both setSplashScreen
 * and getAspectRatio read those fields. Portrait places the scaled image behind the button row,
 * while landscape shows the unscaled image with the button column overlapping it. Pressing the
 * button runs closeSplash, which loads the home layout for the current event and finishes the
 * activity.
 */
package renvolia.mobile.app;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import renvolia.mobile.framework.Application;
import renvolia.mobile.framework.RenvoliaException;
import renvolia.mobile.framework.ImageRequest;

public class ADDSplashScreen extends AppCompatActivity {
    /**
     * Passed to Color.parseColor, so it must be a colour string such as "#RRGGBB"; otherwise
     * parseColor throws IllegalArgumentException.
     */
    String splashBG;
    /**
     * Defaults to portrait when the extra is absent; the switches below handle only the portrait
     * and landscape values.
     */
    int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Permits all operations for this thread, so the synchronous image read and decode done on
        // the main thread in setSplashScreen are not flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The launching intent is expected to carry "splash" (the image path) and "splashBG".
        Bundle bundle = getIntent().getExtras();
        String splash = bundle.getString("splash");
        splashBG = bundle.getString("splashBG");
        orientation = bundle.getInt("orientation", Configuration.ORIENTATION_PORTRAIT);

        setSplashScreen(splash);
    }

    private void setSplashScreen(String splash) {
        LinearLayout layout = new LinearLayout(this), img = new LinearLayout(this), buttonLayout = new LinearLayout(this);

        ImageView imageView = new ImageView(this);

        LinearLayout.LayoutParams layoutParams, hParams = null, vParams, buttonParams;

        img.setOrientation(LinearLayout.VERTICAL);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

        byte[] buffer = ImageRequest.readFileFromDisc(splash);

        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);

        // The scaled bitmap is used only by the portrait branch, as the background of img;
        // landscape shows the original bitmap in imageView.
        BitmapDrawable drawable = new BitmapDrawable(this.getResources(), getAspectRatio(bitmap));

        ADDScreenActivity.stopProgress();

        layout.setBackgroundColor(Color.parseColor(splashBG));

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        layoutParams.gravity = Gravity.CENTER;
        buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        vParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layout.addView(img);

        // In portrait the button row is nested inside img, so it is drawn over the image
        // background. In landscape the button column is a sibling of img inside the horizontal
        // layout.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                hParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                img.setBackground(drawable);
                img.addView(buttonLayout);

                hParams.gravity = Gravity.CENTER;
                buttonParams.gravity = Gravity.RIGHT;
                vParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                hParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                imageView.setImageBitmap(bitmap);

                // A fixed 250-pixel button width, matched by the -250 right margin below, so the
                // column sits exactly over the image's right edge.
                vParams.width = 250;

                // the button column overlaps the image by its own width
                hParams.rightMargin = -250;

                img.addView(imageView);
                layout.addView(buttonLayout);

                hParams.gravity = Gravity.CENTER;
                buttonParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                vParams.gravity = Gravity.CENTER_VERTICAL;
                break;
        }

        img.setLayoutParams(hParams);
        layout.setLayoutParams(layoutParams);
        buttonLayout.setLayoutParams(buttonParams);

        Button button = new Button(this);
        button.setText("Continue");
        button.setTextColor(Color.WHITE);
        // Alpha 50 of 255 gives a faint translucent black behind the white text.
        button.setBackgroundColor(Color.argb(50, 0, 0, 0));
        button.setLayoutParams(vParams);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the button to 80% opacity as click feedback before the splash closes.
                v.startAnimation(new AlphaAnimation(1.0f, 0.8f));
                closeSplash();
            }
        });

        buttonLayout.addView(button);

        setContentView(layout);
    }

    /**
     * Scales the bitmap to fill the display's width in portrait or height in landscape, keeping
     * its proportions. For example, a 1000x500 image on a 1080-wide portrait display gives 1080 /
     * 2.0 = 540 high; on a 720-high landscape display it gives 720 / 0.5 = 1440 wide. Filtering is
     * off, so scaling uses nearest-neighbour sampling.
     */
    private Bitmap getAspectRatio(Bitmap bitmap) {
        int height = bitmap.getHeight(), width = bitmap.getWidth();
        Bitmap bmp = null;

        switch(orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                int maxWidth = ADDApp.getTheApp().getActivity().getWindowManager().getDefaultDisplay().getWidth();
                int resizedHeight = Math.round(maxWidth / ((float) width / height));
                bmp = Bitmap.createScaledBitmap(bitmap, maxWidth, resizedHeight, false);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                int maxHeight = ADDApp.getTheApp().getActivity().getWindowManager().getDefaultDisplay().getHeight();
                int resizedWidth = Math.round(maxHeight / ((float) height / width));

                bmp = Bitmap.createScaledBitmap(bitmap, resizedWidth, maxHeight, false);
                break;
        }
        return bmp;
    }

    private void closeSplash() {
        // The home layout is chosen by the current event id, and the same id is passed to Load.
        int eventId = Application.getCurrentEventId();
        try {
            Application.getTheLM().Load(Application.getHomeLayoutId(eventId), null, eventId);
        } catch (RenvoliaException e) {
            RenvoliaException.InnerException(e);
            e.printStackTrace();
        }
        // Runs whether or not Load threw, so the splash always closes; a failed load is only
        // reported through InnerException and the stack trace.
        finish();
    }
}
