/*
 * Holds ids of layout resources. Each value is passed where a layout id is expected, for example
 * to an inflater or a remote-views constructor, and never stands for the layout contents.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$layout {
  public static final int custom_dialog = 0x7f0d0059;
  
  public static final int notification_action = 0x7f0d0103;
  
  public static final int notification_action_tombstone = 0x7f0d0104;
  
  public static final int notification_template_custom_big = 0x7f0d010d;
  
  public static final int notification_template_icon_group = 0x7f0d010e;
  
  public static final int notification_template_part_chronometer = 0x7f0d0112;
  
  public static final int notification_template_part_time = 0x7f0d0113;
  
  private R$layout() {}
}
