package com.bradezo.halloween.words;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradezo.halloween.words";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NoLink";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2";
}
