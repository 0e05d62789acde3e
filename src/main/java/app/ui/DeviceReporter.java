/*
 * Logs device and lens details and applies camera lens selectors to a set of entries. On SDK 34 or
 * later, when DeviceIdReader.read returns nonzero, report only logs the entry count or, for an
 * empty set, throws. Otherwise it reads an optional lens id, then tries the primary and secondary
 * selectors behind system-feature checks and always tries DEFAULT_LENS. Messages are rebuilt by
 * loops that shift each code point by a key taken from a nextValue call. An
 * IllegalArgumentException from primary or secondary is logged and remembered, and any remembered
 * one is rethrown at the end inside CodedException3.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Set;

public final class DeviceReporter {

    /**
     * Decoded once at class initialization; Java evaluates the two nextValue calls left to right,
     * so the first key comes from the first call.
     */
    public static final String TAG = AppInitializer.decodeString("", (short) (SeedSource.nextValue() ^ 0x1ab9), (short) (SeedSource.nextValue() ^ 0x5be4));
    /**
     * Built once with a count of 2 and shared by every report call that reaches the default step.
     */
    public static final LensSelector DEFAULT_LENS = new ConfigBuilder8().withCount(2).build();

    // Messages are stored encoded; each loop below decodes one of them code point by code point.
    public static void report(Context context, ResultSet entries, LensSelector source) throws CodedException3 {
        // Incremented after each selector apply that returns normally and after the
        // applied-message log, then passed as the count of the final exception.
        int errors = 0;
        // Holds the latest IllegalArgumentException from the primary or secondary selector; a
        // non-null value at the end makes report throw.
        IllegalArgumentException lastException = null;
        String logTag = DigestHelper.decodeString("", (short) (PcgRandom.nextValue() ^ 0xffff812c), (short) (PcgRandom.nextValue() ^ 0xffffa78a));

        // DeviceIdReader.read is called again when the message is built, so the appended value
        // comes from that second call.
        if (Build.VERSION.SDK_INT >= 34 && DeviceIdReader.read(context) != 0) {
            Set<?> data = entries.getEntries();
            if (!data.isEmpty()) {
                short prefixKey = (short) (SlotStore.nextValue() ^ 0x7a17);
                // Sized by UTF-16 length, which is at least the code point count, so prefixLength,
                // not the array length, bounds the String built from it.
                int[] prefixCodes = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Subtracts a shift that grows with position: at index 2 the shift is
                    // prefixKey + 2.
                    prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixKey + prefixLength));
                    prefixLength++;
                }
                StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(DeviceIdReader.read(context));

                short middleKey = (short) (PcgRandom.nextValue() ^ 0xffffb90f);
                int[] middleCodes = new int["".length()];
                CodePointReader middleReader = new CodePointReader("");
                int middleLength = 0;
                while (middleReader.hasNext()) {
                    int codePoint = middleReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Adds middleKey XOR index, so at index 0 the shift is middleKey itself.
                    middleCodes[middleLength] = mapper.fromValue((middleKey ^ middleLength) + mapper.toValue(codePoint));
                    middleLength++;
                }
                builder.append(new String(middleCodes, 0, middleLength)).append(data.size());

                short suffixKey = (short) (Seeds.nextValue() ^ 0xffffe1b5);
                int[] suffixCodes = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // Since + binds tighter than ^, the shift is the cycled table entry XOR
                    // (suffixKey + index); the modulo wraps the index around the table.
                    suffixCodes[suffixLength] = mapper.fromValue(mapper.toValue(codePoint)
                            - (XorTable.VALUES[suffixLength % XorTable.VALUES.length] ^ suffixKey + suffixLength));
                    suffixLength++;
                }
                TaggedLogger.debug(logTag, builder.append(new String(suffixCodes, 0, suffixLength)).toString());
                // Returns without touching any selector once the count has been logged.
                return;
            }
            // Reached only for an empty entry set on this SDK branch; the exception carries count
            // 0 and no cause.
            short emptyKey = (short) (PcgRandom.nextValue() ^ 0xfffffcae);
            short emptyOffset = (short) (PcgRandom.nextValue() ^ 0xfffff705);
            int[] emptyCodes = new int["".length()];
            CodePointReader emptyReader = new CodePointReader("");
            int emptyLength = 0;
            while (emptyReader.hasNext()) {
                int codePoint = emptyReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                emptyCodes[emptyLength] = mapper.fromValue(emptyKey + emptyLength + mapper.toValue(codePoint) - emptyOffset);
                emptyLength++;
            }
            throw new CodedException3(new String(emptyCodes, 0, emptyLength), 0, null);
        }

        // Stays null when no source is given; each later comparison checks source == null first,
        // so a null lensId is never unboxed.
        Integer lensId = null;
        if (source != null) {
            IllegalStateException failure = null;
            try {
                // Only IllegalStateException is caught; any other exception from getLensId leaves
                // report.
                lensId = source.getLensId();
            } catch (IllegalStateException e) {
                failure = e;
            }
            // A null id without failure logs a warning and returns; if the warning itself throws
            // IllegalStateException, the error branch below handles it.
            if (failure == null && lensId == null) {
                short missingKey = (short) (SeedGenerator.nextValue() ^ 0xffffbf59);
                short missingStep = (short) (SeedGenerator.nextValue() ^ 0xffffebba);
                int[] missingCodes = new int["".length()];
                CodePointReader missingReader = new CodePointReader("");
                int missingLength = 0;
                while (missingReader.hasNext()) {
                    int codePoint = missingReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    // Precedence gives table entry XOR (2 * missingKey + index * missingStep), and
                    // the code point's value is added to that.
                    missingCodes[missingLength] = mapper.fromValue((XorTable.VALUES[missingLength % XorTable.VALUES.length]
                            ^ missingKey + missingKey + missingLength * missingStep) + value);
                    missingLength++;
                }
                String missingMessage = new String(missingCodes, 0, missingLength);
                try {
                    TaggedLogger.warn(logTag, missingMessage);
                    return;
                } catch (IllegalStateException e) {
                    failure = e;
                }
            }
            // Covers a failure from getLensId or from the warning above; it is logged with its
            // cause and no selector is tried.
            if (failure != null) {
                short failureKey = (short) (SlotStore.nextValue() ^ 0x4d2c);
                int[] failureCodes = new int["".length()];
                CodePointReader failureReader = new CodePointReader("");
                int failureLength = 0;
                while (failureReader.hasNext()) {
                    int codePoint = failureReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    failureCodes[failureLength] = mapper.fromValue(mapper.toValue(codePoint) - (failureKey + failureKey + failureLength));
                    failureLength++;
                }
                TaggedLogger.error(logTag, new String(failureCodes, 0, failureLength), failure);
                return;
            }
        }

        // Reached with either no source or a non-null lensId; StringBuilder appends "null" when
        // there is no source.
        TaggedLogger.debug(logTag, new StringBuilder(CryptoUtil.decode("", (short) (SeededRandom.nextValue() ^ 0xffff9bb6))).append(Build.DEVICE).append(ZipEntryVerifier.decryptString("", (short) (Seeds.nextValue() ^ 0xfffff759))).append(lensId).toString());

        PackageManager pm = context.getPackageManager();
        String feature = ReflectionUtils2.decodeString("", (short) (RandomSource2.nextValue() ^ 0x6a2e), (short) (RandomSource2.nextValue() ^ 0x3a5e));
        try {
            // With no source the primary selector is tried whenever the feature exists; otherwise
            // only for id 1, and lensId is non-null here.
            if (pm.hasSystemFeature(feature) && (source == null || lensId == 1)) {
                LensSelector.primary.apply(entries.getEntries());
                errors++;
            }
        } catch (IllegalArgumentException e) {
            // Not rethrown here, so the secondary and default selectors are still tried.
            lastException = e;
            short primaryKey = (short) (SeedGenerator.nextValue() ^ 0xffff9415);
            int[] primaryCodes = new int["".length()];
            CodePointReader primaryReader = new CodePointReader("");
            int primaryLength = 0;
            while (primaryReader.hasNext()) {
                int codePoint = primaryReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                // Shift is table entry XOR (2 * primaryKey + index), plus the code point's value.
                primaryCodes[primaryLength] = mapper.fromValue((XorTable.VALUES[primaryLength % XorTable.VALUES.length]
                        ^ primaryKey + primaryKey + primaryLength) + value);
                primaryLength++;
            }
            TaggedLogger.warnWithThrowable(logTag, new String(primaryCodes, 0, primaryLength), lastException);
        }
        feature = CryptoUtils.decodeString("", (short) (PcgRandom.nextValue() ^ 0xfffffc1a), (short) (PcgRandom.nextValue() ^ 0xffffa6da));
        try {
            // Same gate as the primary, but for lens id 0; a later failure overwrites
            // lastException.
            if (pm.hasSystemFeature(feature) && (source == null || lensId == 0)) {
                LensSelector.secondary.apply(entries.getEntries());
                errors++;
            }
        } catch (IllegalArgumentException e) {
            lastException = e;
            short secondaryKey = (short) (RandomSource2.nextValue() ^ 0x5061);
            int[] secondaryCodes = new int["".length()];
            CodePointReader secondaryReader = new CodePointReader("");
            int secondaryLength = 0;
            while (secondaryReader.hasNext()) {
                int codePoint = secondaryReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds three times the key plus the index to each code point's value.
                secondaryCodes[secondaryLength] = mapper.fromValue(secondaryKey + secondaryKey + secondaryKey + secondaryLength + mapper.toValue(codePoint));
                secondaryLength++;
            }
            TaggedLogger.warnWithThrowable(logTag, new String(secondaryCodes, 0, secondaryLength), lastException);
        }

        // A failure of the default selector is not reported.
        boolean defaultApplied = true;
        // Tried on every call that gets this far, whatever the earlier selectors did.
        try {
            DEFAULT_LENS.apply(entries.getEntries());
        } catch (IllegalArgumentException e) {
            defaultApplied = false;
        }
        if (defaultApplied) {
            String appliedMessage = DigestHelper.decodeStringAlt("", (short) (SeededRandom.nextValue() ^ 0xffffa27e), (short) (SeededRandom.nextValue() ^ 0xffffe94b));
            try {
                TaggedLogger.debug(logTag, appliedMessage);
                errors++;
            } catch (IllegalArgumentException e) {
                // ignored
            }
        }

        // Only a primary or secondary failure leads here; a failing default selector never causes
        // the throw.
        if (lastException != null) {
            // The entry set is appended through its toString.
            TaggedLogger.info(logTag, new StringBuilder(RuntimeChecks.decodeString("", (short) (PcgRandom.nextValue() ^ 0xffffd6d5), (short) (PcgRandom.nextValue() ^ 0xffff96f9))).append(entries.getEntries()).toString());
            short resultKey = (short) (SlotStore.nextValue() ^ 0x630d);
            int[] resultCodes = new int["".length()];
            CodePointReader resultReader = new CodePointReader("");
            int resultLength = 0;
            while (resultReader.hasNext()) {
                int codePoint = resultReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Adds resultKey + index to each code point's value before the exception is built.
                resultCodes[resultLength] = mapper.fromValue(resultKey + resultLength + mapper.toValue(codePoint));
                resultLength++;
            }
            throw new CodedException3(new String(resultCodes, 0, resultLength), errors, lastException);
        }
    }
}
