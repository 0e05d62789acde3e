/*
 * Static int fields named for layouts, each holding a fixed resource value; none is final, so any
 * code can reassign them.
 */
package app.ui;

public final class ResourceCodes {

    public static int CALC_LAYOUT = 2131558587;

    public static int ACHIEVEMENTS_LAYOUT = 2131558586;

    public static int COUNTRY_DETAILS_LAYOUT = 2131558590;

    public static int CONCURRENT_LAYOUT = 2131558440;

    public static int NOTES_LAYOUT = 2131558588;

    public static int SEARCH_LAYOUT = 2131558589;

    public static int MAIN_LAYOUT = 2131558585;
}
