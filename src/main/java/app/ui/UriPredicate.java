/*
 * Predicate over the stored string f$0, with the test chosen by switching_field. Cases 0, 2, 3 and
 * 4 use the UriMatchers scheme, component, query and prefix checks, and any other value uses the
 * path check. Case 1 compares f$0 with a String argument for equality.
 */
package app.ui;

import android.content.ComponentName;
import android.net.Uri;

public final class UriPredicate
        implements ObjectPredicate {
    public final int switching_field;
    public final String f$0;

    public UriPredicate(String str, int i) {
        this.switching_field = i;
        this.f$0 = str;
    }

    @Override
    public final boolean test(Object obj) {
        // obj is cast to the type each case needs (Uri, String or ComponentName); an argument of
        // another type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return UriMatchers.matchesScheme(this.f$0, (Uri) obj);
            case 1:
                // f$0 must be non-null here, while a null obj just gives false.
                return this.f$0.equals((String) obj);
            case 2:
                return UriMatchers.matchesComponent(this.f$0, (ComponentName) obj);
            case 3:
                return UriMatchers.matchesQuery(this.f$0, (Uri) obj);
            case 4:
                return UriMatchers.matchesPrefix(this.f$0, (Uri) obj);
            default:
                return UriMatchers.matchesPath(this.f$0, (Uri) obj);
        }
    }
}
