/*
 * Gives layout and view-binding code named Android view ids, gathered as public static int fields
 * that callers read directly, since the class has no methods. There are two kinds of field. The
 * final ones copy an entry from com.weltatro.bus.R.id once, when the class initializes, and are
 * grouped by the layout-name prefix of those entries. The non-final ones hold a number literal
 * that repeats the digits in their own name. Nothing in the class reads or writes any field after
 * initialization, so only outside code can change the non-final values. No call order is needed
 * beyond Java's own rule that the initializers run once, top to bottom.
 */
package app.ui;

/** Android resource id values. */
public final class ResourceIds33
{
    /**
     * The literal is 2131361809, the same digits as the field name. A lookup with this field finds
     * whichever view the resource build numbered 2131361809, and nothing here links it to an R.id
     * name. The field isn't final, so Java never treats it as a constant. Each read fetches the
     * current value, and a reassignment by any caller changes what every later reader gets.
     */
    public static int resId2131361809 = 2131361809;

    /** The selfie capture help's page (TermsLayoutBinding, layout terms_layout). */
    public static final int resIdLayout = com.weltatro.bus.R.id.terms_layout;
    /**
     * Each final field here is assigned once from the R.id entry in its initializer and can't be
     * reassigned. Its value is whatever the generated R class holds for that name, so it follows
     * the resource build without edits here.
     */
    public static final int resIdButton = com.weltatro.bus.R.id.terms_next_button;
    /**
     * The number in a name like resIdText3 matches the field's position in this terms_ group:
     * resIdLayout is 1, resIdButton 2, resIdText3 to resIdText5 are 3 to 5, resIdLinkText 6,
     * resIdText7 7 and resIdCaptionText 8. The number doesn't come from the R.id name, which is
     * terms_body for resIdText3.
     */
    public static final int resIdText3 = com.weltatro.bus.R.id.terms_body;
    public static final int resIdText4 = com.weltatro.bus.R.id.terms_subtitle;
    public static final int resIdText5 = com.weltatro.bus.R.id.terms_footer;
    public static final int resIdLinkText = com.weltatro.bus.R.id.terms_link_text;
    public static final int resIdText7 = com.weltatro.bus.R.id.terms_link_label;
    public static final int resIdCaptionText = com.weltatro.bus.R.id.terms_caption;

    /** The camera permission explainer's views (not numbered in the code). */
    public static final int titleId = com.weltatro.bus.R.id.content_layout_title;

    /**
     * titleId and subtitleId are the only fields that read a content_layout_ entry.
     * contentLayoutId further down reads R.id.contentLayout, a different resource name, so the
     * three don't refer to one view.
     */
    public static final int subtitleId = com.weltatro.bus.R.id.content_layout_subtitle;

    /** The face step-up information page's message (ScrollLayoutBinding2). */
    public static final int messageId = com.weltatro.bus.R.id.face_step_up_information_message;

    /**
     * Unlike its neighbours, this constant is named in upper case. It holds the
     * no_camera_permission_fragment id, so code that hosts or finds a fragment by this field gets
     * the view with that resource name.
     */
    public static final int FRAGMENT_SLOT = com.weltatro.bus.R.id.no_camera_permission_fragment;

    /**
     * From here to resId2131362037 every field is a non-final literal whose value equals the
     * number in its name. A caller choosing a field by name expects exactly that number. So if a
     * value is edited, the name must change with it, or the name will no longer tell the value.
     */
    public static int resId2131362246 = 2131362246;

    /**
     * The literal fields aren't sorted. This one holds 2131362628, the one above 2131362246, and
     * the next drops back to 2131362178. To find out whether a number already has a field, search
     * for its name rather than scanning for its place in the order.
     */
    public static int resId2131362628 = 2131362628;

    public static int resId2131362178 = 2131362178;

    public static int resId2131362750 = 2131362750;

    public static int resId2131362540 = 2131362540;

    public static int resId2131361941 = 2131361941;

    public static int resId2131362385 = 2131362385;

    public static int resId2131362447 = 2131362447;

    public static int resId2131362032 = 2131362032;

    public static int resId2131361796 = 2131361796;

    public static int resId2131362237 = 2131362237;

    public static int resId2131362619 = 2131362619;

    public static int resId2131362147 = 2131362147;

    public static int resId2131362741 = 2131362741;

    public static int resId2131362527 = 2131362527;

    public static int resId2131361915 = 2131361915;

    public static int resId2131362345 = 2131362345;

    public static int resId2131362434 = 2131362434;

    public static int resId2131362003 = 2131362003;

    public static int resId2131361902 = 2131361902;

    public static int resId2131362325 = 2131362325;

    public static int resId2131362714 = 2131362714;

    public static int resId2131362219 = 2131362219;

    public static int resId2131362809 = 2131362809;

    public static int resId2131362603 = 2131362603;

    public static int resId2131361990 = 2131361990;

    public static int resId2131362420 = 2131362420;

    public static int resId2131362511 = 2131362511;

    public static int resId2131362128 = 2131362128;

    public static int resId2131361843 = 2131361843;

    public static int resId2131362291 = 2131362291;

