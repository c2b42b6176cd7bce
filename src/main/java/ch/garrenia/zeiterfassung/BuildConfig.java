package ch.garrenia.zeiterfassung;

/**
 * Written by hand in the form of the generated BuildConfig, since no Android Gradle plugin builds
 * this app.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ch.garrenia.zeiterfassung";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
