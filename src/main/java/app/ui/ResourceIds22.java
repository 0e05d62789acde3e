/*
 * Holds a flat table of integer identifiers, each stored as a public static int field that other
 * code reads through the class name. No methods compute, check or look up these values. Each field
 * name is the word resourceId followed by eight hex digits, and in every entry traced in the
 * comments below, the value is that same hex number written in decimal. The fields are static and
 * not final, so there is one copy per loaded class and any code that can see them can reassign
 * them at runtime.
 */
package app.ui;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so javac supplies a
 * public no-argument one. An instance created that way has no state of its own, and every read
 * still goes to the shared static fields.
 */
public final class ResourceIds22 {
    /**
     * Worked example: the eight hex digits in the name are 7f04006f. The shared part 0x7f040000 is
     * 2130968576, and the suffix 0x6f adds 111, giving 2130968687, the stored value. If only the
     * name or only the value is edited, the two stop agreeing.
     */
    public static int resourceId7f04006f = 2130968687;
    /**
     * Same rule with a three-digit suffix: 0x3c7 is 3×256 + 12×16 + 7 = 967, and 2130968576 + 967
     * = 2130969543.
     */
    public static int resourceId7f0403c7 = 2130969543;
    /**
     * These fields are not final, so they are not compile-time constants. Callers' bytecode reads
     * each field at runtime rather than inlining its number, and the fields cannot be used as
     * switch case labels.
     */
    public static int resourceId7f0402df = 2130969311;
    public static int resourceId7f04019b = 2130968987;
    public static int resourceId7f04051c = 2130969884;
    public static int resourceId7f0402ac = 2130969260;
    public static int resourceId7f040039 = 2130968633;
    public static int resourceId7f0403a9 = 2130969513;
    public static int resourceId7f0402d5 = 2130969301;
    public static int resourceId7f040176 = 2130968950;
    public static int resourceId7f0404db = 2130969819;
    public static int resourceId7f040263 = 2130969187;
    public static int resourceId7f040146 = 2130968902;
    public static int resourceId7f04049e = 2130969758;
    public static int resourceId7f040391 = 2130969489;
    public static int resourceId7f040234 = 2130969140;
    public static int resourceId7f0402ca = 2130969290;
    public static int resourceId7f040141 = 2130968897;
    public static int resourceId7f04044a = 2130969674;
    public static int resourceId7f04038b = 2130969483;
    public static int resourceId7f04022f = 2130969135;
    public static int resourceId7f0402c5 = 2130969285;
    public static int resourceId7f040142 = 2130968898;
    public static int resourceId7f04044b = 2130969675;
    public static int resourceId7f04038c = 2130969484;
    public static int resourceId7f040230 = 2130969136;
    public static int resourceId7f0402c6 = 2130969286;
    public static int resourceId7f04016d = 2130968941;
    public static int resourceId7f0404c8 = 2130969800;
    public static int resourceId7f040395 = 2130969493;
    public static int resourceId7f040238 = 2130969144;
    public static int resourceId7f0402ce = 2130969294;
    public static int resourceId7f040145 = 2130968901;
    public static int resourceId7f040457 = 2130969687;
    public static int resourceId7f040390 = 2130969488;
    public static int resourceId7f040233 = 2130969139;
    public static int resourceId7f0402c9 = 2130969289;
    /**
     * The suffix 0x4e is 78, so the value is 2130968576 + 78 = 2130968654.
     */
    public static int resourceId7f04004e = 2130968654;
    public static int resourceId7f0403c4 = 2130969540;
    public static int resourceId7f0402dc = 2130969308;
    public static int resourceId7f040185 = 2130968965;
    public static int resourceId7f0404e2 = 2130969826;
    public static int resourceId7f0402a9 = 2130969257;
    public static int resourceId7f0400af = 2130968751;
    public static int resourceId7f0403e9 = 2130969577;
    public static int resourceId7f040351 = 2130969425;
    public static int resourceId7f040208 = 2130969096;
    /**
     * The suffix 0x531 is 5×256 + 3×16 + 1 = 1329, giving 2130969905.
     */
    public static int resourceId7f040531 = 2130969905;
    public static int resourceId7f0402b2 = 2130969266;
    public static int resourceId7f040044 = 2130968644;
    public static int resourceId7f0403c2 = 2130969538;
    public static int resourceId7f0402da = 2130969306;
    public static int resourceId7f04017f = 2130968959;
    public static int resourceId7f0404e0 = 2130969824;
    public static int resourceId7f0402a1 = 2130969249;
    public static int resourceId7f0400e2 = 2130968802;
    public static int resourceId7f040401 = 2130969601;
    public static int resourceId7f040368 = 2130969448;
    public static int resourceId7f040214 = 2130969108;
    /**
     * The suffix 0x54a is 5×256 + 4×16 + 10 = 1354, giving 2130969930. Its neighbours 0x54b, 0x54c
     * and 0x54d elsewhere in the table hold 2130969931, 2130969932 and 2130969933, each one
     * higher.
     */
    public static int resourceId7f04054a = 2130969930;
    public static int resourceId7f0402be = 2130969278;
    public static int resourceId7f040037 = 2130968631;
    public static int resourceId7f0403a8 = 2130969512;
    public static int resourceId7f0402d4 = 2130969300;
    public static int resourceId7f040175 = 2130968949;
    public static int resourceId7f0404da = 2130969818;
    public static int resourceId7f040262 = 2130969186;
    public static int resourceId7f040140 = 2130968896;
    public static int resourceId7f040449 = 2130969673;
    public static int resourceId7f04038a = 2130969482;
    public static int resourceId7f04022b = 2130969131;
    public static int resourceId7f0402c4 = 2130969284;
    public static int resourceId7f0400e7 = 2130968807;
    public static int resourceId7f04043a = 2130969658;
    public static int resourceId7f040388 = 2130969480;
    public static int resourceId7f040218 = 2130969112;
    public static int resourceId7f0402c2 = 2130969282;
    /**
     * This value is one below resourceId7f04006f above and one above resourceId7f04006d further
     * down. The values follow the hex suffixes, not the order of declaration, which is not
     * numeric.
     */
    public static int resourceId7f04006e = 2130968686;
    public static int resourceId7f0403c6 = 2130969542;
    public static int resourceId7f0402de = 2130969310;
    public static int resourceId7f040188 = 2130968968;
    public static int resourceId7f04051b = 2130969883;
    public static int resourceId7f0402ab = 2130969259;
    public static int resourceId7f0400e8 = 2130968808;
    public static int resourceId7f040448 = 2130969672;
    public static int resourceId7f040389 = 2130969481;
    public static int resourceId7f040219 = 2130969113;
    public static int resourceId7f0402c3 = 2130969283;
    public static int resourceId7f0400b9 = 2130968761;
    public static int resourceId7f0403fe = 2130969598;
    public static int resourceId7f040365 = 2130969445;
    public static int resourceId7f040211 = 2130969105;
    public static int resourceId7f040547 = 2130969927;
    public static int resourceId7f0402bb = 2130969275;
    public static int resourceId7f0400b7 = 2130968759;
    public static int resourceId7f0403fa = 2130969594;
    public static int resourceId7f040364 = 2130969444;
    public static int resourceId7f040210 = 2130969104;
    public static int resourceId7f040545 = 2130969925;
    public static int resourceId7f0402ba = 2130969274;
    public static int resourceId7f040170 = 2130968944;
    public static int resourceId7f0404c9 = 2130969801;
    public static int resourceId7f04039e = 2130969502;
    public static int resourceId7f040239 = 2130969145;
    public static int resourceId7f0402cf = 2130969295;
    public static int resourceId7f040147 = 2130968903;
    public static int resourceId7f04049f = 2130969759;
    public static int resourceId7f040392 = 2130969490;
    public static int resourceId7f040235 = 2130969141;
    public static int resourceId7f0402cb = 2130969291;
    public static int resourceId7f0400e4 = 2130968804;
    public static int resourceId7f040416 = 2130969622;
    public static int resourceId7f040386 = 2130969478;
    public static int resourceId7f040216 = 2130969110;
    /**
     * Suffix 0x54c is 1356, so the value is 2130969932. Lookups by value must scan or index the
     * whole table, since nothing here is sorted.
     */
    public static int resourceId7f04054c = 2130969932;
    public static int resourceId7f0402c0 = 2130969280;
    public static int resourceId7f0400b3 = 2130968755;
    public static int resourceId7f0403f5 = 2130969589;
    public static int resourceId7f04035d = 2130969437;
    public static int resourceId7f04020c = 2130969100;
    public static int resourceId7f04053f = 2130969919;
    public static int resourceId7f0402b6 = 2130969270;
    public static int resourceId7f040046 = 2130968646;
    public static int resourceId7f0403c3 = 2130969539;
    public static int resourceId7f0402db = 2130969307;
    public static int resourceId7f040183 = 2130968963;
    public static int resourceId7f0404e1 = 2130969825;
    public static int resourceId7f0402a8 = 2130969256;
    public static int resourceId7f0400b2 = 2130968754;
    public static int resourceId7f0403f4 = 2130969588;
    public static int resourceId7f04035b = 2130969435;
    public static int resourceId7f04020b = 2130969099;
    public static int resourceId7f040535 = 2130969909;
    public static int resourceId7f0402b5 = 2130969269;
    /**
     * Suffix 0x93 is 9×16 + 3 = 147, giving 2130968723.
     */
    public static int resourceId7f040093 = 2130968723;
    public static int resourceId7f0403e7 = 2130969575;
    public static int resourceId7f0402eb = 2130969323;
    public static int resourceId7f0401af = 2130969007;
    public static int resourceId7f04052e = 2130969902;
    public static int resourceId7f0402b0 = 2130969264;
    public static int resourceId7f04007c = 2130968700;
    public static int resourceId7f0403c9 = 2130969545;
    public static int resourceId7f0402e2 = 2130969314;
    public static int resourceId7f04019c = 2130968988;
    public static int resourceId7f04052b = 2130969899;
    public static int resourceId7f0402ad = 2130969261;
    public static int resourceId7f040041 = 2130968641;
    public static int resourceId7f0403c1 = 2130969537;
    public static int resourceId7f0402d9 = 2130969305;
    public static int resourceId7f04017a = 2130968954;
    public static int resourceId7f0404df = 2130969823;
    public static int resourceId7f0402a0 = 2130969248;
    public static int resourceId7f0400df = 2130968799;
    public static int resourceId7f0403ff = 2130969599;
    public static int resourceId7f040366 = 2130969446;
    public static int resourceId7f040212 = 2130969106;
    public static int resourceId7f040548 = 2130969928;
    public static int resourceId7f0402bc = 2130969276;
    public static int resourceId7f0400ae = 2130968750;
    public static int resourceId7f0403e8 = 2130969576;
    public static int resourceId7f04034d = 2130969421;
    public static int resourceId7f040207 = 2130969095;
    public static int resourceId7f04052f = 2130969903;
    public static int resourceId7f0402b1 = 2130969265;
    /**
     * Zero suffix: 0x7f040000 = 127 × 16777216 + 4 × 65536 = 2130706432 + 262144 = 2130968576. The
     * top byte 0x7f is below 0x80, so this sum stays under Integer.MAX_VALUE (2147483647) and the
     * value is a positive int.
     */
    public static int resourceId7f040000 = 2130968576;
    public static int resourceId7f0403a6 = 2130969510;
    public static int resourceId7f0402d2 = 2130969298;
    public static int resourceId7f040173 = 2130968947;
    public static int resourceId7f0404cc = 2130969804;
    public static int resourceId7f04025d = 2130969181;
    public static int resourceId7f04003d = 2130968637;
    public static int resourceId7f0403aa = 2130969514;
    public static int resourceId7f0402d7 = 2130969303;
    public static int resourceId7f040178 = 2130968952;
    public static int resourceId7f0404dc = 2130969820;
    public static int resourceId7f040264 = 2130969188;
    /**
     * 0x6d is 109, giving 2130968685, so the three fields with suffixes 6d, 6e and 6f hold
     * consecutive numbers.
     */
    public static int resourceId7f04006d = 2130968685;
    public static int resourceId7f0403c5 = 2130969541;
    public static int resourceId7f0402dd = 2130969309;
    public static int resourceId7f040186 = 2130968966;
    public static int resourceId7f04051a = 2130969882;
    public static int resourceId7f0402aa = 2130969258;
    public static int resourceId7f0400b6 = 2130968758;
    public static int resourceId7f0403f9 = 2130969593;
    public static int resourceId7f040363 = 2130969443;
    /**
     * Static initializers run in textual order when the class is first initialized. Reading any of
     * these non-constant fields triggers that initialization. Each initializer here is a plain
     * literal, so the order changes no value.
     */
    public static int resourceId7f04020f = 2130969103;
    public static int resourceId7f040542 = 2130969922;
    public static int resourceId7f0402b9 = 2130969273;
    public static int resourceId7f040040 = 2130968640;
    public static int resourceId7f0403af = 2130969519;
    public static int resourceId7f0402d8 = 2130969304;
    public static int resourceId7f040179 = 2130968953;
    public static int resourceId7f0404dd = 2130969821;
    /**
     * Suffix 0x295 is 2×256 + 9×16 + 5 = 661, giving 2130969237.
     */
    public static int resourceId7f040295 = 2130969237;
    /**
     * Directly after the zero-suffix entry in value terms: 2130968576 + 1 = 2130968577, matching
     * suffix 0001.
     */
    public static int resourceId7f040001 = 2130968577;
    public static int resourceId7f0403a7 = 2130969511;
    public static int resourceId7f0402d3 = 2130969299;
    public static int resourceId7f040174 = 2130968948;
    public static int resourceId7f0404d0 = 2130969808;
    public static int resourceId7f040261 = 2130969185;
    public static int resourceId7f04016c = 2130968940;
    public static int resourceId7f0404a1 = 2130969761;
    public static int resourceId7f040394 = 2130969492;
    public static int resourceId7f040237 = 2130969143;
    public static int resourceId7f0402cd = 2130969293;
    public static int resourceId7f040144 = 2130968900;
    public static int resourceId7f04044f = 2130969679;
    public static int resourceId7f04038f = 2130969487;
    public static int resourceId7f040232 = 2130969138;
    public static int resourceId7f0402c8 = 2130969288;
    public static int resourceId7f0400b5 = 2130968757;
    public static int resourceId7f0403f8 = 2130969592;
    public static int resourceId7f040362 = 2130969442;
    public static int resourceId7f04020e = 2130969102;
    public static int resourceId7f040541 = 2130969921;
    public static int resourceId7f0402b8 = 2130969272;
    /**
     * Suffix 0x157 is 256 + 5×16 + 7 = 343, giving 2130968919.
     */
    public static int resourceId7f040157 = 2130968919;
    public static int resourceId7f0404a0 = 2130969760;
    public static int resourceId7f040393 = 2130969491;
    public static int resourceId7f040236 = 2130969142;
    public static int resourceId7f0402cc = 2130969292;
    public static int resourceId7f0400b1 = 2130968753;
    public static int resourceId7f0403f3 = 2130969587;
    public static int resourceId7f040356 = 2130969430;
    public static int resourceId7f04020a = 2130969098;
    public static int resourceId7f040533 = 2130969907;
    public static int resourceId7f0402b4 = 2130969268;
    public static int resourceId7f0400e1 = 2130968801;
    public static int resourceId7f040400 = 2130969600;
    public static int resourceId7f040367 = 2130969447;
    public static int resourceId7f040213 = 2130969107;
    public static int resourceId7f040549 = 2130969929;
    public static int resourceId7f0402bd = 2130969277;
    public static int resourceId7f0400b4 = 2130968756;
    public static int resourceId7f0403f7 = 2130969591;
    /**
     * The fields are neither volatile nor guarded by a lock. If one thread assigns a new value,
     * the Java memory model does not promise other threads will see it without added
     * synchronization.
     */
    public static int resourceId7f040361 = 2130969441;
    public static int resourceId7f04020d = 2130969101;
    public static int resourceId7f040540 = 2130969920;
    public static int resourceId7f0402b7 = 2130969271;
    public static int resourceId7f04007d = 2130968701;
    public static int resourceId7f0403ce = 2130969550;
    public static int resourceId7f0402e3 = 2130969315;
    public static int resourceId7f04019d = 2130968989;
    public static int resourceId7f04052c = 2130969900;
    public static int resourceId7f0402ae = 2130969262;
    public static int resourceId7f0403a5 = 2130969509;
    public static int resourceId7f0402d1 = 2130969297;
    public static int resourceId7f040172 = 2130968946;
    public static int resourceId7f0404cb = 2130969803;
    public static int resourceId7f04025c = 2130969180;
    public static int resourceId7f0400e5 = 2130968805;
    /**
     * Suffix 0x42b is 4×256 + 2×16 + 11 = 1067, giving 2130969643.
     */
    public static int resourceId7f04042b = 2130969643;
    public static int resourceId7f040387 = 2130969479;
    public static int resourceId7f040217 = 2130969111;
    /**
     * Suffix 0x54d is 5×256 + 4×16 + 13 = 1357, giving 2130969933, the highest suffix among these
     * names.
     */
    public static int resourceId7f04054d = 2130969933;
    public static int resourceId7f0402c1 = 2130969281;
    public static int resourceId7f040143 = 2130968899;
    public static int resourceId7f04044c = 2130969676;
    public static int resourceId7f04038d = 2130969485;
    public static int resourceId7f040231 = 2130969137;
    public static int resourceId7f0402c7 = 2130969287;
    public static int resourceId7f040171 = 2130968945;
    public static int resourceId7f0404ca = 2130969802;
    /**
     * The 0x3a4 through 0x3aa group is split across the file: 0x3a4 is here, 0x3a5 and 0x3a6
     * appear earlier, and 0x3a8 and 0x3a9 come before those. When adding an entry, search by name
     * rather than by position to avoid declaring the same field twice, which javac rejects.
     */
    public static int resourceId7f0403a4 = 2130969508;
    public static int resourceId7f04023a = 2130969146;
    public static int resourceId7f0402d0 = 2130969296;
    public static int resourceId7f0400b0 = 2130968752;
    public static int resourceId7f0403f2 = 2130969586;
    public static int resourceId7f040355 = 2130969429;
    public static int resourceId7f040209 = 2130969097;
    public static int resourceId7f040532 = 2130969906;
    public static int resourceId7f0402b3 = 2130969267;
    public static int resourceId7f0400e3 = 2130968803;
    public static int resourceId7f040402 = 2130969602;
    public static int resourceId7f040385 = 2130969477;
    public static int resourceId7f040215 = 2130969109;
    public static int resourceId7f04054b = 2130969931;
    public static int resourceId7f0402bf = 2130969279;
    public static int resourceId7f04007e = 2130968702;
    public static int resourceId7f0403cf = 2130969551;
    public static int resourceId7f0402e7 = 2130969319;
    /**
     * Suffix 0x19e is 256 + 9×16 + 14 = 414, giving 2130968990.
     */
    public static int resourceId7f04019e = 2130968990;
    public static int resourceId7f04052d = 2130969901;
    /**
     * Suffix 0x2af is 2×256 + 10×16 + 15 = 687, giving 2130969263. This is the last field, and the
     * same decimal-equals-hex rule holds for it.
     */
    public static int resourceId7f0402af = 2130969263;
}
