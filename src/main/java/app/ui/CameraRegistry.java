/*
 * Builds one camera entry per allowed id at construction, then answers layout and
 * stream-configuration queries by routing them to the entry for the given id string. The main
 * constructor holds the profile provider that each entry receives. It takes its camera manager
 * wrapper from the blacklist argument when that already is one, or creates one from the context.
 * Queries only read the map once construction has filled it.
 */
package app.ui;

import android.content.Context;
import android.util.Pair;
import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one {@link CameraEntry} per allowed camera id.
 */
public final class CameraRegistry implements LayoutResolver {
    /**
     * Assigned once, at class load, from a seed fetched in the static block.
     */
    public static final String TAG;

    static {
        // decode the tag
        int mask = 0x1815a640 ^ 0xe7ea73bc;
        int seedValue = SeedTable.nextSeed();
        short seed = (short) ((seedValue | mask) & (~seedValue | ~mask));
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            int code = codec.toCode(c);
            int shift = seed + count;
            chars[count] = codec.fromCode((shift & code) + (shift | code));
            count++;
        }
        TAG = new String(chars, 0, count);
    }

    /**
     * Checked non-null, then handed to every CameraEntry.
     */
    public final CamcorderProfileProvider provider;
    /**
     * Keyed by camera id string and filled only during construction.
     */
    public final Map<String, CameraEntry> entries = new HashMap<>();

    public CameraRegistry(Context c,Object blacklist ,Set<String> allowedCameraIds) throws ReasonedException {
        // Uses a new CamcorderProfileSource as the profile provider.
        this(c,new CamcorderProfileSource(),blacklist,allowedCameraIds);
    }

    public CameraRegistry(Context c,CamcorderProfileProvider provider,Object blacklist, Set<String> allowedCameraIds) throws ReasonedException {
        Checks2.checkNotNull(provider);
        this.provider = provider;

        // Any other blacklist value, including null, is ignored, and a wrapper is created from the
        // context.
        CameraManagerWrapper2 cameraManagerWrapper2 =
                ((blacklist instanceof CameraManagerWrapper2)
                        ?(CameraManagerWrapper2)blacklist
                        :CameraManagerWrapper2.create(c));

        registerCameras(c,cameraManagerWrapper2, allowedCameraIds);
    }

    /*
     * Store all the CameraIds against specific IDs
     */
    private void registerCameras(Context context, CameraManagerWrapper2 cameraManagerWrapper2,
                                 Set<String> allowedCameraIds) throws ReasonedException {
        Checks2.checkNotNull(context);
        // If one entry's constructor throws, the exception leaves the constructor and no registry
        // is produced.
        for (String id: allowedCameraIds)
            entries.put(id,new CameraEntry(context,id,cameraManagerWrapper2,provider));
    }

    @Override
    public Pair<Map<Option<?>, CameraSurfaceConfig>,
            Map<CaptureConfig, CameraSurfaceConfig>> resolveLayout(int cameraId, String cameraIdStr,
                                                        List<CaptureConfig> cc,
                                                        Map<Option<?>, List<Size>> option,
                                                        boolean qwer, boolean zxcv) {
        // An empty option map is rejected before the id is looked up.
        Checks2.checkArgument(
                !option.isEmpty(),
                StringCrypt.decode("",(short) (SeedGenerator.nextSeed() ^ 0xfffff958)));
        CameraEntry r = entries.get(cameraIdStr);
        // An unknown id is an error here, unlike in getStreamConfig.
        if (r == null) {
            throw new IllegalArgumentException(
                    StringHelper.withSuffix(AppInitializer.decode("",
                            (short) (PcgRandom.nextShort() ^ 0xffffe1c8),(short) (PcgRandom.nextShort() ^ 0xffffc6d3)),
                            cameraIdStr));
        }
        return r.resolveLayout(cameraId, cc, option, qwer, zxcv);
    }

    @Override
    public StreamConfig2 getStreamConfig(int cameraId, String cameraIdStr,
                                             int streamOverhead, Size size) {
        CameraEntry r = entries.get(cameraIdStr);
        // Unknown ids yield null rather than an exception, so callers must check the result.
        if (r != null)
            return r.getStreamConfig(cameraId, streamOverhead, size);
        else
            return null;
    }
}
