/*
 * Shows one layout's title as the whole screen, taking the layout from the intent's layoutId extra
 * as LayoutManager.Load sets it.
 */
package renvolia.mobile.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renvolia.mobile.framework.Application;

/** The screen of a loaded layout: it shows the layout's title. */
public class ADDScreenActivity extends AppCompatActivity {
    static ProgressDialog progress;

    public static void stopProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = new TextView(this);
        // Without the extra the id is 0; a definition with no layout 0 gives a null title, which
        // TextView shows as empty text.
        title.setText(Application.getLayoutTitle(getIntent().getIntExtra("layoutId", 0)));
        setContentView(title);
    }
}
