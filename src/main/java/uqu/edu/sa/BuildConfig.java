package uqu.edu.sa;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "uqu.edu.sa";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 149;

  public static final String VERSION_NAME = "1.8.1";
}
