/*
 * Maps names to int identifiers for string resources: each public static final field holds one
 * fixed number, and code passes that number to Android lookups such as Resources.getString(int) or
 * Context.getString(int) to fetch the text, which this class does not itself contain. Nothing here
 * runs: there is no state beyond the constants and no order of calls to keep. Values share the
 * high bits 0x7f13 and mostly rise with the alphabetical order of the field names, but not always
 * by one and not always in listing order. Code should therefore name each constant rather than
 * compute one ID from another.
 */
package alerts.climate.widget.radar.forecast.live.local.weather;

/**
 * Holds 739 public static final int fields and nothing else, and each one is read directly, e.g.
 * R$string.app_name gives 0x7f13003e. The final modifier keeps any subclass from declaring fields
 * that would hide these names.
 */
public final class R$string {
    /**
     * Every value is a hex int literal that starts with 0x7f13, so all are positive, all fit below
     * 0x7fffffff and none needs an L suffix; this first one, 0x7f130000, is 2131951616 in decimal.
     * Each field is static final with a constant initializer, so Java treats it as a constant
     * variable. Code that uses it takes in the number itself when that code is compiled, so a
     * changed value here does not reach such code until it is compiled again.
     */
    public static final int _12 =0x7f130000;
    /**
     * A Java identifier cannot start with a digit, so these names carry a leading underscore.
     * Their IDs follow character-by-character comparison of the names, not the numbers in them:
     * _12 is 0x7f130000, _16_day_forecast 0x7f130001 and _24 0x7f130002.
     */
    public static final int _16_day_forecast =0x7f130001;
    public static final int _24 =0x7f130002;
    public static final int _30_day_forecast =0x7f130003;
    public static final int _30_day_forecast_desc =0x7f130004;
    /**
     * _3_hour_forecast (0x7f130005) comes after _30_day_forecast_desc (0x7f130004) because the
     * character '0' sorts before '_'. For the same reason _5_days at 0x7f130006 lies below
     * _8_day_forecast and _96_hour_forecast, whatever the digits in the names might suggest.
     */
    public static final int _3_hour_forecast =0x7f130005;
    public static final int _5_days =0x7f130006;
    public static final int _8_day_forecast =0x7f130007;
    public static final int _96_hour_forecast =0x7f130008;
    /**
     * The abc_ fields run from 0x7f130009 to 0x7f130023 with a step of exactly one, 27 constants
     * on 27 lines. Inside this block the ID of the k-th name is therefore 0x7f130009 + k - 1: for
     * k = 5, abc_activity_chooser_view_see_all, that gives 0x7f13000d.
     */
    public static final int abc_action_bar_home_description =0x7f130009;
    public static final int abc_action_bar_up_description =0x7f13000a;
    public static final int abc_action_menu_overflow_description =0x7f13000b;
    public static final int abc_action_mode_done =0x7f13000c;
    public static final int abc_activity_chooser_view_see_all =0x7f13000d;
    public static final int abc_activitychooserview_choose_application =0x7f13000e;
    public static final int abc_capital_off =0x7f13000f;
    public static final int abc_capital_on =0x7f130010;
    /**
     * The nine abc_menu_*_shortcut_label IDs form one unbroken run from 0x7f130011 to 0x7f130019,
     * ordered by the alphabetical spelling of the middle word. Alt is therefore the lowest and sym
     * the highest, and comparing two of these IDs compares only those spellings.
     */
    public static final int abc_menu_alt_shortcut_label =0x7f130011;
    public static final int abc_menu_ctrl_shortcut_label =0x7f130012;
    public static final int abc_menu_delete_shortcut_label =0x7f130013;
    public static final int abc_menu_enter_shortcut_label =0x7f130014;
    public static final int abc_menu_function_shortcut_label =0x7f130015;
    public static final int abc_menu_meta_shortcut_label =0x7f130016;
    public static final int abc_menu_shift_shortcut_label =0x7f130017;
    public static final int abc_menu_space_shortcut_label =0x7f130018;
    public static final int abc_menu_sym_shortcut_label =0x7f130019;
    public static final int abc_prepend_shortcut_label =0x7f13001a;
    public static final int abc_search_hint =0x7f13001b;
    public static final int abc_searchview_description_clear =0x7f13001c;
    public static final int abc_searchview_description_query =0x7f13001d;
    public static final int abc_searchview_description_search =0x7f13001e;
    public static final int abc_searchview_description_submit =0x7f13001f;
    public static final int abc_searchview_description_voice =0x7f130020;
    public static final int abc_shareactionprovider_share_with =0x7f130021;
    public static final int abc_shareactionprovider_share_with_application =0x7f130022;
    public static final int abc_toolbar_collapse_description =0x7f130023;
    /**
     * The about_ fields rise but not always by one: about_glide is 0x7f130026 and the next field,
     * about_page_indicator, is 0x7f130028. Adding 1 to an ID can thus give 0x7f130027, a number
     * that no field in this class holds.
     */
    public static final int about_app =0x7f130024;
    public static final int about_circular_progress_view =0x7f130025;
    public static final int about_glide =0x7f130026;
    public static final int about_page_indicator =0x7f130028;
    public static final int about_retrofit =0x7f130029;
    public static final int action_about =0x7f13002a;
    public static final int action_alert =0x7f13002b;
    public static final int action_appStore =0x7f13002c;
    public static final int action_manage =0x7f13002d;
    public static final int action_preview =0x7f13002e;
    public static final int action_search =0x7f13002f;
    public static final int action_settings =0x7f130030;
    public static final int ad =0x7f130031;
    public static final int add_first_location =0x7f130032;
    public static final int add_location =0x7f130033;
    public static final int air_item_aqi =0x7f130034;
    public static final int air_quality =0x7f130035;
    public static final int air_quality_activity =0x7f130036;
    public static final int air_quality_title =0x7f130037;
    public static final int air_view_details =0x7f130038;
    public static final int alert_notification =0x7f130039;
    public static final int alipay =0x7f13003a;
    public static final int allow =0x7f13003b;
    public static final int android_animations_lib_name =0x7f13003c;
    public static final int androidx_startup =0x7f13003d;
    public static final int app_name =0x7f13003e;
    public static final int appbar_scrolling_view_behavior =0x7f13003f;
    /**
     * aqi_1 to aqi_6 sit one apart, from 0x7f130040 to 0x7f130045, so for n from 1 to 6 the ID
     * equals aqi_1 + (n - 1): n = 4 gives 0x7f130043, which is aqi_4. An n outside 1 to 6 does not
     * cause an error; it silently lands on a neighbouring field such as aquarius (0x7f130046), so
     * any such arithmetic needs a range check on n first.
     */
    public static final int aqi_1 =0x7f130040;
    public static final int aqi_2 =0x7f130041;
    public static final int aqi_3 =0x7f130042;
    public static final int aqi_4 =0x7f130043;
    public static final int aqi_5 =0x7f130044;
    public static final int aqi_6 =0x7f130045;
    /**
     * The twelve zodiac-named constants are scattered across the table, from aquarius at
     * 0x7f130046 to virgo at 0x7f1302b0, because each takes its place in the alphabetical order of
     * all names. No fixed offset links one sign to the next, so mapping a sign to its ID needs an
     * explicit array or switch. Constant variables are valid case labels, so a switch over these
     * IDs compiles.
     */
    public static final int aquarius =0x7f130046;
    public static final int are_you_sure =0x7f130047;
    /**
     * are_you_sure (0x7f130047) lies between aquarius and aries (0x7f130048). Names of one kind
     * therefore need not have neighbouring IDs, even when they sit close in the alphabet.
     */
    public static final int aries =0x7f130048;
    public static final int at_risk_population =0x7f130049;
    public static final int background_information =0x7f13004b;
    public static final int bottom_sheet_behavior =0x7f13004c;
    public static final int bottomsheet_action_collapse =0x7f13004d;
    public static final int bottomsheet_action_expand =0x7f13004e;
    public static final int bottomsheet_action_expand_halfway =0x7f13004f;
    public static final int bottomsheet_drag_handle_clicked =0x7f130050;
    public static final int bottomsheet_drag_handle_content_description =0x7f130051;
    /**
     * buy_now_special (0x7f130052) and buy_prem_for_year (0x7f130053) are followed by byu_prem at
     * 0x7f130055. Each spelling is its own identifier with its own value, so writing one in place
     * of another compiles and fetches a different resource.
     */
    public static final int buy_now_special =0x7f130052;
    public static final int buy_prem_for_year =0x7f130053;
    public static final int byu_prem =0x7f130055;
    public static final int byu_prem_now =0x7f130056;
    public static final int call_notification_answer_action =0x7f130057;
    public static final int call_notification_answer_video_action =0x7f130058;
    public static final int call_notification_decline_action =0x7f130059;
    public static final int call_notification_hang_up_action =0x7f13005a;
    public static final int call_notification_incoming_text =0x7f13005b;
    public static final int call_notification_ongoing_text =0x7f13005c;
    public static final int call_notification_screening_text =0x7f13005d;
    /**
     * cancel (0x7f13005e), cancel_anytime and cancel_txt are three distinct numbers. Because every
     * field is a plain int, the type checker cannot tell a string ID from any other int. Picking
     * the wrong one of these compiles and shows other text, and an int that no resource table
     * holds makes Resources.getString throw Resources.NotFoundException at run time.
     */
    public static final int cancel =0x7f13005e;
    public static final int cancel_anytime =0x7f13005f;
    public static final int cancel_txt =0x7f130060;
    public static final int cancer =0x7f130061;
    public static final int capricorn =0x7f130062;
    public static final int chance_of_rain =0x7f130063;
    public static final int change_zodiac =0x7f130064;
    public static final int character_counter_content_description =0x7f130065;
    public static final int character_counter_overflowed_content_description =0x7f130066;
    public static final int character_counter_pattern =0x7f130067;
    public static final int check_the_weather_conditions_using_various_filters_on_the_map =0x7f130068;
    public static final int circular_progress_view =0x7f130069;
    public static final int clear_text_end_icon_content_description =0x7f13006a;
    public static final int clouds =0x7f13006b;
    public static final int com_facebook_device_auth_instructions =0x7f13006d;
    public static final int com_facebook_image_download_unknown_error =0x7f13006e;
    public static final int com_facebook_internet_permission_error_message =0x7f13006f;
    public static final int com_facebook_internet_permission_error_title =0x7f130070;
    public static final int com_facebook_like_button_liked =0x7f130071;
    public static final int com_facebook_like_button_not_liked =0x7f130072;
    public static final int com_facebook_loading =0x7f130073;
    public static final int com_facebook_loginview_cancel_action =0x7f130074;
    public static final int com_facebook_loginview_log_in_button =0x7f130075;
    public static final int com_facebook_loginview_log_in_button_continue =0x7f130076;
    public static final int com_facebook_loginview_log_in_button_long =0x7f130077;
    public static final int com_facebook_loginview_log_out_action =0x7f130078;
    public static final int com_facebook_loginview_log_out_button =0x7f130079;
    public static final int com_facebook_loginview_logged_in_as =0x7f13007a;
    public static final int com_facebook_loginview_logged_in_using_facebook =0x7f13007b;
    public static final int com_facebook_send_button_text =0x7f13007c;
    public static final int com_facebook_share_button_text =0x7f13007d;
    public static final int com_facebook_smart_device_instructions =0x7f13007e;
    public static final int com_facebook_smart_device_instructions_or =0x7f13007f;
    public static final int com_facebook_smart_login_confirmation_cancel =0x7f130080;
    public static final int com_facebook_smart_login_confirmation_continue_as =0x7f130081;
    public static final int com_facebook_smart_login_confirmation_title =0x7f130082;
    public static final int com_facebook_tooltip_default =0x7f130083;
    /**
     * This field is written after the com_facebook_ block, yet its value, 0x7f13006c, is one below
     * that block's first entry at 0x7f13006d. Listing order and numeric order therefore differ,
     * and code must not assume that a field's ID exceeds the ID of the field written above it.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id =0x7f13006c;
    /**
     * The 18 common_ fields occupy 0x7f130084 to 0x7f130095 one apart and pick up directly where
     * the com_facebook_ block ends at 0x7f130083.
     */
    public static final int common_google_play_services_enable_button =0x7f130084;
    public static final int common_google_play_services_enable_text =0x7f130085;
    public static final int common_google_play_services_enable_title =0x7f130086;
    public static final int common_google_play_services_install_button =0x7f130087;
    public static final int common_google_play_services_install_text =0x7f130088;
    public static final int common_google_play_services_install_title =0x7f130089;
    public static final int common_google_play_services_notification_channel_name =0x7f13008a;
    public static final int common_google_play_services_notification_ticker =0x7f13008b;
    public static final int common_google_play_services_unknown_issue =0x7f13008c;
    public static final int common_google_play_services_unsupported_text =0x7f13008d;
    public static final int common_google_play_services_update_button =0x7f13008e;
    public static final int common_google_play_services_update_text =0x7f13008f;
    public static final int common_google_play_services_update_title =0x7f130090;
    public static final int common_google_play_services_updating_text =0x7f130091;
    public static final int common_google_play_services_wear_update_text =0x7f130092;
    public static final int common_open_on_phone =0x7f130093;
    public static final int common_signin_button_text =0x7f130094;
    public static final int common_signin_button_text_long =0x7f130095;
    public static final int contact_us =0x7f130096;
    public static final int contact_us_patten =0x7f130097;
    public static final int continue_txt =0x7f130098;
    public static final int copy =0x7f130099;
    public static final int copy_toast_msg =0x7f13009a;
    /**
     * The cpv_ fields (0x7f13009b to 0x7f13009f) and the csr_ fields (0x7f1300a0 to 0x7f1300a4)
     * are two runs of five that meet with no break. Each run's order follows the spelling of the
     * suffix, e.g. cpv_custom is lowest and cpv_transparency highest.
     */
    public static final int cpv_custom =0x7f13009b;
    public static final int cpv_default_title =0x7f13009c;
    public static final int cpv_presets =0x7f13009d;
    public static final int cpv_select =0x7f13009e;
    public static final int cpv_transparency =0x7f13009f;
    public static final int csr_text_last_refresh =0x7f1300a0;
    public static final int csr_text_state_complete =0x7f1300a1;
    public static final int csr_text_state_normal =0x7f1300a2;
    public static final int csr_text_state_ready =0x7f1300a3;
    public static final int csr_text_state_refresh =0x7f1300a4;
    public static final int current_location =0x7f1300a5;
    public static final int daily_16_forecast =0x7f1300a6;
    public static final int daily_5_forecast =0x7f1300a7;
    public static final int daily_details =0x7f1300a8;
    public static final int daily_overview =0x7f1300a9;
    /**
     * Like every field here, the date_format* entries (0x7f1300aa to 0x7f1300ae) are numbers, not
     * text. Whatever string they name has to be fetched through a resource lookup before a
     * formatter or any String API can use it, and passing the int straight to such an API does not
     * compile.
     */
    public static final int date_format =0x7f1300aa;
    public static final int date_format_long =0x7f1300ab;
    public static final int date_format_short =0x7f1300ac;
    public static final int date_format_widget_long =0x7f1300ad;
    public static final int date_format_widget_short =0x7f1300ae;
    public static final int day =0x7f1300af;
    public static final int daytime =0x7f1300b0;
    public static final int default_web_client_id =0x7f1300b1;
    public static final int details =0x7f1300b3;
    public static final int dew_point =0x7f1300b4;
    public static final int dialog_background_description =0x7f1300b5;
    public static final int dialog_background_title =0x7f1300b6;
    /**
     * The dialog_ IDs 0x7f1300b7 to 0x7f1300bc follow alphabetical order: dialog_btn_negative
     * comes before dialog_btn_positive, and dialog_no (0x7f1300ba) comes before dialog_yes
     * (0x7f1300bc). Nothing in the numbers pairs a button with its title.
     */
    public static final int dialog_btn_negative =0x7f1300b7;
    public static final int dialog_btn_positive =0x7f1300b8;
    public static final int dialog_description =0x7f1300b9;
    public static final int dialog_no =0x7f1300ba;
    public static final int dialog_title =0x7f1300bb;
    public static final int dialog_yes =0x7f1300bc;
    public static final int did_you_like_our_weather =0x7f1300bd;
    public static final int disabled =0x7f1300be;
    public static final int donate =0x7f1300bf;
    public static final int done =0x7f1300c0;
    public static final int drag_down_to_refresh =0x7f1300c1;
    public static final int ellipsis =0x7f1300c2;
    public static final int email =0x7f1300c3;
    public static final int email_recipient =0x7f1300c4;
    public static final int emotions =0x7f1300c5;
    public static final int enabled =0x7f1300c6;
    public static final int enter_name_city =0x7f1300c7;
    public static final int error_a11y_label =0x7f1300c8;
    public static final int error_icon_content_description =0x7f1300c9;
    public static final int expand_button_title =0x7f1300ca;
    public static final int exposed_dropdown_menu_content_description =0x7f1300cb;
    public static final int fab_transformation_scrim_behavior =0x7f1300cc;
    public static final int fab_transformation_sheet_behavior =0x7f1300cd;
    public static final int facebook_app_id =0x7f1300ce;
    public static final int fallback_menu_item_copy_link =0x7f1300cf;
    public static final int fallback_menu_item_open_in_browser =0x7f1300d0;
    public static final int fallback_menu_item_share_link =0x7f1300d1;
    public static final int fcm_fallback_notification_channel_label =0x7f1300d2;
    /**
     * The 21 feedback_ fields fill 0x7f1300d3 to 0x7f1300e7 in one unbroken run, so inserting a
     * field into this list by hand would collide with the next ID.
     */
    public static final int feedback =0x7f1300d3;
    public static final int feedback_collect_succeed =0x7f1300d4;
    public static final int feedback_delete_succeed =0x7f1300d5;
    public static final int feedback_ignore_battery_optimizations_content =0x7f1300d6;
    public static final int feedback_ignore_battery_optimizations_title =0x7f1300d7;
    public static final int feedback_interpret_notification_group_content =0x7f1300d8;
    public static final int feedback_interpret_notification_group_title =0x7f1300d9;
    public static final int feedback_live_wallpaper_day_night_type =0x7f1300da;
    public static final int feedback_live_wallpaper_weather_kind =0x7f1300db;
    public static final int feedback_location_list_cannot_be_null =0x7f1300dc;
    public static final int feedback_location_summary =0x7f1300dd;
    public static final int feedback_location_summary_allow =0x7f1300de;
    public static final int feedback_location_summary_allow_all_the_time =0x7f1300df;
    public static final int feedback_location_title =0x7f1300e0;
    public static final int feedback_patten =0x7f1300e1;
    public static final int feedback_refresh_ui_after_refresh =0x7f1300e2;
    public static final int feedback_request_location =0x7f1300e3;
    public static final int feedback_resident_location_description =0x7f1300e4;
    public static final int feedback_running_in_background =0x7f1300e5;
    public static final int feedback_search_location =0x7f1300e6;
    public static final int feedback_updating_weather_data =0x7f1300e7;
    public static final int feels_like =0x7f1300e8;
    public static final int finances =0x7f1300e9;
    public static final int find_out_your_future_destiny_using_horoscope_predictions =0x7f1300ea;
    public static final int follow_system =0x7f1300eb;
    public static final int for_price_forever =0x7f1300ec;
    public static final int forecast =0x7f1300ed;
    public static final int free_3_days_trial =0x7f1300ee;
    /**
     * Field names are case-sensitive, so gcm_defaultSenderId must be written with exactly this
     * capitalisation. Its ID 0x7f1300ef sits between free_3_days_trial (0x7f1300ee) and gemini
     * (0x7f1300f0) because 'c' sorts before 'e' in the second letter.
     */
    public static final int gcm_defaultSenderId =0x7f1300ef;
    public static final int gemini =0x7f1300f0;
    public static final int general_population =0x7f1300f1;
    public static final int get_access_to_advanced_features =0x7f1300f2;
    public static final int get_more =0x7f1300f3;
    public static final int get_prediction =0x7f1300f4;
    public static final int get_premium =0x7f1300f5;
    public static final int get_premium_now =0x7f1300f6;
    public static final int get_premium_today =0x7f1300f7;
    public static final int gitHub =0x7f1300f8;
    public static final int glide =0x7f1300f9;
    public static final int go_to_set =0x7f1300fa;
    public static final int go_to_settongs =0x7f1300fb;
    public static final int good_morning =0x7f1300fc;
    /**
     * The google_ fields hold only IDs, 0x7f1300fd to 0x7f130101; the text each one names is not
     * stored in this class and must be looked up at run time.
     */
    public static final int google_api_key =0x7f1300fd;
    public static final int google_app_id =0x7f1300fe;
    public static final int google_crash_reporting_api_key =0x7f1300ff;
    public static final int google_maps_api_key =0x7f130100;
    public static final int google_storage_bucket =0x7f130101;
    public static final int grass =0x7f130102;
    public static final int health =0x7f130104;
    public static final int hide_bottom_view_on_scroll_behavior =0x7f130105;
    /**
     * hint_1 to hint_5 are one apart from 0x7f130106 to 0x7f13010a, so for n from 1 to 5 the ID is
     * hint_1 + (n - 1); n = 3 gives 0x7f130108, which is hint_3. An n of 6 would reach horoscope
     * (0x7f13010b) instead.
     */
    public static final int hint_1 =0x7f130106;
    public static final int hint_2 =0x7f130107;
    public static final int hint_3 =0x7f130108;
    public static final int hint_4 =0x7f130109;
    public static final int hint_5 =0x7f13010a;
    public static final int horoscope =0x7f13010b;
    public static final int horoscope_forecast =0x7f13010c;
    public static final int horoscope_notification =0x7f13010d;
    public static final int horoscope_prediction =0x7f13010e;
    public static final int horoscope_predictions =0x7f13010f;
    public static final int hourly_and_daily_weather =0x7f130110;
    public static final int hourly_forecast =0x7f130111;
    public static final int humidity =0x7f130112;
    public static final int hustle =0x7f130113;
    public static final int icon_content_description =0x7f130114;
    /**
     * Java sets no practical limit on identifier length, so this long name is as valid as a short
     * one. Its value, 0x7f130115, follows hustle (0x7f130113) and icon_content_description
     * (0x7f130114).
     */
    public static final int in_order_to_receive_horoscope_predictions_every_day_provide_us_with_the_permission_to_show_notifications_in_the_background =0x7f130115;
    public static final int inncorrect_email =0x7f130116;
    public static final int interface_settings =0x7f130117;
    public static final int item_view_role_description =0x7f130118;
    public static final int keep_track_of_all_weather_conditions_and_be_aware_of_any_changes =0x7f130119;
    public static final int key_alert_notification_switch =0x7f13011a;
    public static final int key_background_free =0x7f13011b;
    public static final int key_card_alpha =0x7f13011c;
    public static final int key_card_display =0x7f13011d;
    public static final int key_card_style =0x7f13011e;
    public static final int key_click_widget_to_refresh =0x7f13011f;
    public static final int key_clock_font =0x7f130120;
    public static final int key_daily_trend_display =0x7f130121;
    public static final int key_dark_mode =0x7f130122;
    public static final int key_distance_unit =0x7f130123;
    public static final int key_exchange_day_night_temp_switch =0x7f130124;
    public static final int key_forecast_today =0x7f130125;
    public static final int key_forecast_today_time =0x7f130126;
    public static final int key_forecast_tomorrow =0x7f130127;
    public static final int key_forecast_tomorrow_time =0x7f130128;
    public static final int key_gravity_sensor_switch =0x7f130129;
    public static final int key_hide_lunar =0x7f13012a;
    public static final int key_hide_subtitle =0x7f13012b;
    public static final int key_icon_provider =0x7f13012c;
    public static final int key_item_animation_switch =0x7f13012d;
    public static final int key_language =0x7f13012e;
    public static final int key_list_animation_switch =0x7f13012f;
    public static final int key_location_service =0x7f130130;
    public static final int key_notification =0x7f130131;
    public static final int key_notification_background_color =0x7f130132;
    public static final int key_notification_can_be_cleared =0x7f130133;
    public static final int key_notification_custom_color =0x7f130134;
    public static final int key_notification_hide_big_view =0x7f130135;
    public static final int key_notification_hide_icon =0x7f130136;
    public static final int key_notification_hide_in_lockScreen =0x7f130137;
    public static final int key_notification_horoscope =0x7f130138;
    public static final int key_notification_minimal_icon =0x7f130139;
    public static final int key_notification_style =0x7f13013a;
    public static final int key_notification_temp_icon =0x7f13013b;
    public static final int key_notification_text_color =0x7f13013c;
    public static final int key_permission_horoscope =0x7f13013d;
    public static final int key_precipitation_notification_switch =0x7f13013e;
    public static final int key_precipitation_unit =0x7f13013f;
    public static final int key_pressure_unit =0x7f130140;
    public static final int key_refresh_rate =0x7f130141;
    public static final int key_speed_unit =0x7f130142;
    public static final int key_subtitle_data =0x7f130143;
    public static final int key_temperature_unit =0x7f130144;
    public static final int key_text_color =0x7f130145;
    public static final int key_text_size =0x7f130146;
    public static final int key_time_format =0x7f130147;
    public static final int key_trend_horizontal_line_switch =0x7f130148;
    public static final int key_ui_style =0x7f130149;
    public static final int key_user_add_two_locations =0x7f13014a;
    public static final int key_view_type =0x7f13014b;
    public static final int key_weather_source =0x7f13014c;
    public static final int key_week_icon_mode =0x7f13014d;
    public static final int key_widget_minimal_icon =0x7f13014e;
    public static final int learn_more =0x7f13014f;
    public static final int learn_more_details =0x7f130150;
    public static final int learn_more_txt =0x7f130151;
    public static final int leo =0x7f130152;
    /**
     * The level_ fields are ordered by the spelling of the word after level_, so level_five
     * (0x7f130153) is lowest, then four, one, three and two (0x7f130157). Comparing these IDs
     * gives no ranking: level_one is numerically above level_five, so any mapping from a level to
     * its field needs an explicit table.
     */
    public static final int level_five_11_extreme_danger =0x7f130153;
    public static final int level_four_8_9_10_very_high =0x7f130154;
    public static final int level_one_0_1_2_low =0x7f130155;
    public static final int level_three_6_7_high =0x7f130156;
    public static final int level_two_3_4_5_moderate =0x7f130157;
    public static final int libra =0x7f130158;
    public static final int life_details =0x7f130159;
    public static final int live_weather =0x7f13015a;
    public static final int live_weather_name =0x7f13015b;
    public static final int location_exist =0x7f13015c;
    public static final int love =0x7f13015d;
    /**
     * The 15 m3_ fields occupy 0x7f13015e to 0x7f13016c one apart and are ordered by their full
     * spelling, so the ref_ entries come before the sys_ entries.
     */
    public static final int m3_ref_typeface_brand_medium =0x7f13015e;
    public static final int m3_ref_typeface_brand_regular =0x7f13015f;
    public static final int m3_ref_typeface_plain_medium =0x7f130160;
    public static final int m3_ref_typeface_plain_regular =0x7f130161;
    public static final int m3_sys_motion_easing_emphasized =0x7f130162;
    public static final int m3_sys_motion_easing_emphasized_accelerate =0x7f130163;
    public static final int m3_sys_motion_easing_emphasized_decelerate =0x7f130164;
    public static final int m3_sys_motion_easing_emphasized_path_data =0x7f130165;
    public static final int m3_sys_motion_easing_legacy =0x7f130166;
    public static final int m3_sys_motion_easing_legacy_accelerate =0x7f130167;
    public static final int m3_sys_motion_easing_legacy_decelerate =0x7f130168;
    public static final int m3_sys_motion_easing_linear =0x7f130169;
    public static final int m3_sys_motion_easing_standard =0x7f13016a;
    public static final int m3_sys_motion_easing_standard_accelerate =0x7f13016b;
    public static final int m3_sys_motion_easing_standard_decelerate =0x7f13016c;
    public static final int mail_adress =0x7f13016d;
    public static final int mail_pass =0x7f13016e;
    /**
     * The 22 material_ fields run unbroken from 0x7f13016f to 0x7f130184. They start directly
     * after mail_pass (0x7f13016e) because 'il' sorts before 'te'.
     */
    public static final int material_clock_display_divider =0x7f13016f;
    public static final int material_clock_toggle_content_description =0x7f130170;
    public static final int material_hour_24h_suffix =0x7f130171;
    public static final int material_hour_selection =0x7f130172;
    public static final int material_hour_suffix =0x7f130173;
    public static final int material_minute_selection =0x7f130174;
    public static final int material_minute_suffix =0x7f130175;
    public static final int material_motion_easing_accelerated =0x7f130176;
    public static final int material_motion_easing_decelerated =0x7f130177;
    public static final int material_motion_easing_emphasized =0x7f130178;
    public static final int material_motion_easing_linear =0x7f130179;
    public static final int material_motion_easing_standard =0x7f13017a;
    public static final int material_slider_range_end =0x7f13017b;
    public static final int material_slider_range_start =0x7f13017c;
    public static final int material_slider_value =0x7f13017d;
    public static final int material_timepicker_am =0x7f13017e;
    public static final int material_timepicker_clock_mode_description =0x7f13017f;
    public static final int material_timepicker_hour =0x7f130180;
    public static final int material_timepicker_minute =0x7f130181;
    public static final int material_timepicker_pm =0x7f130182;
    public static final int material_timepicker_select_time =0x7f130183;
    public static final int material_timepicker_text_input_mode_description =0x7f130184;
    /**
     * max (0x7f130185) comes before max_32_min_18 (0x7f130186) because a name that is a prefix of
     * another sorts first. The digits inside the longer name have no bearing on its ID, and min
     * lies far off at 0x7f130191.
     */
    public static final int max =0x7f130185;
    public static final int max_32_min_18 =0x7f130186;
    public static final int menu_contact =0x7f130187;
    public static final int menu_location =0x7f130188;
    public static final int menu_radar =0x7f130189;
    public static final int menu_rate =0x7f13018a;
    public static final int menu_settings =0x7f13018b;
    public static final int menu_share =0x7f13018c;
    public static final int menu_status_bar =0x7f13018d;
    public static final int menu_unit_sett =0x7f13018e;
    public static final int message_length_too_short =0x7f13018f;
    public static final int messenger_send_button_text =0x7f130190;
    public static final int min =0x7f130191;
    public static final int mold =0x7f130192;
    public static final int month =0x7f130193;
    public static final int monthly_for_s =0x7f130194;
    public static final int more =0x7f130195;
    public static final int more_features_coming_soon =0x7f130196;
    /**
     * The 62 mtrl_ fields fill 0x7f130197 to 0x7f1301d4 without a break. Within them, mtrl_picker_
     * entries come before mtrl_switch_ entries, which come before mtrl_timepicker_ entries, purely
     * by spelling.
     */
    public static final int mtrl_badge_numberless_content_description =0x7f130197;
    public static final int mtrl_checkbox_button_icon_path_checked =0x7f130198;
    public static final int mtrl_checkbox_button_icon_path_group_name =0x7f130199;
    public static final int mtrl_checkbox_button_icon_path_indeterminate =0x7f13019a;
    public static final int mtrl_checkbox_button_icon_path_name =0x7f13019b;
    public static final int mtrl_checkbox_button_path_checked =0x7f13019c;
    public static final int mtrl_checkbox_button_path_group_name =0x7f13019d;
    public static final int mtrl_checkbox_button_path_name =0x7f13019e;
    public static final int mtrl_checkbox_button_path_unchecked =0x7f13019f;
    public static final int mtrl_checkbox_state_description_checked =0x7f1301a0;
    public static final int mtrl_checkbox_state_description_indeterminate =0x7f1301a1;
    public static final int mtrl_checkbox_state_description_unchecked =0x7f1301a2;
    public static final int mtrl_chip_close_icon_content_description =0x7f1301a3;
    public static final int mtrl_exceed_max_badge_number_content_description =0x7f1301a4;
    public static final int mtrl_exceed_max_badge_number_suffix =0x7f1301a5;
    public static final int mtrl_picker_a11y_next_month =0x7f1301a6;
    public static final int mtrl_picker_a11y_prev_month =0x7f1301a7;
    public static final int mtrl_picker_announce_current_range_selection =0x7f1301a8;
    public static final int mtrl_picker_announce_current_selection =0x7f1301a9;
    public static final int mtrl_picker_announce_current_selection_none =0x7f1301aa;
    public static final int mtrl_picker_cancel =0x7f1301ab;
    public static final int mtrl_picker_confirm =0x7f1301ac;
    public static final int mtrl_picker_date_header_selected =0x7f1301ad;
    public static final int mtrl_picker_date_header_title =0x7f1301ae;
    public static final int mtrl_picker_date_header_unselected =0x7f1301af;
    public static final int mtrl_picker_day_of_week_column_header =0x7f1301b0;
    public static final int mtrl_picker_end_date_description =0x7f1301b1;
    public static final int mtrl_picker_invalid_format =0x7f1301b2;
    public static final int mtrl_picker_invalid_format_example =0x7f1301b3;
    public static final int mtrl_picker_invalid_format_use =0x7f1301b4;
    public static final int mtrl_picker_invalid_range =0x7f1301b5;
    public static final int mtrl_picker_navigate_to_current_year_description =0x7f1301b6;
    public static final int mtrl_picker_navigate_to_year_description =0x7f1301b7;
    public static final int mtrl_picker_out_of_range =0x7f1301b8;
    public static final int mtrl_picker_range_header_only_end_selected =0x7f1301b9;
    public static final int mtrl_picker_range_header_only_start_selected =0x7f1301ba;
    public static final int mtrl_picker_range_header_selected =0x7f1301bb;
    public static final int mtrl_picker_range_header_title =0x7f1301bc;
    public static final int mtrl_picker_range_header_unselected =0x7f1301bd;
    public static final int mtrl_picker_save =0x7f1301be;
    public static final int mtrl_picker_start_date_description =0x7f1301bf;
    public static final int mtrl_picker_text_input_date_hint =0x7f1301c0;
    public static final int mtrl_picker_text_input_date_range_end_hint =0x7f1301c1;
    public static final int mtrl_picker_text_input_date_range_start_hint =0x7f1301c2;
    public static final int mtrl_picker_text_input_day_abbr =0x7f1301c3;
    public static final int mtrl_picker_text_input_month_abbr =0x7f1301c4;
    public static final int mtrl_picker_text_input_year_abbr =0x7f1301c5;
    public static final int mtrl_picker_today_description =0x7f1301c6;
    public static final int mtrl_picker_toggle_to_calendar_input_mode =0x7f1301c7;
    public static final int mtrl_picker_toggle_to_day_selection =0x7f1301c8;
    public static final int mtrl_picker_toggle_to_text_input_mode =0x7f1301c9;
    public static final int mtrl_picker_toggle_to_year_selection =0x7f1301ca;
    public static final int mtrl_switch_thumb_group_name =0x7f1301cb;
    public static final int mtrl_switch_thumb_path_checked =0x7f1301cc;
    public static final int mtrl_switch_thumb_path_morphing =0x7f1301cd;
    public static final int mtrl_switch_thumb_path_name =0x7f1301ce;
    public static final int mtrl_switch_thumb_path_pressed =0x7f1301cf;
    public static final int mtrl_switch_thumb_path_unchecked =0x7f1301d0;
    public static final int mtrl_switch_track_decoration_path =0x7f1301d1;
    public static final int mtrl_switch_track_path =0x7f1301d2;
    public static final int mtrl_timepicker_cancel =0x7f1301d3;
    public static final int mtrl_timepicker_confirm =0x7f1301d4;
    public static final int my_locations =0x7f1301d5;
    public static final int native_body =0x7f1301d6;
    public static final int native_headline =0x7f1301d7;
    public static final int native_media_view =0x7f1301d8;
    public static final int night =0x7f1301d9;
    public static final int nighttime =0x7f1301da;
    public static final int no_internet_connection =0x7f1301db;
    public static final int no_payment_now =0x7f1301dc;
    public static final int no_precipitation =0x7f1301dd;
    public static final int no_purchases =0x7f1301de;
    public static final int no_results_yet_enter_your_location_in_the_search_field_above =0x7f1301df;
    public static final int not_set =0x7f1301e0;
    public static final int not_trial_description =0x7f1301e1;
    public static final int notification =0x7f1301e2;
    public static final int notifications_permission_confirm =0x7f1301e3;
    public static final int notifications_permission_decline =0x7f1301e4;
    public static final int notifications_permission_title =0x7f1301e5;
    /**
     * now (0x7f1301e6) and now__ (0x7f1301e7) are separate fields. The trailing underscores form a
     * distinct identifier with its own ID, so the two are not interchangeable even though only
     * underscores tell them apart.
     */
    public static final int now =0x7f1301e6;
    public static final int now__ =0x7f1301e7;
    public static final int of_clock =0x7f1301e8;
    public static final int off =0x7f1301e9;
    public static final int offline_notification_text =0x7f1301ea;
    public static final int offline_notification_title =0x7f1301eb;
    public static final int offline_opt_in_confirm =0x7f1301ec;
    public static final int offline_opt_in_confirmation =0x7f1301ed;
    public static final int offline_opt_in_decline =0x7f1301ee;
    public static final int offline_opt_in_message =0x7f1301ef;
    public static final int offline_opt_in_title =0x7f1301f0;
    public static final int ok =0x7f1301f1;
    public static final int on =0x7f1301f2;
    public static final int one_feedback_day =0x7f1301f3;
    public static final int one_time_payment =0x7f1301f4;
    public static final int one_time_payment_for_s =0x7f1301f5;
    public static final int open_radar =0x7f1301f6;
    public static final int page_indicator =0x7f1301f7;
    public static final int password_toggle_content_description =0x7f1301f8;
    public static final int path_password_eye =0x7f1301f9;
    public static final int path_password_eye_mask_strike_through =0x7f1301fa;
    public static final int path_password_eye_mask_visible =0x7f1301fb;
    public static final int path_password_strike_through =0x7f1301fc;
    public static final int pay_once_and_get_premium =0x7f1301fd;
    public static final int personal =0x7f1301fe;
    /**
     * The eight phase_ IDs, 0x7f1301ff to 0x7f130206, follow the alphabetical spelling of the
     * suffix. For example, phase_new (0x7f130201) lies between phase_full (0x7f130200) and
     * phase_third (0x7f130202), so stepping through the IDs visits the names in spelling order
     * only.
     */
    public static final int phase_first =0x7f1301ff;
    public static final int phase_full =0x7f130200;
    public static final int phase_new =0x7f130201;
    public static final int phase_third =0x7f130202;
    public static final int phase_waning_crescent =0x7f130203;
    public static final int phase_waning_gibbous =0x7f130204;
    public static final int phase_waxing_crescent =0x7f130205;
    public static final int phase_waxing_gibbous =0x7f130206;
    public static final int pisces =0x7f130207;
    public static final int please_enable_additional =0x7f130208;
    public static final int please_enter_your_e_mail =0x7f130209;
    public static final int popular_location =0x7f13020a;
    /**
     * population_ fair, good, moderate, poor and very_poor take 0x7f13020b to 0x7f13020f in that
     * alphabetical order. Comparing two of these IDs compares spellings, not any ranking the words
     * might suggest.
     */
    public static final int population_fair =0x7f13020b;
    public static final int population_good =0x7f13020c;
    public static final int population_moderate =0x7f13020d;
    public static final int population_poor =0x7f13020e;
    public static final int population_very_poor =0x7f13020f;
    public static final int precipitation =0x7f130210;
    public static final int precipitation_forecast =0x7f130211;
    public static final int precipitation_probability =0x7f130212;
    public static final int prediction =0x7f130213;
    public static final int prediction_for =0x7f130214;
    public static final int preference_copied =0x7f130215;
    public static final int premium_version =0x7f130216;
    public static final int pressure =0x7f130217;
    public static final int privacy_policy =0x7f130218;
    public static final int profession =0x7f130219;
    public static final int project_id =0x7f13021a;
    public static final int purchase =0x7f13021b;
    public static final int purchase_premium_without_any_limits =0x7f13021d;
    public static final int ragweed =0x7f13021e;
    public static final int rain =0x7f13021f;
    public static final int rate_us_description =0x7f130220;
    public static final int rate_us_title =0x7f130221;
    public static final int refresh =0x7f130222;
    public static final int release_to_refresh =0x7f130223;
    public static final int remove_ads =0x7f130224;
    public static final int remove_ads_and_unlock =0x7f130225;
    public static final int remove_ads_descr =0x7f130226;
    public static final int remove_ads_dialog =0x7f130227;
    public static final int required_permission =0x7f130228;
    public static final int resident_location =0x7f130229;
    /**
     * restore, restore_purchase, restore_purcheses and restore_purcheses_with_line are four
     * distinct IDs one apart, from 0x7f13022a to 0x7f13022d. A name that is a prefix of another
     * again comes first.
     */
    public static final int restore =0x7f13022a;
    public static final int restore_purchase =0x7f13022b;
    public static final int restore_purcheses =0x7f13022c;
    public static final int restore_purcheses_with_line =0x7f13022d;
    public static final int retrofit =0x7f13022e;
    /**
     * Each risk_ ID equals the population_ ID with the same suffix plus 0x24. For example,
     * risk_poor is 0x7f13020e + 0x24 = 0x7f130232, and risk_good is 0x7f13020c + 0x24 =
     * 0x7f130230. This offset holds for all five pairs as written here.
     */
    public static final int risk_fair =0x7f13022f;
    public static final int risk_good =0x7f130230;
    public static final int risk_moderate =0x7f130231;
    public static final int risk_poor =0x7f130232;
    public static final int risk_very_poor =0x7f130233;
    /**
     * s1 to s7 are one apart from 0x7f130234 to 0x7f13023a, so for n from 1 to 7 the ID is s1 + (n
     * - 1): n = 7 gives 0x7f13023a. An n of 8 would land on sagittarius (0x7f13023b).
     */
    public static final int s1 =0x7f130234;
    public static final int s2 =0x7f130235;
    public static final int s3 =0x7f130236;
    public static final int s4 =0x7f130237;
    public static final int s5 =0x7f130238;
    public static final int s6 =0x7f130239;
    public static final int s7 =0x7f13023a;
    public static final int sagittarius =0x7f13023b;
    public static final int sale_onboard_desc =0x7f13023c;
    public static final int sale_onboard_desc_trial =0x7f13023d;
    public static final int save_locations =0x7f13023e;
    public static final int scorpio =0x7f13023f;
    public static final int search_menu_title =0x7f130240;
    public static final int searchbar_scrolling_view_behavior =0x7f130241;
    public static final int searchview_clear_text_content_description =0x7f130242;
    public static final int searchview_navigation_content_description =0x7f130243;
    public static final int select_your_sign =0x7f130244;
    public static final int send_notification =0x7f130245;
    public static final int send_support =0x7f130246;
    /**
     * The 28 settings_ fields run unbroken from 0x7f130247 to 0x7f130262. The
     * settings_notification_* group comes before settings_title_* by spelling.
     */
    public static final int settings_category_notification =0x7f130247;
    public static final int settings_language =0x7f130248;
    public static final int settings_notification_background_off =0x7f130249;
    public static final int settings_notification_can_be_cleared_off =0x7f13024a;
    public static final int settings_notification_can_be_cleared_on =0x7f13024b;
    public static final int settings_notification_hide_big_view_on =0x7f13024c;
    public static final int settings_notification_hide_icon_off =0x7f13024d;
    public static final int settings_notification_hide_icon_on =0x7f13024e;
    public static final int settings_notification_hide_in_lockScreen_on =0x7f13024f;
    public static final int settings_title_alert_notification_switch =0x7f130250;
    public static final int settings_title_appearance =0x7f130251;
    public static final int settings_title_click_widget_to_refresh =0x7f130252;
    public static final int settings_title_daily_trend_display =0x7f130253;
    public static final int settings_title_exchange_day_night_temp_switch =0x7f130254;
    public static final int settings_title_gravity_sensor_switch =0x7f130255;
    public static final int settings_title_icon_provider =0x7f130256;
    public static final int settings_title_item_animation_switch =0x7f130257;
    public static final int settings_title_list_animation_switch =0x7f130258;
    public static final int settings_title_live_wallpaper =0x7f130259;
    public static final int settings_title_notification_background =0x7f13025a;
    public static final int settings_title_notification_can_be_cleared =0x7f13025b;
    public static final int settings_title_notification_color =0x7f13025c;
    public static final int settings_title_notification_custom_color =0x7f13025d;
    public static final int settings_title_notification_hide_big_view =0x7f13025e;
    public static final int settings_title_notification_hide_in_lockScreen =0x7f13025f;
    public static final int settings_title_notification_style =0x7f130260;
    public static final int settings_title_notification_temp_icon =0x7f130261;
    public static final int settings_title_notification_text_color =0x7f130262;
    public static final int share_opinion =0x7f130263;
    public static final int side_sheet_accessibility_pane_title =0x7f130264;
    public static final int side_sheet_behavior =0x7f130265;
    public static final int snackbar_connection_title =0x7f130266;
    public static final int snow =0x7f130267;
    public static final int sp_widget_clock_day_horizontal_setting =0x7f130268;
    public static final int special_offer =0x7f130269;
    public static final int status_bar_notification_info_overflow =0x7f13026a;
    public static final int subscr_text =0x7f13026b;
    public static final int subscriptions_terms =0x7f13026c;
    public static final int summary_collapsed_preference_list =0x7f13026d;
    public static final int sunny =0x7f13026e;
    public static final int sunrise =0x7f13026f;
    public static final int sunrise_sunset =0x7f130270;
    public static final int sunset =0x7f130271;
    public static final int support_24_7 =0x7f130272;
    public static final int tap_continue =0x7f130273;
    public static final int tap_to_update_widget =0x7f130274;
    public static final int taurus =0x7f130275;
    public static final int temperature =0x7f130276;
    public static final int text_permission_xiaomi =0x7f130277;
    public static final int text_working_feature =0x7f130278;
    public static final int thank_feedback =0x7f130279;
    public static final int thanks =0x7f13027a;
    public static final int the_weather_app_needs_your_internet =0x7f13027b;
    public static final int then_per_year_trial =0x7f13027c;
    public static final int this_is_not_a_subscription_you_pay_only_once =0x7f13027d;
    public static final int time_and_date_format =0x7f13027e;
    public static final int time_date_format_widget_short =0x7f13027f;
    public static final int time_format =0x7f130280;
    public static final int title_location =0x7f130281;
    public static final int title_unit_settings =0x7f130282;
    /**
     * today (0x7f130283), tomorrow (0x7f130287) and yesterday (0x7f1302e6) are far apart because
     * many unrelated names fall between them. A day offset therefore cannot be turned into an ID
     * offset.
     */
    public static final int today =0x7f130283;
    public static final int today_3_hour_forecast =0x7f130284;
    public static final int today_s_prediction_for_you =0x7f130285;
    public static final int today_weather_push_description =0x7f130286;
    public static final int tomorrow =0x7f130287;
    public static final int tomorrow_description =0x7f130288;
    public static final int tomorrow_title =0x7f130289;
    public static final int total =0x7f13028a;
    public static final int transition_activity_search_bar =0x7f13028b;
    public static final int translator =0x7f13028c;
    public static final int travel =0x7f13028d;
    public static final int tree =0x7f13028e;
    public static final int trial_description =0x7f13028f;
    public static final int try_3_days_free =0x7f130290;
    public static final int try_again =0x7f130291;
    public static final int try_prem_now =0x7f130292;
    public static final int try_the_free =0x7f130293;
    public static final int txt_16_day =0x7f130294;
    public static final int txt_coming_soon =0x7f130295;
    public static final int txt_desc_permission_window =0x7f130296;
    /**
     * Unlike the population_ and risk_ pairs, the txt_ fields with the same five suffixes follow
     * no single offset. txt_good is 0x7f130298, but txt_horoscope (0x7f130299) and txt_more
     * (0x7f13029b) sit among them, so txt_moderate is 0x7f13029a and txt_poor 0x7f13029c.
     */
    public static final int txt_fair =0x7f130297;
    public static final int txt_good =0x7f130298;
    public static final int txt_horoscope =0x7f130299;
    public static final int txt_moderate =0x7f13029a;
    public static final int txt_more =0x7f13029b;
    public static final int txt_poor =0x7f13029c;
    public static final int txt_turn_on_notification =0x7f13029d;
    public static final int txt_very_poor =0x7f13029e;
    public static final int ultraviolet_intensity =0x7f13029f;
    public static final int undefined_description =0x7f1302a0;
    public static final int undefined_title =0x7f1302a1;
    public static final int unit_years =0x7f1302a2;
    public static final int unlimited_horoscope =0x7f1302a3;
    public static final int unlimited_horoscope_desc =0x7f1302a4;
    public static final int unlock =0x7f1302a5;
    public static final int unlock_prediction =0x7f1302a6;
    public static final int unlock_premium_widgets =0x7f1302a7;
    public static final int updating =0x7f1302a8;
    public static final int use_horoscope_with_premium =0x7f1302a9;
    public static final int use_my_location =0x7f1302aa;
    public static final int uv_index =0x7f1302ab;
    /**
     * v7_preference_off (0x7f1302ac) and v7_preference_on (0x7f1302ad) are distinct from the plain
     * off (0x7f1301e9) and on (0x7f1301f2) fields. Each name resolves only to its own number, even
     * where the words look alike.
     */
    public static final int v7_preference_off =0x7f1302ac;
    public static final int v7_preference_on =0x7f1302ad;
    public static final int value_air_quality =0x7f1302ae;
    /**
     * Like its neighbours, this field is a resource ID: 0x7f1302af, or 2131952303 in decimal.
     * Whatever text it names has to be looked up; the int itself carries no other meaning in this
     * class.
     */
    public static final int version_code =0x7f1302af;
    public static final int virgo =0x7f1302b0;
    public static final int visibility =0x7f1302b1;
    public static final int wait_refresh =0x7f1302b2;
    public static final int watch_ad =0x7f1302b3;
    public static final int watermark_label_prefix =0x7f1302b4;
    public static final int we_need_to_define_your_location_to_provide_you_with_the_accurate_weather_forecast_in_your_region =0x7f1302b5;
    public static final int weather_alerts =0x7f1302b6;
    public static final int weather_flow =0x7f1302b7;
    public static final int weather_forecast =0x7f1302b8;
    public static final int weather_forecast_for_tomorrow =0x7f1302b9;
    public static final int weather_forecast_pro =0x7f1302ba;
    public static final int weather_nforecast_pro =0x7f1302bb;
    public static final int weather_radar =0x7f1302bc;
    public static final int weather_radar_txt =0x7f1302bd;
    public static final int wechat =0x7f1302be;
    public static final int week =0x7f1302bf;
    /**
     * week is 0x7f1302bf and week_1 to week_7 follow it one apart, so for n from 1 to 7 the ID
     * equals week + n: n = 7 gives 0x7f1302c6. An n of 8 would reach what_do_we_need (0x7f1302c7).
     */
    public static final int week_1 =0x7f1302c0;
    public static final int week_2 =0x7f1302c1;
    public static final int week_3 =0x7f1302c2;
    public static final int week_4 =0x7f1302c3;
    public static final int week_5 =0x7f1302c4;
    public static final int week_6 =0x7f1302c5;
    public static final int week_7 =0x7f1302c6;
    public static final int what_do_we_need =0x7f1302c7;
    /**
     * The 13 widget_ fields occupy 0x7f1302c8 to 0x7f1302d4 in one run, ordered by full spelling,
     * so widget_clock_day_* comes before widget_day.
     */
    public static final int widget_clock_day_details =0x7f1302c8;
    public static final int widget_clock_day_horizontal =0x7f1302c9;
    public static final int widget_clock_day_vertical =0x7f1302ca;
    public static final int widget_clock_day_week =0x7f1302cb;
    public static final int widget_day =0x7f1302cc;
    public static final int widget_day_week =0x7f1302cd;
    public static final int widget_for_notification_bar =0x7f1302ce;
    public static final int widget_for_notification_bar_settings =0x7f1302cf;
    public static final int widget_multi_city =0x7f1302d0;
    public static final int widget_text =0x7f1302d1;
    public static final int widget_trend_daily =0x7f1302d2;
    public static final int widget_trend_hourly =0x7f1302d3;
    public static final int widget_week =0x7f1302d4;
    public static final int wind =0x7f1302d5;
    /**
     * wind_0 to wind_12 are numbered in spelling order, not numeric order: wind_0 is 0x7f1302d6
     * and wind_1 0x7f1302d7, but wind_10, wind_11 and wind_12 take 0x7f1302d8 to 0x7f1302da before
     * wind_2 at 0x7f1302db. wind_0 + n is therefore right only for n = 0 or 1. For n = 2 it gives
     * 0x7f1302d8, which is wind_10. For n from 2 to 9 the ID is wind_0 + n + 3, e.g. 9 gives
     * 0x7f1302e2.
     */
    public static final int wind_0 =0x7f1302d6;
    public static final int wind_1 =0x7f1302d7;
    public static final int wind_10 =0x7f1302d8;
    public static final int wind_11 =0x7f1302d9;
    public static final int wind_12 =0x7f1302da;
    public static final int wind_2 =0x7f1302db;
    public static final int wind_3 =0x7f1302dc;
    public static final int wind_4 =0x7f1302dd;
    public static final int wind_5 =0x7f1302de;
    public static final int wind_6 =0x7f1302df;
    public static final int wind_7 =0x7f1302e0;
    public static final int wind_8 =0x7f1302e1;
    public static final int wind_9 =0x7f1302e2;
    /**
     * wind_gust and wind_speed follow wind_9 because letters sort after digits. wind_0 + 13 =
     * 0x7f1302e3 is wind_gust, which shows how arithmetic past the numbered range silently picks
     * an unrelated field.
     */
    public static final int wind_gust =0x7f1302e3;
    public static final int wind_speed =0x7f1302e4;
    public static final int year =0x7f1302e5;
    public static final int yesterday =0x7f1302e6;
    public static final int your_feedback =0x7f1302e7;
    /**
     * This is the highest ID in the class, 0x7f1302e8. Its low 16 bits, 0x02e8, are 744 in
     * decimal, while the class has 739 fields, because the step between entries is not always one.
     * The low bits are therefore not an index or a count.
     */
    public static final int your_rating_was_added_successfully =0x7f1302e8;

    /**
     * Private and empty, so no instance of R$string can be made outside the class. The static
     * fields are the only way to use it.
     */
    private R$string() {
    }
}
