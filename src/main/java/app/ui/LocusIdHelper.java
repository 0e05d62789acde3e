/*
 * Creates a platform LocusId from a string and reads its id string back.
 */
package app.ui;

import android.content.LocusId;

public class LocusIdHelper {
    public static LocusId create(final String id) {
        return new LocusId(id);
    }

    public static String getId(final LocusId locusId) {
        return locusId.getId();
    }
}
