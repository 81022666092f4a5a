/*
 * Holds the app's custom permission name as a constant string for code to reference.
 */
package com.tordetec.APSMeetings;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.tordetec.APSMeetings.permission.MAPS_RECEIVE";
    }

}
