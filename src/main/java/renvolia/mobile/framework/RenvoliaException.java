package renvolia.mobile.framework;

import android.util.Log;

/** A fault of the framework, such as a layout that the app definition lacks. */
public class RenvoliaException extends Exception {
    public RenvoliaException(String message) {
        super(message);
    }

    /** Writes e's message and its inner exception (its cause) to the log. */
    public static void InnerException(Exception e) {
        Log.e("Renvolia", e.getMessage() + ", inner exception: " + e.getCause());
    }
}
