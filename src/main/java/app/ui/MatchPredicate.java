/*
 * Tests items against one stored value, either by ComponentName equality or by URI matching.
 */
package app.ui;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

public final class MatchPredicate implements ObjectPredicate {
    public final Object expected;
    public final int kind;

    public MatchPredicate(Object expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final boolean test(Object item) {
        // Kind 0 expects ComponentName values; every other kind expects a UriMatcher and a Uri,
        // and a mismatched type throws ClassCastException on the cast.
        switch(this.kind) {
            case 0:
                return ((ComponentName)this.expected).equals((ComponentName)item);
            default:
                return UriPredicates.matches((UriMatcher)this.expected, (Uri)item);
        }
    }
}
