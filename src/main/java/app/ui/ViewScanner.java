/*
 * Checks views against bit masks by loading one shared MatchFlags with the parent's and a view's
 * left and top coordinates, then setting a mask and asking whether it matches. tryFocusView tests
 * a single view, and findViewInRange walks child indexes in either direction. The same matcher is
 * cleared and refilled for every check, so its state belongs to whichever call ran last.
 */
package app.ui;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewScanner {
    /**
     * Several constants share a value (1, 2 and 4 each appear more than once), so at run time they
     * cannot be told apart.
     */
    public static final int FLAG_0 = 0;
    public static final int FLAG_1_A = 1;
    public static final int FLAG_1_B = 1;
    public static final int FLAG_2_A = 2;
    public static final int FLAG_2_B = 2;
    public static final int FLAG_4_A = 4;
    public static final int FLAG_4_B = 4;
    public static final int FLAG_4_C = 4;
    public static final int FLAG_7 = 7;
    public static final int FLAG_8 = 8;
    public static final int FLAG_12 = 12;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_4096 = 4096;
    public static final int FLAG_8192 = 8192;
    public static final int FLAG_16384 = 16384;

    /**
     * With SOURCE retention the compiler drops this annotation; it marks int parameters and has no
     * run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewBounds {
    }

    /**
     * Not final, so it can be replaced; each method reads whatever instance is current.
     */
    public MatchFlags matcher;

    public final ViewAccess access;

    public ViewScanner(ViewAccess access) {
        this.access = access;

        this.matcher = new MatchFlags();
    }

    public boolean tryFocusView(View anchor, @ViewBounds int anchorMask) {
        matcher.setBounds(access.getParentLeft(), access.getParentTop(), access.getViewLeft(anchor), access.getViewTop(anchor));

        // A zero mask returns false at once, though the bounds above have already been written
        // into the matcher.
        if (anchorMask != FLAG_0) {
            // Clearing first keeps flags from earlier checks from combining with this mask.
            matcher.clear();
            matcher.setFlag(anchorMask);
            return matcher.matches();
        } else {
            return false;
        }
    }

    /**
     * Walks the children from minIndex towards maxIndex (exclusive). Returns the first child
     * matching anchorMask, otherwise the last child matching focusMask, or null.
     */
    public View findViewInRange(int minIndex, int maxIndex, int anchorMask, int focusMask) {
        View prev = null;
        int anchorLeft = access.getParentLeft();
        int anchorTop = access.getParentTop();

        // di sets the direction: with minIndex 5 and maxIndex 2, i visits 5, 4, 3; equal bounds
        // visit nothing and the result is null.
        for (int i = minIndex, di = maxIndex > minIndex ? 1 : -1; i != maxIndex; i += di) {
            View curr = access.getChildAt(i);
            int left = access.getViewLeft(curr);
            int top = access.getViewTop(curr);
            // The bounds are set once per child and used by both mask checks below, and the anchor
            // check runs first, so a child matching both masks is returned at once.
            matcher.setBounds(anchorLeft, anchorTop, left, top);

            // A match on the anchor mask ends the search at once.
            if (anchorMask != FLAG_0) {
                matcher.clear();
                matcher.setFlag(anchorMask);
                if (matcher.matches()) {
                    return curr;
                }
            }

            // A match on the focus mask is remembered as a fallback.
            if (focusMask != FLAG_0) {
                matcher.clear();
                matcher.setFlag(focusMask);
                if (matcher.matches()) {
                    // Each later focus match overwrites the earlier one.
                    prev = curr;
                }
            }
        }

        return prev;
    }
}
