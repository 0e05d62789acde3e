/*
 * Orders objects by casting both to NamedValue and delegating to CaptureDefaults.compareValues.
 */
package app.ui;

import java.util.Comparator;

public final class KeyComparator4 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CaptureDefaults.compareValues((NamedValue) obj, (NamedValue) obj2);
    }
}