    public static int resId2131362693 = 2131362693;

    public static int resId2131362214 = 2131362214;

    public static int resId2131362796 = 2131362796;

    public static int resId2131362578 = 2131362578;

    public static int resId2131361980 = 2131361980;

    public static int resId2131362413 = 2131362413;

    public static int resId2131362503 = 2131362503;

    public static int resId2131362123 = 2131362123;

    public static int resId2131361844 = 2131361844;

    public static int resId2131362321 = 2131362321;

    public static int resId2131362694 = 2131362694;

    public static int resId2131362215 = 2131362215;

    public static int resId2131362797 = 2131362797;

    public static int resId2131362579 = 2131362579;

    public static int resId2131361981 = 2131361981;

    public static int resId2131362414 = 2131362414;

    public static int resId2131362504 = 2131362504;

    public static int resId2131362124 = 2131362124;

    public static int resId2131361908 = 2131361908;

    public static int resId2131362338 = 2131362338;

    public static int resId2131362718 = 2131362718;

    public static int resId2131362227 = 2131362227;

    public static int resId2131362815 = 2131362815;

    public static int resId2131362607 = 2131362607;

    public static int resId2131361996 = 2131361996;

    public static int resId2131362424 = 2131362424;

    public static int resId2131362516 = 2131362516;

    public static int resId2131362140 = 2131362140;

    public static int resId2131361882 = 2131361882;

    public static int resId2131362324 = 2131362324;

    public static int resId2131362713 = 2131362713;

    public static int resId2131362218 = 2131362218;

    public static int resId2131362808 = 2131362808;

    public static int resId2131362586 = 2131362586;

    public static int resId2131361989 = 2131361989;

    public static int resId2131362419 = 2131362419;

    public static int resId2131362507 = 2131362507;

    public static int resId2131362127 = 2131362127;

    /**
     * None of these fields can serve as a switch case label or an annotation element value,
     * because Java accepts only constant expressions there and a non-final static field never is
     * one. Code that branches on these ids has to use if and equals comparisons.
     */
    public static int resId2131361806 = 2131361806;

    public static int resId2131362243 = 2131362243;

    public static int resId2131362625 = 2131362625;

    public static int resId2131362175 = 2131362175;

    public static int resId2131362747 = 2131362747;

    public static int resId2131362535 = 2131362535;

    public static int resId2131361930 = 2131361930;

    public static int resId2131362351 = 2131362351;

    public static int resId2131362444 = 2131362444;

    public static int resId2131362023 = 2131362023;

    public static int resId2131361816 = 2131361816;

    public static int resId2131362253 = 2131362253;

    public static int resId2131362640 = 2131362640;

    public static int resId2131362191 = 2131362191;

    public static int resId2131362758 = 2131362758;

    public static int resId2131362549 = 2131362549;

    public static int resId2131361954 = 2131361954;

    public static int resId2131362394 = 2131362394;

    public static int resId2131362473 = 2131362473;

    public static int resId2131362040 = 2131362040;

    public static int resId2131361802 = 2131361802;

    public static int resId2131362241 = 2131362241;

    public static int resId2131362623 = 2131362623;

    public static int resId2131362172 = 2131362172;

    public static int resId2131362745 = 2131362745;

    public static int resId2131362533 = 2131362533;

    public static int resId2131361923 = 2131361923;

    public static int resId2131362349 = 2131362349;

    public static int resId2131362442 = 2131362442;

    public static int resId2131362021 = 2131362021;

    public static int resId2131361834 = 2131361834;

    public static int resId2131362284 = 2131362284;

    public static int resId2131362681 = 2131362681;

    public static int resId2131362207 = 2131362207;

    public static int resId2131362788 = 2131362788;

    public static int resId2131362571 = 2131362571;

    public static int resId2131361972 = 2131361972;

    public static int resId2131362406 = 2131362406;

    public static int resId2131362493 = 2131362493;

    public static int resId2131362116 = 2131362116;

    public static int resId2131361795 = 2131361795;

    public static int resId2131362233 = 2131362233;

    public static int resId2131362616 = 2131362616;

    public static int resId2131362146 = 2131362146;

    public static int resId2131362730 = 2131362730;

    public static int resId2131362526 = 2131362526;

    public static int resId2131361914 = 2131361914;

    public static int resId2131362344 = 2131362344;

    public static int resId2131362433 = 2131362433;

    public static int resId2131362002 = 2131362002;

    public static int resId2131361842 = 2131361842;

    public static int resId2131362290 = 2131362290;

    public static int resId2131362691 = 2131362691;

    public static int resId2131362213 = 2131362213;

    public static int resId2131362795 = 2131362795;

    public static int resId2131362577 = 2131362577;

    public static int resId2131361979 = 2131361979;

    public static int resId2131362412 = 2131362412;

    public static int resId2131362499 = 2131362499;

    public static int resId2131362122 = 2131362122;

    public static int resId2131361840 = 2131361840;

    public static int resId2131362288 = 2131362288;

    public static int resId2131362685 = 2131362685;

    public static int resId2131362211 = 2131362211;

    public static int resId2131362793 = 2131362793;

    public static int resId2131362575 = 2131362575;

