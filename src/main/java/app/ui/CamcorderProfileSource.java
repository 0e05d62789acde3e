/*
 * Answers CamcorderProfileProvider lookups by forwarding each one straight to the static
 * CamcorderProfile.get and hasProfile calls.
 */
package app.ui;

import android.media.CamcorderProfile;

public class CamcorderProfileSource implements CamcorderProfileProvider
{
    @Override
    public CamcorderProfile getProfile(int id, int quality)
    {
        return CamcorderProfile.get(id, quality);
    }

    @Override
    public boolean hasProfile(int id, int quality)
    {
        return CamcorderProfile.hasProfile(id, quality);
    }
}
