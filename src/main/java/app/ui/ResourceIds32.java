/*
 * Holds seven integer resource identifiers as mutable static fields, read by field name.
 */
package app.ui;

public final class ResourceIds32 {

    public static int resId183 = 2131558587, resId184 = 2131558586, resId185 = 2131558590, resId186 = 2131558440, resId187 = 2131558588, resId188 = 2131558589, resId189 = 2131558585;
}