    public static int resId2131361976 = 2131361976;

    public static int resId2131362410 = 2131362410;

    public static int resId2131362497 = 2131362497;

    public static int resId2131362120 = 2131362120;

    /**
     * The fields aren't volatile and no lock guards them. Under the Java memory model, a write to
     * one of them on one thread isn't guaranteed to be seen by a read on another thread unless
     * some other happens-before edge links the two.
     */
    public static int resId2131361808 = 2131361808;

    public static int resId2131362245 = 2131362245;

    public static int resId2131362627 = 2131362627;

    public static int resId2131362177 = 2131362177;

    public static int resId2131362749 = 2131362749;

    public static int resId2131362537 = 2131362537;

    public static int resId2131361938 = 2131361938;

    public static int resId2131362377 = 2131362377;

    public static int resId2131362446 = 2131362446;

    public static int resId2131362028 = 2131362028;

    public static int resId2131361841 = 2131361841;

    public static int resId2131362289 = 2131362289;

    public static int resId2131362690 = 2131362690;

    public static int resId2131362212 = 2131362212;

    public static int resId2131362794 = 2131362794;

    public static int resId2131362576 = 2131362576;

    public static int resId2131361978 = 2131361978;

    public static int resId2131362411 = 2131362411;

    public static int resId2131362498 = 2131362498;

    public static int resId2131362121 = 2131362121;

    public static int resId2131361831 = 2131361831;

    public static int resId2131362278 = 2131362278;

    public static int resId2131362678 = 2131362678;

    public static int resId2131362204 = 2131362204;

    public static int resId2131362781 = 2131362781;

    public static int resId2131362565 = 2131362565;

    public static int resId2131361969 = 2131361969;

    public static int resId2131362403 = 2131362403;

    public static int resId2131362490 = 2131362490;

    public static int resId2131362109 = 2131362109;

    public static int resId2131361825 = 2131361825;

    public static int resId2131362272 = 2131362272;

    public static int resId2131362677 = 2131362677;

    public static int resId2131362203 = 2131362203;

    public static int resId2131362780 = 2131362780;

    public static int resId2131362564 = 2131362564;

    public static int resId2131361968 = 2131361968;

    public static int resId2131362402 = 2131362402;

    public static int resId2131362489 = 2131362489;

    public static int resId2131362108 = 2131362108;

    public static int resId2131361909 = 2131361909;

    public static int resId2131362339 = 2131362339;

    public static int resId2131362719 = 2131362719;

    public static int resId2131362228 = 2131362228;

    public static int resId2131362816 = 2131362816;

    public static int resId2131362608 = 2131362608;

    public static int resId2131361997 = 2131361997;

    public static int resId2131362425 = 2131362425;

    public static int resId2131362521 = 2131362521;

    public static int resId2131362141 = 2131362141;

    public static int resId2131361905 = 2131361905;

    public static int resId2131362326 = 2131362326;

    public static int resId2131362715 = 2131362715;

    public static int resId2131362220 = 2131362220;

    public static int resId2131362810 = 2131362810;

    public static int resId2131362604 = 2131362604;

    public static int resId2131361991 = 2131361991;

    public static int resId2131362421 = 2131362421;

    public static int resId2131362513 = 2131362513;

    public static int resId2131362129 = 2131362129;

    public static int resId2131361838 = 2131361838;

    public static int resId2131362286 = 2131362286;

    public static int resId2131362683 = 2131362683;

    public static int resId2131362209 = 2131362209;

    public static int resId2131362791 = 2131362791;

    public static int resId2131362573 = 2131362573;

    public static int resId2131361974 = 2131361974;

    public static int resId2131362408 = 2131362408;

    public static int resId2131362495 = 2131362495;

    public static int resId2131362118 = 2131362118;

    public static int resId2131361821 = 2131361821;

    public static int resId2131362264 = 2131362264;

    public static int resId2131362671 = 2131362671;

    public static int resId2131362199 = 2131362199;

    public static int resId2131362765 = 2131362765;

    public static int resId2131362558 = 2131362558;

    public static int resId2131361963 = 2131361963;

    public static int resId2131362398 = 2131362398;

    public static int resId2131362485 = 2131362485;

    public static int resId2131362050 = 2131362050;

    public static int resId2131361803 = 2131361803;

    public static int resId2131362242 = 2131362242;

    public static int resId2131362624 = 2131362624;

    public static int resId2131362174 = 2131362174;

    public static int resId2131362746 = 2131362746;

    public static int resId2131362534 = 2131362534;

    public static int resId2131361924 = 2131361924;

    public static int resId2131362350 = 2131362350;

    public static int resId2131362443 = 2131362443;

    public static int resId2131362022 = 2131362022;

    public static int resId2131361820 = 2131361820;

    public static int resId2131362256 = 2131362256;

    public static int resId2131362665 = 2131362665;

    public static int resId2131362195 = 2131362195;

    public static int resId2131362763 = 2131362763;

    public static int resId2131362556 = 2131362556;

    public static int resId2131361957 = 2131361957;

    public static int resId2131362397 = 2131362397;

    public static int resId2131362481 = 2131362481;

