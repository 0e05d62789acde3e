/*
 * Looks up camcorder profiles by two int keys and reports their availability.
 */
package app.ui;

import android.media.CamcorderProfile;

public interface CamcorderProfileProvider {
    CamcorderProfile getProfile(int i, int i2);

    boolean hasProfile(int i, int i2);
}
