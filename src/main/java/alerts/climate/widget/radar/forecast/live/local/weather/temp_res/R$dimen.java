/*
 * Holds ids of dimension resources as static final int constants sharing the upper bits 0x7f07.
 * Each value is a key, not a size. Code passes it to Resources.getDimension or
 * getDimensionPixelSize, which return the value for the current display density.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$dimen {
  public static final int compat_button_inset_horizontal_material = 0x7f0702fd;
  
  public static final int compat_button_inset_vertical_material = 0x7f0702fe;
  
  public static final int compat_button_padding_horizontal_material = 0x7f0702ff;
  
  public static final int compat_button_padding_vertical_material = 0x7f070300;
  
  public static final int compat_control_corner_material = 0x7f070301;
  
  public static final int compat_notification_large_icon_max_height = 0x7f070302;
  
  public static final int compat_notification_large_icon_max_width = 0x7f070303;
  
  public static final int notification_action_icon_size = 0x7f0705ac;
  
  public static final int notification_action_text_size = 0x7f0705ad;
  
  public static final int notification_big_circle_margin = 0x7f0705ae;
  
  public static final int notification_content_margin_start = 0x7f0705af;
  
  public static final int notification_large_icon_height = 0x7f0705b0;
  
  public static final int notification_large_icon_width = 0x7f0705b1;
  
  public static final int notification_main_column_padding_top = 0x7f0705b2;
  
  public static final int notification_media_narrow_margin = 0x7f0705b3;
  
  public static final int notification_right_icon_size = 0x7f0705b4;
  
  public static final int notification_right_side_padding_top = 0x7f0705b5;
  
  public static final int notification_small_icon_background_padding = 0x7f0705b6;
  
  public static final int notification_small_icon_size_as_large = 0x7f0705b7;
  
  public static final int notification_subtext_size = 0x7f0705b8;
  
  public static final int notification_top_pad = 0x7f0705b9;
  
  public static final int notification_top_pad_large_text = 0x7f0705ba;
  
  /**
   * The constructor is private, so the class is never instantiated. Its constants are compile-time
   * values that get copied into each caller, and a caller picks up a changed value only when it is
   * recompiled.
   */
  private R$dimen() {}
}
