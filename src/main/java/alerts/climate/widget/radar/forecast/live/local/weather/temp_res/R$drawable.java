/*
 * Maps drawable names to resource ids: 281 temperature images, notif_temp_0 to notif_temp_140 and
 * notif_temp_neg_1 to notif_temp_neg_140, followed by a set of notification backgrounds. The class
 * holds only static final int constants and a private constructor, so it keeps no state and is
 * never instantiated. Code chooses a temperature image by naming its constant or by resolving the
 * name at runtime. The ids rise in the string order of the names, not in numeric order, and any
 * lookup built on them has to follow that order.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.temp_res;

public final class R$drawable {
  /**
   * This is the only constant for zero, since there is no notif_temp_neg_0. It is the base of a
   * run of 141 consecutive ids that ends at notif_temp_99 = 0x7f0802cf, because 0x2cf minus 0x243
   * is 0x8c, or 140.
   */
  public static final int notif_temp_0 = 0x7f080243;
  
  /**
   * The ids follow the string order of the names, so notif_temp_1 is followed by notif_temp_10 and
   * notif_temp_100 through notif_temp_109, not by notif_temp_2. Adding 1 to this id gives
   * notif_temp_10, not the next degree.
   */
  public static final int notif_temp_1 = 0x7f080244;
  
  /**
   * Counting ranks from notif_temp_0 at 0, the names run 0, 1, 10, 100 to 109, 11, 110 to 119, 12,
   * 120 to 129, 13, 130 to 139, 14, 140, 15. That puts notif_temp_15 at rank 48, and 0x7f080243 +
   * 48 = 0x7f080273, the value it has below.
   */
  public static final int notif_temp_10 = 0x7f080245;
  
  /**
   * Three-digit names only go up to 140. Each prefix from 10 to 13 is followed by its ten
   * three-digit names, while 14 is followed only by 140.
   */
  public static final int notif_temp_100 = 0x7f080246;
  
  public static final int notif_temp_101 = 0x7f080247;
  
  public static final int notif_temp_102 = 0x7f080248;
  
  public static final int notif_temp_103 = 0x7f080249;
  
  public static final int notif_temp_104 = 0x7f08024a;
  
  public static final int notif_temp_105 = 0x7f08024b;
  
  public static final int notif_temp_106 = 0x7f08024c;
  
  public static final int notif_temp_107 = 0x7f08024d;
  
  public static final int notif_temp_108 = 0x7f08024e;
  
  public static final int notif_temp_109 = 0x7f08024f;
  
  /**
   * notif_temp_11 = 0x7f080250 is 13 past notif_temp_0, right after the ten 10x names. So prefix
   * 10 together with its followers takes 11 ids.
   */
  public static final int notif_temp_11 = 0x7f080250;
  
  public static final int notif_temp_110 = 0x7f080251;
  
  public static final int notif_temp_111 = 0x7f080252;
  
  public static final int notif_temp_112 = 0x7f080253;
  
  public static final int notif_temp_113 = 0x7f080254;
  
  public static final int notif_temp_114 = 0x7f080255;
  
  public static final int notif_temp_115 = 0x7f080256;
  
  public static final int notif_temp_116 = 0x7f080257;
  
  public static final int notif_temp_117 = 0x7f080258;
  
  public static final int notif_temp_118 = 0x7f080259;
  
  public static final int notif_temp_119 = 0x7f08025a;
  
  /**
   * notif_temp_12 sits at rank 24 (0x7f08025b), 11 past notif_temp_11, as expected for a prefix
   * with ten three-digit followers.
   */
  public static final int notif_temp_12 = 0x7f08025b;
  
  public static final int notif_temp_120 = 0x7f08025c;
  
  public static final int notif_temp_121 = 0x7f08025d;
  
  public static final int notif_temp_122 = 0x7f08025e;
  
  public static final int notif_temp_123 = 0x7f08025f;
  
  public static final int notif_temp_124 = 0x7f080260;
  
  public static final int notif_temp_125 = 0x7f080261;
  
  public static final int notif_temp_126 = 0x7f080262;
  
  public static final int notif_temp_127 = 0x7f080263;
  
  public static final int notif_temp_128 = 0x7f080264;
  
  public static final int notif_temp_129 = 0x7f080265;
  
  public static final int notif_temp_13 = 0x7f080266;
  
  public static final int notif_temp_130 = 0x7f080267;
  
  public static final int notif_temp_131 = 0x7f080268;
  
  public static final int notif_temp_132 = 0x7f080269;
  
  public static final int notif_temp_133 = 0x7f08026a;
  
  public static final int notif_temp_134 = 0x7f08026b;
  
  public static final int notif_temp_135 = 0x7f08026c;
  
  public static final int notif_temp_136 = 0x7f08026d;
  
  public static final int notif_temp_137 = 0x7f08026e;
  
  public static final int notif_temp_138 = 0x7f08026f;
  
  public static final int notif_temp_139 = 0x7f080270;
  
  public static final int notif_temp_14 = 0x7f080271;
  
  /**
   * This is the highest positive temperature that has an image. Code that builds one of these
   * names from a number needs its input in the range -140 to 140, because no constant here matches
   * a value outside it.
   */
  public static final int notif_temp_140 = 0x7f080272;
  
  /**
   * The names 15 to 19 have no three-digit followers, so these five take the consecutive ids
   * 0x7f080273 to 0x7f080277.
   */
  public static final int notif_temp_15 = 0x7f080273;
  
  public static final int notif_temp_16 = 0x7f080274;
  
  public static final int notif_temp_17 = 0x7f080275;
  
  public static final int notif_temp_18 = 0x7f080276;
  
  public static final int notif_temp_19 = 0x7f080277;
  
  /**
   * Each single digit from 2 to 9 is followed directly by its ten two-digit names, which gives
   * runs of 11 ids. notif_temp_2 is 0x7f080278 and notif_temp_3 is 0x7f080283, eleven higher.
   */
  public static final int notif_temp_2 = 0x7f080278;
  
  public static final int notif_temp_20 = 0x7f080279;
  
  public static final int notif_temp_21 = 0x7f08027a;
  
  public static final int notif_temp_22 = 0x7f08027b;
  
  public static final int notif_temp_23 = 0x7f08027c;
  
  public static final int notif_temp_24 = 0x7f08027d;
  
  public static final int notif_temp_25 = 0x7f08027e;
  
  public static final int notif_temp_26 = 0x7f08027f;
  
  public static final int notif_temp_27 = 0x7f080280;
  
  public static final int notif_temp_28 = 0x7f080281;
  
  public static final int notif_temp_29 = 0x7f080282;
  
  public static final int notif_temp_3 = 0x7f080283;
  
  public static final int notif_temp_30 = 0x7f080284;
  
  public static final int notif_temp_31 = 0x7f080285;
  
  public static final int notif_temp_32 = 0x7f080286;
  
  public static final int notif_temp_33 = 0x7f080287;
  
  public static final int notif_temp_34 = 0x7f080288;
  
  public static final int notif_temp_35 = 0x7f080289;
  
  public static final int notif_temp_36 = 0x7f08028a;
  
  public static final int notif_temp_37 = 0x7f08028b;
  
  public static final int notif_temp_38 = 0x7f08028c;
  
  public static final int notif_temp_39 = 0x7f08028d;
  
  public static final int notif_temp_4 = 0x7f08028e;
  
  public static final int notif_temp_40 = 0x7f08028f;
  
  public static final int notif_temp_41 = 0x7f080290;
  
  public static final int notif_temp_42 = 0x7f080291;
  
  public static final int notif_temp_43 = 0x7f080292;
  
  public static final int notif_temp_44 = 0x7f080293;
  
  public static final int notif_temp_45 = 0x7f080294;
  
  public static final int notif_temp_46 = 0x7f080295;
  
  public static final int notif_temp_47 = 0x7f080296;
  
  public static final int notif_temp_48 = 0x7f080297;
  
  public static final int notif_temp_49 = 0x7f080298;
  
  public static final int notif_temp_5 = 0x7f080299;
  
  public static final int notif_temp_50 = 0x7f08029a;
  
  public static final int notif_temp_51 = 0x7f08029b;
  
  public static final int notif_temp_52 = 0x7f08029c;
  
  public static final int notif_temp_53 = 0x7f08029d;
  
  public static final int notif_temp_54 = 0x7f08029e;
  
  public static final int notif_temp_55 = 0x7f08029f;
  
  public static final int notif_temp_56 = 0x7f0802a0;
  
  public static final int notif_temp_57 = 0x7f0802a1;
  
  public static final int notif_temp_58 = 0x7f0802a2;
  
  public static final int notif_temp_59 = 0x7f0802a3;
  
  public static final int notif_temp_6 = 0x7f0802a4;
  
  public static final int notif_temp_60 = 0x7f0802a5;
  
  public static final int notif_temp_61 = 0x7f0802a6;
  
  public static final int notif_temp_62 = 0x7f0802a7;
  
  public static final int notif_temp_63 = 0x7f0802a8;
  
  public static final int notif_temp_64 = 0x7f0802a9;
  
  public static final int notif_temp_65 = 0x7f0802aa;
  
  public static final int notif_temp_66 = 0x7f0802ab;
  
  public static final int notif_temp_67 = 0x7f0802ac;
  
  public static final int notif_temp_68 = 0x7f0802ad;
  
  public static final int notif_temp_69 = 0x7f0802ae;
  
  public static final int notif_temp_7 = 0x7f0802af;
  
  public static final int notif_temp_70 = 0x7f0802b0;
  
  public static final int notif_temp_71 = 0x7f0802b1;
  
  public static final int notif_temp_72 = 0x7f0802b2;
  
  public static final int notif_temp_73 = 0x7f0802b3;
  
  public static final int notif_temp_74 = 0x7f0802b4;
  
  public static final int notif_temp_75 = 0x7f0802b5;
  
  public static final int notif_temp_76 = 0x7f0802b6;
  
  public static final int notif_temp_77 = 0x7f0802b7;
  
  public static final int notif_temp_78 = 0x7f0802b8;
  
  public static final int notif_temp_79 = 0x7f0802b9;
  
  public static final int notif_temp_8 = 0x7f0802ba;
  
  public static final int notif_temp_80 = 0x7f0802bb;
  
  public static final int notif_temp_81 = 0x7f0802bc;
  
  public static final int notif_temp_82 = 0x7f0802bd;
  
  public static final int notif_temp_83 = 0x7f0802be;
  
  public static final int notif_temp_84 = 0x7f0802bf;
  
  public static final int notif_temp_85 = 0x7f0802c0;
  
  public static final int notif_temp_86 = 0x7f0802c1;
  
  public static final int notif_temp_87 = 0x7f0802c2;
  
  public static final int notif_temp_88 = 0x7f0802c3;
  
  public static final int notif_temp_89 = 0x7f0802c4;
  
  /**
   * notif_temp_9 at 0x7f0802c5 starts the last of these runs, and its names 90 to 99 fill
   * 0x7f0802c6 to 0x7f0802cf.
   */
  public static final int notif_temp_9 = 0x7f0802c5;
  
  public static final int notif_temp_90 = 0x7f0802c6;
  
  public static final int notif_temp_91 = 0x7f0802c7;
  
  public static final int notif_temp_92 = 0x7f0802c8;
  
  public static final int notif_temp_93 = 0x7f0802c9;
  
  public static final int notif_temp_94 = 0x7f0802ca;
  
  public static final int notif_temp_95 = 0x7f0802cb;
  
  public static final int notif_temp_96 = 0x7f0802cc;
  
  public static final int notif_temp_97 = 0x7f0802cd;
  
  public static final int notif_temp_98 = 0x7f0802ce;
  
  /**
   * This ends the positive run. The neg_ names come next because the letter n sorts after every
   * digit.
   */
  public static final int notif_temp_99 = 0x7f0802cf;
  
  /**
   * The negative run repeats the positive order without a zero entry, so for every N from 1 to 140
   * the id of notif_temp_neg_N is the id of notif_temp_N plus 0x8c (140). For example,
   * notif_temp_1 is 0x7f080244 and notif_temp_neg_1 is 0x7f0802d0, and notif_temp_99 is 0x7f0802cf
   * and notif_temp_neg_99 is 0x7f08035b.
   */
  public static final int notif_temp_neg_1 = 0x7f0802d0;
  
  /**
   * notif_temp_neg_10 = 0x7f0802d1 follows neg_1 directly, matching notif_temp_10 at 0x7f080245
   * shifted up by 0x8c.
   */
  public static final int notif_temp_neg_10 = 0x7f0802d1;
  
  /**
   * As on the positive side, neg_100 to neg_109 follow neg_10 directly, so the negative ids do not
   * step by one per degree either.
   */
  public static final int notif_temp_neg_100 = 0x7f0802d2;
  
  public static final int notif_temp_neg_101 = 0x7f0802d3;
  
  public static final int notif_temp_neg_102 = 0x7f0802d4;
  
  public static final int notif_temp_neg_103 = 0x7f0802d5;
  
  public static final int notif_temp_neg_104 = 0x7f0802d6;
  
  public static final int notif_temp_neg_105 = 0x7f0802d7;
  
  public static final int notif_temp_neg_106 = 0x7f0802d8;
  
  public static final int notif_temp_neg_107 = 0x7f0802d9;
  
  public static final int notif_temp_neg_108 = 0x7f0802da;
  
  public static final int notif_temp_neg_109 = 0x7f0802db;
  
  public static final int notif_temp_neg_11 = 0x7f0802dc;
  
  public static final int notif_temp_neg_110 = 0x7f0802dd;
  
  public static final int notif_temp_neg_111 = 0x7f0802de;
  
  public static final int notif_temp_neg_112 = 0x7f0802df;
  
  public static final int notif_temp_neg_113 = 0x7f0802e0;
  
  public static final int notif_temp_neg_114 = 0x7f0802e1;
  
  public static final int notif_temp_neg_115 = 0x7f0802e2;
  
  public static final int notif_temp_neg_116 = 0x7f0802e3;
  
  public static final int notif_temp_neg_117 = 0x7f0802e4;
  
  public static final int notif_temp_neg_118 = 0x7f0802e5;
  
  public static final int notif_temp_neg_119 = 0x7f0802e6;
  
  public static final int notif_temp_neg_12 = 0x7f0802e7;
  
  public static final int notif_temp_neg_120 = 0x7f0802e8;
  
  public static final int notif_temp_neg_121 = 0x7f0802e9;
  
  public static final int notif_temp_neg_122 = 0x7f0802ea;
  
  public static final int notif_temp_neg_123 = 0x7f0802eb;
  
  public static final int notif_temp_neg_124 = 0x7f0802ec;
  
  public static final int notif_temp_neg_125 = 0x7f0802ed;
  
  public static final int notif_temp_neg_126 = 0x7f0802ee;
  
  public static final int notif_temp_neg_127 = 0x7f0802ef;
  
  public static final int notif_temp_neg_128 = 0x7f0802f0;
  
  public static final int notif_temp_neg_129 = 0x7f0802f1;
  
  public static final int notif_temp_neg_13 = 0x7f0802f2;
  
  public static final int notif_temp_neg_130 = 0x7f0802f3;
  
  public static final int notif_temp_neg_131 = 0x7f0802f4;
  
  public static final int notif_temp_neg_132 = 0x7f0802f5;
  
  public static final int notif_temp_neg_133 = 0x7f0802f6;
  
  public static final int notif_temp_neg_134 = 0x7f0802f7;
  
  public static final int notif_temp_neg_135 = 0x7f0802f8;
  
  public static final int notif_temp_neg_136 = 0x7f0802f9;
  
  public static final int notif_temp_neg_137 = 0x7f0802fa;
  
  public static final int notif_temp_neg_138 = 0x7f0802fb;
  
  public static final int notif_temp_neg_139 = 0x7f0802fc;
  
  public static final int notif_temp_neg_14 = 0x7f0802fd;
  
  /**
   * The coldest image is -140, which mirrors the 140 ceiling on the positive side. No constant
   * exists for a reading below it.
   */
  public static final int notif_temp_neg_140 = 0x7f0802fe;
  
  public static final int notif_temp_neg_15 = 0x7f0802ff;
  
  public static final int notif_temp_neg_16 = 0x7f080300;
  
  public static final int notif_temp_neg_17 = 0x7f080301;
  
  public static final int notif_temp_neg_18 = 0x7f080302;
  
  public static final int notif_temp_neg_19 = 0x7f080303;
  
  /**
   * notif_temp_neg_2 = 0x7f080304 is 52 above notif_temp_neg_1, the same gap as from notif_temp_1
   * to notif_temp_2, so both runs share one layout.
   */
  public static final int notif_temp_neg_2 = 0x7f080304;
  
  public static final int notif_temp_neg_20 = 0x7f080305;
  
  public static final int notif_temp_neg_21 = 0x7f080306;
  
  public static final int notif_temp_neg_22 = 0x7f080307;
  
  public static final int notif_temp_neg_23 = 0x7f080308;
  
  public static final int notif_temp_neg_24 = 0x7f080309;
  
  public static final int notif_temp_neg_25 = 0x7f08030a;
  
  public static final int notif_temp_neg_26 = 0x7f08030b;
  
  public static final int notif_temp_neg_27 = 0x7f08030c;
  
  public static final int notif_temp_neg_28 = 0x7f08030d;
  
  public static final int notif_temp_neg_29 = 0x7f08030e;
  
  public static final int notif_temp_neg_3 = 0x7f08030f;
  
  public static final int notif_temp_neg_30 = 0x7f080310;
  
  public static final int notif_temp_neg_31 = 0x7f080311;
  
  public static final int notif_temp_neg_32 = 0x7f080312;
  
  public static final int notif_temp_neg_33 = 0x7f080313;
  
  public static final int notif_temp_neg_34 = 0x7f080314;
  
  public static final int notif_temp_neg_35 = 0x7f080315;
  
  public static final int notif_temp_neg_36 = 0x7f080316;
  
  public static final int notif_temp_neg_37 = 0x7f080317;
  
  public static final int notif_temp_neg_38 = 0x7f080318;
  
  public static final int notif_temp_neg_39 = 0x7f080319;
  
  public static final int notif_temp_neg_4 = 0x7f08031a;
  
  public static final int notif_temp_neg_40 = 0x7f08031b;
  
  public static final int notif_temp_neg_41 = 0x7f08031c;
  
  public static final int notif_temp_neg_42 = 0x7f08031d;
  
  public static final int notif_temp_neg_43 = 0x7f08031e;
  
  public static final int notif_temp_neg_44 = 0x7f08031f;
  
  public static final int notif_temp_neg_45 = 0x7f080320;
  
  public static final int notif_temp_neg_46 = 0x7f080321;
  
  public static final int notif_temp_neg_47 = 0x7f080322;
  
  public static final int notif_temp_neg_48 = 0x7f080323;
  
  public static final int notif_temp_neg_49 = 0x7f080324;
  
  public static final int notif_temp_neg_5 = 0x7f080325;
  
  public static final int notif_temp_neg_50 = 0x7f080326;
  
  public static final int notif_temp_neg_51 = 0x7f080327;
  
  public static final int notif_temp_neg_52 = 0x7f080328;
  
  public static final int notif_temp_neg_53 = 0x7f080329;
  
  public static final int notif_temp_neg_54 = 0x7f08032a;
  
  public static final int notif_temp_neg_55 = 0x7f08032b;
  
  public static final int notif_temp_neg_56 = 0x7f08032c;
  
  public static final int notif_temp_neg_57 = 0x7f08032d;
  
  public static final int notif_temp_neg_58 = 0x7f08032e;
  
  public static final int notif_temp_neg_59 = 0x7f08032f;
  
  public static final int notif_temp_neg_6 = 0x7f080330;
  
  public static final int notif_temp_neg_60 = 0x7f080331;
  
  public static final int notif_temp_neg_61 = 0x7f080332;
  
  public static final int notif_temp_neg_62 = 0x7f080333;
  
  public static final int notif_temp_neg_63 = 0x7f080334;
  
  public static final int notif_temp_neg_64 = 0x7f080335;
  
  public static final int notif_temp_neg_65 = 0x7f080336;
  
  public static final int notif_temp_neg_66 = 0x7f080337;
  
  public static final int notif_temp_neg_67 = 0x7f080338;
  
  public static final int notif_temp_neg_68 = 0x7f080339;
  
  public static final int notif_temp_neg_69 = 0x7f08033a;
  
  public static final int notif_temp_neg_7 = 0x7f08033b;
  
  public static final int notif_temp_neg_70 = 0x7f08033c;
  
  public static final int notif_temp_neg_71 = 0x7f08033d;
  
  public static final int notif_temp_neg_72 = 0x7f08033e;
  
  public static final int notif_temp_neg_73 = 0x7f08033f;
  
  public static final int notif_temp_neg_74 = 0x7f080340;
  
  public static final int notif_temp_neg_75 = 0x7f080341;
  
  public static final int notif_temp_neg_76 = 0x7f080342;
  
  public static final int notif_temp_neg_77 = 0x7f080343;
  
  public static final int notif_temp_neg_78 = 0x7f080344;
  
  public static final int notif_temp_neg_79 = 0x7f080345;
  
  public static final int notif_temp_neg_8 = 0x7f080346;
  
  public static final int notif_temp_neg_80 = 0x7f080347;
  
  public static final int notif_temp_neg_81 = 0x7f080348;
  
  public static final int notif_temp_neg_82 = 0x7f080349;
  
  public static final int notif_temp_neg_83 = 0x7f08034a;
  
  public static final int notif_temp_neg_84 = 0x7f08034b;
  
  public static final int notif_temp_neg_85 = 0x7f08034c;
  
  public static final int notif_temp_neg_86 = 0x7f08034d;
  
  public static final int notif_temp_neg_87 = 0x7f08034e;
  
  public static final int notif_temp_neg_88 = 0x7f08034f;
  
  public static final int notif_temp_neg_89 = 0x7f080350;
  
  public static final int notif_temp_neg_9 = 0x7f080351;
  
  public static final int notif_temp_neg_90 = 0x7f080352;
  
  public static final int notif_temp_neg_91 = 0x7f080353;
  
  public static final int notif_temp_neg_92 = 0x7f080354;
  
  public static final int notif_temp_neg_93 = 0x7f080355;
  
  public static final int notif_temp_neg_94 = 0x7f080356;
  
  public static final int notif_temp_neg_95 = 0x7f080357;
  
  public static final int notif_temp_neg_96 = 0x7f080358;
  
  public static final int notif_temp_neg_97 = 0x7f080359;
  
  public static final int notif_temp_neg_98 = 0x7f08035a;
  
  /**
   * The last temperature constant ends the negative run at 0x7f08035b. Together the 281
   * temperature ids fill 0x7f080243 through 0x7f08035b without a gap.
   */
  public static final int notif_temp_neg_99 = 0x7f08035b;
  
  /**
   * The remaining constants name notification drawables. Like every entry here, each is an id to
   * pass to a resource API such as ContextCompat.getDrawable, not an image.
   */
  public static final int notification_action_background = 0x7f08035c;
  
  public static final int notification_bg = 0x7f08035d;
  
  public static final int notification_bg_low = 0x7f08035e;
  
  public static final int notification_bg_low_normal = 0x7f08035f;
  
  public static final int notification_bg_low_pressed = 0x7f080360;
  
  public static final int notification_bg_normal = 0x7f080361;
  
  public static final int notification_bg_normal_pressed = 0x7f080362;
  
  public static final int notification_icon_background = 0x7f080363;
  
  /**
   * These values are not all adjacent: notification_icon_background is 0x7f080363 and
   * notification_template_icon_bg is 0x7f080365. Stepping from one constant to the next by adding
   * 1 does not work here.
   */
  public static final int notification_template_icon_bg = 0x7f080365;
  
  public static final int notification_template_icon_low_bg = 0x7f080366;
  
  public static final int notification_tile_bg = 0x7f080367;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080368;
  
  /**
   * The private constructor blocks instantiation. All members are compile-time constants, so the
   * compiler inlines each value into every reader, and a changed value reaches a reader only when
   * that reader is recompiled.
   */
  private R$drawable() {}
}