    public static int resId2131362047 = 2131362047;

    public static int resId2131361813 = 2131361813;

    public static int resId2131362250 = 2131362250;

    public static int resId2131362632 = 2131362632;

    public static int resId2131362186 = 2131362186;

    public static int resId2131362756 = 2131362756;

    public static int resId2131362546 = 2131362546;

    public static int resId2131361952 = 2131361952;

    public static int resId2131362392 = 2131362392;

    public static int resId2131362470 = 2131362470;

    public static int resId2131362038 = 2131362038;

    public static int resId2131361810 = 2131361810;

    /**
     * This field holds 2131362247, one more than resId2131362246 near the top of the run. Numbers
     * one apart can sit hundreds of lines apart, so their closeness in value says nothing about
     * where they are declared.
     */
    public static int resId2131362247 = 2131362247;

    public static int resId2131362629 = 2131362629;

    public static int resId2131362179 = 2131362179;

    public static int resId2131362751 = 2131362751;

    public static int resId2131362541 = 2131362541;

    public static int resId2131361949 = 2131361949;

    public static int resId2131362389 = 2131362389;

    public static int resId2131362448 = 2131362448;

    public static int resId2131362035 = 2131362035;

    public static int resId2131361801 = 2131361801;

    public static int resId2131362240 = 2131362240;

    public static int resId2131362622 = 2131362622;

    public static int resId2131362170 = 2131362170;

    public static int resId2131362744 = 2131362744;

    public static int resId2131362532 = 2131362532;

    public static int resId2131361922 = 2131361922;

    public static int resId2131362348 = 2131362348;

    public static int resId2131362440 = 2131362440;

    public static int resId2131362020 = 2131362020;

    public static int resId2131361832 = 2131361832;

    public static int resId2131362279 = 2131362279;

    public static int resId2131362679 = 2131362679;

    public static int resId2131362205 = 2131362205;

    public static int resId2131362782 = 2131362782;

    public static int resId2131362569 = 2131362569;

    public static int resId2131361970 = 2131361970;

    public static int resId2131362404 = 2131362404;

    public static int resId2131362491 = 2131362491;

    public static int resId2131362112 = 2131362112;

    public static int resId2131361814 = 2131361814;

    public static int resId2131362251 = 2131362251;

    public static int resId2131362639 = 2131362639;

    public static int resId2131362187 = 2131362187;

    public static int resId2131362757 = 2131362757;

    public static int resId2131362547 = 2131362547;

    public static int resId2131361953 = 2131361953;

    public static int resId2131362393 = 2131362393;

    public static int resId2131362471 = 2131362471;

    public static int resId2131362039 = 2131362039;

    /**
     * 2131361793 is declared here, 2131361794 at resId2131361794 further down, 2131361795 and
     * 2131361796 earlier, and 2131361797 and 2131361798 later. Adding a field for an existing
     * number would repeat a field name, and Java rejects that at compile time.
     */
    public static int resId2131361793 = 2131361793;

    public static int resId2131362231 = 2131362231;

    public static int resId2131362819 = 2131362819;

    public static int resId2131362613 = 2131362613;

    public static int resId2131362144 = 2131362144;

    public static int resId2131362722 = 2131362722;

    public static int resId2131362524 = 2131362524;

    public static int resId2131361912 = 2131361912;

    public static int resId2131362342 = 2131362342;

    public static int resId2131362431 = 2131362431;

    public static int resId2131362000 = 2131362000;

    public static int resId2131361797 = 2131361797;

    public static int resId2131362238 = 2131362238;

    public static int resId2131362620 = 2131362620;

    public static int resId2131362154 = 2131362154;

    public static int resId2131362742 = 2131362742;

    public static int resId2131362528 = 2131362528;

    public static int resId2131361920 = 2131361920;

    public static int resId2131362346 = 2131362346;

    public static int resId2131362435 = 2131362435;

    public static int resId2131362010 = 2131362010;

    public static int resId2131361807 = 2131361807;

    public static int resId2131362244 = 2131362244;

    public static int resId2131362626 = 2131362626;

    public static int resId2131362176 = 2131362176;

    public static int resId2131362748 = 2131362748;

    public static int resId2131362536 = 2131362536;

    public static int resId2131361935 = 2131361935;

    public static int resId2131362376 = 2131362376;

    public static int resId2131362445 = 2131362445;

    public static int resId2131362024 = 2131362024;

    public static int resId2131361824 = 2131361824;

    public static int resId2131362271 = 2131362271;

    public static int resId2131362676 = 2131362676;

    public static int resId2131362202 = 2131362202;

    public static int resId2131362779 = 2131362779;

    public static int resId2131362563 = 2131362563;

    public static int resId2131361967 = 2131361967;

    public static int resId2131362401 = 2131362401;

    public static int resId2131362488 = 2131362488;

    public static int resId2131362084 = 2131362084;

    public static int resId2131361798 = 2131361798;

    public static int resId2131362239 = 2131362239;

    public static int resId2131362621 = 2131362621;

    public static int resId2131362169 = 2131362169;

    public static int resId2131362743 = 2131362743;

    public static int resId2131362529 = 2131362529;

