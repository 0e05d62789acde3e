package app.ui;

/**
 * Holds eight public static int fields; because they are not final, they are not compile-time
 * constants and any code can reassign them.
 */
public final class ViewIds3 {
  public static int resIdOne = 2131362135;

  public static int resIdThree = 2131362134;

  public static int resIdTwo = 2131362502;

  public static int resIdFour = 2131362150;

  public static int resIdFive = 2131362031;

  public static int resIdSix = 2131362148;

  public static int resIdSeven = 2131362149;

  public static int resIdEight = 2131362133;
}
