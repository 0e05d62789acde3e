package app.ui;

public final class DimenIds2 {
    public static int dimenOne = 2131165991;
    public static int dimenTwo = 2131165277;
    public static int dimenThree = 2131165988;
    public static int dimenFour = 2131165997;
    public static int dimenFive = 2131165986;
    public static int dimenSix = 2131165276;
    public static int dimenSeven = 2131165990;
    public static int dimenEight = 2131165987;
    public static int dimenNine = 2131166000;
    public static int dimenTen = 2131165995;
    public static int dimenEleven = 2131165992;
    public static int dimenTwelve = 2131165280;
    public static int dimenThirteen = 2131165996;
    public static int dimenFourteen = 2131165274;
    public static int dimenFifteen = 2131165278;
    public static int dimenSixteen = 2131165989;
    public static int dimenSeventeen = 2131165279;
    public static int dimenEighteen = 2131165275;
    public static int dimenNineteen = 2131165999;
    public static int dimenTwenty = 2131165993;
    public static int dimenTwentyOne = 2131165998;
    public static int dimenTwentyTwo = 2131165994;
}
