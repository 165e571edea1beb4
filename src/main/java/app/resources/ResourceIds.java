/*
 * Holds only static data: 135 int arrays of ids and, for some of them, int constants giving a
 * position inside one array. A caller combines an array with its own constants, as in
 * attrSet11[attrSet11Index3], which yields 2130969064. Each constant named attrSetKIndexN holds
 * exactly N and fits only attrSetK, because the same id often sits at different positions in
 * different arrays. There are no methods and no state besides these fields; the arrays are built
 * once, in declaration order, when the class is initialized.
 */
package app.resources;

/**
 * Styleable attribute id arrays, each followed by the positions of its attributes within that array.
 */
public final class ResourceIds {

    /**
     * Twenty-nine ids in ascending order with no position constants, so readers index it by
     * number. Its first two ids also open attrSet5, and positions 3 to 8 hold six consecutive ids
     * that also appear in attrSet127.
     */
    public static final int[] attrSet1 = new int[]{2130968647, 2130968654, 2130968655, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130968918, 2130969007, 2130969028, 2130969029, 2130969064,
            2130969186, 2130969193, 2130969199, 2130969200, 2130969204, 2130969223, 2130969244, 2130969385,
            2130969513, 2130969567, 2130969576, 2130969577, 2130969706, 2130969710, 2130969845, 2130969858};

    /**
     * Single-element array: only position 0 is valid. The same id is also position 0 of attrSet40,
     * attrSet65 and attrSet96.
     */
    public static final int[] attrSet2 = new int[]{16842931};

    /**
     * Holds one id, which is also the first entry of attrSet25 and position 4 of attrSet128
     * (attrSet128Index4). This shows one id taking different positions in different arrays.
     */
    public static final int[] attrSet3 = new int[]{16843071};

    /**
     * Zero-length array: its length is 0, a loop over it runs no times, and reading any position,
     * even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSet4 = new int[0];

    /**
     * Six ids; all but the one at position 2 also occur in attrSet1, but at other positions. For
     * example, 2130969186 is position 3 here and position 13 in attrSet1.
     */
    public static final int[] attrSet5 = new int[]{2130968647, 2130968654, 2130968842, 2130969186, 2130969710,
            2130969858};

    /**
     * Two ids with no position constants; the valid positions are 0 and 1.
     */
    public static final int[] attrSet6 = new int[]{2130969088, 2130969229};

    /**
     * Eight ids whose first entry is smaller than the rest; positions 0 to 7 are valid and no
     * constant names any of them.
     */
    public static final int[] attrSet7 = new int[]{16842994, 2130968708, 2130968709, 2130969371, 2130969372,
            2130969508, 2130969644, 2130969649};

    /**
     * Same six ids in the same order as attrSet116, yet they are two separate array objects. An ==
     * comparison between them is false while java.util.Arrays.equals is true, and changing an
     * element of one does not change the other.
     */
    public static final int[] attrSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Id 16843161 is position 1 here, position 0 of attrSet10 and the only entry of attrSet117.
     */
    public static final int[] attrSet9 = new int[]{16842960, 16843161};

    /**
     * Four ids, starting with the one shared with attrSet9 and attrSet117; the other three are
     * consecutive values.
     */
    public static final int[] attrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Eight ids, each position named by attrSet11Index0 to attrSet11Index7 below. Id 2130969064
     * sits at position 3 here but elsewhere in other arrays that contain it, such as position 4 in
     * attrSet46 and 9 in attrSet71.
     */
    public static final int[] attrSet11 = new int[]{16842964, 16843919, 16844096, 2130969064, 2130969089,
            2130969361, 2130969362, 2130969696};
    /**
     * Each attrSet11IndexN holds N. As static final ints set from literals they are compile-time
     * constants, so javac copies the value into any class that reads them. Changing one takes
     * effect there only after that class is recompiled, unlike the arrays, which are read through
     * the field at run time.
     */
    public static final int attrSet11Index0 = 0;
    public static final int attrSet11Index1 = 1;
    public static final int attrSet11Index2 = 2;
    /**
     * attrSet11[attrSet11Index3] reads 2130969064, the id that attrSet43 holds on its own.
     */
    public static final int attrSet11Index3 = 3;
    public static final int attrSet11Index4 = 4;
    public static final int attrSet11Index5 = 5;
    public static final int attrSet11Index6 = 6;
    public static final int attrSet11Index7 = 7;

    /**
     * Four ascending ids with no position constants.
     */
    public static final int[] attrSet12 = new int[]{2130969690, 2130969691, 2130969693, 2130969694};

    /**
     * Three ids, each position named by a constant below.
     */
    public static final int[] attrSet13 = new int[]{2130969356, 2130969357, 2130969358};
    /**
     * attrSet13IndexN equals N for N from 0 to 2, covering every position of this 3-element array.
     */
    public static final int attrSet13Index0 = 0;
    public static final int attrSet13Index1 = 1;
    public static final int attrSet13Index2 = 2;

    public static final int[] attrSet14 = new int[]{16843033, 2130969680, 2130969843, 2130969844};

    /**
     * Four ids; the last three are consecutive values, and no position is named.
     */
    public static final int[] attrSet15 = new int[]{16843074, 2130969835, 2130969836, 2130969837};

    /**
     * Seven ids, none named by a constant. Its first id also opens attrSet17, attrSet26,
     * attrSet81, attrSet126 and attrSet128.
     */
    public static final int[] attrSet16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Twenty-two ids without constants. Id 2130969163 is position 16 here and position 12 in
     * attrSet123, where attrSet123Index12 names it, so that constant cannot be used to index this
     * array.
     */
    public static final int[] attrSet17 = new int[]{16842804, 2130968641, 2130968642, 2130968643, 2130968644,
            2130968645, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969068, 2130969122, 2130969163, 2130969172, 2130969271, 2130969364, 2130969752,
            2130969809};

