/*
 * Adapts the legacy GpsStatus satellite list to an index-based satellite API. Satellites are
 * reached by walking one shared iterator, with the current index and satellite cached so that
 * ascending or repeated indexes avoid restarting. Both the walk and the satellite count lock on
 * the wrapped status. PRNs are mapped to constellation types and per-constellation satellite ids
 * by fixed ranges.
 */
package app.ui;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import java.util.Iterator;

public class GnssSatelliteInfo extends GnssSatelliteBase {
    public static final int BEIDOU_PRN_BASE = 200;
    public static final int BEIDOU_PRN_MAX = 200;
    public static final int GLONASS_PRN_BASE = 64;
    public static final int GLONASS_PRN_MAX = 64;
    public static final int GPS_PRN_MAX = 32;
    public static final int PRN_OFFSET_24 = 24;
    public static final int PRN_OFFSET_35 = 35;
    public static final int PRN_ZERO = 0;
    public static final int QZSS_PRN_BASE = 193;
    public static final int SBAS_PRN_BASE = 33;
    public static final int SBAS_SVID_OFFSET = -87;
    /**
     * Cursor state shared by all per-index getters: the last satellite read, its index (-1 before
     * the first read) and the iterator it came from.
     */
    public GpsSatellite mGpsSatellite;
    public int mIndex;
    public Iterator<GpsSatellite> mIterator;
    /**
     * Starts at -1 to mean not yet counted; the first call to getSatelliteCount fills it in.
     */
    public int mSatelliteCount;
    public final GpsStatus mStatus;

    public GnssSatelliteInfo(GpsStatus gpsStatus) {
        this.mStatus = Preconditions.requireNonNull(gpsStatus);
        this.mSatelliteCount = -1;
        this.mIterator = this.mStatus.getSatellites().iterator();
        this.mIndex = -1;
        this.mGpsSatellite = null;
    }

    // Walks the shared iterator forward to the requested index, restarting it when going backwards
    private GpsSatellite findSatellite(int i) {
        GpsSatellite gpsSatellite;
        // Locking on the status keeps concurrent calls from advancing the shared iterator or index
        // in between each other.
        synchronized (this.mStatus) {
            // Iterators only move forward, so a lower index than the cached one restarts from the
            // start of the list.
            if (i < this.mIndex) {
                this.mIterator = this.mStatus.getSatellites().iterator();
                this.mIndex = -1;
            }
            while (true) {
                int i2 = this.mIndex;
                // Advances one step per pass: from index -1, asking for 2 reads three satellites
                // (0, 1, 2); asking for 2 again reads none and returns the cached one.
                if (i2 < i) {
                    this.mIndex = i2 + 1;
                    if (this.mIterator.hasNext()) {
                        this.mGpsSatellite = this.mIterator.next();
                        continue;
                    }
                    // Running past the end leaves a null satellite, which is then passed to
                    // Preconditions.requireNonNull.
                    this.mGpsSatellite = null;
                }
                gpsSatellite = this.mGpsSatellite;
                break;
            }
        }
        return Preconditions.requireNonNull(gpsSatellite);
    }

    /**
     * SBAS adds 87 (PRN 40 gives 127), GLONASS subtracts 64 (70 gives 6), BeiDou subtracts 200
     * (201 gives 1); GPS, QZSS and unknown PRNs pass through unchanged.
     */
    public static int toSvid(int i) {
        int constellation = constellationType(i);
        if (constellation != 2) {
            return constellation != 3 ? constellation != 5 ? i : i - BEIDOU_PRN_BASE : i - 64;
        }
        return i + 87;
    }

    /**
     * Ranges: 1 to 32 gives 1, 33 to 64 gives 2, 65 to 88 gives 3, 201 to 235 gives 5, 193 to 200
     * gives 4, everything else (0, negatives, 89 to 192, above 235) gives 0; PRN 200 gives 4
     * because the check for 5 starts above 200.
     */
    public static int constellationType(int i) {
        if (i > 0 && i <= 32) {
            return 1;
        }
        if (i >= 33 && i <= 64) {
            return 2;
        }
        if (i > 64 && i <= 88) {
            return 3;
        }
        if (i > 200 && i <= 235) {
            return 5;
        }
        if (i < 193 || i > 200) {
            return 0;
        }
        return 4;
    }

    /**
     * Equality and hashCode both follow only the wrapped status, so two wrappers over one status
     * are equal whatever their cursor state.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GnssSatelliteInfo)) {
            return false;
        }
        return this.mStatus.equals(((GnssSatelliteInfo) obj).mStatus);
    }

    @Override
    public float getAzimuthDegrees(int i) {
        return findSatellite(i).getAzimuth();
    }

    @Override
    public float getBasebandCn0DbHz(int i) {
        // Always throws, and hasBasebandCn0DbHz returns false, so callers must check that first.
        throw new UnsupportedOperationException();
    }

    @Override
    public float getCarrierFrequencyHz(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float getCn0DbHz(int i) {
        // The legacy satellite's signal-to-noise value is returned as the carrier-to-noise
        // density.
        return findSatellite(i).getSnr();
    }

    @Override
    public int getConstellationType(int i) {
        return constellationType(findSatellite(i).getPrn());
    }

    @Override
    public float getElevationDegrees(int i) {
        return findSatellite(i).getElevation();
    }

    @Override
    public int getSatelliteCount() {
        int i;
        synchronized (this.mStatus) {
            // The count is computed once and cached; in the shown code it is never reset, even if
            // the status later lists different satellites.
            if (this.mSatelliteCount == -1) {
                Iterator<GpsSatellite> it = this.mStatus.getSatellites().iterator();
                while (it.hasNext()) {
                    it.next();
                    // Starting from -1, n satellites give n - 1 here and the increment after the
                    // loop brings it to n; an empty list gives 0.
                    this.mSatelliteCount++;
                }
                this.mSatelliteCount++;
            }
            i = this.mSatelliteCount;
        }
        return i;
    }

    @Override
    public int getSvid(int i) {
        return toSvid(findSatellite(i).getPrn());
    }

    @Override
    public boolean hasAlmanacData(int i) {
        return findSatellite(i).hasAlmanac();
    }

    @Override
    public boolean hasBasebandCn0DbHz(int i) {
        return false;
    }

    @Override
    public boolean hasCarrierFrequencyHz(int i) {
        return false;
    }

    @Override
    public boolean hasEphemerisData(int i) {
        return findSatellite(i).hasEphemeris();
    }

    @Override
    public int hashCode() {
        return this.mStatus.hashCode();
    }

    @Override
    public boolean usedInFix(int i) {
        return findSatellite(i).usedInFix();
    }
}
