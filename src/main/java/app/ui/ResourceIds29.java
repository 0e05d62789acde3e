/*
 * Holds resource ids for four paddings, an icon and a color. The fields are non-final statics, so
 * any code can reassign them.
 */
package app.ui;

public final class ResourceIds29
{
    public static int paddingMinResId = 2131099724;
    public static int paddingSmallResId = 2131099723;
    public static int paddingMediumResId = 2131099681;
    public static int paddingLargeResId = 2131100508;
    public static int iconResId = 2131100510;
    public static int colorResId = 2131099682;
}
