/*
 * Holds ids of color resources, not ARGB colors, so each value must be resolved through the
 * resources before it is drawn.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$color {
  public static final int androidx_core_ripple_material_light = 0x7f060022;
  
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;
  
  public static final int notification_action_color_filter = 0x7f060360;
  
  public static final int notification_icon_bg_color = 0x7f060367;
  
  private R$color() {}
}
