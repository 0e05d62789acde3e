/*
 * Checks a camera's supported operations against request options and changes the options when some
 * are not supported. applyOperations calls supportsOperations once for each non-empty operation
 * group. It adds operation codes to a builder seeded from the original options, and builds new
 * options only if at least one group failed its check.
 */
package app.ui;

import java.util.ArrayList;

public final class CameraCapabilities {
    /**
     * A null characteristics object counts as supporting everything. An empty operations array
     * also passes, because containsAll of an empty list is true.
     */
    public static boolean supportsOperations(ValueKey characteristics, int... operations) {
        if (characteristics == null) {
            return true;
        }
        // Boxes the varargs ints so containsAll can compare them with the supported collection.
        ArrayList<Integer> opList = new ArrayList<>(operations.length);
        for (int i : operations) {
            opList.add(Integer.valueOf(i));
        }
        return characteristics.getSupportedCameraOperations().containsAll(opList);
    }

    // Returns the options unchanged when the camera supports all of them; null if the adjusted options are empty.
    public static RequestOptions applyOperations(ValueKey characteristics, RequestOptions requestOptions) {
        if (characteristics == null) {
            return requestOptions;
        }
        boolean shouldOverride = false;
        RequestOptionsBuilder builder = new RequestOptionsBuilder(requestOptions);
        // Target operations need both codes 1 and 2, and a failed check adds operation 1.
        // Secondary operations need code 3 and add operation 2. Tertiary operations need code 4
        // and add operation 4.
        if (!requestOptions.getTargetOperations().isEmpty() && !supportsOperations(characteristics, new int[]{1, 2})) {
            shouldOverride = true;
            builder.addOperation(1);
        }
        if (!requestOptions.getSecondaryOperations().isEmpty() && !supportsOperations(characteristics, new int[]{3})) {
            shouldOverride = true;
            builder.addOperation(2);
        }
        if (!requestOptions.getTertiaryOperations().isEmpty() && !supportsOperations(characteristics, new int[]{4})) {
            shouldOverride = true;
            builder.addOperation(4);
        }
        // When every non-empty group passed, the builder is discarded unbuilt.
        if (!shouldOverride) {
            return requestOptions;
        }
        RequestOptions options = builder.build();
        if (options.getTargetOperations().isEmpty() && options.getSecondaryOperations().isEmpty() && options.getTertiaryOperations().isEmpty()) {
            return null;
        }
        return builder.build();
    }

}
