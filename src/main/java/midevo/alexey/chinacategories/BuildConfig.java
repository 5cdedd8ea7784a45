package midevo.alexey.chinacategories;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "furniture.online.shopping";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "furniture";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "1.15.0";
  public static final String URL_PRIVACY_POLICY = "http://catalog.example/privacy_policy_furniture_online_shopping.html";
  public static final int AD_GENDER = 0;
}
