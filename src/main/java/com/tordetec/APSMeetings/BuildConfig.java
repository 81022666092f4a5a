package com.tordetec.APSMeetings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordetec.APSMeetings";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appLive";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "7.1";
}
