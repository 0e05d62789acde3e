/*
 * Turns the camera manager's id list into the ids a caller should use. With no selector every id
 * comes back in manager order. With a selector, resolveId may name one id to leave out, the
 * remaining ids are turned into descriptors, and the ids of the descriptors the selector keeps are
 * returned in the order it gives. CameraAccessError and ReasonedException are rethrown as
 * ListingException.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Common logic for listing and selection of cameras.
 */
public class CameraIdResolver {

    public static List<String> collectIds(ResourceRepository repository, LensSelector selector)
            throws ListingException {
        try {
            List<String> result = new ArrayList<>();
            List<String> ids = Arrays.asList(repository.getManager().getCameraIds());

            if (selector == null) {
                for (String id : ids) {                 // all of them
                    result.add(id);
                }
            } else {
                // Stays null when resolveId finds no match or selectFacing throws
                // IllegalStateException; equals(null) is then false, so no id is skipped.
                String built_in = null;
                try {                                // try to use camera selector
                    Integer value = selector.selectFacing();
                    built_in = CameraIdResolver.resolveId(repository.getManager(), value, ids);
                } catch (IllegalStateException ignored) {
                    // skip
                }

                List<DisplayRotation> descriptors = new ArrayList<>();

                for (String id : ids) {
                    if (id.equals(built_in)) {
                        continue;
                    }

                    // One descriptor is fetched per remaining id, keeping the manager's order.
                    descriptors.add(repository.getDescriptor(id));
                }

                for (DisplayRotation descriptor : selector.select(descriptors)) {
                    // Every descriptor the selector returns must be a CaptureRequestInfo, or the
                    // cast throws ClassCastException.
                    result.add(((CaptureRequestInfo) descriptor).getId());
                }
            }

            return result;
        } catch (CameraAccessError e) {
            // Only the message text of a CameraAccessError is kept; a ReasonedException below is
            // wrapped whole as the cause.
            throw new ListingException(ErrorText.message(e));
        } catch (ReasonedException e) {
            throw new ListingException(e);
        }
    }

    /**
     * Returns null for a null filter, when either built-in id is absent from ids, or when the
     * filter is neither 1 nor 0. A filter of 1 returns the second id only if the first camera's
     * LENS_FACING is 1 (LENS_FACING_BACK). A filter of 0 returns the first id only if the second
     * camera's LENS_FACING is 0 (LENS_FACING_FRONT).
     */
    public static String resolveId(CameraManagerWrapper2 manager, Integer filter,
                                    List<String> ids)
            throws CameraAccessError {
        if (filter == null) {
            return null;
        }

        // both ids are decoded at runtime
        short firstKey = (short) (SeedSource.get() ^ 0xffff956c);
        int[] firstChars = new int["L".length()];
        CodePointReader firstReader = new CodePointReader("L");
        int firstCount = 0;
        while (firstReader.hasNext()) {
            int ch = firstReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            firstChars[firstCount] = codec.fromValue(codec.toValue(ch) - (firstKey ^ firstCount));
            firstCount++;
        }
        String builtin1 = new String(firstChars, 0, firstCount);
        if (ids.contains(builtin1)) {
            // The second id is decoded only after the first is found in ids, and it uses its own
            // seed and key.
            short secondKey = (short) (SeedGenerator2.get() ^ 0x2ad6);
            int[] secondChars = new int["_".length()];
            CodePointReader secondReader = new CodePointReader("_");
            int secondCount = 0;
            while (secondReader.hasNext()) {
                int ch = secondReader.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Unlike the first decode, this one adds twice the key plus the index to each code
                // point.
                secondChars[secondCount] = codec.fromValue(secondKey + secondKey + secondCount + codec.toValue(ch));
                secondCount++;
            }
            String builtin2 = new String(secondChars, 0, secondCount);
            if (ids.contains(builtin2)) {
                if (filter.intValue() == 1) {
                    if (manager.getCharacteristics(builtin1).get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
                        return builtin2;
                    }
                } else if (filter.intValue() == 0
                        && manager.getCharacteristics(builtin2).get(CameraCharacteristics.LENS_FACING).intValue() == 0) {
                    return builtin1;
                }
            }
        }

        return null;
    }
}
