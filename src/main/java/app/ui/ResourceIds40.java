/*
 * Holds four mutable static resource identifiers used as plain int values.
 */
package app.ui;

public final class ResourceIds40 {
    public static int primaryId = 2131100510;
    public static int secondaryId = 2131100508;
    public static int tertiaryId = 2131099681;
    public static int quaternaryId = 2131099682;
}
