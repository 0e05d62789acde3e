/*
 * Builds a FormatFilter from the meta-data of this app's own MetadataHolderService manifest entry.
 * apply looks up that service's ServiceInfo with meta-data and hands any bundle to readConfig.
 * readConfig reads a strict flag and two string-array resource references, logs them, and passes
 * them to RegistryBuilder; loadClass turns each array entry into a class and keeps it only if it
 * implements Marker20. Each failure is logged and gives an empty array, a dropped class or a null
 * result. Log tags, messages and meta-data keys are built at run time from literals by seeded
 * per-character loops.
 */
package app.ui;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MetadataLoader implements ContextFactory<Context, FormatFilter> {

    public static final String NAME_KEY;
    public static final String ARRAY_KEY;
    public static final String CLASS_KEY;
    public static final String SERVICE_KEY;

    // Decode the encoded string constants
    static {
        NAME_KEY = CryptoUtils.decode("", (short) (SeedProvider.nextValue() ^ 0x757));

        int arrayMask = PcgRandom.nextValue();
        int arraySeed = SeedGenerator2.nextValue();
        ARRAY_KEY = CacheUtils.decodeWithOffset("",
                (short) (arraySeed ^ 0x4ce2), (short) (SeedGenerator2.nextValue() ^ arrayMask ^ 0x4878c192));

        int classMask = PcgRandom.nextValue();
        int classStep = PcgRandom.nextValue() ^ 0xb7876552;
        short classSeed = (short) (SeedSource.nextValue() ^ 0xb787527b ^ classMask);
        short classMultiplier = (short) (SeedSource.nextValue() ^ classStep);
        // One int slot per input char is enough, because each code point uses at least one char;
        // classLength counts the code points actually written, and only that prefix becomes the
        // string.
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int cp = classReader.next();
            CharCodec codec = CharCodec.of(cp);
            int value = codec.toValue(cp);
            // The key table is used cyclically: with a table of length 4, index 5 takes entry 1.
            short keyPart = StringCrypt.KEY_TABLE[classLength % StringCrypt.KEY_TABLE.length];
            // The value added is (2*seed + index*multiplier) XOR the key entry, so the shift
            // changes at every position.
            classChars[classLength] = codec.fromValue(((classSeed + classSeed + classLength * classMultiplier) ^ keyPart) + value);
            classLength++;
        }
        CLASS_KEY = new String(classChars, 0, classLength);

        short serviceSeed = (short) (SlotStore.nextValue() ^ 0x3ad7);
        int[] serviceChars = new int["".length()];
        CodePointReader serviceReader = new CodePointReader("");
        int serviceLength = 0;
        while (serviceReader.hasNext()) {
            int cp = serviceReader.next();
            CharCodec codec = CharCodec.of(cp);
            // Each character is shifted down by 2*seed + index, so the offset grows by one per
            // position; at index 3 it is 2*seed + 3.
            serviceChars[serviceLength] = codec.fromValue(codec.toValue(cp) - (serviceSeed + serviceSeed + serviceLength));
            serviceLength++;
        }
        SERVICE_KEY = new String(serviceChars, 0, serviceLength);
    }

    /**
     * Turns a meta-data entry holding a string-array resource id into that array. A missing key, a
     * missing id or an unknown resource each give an empty array, never null, so callers can
     * iterate it directly.
     */
    public static String[] loadStringArray(Context context, Bundle metaData, String key) {
        if (!metaData.containsKey(key)) {
            return new String[0];
        }
        // -1 is also what getInt returns when the key holds a non-integer value, so that case
        // falls into the warning branch below, as does a stored -1.
        int id = metaData.getInt(key, -1);
        String logTag = ZipEntryVerifier.decryptString("", (short) (Seeds.nextValue() ^ 0xc45f));
        if (id == -1) {
            TaggedLogger.warn(logTag, StringCrypt.decodeLegacy("", (short) (SeededRandom.nextValue() ^ 0xe911)) + key);
            return new String[0];
        }
        try {
            // getStringArray throws NotFoundException when the id matches no array resource; that
            // exception is caught and logged with the id below.
            return context.getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            short messageSeed = (short) (Seeds.nextValue() ^ 0xfa0e);
            short messageStep = (short) (Seeds.nextValue() ^ 0xe09b);
            int[] messageChars = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int cp = messageReader.next();
                CharCodec codec = CharCodec.of(cp);
                // Operator precedence makes this (index*step) XOR seed, not index*(step XOR seed).
                messageChars[messageLength] = codec.fromValue(codec.toValue(cp) - (messageLength * messageStep ^ messageSeed));
                messageLength++;
            }
            TaggedLogger.warnWithThrowable(logTag, new String(messageChars, 0, messageLength) + id, e);
            return new String[0];
        }
    }

    /**
     * Names that fail to load or don't implement Marker20 come back null from loadClass and are
     * left out; duplicates collapse in the set, and an empty input gives an empty set.
     */
    public static Set<Class<? extends Marker20>> toClassSet(String[] names) {
        Set<Class<? extends Marker20>> result = new HashSet<>();
        for (String name : names) {
            Class<? extends Marker20> cls = loadClass(name);
            if (cls != null) {
                result.add(cls);
            }
        }
        return result;
    }

    public static FormatFilter readConfig(Context context, Bundle metaData) {
        short strictSeed = (short) (SeededRandom.nextValue() ^ 0x9dcd);
        int[] strictChars = new int["".length()];
        CodePointReader strictReader = new CodePointReader("");
        int strictLength = 0;
        while (strictReader.hasNext()) {
            int cp = strictReader.next();
            CharCodec codec = CharCodec.of(cp);
            // The shift is seed XOR index, so unlike the additive loops it does not grow steadily
            // with position.
            strictChars[strictLength] = codec.fromValue(codec.toValue(cp) - (strictSeed ^ strictLength));
            strictLength++;
        }
        // getBoolean returns the default true when the key is absent or not a boolean, so the
        // filter is strict unless the meta-data explicitly says false.
        boolean strict = metaData.getBoolean(new String(strictChars, 0, strictLength), true);
        String[] excludedNames = loadStringArray(context, metaData,
                ZipEntryVerifier.decodeMessage("", (short) (SlotStore.nextValue() ^ 0x4a98)));
        short formatsSeed = (short) (SeedGenerator.nextValue() ^ 0xa68f);
        short formatsOffset = (short) (SeedGenerator.nextValue() ^ 0xd3b8);
        int[] formatsChars = new int["".length()];
        CodePointReader formatsReader = new CodePointReader("");
        int formatsLength = 0;
        while (formatsReader.hasNext()) {
            int cp = formatsReader.next();
            CharCodec codec = CharCodec.of(cp);
            // Here the shift seed + offset + index is added rather than subtracted.
            formatsChars[formatsLength] = codec.fromValue(formatsSeed + formatsLength + codec.toValue(cp) + formatsOffset);
            formatsLength++;
        }
        String[] formatNames = loadStringArray(context, metaData, new String(formatsChars, 0, formatsLength));
        String message = CacheUtils.decodeString("", (short) (SeededRandom.nextValue() ^ 0xec7a));
        short tagSeed = (short) (SeedGenerator2.nextValue() ^ 0x5e5d);
        short tagStep = (short) (SeedGenerator2.nextValue() ^ 0x1eee);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int cp = tagReader.next();
            CharCodec codec = CharCodec.of(cp);
            tagChars[tagLength] = codec.fromValue(codec.toValue(cp)
                    - (StringCrypt.KEY_TABLE[tagLength % StringCrypt.KEY_TABLE.length] ^ (tagLength * tagStep + tagSeed)));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        // All four lines use the same tag: a header, then the strict flag and both raw name arrays
        // as read, before any class is resolved.
        TaggedLogger.info(tag, message);
        TaggedLogger.info(tag, RuntimeChecks.decodeLabel("", (short) (SeedSource.nextValue() ^ 0x94ee)) + strict);
        TaggedLogger.info(tag, DigestHelper.hash("", (short) (SeedGenerator.nextValue() ^ 0xce99), (short) (SeedGenerator.nextValue() ^ 0x97b0)) + Arrays.toString(excludedNames));
        TaggedLogger.info(tag, RuntimeChecks.decodeString("", (short) (PcgRandom.nextValue() ^ 0xc05c), (short) (PcgRandom.nextValue() ^ 0xb88a)) + Arrays.toString(formatNames));
        // Both name arrays are resolved only at this point, so a class that fails to load is
        // logged by loadClass after the raw arrays above.
        return new RegistryBuilder()
                .strict(strict)
                .excluded(toClassSet(excludedNames))
                .formats(toClassSet(formatNames))
                .build();
    }

    /**
     * Returns the class only when it implements Marker20; any other class or an unknown name is
     * logged and gives null.
     */
    public static Class<? extends Marker20> loadClass(String name) {
        Class<Marker20> base = Marker20.class;
        short tagSeed = (short) (SeedSource.nextValue() ^ 0xf08f);
        short tagOffset = (short) (SeedSource.nextValue() ^ 0xbb7e);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int cp = tagReader.next();
            CharCodec codec = CharCodec.of(cp);
            tagChars[tagLength] = codec.fromValue(codec.toValue(cp) - (tagSeed + tagLength) + tagOffset);
            tagLength++;
        }
        // The tag is built before the lookup, so it is ready for both warning paths.
        String classTag = new String(tagChars, 0, tagLength);
        try {
            // Class.forName also initialises the class, so its static initialisers run even when
            // the type check below then rejects it.
            Class<?> cls = Class.forName(name);
            if (base.isAssignableFrom(cls)) {
                // The unchecked cast is backed by the isAssignableFrom check just above.
                return (Class<? extends Marker20>) cls;
            }
            short messageSeed = (short) (SeedGenerator.nextValue() ^ 0xd28d);
            int[] messageChars = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int cp = messageReader.next();
                CharCodec codec = CharCodec.of(cp);
                // Subtracts seed + index from each character.
                messageChars[messageLength] = codec.fromValue(codec.toValue(cp) - (messageSeed + messageLength));
                messageLength++;
            }
            TaggedLogger.warn(classTag, name + new String(messageChars, 0, messageLength));
            return null;
        } catch (ClassNotFoundException e) {
            TaggedLogger.warnWithThrowable(classTag, KeyWrapper.decodeResource("", (short) (SeededRandom.nextValue() ^ 0x8603)) + name, e);
            return null;
        }
    }

    /**
     * Returns null when the service entry can't be found or carries no meta-data; otherwise
     * returns readConfig's result.
     */
    @Override
    public FormatFilter apply(Context context) {
        String logTag = CryptoUtils.decode("", (short) (SeededRandom.nextValue() ^ 0xc43e));
        PackageManager pm = context.getPackageManager();
        try {
            ComponentName service = new ComponentName(context, MetadataHolderService.class);
            ServiceInfo info = pm.getServiceInfo(
                    service, PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
            Bundle metaData = info.metaData;
            // metaData is null when the entry has no meta-data elements; that case skips to the
            // warning below.
            if (metaData != null) {
                return readConfig(context, metaData);
            }
        } catch (PackageManager.NameNotFoundException e) {
            TaggedLogger.info(logTag, ZipEntryVerifier.decodeMessage("", (short) (PcgRandom.nextValue() ^ 0x8c68), (short) (PcgRandom.nextValue() ^ 0xd042)));
            return null;
        }
        // Reached only when the entry exists but has no bundle; it logs a warning and returns
        // null.
        short messageSeed = (short) (SeededRandom.nextValue() ^ 0x812b);
        short messageOffset = (short) (SeededRandom.nextValue() ^ 0xc034);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int cp = messageReader.next();
            CharCodec codec = CharCodec.of(cp);
            // Adds seed + index to each character and then subtracts the offset.
            messageChars[messageLength] = codec.fromValue(messageSeed + messageLength + codec.toValue(cp) - messageOffset);
            messageLength++;
        }
        TaggedLogger.warn(logTag, new String(messageChars, 0, messageLength));
        return null;
    }

    // Placeholder service whose manifest entry carries the configuration meta-data
    public static class MetadataHolderService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            // Any attempt to bind throws, so the class is usable only as a manifest entry to look
            // up, not as a running service.
            throw new UnsupportedOperationException();
        }
    }
}
