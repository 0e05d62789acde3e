/*
 * Decides whether it is currently night. It prefers sunrise and sunset computed for the device's
 * last known location and falls back to fixed night hours when no location is available. One
 * shared instance is created lazily from the application context and a LocationManager. A computed
 * answer is cached until the next sunrise or sunset plus one minute, or for twelve hours when
 * those times are unavailable, so locations are read again only after it expires. Each of the two
 * providers is read only when its permission check passes and it is enabled.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Calendar;

public class NightModeDetector {
    /**
     * Bounds of the fallback night window: hours from 22 up to midnight and before 6 count as
     * night.
     */
    public static final int DAY_END_HOUR = 22;
    public static final int DAY_START_HOUR = 6;
    public static final String TAG;
    /**
     * Created by getInstance on first use and replaceable through setInstance.
     */
    public static NightModeDetector instance;
    /**
     * Last computed night flag and the epoch-millisecond time until which it stays valid.
     */
    public final StateHolder4 cache = new StateHolder4();
    public final Context context;
    public final LocationManager locationManager;

    static {
        int seed = OffsetSeeds.next();
        int mask = ~544312904 & 0x7d242e2c | ~2099523116 & 0x20718e48;
        int key = ~mask & seed | ~seed & mask;
        int salt = MaskSeeds.next();
        TAG = StringUnmasker.unmask("", (short) (~key & salt | ~salt & key));
    }

    public NightModeDetector(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static NightModeDetector getInstance(Context context) {
        if (instance == null) {
            // Holding the application context rather than the caller's keeps the static instance
            // from referencing a shorter-lived context such as an Activity.
            Context applicationContext = context.getApplicationContext();
            // Decodes the system service name.
            short key = (short) (OffsetSeeds.next() ^ 0x6fca);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + key + length));
                length++;
            }
            instance = new NightModeDetector(applicationContext,
                    (LocationManager) applicationContext.getSystemService(new String(codes, 0, length)));
        }
        return instance;
    }

    // Returns the newer of the two providers' last known locations, each read only if its permission is granted.
    private Location getBestLastLocation() {
        Location primaryLocation;
        Location secondaryLocation = null;
        short permissionKey = (short) (MaskSeeds.next() ^ 0xffffe7d4);
        short permissionStep = (short) (MaskSeeds.next() ^ 0xffffd9d2);
        int[] permissionCodes = new int["".length()];
        StringCursor permissionCursor = new StringCursor("");
        int permissionLength = 0;
        while (permissionCursor.hasNext()) {
            int codePoint = permissionCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            permissionCodes[permissionLength] = codec.fromOffset(codec.toOffset(codePoint) - (permissionLength * permissionStep ^ permissionKey));
            permissionLength++;
        }
        // A result of 0 lets this provider be read; any other result leaves primaryLocation null.
        if (PermissionHelper.check(this.context, new String(permissionCodes, 0, permissionLength)) == 0) {
            short providerKey = (short) (MixSeeds.next() ^ 0xffffa804);
            short providerSalt = (short) (MixSeeds.next() ^ 0xffffd862);
            int[] providerCodes = new int["".length()];
            StringCursor providerCursor = new StringCursor("");
            int providerLength = 0;
            while (providerCursor.hasNext()) {
                int codePoint = providerCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                providerCodes[providerLength] = codec.fromOffset(codec.toOffset(codePoint) - (providerKey + providerLength) + providerSalt);
                providerLength++;
            }
            primaryLocation = getLastKnownLocation(new String(providerCodes, 0, providerLength));
        } else {
            primaryLocation = null;
        }
        short secondPermissionKey = (short) (OffsetSeeds.next() ^ 0x1f33);
        int[] secondPermissionCodes = new int["".length()];
        StringCursor secondPermissionCursor = new StringCursor("");
        int secondPermissionLength = 0;
        while (secondPermissionCursor.hasNext()) {
            int codePoint = secondPermissionCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            secondPermissionCodes[secondPermissionLength] = codec.fromOffset(codec.toOffset(codePoint) - (secondPermissionKey + secondPermissionLength));
            secondPermissionLength++;
        }
        if (PermissionHelper.check(this.context, new String(secondPermissionCodes, 0, secondPermissionLength)) == 0) {
            short secondProviderKey = (short) (Seeds.next() ^ 0x4d00);
            int[] secondProviderCodes = new int["".length()];
            StringCursor secondProviderCursor = new StringCursor("");
            int secondProviderLength = 0;
            while (secondProviderCursor.hasNext()) {
                int codePoint = secondProviderCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                secondProviderCodes[secondProviderLength] = codec.fromOffset((secondProviderKey ^ secondProviderLength) + codec.toOffset(codePoint));
                secondProviderLength++;
            }
            secondaryLocation = getLastKnownLocation(new String(secondProviderCodes, 0, secondProviderLength));
        }
        // When both are present, the later fix by getTime wins, and the primary is kept on equal
        // times. Otherwise the non-null one is returned, or null if both are null.
        if (secondaryLocation != null && primaryLocation != null) {
            return secondaryLocation.getTime() > primaryLocation.getTime() ? secondaryLocation : primaryLocation;
        }
        return secondaryLocation != null ? secondaryLocation : primaryLocation;
    }

    public static void setInstance(NightModeDetector detector) {
        instance = detector;
    }

    private boolean isCacheValid() {
        // Valid only strictly before expiresAt; at or after that moment isNightMode recomputes.
        return this.cache.expiresAt > System.currentTimeMillis();
    }

    private Location getLastKnownLocation(String str) {
        try {
            // A disabled provider or any exception from the manager gives null instead of
            // propagating, so one failing provider does not stop the other.
            if (this.locationManager.isProviderEnabled(str)) {
                return this.locationManager.getLastKnownLocation(str);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public boolean isNightMode() {
        StateHolder4 stateHolder4 = this.cache;
        if (isCacheValid()) {
            return stateHolder4.nightMode;
        }
        Location bestLastLocation = getBestLastLocation();
        if (bestLastLocation != null) {
            // updateCache writes into the same holder that is read on the next line, so the fresh
            // result is returned.
            updateCache(bestLastLocation);
            return stateHolder4.nightMode;
        }
        // Without a location, fall back to fixed night hours.
        int hour = Calendar.getInstance().get(11);
        return hour < 6 || hour >= 22;
    }

    // Computes the current state and the next sunrise/sunset after which it must be recomputed.
    private void updateCache(Location location) {
        StateHolder4 stateHolder4 = this.cache;
        long currentTimeMillis = System.currentTimeMillis();
        SunTimes sunTimes = SunTimes.getInstance();
        // 86400000 ms is one day, so the three calls cover yesterday, today and tomorrow at the
        // current time of day.
        sunTimes.compute(currentTimeMillis - 86400000, location.getLatitude(), location.getLongitude());
        sunTimes.compute(currentTimeMillis, location.getLatitude(), location.getLongitude());
        // State 1 from today's computation is taken as night.
        boolean isNight = sunTimes.state == 1;
        long sunrise = sunTimes.sunriseMillis;
        long sunset = sunTimes.sunsetMillis;
        // This call overwrites today's values in the shared SunTimes, so sunrise and sunset were
        // copied into locals first; only tomorrow's sunrise is read from it.
        sunTimes.compute(currentTimeMillis + 86400000, location.getLatitude(), location.getLongitude());
        long nextSunrise = sunTimes.sunriseMillis;
        // If either time is -1, the cache is rechecked in 12 hours (43200000 ms). Otherwise it
        // expires one minute (60000 ms) after the next event: before sunrise that is sunrise,
        // between sunrise and sunset it is sunset, and after sunset it is tomorrow's sunrise. E.g.
        // with sunrise 06:00, sunset 20:00 and now 14:00, it expires at 20:01.
        long nextUpdate = (sunrise == -1 || sunset == -1) ? currentTimeMillis + 43200000 : (currentTimeMillis > sunset ? nextSunrise : currentTimeMillis > sunrise ? sunset : sunrise) + 60000;
        stateHolder4.nightMode = isNight;
        stateHolder4.expiresAt = nextUpdate;
    }
}
