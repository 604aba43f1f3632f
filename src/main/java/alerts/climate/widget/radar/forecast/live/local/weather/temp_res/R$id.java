/*
 * Holds integer ids, all sharing the upper bits 0x7f0a, that serve as view ids, accessibility
 * action ids and keys for per-view tags. The values only work as unique keys, so code compares or
 * passes them by name and never relies on arithmetic between them.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$id {
  public static final int accessibility_action_clickable_span = 0x7f0a001e;
  
  /**
   * The 32 custom action ids run from 0x7f0a001f to 0x7f0a003e in the string order of their
   * suffixes, so suffix N is not at 0x7f0a001f + N. Suffix 2 is at 0x7f0a002b, twelve up, after 0,
   * 1 and 10 to 19. Mapping an action index to its id therefore needs a table built from these
   * names.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001f;
  
  public static final int accessibility_custom_action_1 = 0x7f0a0020;
  
  public static final int accessibility_custom_action_10 = 0x7f0a0021;
  
  public static final int accessibility_custom_action_11 = 0x7f0a0022;
  
  public static final int accessibility_custom_action_12 = 0x7f0a0023;
  
  public static final int accessibility_custom_action_13 = 0x7f0a0024;
  
  public static final int accessibility_custom_action_14 = 0x7f0a0025;
  
  public static final int accessibility_custom_action_15 = 0x7f0a0026;
  
  public static final int accessibility_custom_action_16 = 0x7f0a0027;
  
  public static final int accessibility_custom_action_17 = 0x7f0a0028;
  
  public static final int accessibility_custom_action_18 = 0x7f0a0029;
  
  public static final int accessibility_custom_action_19 = 0x7f0a002a;
  
  public static final int accessibility_custom_action_2 = 0x7f0a002b;
  
  public static final int accessibility_custom_action_20 = 0x7f0a002c;
  
  public static final int accessibility_custom_action_21 = 0x7f0a002d;
  
  public static final int accessibility_custom_action_22 = 0x7f0a002e;
  
  public static final int accessibility_custom_action_23 = 0x7f0a002f;
  
  public static final int accessibility_custom_action_24 = 0x7f0a0030;
  
  public static final int accessibility_custom_action_25 = 0x7f0a0031;
  
  public static final int accessibility_custom_action_26 = 0x7f0a0032;
  
  public static final int accessibility_custom_action_27 = 0x7f0a0033;
  
  public static final int accessibility_custom_action_28 = 0x7f0a0034;
  
  public static final int accessibility_custom_action_29 = 0x7f0a0035;
  
  public static final int accessibility_custom_action_3 = 0x7f0a0036;
  
  /**
   * The suffixes stop at 31, so the valid index range is 0 to 31. Suffixes 30 and 31 sort after 3
   * and before 4.
   */
  public static final int accessibility_custom_action_30 = 0x7f0a0037;
  
  public static final int accessibility_custom_action_31 = 0x7f0a0038;
  
  public static final int accessibility_custom_action_4 = 0x7f0a0039;
  
  public static final int accessibility_custom_action_5 = 0x7f0a003a;
  
  public static final int accessibility_custom_action_6 = 0x7f0a003b;
  
  public static final int accessibility_custom_action_7 = 0x7f0a003c;
  
  public static final int accessibility_custom_action_8 = 0x7f0a003d;
  
  public static final int accessibility_custom_action_9 = 0x7f0a003e;
  
  /**
   * From here on the ids are not contiguous (0x7f0a004c is followed by 0x7f0a004e), so each one
   * must be referenced by its name. No range test over them holds.
   */
  public static final int action_container = 0x7f0a004c;
  
  public static final int action_divider = 0x7f0a004e;
  
  public static final int action_image = 0x7f0a004f;
  
  public static final int action_text = 0x7f0a0056;
  
  public static final int actions = 0x7f0a0057;
  
  public static final int async = 0x7f0a0085;
  
  public static final int blocking = 0x7f0a0096;
  
  public static final int chronometer = 0x7f0a00e5;
  
  public static final int dialog_button = 0x7f0a016c;
  
  public static final int forever = 0x7f0a01d6;
  
  public static final int icon = 0x7f0a0208;
  
  public static final int icon_group = 0x7f0a020a;
  
  public static final int info = 0x7f0a0256;
  
  public static final int italic = 0x7f0a025a;
  
  public static final int line1 = 0x7f0a0289;
  
  public static final int line3 = 0x7f0a028a;
  
  public static final int normal = 0x7f0a0312;
  
  public static final int notification_background = 0x7f0a0315;
  
  public static final int notification_main_column = 0x7f0a032f;
  
  public static final int notification_main_column_container = 0x7f0a0330;
  
  public static final int right_icon = 0x7f0a038b;
  
  public static final int right_side = 0x7f0a038c;
  
  /**
   * The tag_ ids are resource ids and can serve as keys for View.setTag(int, Object). That method
   * rejects keys that don't come from an application package, and resource ids keep each key
   * distinct.
   */
  public static final int tag_accessibility_actions = 0x7f0a0420;
  
  public static final int tag_accessibility_clickable_spans = 0x7f0a0421;
  
  public static final int tag_accessibility_heading = 0x7f0a0422;
  
  public static final int tag_accessibility_pane_title = 0x7f0a0423;
  
  public static final int tag_on_apply_window_listener = 0x7f0a0428;
  
  public static final int tag_on_receive_content_listener = 0x7f0a0429;
  
  public static final int tag_on_receive_content_mime_types = 0x7f0a042a;
  
  public static final int tag_screen_reader_focusable = 0x7f0a042b;
  
  public static final int tag_state_description = 0x7f0a042c;
  
  public static final int tag_transition_group = 0x7f0a042d;
  
  public static final int tag_unhandled_key_event_manager = 0x7f0a042e;
  
  public static final int tag_unhandled_key_listeners = 0x7f0a042f;
  
  public static final int tag_window_insets_animation_callback = 0x7f0a0430;
  
  public static final int text = 0x7f0a0435;
  
  public static final int text2 = 0x7f0a0436;
  
  public static final int time = 0x7f0a04a5;
  
  public static final int title = 0x7f0a04a7;
  
  public static final int view_tree_lifecycle_owner = 0x7f0a0581;
  
  /**
   * The private constructor blocks instantiation. Because the values are inlined into every
   * caller, a caller sees a changed id only after it is recompiled.
   */
  private R$id() {}
}
