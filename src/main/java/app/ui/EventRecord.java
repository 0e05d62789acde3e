/*
 * Summarises a list of sessions read from a NativeHandle: how many there are, the handle's total,
 * whether any is required, and whether any is hidden. It also records whether any visible session
 * reports priority NO_INDEX, and takes the calendar and label of the visible session with the
 * lowest priority. The scan constructor releases every session it fetches once it has read it.
 * Each public accessor returns a field through dispatch, which picks the field from its tag
 * reduced by a runtime key.
 */
package app.ui;

import java.util.GregorianCalendar;

public class EventRecord {
    public final int count;
    public final int total;
    public final boolean hasFlag;
    public final String label;
    public final int stepUpCount;
    public final int failCount;
    public final GregorianCalendar calendar;
    public static final int NO_INDEX = -1;

    /**
     * Builds a record from counts alone: the step-up and fail counts are NO_INDEX (not computed),
     * there is no flag, and the calendar and label are null.
     */
    public EventRecord(int count, int total) {
        this.count = count;
        this.total = total;
        this.stepUpCount = NO_INDEX;
        this.failCount = NO_INDEX;
        this.hasFlag = false;
        this.calendar = null;
        this.label = null;
    }

    /**
     * A single pass finds the lowest-priority visible session, then that one session is fetched
     * again to copy its calendar and label. With visible priorities [5, -1, 3], index 2 wins with
     * priority 3 and fail becomes true.
     */
    public EventRecord(NativeHandle items) {
        int n = items.size();
        boolean stepUp = false;
        boolean fail = false;
        boolean flag = false;
        int bestIndex = NO_INDEX;
        int bestValue = NO_INDEX;

        for (int i = 0; i < n; i++) {
            FaceStepUpSession f = items.getItem(i);
            // Null sessions are skipped; they still count toward n.
            if (f != null) {
                if (f.isRequired()) flag = true;
                // Hidden sessions never compete for best, even if their priority is valid.
                if (f.isHidden()) {
                    stepUp = true;
                } else {
                    int p = f.getPriority();
                    if (p == NO_INDEX) {
                        fail = true;
                    } else if (p < bestValue || NO_INDEX == bestValue) {
                        bestIndex = i;
                        bestValue = p;
                    }
                }
                // Every fetched session is released here, including ones that are not the best.
                f.release();
            }
        }

        GregorianCalendar cal = null;
        String lab = null;
        // Stays null for both fields when no visible session had a usable priority.
        if (NO_INDEX != bestIndex) {
            FaceStepUpSession best = items.getItem(bestIndex);
            if (best != null) {
                cal = best.getCalendar();
                lab = best.getLabel();
                best.release();
            }
        }

        this.count = n;
        this.total = items.getTotal();
        // These are 0 or 1 flags, not tallies, despite the field names.
        this.stepUpCount = stepUp ? 1 : 0;
        this.failCount = fail ? 1 : 0;
        this.hasFlag = flag;
        this.calendar = cal;
        this.label = lab;
    }

    // Accessors resolve their values through the tag dispatch below.
    public int getCount() { return (Integer) dispatch(59793); }
    public int getTotal() { return (Integer) dispatch(159439); }
    public int getStepUpCount() { return (Integer) dispatch(518155); }
    public int getFailCount() { return (Integer) dispatch(245793); }
    public boolean hasFlag() { return (Boolean) dispatch(352082); }
    public String getLabel() { return (String) dispatch(312226); }
    public GregorianCalendar getCalendar() { return (GregorianCalendar) dispatch(498229); }

    public boolean hasDetails() {
        return (Boolean) dispatch(465018);
    }

    /**
     * Forwards any tag to dispatch; dispatch ignores args.
     */
    public Object invoke(int tag, Object... args) { return dispatch(tag, args); }

    // The tag is reduced modulo a runtime key to select the value.
    private Object dispatch(int tag, Object... args) {
        // A negative tag gives a non-positive remainder, and any remainder outside 1 to 8 returns
        // null.
        switch (tag % (DispatchKeys.key() ^ 0x866613cd)) {
            case 1: return stepUpCount;
            case 2: return failCount;
            case 3: return hasFlag;
            case 4: return calendar;
            case 5: return label;
            case 6: return count;
            case 7: return total;
            // True only when both calendar and label were found.
            case 8: return calendar != null && label != null;
            default: return null;
        }
    }
}
