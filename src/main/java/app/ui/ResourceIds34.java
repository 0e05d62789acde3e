/*
 * Holds Android resource identifiers as public static ints that other classes read directly. Most
 * are literal numbers, mostly in groups of three and sometimes two, and the last few are copied
 * from generated color resource constants. The class has no methods, so each field is just a value
 * to look up.
 */
package app.ui;

/**
 * Resource identifiers.
 */

public final class ResourceIds34
{
    /**
     * These fields are not final, so any code can reassign them at runtime, and every later read
     * sees the new value. They are plain literals with no link to a generated R class, so
     * regenerating resources does not update them; each one must still match the id its reader
     * expects.
     */
    public static int resourceId1 = 2131099689;
    public static int resourceId1Alt = 2131099770;
    public static int resourceId1Alt2 = 2131100522;
    public static int resourceId4 = 2131099678;
    public static int resourceId4Alt = 2131099748;
    public static int resourceId4Alt2 = 2131100513;
    public static int resourceId7 = 2131099737;
    public static int resourceId7Alt = 2131099846;
    public static int resourceId7Alt2 = 2131100577;
    public static int resourceId10 = 2131099732;
    public static int resourceId10Alt = 2131099841;
    public static int resourceId10Alt2 = 2131100562;
    public static int resourceId13 = 2131099733;
    public static int resourceId13Alt = 2131099842;
    public static int resourceId13Alt2 = 2131100563;
    /**
     * This group has only two fields and no Alt2 member. Code that picks a variant by name must
     * not expect a third entry here, and the same holds for resourceId54 and resourceId56.
     */
    public static int resourceId16 = 2131099741;
    public static int resourceId16Alt = 2131099850;
    public static int resourceId18 = 2131099736;
    public static int resourceId18Alt = 2131099845;
    public static int resourceId18Alt2 = 2131100572;
    public static int resourceId21 = 2131099686;
    public static int resourceId21Alt = 2131099767;
    public static int resourceId21Alt2 = 2131100519;
    public static int resourceId24 = 2131099695;
    public static int resourceId24Alt = 2131099776;
    public static int resourceId24Alt2 = 2131100528;
    public static int resourceId27 = 2131099684;
    public static int resourceId27Alt = 2131099752;
    public static int resourceId27Alt2 = 2131100517;
    public static int resourceId30 = 2131099717;
    public static int resourceId30Alt = 2131099834;
    public static int resourceId30Alt2 = 2131100555;
    public static int resourceId33 = 2131099677;
    /**
     * The naming switches here from resourceIdNAlt to numbered Slot fields. The fields are still
     * read by their exact names, so renaming one means changing every reader.
     */
    public static int resourceIdSlot34 = 2131099747;
    public static int resourceIdSlot35 = 2131100512;
    public static int resourceId36 = 2131099731;
    public static int resourceIdSlot37 = 2131099840;
    public static int resourceIdSlot38 = 2131100561;
    public static int resourceId39 = 2131099729;
    public static int resourceIdSlot40 = 2131099838;
    public static int resourceIdSlot41 = 2131100559;
    public static int resourceId42 = 2131099688;
    public static int resourceIdSlot43 = 2131099769;
    public static int resourceIdSlot44 = 2131100521;
    public static int resourceId45 = 2131099730;
    public static int resourceIdSlot46 = 2131099839;
    public static int resourceIdSlot47 = 2131100560;
    public static int resourceId48 = 2131099708;
    public static int resourceId48Alt = 2131099827;
    public static int resourceId48Alt2 = 2131100552;
    public static int resourceId51 = 2131099707;
    public static int resourceId51Alt = 2131099826;
    public static int resourceId51Alt2 = 2131100551;
    public static int resourceId54 = 2131099742;
    public static int resourceId54Alt = 2131099851;
    public static int resourceId56 = 2131099738;
    public static int resourceId56Alt = 2131099847;
    /**
     * The blank lines between Slot runs only group the fields visually. They do not change any
     * value or how the fields are looked up.
     */
    public static int resourceIdSlot58 = 2131099721;
    public static int resourceIdSlot59 = 2131099836;
    public static int resourceIdSlot60 = 2131100557;

    public static int resourceIdSlot61 = 2131099699;
    public static int resourceIdSlot62 = 2131099820;