    public static int resId2131361921 = 2131361921;

    public static int resId2131362347 = 2131362347;

    public static int resId2131362439 = 2131362439;

    public static int resId2131362019 = 2131362019;

    public static int resId2131361794 = 2131361794;

    public static int resId2131362232 = 2131362232;

    public static int resId2131362829 = 2131362829;

    public static int resId2131362614 = 2131362614;

    public static int resId2131362145 = 2131362145;

    public static int resId2131362724 = 2131362724;

    public static int resId2131362525 = 2131362525;

    public static int resId2131361913 = 2131361913;

    public static int resId2131362343 = 2131362343;

    public static int resId2131362432 = 2131362432;

    public static int resId2131362001 = 2131362001;

    public static int resId2131361907 = 2131361907;

    public static int resId2131362328 = 2131362328;

    public static int resId2131362717 = 2131362717;

    public static int resId2131362226 = 2131362226;

    public static int resId2131362812 = 2131362812;

    public static int resId2131362606 = 2131362606;

    public static int resId2131361995 = 2131361995;

    public static int resId2131362423 = 2131362423;

    public static int resId2131362515 = 2131362515;

    public static int resId2131362139 = 2131362139;

    public static int resId2131361848 = 2131361848;

    public static int resId2131362323 = 2131362323;

    public static int resId2131362712 = 2131362712;

    public static int resId2131362217 = 2131362217;

    public static int resId2131362799 = 2131362799;

    public static int resId2131362585 = 2131362585;

    public static int resId2131361987 = 2131361987;

    public static int resId2131362418 = 2131362418;

    public static int resId2131362506 = 2131362506;

    public static int resId2131362126 = 2131362126;

    public static int resId2131361823 = 2131361823;

    public static int resId2131362269 = 2131362269;

    public static int resId2131362675 = 2131362675;

    public static int resId2131362201 = 2131362201;

    public static int resId2131362778 = 2131362778;

    public static int resId2131362562 = 2131362562;

    public static int resId2131361966 = 2131361966;

    public static int resId2131362400 = 2131362400;

    public static int resId2131362487 = 2131362487;

    public static int resId2131362074 = 2131362074;

    public static int resId2131361906 = 2131361906;

    public static int resId2131362327 = 2131362327;

    public static int resId2131362716 = 2131362716;

    public static int resId2131362221 = 2131362221;

    public static int resId2131362811 = 2131362811;

    public static int resId2131362605 = 2131362605;

    public static int resId2131361994 = 2131361994;

    public static int resId2131362422 = 2131362422;

    public static int resId2131362514 = 2131362514;

    public static int resId2131362131 = 2131362131;

    public static int resId2131361819 = 2131361819;

    public static int resId2131362255 = 2131362255;

    public static int resId2131362653 = 2131362653;

    public static int resId2131362194 = 2131362194;

    public static int resId2131362762 = 2131362762;

    public static int resId2131362552 = 2131362552;

    public static int resId2131361956 = 2131361956;

    public static int resId2131362396 = 2131362396;

    public static int resId2131362479 = 2131362479;

    public static int resId2131362046 = 2131362046;

    public static int resId2131361833 = 2131361833;

    public static int resId2131362282 = 2131362282;

    public static int resId2131362680 = 2131362680;

    public static int resId2131362206 = 2131362206;

    public static int resId2131362783 = 2131362783;

    public static int resId2131362570 = 2131362570;

    public static int resId2131361971 = 2131361971;

    public static int resId2131362405 = 2131362405;

    public static int resId2131362492 = 2131362492;

    public static int resId2131362113 = 2131362113;

    public static int resId2131361822 = 2131361822;

    public static int resId2131362267 = 2131362267;

    public static int resId2131362674 = 2131362674;

    public static int resId2131362200 = 2131362200;

    public static int resId2131362777 = 2131362777;

    public static int resId2131362560 = 2131362560;

    public static int resId2131361964 = 2131361964;

    public static int resId2131362399 = 2131362399;

    public static int resId2131362486 = 2131362486;

    public static int resId2131362056 = 2131362056;

    public static int resId2131361811 = 2131361811;

    public static int resId2131362248 = 2131362248;

    public static int resId2131362630 = 2131362630;

    public static int resId2131362180 = 2131362180;

    public static int resId2131362752 = 2131362752;

    public static int resId2131362542 = 2131362542;

    public static int resId2131361950 = 2131361950;

    public static int resId2131362390 = 2131362390;

    public static int resId2131362465 = 2131362465;

    public static int resId2131362036 = 2131362036;

    public static int resId2131362230 = 2131362230;

    public static int resId2131362818 = 2131362818;

    public static int resId2131362612 = 2131362612;

    public static int resId2131362143 = 2131362143;

    public static int resId2131362721 = 2131362721;

    public static int resId2131362523 = 2131362523;

    public static int resId2131361911 = 2131361911;

    public static int resId2131362341 = 2131362341;

    public static int resId2131362427 = 2131362427;

    public static int resId2131361999 = 2131361999;

    public static int resId2131361839 = 2131361839;

    public static int resId2131362287 = 2131362287;

    public static int resId2131362684 = 2131362684;

