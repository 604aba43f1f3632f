/*
 * Maps view and layout names to int identifiers, one public static final field per name, with no
 * methods and no state that changes at run time. Other code reads the fields directly; because
 * each is a compile-time constant, it can label a case in a switch, and javac copies its number
 * into the class that reads it. The values climb by one from 2131361792 to 2131363344 in the same
 * order as the names, which are sorted by character code, so the 1553 names hold 1553 different
 * numbers.
 */
package alerts.climate.widget.radar.forecast.live.local.weather;

/**
 * Resource identifiers used throughout the app module. Each constant is an integer handle
 * used to reference views in layouts, menus, and programmatic code.
 */
public final class R$id {
    /**
     * With this private constructor and the final class, R$id can be neither instantiated nor
     * extended; every member is a static constant, so access goes through the class name, as in
     * R$id.toolbar.
     */
    private R$id() {
    }

    /**
     * Each value equals 2131361792 plus the field's zero-based place in the list: ALT is place 0,
     * accelerate is place 29 and gets 2131361821, and x_right is place 1552 and gets 2131363344.
     * Because javac inlines these constants, changing a number here without recompiling the
     * classes that read it leaves those classes on the old number.
     */
    public static final int ALT = 2131361792;
    /**
     * Names are ordered by character code, which puts every all-capital or capitalised name ahead
     * of all lower-case ones: 'B' is 66 and 'a' is 97, so BOTTOM_END takes 2131361793 while
     * accelerate, the first lower-case name, waits until 2131361821.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM are not adjacent, because other capital names fall
     * between them: they hold 2131361792, 2131361795, 2131361800, 2131361803, 2131361811 and
     * 2131361815. No fixed step or bit mask leads from one to the next, so each one has to be
     * named explicitly.
     */
    public static final int CTRL = 2131361795;
    /**
     * ChasingDots (2131361796) follows CTRL (2131361795) because the second characters are 'T'
     * (84) and 'h' (104); an all-capital name sorts before a capitalised word with the same first
     * letter.
     */
    public static final int ChasingDots = 2131361796;
    /**
     * Circle and the lower-case circle further down are two fields, since Java names are
     * case-sensitive: Circle is 2131361797 and circle is 2131362022. Writing one where the other
     * is meant still compiles and quietly selects a different id.
     */
    public static final int Circle = 2131361797;
    public static final int CubeGrid = 2131361798;
    public static final int DoubleBounce = 2131361799;
    public static final int FUNCTION = 2131361800;
    public static final int FadingCircle = 2131361801;
    /**
     * Each value is one more than the one before, so no two fields share a number; a switch with
     * one case per field therefore compiles, whereas a duplicated case value would be rejected by
     * javac.
     */
    public static final int FoldingCube = 2131361802;
    public static final int META = 2131361803;
    public static final int MultiplePulse = 2131361804;
    public static final int MultiplePulseRing = 2131361805;
    public static final int NO_DEBUG = 2131361806;
    public static final int Pulse = 2131361807;
    public static final int PulseRing = 2131361808;
    public static final int RotatingCircle = 2131361809;
    public static final int RotatingPlane = 2131361810;
    public static final int SHIFT = 2131361811;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361812 to 2131361814 in the alphabetical
     * order of their second word, and NO_DEBUG sits apart at 2131361806, so their order carries no
     * meaning of its own.
     */
    public static final int SHOW_ALL = 2131361812;
    public static final int SHOW_PATH = 2131361813;
    public static final int SHOW_PROGRESS = 2131361814;
    public static final int SYM = 2131361815;
    /**
     * TOP_END and TOP_START (2131361816, 2131361817) mirror BOTTOM_END and BOTTOM_START
     * (2131361793, 2131361794). The pairs are 23 apart only because of the names sorted between
     * them, so one corner cannot be computed from another.
     */
    public static final int TOP_END = 2131361816;
    public static final int TOP_START = 2131361817;
    /**
     * ThreeBounce (2131361818) follows TOP_START because 'h' (104) is above 'O' (79);
     * WanderingCubes and Wave then close the capital-led block at 2131361819 and 2131361820.
     */
    public static final int ThreeBounce = 2131361818;
    public static final int WanderingCubes = 2131361819;
    public static final int Wave = 2131361820;
    public static final int accelerate = 2131361821;
    /**
     * accessibility_action_clickable_span (2131361822) comes before all of the
     * accessibility_custom_action_ names because the 'a' in action is below the 'c' in custom.
     */
    public static final int accessibility_action_clickable_span = 2131361822;
    /**
     * The 32 names from _0 to _31 are ordered as text, not by number: _0 is 2131361823 and _1 is
     * 2131361824, but the next value, 2131361825, belongs to _10. Adding n to the value of _0
     * gives the right field only for n of 0 or 1; n = 2 gives 2131361825, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361823;
    public static final int accessibility_custom_action_1 = 2131361824;
    public static final int accessibility_custom_action_10 = 2131361825;
    public static final int accessibility_custom_action_11 = 2131361826;
    public static final int accessibility_custom_action_12 = 2131361827;
    public static final int accessibility_custom_action_13 = 2131361828;
    public static final int accessibility_custom_action_14 = 2131361829;
    public static final int accessibility_custom_action_15 = 2131361830;
    public static final int accessibility_custom_action_16 = 2131361831;
    public static final int accessibility_custom_action_17 = 2131361832;
    public static final int accessibility_custom_action_18 = 2131361833;
    public static final int accessibility_custom_action_19 = 2131361834;
    /**
     * _2 lands at 2131361835, after all ten names from _10 to _19, and _20 to _29 then fill
     * 2131361836 to 2131361845, so the value of _n rises with n only within each group that shares
     * a leading digit.
     */
    public static final int accessibility_custom_action_2 = 2131361835;
    public static final int accessibility_custom_action_20 = 2131361836;
    public static final int accessibility_custom_action_21 = 2131361837;
    public static final int accessibility_custom_action_22 = 2131361838;
    public static final int accessibility_custom_action_23 = 2131361839;
    public static final int accessibility_custom_action_24 = 2131361840;
    public static final int accessibility_custom_action_25 = 2131361841;
    public static final int accessibility_custom_action_26 = 2131361842;
    public static final int accessibility_custom_action_27 = 2131361843;
    public static final int accessibility_custom_action_28 = 2131361844;
    public static final int accessibility_custom_action_29 = 2131361845;
    public static final int accessibility_custom_action_3 = 2131361846;
    /**
     * _30 and _31 sit between _3 and _4: _3 is 2131361846, _30 is 2131361847, _31 is 2131361848
     * and _4 is 2131361849.
     */
    public static final int accessibility_custom_action_30 = 2131361847;
    public static final int accessibility_custom_action_31 = 2131361848;
    public static final int accessibility_custom_action_4 = 2131361849;
    public static final int accessibility_custom_action_5 = 2131361850;
    public static final int accessibility_custom_action_6 = 2131361851;
    public static final int accessibility_custom_action_7 = 2131361852;
    public static final int accessibility_custom_action_8 = 2131361853;
    public static final int accessibility_custom_action_9 = 2131361854;
    /**
     * action0 (2131361855) sorts ahead of actionDown because '0' (48) is below 'D' (68), and
     * actionUp (2131361858) sits just before action_about (2131361859) because 'U' (85) is below
     * '_' (95); this is why camel-case names come before underscore names that share a stem.
     */
    public static final int action0 = 2131361855;
    public static final int actionDown = 2131361856;
    public static final int actionDownUp = 2131361857;
    public static final int actionUp = 2131361858;
    public static final int action_about = 2131361859;
    public static final int action_appStore = 2131361860;
    /**
     * action_bar (2131361861) comes before action_bar_activity_content (2131361862): when one name
     * is a prefix of another, the shorter one sorts first, so a bare name always leads its family.
     */
    public static final int action_bar = 2131361861;
    public static final int action_bar_activity_content = 2131361862;
    public static final int action_bar_container = 2131361863;
    public static final int action_bar_root = 2131361864;
    public static final int action_bar_spinner = 2131361865;
    public static final int action_bar_subtitle = 2131361866;
    public static final int action_bar_title = 2131361867;
    public static final int action_container = 2131361868;
    public static final int action_context_bar = 2131361869;
    public static final int action_divider = 2131361870;
    public static final int action_image = 2131361871;
    public static final int action_menu_divider = 2131361872;
    public static final int action_menu_presenter = 2131361873;
    public static final int action_mode_bar = 2131361874;
    public static final int action_mode_bar_stub = 2131361875;
    public static final int action_mode_close_button = 2131361876;
    public static final int action_no_add = 2131361877;
    public static final int action_text = 2131361878;
    /**
     * actions (2131361879) follows every action_ name because 's' (115) is above '_' (95), even
     * though it is the shorter word.
     */
    public static final int actions = 2131361879;
    public static final int activity_about_container = 2131361880;
    public static final int activity_about_recyclerView = 2131361881;
    public static final int activity_about_toolbar = 2131361882;
    public static final int activity_chooser_view_content = 2131361883;
    /**
     * activity_live_wallpaper_config on its own (2131361884) is a different field from each longer
     * name that starts with it, such as activity_live_wallpaper_config_container (2131361885).
     */
    public static final int activity_live_wallpaper_config = 2131361884;
    public static final int activity_live_wallpaper_config_container = 2131361885;
    /**
     * Inside the wallpaper config group, dayNightType names come before doneButton because 'a' is
     * below 'o', and scrollContainer (2131361890) comes before scrollView (2131361891) because 'C'
     * is below 'V'.
     */
    public static final int activity_live_wallpaper_config_dayNightTypeContainer = 2131361886;
    public static final int activity_live_wallpaper_config_dayNightTypeSpinner = 2131361887;
    public static final int activity_live_wallpaper_config_dayNightTypeTitle = 2131361888;
    public static final int activity_live_wallpaper_config_doneButton = 2131361889;
    public static final int activity_live_wallpaper_config_scrollContainer = 2131361890;
    public static final int activity_live_wallpaper_config_scrollView = 2131361891;
    public static final int activity_live_wallpaper_config_toolbar = 2131361892;
    /**
     * weatherKindContainer, weatherKindSpinner and weatherKindTitle (2131361893 to 2131361895)
     * keep the same Container, Spinner, Title order as the dayNightType trio (2131361886 to
     * 2131361888), since 'C' < 'S' < 'T'; the two trios are 7 apart.
     */
    public static final int activity_live_wallpaper_config_weatherKindContainer = 2131361893;
    public static final int activity_live_wallpaper_config_weatherKindSpinner = 2131361894;
    public static final int activity_live_wallpaper_config_weatherKindTitle = 2131361895;
    public static final int activity_manage_container = 2131361896;
    public static final int activity_preview_icon_container = 2131361897;
    public static final int activity_preview_icon_recyclerView = 2131361898;
    public static final int activity_preview_icon_toolbar = 2131361899;
    /**
     * activity_settings (2131361900) and activity_settings_container (2131361901) are different
     * ids, so a lookup by one will not return a view that carries the other.
     */
    public static final int activity_settings = 2131361900;
    public static final int activity_settings_container = 2131361901;
    public static final int activity_weather_daily_container = 2131361902;
    public static final int add = 2131361903;
    public static final int adjust_height = 2131361904;
    public static final int adjust_width = 2131361905;
    /**
     * adsContainer (2131361906) and containerAds (2131362062) use the same two words in swapped
     * order but are unrelated fields 156 apart; using the wrong one compiles and refers to a
     * different id.
     */
    public static final int adsContainer = 2131361906;
    /**
     * airQualityRecycler (2131361907) comes before airRecycler (2131361908) because 'Q' (81) is
     * below 'R' (82); they are separate ids despite the shared words.
     */
    public static final int airQualityRecycler = 2131361907;
    public static final int airRecycler = 2131361908;
    public static final int alertTitle = 2131361909;
    public static final int aligned = 2131361910;
    public static final int all = 2131361911;
    public static final int allStates = 2131361912;
    public static final int always = 2131361913;
    public static final int amu_text = 2131361914;
    public static final int animWeather = 2131361915;
    public static final int animateToEnd = 2131361916;
    public static final int animateToStart = 2131361917;
    public static final int animation = 2131361918;
    public static final int antiClockwise = 2131361919;
    public static final int anticipate = 2131361920;
    public static final int app_bar = 2131361921;
    public static final int app_title = 2131361922;
    public static final int arc = 2131361923;
    public static final int asConfigured = 2131361924;
    public static final int async = 2131361925;
    public static final int auto = 2131361926;
    public static final int autoComplete = 2131361927;
    public static final int autoCompleteToEnd = 2131361928;
    public static final int autoCompleteToStart = 2131361929;
    public static final int automatic = 2131361930;
    /**
     * back_btn (2131361931) and btn_back (2131361964) use the same words in reverse order. Both
     * are declared, so the compiler does not catch a mix-up between them.
     */
    public static final int back_btn = 2131361931;
    public static final int background = 2131361932;
    /**
     * bannerAirAds (2131361933) and banner_ad (2131361934) are adjacent only because 'A' (65)
     * sorts under '_' (95); their closeness implies nothing else.
     */
    public static final int bannerAirAds = 2131361933;
    public static final int banner_ad = 2131361934;
    public static final int barrier = 2131361935;
    public static final int baseline = 2131361936;
    public static final int beginOnFirstDraw = 2131361937;
    public static final int beginning = 2131361938;
    public static final int below_section_mark = 2131361939;
    public static final int bestChoice = 2131361940;
    public static final int bg = 2131361941;
    public static final int blocking = 2131361942;
    /**
     * bottom (2131361943) is a separate field from BOTTOM_END and BOTTOM_START (2131361793,
     * 2131361794); case alone tells them apart, 150 values away.
     */
    public static final int bottom = 2131361943;
    public static final int bottom_sides = 2131361944;
    public static final int bottom_to_top = 2131361945;
    public static final int bounce = 2131361946;
    public static final int bounceBoth = 2131361947;
    public static final int bounceEnd = 2131361948;
    public static final int bounceStart = 2131361949;
    public static final int box_count = 2131361950;
    public static final int browser_actions_header_text = 2131361951;
    public static final int browser_actions_menu_item_icon = 2131361952;
    public static final int browser_actions_menu_item_text = 2131361953;
    public static final int browser_actions_menu_items = 2131361954;
    public static final int browser_actions_menu_view = 2131361955;
    /**
     * btn16Days (2131361956) is the first btn name because the digit '1' (49) sorts below every
     * letter. btnFullAir, btnNo, btnPurchase and btnYes follow, and the btn_ block starts only
     * after btnYes, since '_' is above all capitals.
     */
    public static final int btn16Days = 2131361956;
    public static final int btnFullAir = 2131361957;
    public static final int btnNo = 2131361958;
    /**
     * btnPurchase (2131361959) and btn_purchase (2131361965) differ only in case and an
     * underscore, yet they are separate ids; btn_restore_purchases (2131361986) and
     * restorePurchaseBtn (2131362692) form another such pair.
     */
    public static final int btnPurchase = 2131361959;
    public static final int btnYes = 2131361960;
    /**
     * btn_30days_forecast (2131361961) opens the btn_ block because '3' (51) is below every
     * letter; the block then runs alphabetically up to btn_voice_input at 2131361991.
     */
    public static final int btn_30days_forecast = 2131361961;
    public static final int btn_add_location = 2131361962;
    public static final int btn_allow = 2131361963;
    public static final int btn_back = 2131361964;
    public static final int btn_burger = 2131361965;
    public static final int btn_buy = 2131361966;
    public static final int btn_cancel = 2131361967;
    public static final int btn_clear_search = 2131361968;
    public static final int btn_close = 2131361969;
    public static final int btn_continue = 2131361970;
    public static final int btn_details = 2131361971;
    public static final int btn_get_prem = 2131361972;
    public static final int btn_hide = 2131361973;
    public static final int btn_horoscope = 2131361974;
    public static final int btn_info = 2131361975;
    public static final int btn_learn_more = 2131361976;
    public static final int btn_navigate_app = 2131361977;
    /**
     * btn_negative and btn_positive (2131361978, 2131361981) are distinct from btnNo and btnYes
     * (2131361958, 2131361960); the two yes/no-style pairs do not share values.
     */
    public static final int btn_negative = 2131361978;
    public static final int btn_next = 2131361979;
    public static final int btn_ok = 2131361980;
    public static final int btn_positive = 2131361981;
    /**
     * btn_prem (2131361982), btn_prem_burger (2131361983), btn_get_prem (2131361972) and premBtn
     * (2131362635) are four different ids with overlapping names.
     */
    public static final int btn_prem = 2131361982;
    public static final int btn_prem_burger = 2131361983;
    public static final int btn_promo = 2131361984;
    public static final int btn_purchase = 2131361985;
    public static final int btn_restore_purchases = 2131361986;
    public static final int btn_search = 2131361987;
    public static final int btn_select_zodiac = 2131361988;
    public static final int btn_unlock = 2131361989;
    public static final int btn_use_my_location = 2131361990;
    public static final int btn_voice_input = 2131361991;
    /**
     * button alone takes 2131361992; the camel-case names from buttonCurrent to buttonRadar take
     * 2131361993 to 2131361997, and button_ad and button_text come last at 2131361998 and
     * 2131361999.
     */
    public static final int button = 2131361992;
    public static final int buttonCurrent = 2131361993;
    public static final int buttonMyLocations = 2131361994;
    /**
     * buttonOk (2131361995) and btn_ok (2131361980) are separate ids 15 apart.
     */
    public static final int buttonOk = 2131361995;
    public static final int buttonPanel = 2131361996;
    public static final int buttonRadar = 2131361997;
    public static final int button_ad = 2131361998;
    public static final int button_text = 2131361999;
    /**
     * cache_measures (2131362000) comes before callMeasure (2131362001) because the third
     * characters are 'c' (99) and 'l' (108).
     */
    public static final int cache_measures = 2131362000;
    public static final int callMeasure = 2131362001;
    /**
     * cancel_action (2131362002), cancel_button (2131362003), btn_cancel (2131361967) and tvCancel
     * (2131363012) are four distinct ids.
     */
    public static final int cancel_action = 2131362002;
    public static final int cancel_button = 2131362003;
    /**
     * cardView, cardView3, cardView4, cardView6 and cardView7 hold 2131362004 to 2131362008 in
     * turn, so a suffix is not an offset: cardView6 is cardView plus 3, not plus 6, and no
     * cardView2 or cardView5 is declared here.
     */
    public static final int cardView = 2131362004;
    public static final int cardView3 = 2131362005;
    public static final int cardView4 = 2131362006;
    public static final int cardView6 = 2131362007;
    public static final int cardView7 = 2131362008;
    public static final int card_app = 2131362009;
    public static final int carryVelocity = 2131362010;
    public static final int center = 2131362011;
    public static final int centerCrop = 2131362012;
    public static final int centerInside = 2131362013;
    public static final int center_horizontal = 2131362014;
    public static final int center_vertical = 2131362015;
    /**
     * chain2 (2131362017) comes before chains (2131362018) because '2' (50) is below 's' (115).
     */
    public static final int chain = 2131362016;
    public static final int chain2 = 2131362017;
    public static final int chains = 2131362018;
    public static final int checkbox = 2131362019;
    /**
     * checked (2131362020) and unchecked (2131363139) are 1119 apart, so neither can be worked out
     * from the other by arithmetic.
     */
    public static final int checked = 2131362020;
    public static final int chronometer = 2131362021;
    public static final int circle = 2131362022;
    public static final int circle_center = 2131362023;
    public static final int circular_sky = 2131362024;
    public static final int clear_text = 2131362025;
    public static final int clip_horizontal = 2131362026;
    public static final int clip_vertical = 2131362027;
    public static final int clockwise = 2131362028;
    /**
     * closeBtn (2131362029), btn_close (2131361969) and imgClose (2131362370) are three distinct
     * ids.
     */
    public static final int closeBtn = 2131362029;
    public static final int closest = 2131362030;
    public static final int collapseActionView = 2131362031;
    public static final int column = 2131362032;
    public static final int column_reverse = 2131362033;
    /**
     * The names starting with com_ (2131362034 to 2131362043) are interleaved with all other names
     * purely by spelling, between column_reverse and compress; nothing in the numbers marks which
     * names belong together.
     */
    public static final int com_facebook_body_frame = 2131362034;
    public static final int com_facebook_button_xout = 2131362035;
    public static final int com_facebook_device_auth_instructions = 2131362036;
    public static final int com_facebook_fragment_container = 2131362037;
    public static final int com_facebook_login_fragment_progress_bar = 2131362038;
    public static final int com_facebook_smart_instructions_0 = 2131362039;
    public static final int com_facebook_smart_instructions_or = 2131362040;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362041;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362042;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362043;
    public static final int compress = 2131362044;
    /**
     * confirm_button (2131362045) comes before confirmation_code (2131362046) because '_' (95) is
     * below 'a' (97).
     */
    public static final int confirm_button = 2131362045;
    public static final int confirmation_code = 2131362046;
    public static final int constraint = 2131362047;
    /**
     * constraintLayout2 (2131362048) is followed by constraintLayout21, 22 and 23 before
     * constraintLayout3 (2131362052), because digit strings are compared one character at a time;
     * constraintLayout4 to 8 then run up to 2131362057.
     */
    public static final int constraintLayout2 = 2131362048;
    public static final int constraintLayout21 = 2131362049;
    public static final int constraintLayout22 = 2131362050;
    public static final int constraintLayout23 = 2131362051;
    public static final int constraintLayout3 = 2131362052;
    public static final int constraintLayout4 = 2131362053;
    public static final int constraintLayout5 = 2131362054;
    public static final int constraintLayout6 = 2131362055;
    public static final int constraintLayout7 = 2131362056;
    public static final int constraintLayout8 = 2131362057;
    /**
     * constraint_horoscope_notification (2131362058) and constraint_title (2131362059) follow
     * every constraintLayout name because '_' (95) is above 'L' (76).
     */
    public static final int constraint_horoscope_notification = 2131362058;
    public static final int constraint_title = 2131362059;
    public static final int contact_container = 2131362060;
    /**
     * container (2131362061) is a field of its own and the first container name; containerAds,
     * containerHeader and containerTemp follow before any container_ name.
     */
    public static final int container = 2131362061;
    public static final int containerAds = 2131362062;
    /**
     * containerHeader (2131362063), container_header (2131362070) and header_container
     * (2131362294) are three fields built from one pair of words; each is its own id and none can
     * stand in for another.
     */
    public static final int containerHeader = 2131362063;
    public static final int containerTemp = 2131362064;
    public static final int container_card = 2131362065;
    public static final int container_cards = 2131362066;
    public static final int container_drop_down = 2131362067;
    public static final int container_empty = 2131362068;
    public static final int container_error = 2131362069;
    public static final int container_header = 2131362070;
    /**
     * container_main_daily_trend_card (2131362071) is followed by its _subtitle, _tagView, _title
     * and _trendRecyclerView forms at 2131362072 to 2131362075; subtitle leads because 's' is
     * below 't', and the rest order by 'a', 'i', 'r'.
     */
    public static final int container_main_daily_trend_card = 2131362071;
    public static final int container_main_daily_trend_card_subtitle = 2131362072;
    public static final int container_main_daily_trend_card_tagView = 2131362073;
    public static final int container_main_daily_trend_card_title = 2131362074;
    public static final int container_main_daily_trend_card_trendRecyclerView = 2131362075;
    public static final int container_main_details = 2131362076;
    public static final int container_main_details_title = 2131362077;
    public static final int container_main_first_daily_card_container = 2131362078;
    public static final int container_main_header = 2131362079;
    /**
     * moonContainer (2131362082) comes before moon_icon (2131362083) since 'C' (67) is below '_'
     * (95), and moon_icon before moonrise_moonset (2131362084) since '_' is below 'r' (114); the
     * sun names repeat this pattern at 2131362087 to 2131362089, exactly 5 higher.
     */
    public static final int container_main_sun_moon = 2131362080;
    public static final int container_main_sun_moon_controlView = 2131362081;
    public static final int container_main_sun_moon_moonContainer = 2131362082;
    public static final int container_main_sun_moon_moon_icon = 2131362083;
    public static final int container_main_sun_moon_moonrise_moonset = 2131362084;
    public static final int container_main_sun_moon_phaseText = 2131362085;
    public static final int container_main_sun_moon_phaseView = 2131362086;
    public static final int container_main_sun_moon_sunContainer = 2131362087;
    public static final int container_main_sun_moon_sun_icon = 2131362088;
    public static final int container_main_sun_moon_sunrise_sunset = 2131362089;
    public static final int container_main_sun_moon_title = 2131362090;
    public static final int container_probability = 2131362091;
    public static final int container_promo = 2131362092;
    /**
     * container_rain, container_snow and container_total (2131362093 to 2131362095) share their
     * middle words with text_rain_header (2131362949), text_snow_header (2131362954) and
     * text_total_header (2131362966), but the two sets are far apart and not evenly spaced.
     */
    public static final int container_rain = 2131362093;
    public static final int container_snow = 2131362094;
    public static final int container_total = 2131362095;
    public static final int content = 2131362096;
    public static final int contentPanel = 2131362097;
    public static final int contiguous = 2131362098;
    /**
     * continueBtn (2131362099) and btn_continue (2131361970) are separate ids 129 apart.
     */
    public static final int continueBtn = 2131362099;
    public static final int continuousVelocity = 2131362100;
    public static final int controller = 2131362101;
    public static final int coordinator = 2131362102;
    public static final int cos = 2131362103;
    public static final int counterclockwise = 2131362104;
    /**
     * The cpv_ names run from arrow_right to preference_preview_color_panel at 2131362105 to
     * 2131362112; color_panel_new and color_panel_old differ only in their last word and take
     * adjacent values.
     */
    public static final int cpv_arrow_right = 2131362105;
    public static final int cpv_color_image_view = 2131362106;
    public static final int cpv_color_panel_new = 2131362107;
    public static final int cpv_color_panel_old = 2131362108;
    public static final int cpv_color_panel_view = 2131362109;
    public static final int cpv_color_picker_view = 2131362110;
    public static final int cpv_hex = 2131362111;
    public static final int cpv_preference_preview_color_panel = 2131362112;
    public static final int cradle = 2131362113;
    public static final int currentState = 2131362114;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int cut = 2131362117;
    /**
     * The cv names run from cvAppearance (2131362118) to cvWindSpeed (2131362125). The tv names
     * with the same words are separate and higher, but not by a fixed amount: tvAppearance is 890
     * above cvAppearance, while tvWindSpeed is 990 above cvWindSpeed.
     */
    public static final int cvAppearance = 2131362118;
    public static final int cvCurrentLocation = 2131362119;
    public static final int cvPrecipitation = 2131362120;
    public static final int cvPressure = 2131362121;
    public static final int cvTemperature = 2131362122;
    public static final int cvTimeFormat = 2131362123;
    public static final int cvVisibility = 2131362124;
    public static final int cvWindSpeed = 2131362125;
    /**
     * daily_recycler (2131362126) and rvDailyForecast (2131362715) are different ids, as are
     * hourly_recycler (2131362310) and horizontalHourlyRecycler (2131362303).
     */
    public static final int daily_recycler = 2131362126;
    public static final int dark = 2131362127;
    public static final int date_picker_actions = 2131362128;
    public static final int decelerate = 2131362129;
    public static final int decelerateAndComplete = 2131362130;
    public static final int decor_content_parent = 2131362131;
    public static final int default_activity_button = 2131362132;
    public static final int default_header_arrow = 2131362133;
    public static final int default_header_content = 2131362134;
    public static final int default_header_progressbar = 2131362135;
    public static final int default_header_textview = 2131362136;
    public static final int default_header_time = 2131362137;
    public static final int default_image_view = 2131362138;
    public static final int deltaRelative = 2131362139;
    public static final int dependency_ordering = 2131362140;
    public static final int design_bottom_sheet = 2131362141;
    public static final int design_menu_item_action_area = 2131362142;
    public static final int design_menu_item_action_area_stub = 2131362143;
    public static final int design_menu_item_text = 2131362144;
    public static final int design_navigation_view = 2131362145;
    /**
     * dialogImage, dialogSaleBuy and dialogTryAgain (2131362146 to 2131362148) come before
     * dialog_adaptive_icon_container (2131362149) because capitals sort below '_'.
     */
    public static final int dialogImage = 2131362146;
    public static final int dialogSaleBuy = 2131362147;
    public static final int dialogTryAgain = 2131362148;
    public static final int dialog_adaptive_icon_container = 2131362149;
    public static final int dialog_adaptive_icon_icon = 2131362150;
    public static final int dialog_adaptive_icon_title = 2131362151;
    public static final int dialog_animatable_icon_container = 2131362152;
    public static final int dialog_animatable_icon_icon = 2131362153;
    public static final int dialog_animatable_icon_title = 2131362154;
    public static final int dialog_background_location_container = 2131362155;
    public static final int dialog_button = 2131362156;
    public static final int dialog_container = 2131362157;
    public static final int dialog_donate_wechat = 2131362158;
    public static final int dialog_donate_wechat_img = 2131362159;
    /**
     * After dialog_minimal_icon_container (2131362160) come darkIcon, greyIcon and lightIcon
     * (2131362161 to 2131362163); _title (2131362164) falls before xmlIcon (2131362165) because
     * 't' is below 'x'.
     */
    public static final int dialog_minimal_icon_container = 2131362160;
    public static final int dialog_minimal_icon_darkIcon = 2131362161;
    public static final int dialog_minimal_icon_greyIcon = 2131362162;
    public static final int dialog_minimal_icon_lightIcon = 2131362163;
    public static final int dialog_minimal_icon_title = 2131362164;
    public static final int dialog_minimal_icon_xmlIcon = 2131362165;
    public static final int dialog_providers_previewer_container = 2131362166;
    public static final int dialog_providers_previewer_list = 2131362167;
    public static final int dialog_providers_previewer_progress = 2131362168;
    public static final int dialog_providers_previewer_title = 2131362169;
    public static final int dialog_resident_location_container = 2131362170;
    public static final int dialog_running_in_background_container = 2131362171;
    /**
     * dialog_running_in_background_container (2131362171) precedes the _o_ names (2131362172 to
     * 2131362174) because 'c' is below 'o', and _setBtn comes after them at 2131362175 because 's'
     * is above 'o'.
     */
    public static final int dialog_running_in_background_o_container = 2131362172;
    public static final int dialog_running_in_background_o_ignoreBatteryOptBtn = 2131362173;
    public static final int dialog_running_in_background_o_setNotificationGroupBtn = 2131362174;
    public static final int dialog_running_in_background_setBtn = 2131362175;
    /**
     * dialog_time_setter_cancel, _container, _done and _time_picker hold 2131362176 to 2131362179
     * in that order; the order follows 'ca' < 'co' < 'd' < 't' and nothing else.
     */
    public static final int dialog_time_setter_cancel = 2131362176;
    public static final int dialog_time_setter_container = 2131362177;
    public static final int dialog_time_setter_done = 2131362178;
    public static final int dialog_time_setter_time_picker = 2131362179;
    /**
     * dialog_weather_hourly_weatherContainer (2131362185) closes its group after _title
     * (2131362184), since 'w' is the highest first letter among the group's suffixes.
     */
    public static final int dialog_weather_hourly_container = 2131362180;
    public static final int dialog_weather_hourly_icon = 2131362181;
    public static final int dialog_weather_hourly_subtitle = 2131362182;
    public static final int dialog_weather_hourly_text = 2131362183;
    public static final int dialog_weather_hourly_title = 2131362184;
    public static final int dialog_weather_hourly_weatherContainer = 2131362185;
    public static final int dimensions = 2131362186;
    public static final int direct = 2131362187;
    public static final int disableHome = 2131362188;
    public static final int disableIntraAutoTransition = 2131362189;
    public static final int disablePostScroll = 2131362190;
    public static final int disableScroll = 2131362191;
    public static final int disjoint = 2131362192;
    /**
     * display_always (2131362193) and never_display (2131362572) are unrelated values 379 apart.
     */
    public static final int display_always = 2131362193;
    /**
     * divider (2131362194) is followed by divider10 to divider15 (2131362195 to 2131362200) and
     * only then by divider2 (2131362201); with divider7 last at 2131362206, adding n to divider
     * does not give the value of the name with suffix n.
     */
    public static final int divider = 2131362194;
    public static final int divider10 = 2131362195;
    public static final int divider11 = 2131362196;
    public static final int divider12 = 2131362197;
    public static final int divider13 = 2131362198;
    public static final int divider14 = 2131362199;
    public static final int divider15 = 2131362200;
    public static final int divider2 = 2131362201;
    public static final int divider3 = 2131362202;
    public static final int divider4 = 2131362203;
    public static final int divider5 = 2131362204;
    public static final int divider6 = 2131362205;
    public static final int divider7 = 2131362206;
    /**
     * Opposite drag names are not always neighbours: dragLeft (2131362211) and dragRight
     * (2131362212) happen to be, but dragUp (2131362214) and dragDown (2131362209) are five apart.
     */
    public static final int dragAnticlockwise = 2131362207;
    public static final int dragClockwise = 2131362208;
    public static final int dragDown = 2131362209;
    public static final int dragEnd = 2131362210;
    public static final int dragLeft = 2131362211;
    public static final int dragRight = 2131362212;
    public static final int dragStart = 2131362213;
    public static final int dragUp = 2131362214;
    public static final int drawer_layout = 2131362215;
    public static final int dropdown_menu = 2131362216;
    /**
     * easeIn (2131362217) is a prefix of easeInOut, so it comes first, and easeOut (2131362219)
     * comes third because 'O' is above 'I'.
     */
    public static final int easeIn = 2131362217;
    public static final int easeInOut = 2131362218;
    public static final int easeOut = 2131362219;
    /**
     * east (2131362220), north (2131362579), south (2131362786) and west (2131363216) are spread
     * across the list with uneven gaps, so code that maps a direction to an id needs all four
     * written out.
     */
    public static final int east = 2131362220;
    public static final int edge = 2131362221;
    /**
     * editTextEmail (2131362222) and editTextFeedback (2131362223) come before edit_container
     * (2131362224) because 'T' (84) is below '_' (95).
     */
    public static final int editTextEmail = 2131362222;
    public static final int editTextFeedback = 2131362223;
    public static final int edit_container = 2131362224;
    public static final int edit_query = 2131362225;
    /**
     * edit_search (2131362226), et_search (2131362236) and search_bar (2131362731) are three
     * distinct ids, and edit_query (2131362225) is a fourth.
     */
    public static final int edit_search = 2131362226;
    public static final int edit_text_id = 2131362227;
    public static final int elastic = 2131362228;
    public static final int email_container = 2131362229;
    public static final int embed = 2131362230;
    public static final int end = 2131362231;
    public static final int endToStart = 2131362232;
    public static final int end_padder = 2131362233;
    public static final int enterAlways = 2131362234;
    public static final int enterAlwaysCollapsed = 2131362235;
    public static final int et_search = 2131362236;
    public static final int exception_email = 2131362237;
    public static final int exitUntilCollapsed = 2131362238;
    public static final int expand_activities_button = 2131362239;
    public static final int expanded_menu = 2131362240;
    public static final int fade = 2131362241;
    public static final int feedback_container = 2131362242;
    public static final int fill = 2131362243;
    public static final int fill_horizontal = 2131362244;
    public static final int fill_vertical = 2131362245;
    public static final int filled = 2131362246;
    /**
     * firstOnBoardingTextView (2131362247) and secondOnBoardingTextView (2131362754) are 507
     * apart, so one cannot be derived from the other.
     */
    public static final int firstOnBoardingTextView = 2131362247;
    public static final int firstOnBoardingTopImage = 2131362248;
    public static final int firstVisible = 2131362249;
    public static final int fitCenter = 2131362250;
    public static final int fitEnd = 2131362251;
    public static final int fitStart = 2131362252;
    public static final int fitToContents = 2131362253;
    /**
     * fitTopSystemBarAppBarLayout (2131362254) and fitTopSystemBarAppBarLayout3 (2131362255) are
     * adjacent because the bare name is a prefix of the suffixed one and nothing sorts between
     * them.
     */
    public static final int fitTopSystemBarAppBarLayout = 2131362254;
    public static final int fitTopSystemBarAppBarLayout3 = 2131362255;
    public static final int fitXY = 2131362256;
    public static final int fixed = 2131362257;
    public static final int flex_end = 2131362258;
    public static final int flex_start = 2131362259;
    public static final int flip = 2131362260;
    public static final int floating = 2131362261;
    public static final int forever = 2131362262;
    public static final int fragment_container_view_tag = 2131362263;
    /**
     * The five fragment_location_manage_ names hold 2131362264 to 2131362268; searchBar comes
     * before searchIcon because 'B' is below 'I'.
     */
    public static final int fragment_location_manage_appBar = 2131362264;
    public static final int fragment_location_manage_recyclerView = 2131362265;
    public static final int fragment_location_manage_searchBar = 2131362266;
    public static final int fragment_location_manage_searchIcon = 2131362267;
    public static final int fragment_location_manage_title = 2131362268;
    public static final int frameLayout = 2131362269;
    public static final int frost = 2131362270;
    public static final int fullscreen_header = 2131362271;
    public static final int ghost_view = 2131362272;
    public static final int ghost_view_holder = 2131362273;
    /**
     * The give_us_a_review_landmine_ names are used as they stand: _button, _main_layout, _text_1
     * and _text_2 take 2131362274 to 2131362277.
     */
    public static final int give_us_a_review_landmine_button = 2131362274;
    public static final int give_us_a_review_landmine_main_layout = 2131362275;
    public static final int give_us_a_review_landmine_text_1 = 2131362276;
    public static final int give_us_a_review_landmine_text_2 = 2131362277;
    public static final int gone = 2131362278;
    public static final int gradient_view = 2131362279;
    public static final int graph = 2131362280;
    public static final int graph_wrap = 2131362281;
    /**
     * grassIcon, grassTitle and grassValue take 2131362282 to 2131362284 in Icon, Title, Value
     * order, as do the mold, ragweed and tree trios at 2131362510, 2131362650 and 2131363004; the
     * trios are unevenly spaced, so one cannot be found from another by an offset.
     */
    public static final int grassIcon = 2131362282;
    public static final int grassTitle = 2131362283;
    public static final int grassValue = 2131362284;
    public static final int gridView = 2131362285;
    public static final int group_divider = 2131362286;
    public static final int grouping = 2131362287;
    public static final int groups = 2131362288;
    /**
     * guideline, guideline2 and guideline3 are adjacent at 2131362289 to 2131362291 because no
     * other name sorts between them.
     */
    public static final int guideline = 2131362289;
    public static final int guideline2 = 2131362290;
    public static final int guideline3 = 2131362291;
    public static final int hardware = 2131362292;
    public static final int header_constraint = 2131362293;
    public static final int header_container = 2131362294;
    public static final int header_title = 2131362295;
    /**
     * hide_ime_id (2131362296) comes before hideable (2131362297) because after 'hide' the
     * characters are '_' (95) and 'a' (97).
     */
    public static final int hide_ime_id = 2131362296;
    public static final int hideable = 2131362297;
    public static final int hint = 2131362298;
    public static final int hints_block = 2131362299;
    public static final int home = 2131362300;
    public static final int homeAsUp = 2131362301;
    public static final int honorRequest = 2131362302;
    /**
     * horizontalHourlyRecycler (2131362303) and hourly_recycler (2131362310) are separate ids only
     * seven apart.
     */
    public static final int horizontalHourlyRecycler = 2131362303;
    /**
     * horizontalScrollView1 to horizontalScrollView5 hold 2131362304 to 2131362308; with
     * single-digit suffixes, text order and number order agree, so view N is horizontalScrollView1
     * plus N minus 1, and N = 4 gives 2131362307.
     */
    public static final int horizontalScrollView1 = 2131362304;
    public static final int horizontalScrollView2 = 2131362305;
    public static final int horizontalScrollView3 = 2131362306;
    public static final int horizontalScrollView4 = 2131362307;
    public static final int horizontalScrollView5 = 2131362308;
    public static final int horizontal_only = 2131362309;
    public static final int hourly_recycler = 2131362310;
    public static final int hybrid = 2131362311;
    public static final int icon = 2131362312;
    public static final int icon_frame = 2131362313;
    public static final int icon_group = 2131362314;
    public static final int icon_only = 2131362315;
    public static final int ifRoom = 2131362316;
    public static final int ignore = 2131362317;
    public static final int ignoreRequest = 2131362318;
    public static final int image = 2131362319;
    /**
     * imageView (2131362320) starts a run in text order: 10, 11, 12, 14, 17 and so on, then 2 at
     * 2131362328, with 3 to 7 last, ending at 2131362341. imageView14 directly follows imageView12
     * because no imageView13 is declared, so adding 1 to a field does not give the next-numbered
     * name.
     */
    public static final int imageView = 2131362320;
    public static final int imageView10 = 2131362321;
    public static final int imageView11 = 2131362322;
    public static final int imageView12 = 2131362323;
    public static final int imageView14 = 2131362324;
    public static final int imageView17 = 2131362325;
    public static final int imageView18 = 2131362326;
    public static final int imageView19 = 2131362327;
    public static final int imageView2 = 2131362328;
    public static final int imageView20 = 2131362329;
    public static final int imageView21 = 2131362330;
    public static final int imageView22 = 2131362331;
    public static final int imageView23 = 2131362332;
    /**
     * imageView2514 (2131362334) falls between imageView25 (2131362333) and imageView26
     * (2131362335) because '1' after '25' is below '6' in '26'.
     */
    public static final int imageView25 = 2131362333;
    public static final int imageView2514 = 2131362334;
    public static final int imageView26 = 2131362335;
    public static final int imageView27 = 2131362336;
    public static final int imageView3 = 2131362337;
    public static final int imageView4 = 2131362338;
    public static final int imageView5 = 2131362339;
    public static final int imageView6 = 2131362340;
    public static final int imageView7 = 2131362341;
    /**
     * image_app (2131362342) follows imageView7 (2131362341) because '_' (95) is above 'V' (86),
     * so every image_ name comes after every imageView name.
     */
    public static final int image_app = 2131362342;
    public static final int image_arrow = 2131362343;
    public static final int image_arrow_down = 2131362344;
    public static final int image_clouds = 2131362345;
    public static final int image_current_lay = 2131362346;
    public static final int image_error = 2131362347;
    public static final int image_forecast = 2131362348;
    public static final int image_holder = 2131362349;
    public static final int image_hor = 2131362350;
    public static final int image_humidity = 2131362351;
    public static final int image_logo = 2131362352;
    public static final int image_my_location = 2131362353;
    public static final int image_next = 2131362354;
    public static final int image_precipitation = 2131362355;
    public static final int image_prem = 2131362356;
    public static final int image_pressure = 2131362357;
    public static final int image_promo = 2131362358;
    public static final int image_rain = 2131362359;
    public static final int image_rain_variant = 2131362360;
    public static final int image_sign = 2131362361;
    public static final int image_snow = 2131362362;
    public static final int image_speed = 2131362363;
    public static final int image_temp = 2131362364;
    public static final int image_total = 2131362365;
    public static final int image_weather = 2131362366;
    public static final int image_wind_burger = 2131362367;
    public static final int image_zodiac = 2131362368;
    /**
     * The img names again put camel case first: imgBackArrow to imgWindSpeedArrowRight hold
     * 2131362369 to 2131362379, and the img_ names begin at 2131362380.
     */
    public static final int imgBackArrow = 2131362369;
    public static final int imgClose = 2131362370;
    public static final int imgCursor = 2131362371;
    public static final int imgDelete = 2131362372;
    public static final int imgPrecipitationArrowRight = 2131362373;
    public static final int imgPressureArrowRight = 2131362374;
    public static final int imgVisibilityArrowRight = 2131362375;
    public static final int imgWeather = 2131362376;
    public static final int imgWeatherIcon_mptry = 2131362377;
    public static final int imgWind2 = 2131362378;
    public static final int imgWindSpeedArrowRight = 2131362379;
    public static final int img_background_mask = 2131362380;
    public static final int img_dot = 2131362381;
    public static final int img_location = 2131362382;
    /**
     * img_zodiac (2131362383) and image_zodiac (2131362368) differ only in the prefix spelling and
     * are separate ids; img_zodiac_background (2131362384) is a third.
     */
    public static final int img_zodiac = 2131362383;
    public static final int img_zodiac_background = 2131362384;
    public static final int immediateStop = 2131362385;
    public static final int include = 2131362386;
    public static final int included = 2131362387;
    public static final int indeterminate = 2131362388;
    public static final int indicatorAir = 2131362389;
    public static final int info = 2131362390;
    public static final int inline = 2131362391;
    public static final int invisible = 2131362392;
    public static final int inward = 2131362393;
    public static final int italic = 2131362394;
    public static final int item = 2131362395;
    /**
     * item_about_title (2131362402) sits between the library names (2131362399 to 2131362401) and
     * the translator names (2131362403 to 2131362406), because 'l' < 'ti' < 'tr'.
     */
    public static final int item_about_header_appIcon = 2131362396;
    public static final int item_about_header_appName = 2131362397;
    public static final int item_about_header_appVersion = 2131362398;
    public static final int item_about_library = 2131362399;
    public static final int item_about_library_content = 2131362400;
    public static final int item_about_library_title = 2131362401;
    public static final int item_about_title = 2131362402;
    public static final int item_about_translator = 2131362403;
    public static final int item_about_translator_flag = 2131362404;
    public static final int item_about_translator_subtitle = 2131362405;
    public static final int item_about_translator_title = 2131362406;
    public static final int item_alert_content = 2131362407;
    public static final int item_alert_subtitle = 2131362408;
    public static final int item_alert_title = 2131362409;
    public static final int item_card_display = 2131362410;
    public static final int item_card_display_container = 2131362411;
    public static final int item_card_display_deleteBtn = 2131362412;
    public static final int item_card_display_sortIcon = 2131362413;
    public static final int item_card_display_title = 2131362414;
    /**
     * The get_more_ names (2131362417 to 2131362420) sit between item_icon_provider_container
     * (2131362416) and item_icon_provider_previewButton (2131362421) because 'g' falls between 'c'
     * and 'p'.
     */
    public static final int item_icon_provider_clearIcon = 2131362415;
    public static final int item_icon_provider_container = 2131362416;
    public static final int item_icon_provider_get_more_appStore = 2131362417;
    public static final int item_icon_provider_get_more_chronus = 2131362418;
    public static final int item_icon_provider_get_more_container = 2131362419;
    public static final int item_icon_provider_get_more_gitHub = 2131362420;
    public static final int item_icon_provider_previewButton = 2131362421;
    public static final int item_icon_provider_title = 2131362422;
    public static final int item_pollen_daily = 2131362423;
    public static final int item_touch_helper_previous_elevation = 2131362424;
    public static final int item_trend_daily = 2131362425;
    public static final int item_trend_daily_temp = 2131362426;
    /**
     * item_weather_icon (2131362427), item_weather_icon_image (2131362428) and
     * item_weather_icon_title (2131362429) follow the bare-name-first rule.
     */
    public static final int item_weather_icon = 2131362427;
    public static final int item_weather_icon_image = 2131362428;
    public static final int item_weather_icon_title = 2131362429;
    /**
     * Each ToEnd name sorts one below its ToStart partner, as with jumpToEnd 2131362430 and
     * jumpToStart 2131362431, animateToEnd 2131361916 and animateToStart 2131361917, and
     * transitionToEnd 2131362993 and transitionToStart 2131362994; the pairing comes only from 'E'
     * being below 'S'.
     */
    public static final int jumpToEnd = 2131362430;
    public static final int jumpToStart = 2131362431;
    public static final int labeled = 2131362432;
    public static final int large = 2131362433;
    public static final int lastElement = 2131362434;
    public static final int layout = 2131362435;
    /**
     * left (2131362436), leftToRight (2131362437) and left_to_right (2131362438) are three
     * separate ids; the right group repeats this at 2131362697, 2131362698 and 2131362701, with
     * right_icon and right_side in between.
     */
    public static final int left = 2131362436;
    public static final int leftToRight = 2131362437;
    public static final int left_to_right = 2131362438;
    public static final int legacy = 2131362439;
    public static final int light = 2131362440;
    /**
     * line1 (2131362441) and line3 (2131362442) are adjacent because no line2 is declared here.
     */
    public static final int line1 = 2131362441;
    public static final int line3 = 2131362442;
    public static final int linear = 2131362443;
    /**
     * linearLayout1 is 2131362445 and linearLayout2 is 2131362455, because the nine names from
     * linearLayout10 to linearLayout19 (there is no 18) come between them.
     */
    public static final int linearLayout = 2131362444;
    public static final int linearLayout1 = 2131362445;
    public static final int linearLayout10 = 2131362446;
    public static final int linearLayout11 = 2131362447;
    public static final int linearLayout12 = 2131362448;
    public static final int linearLayout13 = 2131362449;
    public static final int linearLayout14 = 2131362450;
    public static final int linearLayout15 = 2131362451;
    public static final int linearLayout16 = 2131362452;
    public static final int linearLayout17 = 2131362453;
    public static final int linearLayout19 = 2131362454;
    public static final int linearLayout2 = 2131362455;
    public static final int linearLayout20 = 2131362456;
    public static final int linearLayout22 = 2131362457;
    public static final int linearLayout3 = 2131362458;
    public static final int linearLayout4 = 2131362459;
    public static final int linearLayout5 = 2131362460;
    public static final int linearLayout6 = 2131362461;
    public static final int linearLayout9 = 2131362462;
    public static final int linear_premium_features = 2131362463;
    public static final int listMode = 2131362464;
    public static final int list_item = 2131362465;
    public static final int llPullToRefresh = 2131362466;
    public static final int loadOverlay = 2131362467;
    public static final int loading_container = 2131362468;
    /**
     * locationDialogAccept, Decline, SubTitle and Title take 2131362469 to 2131362472 in the order
     * 'A' < 'D' < 'S' < 'T'.
     */
    public static final int locationDialogAccept = 2131362469;
    public static final int locationDialogDecline = 2131362470;
    public static final int locationDialogSubTitle = 2131362471;
    public static final int locationDialogTitle = 2131362472;
    public static final int locations_indicator = 2131362473;
    public static final int lottie_layer_name = 2131362474;
    public static final int m3_side_sheet = 2131362475;
    public static final int mainOnBoardCardView = 2131362476;
    public static final int mainShimmer = 2131362477;
    public static final int map = 2131362478;
    public static final int marquee = 2131362479;
    public static final int masked = 2131362480;
    public static final int match_constraint = 2131362481;
    public static final int match_parent = 2131362482;
    /**
     * The eight material_clock_ names hold 2131362483 to 2131362490; period_am_button and
     * period_pm_button come before period_toggle because 'a' and 'p' are below 't'.
     */
    public static final int material_clock_display = 2131362483;
    public static final int material_clock_display_and_toggle = 2131362484;
    public static final int material_clock_face = 2131362485;
    public static final int material_clock_hand = 2131362486;
    public static final int material_clock_level = 2131362487;
    public static final int material_clock_period_am_button = 2131362488;
    public static final int material_clock_period_pm_button = 2131362489;
    public static final int material_clock_period_toggle = 2131362490;
    /**
     * material_hour_text_input (2131362491) and material_minute_text_input (2131362494) are 3
     * apart, not 2, because material_label (2131362493) sorts between the hour and minute pairs.
     */
    public static final int material_hour_text_input = 2131362491;
    public static final int material_hour_tv = 2131362492;
    public static final int material_label = 2131362493;
    public static final int material_minute_text_input = 2131362494;
    public static final int material_minute_tv = 2131362495;
    public static final int material_textinput_timepicker = 2131362496;
    /**
     * material_textinput_timepicker (2131362496) comes just before the five material_timepicker_
     * names (2131362497 to 2131362501) because 'e' is below 'i'.
     */
    public static final int material_timepicker_cancel_button = 2131362497;
    public static final int material_timepicker_container = 2131362498;
    public static final int material_timepicker_mode_button = 2131362499;
    public static final int material_timepicker_ok_button = 2131362500;
    public static final int material_timepicker_view = 2131362501;
    public static final int material_value_index = 2131362502;
    public static final int matrix = 2131362503;
    public static final int media_actions = 2131362504;
    public static final int media_content = 2131362505;
    public static final int message = 2131362506;
    public static final int messenger_send_button = 2131362507;
    public static final int middle = 2131362508;
    public static final int mini = 2131362509;
    public static final int moldIcon = 2131362510;
    public static final int moldTitle = 2131362511;
    public static final int moldValue = 2131362512;
    /**
     * month_grid (2131362513) comes before the four month_navigation_ names, and month_title
     * (2131362518) comes after them, by spelling alone.
     */
    public static final int month_grid = 2131362513;
    public static final int month_navigation_bar = 2131362514;
    public static final int month_navigation_fragment_toggle = 2131362515;
    public static final int month_navigation_next = 2131362516;
    public static final int month_navigation_previous = 2131362517;
    public static final int month_title = 2131362518;
    public static final int motion_base = 2131362519;
    public static final int mtrl_anchor_parent = 2131362520;
    public static final int mtrl_calendar_day_selector_frame = 2131362521;
    public static final int mtrl_calendar_days_of_week = 2131362522;
    public static final int mtrl_calendar_frame = 2131362523;
    public static final int mtrl_calendar_main_pane = 2131362524;
    public static final int mtrl_calendar_months = 2131362525;
    public static final int mtrl_calendar_selection_frame = 2131362526;
    public static final int mtrl_calendar_text_input_frame = 2131362527;
    public static final int mtrl_calendar_year_selector_frame = 2131362528;
    public static final int mtrl_card_checked_layer_id = 2131362529;
    public static final int mtrl_child_content_container = 2131362530;
    public static final int mtrl_internal_children_alpha_tag = 2131362531;
    public static final int mtrl_motion_snapshot_view = 2131362532;
    public static final int mtrl_picker_fullscreen = 2131362533;
    public static final int mtrl_picker_header = 2131362534;
    public static final int mtrl_picker_header_selection_text = 2131362535;
    public static final int mtrl_picker_header_title_and_selection = 2131362536;
    public static final int mtrl_picker_header_toggle = 2131362537;
    public static final int mtrl_picker_text_input_date = 2131362538;
    public static final int mtrl_picker_text_input_range_end = 2131362539;
    public static final int mtrl_picker_text_input_range_start = 2131362540;
    public static final int mtrl_picker_title_text = 2131362541;
    public static final int mtrl_view_tag_bottom_padding = 2131362542;
    /**
     * multipleItemView (2131362543) and singleValueView (2131362776) are unrelated values 233
     * apart.
     */
    public static final int multipleItemView = 2131362543;
    public static final int multiply = 2131362544;
    public static final int native_ad = 2131362545;
    /**
     * The nav_ prefix groups sixteen names from 2131362546 to 2131362561 with nothing else between
     * them; nav_weather_alerts (2131362561) is distinct from weatherAlerts (2131363208).
     */
    public static final int nav_alert_notification = 2131362546;
    public static final int nav_contact = 2131362547;
    public static final int nav_controller_view_tag = 2131362548;
    public static final int nav_horoscope = 2131362549;
    public static final int nav_host_fragment_container = 2131362550;
    public static final int nav_location = 2131362551;
    public static final int nav_precipitation_alarm = 2131362552;
    public static final int nav_privacy_policy = 2131362553;
    public static final int nav_radar = 2131362554;
    public static final int nav_rate = 2131362555;
    public static final int nav_settings = 2131362556;
    public static final int nav_share = 2131362557;
    public static final int nav_status_bar = 2131362558;
    public static final int nav_unit = 2131362559;
    public static final int nav_view = 2131362560;
    public static final int nav_weather_alerts = 2131362561;
    /**
     * The navigation_ names follow every nav_ name because 'i' (105) is above '_' (95):
     * nav_weather_alerts ends at 2131362561 and navigation_bar_item_active_indicator_view begins
     * at 2131362562.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362562;
    public static final int navigation_bar_item_icon_container = 2131362563;
    public static final int navigation_bar_item_icon_view = 2131362564;
    public static final int navigation_bar_item_labels_group = 2131362565;
    public static final int navigation_bar_item_large_label_view = 2131362566;
    public static final int navigation_bar_item_small_label_view = 2131362567;
    public static final int navigation_header_container = 2131362568;
    /**
     * never (2131362569), neverCompleteToEnd, neverCompleteToStart and never_display (2131362572)
     * follow the camel-case-before-underscore rule.
     */
    public static final int never = 2131362569;
    public static final int neverCompleteToEnd = 2131362570;
    public static final int neverCompleteToStart = 2131362571;
    public static final int never_display = 2131362572;
    public static final int new_label = 2131362573;
    public static final int noAds = 2131362574;
    public static final int noScroll = 2131362575;
    public static final int noState = 2131362576;
    public static final int none = 2131362577;
    public static final int normal = 2131362578;
    public static final int north = 2131362579;
    public static final int nothing = 2131362580;
    /**
     * notification_background (2131362581) comes before notification_base (2131362582) because the
     * third letters of those words are 'c' (99) and 's' (115).
     */
    public static final int notification_background = 2131362581;
    public static final int notification_base = 2131362582;
    /**
     * The notification_base_ names run aqiAndWind, icon, layout, realtimeTemp, time,
     * titleContainer, weather at 2131362583 to 2131362589; time comes before titleContainer
     * because 'm' is below 't'.
     */
    public static final int notification_base_aqiAndWind = 2131362583;
    public static final int notification_base_icon = 2131362584;
    public static final int notification_base_layout = 2131362585;
    public static final int notification_base_realtimeTemp = 2131362586;
    public static final int notification_base_time = 2131362587;
    public static final int notification_base_titleContainer = 2131362588;
    public static final int notification_base_weather = 2131362589;
    public static final int notification_big = 2131362590;
    /**
     * The three numbered groups are five apart: notification_big_icon_N is 2131362590 + N, temp_N
     * is 2131362595 + N and week_N is 2131362600 + N, so N = 2 gives 2131362592, 2131362597 and
     * 2131362602.
     */
    public static final int notification_big_icon_1 = 2131362591;
    public static final int notification_big_icon_2 = 2131362592;
    public static final int notification_big_icon_3 = 2131362593;
    public static final int notification_big_icon_4 = 2131362594;
    public static final int notification_big_icon_5 = 2131362595;
    public static final int notification_big_temp_1 = 2131362596;
    public static final int notification_big_temp_2 = 2131362597;
    public static final int notification_big_temp_3 = 2131362598;
    public static final int notification_big_temp_4 = 2131362599;
    public static final int notification_big_temp_5 = 2131362600;
    public static final int notification_big_week_1 = 2131362601;
    public static final int notification_big_week_2 = 2131362602;
    public static final int notification_big_week_3 = 2131362603;
    public static final int notification_big_week_4 = 2131362604;
    public static final int notification_big_week_5 = 2131362605;
    public static final int notification_header_icon = 2131362606;
    public static final int notification_main_column = 2131362607;
    public static final int notification_main_column_container = 2131362608;
    public static final int nowrap = 2131362609;
    /**
     * off (2131362610) and on (2131362611) are adjacent only because no name sorts between them;
     * they are ordinary ints with no link to a boolean.
     */
    public static final int off = 2131362610;
    public static final int on = 2131362611;
    public static final int onInterceptTouchReturnSwipe = 2131362612;
    /**
     * openRadar (2131362613), buttonRadar (2131361997), nav_radar (2131362554) and viewRadar
     * (2131363181) are four distinct ids.
     */
    public static final int openRadar = 2131362613;
    public static final int open_graph = 2131362614;
    public static final int outline = 2131362615;
    public static final int outward = 2131362616;
    public static final int overshoot = 2131362617;
    public static final int packed = 2131362618;
    public static final int page = 2131362619;
    public static final int palette_view = 2131362620;
    public static final int parallax = 2131362621;
    public static final int parent = 2131362622;
    public static final int parentPanel = 2131362623;
    public static final int parentRelative = 2131362624;
    public static final int parent_matrix = 2131362625;
    public static final int password_toggle = 2131362626;
    public static final int path = 2131362627;
    public static final int pathRelative = 2131362628;
    public static final int pb_loading = 2131362629;
    public static final int peekHeight = 2131362630;
    public static final int percent = 2131362631;
    public static final int pin = 2131362632;
    public static final int position = 2131362633;
    public static final int postLayout = 2131362634;
    public static final int premBtn = 2131362635;
    public static final int preset = 2131362636;
    public static final int pressed = 2131362637;
    /**
     * progress (2131362638) leads its family through progress_view (2131362643); pb_loading
     * (2131362629) and text_progress_value (2131362947) are separate ids outside it.
     */
    public static final int progress = 2131362638;
    public static final int progress_bar = 2131362639;
    public static final int progress_circular = 2131362640;
    public static final int progress_container = 2131362641;
    public static final int progress_horizontal = 2131362642;
    public static final int progress_view = 2131362643;
    public static final int pull_mode = 2131362644;
    public static final int radial = 2131362645;
    /**
     * radioGroup (2131362647) and radio_group_selection_monthly (2131362648) differ by spelling
     * only; tv_monthly (2131363126) and tv_one_time_payment (2131363127) are separate ids again.
     */
    public static final int radio = 2131362646;
    public static final int radioGroup = 2131362647;
    public static final int radio_group_selection_monthly = 2131362648;
    public static final int radio_group_selection_one_time = 2131362649;
    public static final int ragweedIcon = 2131362650;
    public static final int ragweedTitle = 2131362651;
    public static final int ragweedValue = 2131362652;
    public static final int rating = 2131362653;
    public static final int ratio = 2131362654;
    /**
     * rb1 to rb24 are ordered as text: rb1 is 2131362655, then rb10 to rb19 run to 2131362665,
     * then rb2 is 2131362666, rb20 to rb24 run to 2131362671, and rb3 to rb9 end at 2131362678.
     * rb1 plus 1 is therefore rb10, not rb2.
     */
    public static final int rb1 = 2131362655;
    public static final int rb10 = 2131362656;
    public static final int rb11 = 2131362657;
    public static final int rb12 = 2131362658;
    public static final int rb13 = 2131362659;
    public static final int rb14 = 2131362660;
    public static final int rb15 = 2131362661;
    public static final int rb16 = 2131362662;
    public static final int rb17 = 2131362663;
    public static final int rb18 = 2131362664;
    public static final int rb19 = 2131362665;
    public static final int rb2 = 2131362666;
    public static final int rb20 = 2131362667;
    public static final int rb21 = 2131362668;
    public static final int rb22 = 2131362669;
    public static final int rb23 = 2131362670;
    public static final int rb24 = 2131362671;
    public static final int rb3 = 2131362672;
    public static final int rb4 = 2131362673;
    public static final int rb5 = 2131362674;
    public static final int rb6 = 2131362675;
    public static final int rb7 = 2131362676;
    public static final int rb8 = 2131362677;
    public static final int rb9 = 2131362678;
    /**
     * rbC (2131362679) and rbF (2131362680) come after rb9 because letters sort above digits.
     */
    public static final int rbC = 2131362679;
    public static final int rbF = 2131362680;
    public static final int rectangles = 2131362681;
    /**
     * recycler_desc (2131362684) comes before recycler_details (2131362685) because after the
     * shared 'de' the characters are 's' (115) and 't' (116).
     */
    public static final int recycler = 2131362682;
    public static final int recycler_complain = 2131362683;
    public static final int recycler_desc = 2131362684;
    public static final int recycler_details = 2131362685;
    public static final int recycler_view = 2131362686;
    public static final int regular = 2131362687;
    public static final int relativeLayout = 2131362688;
    public static final int relativeLayout2 = 2131362689;
    public static final int reservedNamedId = 2131362690;
    public static final int restart = 2131362691;
    /**
     * restorePurchaseBtn (2131362692), btn_restore_purchases (2131361986), text_restore
     * (2131362951) and tvRestore (2131363066) are four distinct ids.
     */
    public static final int restorePurchaseBtn = 2131362692;
    public static final int reverse = 2131362693;
    public static final int reverseSawtooth = 2131362694;
    /**
     * rgTemperatureType (2131362695) and rgTimeFormat (2131362696) split on 'e' < 'i';
     * cvTimeFormat (2131362123) and tvTimeFormat (2131363087) are separate ids.
     */
    public static final int rgTemperatureType = 2131362695;
    public static final int rgTimeFormat = 2131362696;
    public static final int right = 2131362697;
    public static final int rightToLeft = 2131362698;
    public static final int right_icon = 2131362699;
    public static final int right_side = 2131362700;
    public static final int right_to_left = 2131362701;
    /**
     * root_ad_view (2131362702), native_ad (2131362545) and banner_ad (2131361934) are three
     * unrelated ids that share the word ad.
     */
    public static final int root_ad_view = 2131362702;
    public static final int root_item = 2131362703;
    public static final int root_native = 2131362704;
    public static final int root_view = 2131362705;
    public static final int rounded = 2131362706;
    public static final int row = 2131362707;
    /**
     * row_index_key (2131362708) sorts between row (2131362707) and row_reverse (2131362709)
     * because 'i' is below 'r'.
     */
    public static final int row_index_key = 2131362708;
    public static final int row_reverse = 2131362709;
    /**
     * The suffixes 1 to 5 are single digits, so here rv5DaysForecastN equals rv5DaysForecast1 plus
     * N minus 1; N = 4 gives 2131362713.
     */
    public static final int rv5DaysForecast1 = 2131362710;
    public static final int rv5DaysForecast2 = 2131362711;
    public static final int rv5DaysForecast3 = 2131362712;
    public static final int rv5DaysForecast4 = 2131362713;
    public static final int rv5DaysForecast5 = 2131362714;
    /**
     * rvDailyForecast (2131362715), rvTodayForecast (2131362716) and rv_locations (2131362717) are
     * adjacent, while vp_locations (2131363207) is a separate id.
     */
    public static final int rvDailyForecast = 2131362715;
    public static final int rvTodayForecast = 2131362716;
    public static final int rv_locations = 2131362717;
    public static final int same_level = 2131362718;
    public static final int satellite = 2131362719;
    public static final int save_non_transition_alpha = 2131362720;
    public static final int save_overlay_view = 2131362721;
    public static final int sawtooth = 2131362722;
    public static final int scale = 2131362723;
    public static final int screen = 2131362724;
    public static final int scroll = 2131362725;
    /**
     * scrollIndicatorDown (2131362726) comes before scrollIndicatorUp (2131362727) because 'D' is
     * below 'U'.
     */
    public static final int scrollIndicatorDown = 2131362726;
    public static final int scrollIndicatorUp = 2131362727;
    public static final int scrollView = 2131362728;
    public static final int scrollable = 2131362729;
    /**
     * The search_ names run from search_badge (2131362730) to search_voice_btn (2131362753);
     * btn_search (2131361987) and btn_voice_input (2131361991) are separate ids.
     */
    public static final int search_badge = 2131362730;
    public static final int search_bar = 2131362731;
    public static final int search_bar_text_view = 2131362732;
    public static final int search_button = 2131362733;
    public static final int search_close_btn = 2131362734;
    public static final int search_edit_frame = 2131362735;
    public static final int search_go_btn = 2131362736;
    public static final int search_mag_icon = 2131362737;
    public static final int search_plate = 2131362738;
    public static final int search_src_text = 2131362739;
    /**
     * search_view_toolbar (2131362751) comes before search_view_toolbar_container (2131362752)
     * because it is its prefix.
     */
    public static final int search_view_background = 2131362740;
    public static final int search_view_clear_button = 2131362741;
    public static final int search_view_content_container = 2131362742;
    public static final int search_view_divider = 2131362743;
    public static final int search_view_dummy_toolbar = 2131362744;
    public static final int search_view_edit_text = 2131362745;
    public static final int search_view_header_container = 2131362746;
    public static final int search_view_root = 2131362747;
    public static final int search_view_scrim = 2131362748;
    public static final int search_view_search_prefix = 2131362749;
    public static final int search_view_status_bar_spacer = 2131362750;
    public static final int search_view_toolbar = 2131362751;
    public static final int search_view_toolbar_container = 2131362752;
    public static final int search_voice_btn = 2131362753;
    public static final int secondOnBoardingTextView = 2131362754;
    /**
     * seekbar (2131362755) and seekbar_value (2131362756) are distinct from transparency_seekbar
     * (2131363001).
     */
    public static final int seekbar = 2131362755;
    public static final int seekbar_value = 2131362756;
    public static final int select_dialog_listview = 2131362757;
    public static final int selected = 2131362758;
    public static final int selection_type = 2131362759;
    /**
     * sendNotificationSwitch (2131362763) and switchSendNotification (2131362842) use the same
     * words in a different order and are distinct, as are tvSendNotificationTitle (2131363068) and
     * viewSendNotification (2131363182).
     */
    public static final int sendBtn = 2131362760;
    public static final int sendNotification = 2131362761;
    public static final int sendNotificationDesc = 2131362762;
    public static final int sendNotificationSwitch = 2131362763;
    public static final int sendNotificationTitle = 2131362764;
    public static final int shades_divider = 2131362765;
    public static final int shades_layout = 2131362766;
    public static final int shadow = 2131362767;
    /**
     * sharedValueSet (2131362768) and sharedValueUnset (2131362769) are adjacent because 'S' is
     * below 'U'.
     */
    public static final int sharedValueSet = 2131362768;
    public static final int sharedValueUnset = 2131362769;
    public static final int shortcut = 2131362770;
    public static final int showCustom = 2131362771;
    public static final int showHome = 2131362772;
    public static final int showTitle = 2131362773;
    public static final int sides = 2131362774;
    public static final int sin = 2131362775;
    public static final int singleValueView = 2131362776;
    public static final int skipCollapsed = 2131362777;
    public static final int skipped = 2131362778;
    public static final int slide = 2131362779;
    public static final int small = 2131362780;
    /**
     * snackbar_action (2131362781) and snackbar_text (2131362782) follow in 'a' < 't' order.
     */
    public static final int snackbar_action = 2131362781;
    public static final int snackbar_text = 2131362782;
    public static final int snap = 2131362783;
    public static final int snapMargins = 2131362784;
    public static final int software = 2131362785;
    public static final int south = 2131362786;
    public static final int space_around = 2131362787;
    public static final int space_between = 2131362788;
    public static final int space_evenly = 2131362789;
    public static final int spacer = 2131362790;
    public static final int specialTitlePrice = 2131362791;
    public static final int special_effects_controller_view_tag = 2131362792;
    public static final int spin_kit = 2131362793;
    public static final int spinner = 2131362794;
    public static final int spinner_item = 2131362795;
    public static final int spline = 2131362796;
    public static final int split_action_bar = 2131362797;
    public static final int spread = 2131362798;
    public static final int spread_inside = 2131362799;
    public static final int spring = 2131362800;
    public static final int square = 2131362801;
    public static final int src_atop = 2131362802;
    public static final int src_in = 2131362803;
    public static final int src_over = 2131362804;
    public static final int standard = 2131362805;
    /**
     * star_N and start_N differ by one letter and are exactly 10 apart: star_1 is 2131362806 and
     * start_1 is 2131362816. A typo between them still compiles and silently picks the other id.
     */
    public static final int star_1 = 2131362806;
    public static final int star_2 = 2131362807;
    public static final int star_3 = 2131362808;
    public static final int star_4 = 2131362809;
    public static final int star_5 = 2131362810;
    public static final int star_container = 2131362811;
    public static final int start = 2131362812;
    public static final int startHorizontal = 2131362813;
    public static final int startToEnd = 2131362814;
    public static final int startVertical = 2131362815;
    public static final int start_1 = 2131362816;
    public static final int start_2 = 2131362817;
    public static final int start_3 = 2131362818;
    public static final int start_4 = 2131362819;
    public static final int start_5 = 2131362820;
    /**
     * staticLayout (2131362821) and staticPostLayout (2131362822) are neighbours, while postLayout
     * is elsewhere at 2131362634.
     */
    public static final int staticLayout = 2131362821;
    public static final int staticPostLayout = 2131362822;
    public static final int status_bar_latest_event_content = 2131362823;
    public static final int stop = 2131362824;
    public static final int stretch = 2131362825;
    public static final int submenuarrow = 2131362826;
    public static final int submit_area = 2131362827;
    public static final int subscriptionTextView = 2131362828;
    public static final int subscriptionsTermsBtn = 2131362829;
    public static final int subtitle = 2131362830;
    public static final int supportScrollUp = 2131362831;
    public static final int support_title = 2131362832;
    public static final int swipe_mode = 2131362833;
    public static final int swipe_to_refresh_profile = 2131362834;
    /**
     * The switch, tv and view names for one setting are in three separate blocks, such as
     * switchCanBeCleared (2131362835), tvCanBeClearedDesc (2131363010), tvCanBeClearedTitle
     * (2131363011) and viewCanBeCleared (2131363164); Desc comes before Title because 'D' is below
     * 'T'.
     */
    public static final int switchCanBeCleared = 2131362835;
    public static final int switchExchangeTemperature = 2131362836;
    public static final int switchExtendedStyle = 2131362837;
    public static final int switchGravitySensor = 2131362838;
    public static final int switchHideLockScreen = 2131362839;
    public static final int switchItemAnimation = 2131362840;
    public static final int switchListAnimation = 2131362841;
    public static final int switchSendNotification = 2131362842;
    public static final int switchTempStatusBar = 2131362843;
    public static final int switchWidget = 2131362844;
    /**
     * switch_horoscope_notification (2131362845) follows switchWidget (2131362844) because '_' is
     * above 'W'; tv_horoscope_notification (2131363124) and constraint_horoscope_notification
     * (2131362058) are separate ids.
     */
    public static final int switch_horoscope_notification = 2131362845;
    public static final int tabMode = 2131362846;
    public static final int tab_layout = 2131362847;
    /**
     * The seventeen tag_ names fill 2131362848 to 2131362864 with nothing between them. Like every
     * field here they are positive, so a caller that uses 0 or -1 as a no-id marker cannot confuse
     * it with any of them.
     */
    public static final int tag_accessibility_actions = 2131362848;
    public static final int tag_accessibility_clickable_spans = 2131362849;
    public static final int tag_accessibility_heading = 2131362850;
    public static final int tag_accessibility_pane_title = 2131362851;
    /**
     * tag_icon_bottom, day, night and top are in alphabetical order, so top (2131362855) and
     * bottom (2131362852) are three apart, with day and night between them.
     */
    public static final int tag_icon_bottom = 2131362852;
    public static final int tag_icon_day = 2131362853;
    public static final int tag_icon_night = 2131362854;
    public static final int tag_icon_top = 2131362855;
    public static final int tag_on_apply_window_listener = 2131362856;
    public static final int tag_on_receive_content_listener = 2131362857;
    public static final int tag_on_receive_content_mime_types = 2131362858;
    public static final int tag_screen_reader_focusable = 2131362859;
    public static final int tag_state_description = 2131362860;
    public static final int tag_transition_group = 2131362861;
    public static final int tag_unhandled_key_event_manager = 2131362862;
    public static final int tag_unhandled_key_listeners = 2131362863;
    public static final int tag_window_insets_animation_callback = 2131362864;
    /**
     * temp_feels1 (2131362867), text_feels_like (2131362924), tvFeelsLikeTemp (2131363023) and
     * tvFeelsTemp (2131363024) are four separate ids.
     */
    public static final int temp1 = 2131362865;
    public static final int temp_description = 2131362866;
    public static final int temp_feels1 = 2131362867;
    public static final int terrain = 2131362868;
    public static final int text = 2131362869;
    public static final int text2 = 2131362870;
    /**
     * textEnd to textTop (2131362871 to 2131362877) come before textView because their capitals
     * 'E', 'P', 'R', 'S', 'T' are below 'V'; textSpacerNoButtons and textSpacerNoTitle split on
     * 'B' before 'T'.
     */
    public static final int textEnd = 2131362871;
    public static final int textPopulation = 2131362872;
    public static final int textRisk = 2131362873;
    public static final int textSpacerNoButtons = 2131362874;
    public static final int textSpacerNoTitle = 2131362875;
    public static final int textStart = 2131362876;
    public static final int textTop = 2131362877;
    /**
     * textView2 is 2131362888, ten above textView and directly after textView19; textView18
     * follows textView16 because no textView17 is declared.
     */
    public static final int textView = 2131362878;
    public static final int textView10 = 2131362879;
    public static final int textView11 = 2131362880;
    public static final int textView12 = 2131362881;
    public static final int textView13 = 2131362882;
    public static final int textView14 = 2131362883;
    public static final int textView15 = 2131362884;
    public static final int textView16 = 2131362885;
    public static final int textView18 = 2131362886;
    public static final int textView19 = 2131362887;
    public static final int textView2 = 2131362888;
    public static final int textView20 = 2131362889;
    public static final int textView21 = 2131362890;
    public static final int textView22 = 2131362891;
    public static final int textView23 = 2131362892;
    public static final int textView24 = 2131362893;
    public static final int textView25 = 2131362894;
    public static final int textView26 = 2131362895;
    public static final int textView27 = 2131362896;
    public static final int textView28 = 2131362897;
    public static final int textView29 = 2131362898;
    public static final int textView3 = 2131362899;
    public static final int textView30 = 2131362900;
    public static final int textView35 = 2131362901;
    public static final int textView4 = 2131362902;
    /**
     * textView46 (2131362903) falls between textView4 (2131362902) and textView5 (2131362904), so
     * multi-digit suffixes break up the single-digit run.
     */
    public static final int textView46 = 2131362903;
    public static final int textView5 = 2131362904;
    /**
     * textView521 and textView524 (2131362906, 2131362907) sit between textView52 (2131362905) and
     * textView6 (2131362908).
     */
    public static final int textView52 = 2131362905;
    public static final int textView521 = 2131362906;
    public static final int textView524 = 2131362907;
    public static final int textView6 = 2131362908;
    public static final int textView7 = 2131362909;
    public static final int textView8 = 2131362910;
    /**
     * textView_empty (2131362911) comes after textView8 because '_' (95) is above '8' (56).
     */
    public static final int textView_empty = 2131362911;
    public static final int text_app_name = 2131362912;
    public static final int text_btn_prem = 2131362913;
    public static final int text_change_zodiac = 2131362914;
    public static final int text_content = 2131362915;
    public static final int text_date = 2131362916;
    public static final int text_day_month = 2131362917;
    /**
     * text_desc (2131362918) is followed by text_desc_1 to _3 (2131362919 to 2131362921) and only
     * then by text_description (2131362922), because '_' (95) is below 'r' (114).
     */
    public static final int text_desc = 2131362918;
    public static final int text_desc_1 = 2131362919;
    public static final int text_desc_2 = 2131362920;
    public static final int text_desc_3 = 2131362921;
    public static final int text_description = 2131362922;
    public static final int text_feedback = 2131362923;
    public static final int text_feels_like = 2131362924;
    public static final int text_forecast_tomorrow = 2131362925;
    public static final int text_header = 2131362926;
    public static final int text_header_price = 2131362927;
    public static final int text_holder_desc = 2131362928;
    public static final int text_hours = 2131362929;
    public static final int text_humidity = 2131362930;
    public static final int text_input_end_icon = 2131362931;
    public static final int text_input_error_icon = 2131362932;
    public static final int text_input_start_icon = 2131362933;
    public static final int text_learn_more = 2131362934;
    public static final int text_max_temp = 2131362935;
    public static final int text_min_temp = 2131362936;
    public static final int text_my_location = 2131362937;
    public static final int text_name = 2131362938;
    public static final int text_name_progress = 2131362939;
    public static final int text_pop = 2131362940;
    /**
     * text_precipitation (2131362941), _desc, _probability and _probability_value (2131362944) are
     * four ids, and tvPrecipitationValue (2131363062) is a fifth.
     */
    public static final int text_precipitation = 2131362941;
    public static final int text_precipitation_desc = 2131362942;
    public static final int text_precipitation_probability = 2131362943;
    public static final int text_precipitation_probability_value = 2131362944;
    public static final int text_prem = 2131362945;
    public static final int text_prem_desc = 2131362946;
    public static final int text_progress_value = 2131362947;
    public static final int text_promo = 2131362948;
    public static final int text_rain_header = 2131362949;
    public static final int text_rain_value = 2131362950;
    public static final int text_restore = 2131362951;
    public static final int text_sign_date = 2131362952;
    public static final int text_sign_name = 2131362953;
    public static final int text_snow_header = 2131362954;
    public static final int text_snow_value = 2131362955;
    /**
     * text_spinner_selected (2131362960) sits between text_spinner_pressure (2131362959) and
     * text_spinner_temperature (2131362961), so the other six text_spinner_ names are not one
     * unbroken run.
     */
    public static final int text_spinner_clouds = 2131362956;
    public static final int text_spinner_humidity = 2131362957;
    public static final int text_spinner_precipitation = 2131362958;
    public static final int text_spinner_pressure = 2131362959;
    public static final int text_spinner_selected = 2131362960;
    public static final int text_spinner_temperature = 2131362961;
    public static final int text_spinner_wind = 2131362962;
    public static final int text_temp = 2131362963;
    public static final int text_temperature = 2131362964;
    public static final int text_terms = 2131362965;
    public static final int text_total_header = 2131362966;
    public static final int text_total_value = 2131362967;
    public static final int text_units_name = 2131362968;
    public static final int text_update = 2131362969;
    public static final int text_value = 2131362970;
    public static final int text_value_title = 2131362971;
    public static final int text_wind_speed = 2131362972;
    public static final int text_zodiac_date = 2131362973;
    public static final int text_zodiac_name = 2131362974;
    /**
     * The textinput_ names (2131362975 to 2131362980) come after every text_ name because 'i'
     * (105) is above '_' (95).
     */
    public static final int textinput_counter = 2131362975;
    public static final int textinput_error = 2131362976;
    public static final int textinput_helper_text = 2131362977;
    public static final int textinput_placeholder = 2131362978;
    public static final int textinput_prefix_text = 2131362979;
    public static final int textinput_suffix_text = 2131362980;
    /**
     * time (2131362981) and time1 (2131362982) are neighbours; txtTime (2131363133) is a separate
     * id.
     */
    public static final int time = 2131362981;
    public static final int time1 = 2131362982;
    /**
     * title (2131362983), tvTitle (2131363088) and tv_title (2131363131) are three different
     * fields.
     */
    public static final int title = 2131362983;
    public static final int titleDividerNoCustom = 2131362984;
    public static final int title_location = 2131362985;
    public static final int title_template = 2131362986;
    public static final int toggle = 2131362987;
    public static final int toolbar = 2131362988;
    public static final int top = 2131362989;
    public static final int topPanel = 2131362990;
    public static final int top_to_bottom = 2131362991;
    public static final int touch_outside = 2131362992;
    public static final int transitionToEnd = 2131362993;
    public static final int transitionToStart = 2131362994;
    /**
     * transitionToEnd and transitionToStart (2131362993, 2131362994) come before the transition_
     * names (2131362995 to 2131362999) because capitals sort below '_'.
     */
    public static final int transition_current_scene = 2131362995;
    public static final int transition_layout_save = 2131362996;
    public static final int transition_position = 2131362997;
    public static final int transition_scene_layoutid_cache = 2131362998;
    public static final int transition_transform = 2131362999;
    /**
     * transparency_layout, _seekbar, _text and _title take 2131363000 to 2131363003 in
     * alphabetical order.
     */
    public static final int transparency_layout = 2131363000;
    public static final int transparency_seekbar = 2131363001;
    public static final int transparency_text = 2131363002;
    public static final int transparency_title = 2131363003;
    public static final int treeIcon = 2131363004;
    public static final int treeTitle = 2131363005;
    public static final int treeValue = 2131363006;
    public static final int triangle = 2131363007;
    /**
     * The tv block starts with tvAppearance (2131363008); each camel-case tv name sorts before the
     * underscore tv_ names, which begin at 2131363122.
     */
    public static final int tvAppearance = 2131363008;
    public static final int tvBasic = 2131363009;
    public static final int tvCanBeClearedDesc = 2131363010;
    public static final int tvCanBeClearedTitle = 2131363011;
    public static final int tvCancel = 2131363012;
    public static final int tvCurrentCity = 2131363013;
    public static final int tvCurrentDate = 2131363014;
    public static final int tvDailyTrendDesc = 2131363015;
    public static final int tvDailyTrendTitle = 2131363016;
    public static final int tvDate = 2131363017;
    public static final int tvDescription = 2131363018;
    public static final int tvExchangeTemperatureDesc = 2131363019;
    public static final int tvExchangeTemperatureTitle = 2131363020;
    public static final int tvExtendedStyleDesc = 2131363021;
    public static final int tvExtendedStyleTitle = 2131363022;
    public static final int tvFeelsLikeTemp = 2131363023;
    public static final int tvFeelsTemp = 2131363024;
    public static final int tvForecastTimeTodayDesc = 2131363025;
    public static final int tvForecastTimeTodayTitle = 2131363026;
    public static final int tvForecastTodayTitle = 2131363027;
    public static final int tvGravitySensorDesc = 2131363028;
    public static final int tvGravitySensorTitle = 2131363029;
    public static final int tvHideLockScreenDesc = 2131363030;
    public static final int tvHideLockScreenTitle = 2131363031;
    public static final int tvHumidity = 2131363032;
    public static final int tvItemAnimationDesc = 2131363033;
    public static final int tvItemAnimationTitle = 2131363034;
    public static final int tvLanguageDesc = 2131363035;
    public static final int tvLanguageTitle = 2131363036;
    public static final int tvListAnimationDesc = 2131363037;
    public static final int tvListAnimationTitle = 2131363038;
    public static final int tvLocation = 2131363039;
    /**
     * tvMaxTemp (2131363040) and tvMaxTemperature (2131363041) are separate ids, and tvMinTemp
     * (2131363047) and tvMinTemperature (2131363048) repeat the pattern.
     */
    public static final int tvMaxTemp = 2131363040;
    public static final int tvMaxTemperature = 2131363041;
    /**
     * tvMaxTemperatureN is 2131363041 + N and tvMinTemperatureN is 2131363048 + N for N from 1 to
     * 5; for example, N = 3 gives 2131363044 and 2131363051.
     */
    public static final int tvMaxTemperature1 = 2131363042;
    public static final int tvMaxTemperature2 = 2131363043;
    public static final int tvMaxTemperature3 = 2131363044;
    public static final int tvMaxTemperature4 = 2131363045;
    public static final int tvMaxTemperature5 = 2131363046;
    public static final int tvMinTemp = 2131363047;
    public static final int tvMinTemperature = 2131363048;
    public static final int tvMinTemperature1 = 2131363049;
    public static final int tvMinTemperature2 = 2131363050;
    public static final int tvMinTemperature3 = 2131363051;
    public static final int tvMinTemperature4 = 2131363052;
    public static final int tvMinTemperature5 = 2131363053;
    /**
     * tvNotification (2131363054) and tvNotificationn (2131363055) differ by one trailing letter
     * and are separate ids.
     */
    public static final int tvNotification = 2131363054;
    public static final int tvNotificationn = 2131363055;
    /**
     * tvPrecipitation (2131363056) is followed by tvPrecipitation1 to 5 (2131363057 to 2131363061)
     * and tvPrecipitationValue (2131363062).
     */
    public static final int tvPrecipitation = 2131363056;
    public static final int tvPrecipitation1 = 2131363057;
    public static final int tvPrecipitation2 = 2131363058;
    public static final int tvPrecipitation3 = 2131363059;
    public static final int tvPrecipitation4 = 2131363060;
    public static final int tvPrecipitation5 = 2131363061;
    public static final int tvPrecipitationValue = 2131363062;
    public static final int tvPressure = 2131363063;
    public static final int tvPressureValue = 2131363064;
    public static final int tvPrice = 2131363065;
    public static final int tvRestore = 2131363066;
    public static final int tvSendNotificationDesc = 2131363067;
    public static final int tvSendNotificationTitle = 2131363068;
    /**
     * tvSunrise, its five numbered names and tvSunriseTitle make a block of seven, so tvSunset
     * (2131363076) is exactly 7 above tvSunrise (2131363069).
     */
    public static final int tvSunrise = 2131363069;
    public static final int tvSunrise1 = 2131363070;
    public static final int tvSunrise2 = 2131363071;
    public static final int tvSunrise3 = 2131363072;
    public static final int tvSunrise4 = 2131363073;
    public static final int tvSunrise5 = 2131363074;
    public static final int tvSunriseTitle = 2131363075;
    public static final int tvSunset = 2131363076;
    public static final int tvSunset1 = 2131363077;
    public static final int tvSunset2 = 2131363078;
    public static final int tvSunset3 = 2131363079;
    public static final int tvSunset4 = 2131363080;
    public static final int tvSunset5 = 2131363081;
    public static final int tvSunsetTitle = 2131363082;
    public static final int tvTemp = 2131363083;
    public static final int tvTempStatusBarDesc = 2131363084;
    public static final int tvTempStatusBarTitle = 2131363085;
    public static final int tvTemperature = 2131363086;
    public static final int tvTimeFormat = 2131363087;
    public static final int tvTitle = 2131363088;
    public static final int tvTitle1 = 2131363089;
    public static final int tvTitle2 = 2131363090;
    public static final int tvTitle3 = 2131363091;
    public static final int tvTitle4 = 2131363092;
    public static final int tvTitle5 = 2131363093;
    /**
     * tvUVIndex1 to 5 (2131363094 to 2131363098) come before tvUnit (2131363099) and the tvUvi
     * names, because 'V' (86) is below 'n' (110) and 'v' (118).
     */
    public static final int tvUVIndex1 = 2131363094;
    public static final int tvUVIndex2 = 2131363095;
    public static final int tvUVIndex3 = 2131363096;
    public static final int tvUVIndex4 = 2131363097;
    public static final int tvUVIndex5 = 2131363098;
    public static final int tvUnit = 2131363099;
    /**
     * tvUvi12 (2131363101) sorts between tvUvi0 (2131363100) and tvUvi2 (2131363102), so the six
     * tvUvi names run 0, 12, 2, 4, 6, 8 rather than in numeric order.
     */
    public static final int tvUvi0 = 2131363100;
    public static final int tvUvi12 = 2131363101;
    public static final int tvUvi2 = 2131363102;
    public static final int tvUvi4 = 2131363103;
    public static final int tvUvi6 = 2131363104;
    public static final int tvUvi8 = 2131363105;
    /**
     * tvVisibility (2131363106) and tvWindSpeed (2131363115) each start a bare, 1 to 5, Value
     * block of seven, but tvWeather and tvWeatherDescription sort between them, which makes the
     * gap 9.
     */
    public static final int tvVisibility = 2131363106;
    public static final int tvVisibility1 = 2131363107;
    public static final int tvVisibility2 = 2131363108;
    public static final int tvVisibility3 = 2131363109;
    public static final int tvVisibility4 = 2131363110;
    public static final int tvVisibility5 = 2131363111;
    public static final int tvVisibilityValue = 2131363112;
    public static final int tvWeather = 2131363113;
    public static final int tvWeatherDescription = 2131363114;
    public static final int tvWindSpeed = 2131363115;
    public static final int tvWindSpeed1 = 2131363116;
    public static final int tvWindSpeed2 = 2131363117;
    public static final int tvWindSpeed3 = 2131363118;
    public static final int tvWindSpeed4 = 2131363119;
    public static final int tvWindSpeed5 = 2131363120;
    public static final int tvWindSpeedValue = 2131363121;
    /**
     * The tv_ names run from tv_description (2131363122) to tv_title (2131363131); tv_description
     * is distinct from tvDescription (2131363018).
     */
    public static final int tv_description = 2131363122;
    public static final int tv_horoscope_description = 2131363123;
    public static final int tv_horoscope_notification = 2131363124;
    public static final int tv_horoscope_title = 2131363125;
    public static final int tv_monthly = 2131363126;
    public static final int tv_one_time_payment = 2131363127;
    public static final int tv_place = 2131363128;
    public static final int tv_state_and_country = 2131363129;
    public static final int tv_subtitle = 2131363130;
    public static final int tv_title = 2131363131;
    /**
     * txtHumidity (2131363132), tvHumidity (2131363032) and text_humidity (2131362930) are
     * separate; txt_humidity_1 to _5 are 2131363134 to 2131363138, with txtTime between them and
     * txtHumidity.
     */
    public static final int txtHumidity = 2131363132;
    public static final int txtTime = 2131363133;
    public static final int txt_humidity_1 = 2131363134;
    public static final int txt_humidity_2 = 2131363135;
    public static final int txt_humidity_3 = 2131363136;
    public static final int txt_humidity_4 = 2131363137;
    public static final int txt_humidity_5 = 2131363138;
    public static final int unchecked = 2131363139;
    public static final int uniform = 2131363140;
    public static final int unknown = 2131363141;
    public static final int unlabeled = 2131363142;
    public static final int up = 2131363143;
    public static final int useLogo = 2131363144;
    public static final int value = 2131363145;
    public static final int valueLine = 2131363146;
    public static final int vertical_only = 2131363147;
    public static final int videoView = 2131363148;
    /**
     * view (2131363149) is followed by view10 to view16 (2131363150 to 2131363156) and only then
     * by view2 (2131363157).
     */
    public static final int view = 2131363149;
    public static final int view10 = 2131363150;
    public static final int view11 = 2131363151;
    public static final int view12 = 2131363152;
    public static final int view13 = 2131363153;
    public static final int view14 = 2131363154;
    public static final int view15 = 2131363155;
    public static final int view16 = 2131363156;
    public static final int view2 = 2131363157;
    public static final int view3 = 2131363158;
    public static final int view4 = 2131363159;
    public static final int view5 = 2131363160;
    /**
     * view5Days (2131363161) falls between view5 (2131363160) and view6 (2131363162), because
     * after 'view5' the character 'D' sorts above the end of the shorter name.
     */
    public static final int view5Days = 2131363161;
    public static final int view6 = 2131363162;
    public static final int view7 = 2131363163;
    public static final int viewCanBeCleared = 2131363164;
    public static final int viewDailyTrend = 2131363165;
    public static final int viewExchangeTemperature = 2131363166;
    public static final int viewExtendedStyle = 2131363167;
    public static final int viewForecastToday = 2131363168;
    public static final int viewGravitySensor = 2131363169;
    /**
     * viewHeader (2131363170) and viewHeader1 to 5 (2131363171 to 2131363175) are adjacent, so
     * viewHeaderN equals viewHeader plus N.
     */
    public static final int viewHeader = 2131363170;
    public static final int viewHeader1 = 2131363171;
    public static final int viewHeader2 = 2131363172;
    public static final int viewHeader3 = 2131363173;
    public static final int viewHeader4 = 2131363174;
    public static final int viewHeader5 = 2131363175;
    public static final int viewHideLockScreen = 2131363176;
    public static final int viewItemAnimation = 2131363177;
    public static final int viewLanguage = 2131363178;
    public static final int viewListAnimation = 2131363179;
    /**
     * viewPager (2131363180), view_pager (2131363197) and view_pager_infinite (2131363198) are
     * three separate ids, and vp_locations (2131363207) is a fourth.
     */
    public static final int viewPager = 2131363180;
    public static final int viewRadar = 2131363181;
    public static final int viewSendNotification = 2131363182;
    /**
     * viewTemp1 to viewTemp5 (2131363183 to 2131363187) are followed directly by viewTempStatusBar
     * (2131363188), because letters sort above digits.
     */
    public static final int viewTemp1 = 2131363183;
    public static final int viewTemp2 = 2131363184;
    public static final int viewTemp3 = 2131363185;
    public static final int viewTemp4 = 2131363186;
    public static final int viewTemp5 = 2131363187;
    public static final int viewTempStatusBar = 2131363188;
    public static final int viewUnitSettings = 2131363189;
    /**
     * view_line_first, view_line_second and view_line_three (2131363192 to 2131363194) are in f,
     * s, t order, which happens to match counting order.
     */
    public static final int view_center = 2131363190;
    public static final int view_line = 2131363191;
    public static final int view_line_first = 2131363192;
    public static final int view_line_second = 2131363193;
    public static final int view_line_three = 2131363194;
    public static final int view_margin = 2131363195;
    public static final int view_offset_helper = 2131363196;
    public static final int view_pager = 2131363197;
    public static final int view_pager_infinite = 2131363198;
    public static final int view_stroke = 2131363199;
    public static final int view_transition = 2131363200;
    /**
     * The four view_tree_ names (2131363201 to 2131363204) sit together with nothing between them.
     */
    public static final int view_tree_lifecycle_owner = 2131363201;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363202;
    public static final int view_tree_saved_state_registry_owner = 2131363203;
    public static final int view_tree_view_model_store_owner = 2131363204;
    public static final int visible = 2131363205;
    public static final int visible_removing_fragment_view_tag = 2131363206;
    public static final int vp_locations = 2131363207;
    /**
     * weatherAlerts (2131363208) leads Desc, Switch and Title (2131363209 to 2131363211) in 'D' <
     * 'S' < 'T' order, the same order as sendNotificationDesc, Switch and Title at 2131362762 to
     * 2131362764.
     */
    public static final int weatherAlerts = 2131363208;
    public static final int weatherAlertsDesc = 2131363209;
    public static final int weatherAlertsSwitch = 2131363210;
    public static final int weatherAlertsTitle = 2131363211;
    /**
     * weather_1 (2131363212), weather_icon (2131363213) and weather_icon1 (2131363214) are
     * distinct from the many widget names that end in _weather or _icon.
     */
    public static final int weather_1 = 2131363212;
    public static final int weather_icon = 2131363213;
    public static final int weather_icon1 = 2131363214;
    public static final int webview = 2131363215;
    public static final int west = 2131363216;
    public static final int wide = 2131363217;
    /**
     * widget_clock_day (2131363218) leads a long family in which the widget_clock_day_week names
     * sort inside it, after widget_clock_day_weather.
     */
    public static final int widget_clock_day = 2131363218;
    public static final int widget_clock_day_aqiHumidity = 2131363219;
    public static final int widget_clock_day_card = 2131363220;
    public static final int widget_clock_day_center = 2131363221;
    /**
     * The three clock_aa_ names come first (2131363222 to 2131363224) because 'a' is below 'b',
     * 'l' and 'n'; then each plain clock name is directly followed by its Container form, for
     * example clock_light 2131363227 and clock_lightContainer 2131363228.
     */
    public static final int widget_clock_day_clock_aa_black = 2131363222;
    public static final int widget_clock_day_clock_aa_light = 2131363223;
    public static final int widget_clock_day_clock_aa_normal = 2131363224;
    public static final int widget_clock_day_clock_black = 2131363225;
    public static final int widget_clock_day_clock_blackContainer = 2131363226;
    public static final int widget_clock_day_clock_light = 2131363227;
    public static final int widget_clock_day_clock_lightContainer = 2131363228;
    public static final int widget_clock_day_clock_normal = 2131363229;
    public static final int widget_clock_day_clock_normalContainer = 2131363230;
    public static final int widget_clock_day_icon = 2131363231;
    public static final int widget_clock_day_lunar = 2131363232;
    public static final int widget_clock_day_sensibleTemp = 2131363233;
    public static final int widget_clock_day_subtitle = 2131363234;
    public static final int widget_clock_day_time = 2131363235;
    public static final int widget_clock_day_title = 2131363236;
    public static final int widget_clock_day_todayTemp = 2131363237;
    /**
     * widget_clock_day_weather (2131363238) comes before widget_clock_day_week (2131363239)
     * because the third letters are 'a' and 'e'.
     */
    public static final int widget_clock_day_weather = 2131363238;
    public static final int widget_clock_day_week = 2131363239;
    public static final int widget_clock_day_week_card = 2131363240;
    public static final int widget_clock_day_week_clock_aa_light = 2131363241;
    public static final int widget_clock_day_week_clock_light = 2131363242;
    public static final int widget_clock_day_week_clock_lightContainer = 2131363243;
    public static final int widget_clock_day_week_icon = 2131363244;
    /**
     * widget_clock_day_week_icon is 2131363244, and icon_N is that plus N; temp_N is 2131363250 +
     * N and week_N is 2131363257 + N. The steps of 6 and 7 come from subtitle, then title and
     * weather, sorting in between.
     */
    public static final int widget_clock_day_week_icon_1 = 2131363245;
    public static final int widget_clock_day_week_icon_2 = 2131363246;
    public static final int widget_clock_day_week_icon_3 = 2131363247;
    public static final int widget_clock_day_week_icon_4 = 2131363248;
    public static final int widget_clock_day_week_icon_5 = 2131363249;
    public static final int widget_clock_day_week_subtitle = 2131363250;
    public static final int widget_clock_day_week_temp_1 = 2131363251;
    public static final int widget_clock_day_week_temp_2 = 2131363252;
    public static final int widget_clock_day_week_temp_3 = 2131363253;
    public static final int widget_clock_day_week_temp_4 = 2131363254;
    public static final int widget_clock_day_week_temp_5 = 2131363255;
    public static final int widget_clock_day_week_title = 2131363256;
    public static final int widget_clock_day_week_weather = 2131363257;
    public static final int widget_clock_day_week_week_1 = 2131363258;
    public static final int widget_clock_day_week_week_2 = 2131363259;
    public static final int widget_clock_day_week_week_3 = 2131363260;
    public static final int widget_clock_day_week_week_4 = 2131363261;
    public static final int widget_clock_day_week_week_5 = 2131363262;
    /**
     * widget_day and widget_clock_day share suffixes such as _card, _icon and _title, but the
     * fields are unrelated: widget_day_title is 2131363269 and widget_clock_day_title is
     * 2131363236.
     */
    public static final int widget_day = 2131363263;
    public static final int widget_day_card = 2131363264;
    public static final int widget_day_center = 2131363265;
    public static final int widget_day_icon = 2131363266;
    public static final int widget_day_subtitle = 2131363267;
    public static final int widget_day_time = 2131363268;
    public static final int widget_day_title = 2131363269;
    public static final int widget_day_weather = 2131363270;
    public static final int widget_day_week = 2131363271;
    public static final int widget_day_week_card = 2131363272;
    public static final int widget_day_week_center = 2131363273;
    public static final int widget_day_week_icon = 2131363274;
    /**
     * Here icon_N is 2131363274 + N, temp_N is 2131363280 + N and week_N is 2131363288 + N;
     * compared with the clock-day widget, the temp-to-week step is 8 rather than 7, because _time
     * sorts in as well.
     */
    public static final int widget_day_week_icon_1 = 2131363275;
    public static final int widget_day_week_icon_2 = 2131363276;
    public static final int widget_day_week_icon_3 = 2131363277;
    public static final int widget_day_week_icon_4 = 2131363278;
    public static final int widget_day_week_icon_5 = 2131363279;
    public static final int widget_day_week_subtitle = 2131363280;
    public static final int widget_day_week_temp_1 = 2131363281;
    public static final int widget_day_week_temp_2 = 2131363282;
    public static final int widget_day_week_temp_3 = 2131363283;
    public static final int widget_day_week_temp_4 = 2131363284;
    public static final int widget_day_week_temp_5 = 2131363285;
    public static final int widget_day_week_time = 2131363286;
    public static final int widget_day_week_title = 2131363287;
    public static final int widget_day_week_weather = 2131363288;
    public static final int widget_day_week_week_1 = 2131363289;
    public static final int widget_day_week_week_2 = 2131363290;
    public static final int widget_day_week_week_3 = 2131363291;
    public static final int widget_day_week_week_4 = 2131363292;
    public static final int widget_day_week_week_5 = 2131363293;
    /**
     * The multi-city names group by word, not by index: content_N, icon_N and title_N are spaced 3
     * apart (content_1 2131363296, icon_1 2131363299, title_1 2131363302), but weather_N is 4
     * above title_N because the bare _weather sits between them.
     */
    public static final int widget_multi_city_horizontal = 2131363294;
    public static final int widget_multi_city_horizontal_card = 2131363295;
    public static final int widget_multi_city_horizontal_content_1 = 2131363296;
    public static final int widget_multi_city_horizontal_content_2 = 2131363297;
    public static final int widget_multi_city_horizontal_content_3 = 2131363298;
    public static final int widget_multi_city_horizontal_icon_1 = 2131363299;
    public static final int widget_multi_city_horizontal_icon_2 = 2131363300;
    public static final int widget_multi_city_horizontal_icon_3 = 2131363301;
    public static final int widget_multi_city_horizontal_title_1 = 2131363302;
    public static final int widget_multi_city_horizontal_title_2 = 2131363303;
    public static final int widget_multi_city_horizontal_title_3 = 2131363304;
    public static final int widget_multi_city_horizontal_weather = 2131363305;
    public static final int widget_multi_city_horizontal_weather_1 = 2131363306;
    public static final int widget_multi_city_horizontal_weather_2 = 2131363307;
    public static final int widget_multi_city_horizontal_weather_3 = 2131363308;
    /**
     * widget_remote (2131363309) and its _card, _drawable and _progress forms take the next three
     * values.
     */
    public static final int widget_remote = 2131363309;
    public static final int widget_remote_card = 2131363310;
    public static final int widget_remote_drawable = 2131363311;
    public static final int widget_remote_progress = 2131363312;
    /**
     * The four widget_text_ names (2131363313 to 2131363316) sort between widget_remote_ and
     * widget_week because 't' lies between 'r' and 'w'.
     */
    public static final int widget_text_container = 2131363313;
    public static final int widget_text_date = 2131363314;
    public static final int widget_text_temperature = 2131363315;
    public static final int widget_text_weather = 2131363316;
    public static final int widget_week = 2131363317;
    public static final int widget_week_card = 2131363318;
    /**
     * widget_week_icon_N is 2131363318 + N, temp_N is 2131363323 + N and week_N is 2131363329 + N;
     * with no subtitle in this family, icon and temp are 5 apart, and only _weather separates temp
     * from week.
     */
    public static final int widget_week_icon_1 = 2131363319;
    public static final int widget_week_icon_2 = 2131363320;
    public static final int widget_week_icon_3 = 2131363321;
    public static final int widget_week_icon_4 = 2131363322;
    public static final int widget_week_icon_5 = 2131363323;
    public static final int widget_week_temp_1 = 2131363324;
    public static final int widget_week_temp_2 = 2131363325;
    public static final int widget_week_temp_3 = 2131363326;
    public static final int widget_week_temp_4 = 2131363327;
    public static final int widget_week_temp_5 = 2131363328;
    public static final int widget_week_weather = 2131363329;
    public static final int widget_week_week_1 = 2131363330;
    public static final int widget_week_week_2 = 2131363331;
    public static final int widget_week_week_3 = 2131363332;
    public static final int widget_week_week_4 = 2131363333;
    public static final int widget_week_week_5 = 2131363334;
    public static final int window = 2131363335;
    /**
     * withText (2131363336) comes before with_icon (2131363337) because 'T' (84) is below '_'
     * (95), and withinBounds (2131363338) comes after because 'i' (105) is above '_'.
     */
    public static final int withText = 2131363336;
    public static final int with_icon = 2131363337;
    public static final int withinBounds = 2131363338;
    /**
     * wrap_content (2131363340) and match_parent (2131362482) are ordinary positive ids in this
     * class, not the platform's negative layout-size constants with similar names.
     */
    public static final int wrap = 2131363339;
    public static final int wrap_content = 2131363340;
    public static final int wrap_content_constrained = 2131363341;
    public static final int wrap_reverse = 2131363342;
    /**
     * x_left and x_right end the list because 'x' is the highest first letter used; x_right, at
     * 2131363344, is the largest value and lies 16120303 below Integer.MAX_VALUE.
     */
    public static final int x_left = 2131363343;
    public static final int x_right = 2131363344;
}
