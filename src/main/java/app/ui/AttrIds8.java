/*
 * Holds twelve static, non-final int attribute ids. Each value is the decimal form of the hex in
 * its field's name, so 0x7f04021d equals 2130969117.
 */
package app.ui;

public final class AttrIds8 {
      public static int attr7f04021d = 2130969117;
      public static int attr7f040225 = 2130969125;
      public static int attr7f040222 = 2130969122;
      public static int attr7f04021c = 2130969116;
      public static int attr7f040534 = 2130969908;
      public static int attr7f040224 = 2130969124;
      public static int attr7f040221 = 2130969121;
      public static int attr7f040035 = 2130968629;
      public static int attr7f04021f = 2130969119;
      public static int attr7f040226 = 2130969126;
      public static int attr7f040220 = 2130969120;
      public static int attr7f04021a = 2130969114;
    }
