/*
 * Holds fixed tables of integer attribute ids, grouped into named arrays, plus int constants that
 * give positions inside some of those arrays. Nothing here computes anything. A caller reads an
 * array to get a set, then uses an index constant with the same name prefix to pick one entry of
 * that set. An index constant is only meaningful against the array whose name it repeats, because
 * one id can sit at different positions in different sets. Every member is static and shared;
 * final fixes each array reference but not its elements, so callers must treat the contents as
 * read-only.
 */
package app.attrs;

/**
 * Attribute sets for styled views, and the position of an attribute within
 * its set. Each set is named after its first attribute id (in hex) and its
 * size; an index constant carries the name of the set it points into.
 */
public final class StyleableIds
{
  /**
   * The hex part of the name is the first element (0x7F040052 is 2130968658), and the trailing 29
   * is the array length. Reordering or resizing the array without renaming it breaks that link,
   * and code that reads a position through a matching index constant would then get a different
   * id.
   */
  public static final int[] ATTRS_7F040052_29 =
  { 2130968658, 2130968665, 2130968666, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892,
      2130968893, 2130969015, 2130969080, 2130969081, 2130969144, 2130969317, 2130969324, 2130969330,
      2130969331, 2130969347, 2130969367, 2130969396, 2130969525, 2130969700, 2130969765, 2130969791,
      2130969792, 2130970016, 2130970020, 2130970166, 2130970179
  };

  /**
   * A one-id set: 16842931 is 0x010100B3. The same id opens ATTRS_010100B3_4, so the trailing size
   * is the only part of the name that tells the two sets apart.
   */
  public static final int[] ATTRS_010100B3_1 =
  { 16842931
  };

  /**
   * 16843071 also opens ATTRS_0101013F_13, where it is likewise at index 0.
   */
  public static final int[] ATTRS_0101013F_1 =
  { 16843071
  };

  /**
   * Zero-length set: any element read throws ArrayIndexOutOfBoundsException, and a loop over it
   * does nothing. It is a different instance from ATTRS_EMPTY_ALT, so comparing the two with ==
   * gives false even though both are empty.
   */
  public static final int[] ATTRS_EMPTY = new int[0];

  /**
   * Shares its first id with ATTRS_7F040052_29, and four of its other ids also appear there at
   * other positions. For example, 2130970179 is at index 5 here but at index 28 in the larger set,
   * so a position taken from one set can't be used on the other.
   */
  public static final int[] ATTRS_7F040052_6 =
  { 2130968658, 2130968665, 2130968825, 2130969317, 2130970020, 2130970179
  };

  public static final int[] ATTRS_7F04026E_2 =
  { 2130969198, 2130969373
  };

  /**
   * Starts with one id and continues with ids from the 2130968734 range. The name encodes only the
   * first id and the count, not the rest of the contents.
   */
  public static final int[] ATTRS_010100F2_8 =
  { 16842994, 2130968734, 2130968735, 2130969514, 2130969515, 2130969696, 2130969923, 2130969927
  };

