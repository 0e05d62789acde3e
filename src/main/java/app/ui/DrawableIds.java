package app.ui;

public final class DrawableIds {
    public static int qrPlaceholder = com.weltatro.bus.R.drawable.qr_placeholder;
    /** The MRZ capture's status icon: read, or a hint shown. */
    public static int iconSuccess = com.weltatro.bus.R.drawable.ocr_icon_success;
    public static int iconHint = com.weltatro.bus.R.drawable.ocr_icon_hint;
    public static int iconResId1 = 2131231074;
    public static int iconResId10 = 2131231081;
    public static int iconResId11 = 2131231078;
    public static int iconResId12 = 2131231073;
    public static int iconResId2 = 2131231083;
    public static int iconResId3 = 2131231080;
    public static int iconResId4 = 2131231077;
    public static int iconResId5 = 2131231071;
    public static int iconResId6 = 2131231075;
    public static int iconResId7 = 2131231082;
    public static int iconResId8 = 2131231076;
    public static int iconResId9 = 2131231072;
}
