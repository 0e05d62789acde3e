package app.ui;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for managing and applying segmented paths, where each segment is represented by a {@link SceneNode}.
 */
public class PathSegments2 {
    public final List<SceneNode> segments;

    /**
     * Constructs an empty PathSegments2 object.
     */
    public PathSegments2() {
        this.segments = new ArrayList<>();
    }

    /**
     * The primary dispatch method that contains all functionality.
     * The behavior is selected by a `switch` statement on the key reduced by a modulus.
     *
     * @param d    A key representing the operation ("addSegment" or "applyTrim").
     * @param args Variable arguments needed for the selected operation.
     * @return The result of the operation (void methods return null).
     */
    private Object dispatch(int d, Object... args) {
        switch (d % (0x866613cd ^ SlotStore.nextSlot())) {
            case 1: { // Corresponds to "addSegment"
                SceneNode segment = (SceneNode) args[0];
                segments.add(segment);
                return null;
            }

            case 2: { // Corresponds to "applyTrim"
                Path rootPath = (Path) args[0];
                // Iterates from the last segment to the first.
                for (int i = segments.size() - 1; i >= 0; i--) {
                    SceneNode segment = segments.get(i);
                    PathHelper.applyTrim(rootPath, segment);
                }
                return null;
            }

            default:
                return null;
        }
    }

    /**
     * Adds a scene node segment to the list of segments.
     */
    public void addSegment(SceneNode segmentMacro) {
        dispatch(146147, segmentMacro); // "addSegment"
    }

    /**
     * Applies trimming based on the segments to the provided root path.
     */
    public void applyTrim(Path rootPath) {
        dispatch(19931, rootPath); // "applyTrim"
    }

    /**
     * Dispatches the operation identified by the given key.
     */
    public Object invoke(int command, Object... params) {
        return dispatch(command, params);
    }
}
