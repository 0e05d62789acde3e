/*
 * Holds fixed tables of integers in public static fields, with no methods or logic: 392 int fields
 * named index1 to index392 and 34 int arrays. Field initializers set every value when the class is
 * first initialized, so reading any field runs that setup once and afterwards returns whatever the
 * field currently holds. No field is final, so any code can reassign an int or replace or edit an
 * array, and every other reader then sees the change. Each non-empty array lists its values in
 * strictly ascending order with no repeats inside it, though many values recur across different
 * arrays.
 */
package app.ui;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance adds nothing because every member is static.
 */
public final class ButtonStyleableIds {

    /**
     * Every index field holds a value from 0x0 to 0x7e (0 to 126), written in hex, and values
     * repeat often: 0x0 appears in index4, index27 and index35, and 0x1 in index1 and index9.
     * Because these fields are not final they are not compile-time constants, so other classes
     * read the current value at run time instead of copying it in when compiled.
     */
    public static int index1 = 0x1;
    public static int index2 = 0x12;
    public static int index3 = 0xb;
    public static int index4 = 0x0;
    public static int index5 = 0x3;
    public static int index6 = 0x1d;
    public static int index7 = 0x4f;
    public static int index8 = 0x6;
    public static int index9 = 0x1;
    public static int index10 = 0x11;
    public static int index11 = 0xa;
    public static int index12 = 0x78;
    public static int index13 = 0x3;
    public static int index14 = 0x1b;
    public static int index15 = 0x46;
    public static int index16 = 0x5;
    public static int index17 = 0x2;
    public static int index18 = 0x18;
    public static int index19 = 0xf;
    public static int index20 = 0x5;
    public static int index21 = 0x3b;
    public static int index22 = 0x6d;
    public static int index23 = 0x9;
    public static int index24 = 0x2;
    public static int index25 = 0x17;
    public static int index26 = 0xe;
    public static int index27 = 0x0;
    public static int index28 = 0x4;
    public static int index29 = 0x36;
    public static int index30 = 0x68;
    public static int index31 = 0x8;
    /**
     * index24 to index31 hold 0x2, 0x17, 0xe, 0x0, 0x4, 0x36, 0x68, 0x8, and index32 to index39
     * repeat that sequence except for 0x37 and 0x69 in the sixth and seventh places.
     */
    public static int index32 = 0x2;
    public static int index33 = 0x17;
    public static int index34 = 0xe;
    public static int index35 = 0x0;
    public static int index36 = 0x4;
    public static int index37 = 0x37;
    public static int index38 = 0x69;
    public static int index39 = 0x8;
    public static int index40 = 0x2;
    public static int index41 = 0x19;
    public static int index42 = 0x10;
    public static int index43 = 0x5;
    public static int index44 = 0x3f;
    public static int index45 = 0x71;
    public static int index46 = 0x9;
    public static int index47 = 0x2;
    public static int index48 = 0x18;
    public static int index49 = 0xf;
    public static int index50 = 0x0;
    public static int index51 = 0x4;
    public static int index52 = 0x3a;
    public static int index53 = 0x6c;
    public static int index54 = 0x8;
    public static int index55 = 0x1;
    public static int index56 = 0x12;
    public static int index57 = 0xb;
    /**
     * 0x7e, which is 126, is the largest value any index field holds; 0x7d in index176 and 0x7c in
     * index74 are the next largest.
     */
    public static int index58 = 0x7e;
    public static int index59 = 0x3;
    public static int index60 = 0x1c;
    public static int index61 = 0x4c;
    public static int index62 = 0x6;
    public static int index63 = 0x1;
    public static int index64 = 0x13;
    public static int index65 = 0xc;
    public static int index66 = 0x0;
    public static int index67 = 0x3;
    public static int index68 = 0x23;
    public static int index69 = 0x55;
    public static int index70 = 0x6;
    public static int index71 = 0x1;
    public static int index72 = 0x11;
    public static int index73 = 0xa;
    public static int index74 = 0x7c;
    public static int index75 = 0x3;
    public static int index76 = 0x1c;
    public static int index77 = 0x4a;
    public static int index78 = 0x6;
    public static int index79 = 0x2;
    public static int index80 = 0x15;
    public static int index81 = 0xd;
    public static int index82 = 0x0;
    public static int index83 = 0x4;
    public static int index84 = 0x2f;
    public static int index85 = 0x61;
    public static int index86 = 0x7;
    public static int index87 = 0x1;
    public static int index88 = 0x11;
    public static int index89 = 0xa;
    public static int index90 = 0x77;
    public static int index91 = 0x2;
    public static int index92 = 0x1a;
    public static int index93 = 0x45;
    public static int index94 = 0x5;
    public static int index95 = 0x2;
    public static int index96 = 0x16;
    public static int index97 = 0xe;
    public static int index98 = 0x0;
    public static int index99 = 0x4;
    public static int index100 = 0x35;
    public static int index101 = 0x67;
    public static int index102 = 0x8;
    public static int index103 = 0x2;
    public static int index104 = 0x16;
    public static int index105 = 0xe;
    public static int index106 = 0x0;
    public static int index107 = 0x4;
    public static int index108 = 0x33;
    public static int index109 = 0x65;
    public static int index110 = 0x8;
    public static int index111 = 0x1;
    public static int index112 = 0x12;
    public static int index113 = 0xb;
    public static int index114 = 0x0;
    public static int index115 = 0x3;
    public static int index116 = 0x1d;
    public static int index117 = 0x4e;
    public static int index118 = 0x6;
    public static int index119 = 0x2;
    public static int index120 = 0x16;
    public static int index121 = 0xe;
    public static int index122 = 0x0;
    public static int index123 = 0x4;
    public static int index124 = 0x34;
    public static int index125 = 0x66;
    public static int index126 = 0x8;
    public static int index127 = 0x1;
    public static int index128 = 0x15;
    public static int index129 = 0xd;
    public static int index130 = 0x0;
    public static int index131 = 0x4;
    public static int index132 = 0x2c;
    public static int index133 = 0x5e;
    public static int index134 = 0x7;
    public static int index135 = 0x1;
    public static int index136 = 0x15;
    public static int index137 = 0xd;
    public static int index138 = 0x0;
    public static int index139 = 0x4;
    public static int index140 = 0x2b;
    public static int index141 = 0x5d;
    public static int index142 = 0x7;
    public static int index143 = 0x2;
    public static int index144 = 0x19;
    public static int index145 = 0x10;
    public static int index146 = 0x5;
    public static int index147 = 0x40;
    public static int index148 = 0x72;
    public static int index149 = 0x9;
    public static int index150 = 0x2;
    public static int index151 = 0x18;
    public static int index152 = 0xf;
    public static int index153 = 0x5;
    public static int index154 = 0x3c;
    public static int index155 = 0x6e;
    public static int index156 = 0x9;
    public static int index157 = 0x2;
    public static int index158 = 0x16;
    public static int index159 = 0xe;
    public static int index160 = 0x0;
    public static int index161 = 0x4;
    public static int index162 = 0x31;
    public static int index163 = 0x63;
    public static int index164 = 0x8;
    public static int index165 = 0x1;
    public static int index166 = 0x14;
    public static int index167 = 0xc;
    public static int index168 = 0x0;
    public static int index169 = 0x3;
    public static int index170 = 0x27;
    public static int index171 = 0x59;
    public static int index172 = 0x7;
    public static int index173 = 0x1;
    public static int index174 = 0x12;
    public static int index175 = 0xb;
    public static int index176 = 0x7d;
    public static int index177 = 0x3;
    public static int index178 = 0x1c;
    public static int index179 = 0x4b;
    public static int index180 = 0x6;
    /**
     * Fields holding equal values stay independent: index181 and index189 are both 0x1, and
     * reassigning one leaves the other unchanged.
     */
    public static int index181 = 0x1;
    public static int index182 = 0x14;
    public static int index183 = 0xc;
    public static int index184 = 0x0;
    public static int index185 = 0x3;
    public static int index186 = 0x26;
    public static int index187 = 0x58;
    public static int index188 = 0x7;
    public static int index189 = 0x1;
    public static int index190 = 0x13;
    public static int index191 = 0xc;
    public static int index192 = 0x0;
    public static int index193 = 0x3;
    public static int index194 = 0x21;
    public static int index195 = 0x53;
    public static int index196 = 0x6;
    public static int index197 = 0x1;
    public static int index198 = 0x12;
    public static int index199 = 0xb;
    public static int index200 = 0x0;
    public static int index201 = 0x3;
    public static int index202 = 0x1e;
    public static int index203 = 0x50;
    public static int index204 = 0x6;
    public static int index205 = 0x1;
    public static int index206 = 0x11;
    public static int index207 = 0xa;
    public static int index208 = 0x7b;
    public static int index209 = 0x3;
    public static int index210 = 0x1b;
    public static int index211 = 0x49;
    public static int index212 = 0x5;
    public static int index213 = 0x2;
    public static int index214 = 0x15;
    public static int index215 = 0xd;
    public static int index216 = 0x0;
    public static int index217 = 0x4;
    public static int index218 = 0x2d;
    public static int index219 = 0x5f;
    public static int index220 = 0x7;
    public static int index221 = 0x1;
    public static int index222 = 0x13;
    public static int index223 = 0xc;
    public static int index224 = 0x0;
    public static int index225 = 0x3;
    public static int index226 = 0x22;
    public static int index227 = 0x54;
    public static int index228 = 0x6;
    public static int index229 = 0x1;
    public static int index230 = 0x10;
    public static int index231 = 0xa;
    public static int index232 = 0x75;
    public static int index233 = 0x2;
    public static int index234 = 0x1a;
    public static int index235 = 0x43;
    public static int index236 = 0x5;
    public static int index237 = 0x1;
    public static int index238 = 0x11;
    public static int index239 = 0xa;
    public static int index240 = 0x79;
    public static int index241 = 0x3;
    public static int index242 = 0x1b;
    public static int index243 = 0x47;
    public static int index244 = 0x5;
    public static int index245 = 0x1;
    public static int index246 = 0x12;
    public static int index247 = 0xb;
    public static int index248 = 0x0;
    public static int index249 = 0x3;
    public static int index250 = 0x1c;
    public static int index251 = 0x4d;
    public static int index252 = 0x6;
    public static int index253 = 0x1;
    public static int index254 = 0x14;
    public static int index255 = 0xd;
    public static int index256 = 0x0;
    public static int index257 = 0x4;
    public static int index258 = 0x2a;
    public static int index259 = 0x5c;
    public static int index260 = 0x7;
    public static int index261 = 0x1;
    public static int index262 = 0x11;
    public static int index263 = 0xa;
    public static int index264 = 0x7a;
    public static int index265 = 0x3;
    public static int index266 = 0x1b;
    public static int index267 = 0x48;
    public static int index268 = 0x5;
    public static int index269 = 0x1;
    public static int index270 = 0x10;
    public static int index271 = 0xa;
    public static int index272 = 0x76;
    public static int index273 = 0x2;
    public static int index274 = 0x1a;
    public static int index275 = 0x44;
    public static int index276 = 0x5;
    public static int index277 = 0x2;
    public static int index278 = 0x19;
    public static int index279 = 0xf;
    public static int index280 = 0x5;
    public static int index281 = 0x3e;
    public static int index282 = 0x70;
    public static int index283 = 0x9;
    public static int index284 = 0x2;
    public static int index285 = 0x17;
    public static int index286 = 0xf;
    public static int index287 = 0x0;
    public static int index288 = 0x4;
    public static int index289 = 0x39;
    public static int index290 = 0x6b;
    public static int index291 = 0x8;
    public static int index292 = 0x1;
    public static int index293 = 0x14;
    public static int index294 = 0xd;
    public static int index295 = 0x0;
    public static int index296 = 0x3;
    public static int index297 = 0x29;
    public static int index298 = 0x5b;
    public static int index299 = 0x7;
    public static int index300 = 0x2;
    public static int index301 = 0x18;
    public static int index302 = 0xf;
    public static int index303 = 0x5;
    public static int index304 = 0x3d;
    public static int index305 = 0x6f;
    public static int index306 = 0x9;
    public static int index307 = 0x1;
    public static int index308 = 0x14;
    public static int index309 = 0xc;
    public static int index310 = 0x0;
    public static int index311 = 0x3;
    public static int index312 = 0x25;
    public static int index313 = 0x57;
    public static int index314 = 0x7;
    public static int index315 = 0x2;
    public static int index316 = 0x15;
    public static int index317 = 0xd;
    public static int index318 = 0x0;
    public static int index319 = 0x4;
    public static int index320 = 0x2e;
    public static int index321 = 0x60;
    public static int index322 = 0x7;
    public static int index323 = 0x1;
    public static int index324 = 0x14;
    public static int index325 = 0xc;
    public static int index326 = 0x0;
    public static int index327 = 0x3;
    public static int index328 = 0x28;
    public static int index329 = 0x5a;
    public static int index330 = 0x7;
    public static int index331 = 0x1;
    public static int index332 = 0x13;
    public static int index333 = 0xb;
    public static int index334 = 0x0;
    public static int index335 = 0x3;
    public static int index336 = 0x1f;
    public static int index337 = 0x51;
    public static int index338 = 0x6;
    /**
     * 0x10 is 16 in decimal; hex and decimal literals of equal value are the same int, so
     * rewriting a literal in the other base changes nothing.
     */
    public static int index339 = 0x10;
    public static int index340 = 0x9;
    public static int index341 = 0x74;
    public static int index342 = 0x2;
    public static int index343 = 0x1a;
    public static int index344 = 0x42;
    public static int index345 = 0x5;
    public static int index346 = 0x2;
    public static int index347 = 0x16;
    public static int index348 = 0xe;
    public static int index349 = 0x0;
    public static int index350 = 0x4;
    public static int index351 = 0x32;
    public static int index352 = 0x64;
    public static int index353 = 0x8;
    public static int index354 = 0x2;
    public static int index355 = 0x17;
    public static int index356 = 0xf;
    public static int index357 = 0x0;
    public static int index358 = 0x4;
    public static int index359 = 0x38;
    public static int index360 = 0x6a;
    public static int index361 = 0x8;
    public static int index362 = 0x2;
    public static int index363 = 0x19;
    public static int index364 = 0x10;
    public static int index365 = 0x5;
    public static int index366 = 0x41;
    public static int index367 = 0x73;
    public static int index368 = 0x9;
    public static int index369 = 0x1;
    public static int index370 = 0x13;
    public static int index371 = 0xc;
    public static int index372 = 0x0;
    public static int index373 = 0x3;
    public static int index374 = 0x24;
    public static int index375 = 0x56;
    public static int index376 = 0x6;
    public static int index377 = 0x2;
    public static int index378 = 0x15;
    public static int index379 = 0xd;
    public static int index380 = 0x0;
    public static int index381 = 0x4;
    public static int index382 = 0x30;
    public static int index383 = 0x62;
    public static int index384 = 0x7;
    public static int index385 = 0x1;
    public static int index386 = 0x13;
    public static int index387 = 0xb;
    public static int index388 = 0x0;
    public static int index389 = 0x3;
    public static int index390 = 0x20;
    public static int index391 = 0x52;
    /**
     * Last of the int fields; static initializers run in text order, so all index fields are set
     * before the first array below is built.
     */
    public static int index392 = 0x6;
    /**
     * 29 entries, so valid positions run 0 to 28 and attrIds1[28] is 0x7f04050e; position 29 or
     * any negative one throws ArrayIndexOutOfBoundsException. The six values 0x7f040149 to
     * 0x7f04014e are consecutive, and ten values here, those six among them, also appear in
     * attrIds31. Because the field is not final, assigning a new array or writing an element
     * changes what every later reader sees.
     */
    public static int[] attrIds1 = new int[]{
            0x7f040050,
            0x7f040057,
            0x7f040058,
            0x7f040149,
            0x7f04014a,
            0x7f04014b,
            0x7f04014c,
            0x7f04014d,
            0x7f04014e,
            0x7f040177,
            0x7f040192,
            0x7f040193,
            0x7f0401b5,
            0x7f04023f,
            0x7f040247,
            0x7f04024d,
            0x7f04024e,
            0x7f040252,
            0x7f040267,
            0x7f040280,
            0x7f0402fe,
            0x7f04039a,
            0x7f0403d2,
            0x7f0403e5,
            0x7f0403e6,
            0x7f04046d,
            0x7f040471,
            0x7f040500,
            0x7f04050e,
    };
    /**
     * Single entry 0x010100b3, the same value that opens attrIds19; the two arrays are separate
     * objects, so changing an element in one leaves the other unchanged.
     */
    public static int[] attrIds2 = new int[]{
            0x010100b3,
    };
    /**
     * Single entry 0x0101013f, which no other array in this class contains.
     */
    public static int[] attrIds3 = new int[]{
            0x0101013f,
    };
    /**
     * Empty array of length 0: reading any element throws ArrayIndexOutOfBoundsException, while a
     * loop over it runs zero times. attrIds8 is built the same way but is a distinct object.
     */
    public static int[] attrIds4 = new int[]{
    };
    /**
     * Six entries; five of them, 0x7f040050, 0x7f040057, 0x7f04023f, 0x7f040471 and 0x7f04050e,
     * also appear in attrIds1, and only 0x7f0400f4 is unique to this array.
     */
    public static int[] attrIds5 = new int[]{
            0x7f040050,
            0x7f040057,
            0x7f0400f4,
            0x7f04023f,
            0x7f040471,
            0x7f04050e,
    };
    /**
     * Two entries, 0x7f0401d4 then 0x7f04026e, in ascending order like every other non-empty array
     * here.
     */
    public static int[] attrIds6 = new int[]{
            0x7f0401d4,
            0x7f04026e,
    };
    /**
     * Eight entries: one 0x0101 value, 0x010100f2, which attrIds34 also holds, followed by seven
     * 0x7f04 values; ascending order is what places the 0x0101 value first.
     */
    public static int[] attrIds7 = new int[]{
            0x010100f2,
            0x7f04009c,
            0x7f04009f,
            0x7f0402f3,
            0x7f0402f4,
            0x7f040396,
            0x7f04042e,
            0x7f040436,
    };
    /**
     * Second empty array, length 0, like attrIds4.
     */
    public static int[] attrIds8 = new int[]{
    };
    /**
     * Four entries: 0x01010119 and then three 0x7f04 values, the last two of which, 0x7f0404fd and
     * 0x7f0404fe, are consecutive.
     */
    public static int[] attrIds9 = new int[]{
            0x01010119,
            0x7f04044d,
            0x7f0404fd,
            0x7f0404fe,
    };
    /**
     * Four entries with the same layout as attrIds9; 0x01010142 also appears in attrIds29, and
     * 0x7f0404f7 to 0x7f0404f9 are three consecutive values.
     */
    public static int[] attrIds10 = new int[]{
            0x01010142,
            0x7f0404f7,
            0x7f0404f8,
            0x7f0404f9,
    };
    /**
     * Seven entries, all in the 0x0101 range; 0x0101016d to 0x01010170 are four consecutive
     * values, and 0x01010034 also opens sizeAttrIds and attrIds27.
     */
    public static int[] attrIds11 = new int[]{
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393,
    };
    /**
     * 22 entries with valid positions 0 to 21: one 0x0101 value, then 21 0x7f04 values. Four of
     * them, 0x7f04021b, 0x7f040225, 0x7f0404a2 and 0x7f0404d9, are also the last four entries of
     * attrIds30.
     */
    public static int[] sizeAttrIds = new int[]{
            0x01010034,
            0x7f040049,
            0x7f04004a,
            0x7f04004b,
            0x7f04004c,
            0x7f04004d,
            0x7f04019f,
            0x7f0401a0,
            0x7f0401a1,
            0x7f0401a2,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401a6,
            0x7f0401a7,
            0x7f0401b9,
            0x7f0401f7,
            0x7f04021b,
            0x7f040225,
            0x7f04029d,
            0x7f0402ec,
            0x7f0404a2,
            0x7f0404d9,
    };
    /**
     * The largest array, with 127 entries and valid positions 0 to 126: two 0x0101 values, then
     * 125 0x7f04 values. Long runs of consecutive values occur, such as 0x7f040002 to 0x7f04000e
     * (13 values) and 0x7f04054f to 0x7f040558 (10 values), while gaps such as the missing
     * 0x7f04000f keep it from being a simple range. 0x010100ae is shared with attrIds23, and
     * 0x7f04024d with attrIds1.
     */
    public static int[] attrIds13 = new int[]{
            0x01010057,
            0x010100ae,
            0x7f040002,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000d,
            0x7f04000e,
            0x7f040010,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f04001f,
            0x7f040020,
            0x7f040021,
            0x7f040022,
            0x7f040028,
            0x7f04002c,
            0x7f04002d,
            0x7f04002e,
            0x7f04002f,
            0x7f040047,
            0x7f040080,
            0x7f040094,
            0x7f040095,
            0x7f040096,
            0x7f040097,
            0x7f040098,
            0x7f0400a1,
            0x7f0400a2,
            0x7f0400be,
            0x7f0400c9,
            0x7f040101,
            0x7f040102,
            0x7f040103,
            0x7f040105,
            0x7f040106,
            0x7f040107,
            0x7f040108,
            0x7f040121,
            0x7f040123,
            0x7f040139,
            0x7f040158,
            0x7f040189,
            0x7f04018e,
            0x7f04018f,
            0x7f040195,
            0x7f04019a,
            0x7f0401ac,
            0x7f0401ad,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b4,
            0x7f04024d,
            0x7f040260,
            0x7f0402ef,
            0x7f0402f0,
            0x7f0402f1,
            0x7f0402f2,
            0x7f0402f5,
            0x7f0402f6,
            0x7f0402f7,
            0x7f0402f8,
            0x7f0402f9,
            0x7f0402fa,
            0x7f0402fb,
            0x7f0402fc,
            0x7f0402fd,
            0x7f0403b9,
            0x7f0403ba,
            0x7f0403bb,
            0x7f0403d1,
            0x7f0403d3,
            0x7f0403ed,
            0x7f0403ef,
            0x7f0403f0,
            0x7f0403f1,
            0x7f04040b,
            0x7f040410,
            0x7f040412,
            0x7f040413,
            0x7f040441,
            0x7f040442,
            0x7f04047d,
            0x7f0404b9,
            0x7f0404bb,
            0x7f0404bc,
            0x7f0404bd,
            0x7f0404bf,
            0x7f0404c0,
            0x7f0404c1,
            0x7f0404c2,
            0x7f0404cd,
            0x7f0404ce,
            0x7f040511,
            0x7f040512,
            0x7f040514,
            0x7f040515,
            0x7f04053e,
            0x7f04054f,
            0x7f040550,
            0x7f040551,
            0x7f040552,
            0x7f040553,
            0x7f040554,
            0x7f040555,
            0x7f040556,
            0x7f040557,
            0x7f040558,
    };
    /**
     * Single entry 0x7f040034, which no other array here holds.
     */
    public static int[] attrIds14 = new int[]{
            0x7f040034,
    };
    /**
     * Four entries: 0x01010108 followed by the consecutive values 0x7f0400bb to 0x7f0400bd.
     */
    public static int[] attrIds15 = new int[]{
            0x01010108,
            0x7f0400bb,
            0x7f0400bc,
            0x7f0400bd,
    };
    /**
     * Same layout as attrIds15, with one 0x0101 value and then three 0x7f04 values; its 0x01010107
     * is one less than the 0x01010108 in attrIds15, yet the two arrays share no entry.
     */
    public static int[] attrIds16 = new int[]{
            0x01010107,
            0x7f040099,
            0x7f0400a3,
            0x7f0400a4,
    };
    /**
     * Eight entries, all in the 0x7f04 range, where 0x7f040042 and 0x7f040043 are the only
     * consecutive pair.
     */
    public static int[] attrIds17 = new int[]{
            0x7f040042,
            0x7f040043,
            0x7f04006c,
            0x7f040100,
            0x7f0401a3,
            0x7f04022c,
            0x7f040440,
            0x7f0404e4,
    };
    /**
     * Nine entries: five 0x0101 values, of which 0x01010126 to 0x01010128 are consecutive, then
     * four 0x7f04 values. 0x010100af also opens attrIds31, and 0x7f040193 also appears in
     * attrIds1.
     */
    public static int[] attrIds18 = new int[]{
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f040193,
            0x7f040198,
            0x7f040357,
            0x7f040428,
    };
    /**
     * Four entries, all 0x0101 values; the first, 0x010100b3, is also the only entry of attrIds2.
     */
    public static int[] attrIds19 = new int[]{
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181,
    };
    /**
     * Two consecutive entries, 0x010102ac and 0x010102ad.
     */
    public static int[] attrIds20 = new int[]{
            0x010102ac,
            0x010102ad,
    };
    /**
     * Six entries, all 0x0101 values; five of them also appear in attrIds22, and only 0x010101e0
     * does not.
     */
    public static int[] attrIds21 = new int[]{
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0,
    };
    /**
     * 23 entries with positions 0 to 22: thirteen 0x0101 values, then ten 0x7f04 values, including
     * 0x7f04000f, the value skipped by attrIds13. 0x01010194 sits at position 4 here but at
     * position 2 in attrIds21, so the same position picks different values in the two arrays.
     */
    public static int[] attrIds22 = new int[]{
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f04000f,
            0x7f040023,
            0x7f040025,
            0x7f040036,
            0x7f040148,
            0x7f040259,
            0x7f04025a,
            0x7f0403a2,
            0x7f040426,
            0x7f040517,
    };
    /**
     * Nine entries: seven 0x0101 values, with 0x0101012c to 0x01010131 consecutive, then two
     * 0x7f04 values.
     */
    public static int[] attrIds23 = new int[]{
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f0403e2,
            0x7f040467,
    };
    /**
     * Three entries; 0x01010176 also appears in attrIds28.
     */
    public static int[] attrIds24 = new int[]{
            0x01010176,
            0x010102c9,
            0x7f0403ae,
    };
    /**
     * Single entry 0x7f040458, which no other array holds.
     */
    public static int[] attrIds25 = new int[]{
            0x7f040458,
    };
    /**
     * Two entries, 0x7f0403b0 and 0x7f0403b7, seven apart and not shared with any other array.
     */
    public static int[] attrIds26 = new int[]{
            0x7f0403b0,
            0x7f0403b7,
    };
    /**
     * 29 entries, the same length as attrIds1, although the two share no value. Seven 0x0101
     * values come first; 0x01010034 is shared with attrIds11 and sizeAttrIds, 0x010100da with
     * attrIds32, and 0x7f040059 with attrIds33.
     */
    public static int[] attrIds27 = new int[]{
            0x01010034,
            0x010100da,
            0x0101011f,
            0x0101014f,
            0x01010150,
            0x01010220,
            0x01010264,
            0x7f04003a,
            0x7f04003b,
            0x7f040048,
            0x7f04004f,
            0x7f040059,
            0x7f0400ed,
            0x7f04013e,
            0x7f040181,
            0x7f04022e,
            0x7f04023e,
            0x7f040246,
            0x7f04025b,
            0x7f04029f,
            0x7f0403ea,
            0x7f0403eb,
            0x7f040408,
            0x7f040409,
            0x7f04040a,
            0x7f04046c,
            0x7f040475,
            0x7f040538,
            0x7f040546,
    };
    /**
     * Five entries; its only 0x7f04 value, 0x7f0403d2, is also in attrIds1 and attrIds31, and
     * 0x01010176 is shared with attrIds24.
     */
    public static int[] attrIds28 = new int[]{
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f0403d2,
    };
    /**
     * 14 entries: three 0x0101 values, then eleven 0x7f04 values with 0x7f0404ef to 0x7f0404f1
     * consecutive; 0x01010142 is shared with attrIds10.
     */
    public static int[] attrIds29 = new int[]{
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f04042d,
            0x7f040447,
            0x7f040479,
            0x7f04047a,
            0x7f04047e,
            0x7f0404ef,
            0x7f0404f0,
            0x7f0404f1,
            0x7f04051d,
            0x7f040529,
            0x7f04052a,
    };
    /**
     * 16 entries: twelve 0x0101 values, then four 0x7f04 values that all appear in sizeAttrIds.
     * The first run goes straight from 0x01010098 to 0x0101009a, so 0x01010099 is absent.
     */
    public static int[] attrIds30 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f04021b,
            0x7f040225,
            0x7f0404a2,
            0x7f0404d9,
    };
    /**
     * 30 entries with positions 0 to 29: 0x010100af and 0x01010140 first, then 28 0x7f04 values,
     * including 0x7f040504 to 0x7f040509, six consecutive values.
     */
    public static int[] attrIds31 = new int[]{
            0x010100af,
            0x01010140,
            0x7f04009a,
            0x7f0400f5,
            0x7f0400f6,
            0x7f040149,
            0x7f04014a,
            0x7f04014b,
            0x7f04014c,
            0x7f04014d,
            0x7f04014e,
            0x7f0402fe,
            0x7f040300,
            0x7f04034f,
            0x7f040358,
            0x7f040397,
            0x7f040398,
            0x7f0403d2,
            0x7f04046d,
            0x7f04046f,
            0x7f040470,
            0x7f040500,
            0x7f040504,
            0x7f040505,
            0x7f040506,
            0x7f040507,
            0x7f040508,
            0x7f040509,
            0x7f04050b,
            0x7f04050c,
    };
    /**
     * Five entries; the first, 0x01010000, is the smallest value in any array of this class.
     */
    public static int[] attrIds32 = new int[]{
            0x01010000,
            0x010100da,
            0x7f0403b2,
            0x7f0403b5,
            0x7f0404e3,
    };
    /**
     * Three entries; 0x7f040059 and 0x7f04005a are consecutive, and 0x7f040059 is shared with
     * attrIds27.
     */
    public static int[] attrIds33 = new int[]{
            0x010100d4,
            0x7f040059,
            0x7f04005a,
    };
    /**
     * Three entries, all 0x0101 values, in the last array declared; 0x010100d0 is shared with
     * attrIds21 and attrIds22, and 0x010100f2 with attrIds7.
     */
    public static int[] attrIds34 = new int[]{
            0x010100d0,
            0x010100f2,
            0x010100f3,
    };
}
