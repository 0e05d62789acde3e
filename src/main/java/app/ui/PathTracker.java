/*
 * Tracks a transition between a start and an end PathSegment, each wrapped in a ConstraintSet and
 * bound to one StateTracker. onEvent adds a node to either end and sets needsStart. The next
 * update then begins the tracker, computes the current segment at the given progress and advances
 * the tracker with it. The apply methods let a fresh result object visit a ResultTable and then
 * add that result to the tracker.
 */
package app.ui;

public class PathTracker {
    /**
     * Starts true and is set again by onEvent, so the first update after any change restarts the
     * tracker with the new keys.
     */
    public boolean needsStart = true;

    public FloatStore2 floatStore = new FloatStore2();
    /**
     * Keys from the last update; -1 means none yet, and onEvent resets only lastFirst.
     */
    public int lastSecond = -1;
    public int lastFirst = -1;
    public PathSegment startPath;
    public PathSegment endPath;
    public PathSegment currentPath;
    public ConstraintSet startHolder;
    public ConstraintSet endHolder;
    public ConstraintSet currentHolder;
    public StateTracker tracker;

    public PathTracker() {
        startPath = new PathSegment();
        endPath = new PathSegment();
        currentPath = new PathSegment();
        startHolder = new ConstraintSet(startPath);
        endHolder = new ConstraintSet(endPath);
        currentHolder = new ConstraintSet(currentPath);
        tracker = new StateTracker(startHolder);
        tracker.bindStart(startHolder);
        tracker.bindEnd(endHolder);
    }

    /**
     * Copies only the tracker's state; segments, holders and flags stay as they are.
     */
    public void copyFrom(PathTracker other) {
        tracker.setFrom(other.tracker);
    }

    /**
     * which 0 targets the start side and 1 the end side; any other value only resets lastFirst.
     */
    public void onEvent(NodeHost target, int which) {
        if (which == 0) {
            startPath.addNode(target);
            startHolder.copyFrom(startHolder);
            tracker.bindStart(startHolder);
            needsStart = true;
        } else if (which == 1) {
            endPath.addNode(target);
            tracker.bindEnd(endHolder);
            needsStart = true;
        }
        lastFirst = -1;
    }

    public void applyCountResult(ResultTable table) {
        CountResult r = new CountResult();
        table.visit(r);
        tracker.addResult(r);
    }

    public String getDescription() {
        return tracker.describe();
    }

    public void applyArrayResult(ResultTable table) {
        ArrayResult r = new ArrayResult();
        table.visit(r);
        tracker.addResult(r);
    }

    public void applyFloatResult(ResultTable table) {
        FloatResult r = new FloatResult();
        table.visit(r);
        tracker.addResult(r);
    }

    /**
     * Order matters: begin runs once per needsStart with scale 1.0f and the current nanoTime, then
     * the current segment is computed from start and end and stamped with progress before advance
     * reads currentHolder; e.g. progress 0.25 leaves currentPath.value at 0.25.
     */
    public void update(int startKey, int endKey, float progress, FloatInterpolators interpolators) {
        lastSecond = endKey;
        lastFirst = startKey;
        if (needsStart) {
            tracker.begin(startKey, endKey, 1.0f, System.nanoTime());
            needsStart = false;
        }
        PathSegment.compute(startKey, endKey, currentPath, startPath, endPath, interpolators, progress);
        currentPath.value = progress;
        tracker.advance(currentHolder, progress, System.nanoTime(), floatStore);
    }

    /**
     * Index 0 gives the start, 1 the end, and any other value, negative ones included, gives the
     * current segment.
     */
    public PathSegment segmentAt(int i) {
        if (i == 0) return startPath;
        if (i == 1) return endPath;
        return currentPath;
    }

    /**
     * extras may be null; each extra is stored in forwardKeys under its key, so a later extra with
     * the same key replaces an earlier one or an entry the visit put there.
     */
    public void applyConstraints(ResultTable table, KeyedConstraint[] extras) {
        ArrayResult r = new ArrayResult();
        table.visit(r);
        if (extras != null) {
            for (int i = 0; i < extras.length; i++) {
                r.forwardKeys.put(extras[i].getKey(), extras[i]);
            }
        }
        tracker.addResult(r);
    }
}
