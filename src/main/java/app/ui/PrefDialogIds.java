/*
 * Groups nineteen static int fields under one final class, which subclasses cannot extend; callers
 * read the values by field name, and the class holds no methods or instance state.
 */
package app.ui;

public final class PrefDialogIds
{
  /**
   * Each field is public and not final, so any code that can see this class may reassign it at run
   * time.
   */
  public static int id7f080165 = 2131231077;

  public static int id7f0800ca = 2131230922;

  public static int id7f080162 = 2131231074;

  public static int id7f08016b = 2131231083;

  public static int id7f080160 = 2131231072;

  public static int id7f0800c9 = 2131230921;

  public static int id7f080164 = 2131231076;

  public static int id7f080161 = 2131231073;

  public static int id7f080169 = 2131231081;

  public static int id7f080166 = 2131231078;

  public static int id7f08015f = 2131231071;

  public static int id7f08016a = 2131231082;

  public static int id7f0800c7 = 2131230919;

  public static int id7f0800cb = 2131230923;

  public static int id7f080163 = 2131231075;

  public static int id7f0800cc = 2131230924;

  public static int id7f0800c8 = 2131230920;

  public static int id7f080168 = 2131231080;

  public static int id7f080167 = 2131231079;
}
