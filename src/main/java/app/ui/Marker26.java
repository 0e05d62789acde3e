/*
 * Holds one mutable static int, 2131362807, which is 0x7F0A03F7 as its name states.
 */
package app.ui;

public final class Marker26
{
    public static int ID_7F0A03F7 = 2131362807;
}