    public static int resId2131362210 = 2131362210;

    public static int resId2131362792 = 2131362792;

    public static int resId2131362574 = 2131362574;

    public static int resId2131361975 = 2131361975;

    public static int resId2131362409 = 2131362409;

    public static int resId2131362496 = 2131362496;

    public static int resId2131362119 = 2131362119;

    public static int resId2131361847 = 2131361847;

    public static int resId2131362322 = 2131362322;

    public static int resId2131362696 = 2131362696;

    public static int resId2131362216 = 2131362216;

    public static int resId2131362798 = 2131362798;

    public static int resId2131362584 = 2131362584;

    public static int resId2131361986 = 2131361986;

    public static int resId2131362415 = 2131362415;

    public static int resId2131362505 = 2131362505;

    public static int resId2131362125 = 2131362125;

    public static int resId2131361910 = 2131361910;

    public static int resId2131362340 = 2131362340;

    public static int resId2131362720 = 2131362720;

    public static int resId2131362229 = 2131362229;

    public static int resId2131362817 = 2131362817;

    public static int resId2131362611 = 2131362611;

    public static int resId2131361998 = 2131361998;

    public static int resId2131362426 = 2131362426;

    public static int resId2131362522 = 2131362522;

    public static int resId2131362142 = 2131362142;

    public static int resId2131361818 = 2131361818;

    public static int resId2131362254 = 2131362254;

    public static int resId2131362643 = 2131362643;

    public static int resId2131362192 = 2131362192;

    public static int resId2131362760 = 2131362760;

    public static int resId2131362551 = 2131362551;

    public static int resId2131361955 = 2131361955;

    public static int resId2131362395 = 2131362395;

    public static int resId2131362476 = 2131362476;

    public static int resId2131362041 = 2131362041;

    public static int resId2131361837 = 2131361837;

    public static int resId2131362285 = 2131362285;

    public static int resId2131362682 = 2131362682;

    public static int resId2131362208 = 2131362208;

    public static int resId2131362789 = 2131362789;

    public static int resId2131362572 = 2131362572;

    public static int resId2131361973 = 2131361973;

    public static int resId2131362407 = 2131362407;

    public static int resId2131362494 = 2131362494;

    public static int resId2131362117 = 2131362117;

    public static int resId2131361812 = 2131361812;

    public static int resId2131362249 = 2131362249;

    public static int resId2131362631 = 2131362631;

    public static int resId2131362181 = 2131362181;

    public static int resId2131362753 = 2131362753;

    public static int resId2131362543 = 2131362543;

    public static int resId2131361951 = 2131361951;

    public static int resId2131362391 = 2131362391;

    public static int resId2131362468 = 2131362468;