    public static int resourceIdSlot63 = 2131100533;
    public static int resourceIdSlot64 = 2131099685;
    public static int resourceIdSlot65 = 2131099753;
    public static int resourceIdSlot66 = 2131100518;
    public static int resourceIdSlot67 = 2131099698;
    public static int resourceIdSlot68 = 2131099815;
    public static int resourceIdSlot69 = 2131100532;
    public static int resourceIdSlot70 = 2131099693;
    public static int resourceIdSlot71 = 2131099774;
    public static int resourceIdSlot72 = 2131100526;
    public static int resourceIdSlot73 = 2131099690;
    public static int resourceIdSlot74 = 2131099771;
    public static int resourceIdSlot75 = 2131100523;
    public static int resourceIdSlot76 = 2131099683;
    public static int resourceIdSlot77 = 2131099751;
    public static int resourceIdSlot78 = 2131100516;
    public static int resourceIdSlot79 = 2131099709;
    public static int resourceIdSlot80 = 2131099828;
    public static int resourceIdSlot81 = 2131100553;
    public static int resourceIdSlot82 = 2131099694;
    public static int resourceIdSlot83 = 2131099775;
    public static int resourceIdSlot84 = 2131100527;
    public static int resourceIdSlot85 = 2131099673;
    public static int resourceIdSlot86 = 2131099745;
    public static int resourceIdSlot87 = 2131100509;
    public static int resourceIdSlot88 = 2131099679;
    public static int resourceIdSlot89 = 2131099749;
    public static int resourceIdSlot90 = 2131100514;
    public static int resourceIdSlot91 = 2131099687;
    public static int resourceIdSlot92 = 2131099768;
    public static int resourceIdSlot93 = 2131100520;
    public static int resourceIdSlot94 = 2131099706;
    public static int resourceIdSlot95 = 2131099825;
    public static int resourceIdSlot96 = 2131100550;
    public static int resourceIdSlot97 = 2131099680;
    public static int resourceIdSlot98 = 2131099750;
    public static int resourceIdSlot99 = 2131100515;
    public static int resourceIdSlot100 = 2131099676;
    public static int resourceIdSlot101 = 2131099746;
    public static int resourceIdSlot102 = 2131100511;

    public static int resourceIdSlot103 = 2131099740;
    public static int resourceIdSlot104 = 2131099849;

    public static int resourceIdSlot106 = 2131099735;
    public static int resourceIdSlot107 = 2131099844;
    public static int resourceIdSlot108 = 2131100571;

    public static int resourceIdSlot109 = 2131099705;
    public static int resourceIdSlot110 = 2131099822;
    public static int resourceIdSlot111 = 2131100545;

    public static int resourceIdSlot112 = 2131099739;
    public static int resourceIdSlot113 = 2131099848;

    public static int resourceIdSlot115 = 2131099697;
    public static int resourceIdSlot116 = 2131099778;
    public static int resourceIdSlot117 = 2131100530;

    public static int resourceIdSlot118 = 2131099716;
    public static int resourceIdSlot119 = 2131099831;
    public static int resourceIdSlot120 = 2131100554;

    public static int resourceIdSlot121 = 2131099700;
    public static int resourceIdSlot122 = 2131099821;
    public static int resourceIdSlot123 = 2131100538;

    public static int resourceIdSlot124 = 2131099691;
    public static int resourceIdSlot125 = 2131099772;
    public static int resourceIdSlot126 = 2131100524;

    /**
     * This run has two members where most have three, so readers cannot assume every run is a
     * triple.
     */
    public static int resourceIdSlot127 = 2131099744;
    public static int resourceIdSlot128 = 2131100507;

    public static int resourceIdSlot129 = 2131099722;
    public static int resourceIdSlot130 = 2131099837;
    public static int resourceIdSlot131 = 2131100558;

    public static int resourceIdSlot132 = 2131099734;
    public static int resourceIdSlot133 = 2131099843;
    public static int resourceIdSlot134 = 2131100570;

    public static int resourceIdSlot135 = 2131099743;
    public static int resourceIdSlot136 = 2131099852;

    public static int resourceIdSlot137 = 2131099696;
    public static int resourceIdSlot138 = 2131099777;
    public static int resourceIdSlot139 = 2131100529;

    public static int resourceIdSlot140 = 2131099720;
    /**
     * resourceId141 keeps the resourceId prefix even though it sits inside a Slot run. Readers
     * must use this exact name.
     */
    public static int resourceId141 = 2131099835;
    public static int resourceIdSlot142 = 2131100556;

    public static int resourceIdSlot144 = 2131099692;
    public static int resourceIdSlot145 = 2131099773;
    public static int resourceIdSlot146 = 2131100525;
    /**
     * Unlike the fields above, these are final and take their values from generated color
     * constants instead of literals. So they follow whatever ids the resource build assigns, and
     * no code can reassign them.
     */
    public static final int colorDefault = com.weltatro.bus.R.color.zoom_color_default;
    public static final int colorSelected = com.weltatro.bus.R.color.zoom_color_selected;
    public static final int colorNormal = com.weltatro.bus.R.color.zoom_color_normal;
    public static final int colorHighlight = com.weltatro.bus.R.color.zoom_color_highlight;
    public static final int colorCurrent = com.weltatro.bus.R.color.zoom_color_current;

    /** The fingerprint activation dialog's status colours: waiting, and a hint or error. */
    public static int resourceIdIdle = com.weltatro.bus.R.color.fingerprint_idle;
    /**
     * Although it is named Status, this field holds the fingerprint_error color id. Like
     * resourceIdIdle, it is not final, so it can be pointed at another color at runtime.
     */
    public static int resourceIdStatus = com.weltatro.bus.R.color.fingerprint_error;
}
