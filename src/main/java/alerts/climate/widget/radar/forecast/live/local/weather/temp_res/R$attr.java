/*
 * Holds the integer ids of theme and style attributes, one static final int each, all sharing the
 * upper bits 0x7f04. An attribute id names an attribute rather than holding its value, so code
 * resolves it through a theme or a styled-attribute lookup.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$attr {
  public static final int alpha = 0x7f04003a;
  
  public static final int font = 0x7f04027f;
  
  public static final int fontProviderAuthority = 0x7f040281;
  
  public static final int fontProviderCerts = 0x7f040282;
  
  public static final int fontProviderFetchStrategy = 0x7f040283;
  
  public static final int fontProviderFetchTimeout = 0x7f040284;
  
  public static final int fontProviderPackage = 0x7f040285;
  
  public static final int fontProviderQuery = 0x7f040286;
  
  public static final int fontProviderSystemFontFamily = 0x7f040287;
  
  public static final int fontStyle = 0x7f040288;
  
  public static final int fontVariationSettings = 0x7f040289;
  
  public static final int fontWeight = 0x7f04028a;
  
  public static final int lStar = 0x7f0402f5;
  
  public static final int nestedScrollViewStyle = 0x7f040417;
  
  public static final int queryPatterns = 0x7f040468;
  
  public static final int shortcutMatchRequired = 0x7f0404b4;
  
  public static final int ttcIndex = 0x7f0405c6;
  
  /**
   * The private constructor blocks instantiation, and the Java compiler copies each compile-time
   * constant into every class that reads it.
   */
  private R$attr() {}
}