    /**
     * This is the last literal field. Unlike the R.id-backed fields that follow, no literal field
     * names a layout or view. The only way to tell which view one reaches is to compare its number
     * with the generated R.id values.
     */
    public static int resId2131362037 = 2131362037;
    /**
     * zoom_top_row belongs with the zoom_ fields from zoomLayout to iconView below. Ten unrelated
     * fields come between them, so a change to the zoom_ group has to cover both places.
     */
    public static final int topRow = com.weltatro.bus.R.id.zoom_top_row;
    /**
     * button, guideline, firstText, icon and the like carry no screen prefix. If several inflated
     * layouts in one hierarchy reuse such an id, findViewById on a shared ancestor returns just
     * one of the matching views. Look these up from the root of the intended layout.
     */
    public static final int buttonId = com.weltatro.bus.R.id.button;
    public static final int guidelineId = com.weltatro.bus.R.id.guideline;
    public static final int stepUpRequestedLayoutId = com.weltatro.bus.R.id.step_up_requested_content;
    public static final int firstTextId = com.weltatro.bus.R.id.firstText;
    public static final int secondTextId = com.weltatro.bus.R.id.secondText;
    public static final int thirdTextId = com.weltatro.bus.R.id.thirdText;
    public static final int fourthTextId = com.weltatro.bus.R.id.fourthText;
    /**
     * R.id.contentLayout is a camel-case resource name of its own, not the content_layout_ entries
     * behind titleId and subtitleId.
     */
    public static final int contentLayoutId = com.weltatro.bus.R.id.contentLayout;
    public static final int captionTextId = com.weltatro.bus.R.id.captionText;
    public static final int iconId = com.weltatro.bus.R.id.icon;
    /**
     * Eight zoom_ ids are exposed: zoom_top_row above and the seven here. Each is read once, so no
     * two zoom_ fields share a value.
     */
    public static final int zoomLayout = com.weltatro.bus.R.id.zoom_layout;
    public static final int indicator = com.weltatro.bus.R.id.zoom_indicator;
    public static final int tableContainer = com.weltatro.bus.R.id.zoom_table_container;
    public static final int divider = com.weltatro.bus.R.id.zoom_divider;
    public static final int messageLayout = com.weltatro.bus.R.id.zoom_message_layout;
    public static final int messageText = com.weltatro.bus.R.id.zoom_message_text;
    public static final int iconView = com.weltatro.bus.R.id.zoom_icon;
    /**
     * The content_ group has four fields: image, title, positive and negative. Its names don't
     * overlap with content_layout_title or contentLayout, so each field reaches a different view.
     */
    public static final int resIdImage = com.weltatro.bus.R.id.content_image;
    public static final int resIdTitle = com.weltatro.bus.R.id.content_title;
    public static final int resIdPositive = com.weltatro.bus.R.id.content_positive;
    public static final int resIdNegative = com.weltatro.bus.R.id.content_negative;
    /** The ID card introduction's views (layout scroll_content). */
    public static final int primaryButtonId = com.weltatro.bus.R.id.scroll_content_primary;
    /**
     * Each scroll_content_ field names a different entry. Primary and secondary buttons are
     * separate ids, so a click handler has to tell the two apart by comparing the view id against
     * each field.
     */
    public static final int imageViewId = com.weltatro.bus.R.id.scroll_content_image;
    public static final int dividerId = com.weltatro.bus.R.id.scroll_content_divider;
    public static final int headerLayoutId = com.weltatro.bus.R.id.scroll_content_header;
    public static final int titleTextId = com.weltatro.bus.R.id.scroll_content_title;
    public static final int subtitleTextId = com.weltatro.bus.R.id.scroll_content_subtitle;
    public static final int bodyTextId = com.weltatro.bus.R.id.scroll_content_body;
    public static final int footerTextId = com.weltatro.bus.R.id.scroll_content_footer;
    /**
     * scroll_content_secondary ends the nine scroll_content_ fields. The next group switches to
     * ocr_ entries.
     */
    public static final int secondaryButtonId = com.weltatro.bus.R.id.scroll_content_secondary;
    // The capture screen (OcrScreenBinding).
    public static final int backButtonId = com.weltatro.bus.R.id.ocr_back_button;
    /**
     * The ocr_ group is kept roughly in alphabetical order of field name, from backButtonId to
     * topDividerId, with one exception: bottomBarrierId comes just before closeButtonId. New
     * entries can follow that order.
     */
    public static final int bottomBarrierId = com.weltatro.bus.R.id.ocr_bottom_barrier;
    public static final int closeButtonId = com.weltatro.bus.R.id.ocr_close_button;
    public static final int cornerViewId = com.weltatro.bus.R.id.ocr_corner_view;
    public static final int frameLayoutId = com.weltatro.bus.R.id.ocr_frame_layout;
    public static final int galleryButtonId = com.weltatro.bus.R.id.ocr_gallery_button;
    public static final int hintDividerId = com.weltatro.bus.R.id.ocr_hint_divider;
    public static final int hintLabelId = com.weltatro.bus.R.id.ocr_hint_label;
    public static final int iconViewId = com.weltatro.bus.R.id.ocr_icon_view;
    public static final int nextButtonId = com.weltatro.bus.R.id.ocr_next_button;
    /**
     * hintDividerId, overlayDividerId, scanDividerId and topDividerId read four distinct R.id
     * entries, so each divider has its own id and can be found on its own.
     */
    public static final int overlayDividerId = com.weltatro.bus.R.id.ocr_overlay_divider;
    public static final int previewViewId = com.weltatro.bus.R.id.ocr_preview_view;
    public static final int scanDividerId = com.weltatro.bus.R.id.ocr_scan_divider;
    public static final int scanFrameId = com.weltatro.bus.R.id.ocr_scan_frame;
    /**
     * The seeker ids cover four separate entries: layout, thumb, track and view. Code that needs
     * the seeker's parts looks each one up by its own field.
     */
    public static final int seekerLayoutId = com.weltatro.bus.R.id.ocr_seeker_layout;
    public static final int seekerThumbId = com.weltatro.bus.R.id.ocr_seeker_thumb;
    public static final int seekerTrackId = com.weltatro.bus.R.id.ocr_seeker_track;
    public static final int seekerViewId = com.weltatro.bus.R.id.ocr_seeker_view;
    public static final int topBarrierId = com.weltatro.bus.R.id.ocr_top_barrier;
    public static final int topDividerId = com.weltatro.bus.R.id.ocr_top_divider;
    // The selfie validation result's page (CameraScreenBinding, layout camera_screen).
    public static final int overlayViewId = com.weltatro.bus.R.id.camera_secondary_view;
    public static final int shutterViewId = com.weltatro.bus.R.id.camera_overlay_view;
    public static final int topPanelId = com.weltatro.bus.R.id.camera_top_panel;
    public static final int leftIconId = com.weltatro.bus.R.id.camera_left_icon;
    public static final int rightIconId = com.weltatro.bus.R.id.camera_right_icon;
    public static final int controlsPanelId = com.weltatro.bus.R.id.camera_controls_panel;
    public static final int cancelButtonId = com.weltatro.bus.R.id.camera_cancel_button;
    /**
     * camera_top_guideline is also read by guidelineTopId in the camera_view group below. Both
     * fields hold the same value, and either finds the same view.
     */
    public static final int topGuidelineId = com.weltatro.bus.R.id.camera_top_guideline;
    public static final int bottomPanelId = com.weltatro.bus.R.id.camera_bottom_panel;
    public static final int shutterButtonId = com.weltatro.bus.R.id.camera_shutter_button;
    public static final int viewfinderId = com.weltatro.bus.R.id.camera_viewfinder;
    /** The selfie capture's page (CameraViewBinding, layout camera_view). */
    public static final int cameraLayoutId = com.weltatro.bus.R.id.camera_layout;
    /**
     * The camera_view group has eleven fields but only five distinct guideline entries. Eight
     * guideline fields point at those five ids, so comparing a view id with any two aliases of one
     * entry gives the same result.
     */
    public static final int surfaceViewId = com.weltatro.bus.R.id.camera_surface_view;
    /**
     * guidelineStartId and leftGuidelineId both read camera_left_guideline, and guidelineEndId and
     * rightGuidelineId both read camera_right_guideline. The start/end and left/right names give
     * no different ids here.
     */
    public static final int guidelineStartId = com.weltatro.bus.R.id.camera_left_guideline;
    public static final int guidelineEndId = com.weltatro.bus.R.id.camera_right_guideline;
    /**
     * guidelineTopId repeats topGuidelineId from the camera_screen group, and guidelineBottomId
     * below is equal to bottomGuidelineId. A maintainer who wants one of these to move to a
     * different entry must change each alias.
     */
    public static final int guidelineTopId = com.weltatro.bus.R.id.camera_top_guideline;
    public static final int guidelineBottomId = com.weltatro.bus.R.id.camera_bottom_guideline;
    public static final int leftGuidelineId = com.weltatro.bus.R.id.camera_left_guideline;
    public static final int rightGuidelineId = com.weltatro.bus.R.id.camera_right_guideline;
    public static final int bottomGuidelineId = com.weltatro.bus.R.id.camera_bottom_guideline;
    /**
     * camera_center_guideline appears only in this field, so unlike the other four guidelines it
     * has no alias.
     */
    public static final int centerGuidelineId = com.weltatro.bus.R.id.camera_center_guideline;
    public static final int previewImageId = com.weltatro.bus.R.id.camera_preview_image;