  /**
   * Holds the same six ids in the same order as ATTRS_0101011C_6_ALT. Because name and size match
   * exactly, the _ALT suffix is what keeps the two declarations distinct; the arrays are still
   * separate objects.
   */
  public static final int[] ATTRS_0101011C_6 =
  { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * 16843161 sits at index 1 here. It opens ATTRS_01010199_4 and is the only entry of
   * ATTRS_01010199_1.
   */
  public static final int[] ATTRS_010100D0_2 =
  { 16842960, 16843161
  };

  public static final int[] ATTRS_01010199_4 =
  { 16843161, 16843849, 16843850, 16843851
  };

  /**
   * Second zero-length set, separate from ATTRS_EMPTY. Code that compares sets by reference will
   * see the two as different.
   */
  public static final int[] ATTRS_EMPTY_ALT = new int[0];

  public static final int[] ATTRS_01010119_4 =
  { 16843033, 2130969989, 2130970164, 2130970165
  };

  public static final int[] ATTRS_01010142_4 =
  { 16843074, 2130970160, 2130970161, 2130970162
  };

  /**
   * One of four sets that open with 16842804; the trailing 7, 22, 9 and 1 are what separate
   * ATTRS_01010034_7, _22, _9 and _1.
   */
  public static final int[] ATTRS_01010034_7 =
  { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * Mixes the shared first id 16842804 with 21 further ids. Two of them, 2130969295 and
   * 2130969304, reappear in ATTRS_01010095_22 at indices 17 and 18.
   */
  public static final int[] ATTRS_01010034_22 =
  { 16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969122, 2130969123,
      2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969148, 2130969263,
      2130969295, 2130969304, 2130969427, 2130969507, 2130970077, 2130970133
  };

  /**
   * The largest set, with 127 ids, so valid positions run from 0 to 126. No index constants are
   * declared for it, so callers have to use literal positions.
   */
  public static final int[] ATTRS_01010057_127 =
  { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
      2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
      2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
      2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
      2130968610, 2130968611, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968649,
      2130968702, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968737, 2130968738,
      2130968773, 2130968783, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
      2130968845, 2130968862, 2130968864, 2130968875, 2130968903, 2130969071, 2130969076, 2130969077,
      2130969083, 2130969088, 2130969135, 2130969136, 2130969140, 2130969141, 2130969143, 2130969330,
      2130969361, 2130969510, 2130969511, 2130969512, 2130969513, 2130969516, 2130969517, 2130969518,
      2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969735, 2130969736,
      2130969737, 2130969764, 2130969766, 2130969805, 2130969807, 2130969808, 2130969809, 2130969892,
      2130969899, 2130969901, 2130969902, 2130969960, 2130969961, 2130970040, 2130970100, 2130970102,
      2130970103, 2130970104, 2130970106, 2130970107, 2130970108, 2130970109, 2130970121, 2130970122,
      2130970181, 2130970182, 2130970184, 2130970185, 2130970252, 2130970268, 2130970269, 2130970270,
      2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277
  };

  /**
   * Each index constant's value equals the number at the end of its own name.
   * ATTRS_01010172_8_INDEX_3 is 3 and selects 16843362 from ATTRS_01010172_8.
   */
  public static final int ATTRS_01010172_8_INDEX_0 = 0;

  public static final int ATTRS_01010172_8_INDEX_1 = 1;

  public static final int ATTRS_01010172_8_INDEX_2 = 2;

  public static final int ATTRS_01010172_8_INDEX_3 = 3;

  public static final int ATTRS_01010172_8_INDEX_4 = 4;

  public static final int ATTRS_01010172_8_INDEX_5 = 5;

  public static final int ATTRS_01010172_8_INDEX_6 = 6;

  public static final int ATTRS_01010172_8_INDEX_7 = 7;

  /**
   * The eight constants above cover every position from 0 to 7 of this array. They are
   * compile-time int constants, so it makes no difference that they are declared before the array.
   */
  public static final int[] ATTRS_01010172_8 =
  { 16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437
  };

  /**
   * Begins with 16842997, which is also the second id of ATTRS_010100F4_34 (index 1) and of
   * ATTRS_010100B3_4 (index 2).
   */
  public static final int[] ATTRS_010100F5_8 =
  { 16842997, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726
  };

  public static final int[] ATTRS_7F040033_1 =
  { 2130968627
  };

  /**
   * Two-id set; 2130969804 and 2130969911 are not next to each other, so positions here can't be
   * derived by subtracting the first id.
   */
  public static final int[] ATTRS_7F0404CC_2 =
  { 2130969804, 2130969911
  };

  public static final int[] ATTRS_0101013F_13 =
  { 16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747,
      2130968894, 2130968895, 2130968897, 2130968898, 2130968900
  };

  /**
   * ATTRS_7F0400B7_8 is one unbroken run of ids from 2130968759 to 2130968766. In this set only,
   * an index also equals the entry minus the first id: INDEX_5 selects 2130968759 + 5 =
   * 2130968764.
   */
  public static final int ATTRS_7F0400B7_8_INDEX_0 = 0;

  public static final int ATTRS_7F0400B7_8_INDEX_1 = 1;

  public static final int ATTRS_7F0400B7_8_INDEX_2 = 2;

  public static final int ATTRS_7F0400B7_8_INDEX_3 = 3;

  public static final int ATTRS_7F0400B7_8_INDEX_4 = 4;

  public static final int ATTRS_7F0400B7_8_INDEX_5 = 5;

  public static final int ATTRS_7F0400B7_8_INDEX_6 = 6;

  public static final int ATTRS_7F0400B7_8_INDEX_7 = 7;

  public static final int[] ATTRS_7F0400B7_8 =
  { 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766
  };

  public static final int[] ATTRS_01010108_4 =
  { 16843016, 2130968770, 2130968771, 2130968772
  };

  /**
   * The last three ids, 2130969795, 2130969796 and 2130969798, also end ATTRS_7F0403B9_17 and
   * appear in ATTRS_7F0404C1_6. Here 2130969795 is at index 17.
   */
  public static final int[] ATTRS_7F04015B_20 =
  { 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930,
      2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
      2130968939, 2130969795, 2130969796, 2130969798
  };

  /**
   * Opens with 16843173, which is also the first id of ATTRS_010101A5_2; the sizes 5 and 2
   * separate the names.
   */
  public static final int[] ATTRS_010101A5_5 =
  { 16843173, 16843551, 16844359, 2130968628, 2130969419
  };

  public static final int[] ATTRS_01010107_4 =
  { 16843015, 2130968732, 2130968739, 2130968740
  };

  /**
   * Begins with five consecutive ids from 16842965 to 16842969. The same five ids also sit at
   * indices 4 to 8 of ATTRS_01010000_31.
   */
  public static final int[] ATTRS_010100D5_25 =
  { 16842965, 16842966, 16842967, 16842968, 16842969, 2130969089, 2130969090, 2130969091, 2130969092,
      2130969093, 2130969094, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
      2130969107, 2130969108, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116
  };

  /**
   * Holds ids that fall inside the range of ATTRS_010100D5_25 but are absent from it: 2130969095
   * to 2130969100 and 2130969109.
   */
  public static final int[] ATTRS_7F040207_7 =
  { 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969109
  };

  /**
   * The 34 constants that follow cover every position from 0 to 33 with no gaps, so each entry of
   * ATTRS_010100F4_34 has a named index.
   */
  public static final int ATTRS_010100F4_34_INDEX_0 = 0;

  public static final int ATTRS_010100F4_34_INDEX_1 = 1;

  public static final int ATTRS_010100F4_34_INDEX_2 = 2;

  public static final int ATTRS_010100F4_34_INDEX_3 = 3;

  public static final int ATTRS_010100F4_34_INDEX_4 = 4;

  public static final int ATTRS_010100F4_34_INDEX_5 = 5;

  public static final int ATTRS_010100F4_34_INDEX_6 = 6;

  public static final int ATTRS_010100F4_34_INDEX_7 = 7;

  public static final int ATTRS_010100F4_34_INDEX_8 = 8;

  public static final int ATTRS_010100F4_34_INDEX_9 = 9;

  public static final int ATTRS_010100F4_34_INDEX_10 = 10;

  public static final int ATTRS_010100F4_34_INDEX_11 = 11;

  public static final int ATTRS_010100F4_34_INDEX_12 = 12;

  public static final int ATTRS_010100F4_34_INDEX_13 = 13;

  public static final int ATTRS_010100F4_34_INDEX_14 = 14;

  public static final int ATTRS_010100F4_34_INDEX_15 = 15;

  public static final int ATTRS_010100F4_34_INDEX_16 = 16;

  public static final int ATTRS_010100F4_34_INDEX_17 = 17;

  public static final int ATTRS_010100F4_34_INDEX_18 = 18;

  public static final int ATTRS_010100F4_34_INDEX_19 = 19;

  public static final int ATTRS_010100F4_34_INDEX_20 = 20;

  public static final int ATTRS_010100F4_34_INDEX_21 = 21;

  public static final int ATTRS_010100F4_34_INDEX_22 = 22;

  public static final int ATTRS_010100F4_34_INDEX_23 = 23;

  public static final int ATTRS_010100F4_34_INDEX_24 = 24;

  public static final int ATTRS_010100F4_34_INDEX_25 = 25;

  public static final int ATTRS_010100F4_34_INDEX_26 = 26;

  public static final int ATTRS_010100F4_34_INDEX_27 = 27;

  public static final int ATTRS_010100F4_34_INDEX_28 = 28;

  public static final int ATTRS_010100F4_34_INDEX_29 = 29;

  public static final int ATTRS_010100F4_34_INDEX_30 = 30;

  public static final int ATTRS_010100F4_34_INDEX_31 = 31;

  public static final int ATTRS_010100F4_34_INDEX_32 = 32;

  public static final int ATTRS_010100F4_34_INDEX_33 = 33;

  /**
   * Among ids from 2130969033 to 2130969070 it leaves out exactly the six held by
   * ATTRS_7F0401D0_6, so the two arrays never share an id.
   */
  public static final int[] ATTRS_010100F4_34 =
  { 16842996, 16842997, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
      2130969039, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969049,
      2130969050, 2130969051, 2130969052, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
      2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
      2130969069, 2130969070
  };

  /**
   * Its entries are spread out and not consecutive; 2130969126 also appears at index 10 of
   * ATTRS_01010034_22.
   */
  public static final int[] ATTRS_7F040045_8 =
  { 2130968645, 2130968646, 2130968675, 2130968837, 2130969126, 2130969310, 2130969959, 2130970148
  };

  /**
   * A consecutive run from 2130969169 to 2130969197, with 29 entries; ATTRS_7F0402D0_7 is a
   * similar run from 2130969296 to 2130969302.
   */
  public static final int[] ATTRS_7F040251_29 =
  { 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
      2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
      2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
      2130969193, 2130969194, 2130969195, 2130969196, 2130969197
  };

  /**
   * The entries 2130969223 through 2130969253 form a consecutive block at indices 6 to 36.
   */
  public static final int[] ATTRS_0101000E_46 =
  { 16842766, 2130968667, 2130968668, 2130968701, 2130969144, 2130969159, 2130969223, 2130969224,
      2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
      2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
      2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
      2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969323, 2130969334, 2130969590,
      2130969786, 2130969851, 2130969906, 2130969909, 2130969919, 2130970245
  };

  public static final int[] ATTRS_7F0402D0_7 =
  { 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302
  };

  /**
   * 2130969304 appears here at index 7, at index 17 of ATTRS_01010034_22 and at index 18 of
   * ATTRS_01010095_22.
   */
  public static final int[] ATTRS_01010532_10 =
  { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969294, 2130969303, 2130969304, 2130969305,
      2130970240
  };

  /**
   * Compared with ATTRS_01010003_2, this set adds 16842960 in the middle. As a result 16842961 is
   * at index 2 here but at index 1 in the two-id set.
   */
  public static final int[] ATTRS_01010003_3 =
  { 16842755, 16842960, 16842961
  };

  public static final int[] ATTRS_01010003_2 =
  { 16842755, 16842961
  };

  /**
   * Holds only ids from 16843165 to 16844051, with no ids from the 2130968xxx range.
   */
  public static final int[] ATTRS_0101019D_12 =
  { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
  };

  public static final int[] ATTRS_010101A5_2 =
  { 16843173, 16844052
  };

  public static final int[] ATTRS_010100AF_9 =
  { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969081, 2130969086, 2130969595, 2130969916
  };

  public static final int[] ATTRS_010100B3_4 =
  { 16842931, 16842996, 16842997, 16843137
  };

  /**
   * Here the shared id 2130969795 is at index 14, after the consecutive block from 2130969529 to
   * 2130969542.
   */
  public static final int[] ATTRS_7F0403B9_17 =
  { 2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
      2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969795, 2130969796,
      2130969798
  };

  public static final int[] ATTRS_010102AC_2 =
  { 16843436, 16843437
  };

  /**
   * Shares 16842766, 16842960, 16843156, 16843230 and 16843231 with ATTRS_01010002_23, but each
   * one sits one position lower in this set.
   */
  public static final int[] ATTRS_0101000E_6 =
  { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  public static final int[] ATTRS_01010002_23 =
  { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968887,
      2130969354, 2130969355, 2130969711, 2130969914, 2130970187
  };

  public static final int[] ATTRS_010100AE_9 =
  { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969785, 2130970010
  };

  public static final int[] ATTRS_7F040467_2 =
  { 2130969703, 2130969704
  };

  public static final int[] ATTRS_01010176_3 =
  { 16843126, 16843465, 2130969725
  };

  public static final int[] ATTRS_7F04058D_1 =
  { 2130969997
  };

  /**
   * A run from 2130969793 to 2130969798 in which 2130969795 is at index 2. The same id is at index
   * 17 and at index 14 in the two sets that end with it.
   */
  public static final int[] ATTRS_7F0404C1_6 =
  { 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798
  };

  /**
   * The seven constants that follow cover every position of ATTRS_7F0404D2_7, which runs
   * consecutively from 2130969810 to 2130969816.
   */
  public static final int ATTRS_7F0404D2_7_INDEX_0 = 0;

  public static final int ATTRS_7F0404D2_7_INDEX_1 = 1;

  public static final int ATTRS_7F0404D2_7_INDEX_2 = 2;

  public static final int ATTRS_7F0404D2_7_INDEX_3 = 3;

  public static final int ATTRS_7F0404D2_7_INDEX_4 = 4;

  public static final int ATTRS_7F0404D2_7_INDEX_5 = 5;

  public static final int ATTRS_7F0404D2_7_INDEX_6 = 6;

  public static final int[] ATTRS_7F0404D2_7 =
  { 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816
  };

  public static final int[] ATTRS_7F04047F_2 =
  { 2130969727, 2130969733
  };

  public static final int[] ATTRS_010100C4_12 =
  { 16842948, 16842987, 16842993, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
      2130969432, 2130969849, 2130969958, 2130969990
  };

  /**
   * The 21 constants that follow cover positions 0 to 20 of ATTRS_7F0404D9_21. Past index 7 the
   * entries no longer equal first id plus index, because the run skips 2130969825 and 2130969836.
   */
  public static final int ATTRS_7F0404D9_21_INDEX_0 = 0;

  public static final int ATTRS_7F0404D9_21_INDEX_1 = 1;

  public static final int ATTRS_7F0404D9_21_INDEX_2 = 2;

  public static final int ATTRS_7F0404D9_21_INDEX_3 = 3;

  public static final int ATTRS_7F0404D9_21_INDEX_4 = 4;

  public static final int ATTRS_7F0404D9_21_INDEX_5 = 5;

  public static final int ATTRS_7F0404D9_21_INDEX_6 = 6;

  public static final int ATTRS_7F0404D9_21_INDEX_7 = 7;

  public static final int ATTRS_7F0404D9_21_INDEX_8 = 8;

  public static final int ATTRS_7F0404D9_21_INDEX_9 = 9;

  public static final int ATTRS_7F0404D9_21_INDEX_10 = 10;

  public static final int ATTRS_7F0404D9_21_INDEX_11 = 11;

  public static final int ATTRS_7F0404D9_21_INDEX_12 = 12;

  public static final int ATTRS_7F0404D9_21_INDEX_13 = 13;

  public static final int ATTRS_7F0404D9_21_INDEX_14 = 14;

  public static final int ATTRS_7F0404D9_21_INDEX_15 = 15;

  public static final int ATTRS_7F0404D9_21_INDEX_16 = 16;

  public static final int ATTRS_7F0404D9_21_INDEX_17 = 17;

  public static final int ATTRS_7F0404D9_21_INDEX_18 = 18;

  public static final int ATTRS_7F0404D9_21_INDEX_19 = 19;

  public static final int ATTRS_7F0404D9_21_INDEX_20 = 20;

  /**
   * Omits 2130969825 and 2130969836 from the range 2130969817 to 2130969839; those two ids form
   * ATTRS_7F0404E1_2.
   */
  public static final int[] ATTRS_7F0404D9_21 =
  { 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824,
      2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
      2130969834, 2130969835, 2130969837, 2130969838, 2130969839
  };

  /**
   * INDEX_0 selects 2130969825 and INDEX_1 selects 2130969836, which are the two ids missing from
   * ATTRS_7F0404D9_21.
   */
  public static final int ATTRS_7F0404E1_2_INDEX_0 = 0;

  public static final int ATTRS_7F0404E1_2_INDEX_1 = 1;

  public static final int[] ATTRS_7F0404E1_2 =
  { 2130969825, 2130969836
  };

  public static final int[] ATTRS_010100DA_17 =
  { 16842970, 16843039, 16843296, 16843364, 2130968818, 2130968878, 2130969025, 2130969312,
      2130969356, 2130969429, 2130969802, 2130969803, 2130969890, 2130969891, 2130970015, 2130970024,
      2130970258
  };

  /**
   * Only positions 3 and 4 have constants. They select 2130969053 and 2130969054; the other
   * positions need literal indices.
   */
  public static final int ATTRS_7F0401D0_6_INDEX_3 = 3;

  public static final int ATTRS_7F0401D0_6_INDEX_4 = 4;

  public static final int[] ATTRS_7F0401D0_6 =
  { 2130969040, 2130969047, 2130969048, 2130969053, 2130969054, 2130969068
  };

  /**
   * The constants for this set have gaps: none is declared for 1, 3 to 9, 29, or 32 and above.
   * INDEX_10 selects 2130969932, the first id of the consecutive block from 2130969932 to
   * 2130969953.
   */
  public static final int ATTRS_0101000E_45_INDEX_0 = 0;

  public static final int ATTRS_0101000E_45_INDEX_2 = 2;

  public static final int ATTRS_0101000E_45_INDEX_10 = 10;

  public static final int ATTRS_0101000E_45_INDEX_11 = 11;

  public static final int ATTRS_0101000E_45_INDEX_12 = 12;

  public static final int ATTRS_0101000E_45_INDEX_13 = 13;

  public static final int ATTRS_0101000E_45_INDEX_14 = 14;

  public static final int ATTRS_0101000E_45_INDEX_15 = 15;

  public static final int ATTRS_0101000E_45_INDEX_16 = 16;

  public static final int ATTRS_0101000E_45_INDEX_17 = 17;

  public static final int ATTRS_0101000E_45_INDEX_18 = 18;

  public static final int ATTRS_0101000E_45_INDEX_19 = 19;

  public static final int ATTRS_0101000E_45_INDEX_20 = 20;

  public static final int ATTRS_0101000E_45_INDEX_21 = 21;

  public static final int ATTRS_0101000E_45_INDEX_22 = 22;

  public static final int ATTRS_0101000E_45_INDEX_23 = 23;

  public static final int ATTRS_0101000E_45_INDEX_24 = 24;

  public static final int ATTRS_0101000E_45_INDEX_25 = 25;

  public static final int ATTRS_0101000E_45_INDEX_26 = 26;

  public static final int ATTRS_0101000E_45_INDEX_27 = 27;

  public static final int ATTRS_0101000E_45_INDEX_28 = 28;

  public static final int ATTRS_0101000E_45_INDEX_30 = 30;

  public static final int ATTRS_0101000E_45_INDEX_31 = 31;

  /**
   * This array has 45 entries, but the highest named position is 31, so entries 32 to 44 can only
   * be reached by literal index.
   */
  public static final int[] ATTRS_0101000E_45 =
  { 16842766, 16842788, 16842927, 16843078, 16843486, 16843487, 2130969314, 2130969315, 2130969420,
      2130969424, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938,
      2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946,
      2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130970149,
      2130970150, 2130970151, 2130970152, 2130970153, 2130970157, 2130970158, 2130970159, 2130970163,
      2130970223, 2130970224, 2130970225, 2130970227
  };

  /**
   * A consecutive run from 2130969856 to 2130969884, with 29 entries; no index constants are
   * declared for it.
   */
  public static final int[] ATTRS_7F040500_29 =
  { 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
      2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871,
      2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879,
      2130969880, 2130969881, 2130969882, 2130969883, 2130969884
  };

  /**
   * One of four sets that open with 16842927: ATTRS_010100AF_9, _10, _29 and _30. Here 2130969765
   * is at index 7; it is at index 17 in ATTRS_010100AF_30.
   */
  public static final int[] ATTRS_010100AF_29 =
  { 16842927, 16842930, 16843071, 16843072, 16843126, 16843131, 16843362, 2130969765, 2130969963,
      2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971,
      2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979,
      2130969980, 2130969981, 2130969982, 2130969983
  };

  /**
   * Same contents as ATTRS_0101011C_6 but a separate array object. Writing into one does not
   * change the other.
   */
  public static final int[] ATTRS_0101011C_6_ALT =
  { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * Single-id set: only index 0 is valid, and it holds 16843161.
   */
  public static final int[] ATTRS_01010199_1 =
  { 16843161
  };

  public static final int[] ATTRS_010100AF_10 =
  { 16842927, 16843014, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033,
      2130970034, 2130970035
  };

  /**
   * Opens with 16843044 and 16843045, then 16843074, which is also the first id of
   * ATTRS_01010142_4.
   */
  public static final int[] ATTRS_01010124_14 =
  { 16843044, 16843045, 16843074, 2130969922, 2130969962, 2130970036, 2130970037, 2130970041,
      2130970154, 2130970155, 2130970156, 2130970222, 2130970229, 2130970230
  };

  public static final int[] ATTRS_01010034_9 =
  { 16842804, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219, 2130970220,
      2130970221
  };

  /**
   * The constants cover positions 0 to 15 and 21. INDEX_21 selects 2130970241, which is also the
   * last entry of ATTRS_01010097_39 at INDEX_38.
   */
  public static final int ATTRS_01010095_22_INDEX_0 = 0;

  public static final int ATTRS_01010095_22_INDEX_1 = 1;

  public static final int ATTRS_01010095_22_INDEX_2 = 2;

  public static final int ATTRS_01010095_22_INDEX_3 = 3;

  public static final int ATTRS_01010095_22_INDEX_4 = 4;

  public static final int ATTRS_01010095_22_INDEX_5 = 5;

  public static final int ATTRS_01010095_22_INDEX_6 = 6;

  public static final int ATTRS_01010095_22_INDEX_7 = 7;

  public static final int ATTRS_01010095_22_INDEX_8 = 8;

  public static final int ATTRS_01010095_22_INDEX_9 = 9;

  public static final int ATTRS_01010095_22_INDEX_10 = 10;

  public static final int ATTRS_01010095_22_INDEX_11 = 11;

  public static final int ATTRS_01010095_22_INDEX_12 = 12;

  public static final int ATTRS_01010095_22_INDEX_13 = 13;

  public static final int ATTRS_01010095_22_INDEX_14 = 14;

  public static final int ATTRS_01010095_22_INDEX_15 = 15;

  public static final int ATTRS_01010095_22_INDEX_21 = 21;

  /**
   * 22 entries: 17 ids below 16844166, followed by five from the 2130969xxx and 2130970xxx ranges.
   */
  public static final int[] ATTRS_01010095_22 =
  { 16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969295, 2130969304,
      2130970077, 2130970133, 2130970241
  };

  /**
   * Positions 20, 22, 30 and 31 have no constant, so the constants are not a complete list of
   * valid indices. The array itself has 39 entries, 0 to 38.
   */
  public static final int ATTRS_01010097_39_INDEX_0 = 0;

  public static final int ATTRS_01010097_39_INDEX_1 = 1;

  public static final int ATTRS_01010097_39_INDEX_2 = 2;

  public static final int ATTRS_01010097_39_INDEX_3 = 3;

  public static final int ATTRS_01010097_39_INDEX_4 = 4;

  public static final int ATTRS_01010097_39_INDEX_5 = 5;

  public static final int ATTRS_01010097_39_INDEX_6 = 6;

  public static final int ATTRS_01010097_39_INDEX_7 = 7;

  public static final int ATTRS_01010097_39_INDEX_8 = 8;

  public static final int ATTRS_01010097_39_INDEX_9 = 9;

  public static final int ATTRS_01010097_39_INDEX_10 = 10;

  public static final int ATTRS_01010097_39_INDEX_11 = 11;

  public static final int ATTRS_01010097_39_INDEX_12 = 12;

  public static final int ATTRS_01010097_39_INDEX_13 = 13;

  public static final int ATTRS_01010097_39_INDEX_14 = 14;

  public static final int ATTRS_01010097_39_INDEX_15 = 15;

  public static final int ATTRS_01010097_39_INDEX_16 = 16;

  public static final int ATTRS_01010097_39_INDEX_17 = 17;

  public static final int ATTRS_01010097_39_INDEX_18 = 18;

  public static final int ATTRS_01010097_39_INDEX_19 = 19;

  public static final int ATTRS_01010097_39_INDEX_21 = 21;

  public static final int ATTRS_01010097_39_INDEX_23 = 23;

  public static final int ATTRS_01010097_39_INDEX_24 = 24;

  public static final int ATTRS_01010097_39_INDEX_25 = 25;

  public static final int ATTRS_01010097_39_INDEX_26 = 26;

  public static final int ATTRS_01010097_39_INDEX_27 = 27;

  public static final int ATTRS_01010097_39_INDEX_28 = 28;

  public static final int ATTRS_01010097_39_INDEX_29 = 29;

  public static final int ATTRS_01010097_39_INDEX_32 = 32;

  public static final int ATTRS_01010097_39_INDEX_33 = 33;

  public static final int ATTRS_01010097_39_INDEX_34 = 34;

  public static final int ATTRS_01010097_39_INDEX_35 = 35;

  public static final int ATTRS_01010097_39_INDEX_36 = 36;

  public static final int ATTRS_01010097_39_INDEX_37 = 37;

  public static final int ATTRS_01010097_39_INDEX_38 = 38;

  public static final int[] ATTRS_01010097_39 =
  { 16842903, 16842904, 16842905, 16842907, 16842927, 16843039, 16843040, 16843071, 16843072,
      16843089, 16843090, 16843091, 16843092, 16843093, 16843094, 16843095, 16843096, 16843097, 16843098,
      16843099, 16843101, 16843103, 16843104, 16843105, 16843107, 16843117, 16843118, 16843119, 16843120,
      16843121, 16843287, 16843288, 16843660, 16843666, 16843667, 16843869, 16843958, 16843959, 2130970241
  };

  /**
   * The only valid position of a one-id set; it selects 16842804.
   */
  public static final int ATTRS_01010034_1_INDEX_0 = 0;

  public static final int[] ATTRS_01010034_1 =
  { 16842804
  };

  /**
   * Selects 2130970247, the only entry of ATTRS_7F040687_1.
   */
  public static final int ATTRS_7F040687_1_INDEX_0 = 0;

  public static final int[] ATTRS_7F040687_1 =
  { 2130970247
  };

  /**
   * The 16 constants that follow cover every position of ATTRS_7F040650_16. Since the ids are not
   * consecutive, INDEX_1 selects 2130970194 and not 2130970193.
   */
  public static final int ATTRS_7F040650_16_INDEX_0 = 0;

  public static final int ATTRS_7F040650_16_INDEX_1 = 1;

  public static final int ATTRS_7F040650_16_INDEX_2 = 2;

  public static final int ATTRS_7F040650_16_INDEX_3 = 3;

  public static final int ATTRS_7F040650_16_INDEX_4 = 4;

  public static final int ATTRS_7F040650_16_INDEX_5 = 5;

  public static final int ATTRS_7F040650_16_INDEX_6 = 6;

  public static final int ATTRS_7F040650_16_INDEX_7 = 7;

  public static final int ATTRS_7F040650_16_INDEX_8 = 8;

  public static final int ATTRS_7F040650_16_INDEX_9 = 9;

  public static final int ATTRS_7F040650_16_INDEX_10 = 10;

  public static final int ATTRS_7F040650_16_INDEX_11 = 11;

  public static final int ATTRS_7F040650_16_INDEX_12 = 12;

  public static final int ATTRS_7F040650_16_INDEX_13 = 13;

  public static final int ATTRS_7F040650_16_INDEX_14 = 14;

  public static final int ATTRS_7F040650_16_INDEX_15 = 15;

  public static final int[] ATTRS_7F040650_16 =
  { 2130970192, 2130970194, 2130970195, 2130970196, 2130970198, 2130970199, 2130970201, 2130970202,
      2130970203, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210, 2130970213
  };

  /**
   * The six constants cover every position of ATTRS_7F040651_6. INDEX_0 selects 2130970193.
   */
  public static final int ATTRS_7F040651_6_INDEX_0 = 0;

  public static final int ATTRS_7F040651_6_INDEX_1 = 1;

  public static final int ATTRS_7F040651_6_INDEX_2 = 2;

  public static final int ATTRS_7F040651_6_INDEX_3 = 3;

  public static final int ATTRS_7F040651_6_INDEX_4 = 4;

  public static final int ATTRS_7F040651_6_INDEX_5 = 5;

  /**
   * Together with ATTRS_7F040650_16, this set covers every id from 2130970192 to 2130970213
   * exactly once: 16 + 6 = 22 ids, with no overlap.
   */
  public static final int[] ATTRS_7F040651_6 =
  { 2130970193, 2130970197, 2130970200, 2130970204, 2130970211, 2130970212
  };

  /**
   * Shares the block 2130968888 to 2130968893 with ATTRS_7F040052_29; there it is at indices 3 to
   * 8, and here at indices 5 to 10.
   */
  public static final int[] ATTRS_010100AF_30 =
  { 16842927, 16843072, 2130968733, 2130968826, 2130968827, 2130968888, 2130968889, 2130968890,
      2130968891, 2130968892, 2130968893, 2130969525, 2130969527, 2130969587, 2130969612, 2130969697,
      2130969698, 2130969765, 2130970016, 2130970018, 2130970019, 2130970166, 2130970170, 2130970171,
      2130970172, 2130970173, 2130970174, 2130970175, 2130970177, 2130970178
  };

  /**
   * There is no constant for positions 0, 9, 28, 29 and 30. INDEX_1 selects 16842851, and INDEX_27
   * selects 16843884.
   */
  public static final int ATTRS_01010000_31_INDEX_1 = 1;

  public static final int ATTRS_01010000_31_INDEX_2 = 2;

  public static final int ATTRS_01010000_31_INDEX_3 = 3;

  public static final int ATTRS_01010000_31_INDEX_4 = 4;

  public static final int ATTRS_01010000_31_INDEX_5 = 5;

  public static final int ATTRS_01010000_31_INDEX_6 = 6;

  public static final int ATTRS_01010000_31_INDEX_7 = 7;

  public static final int ATTRS_01010000_31_INDEX_8 = 8;

  public static final int ATTRS_01010000_31_INDEX_10 = 10;

  public static final int ATTRS_01010000_31_INDEX_11 = 11;

  public static final int ATTRS_01010000_31_INDEX_12 = 12;

  public static final int ATTRS_01010000_31_INDEX_13 = 13;

  public static final int ATTRS_01010000_31_INDEX_14 = 14;

  public static final int ATTRS_01010000_31_INDEX_15 = 15;

  public static final int ATTRS_01010000_31_INDEX_16 = 16;

  public static final int ATTRS_01010000_31_INDEX_17 = 17;

  public static final int ATTRS_01010000_31_INDEX_18 = 18;

  public static final int ATTRS_01010000_31_INDEX_19 = 19;

  public static final int ATTRS_01010000_31_INDEX_20 = 20;

  public static final int ATTRS_01010000_31_INDEX_21 = 21;

  public static final int ATTRS_01010000_31_INDEX_22 = 22;

  public static final int ATTRS_01010000_31_INDEX_23 = 23;

  public static final int ATTRS_01010000_31_INDEX_24 = 24;

  public static final int ATTRS_01010000_31_INDEX_25 = 25;

  public static final int ATTRS_01010000_31_INDEX_26 = 26;

  public static final int ATTRS_01010000_31_INDEX_27 = 27;

  public static final int[] ATTRS_01010000_31 =
  { 16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969,
      16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434,
      16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969729,
      2130969732, 2130970146
  };

  /**
   * 2130968667 and 2130968668 are at indices 1 and 2 here, the same positions they have in
   * ATTRS_0101000E_46.
   */
  public static final int[] ATTRS_010100D4_3 =
  { 16842964, 2130968667, 2130968668
  };

  /**
   * Starts with the same id as ATTRS_010100D0_2, so only the sizes 3 and 2 separate the two names.
   */
  public static final int[] ATTRS_010100D0_3 =
  { 16842960, 16842994, 16842995
  };

  /**
   * Most of its ids also appear in ATTRS_010100D5_25. 2130969114 and 2130969117 do not, and for
   * shared ids the positions differ between the two sets.
   */
  public static final int[] ATTRS_7F040201_13 =
  { 2130969089, 2130969094, 2130969101, 2130969105, 2130969106, 2130969107, 2130969110, 2130969112,
      2130969113, 2130969114, 2130969115, 2130969116, 2130969117
  };
}