    /**
     * Ids in ascending order with no position constants; inserting an id anywhere shifts every
     * later position by one.
     */
    public static final int[] attrSet18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968616, 2130968617,
            2130968618, 2130968619, 2130968640, 2130968683, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968711, 2130968712, 2130968790, 2130968800, 2130968856, 2130968857, 2130968858,
            2130968861, 2130968862, 2130968863, 2130968864, 2130968881, 2130968883, 2130968894, 2130968928,
            2130969025, 2130969026, 2130969027, 2130969034, 2130969039, 2130969056, 2130969057, 2130969061,
            2130969062, 2130969063, 2130969199, 2130969217, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969539, 2130969540, 2130969541, 2130969566, 2130969568, 2130969587, 2130969589,
            2130969590, 2130969591, 2130969619, 2130969620, 2130969621, 2130969622, 2130969659, 2130969660,
            2130969717, 2130969775, 2130969777, 2130969778, 2130969779, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969796, 2130969797, 2130969860, 2130969861, 2130969863, 2130969864, 2130969929,
            2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950,
            2130969951, 2130969952};

    /**
     * Twelve ids, every position named by attrSet19Index0 to attrSet19Index11.
     */
    public static final int[] attrSet19 = new int[]{2130968648, 2130968658, 2130968659, 2130968661, 2130968662,
            2130968663, 2130969201, 2130969202, 2130969456, 2130969520, 2130969927, 2130969928};
    /**
     * attrSet19IndexN equals N. Because the array has 12 entries, attrSet19[attrSet19Index11] is
     * the last one, 2130969928.
     */
    public static final int attrSet19Index0 = 0;
    public static final int attrSet19Index1 = 1;
    public static final int attrSet19Index2 = 2;
    public static final int attrSet19Index3 = 3;
    public static final int attrSet19Index4 = 4;
    public static final int attrSet19Index5 = 5;
    public static final int attrSet19Index6 = 6;
    public static final int attrSet19Index7 = 7;
    public static final int attrSet19Index8 = 8;
    public static final int attrSet19Index9 = 9;
    public static final int attrSet19Index10 = 10;
    public static final int attrSet19Index11 = 11;

    /**
     * Nine ids. Constants exist for positions 1 to 8 but not for position 0, which holds 16843065
     * and has no named constant.
     */
    public static final int[] attrSet20 = new int[]{16843065, 2130969191, 2130969224, 2130969469, 2130969633,
            2130969635, 2130969874, 2130969877, 2130969879};
    /**
     * attrSet20IndexN equals N, so attrSet20[attrSet20Index1] gives 2130969191, the second entry.
     */
    public static final int attrSet20Index1 = 1;
    public static final int attrSet20Index2 = 2;
    public static final int attrSet20Index3 = 3;
    public static final int attrSet20Index4 = 4;
    public static final int attrSet20Index5 = 5;
    public static final int attrSet20Index6 = 6;
    public static final int attrSet20Index7 = 7;
    public static final int attrSet20Index8 = 8;

    /**
     * Twelve ids; 2130969064 is position 1. The last three ids also sit at positions 16 to 18 of
     * attrSet23 and 3 to 5 of attrSet57.
     */
    public static final int[] attrSet21 = new int[]{2130968656, 2130969064, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969194, 2130969512, 2130969532, 2130969534, 2130969535};

    /**
     * Two ids; the first also sits at position 1 of attrSet25 and attrSet127 and at position 5 of
     * attrSet128.
     */
    public static final int[] attrSet22 = new int[]{16843072, 2130969238};

    /**
     * Twenty-two ids. Constants attrSet23Index0 to attrSet23Index20 cover positions 0 to 20;
     * position 21, the last, holds 2130969630 and has no named constant.
     */
    public static final int[] attrSet23 = new int[]{16843039, 16843040, 16843840, 2130968656, 2130968670,
            2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969179,
            2130969410, 2130969411, 2130969412, 2130969532, 2130969534, 2130969535, 2130969538, 2130969627,
            2130969630};
    /**
     * attrSet23IndexN equals N. For instance, attrSet23[attrSet23Index3] is 2130968656 and
     * attrSet23[attrSet23Index20] is 2130969627.
     */
    public static final int attrSet23Index0 = 0;
    public static final int attrSet23Index1 = 1;
    public static final int attrSet23Index2 = 2;
    public static final int attrSet23Index3 = 3;
    public static final int attrSet23Index4 = 4;
    public static final int attrSet23Index5 = 5;
    public static final int attrSet23Index6 = 6;
    public static final int attrSet23Index7 = 7;
    public static final int attrSet23Index8 = 8;
    public static final int attrSet23Index9 = 9;
    public static final int attrSet23Index10 = 10;
    public static final int attrSet23Index11 = 11;
    public static final int attrSet23Index12 = 12;
    public static final int attrSet23Index13 = 13;
    public static final int attrSet23Index14 = 14;
    public static final int attrSet23Index15 = 15;
    public static final int attrSet23Index16 = 16;
    public static final int attrSet23Index17 = 17;
    public static final int attrSet23Index18 = 18;
    public static final int attrSet23Index19 = 19;
    public static final int attrSet23Index20 = 20;

    /**
     * One id; only position 0 is valid, and no constant names it.
     */
    public static final int[] attrSet24 = new int[]{2130968624};

    /**
     * Thirteen ids. The first is attrSet3's only id and the second is attrSet22's first id. Five
     * later ids also appear in attrSet110, at positions 0, 1, 3, 4 and 6.
     */
    public static final int[] attrSet25 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724,
            2130968726, 2130968727, 2130968728, 2130968919, 2130968920, 2130968922, 2130968923, 2130968925};

    /**
     * Forty-two ids. The constants below name every position except 2 (id 16842904) and 38 (id
     * 2130969630).
     */
    public static final int[] attrSet26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968793, 2130968794, 2130968798, 2130968799, 2130968801, 2130968802, 2130968803,
            2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968816,
            2130968817, 2130968818, 2130968820, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839,
            2130968840, 2130968841, 2130969078, 2130969192, 2130969205, 2130969209, 2130969607, 2130969627,
            2130969630, 2130969640, 2130969798, 2130969816};
    /**
     * attrSet26IndexN equals N. Because positions 2 and 38 have no constant, attrSet26Index1 is
     * followed directly by attrSet26Index3, and attrSet26Index37 by attrSet26Index39.
     */
    public static final int attrSet26Index0 = 0;
    public static final int attrSet26Index1 = 1;
    public static final int attrSet26Index3 = 3;
    public static final int attrSet26Index4 = 4;
    public static final int attrSet26Index5 = 5;
    public static final int attrSet26Index6 = 6;
    public static final int attrSet26Index7 = 7;
    public static final int attrSet26Index8 = 8;
    public static final int attrSet26Index9 = 9;
    public static final int attrSet26Index10 = 10;
    public static final int attrSet26Index11 = 11;
    public static final int attrSet26Index12 = 12;
    public static final int attrSet26Index13 = 13;
    public static final int attrSet26Index14 = 14;
    public static final int attrSet26Index15 = 15;
    public static final int attrSet26Index16 = 16;
    public static final int attrSet26Index17 = 17;
    public static final int attrSet26Index18 = 18;
    public static final int attrSet26Index19 = 19;
    public static final int attrSet26Index20 = 20;
    public static final int attrSet26Index21 = 21;
    public static final int attrSet26Index22 = 22;
    public static final int attrSet26Index23 = 23;
    public static final int attrSet26Index24 = 24;
    public static final int attrSet26Index25 = 25;
    public static final int attrSet26Index26 = 26;
    public static final int attrSet26Index27 = 27;
    public static final int attrSet26Index28 = 28;
    public static final int attrSet26Index29 = 29;
    public static final int attrSet26Index30 = 30;
    public static final int attrSet26Index31 = 31;
    public static final int attrSet26Index32 = 32;
    public static final int attrSet26Index33 = 33;
    public static final int attrSet26Index34 = 34;
    public static final int attrSet26Index35 = 35;
    public static final int attrSet26Index36 = 36;
    public static final int attrSet26Index37 = 37;
    /**
     * attrSet26[attrSet26Index37] is 2130969627 and attrSet26[attrSet26Index39] is 2130969640; the
     * unnamed position between them holds 2130969630.
     */
    public static final int attrSet26Index39 = 39;
    public static final int attrSet26Index40 = 40;
    public static final int attrSet26Index41 = 41;

    /**
     * Seven ids, each position named below. Ids 2130969623 and 2130969651 sit at positions 4 and 6
     * here but at 1 and 2 in attrSet72.
     */
    public static final int[] attrSet27 = new int[]{2130968792, 2130968812, 2130968813, 2130968814, 2130969623,
            2130969650, 2130969651};
    /**
     * attrSet27IndexN equals N for N from 0 to 6, the full range of a 7-element array.
     */
    public static final int attrSet27Index0 = 0;
    public static final int attrSet27Index1 = 1;
    public static final int attrSet27Index2 = 2;
    public static final int attrSet27Index3 = 3;
    public static final int attrSet27Index4 = 4;
    public static final int attrSet27Index5 = 5;
    public static final int attrSet27Index6 = 6;

    /**
     * Three ids, with a constant for each of the three positions.
     */
    public static final int[] attrSet28 = new int[]{2130969225, 2130969227, 2130969228};
    public static final int attrSet28Index0 = 0;
    public static final int attrSet28Index1 = 1;
    public static final int attrSet28Index2 = 2;

    /**
     * Two ids; attrSet29Index0 and attrSet29Index1 name both positions.
     */
    public static final int[] attrSet29 = new int[]{2130968831, 2130968834};
    public static final int attrSet29Index0 = 0;
    public static final int attrSet29Index1 = 1;

    /**
     * Three ids. The middle one, 2130969444, is also the only entry of attrSet102, where
     * attrSet102Index0 finds it at position 0, not at the position 1 that attrSet30Index1 gives
     * here.
     */
    public static final int[] attrSet30 = new int[]{2130968832, 2130969444, 2130969624};
    public static final int attrSet30Index0 = 0;
    public static final int attrSet30Index1 = 1;
    public static final int attrSet30Index2 = 2;

    /**
     * Twenty-three ids named by attrSet31Index0 to attrSet31Index22; eight consecutive values fill
     * positions 4 to 11.
     */
    public static final int[] attrSet31 = new int[]{2130968847, 2130968848, 2130968849, 2130968926, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969105,
            2130969174, 2130969460, 2130969614, 2130969616, 2130969697, 2130969845, 2130969847, 2130969848,
            2130969855, 2130969859};
    /**
     * attrSet31IndexN equals N; attrSet31[attrSet31Index22] is the last entry, 2130969859.
     */
    public static final int attrSet31Index0 = 0;
    public static final int attrSet31Index1 = 1;
    public static final int attrSet31Index2 = 2;
    public static final int attrSet31Index3 = 3;
    public static final int attrSet31Index4 = 4;
    public static final int attrSet31Index5 = 5;
    public static final int attrSet31Index6 = 6;
    public static final int attrSet31Index7 = 7;
    public static final int attrSet31Index8 = 8;
    public static final int attrSet31Index9 = 9;
    public static final int attrSet31Index10 = 10;
    public static final int attrSet31Index11 = 11;
    public static final int attrSet31Index12 = 12;
    public static final int attrSet31Index13 = 13;
    public static final int attrSet31Index14 = 14;
    public static final int attrSet31Index15 = 15;
    public static final int attrSet31Index16 = 16;
    public static final int attrSet31Index17 = 17;
    public static final int attrSet31Index18 = 18;
    public static final int attrSet31Index19 = 19;
    public static final int attrSet31Index20 = 20;
    public static final int attrSet31Index21 = 21;
    public static final int attrSet31Index22 = 22;

    /**
     * Two consecutive ids, both positions named.
     */
    public static final int[] attrSet32 = new int[]{2130969286, 2130969287};
    public static final int attrSet32Index0 = 0;
    public static final int attrSet32Index1 = 1;

    /**
     * Five ids with no constants.
     */
    public static final int[] attrSet33 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969267};

    public static final int[] attrSet34 = new int[]{16843015, 2130968706, 2130968713, 2130968714};

    /**
     * Long ascending list whose first thirteen ids match the first thirteen of attrSet38. After
     * that, attrSet38 inserts two ids, so from 16843551 on each shared id sits two positions later
     * there: position 13 here, 15 in attrSet38.
     */
    public static final int[] attrSet35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968629, 2130968630, 2130968665, 2130968666, 2130968667, 2130968786, 2130968908,
            2130968909, 2130969043, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969182, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969360, 2130969502, 2130969503,
            2130969547, 2130969555, 2130969560, 2130969581, 2130969582, 2130969583, 2130969882, 2130969884,
            2130969886, 2130969934};

    /**
     * Ids without position constants. It opens with the same id as attrSet35, attrSet38 and
     * attrSet63, which is also the single entry of attrSet134.
     */
    public static final int[] attrSet36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968665,
            2130968666, 2130968667, 2130968786, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828,
            2130968905, 2130968908, 2130968909, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969182, 2130969279, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969354,
            2130969360};

    /**
     * Two ids, no constants.
     */
    public static final int[] attrSet37 = new int[]{2130968911, 2130969559};

    /**
     * Shares most ids with attrSet35, but the two extra ids at positions 13 and 14 shift the rest.
     * A position taken from one of the two arrays cannot be reused on the other.
     */
    public static final int[] attrSet38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968629, 2130968630, 2130968665, 2130968666, 2130968667, 2130968786,
            2130968904, 2130968908, 2130968909, 2130969023, 2130969043, 2130969143, 2130969144, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969182,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969360, 2130969502,
            2130969503, 2130969547, 2130969555, 2130969560, 2130969583, 2130969884, 2130969886};

    public static final int[] attrSet39 = new int[]{2130969266, 2130969695};

    /**
     * Seven ids, led by the id that is attrSet2's only entry.
     */
    public static final int[] attrSet40 = new int[]{16842931, 2130969283, 2130969284, 2130969285, 2130969334,
            2130969347, 2130969348};

    /**
     * Eleven ids; positions 1 to 6 hold consecutive values.
     */
    public static final int[] attrSet41 = new int[]{2130968638, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969466};

    /**
     * Eight ids and no constants.
     */
    public static final int[] attrSet42 = new int[]{2130968636, 2130968637, 2130968664, 2130968855, 2130969048,
            2130969178, 2130969658, 2130969823};

    /**
     * Its single id, 2130969064, recurs in other arrays at other positions, for example position 3
     * of attrSet11, 6 of attrSet113 and 12 of attrSet1.
     */
    public static final int[] attrSet43 = new int[]{2130969064};

    /**
     * Six ids; 2130969064 is position 1, as in attrSet21 and attrSet94.
     */
    public static final int[] attrSet44 = new int[]{2130968846, 2130969064, 2130969099, 2130969192, 2130969640,
            2130969646};

    /**
     * Two consecutive ids. attrSet47 holds only the first, so attrSet45Index0 and attrSet47Index0
     * both equal 0 and read the same id from their own arrays.
     */
    public static final int[] attrSet45 = new int[]{2130968668, 2130968669};
    public static final int attrSet45Index0 = 0;
    public static final int attrSet45Index1 = 1;

    /**
     * Seventeen ids. Constants cover every position except 13 and 14, which hold 2130969627 and
     * 2130969630.
     */
    public static final int[] attrSet46 = new int[]{16842766, 2130968656, 2130968657, 2130968682, 2130969064,
            2130969078, 2130969111, 2130969112, 2130969192, 2130969203, 2130969458, 2130969573, 2130969607,
            2130969627, 2130969630, 2130969640, 2130969923};
    /**
     * attrSet46IndexN equals N. After attrSet46Index12 the next constant is attrSet46Index15,
     * whose entry is 2130969640.
     */
    public static final int attrSet46Index0 = 0;
    public static final int attrSet46Index1 = 1;
    public static final int attrSet46Index2 = 2;
    public static final int attrSet46Index3 = 3;
    public static final int attrSet46Index4 = 4;
    public static final int attrSet46Index5 = 5;
    public static final int attrSet46Index6 = 6;
    public static final int attrSet46Index7 = 7;
    public static final int attrSet46Index8 = 8;
    public static final int attrSet46Index9 = 9;
    public static final int attrSet46Index10 = 10;
    public static final int attrSet46Index11 = 11;
    public static final int attrSet46Index12 = 12;
    public static final int attrSet46Index15 = 15;
    public static final int attrSet46Index16 = 16;

    public static final int[] attrSet47 = new int[]{2130968668};
    public static final int attrSet47Index0 = 0;

    /**
     * Eleven ids; only positions 9 and 10, the last two, have named constants, and positions 0 to
     * 8 have none.
     */
    public static final int[] attrSet48 = new int[]{16842927, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969130, 2130969255, 2130969365};
    /**
     * attrSet48[attrSet48Index9] is 2130969255 and attrSet48[attrSet48Index10] is 2130969365.
     */
    public static final int attrSet48Index9 = 9;
    public static final int attrSet48Index10 = 10;

    /**
     * Seven consecutive ids and no constants.
     */
    public static final int[] attrSet49 = new int[]{2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
            2130969169, 2130969170};

    /**
     * Ten ids: five lower values, then five higher ones, none of them named.
     */
    public static final int[] attrSet50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969162,
            2130969171, 2130969172, 2130969173, 2130969896};

    /**
     * Three ids, each named by attrSet51Index0 to attrSet51Index2.
     */
    public static final int[] attrSet51 = new int[]{16843017, 16843264, 2130969175};
    public static final int attrSet51Index0 = 0;
    public static final int attrSet51Index1 = 1;
    public static final int attrSet51Index2 = 2;

    /**
     * Three ids. attrSet53 is this list without its middle id, so 16842961 is position 2 here but
     * 1 there.
     */
    public static final int[] attrSet52 = new int[]{16842755, 16842960, 16842961};

    public static final int[] attrSet53 = new int[]{16842755, 16842961};

    public static final int[] attrSet54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Two ids; the first is also position 0 of attrSet33 and position 2 of attrSet93.
     */
    public static final int[] attrSet55 = new int[]{16843173, 16844052};

    /**
     * Fourteen ids with no constants.
     */
    public static final int[] attrSet56 = new int[]{2130968627, 2130968679, 2130968700, 2130968927, 2130968997,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969530, 2130969609, 2130969610, 2130969611,
            2130969936};

    /**
     * Seven ids; positions 3 to 5 repeat the last three ids of attrSet21.
     */
    public static final int[] attrSet57 = new int[]{2130969410, 2130969411, 2130969412, 2130969532, 2130969534,
            2130969535, 2130969538};

    /**
     * Nineteen ids. attrSet129 matches positions 1 to 11 of this list, shifted down by one because
     * it lacks the first id.
     */
    public static final int[] attrSet58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969000, 2130969176, 2130969502,
            2130969504, 2130969882, 2130969884, 2130969886};

    /**
     * Twenty-one ids. This array and attrSet61 share their first sixteen ids; this one then ends
     * with 2130969938 to 2130969942, and attrSet61 with 2130969937 to 2130969941.
     */
    public static final int[] attrSet59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969000, 2130969176, 2130969502, 2130969504, 2130969884,
            2130969886, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};

    /**
     * Twelve ids without constants.
     */
    public static final int[] attrSet60 = new int[]{2130969000, 2130969043, 2130969176, 2130969264, 2130969504,
            2130969547, 2130969550, 2130969551, 2130969552, 2130969553, 2130969652, 2130969884};

    /**
     * Same length as attrSet59, but each of its last five ids is one lower. So 2130969938 is
     * position 17 here and 16 in attrSet59.
     */
    public static final int[] attrSet61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969000, 2130969176, 2130969502, 2130969504, 2130969884,
            2130969886, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941};

    /**
     * Thirteen ids and no constants.
     */
    public static final int[] attrSet62 = new int[]{2130969176, 2130969504, 2130969505, 2130969506, 2130969522,
            2130969524, 2130969525, 2130969888, 2130969889, 2130969890, 2130969931, 2130969932, 2130969933};

    /**
     * Opens with the id that attrSet134 holds on its own; no positions are named.
     */
    public static final int[] attrSet63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968665, 2130968666, 2130968667, 2130968786, 2130968908, 2130968909,
            2130969182, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349,
            2130969360, 2130969457, 2130969462, 2130969468, 2130969472};

    /**
     * Nine ids; 16842948 is position 1 here rather than 0 as in attrSet35.
     */
    public static final int[] attrSet64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029,
            2130969037, 2130969463, 2130969639};

    /**
     * Four ids, starting with attrSet2's single id.
     */
    public static final int[] attrSet65 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] attrSet66 = new int[]{2130969222, 2130969226};

    /**
     * Two consecutive ids.
     */
    public static final int[] attrSet67 = new int[]{16843436, 16843437};

    /**
     * Four consecutive ids and no constants.
     */
    public static final int[] attrSet68 = new int[]{2130968649, 2130968650, 2130968651, 2130968652};

    /**
     * Six consecutive ids, none named.
     */
    public static final int[] attrSet69 = new int[]{2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
            2130969421};

    /**
     * Three ids, all named by constants. The first, 16843296, is also position 2 of attrSet108.
     */
    public static final int[] attrSet70 = new int[]{16843296, 2130969647, 2130969648};
    public static final int attrSet70Index0 = 0;
    public static final int attrSet70Index1 = 1;
    public static final int attrSet70Index2 = 2;

    /**
     * Twenty-one ids. Constants name every position except 17 and 18, which hold 2130969627 and
     * 2130969630.
     */
    public static final int[] attrSet71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968656, 2130968657, 2130968935, 2130969064, 2130969204, 2130969206, 2130969207, 2130969208,
            2130969210, 2130969211, 2130969607, 2130969627, 2130969630, 2130969698, 2130969699};
    /**
     * attrSet71IndexN equals N. attrSet71[attrSet71Index9] is 2130969064 and
     * attrSet71[attrSet71Index19] is 2130969698.
     */
    public static final int attrSet71Index0 = 0;
    public static final int attrSet71Index1 = 1;
    public static final int attrSet71Index2 = 2;
    public static final int attrSet71Index3 = 3;
    public static final int attrSet71Index4 = 4;
    public static final int attrSet71Index5 = 5;
    public static final int attrSet71Index6 = 6;
    public static final int attrSet71Index7 = 7;
    public static final int attrSet71Index8 = 8;
    public static final int attrSet71Index9 = 9;
    public static final int attrSet71Index10 = 10;
    public static final int attrSet71Index11 = 11;
    public static final int attrSet71Index12 = 12;
    public static final int attrSet71Index13 = 13;
    public static final int attrSet71Index14 = 14;
    public static final int attrSet71Index15 = 15;
    public static final int attrSet71Index16 = 16;
    public static final int attrSet71Index19 = 19;
    public static final int attrSet71Index20 = 20;

    /**
     * Three ids, every position named. Two of them, 2130969623 and 2130969651, are also in
     * attrSet27 at other positions.
     */
    public static final int[] attrSet72 = new int[]{2130968791, 2130969623, 2130969651};
    public static final int attrSet72Index0 = 0;
    public static final int attrSet72Index1 = 1;
    public static final int attrSet72Index2 = 2;

    /**
     * Ten ids; no constant names position 0 (16843277) or position 5 (2130969518).
     */
    public static final int[] attrSet73 = new int[]{16843277, 2130969013, 2130969014, 2130969015, 2130969016,
            2130969518, 2130969588, 2130969953, 2130969954, 2130969955};
    /**
     * attrSet73IndexN equals N; the run breaks after attrSet73Index4 and resumes at
     * attrSet73Index6.
     */
    public static final int attrSet73Index1 = 1;
    public static final int attrSet73Index2 = 2;
    public static final int attrSet73Index3 = 3;
    public static final int attrSet73Index4 = 4;
    public static final int attrSet73Index6 = 6;
    public static final int attrSet73Index7 = 7;
    public static final int attrSet73Index8 = 8;
    public static final int attrSet73Index9 = 9;

    /**
     * Ten ids, all named. Its first four are positions 1 to 4 of attrSet71, so attrSet74Index0
     * reads here the id that attrSet71Index1 reads from attrSet71.
     */
    public static final int[] attrSet74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969236, 2130969248,
            2130969249, 2130969256, 2130969257, 2130969261};
    public static final int attrSet74Index0 = 0;
    public static final int attrSet74Index1 = 1;
    public static final int attrSet74Index2 = 2;
    public static final int attrSet74Index3 = 3;
    public static final int attrSet74Index4 = 4;
    public static final int attrSet74Index5 = 5;
    public static final int attrSet74Index6 = 6;
    public static final int attrSet74Index7 = 7;
    public static final int attrSet74Index8 = 8;
    public static final int attrSet74Index9 = 9;

    /**
     * Thirteen ids, none named; 2130969627 and 2130969630 sit at positions 8 and 9.
     */
    public static final int[] attrSet75 = new int[]{16843237, 2130968725, 2130968793, 2130968795, 2130968796,
            2130968797, 2130968798, 2130969607, 2130969627, 2130969630, 2130969692, 2130969698, 2130969699};

    /**
     * Three ids. attrSet78 is this list without the middle id, so 2130969924 is position 2 here
     * (attrSet76Index2) and 1 there (attrSet78Index1).
     */
    public static final int[] attrSet76 = new int[]{2130968713, 2130968785, 2130969924};
    public static final int attrSet76Index0 = 0;
    public static final int attrSet76Index1 = 1;
    public static final int attrSet76Index2 = 2;

    /**
     * Five ids without constants.
     */
    public static final int[] attrSet77 = new int[]{2130969030, 2130969035, 2130969036, 2130969038, 2130969272};

    /**
     * Both positions are named; position 0 holds the same id as position 0 of attrSet76.
     */
    public static final int[] attrSet78 = new int[]{2130968713, 2130969924};
    public static final int attrSet78Index0 = 0;
    public static final int attrSet78Index1 = 1;

    /**
     * The pair 2130969627 and 2130969630 at positions 0 and 1. The same pair also occurs at other
     * positions in attrSet23, attrSet26, attrSet46, attrSet71, attrSet75, attrSet96, attrSet110
     * and attrSet125, among others.
     */
    public static final int[] attrSet79 = new int[]{2130969627, 2130969630};
    public static final int attrSet79Index0 = 0;
    public static final int attrSet79Index1 = 1;

    /**
     * Three ids, all named. attrSet81 differs only at position 0, so the Index1 and Index2
     * constants of both arrays hold the same numbers and read the same ids.
     */
    public static final int[] attrSet80 = new int[]{16843958, 16844159, 2130969364};
    public static final int attrSet80Index0 = 0;
    public static final int attrSet80Index1 = 1;
    public static final int attrSet80Index2 = 2;

    public static final int[] attrSet81 = new int[]{16842804, 16844159, 2130969364};
    public static final int attrSet81Index0 = 0;
    public static final int attrSet81Index1 = 1;
    public static final int attrSet81Index2 = 2;

    /**
     * Two ids, both positions named.
     */
    public static final int[] attrSet82 = new int[]{2130968833, 2130969265};
    public static final int attrSet82Index0 = 0;
    public static final int attrSet82Index1 = 1;

    /**
     * Five ids, named by attrSet83Index0 to attrSet83Index4.
     */
    public static final int[] attrSet83 = new int[]{2130969386, 2130969388, 2130969512, 2130969707, 2130969846};
    public static final int attrSet83Index0 = 0;
    public static final int attrSet83Index1 = 1;
    public static final int attrSet83Index2 = 2;
    public static final int attrSet83Index3 = 3;
    public static final int attrSet83Index4 = 4;

    /**
     * Six ids; all but the last appear in attrSet85 at shifted positions, for example 16842766 at
     * 0 here and 1 there.
     */
    public static final int[] attrSet84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three ids without constants.
     */
    public static final int[] attrSet85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968626, 2130968912, 2130969210, 2130969211, 2130969521, 2130969634, 2130969866};

    /**
     * Nine ids; positions 1 to 6 hold consecutive values.
     */
    public static final int[] attrSet86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969572, 2130969700};

    /**
     * Six consecutive ids.
     */
    public static final int[] attrSet87 = new int[]{2130969473, 2130969474, 2130969475, 2130969476, 2130969477,
            2130969478};

    /**
     * Ten ids, no constants.
     */
    public static final int[] attrSet88 = new int[]{2130968629, 2130968630, 2130969043, 2130969501, 2130969503,
            2130969547, 2130969581, 2130969582, 2130969583, 2130969884};

    public static final int[] attrSet89 = new int[]{2130969523, 2130969526};

    /**
     * Six ids without constants.
     */
    public static final int[] attrSet90 = new int[]{2130968633, 2130968999, 2130969279, 2130969479, 2130969502,
            2130969642};

    public static final int[] attrSet91 = new int[]{2130969017, 2130969280};

    /**
     * Three consecutive ids.
     */
    public static final int[] attrSet92 = new int[]{2130969749, 2130969750, 2130969751};

    /**
     * Five ids; contains 2130969627 but not 2130969630, unlike attrSet79.
     */
    public static final int[] attrSet93 = new int[]{16843093, 16843097, 16843173, 2130969409, 2130969627};

    /**
     * Fourteen ids; 2130969064 is position 1 and 2130969464 is position 13, the last.
     */
    public static final int[] attrSet94 = new int[]{2130968656, 2130969064, 2130969234, 2130969235, 2130969240,
            2130969241, 2130969245, 2130969246, 2130969247, 2130969259, 2130969260, 2130969261, 2130969270,
            2130969464};

    /**
     * Five ids, none named.
     */
    public static final int[] attrSet95 = new int[]{2130969185, 2130969243, 2130969465, 2130969532, 2130969538};

    /**
     * Thirty-five ids without constants. It starts with attrSet2's id and holds 2130969064 at
     * position 8.
     */
    public static final int[] attrSet96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968685, 2130969035,
            2130969036, 2130969054, 2130969064, 2130969185, 2130969235, 2130969237, 2130969239, 2130969240,
            2130969241, 2130969242, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969258, 2130969261, 2130969262, 2130969464, 2130969627, 2130969630,
            2130969701, 2130969702, 2130969703, 2130969704, 2130969867};

    public static final int[] attrSet97 = new int[]{2130968830, 2130969747};

    /**
     * Nineteen ids; positions 11 to 15 hold five consecutive values.
     */
    public static final int[] attrSet98 = new int[]{2130968639, 2130969040, 2130969041, 2130969042, 2130969363,
            2130969453, 2130969461, 2130969507, 2130969516, 2130969528, 2130969608, 2130969662, 2130969663,
            2130969664, 2130969665, 2130969666, 2130969870, 2130969871, 2130969872};

    /**
     * Three ids, none named.
     */
    public static final int[] attrSet99 = new int[]{16843126, 16843465, 2130969529};

    public static final int[] attrSet100 = new int[]{2130969689};

    /**
     * Five ids, all also present in attrSet35 but at other positions; 16842972 is position 0 here
     * and 2 in attrSet35.
     */
    public static final int[] attrSet101 = new int[]{16842972, 16843551, 2130969322, 2130969502, 2130969934};

    /**
     * One id, named by attrSet102Index0.
     */
    public static final int[] attrSet102 = new int[]{2130969444};
    public static final int attrSet102Index0 = 0;

    /**
     * Two ids, both named.
     */
    public static final int[] attrSet103 = new int[]{2130969470, 2130969926};
    public static final int attrSet103Index0 = 0;
    public static final int attrSet103Index1 = 1;

    public static final int[] attrSet104 = new int[]{2130969531, 2130969537};

    /**
     * Twelve ids; 16842948 leads, as in attrSet35.
     */
    public static final int[] attrSet105 = new int[]{16842948, 16842987, 16842993, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969281, 2130969601, 2130969657, 2130969681};

    public static final int[] attrSet106 = new int[]{2130969230};

    /**
     * Single id named by attrSet107Index0; no other position exists.
     */
    public static final int[] attrSet107 = new int[]{2130968675};
    public static final int attrSet107Index0 = 0;

    /**
     * Seventeen ids with no constants.
     */
    public static final int[] attrSet108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968835,
            2130968903, 2130969019, 2130969180, 2130969212, 2130969278, 2130969584, 2130969585, 2130969617,
            2130969618, 2130969705, 2130969714, 2130969935};

    /**
     * Ten ids named by attrSet109Index0 to attrSet109Index9. The values skip 2130968935 between
     * positions 4 and 5; attrSet71 holds that id at position 8.
     */
    public static final int[] attrSet109 = new int[]{2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968936, 2130968937, 2130968938, 2130968939, 2130968940};
    public static final int attrSet109Index0 = 0;
    public static final int attrSet109Index1 = 1;
    public static final int attrSet109Index2 = 2;
    public static final int attrSet109Index3 = 3;
    public static final int attrSet109Index4 = 4;
    public static final int attrSet109Index5 = 5;
    public static final int attrSet109Index6 = 6;
    public static final int attrSet109Index7 = 7;
    public static final int attrSet109Index8 = 8;
    public static final int attrSet109Index9 = 9;

    /**
     * Eleven ids. Constants name every position except 7 and 8, which hold the pair 2130969627 and
     * 2130969630.
     */
    public static final int[] attrSet110 = new int[]{2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
            2130968924, 2130968925, 2130969627, 2130969630, 2130969698, 2130969699};
    /**
     * attrSet110IndexN equals N. The named positions are 0 to 6, then 9 and 10, so
     * attrSet110[attrSet110Index9] is 2130969698.
     */
    public static final int attrSet110Index0 = 0;
    public static final int attrSet110Index1 = 1;
    public static final int attrSet110Index2 = 2;
    public static final int attrSet110Index3 = 3;
    public static final int attrSet110Index4 = 4;
    public static final int attrSet110Index5 = 5;
    public static final int attrSet110Index6 = 6;
    public static final int attrSet110Index9 = 9;
    public static final int attrSet110Index10 = 10;

    /**
     * Twenty-two ids; every position has a constant except 1, which holds 16842788.
     */
    public static final int[] attrSet111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969183,
            2130969184, 2130969268, 2130969269, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
            2130969832, 2130969833, 2130969834, 2130969838, 2130969874, 2130969875, 2130969876, 2130969878};
    /**
     * attrSet111IndexN equals N. attrSet111Index0 is followed by attrSet111Index2, and
     * attrSet111[attrSet111Index21] reads the last id, 2130969878.
     */
    public static final int attrSet111Index0 = 0;
    public static final int attrSet111Index2 = 2;
    public static final int attrSet111Index3 = 3;
    public static final int attrSet111Index4 = 4;
    public static final int attrSet111Index5 = 5;
    public static final int attrSet111Index6 = 6;
    public static final int attrSet111Index7 = 7;
    public static final int attrSet111Index8 = 8;
    public static final int attrSet111Index9 = 9;
    public static final int attrSet111Index10 = 10;
    public static final int attrSet111Index11 = 11;
    public static final int attrSet111Index12 = 12;
    public static final int attrSet111Index13 = 13;
    public static final int attrSet111Index14 = 14;
    public static final int attrSet111Index15 = 15;
    public static final int attrSet111Index16 = 16;
    public static final int attrSet111Index17 = 17;
    public static final int attrSet111Index18 = 18;
    public static final int attrSet111Index19 = 19;
    public static final int attrSet111Index20 = 20;
    public static final int attrSet111Index21 = 21;

    /**
     * Three consecutive ids and no constants.
     */
    public static final int[] attrSet112 = new int[]{2130969654, 2130969655, 2130969656};

    /**
     * Eight ids, all named; 2130969064 is position 6, so attrSet113[attrSet113Index6] returns it.
     */
    public static final int[] attrSet113 = new int[]{16843039, 2130968613, 2130968631, 2130968653, 2130968656,
            2130968657, 2130969064, 2130969454};
    public static final int attrSet113Index0 = 0;
    public static final int attrSet113Index1 = 1;
    public static final int attrSet113Index2 = 2;
    public static final int attrSet113Index3 = 3;
    public static final int attrSet113Index4 = 4;
    public static final int attrSet113Index5 = 5;
    public static final int attrSet113Index6 = 6;
    public static final int attrSet113Index7 = 7;

    /**
     * Five ids with no constants.
     */
    public static final int[] attrSet114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969567};

    /**
     * Two ids; the second is also position 0 of attrSet131.
     */
    public static final int[] attrSet115 = new int[]{16842960, 2130968910};

    /**
     * Holds attrSet8's values in a distinct array object.
     */
    public static final int[] attrSet116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Holds only 16843161, the id found at position 1 of attrSet9 and position 0 of attrSet10.
     */
    public static final int[] attrSet117 = new int[]{16843161};

    public static final int[] attrSet118 = new int[]{2130969020};

    public static final int[] attrSet119 = new int[]{16843044, 16843045, 16843074, 2130969643, 2130969661,
            2130969715, 2130969716, 2130969718, 2130969829, 2130969830, 2130969831, 2130969873, 2130969880,
            2130969881};

    /**
     * Holds only 2130969924, which is position 2 of attrSet76 and 1 of attrSet78.
     */
    public static final int[] attrSet120 = new int[]{2130969924};

    public static final int[] attrSet121 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-six ids named by attrSet122Index0 to attrSet122Index25. The values run consecutively
     * through position 21, then skip 2130969741 and 2130969743.
     */
    public static final int[] attrSet122 = new int[]{2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
            2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731,
            2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
            2130969740, 2130969742, 2130969744, 2130969745, 2130969746};
    /**
     * attrSet122IndexN equals N. attrSet122[attrSet122Index22] is 2130969742 because 2130969741 is
     * absent.
     */
    public static final int attrSet122Index0 = 0;
    public static final int attrSet122Index1 = 1;
    public static final int attrSet122Index2 = 2;
    public static final int attrSet122Index3 = 3;
    public static final int attrSet122Index4 = 4;
    public static final int attrSet122Index5 = 5;
    public static final int attrSet122Index6 = 6;
    public static final int attrSet122Index7 = 7;
    public static final int attrSet122Index8 = 8;
    public static final int attrSet122Index9 = 9;
    public static final int attrSet122Index10 = 10;
    public static final int attrSet122Index11 = 11;
    public static final int attrSet122Index12 = 12;
    public static final int attrSet122Index13 = 13;
    public static final int attrSet122Index14 = 14;
    public static final int attrSet122Index15 = 15;
    public static final int attrSet122Index16 = 16;
    public static final int attrSet122Index17 = 17;
    public static final int attrSet122Index18 = 18;
    public static final int attrSet122Index19 = 19;
    public static final int attrSet122Index20 = 20;
    public static final int attrSet122Index21 = 21;
    public static final int attrSet122Index22 = 22;
    public static final int attrSet122Index23 = 23;
    public static final int attrSet122Index24 = 24;
    public static final int attrSet122Index25 = 25;

    /**
     * Sixteen ids. Constants cover positions 0 to 10, 12 and 14, leaving 11, 13 and 15 unnamed.
     */
    public static final int[] attrSet123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969163, 2130969172, 2130969752,
            2130969809};
    public static final int attrSet123Index0 = 0;
    public static final int attrSet123Index1 = 1;
    public static final int attrSet123Index2 = 2;
    public static final int attrSet123Index3 = 3;
    public static final int attrSet123Index4 = 4;
    public static final int attrSet123Index5 = 5;
    public static final int attrSet123Index6 = 6;
    public static final int attrSet123Index7 = 7;
    public static final int attrSet123Index8 = 8;
    public static final int attrSet123Index9 = 9;
    public static final int attrSet123Index10 = 10;
    /**
     * attrSet123Index12 reads 2130969163 and attrSet123Index14 reads 2130969752. The unnamed
     * neighbors at 11, 13 and 15 hold 16844165, 2130969172 and 2130969809.
     */
    public static final int attrSet123Index12 = 12;
    public static final int attrSet123Index14 = 14;

    /**
     * Single id, named by attrSet124Index0.
     */
    public static final int[] attrSet124 = new int[]{2130969804};
    public static final int attrSet124Index0 = 0;

    /**
     * Sixty-seven ids. Constants name every position except 57 and 58, which hold 2130969627 and
     * 2130969630.
     */
    public static final int[] attrSet125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695,
            2130968696, 2130968697, 2130968698, 2130968699, 2130968941, 2130968942, 2130968943, 2130968944,
            2130968945, 2130968946, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969090,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969556, 2130969557, 2130969558,
            2130969569, 2130969570, 2130969571, 2130969627, 2130969630, 2130969684, 2130969685, 2130969686,
            2130969687, 2130969688, 2130969711, 2130969712, 2130969713};
    /**
     * attrSet125IndexN equals N. The constants jump from attrSet125Index56 to attrSet125Index59,
     * and attrSet125[attrSet125Index66] is the last id, 2130969713.
     */
    public static final int attrSet125Index0 = 0;
    public static final int attrSet125Index1 = 1;
    public static final int attrSet125Index2 = 2;
    public static final int attrSet125Index3 = 3;
    public static final int attrSet125Index4 = 4;
    public static final int attrSet125Index5 = 5;
    public static final int attrSet125Index6 = 6;
    public static final int attrSet125Index7 = 7;
    public static final int attrSet125Index8 = 8;
    public static final int attrSet125Index9 = 9;
    public static final int attrSet125Index10 = 10;
    public static final int attrSet125Index11 = 11;
    public static final int attrSet125Index12 = 12;
    public static final int attrSet125Index13 = 13;
    public static final int attrSet125Index14 = 14;
    public static final int attrSet125Index15 = 15;
    public static final int attrSet125Index16 = 16;
    public static final int attrSet125Index17 = 17;
    public static final int attrSet125Index18 = 18;
    public static final int attrSet125Index19 = 19;
    public static final int attrSet125Index20 = 20;
    public static final int attrSet125Index21 = 21;
    public static final int attrSet125Index22 = 22;
    public static final int attrSet125Index23 = 23;
    public static final int attrSet125Index24 = 24;
    public static final int attrSet125Index25 = 25;
    public static final int attrSet125Index26 = 26;
    public static final int attrSet125Index27 = 27;
    public static final int attrSet125Index28 = 28;
    public static final int attrSet125Index29 = 29;
    public static final int attrSet125Index30 = 30;
    public static final int attrSet125Index31 = 31;
    public static final int attrSet125Index32 = 32;
    public static final int attrSet125Index33 = 33;
    public static final int attrSet125Index34 = 34;
    public static final int attrSet125Index35 = 35;
    public static final int attrSet125Index36 = 36;
    public static final int attrSet125Index37 = 37;
    public static final int attrSet125Index38 = 38;
    public static final int attrSet125Index39 = 39;
    public static final int attrSet125Index40 = 40;
    public static final int attrSet125Index41 = 41;
    public static final int attrSet125Index42 = 42;
    public static final int attrSet125Index43 = 43;
    public static final int attrSet125Index44 = 44;
    public static final int attrSet125Index45 = 45;
    public static final int attrSet125Index46 = 46;
    public static final int attrSet125Index47 = 47;
    public static final int attrSet125Index48 = 48;
    public static final int attrSet125Index49 = 49;
    public static final int attrSet125Index50 = 50;
    public static final int attrSet125Index51 = 51;
    public static final int attrSet125Index52 = 52;
    public static final int attrSet125Index53 = 53;
    public static final int attrSet125Index54 = 54;
    public static final int attrSet125Index55 = 55;
    public static final int attrSet125Index56 = 56;
    public static final int attrSet125Index59 = 59;
    public static final int attrSet125Index60 = 60;
    public static final int attrSet125Index61 = 61;
    public static final int attrSet125Index62 = 62;
    public static final int attrSet125Index63 = 63;
    public static final int attrSet125Index64 = 64;
    public static final int attrSet125Index65 = 65;
    public static final int attrSet125Index66 = 66;

    /**
     * Three ids, all named; position 0 holds the same id as position 0 of attrSet16 and
     * attrSet128.
     */
    public static final int[] attrSet126 = new int[]{16842804, 2130969076, 2130969077};
    public static final int attrSet126Index0 = 0;
    public static final int attrSet126Index1 = 1;
    public static final int attrSet126Index2 = 2;

    /**
     * Thirty ids without constants; positions 5 to 10 hold the six consecutive ids found at
     * positions 3 to 8 of attrSet1.
     */
    public static final int[] attrSet127 = new int[]{16842927, 16843072, 2130968707, 2130968844, 2130968845,
            2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969385, 2130969387,
            2130969455, 2130969464, 2130969510, 2130969511, 2130969567, 2130969706, 2130969708, 2130969709,
            2130969845, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969856,
            2130969857};

    /**
     * Eight ids, all named. attrSet128Index4 reads 16843071, attrSet3's only id, and
     * attrSet128Index7 reads 2130968656.
     */
    public static final int[] attrSet128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968656};
    public static final int attrSet128Index0 = 0;
    public static final int attrSet128Index1 = 1;
    public static final int attrSet128Index2 = 2;
    public static final int attrSet128Index3 = 3;
    public static final int attrSet128Index4 = 4;
    public static final int attrSet128Index5 = 5;
    public static final int attrSet128Index6 = 6;
    public static final int attrSet128Index7 = 7;

    /**
     * Twelve ids whose first eleven equal positions 1 to 11 of attrSet58.
     */
    public static final int[] attrSet129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969882};

    /**
     * Eleven ids, none named.
     */
    public static final int[] attrSet130 = new int[]{16842960, 2130968646, 2130968906, 2130968907, 2130969059,
            2130969280, 2130969499, 2130969547, 2130969682, 2130969883, 2130969885};

    /**
     * Five ids; the last four are consecutive.
     */
    public static final int[] attrSet131 = new int[]{2130968910, 2130969597, 2130969598, 2130969599, 2130969600};

    /**
     * Five ids without constants.
     */
    public static final int[] attrSet132 = new int[]{16842752, 16842970, 2130969533, 2130969536, 2130969821};

    /**
     * Three ids: 16842964 followed by the consecutive pair 2130968656 and 2130968657, which also
     * stand at positions 6 and 7 of attrSet71.
     */
    public static final int[] attrSet133 = new int[]{16842964, 2130968656, 2130968657};

    /**
     * Holds only 16842948, the first id of attrSet35, attrSet36, attrSet38, attrSet63 and
     * attrSet105.
     */
    public static final int[] attrSet134 = new int[]{16842948};

    /**
     * Three ids, the last two consecutive; no constants name them.
     */
    public static final int[] attrSet135 = new int[]{16842960, 16842994, 16842995};
}