    /** The fingerprint activation screen's fragment. */
    public static final int CONTAINER = com.weltatro.bus.R.id.activate_fingerprint_fragment;

    /** The chip-reading fragment's views (ResultScreenBinding, layout nfc_result_screen). */
    public static final int animationViewId = com.weltatro.bus.R.id.nfc_animation;
    /**
     * The nfc_ group reads a different entry in each field, from nfc_animation to nfc_scroll, so
     * no two fields in it share a value.
     */
    public static final int footerLayoutId = com.weltatro.bus.R.id.nfc_footer;
    /**
     * The button fields are confirmButtonId, secondButtonId, thirdButtonId, fourthButtonId and
     * reportButtonId. No firstButtonId exists, so a loop over numbered buttons has to start at
     * second.
     */
    public static final int confirmButtonId = com.weltatro.bus.R.id.nfc_confirm_button;
    public static final int iconImageId = com.weltatro.bus.R.id.nfc_icon;
    public static final int progressBarId = com.weltatro.bus.R.id.nfc_progress;
    /**
     * secondButtonId, thirdButtonId and fourthButtonId are separate entries. Their numbers come
     * from the field names, not from any value arithmetic.
     */
    public static final int secondButtonId = com.weltatro.bus.R.id.nfc_second_button;
    public static final int thirdButtonId = com.weltatro.bus.R.id.nfc_third_button;
    public static final int fourthButtonId = com.weltatro.bus.R.id.nfc_fourth_button;
    public static final int firstRowId = com.weltatro.bus.R.id.nfc_first_row;
    /**
     * Row and label fields pair up as firstRowId with firstRowLabelId, secondRowId with
     * secondLabelId and thirdRowId with thirdLabelId. Only the first pair keeps the word Row in
     * its label name, so search by R.id name when matching them.
     */
    public static final int firstRowLabelId = com.weltatro.bus.R.id.nfc_first_row_label;
    public static final int subtitleValueId = com.weltatro.bus.R.id.nfc_subtitle_value;
    public static final int secondRowId = com.weltatro.bus.R.id.nfc_second_row;
    public static final int secondLabelId = com.weltatro.bus.R.id.nfc_second_label;
    public static final int thirdLabelId = com.weltatro.bus.R.id.nfc_third_label;
    public static final int thirdRowId = com.weltatro.bus.R.id.nfc_third_row;
    /**
     * nfc_detail_label and nfc_detail_value are separate views, and nfc_details_table holds the
     * table id. Finding the label or value inside the table with the table view's own findViewById
     * keeps the lookup to that table.
     */
    public static final int detailLabelId = com.weltatro.bus.R.id.nfc_detail_label;
    public static final int detailValueId = com.weltatro.bus.R.id.nfc_detail_value;
    public static final int detailsTableId = com.weltatro.bus.R.id.nfc_details_table;
    public static final int reportButtonId = com.weltatro.bus.R.id.nfc_report_button;
    /**
     * nfc_scroll is the last field in the class and the only scroll id in the nfc_ group. The
     * scroll_content_ fields above belong to a different layout.
     */
    public static final int scrollViewId = com.weltatro.bus.R.id.nfc_scroll;
}
