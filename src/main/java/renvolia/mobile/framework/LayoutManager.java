/*
 * Checks that a layout exists in the definition, then starts ADDScreenActivity from the app's
 * current activity with the layout and event ids as extras.
 */
package renvolia.mobile.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import renvolia.mobile.app.ADDApp;
import renvolia.mobile.app.ADDScreenActivity;

/** Loads the app definition's layouts, each into a screen of its own. */
public class LayoutManager {
    public void Load(int layoutId, Bundle params, int eventId) throws RenvoliaException {
        if (Application.getLayoutTitle(layoutId) == null) {
            throw new RenvoliaException("No layout " + layoutId + " in event " + eventId);
        }
        Activity activity = ADDApp.getTheApp().getActivity();
        Intent intent = new Intent(activity, ADDScreenActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        // Put after params so these ids replace any same-named keys the caller's bundle carries.
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("eventId", eventId);
        activity.startActivity(intent);
    }
}
