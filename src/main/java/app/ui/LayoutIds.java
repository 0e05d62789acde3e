package app.ui;

public final class LayoutIds {
    public static int resourceId1 = 2131231074;
    public static int resourceId2 = 2131231081;
    public static int resourceId3 = 2131231078;
    public static int resourceId4 = 2131231073;
    public static int resourceId5 = 2131231083;
    public static int resourceId6 = 2131231080;
    public static int resourceId7 = 2131231077;
    public static int resourceId8 = 2131231071;
    public static int resourceId9 = 2131231075;
    public static int resourceId10 = 2131231082;
    public static int resourceId11 = 2131231076;
    public static int resourceId12 = 2131231072;
}
