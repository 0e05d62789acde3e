/*
 * Holds only public mutable fields: size and spacing ints, two booleans, two Port links, and
 * static ints; SEVERITY_HIGH starts at 0.
 */
package app.ui;

public class NotificationSpec
{
   public static int SEVERITY_HIGH;
   public static int SEVERITY_MEDIUM = 2;
   public static int sDefault = 1;
   public boolean enabled;
   public boolean focusable;
   public int     height;
   public int     margin;
   public int     padding;
   public Port    parent;
   public Port    child;
   public int     spacing;
   public int     depth;
   public int     width;
   
}
