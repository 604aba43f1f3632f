/*
 * Holds the id of one integer resource, whose value is read through Resources.getInteger.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$integer {
  public static final int status_bar_notification_info_maxnum = 0x7f0b004a;
  
  private R$integer() {}
}
