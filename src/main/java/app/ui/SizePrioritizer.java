/*
 * Reorders candidate sizes for a mode so that a configured override size, when there is one, comes
 * first. The list is returned unchanged if there is no SizeOverride or it has no override for the
 * mode. Otherwise a new list holds the override followed by the remaining sizes in their original
 * order, with entries equal to the override dropped.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class SizePrioritizer {
    public final SizeOverride override;

    public SizePrioritizer() {
        this(InstanceRegistry.findOrCreate(SizeOverride.class));
    }

    public SizePrioritizer(SizeOverride sizeOverride) {
        this.override = sizeOverride;
    }

    public List<Size> prioritize(ModeEnum modeEnum, List<Size> list) {
        SizeOverride sizeOverride = this.override;
        if (sizeOverride != null) {
            Size override2 = sizeOverride.getOverride(modeEnum);
            if (override2 != null) {
                List<Size> arrayList = new ArrayList<>();
                arrayList.add(override2);
                for (Size size : list) {
                    // For candidates [A, B, C] and override B, the result is [B, A, C]. An
                    // override that is not among the candidates is still placed first, giving [B,
                    // A, C] for candidates [A, C].
                    if (!size.equals(override2)) {
                        arrayList.add(size);
                    }
                }
                return arrayList;
            }
        }
        return list;
    }
}
