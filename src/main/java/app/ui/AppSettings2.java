/*
 * Wraps a CaptureDefaults store and exposes typed getters, each of which looks up one static
 * NamedValue key and returns the stored value or a fallback. Some getters take the fallback from
 * the caller, and others use a fixed fallback: 3, -1, FailurePolicy.DEFAULT or null. All keys are
 * created once in the static initializer, and their names are computed character by character at
 * class load. getMerger hands the same store back through the PropertyKeys interface.
 */
package app.ui;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AppSettings2 implements PropertyKeys<Settings> {
    /**
     * Same value as the fallback used by getLongSetting, so callers can compare against it to
     * detect that no long was stored.
     */
    public static final long UNSET = -1L;
    public static final NamedValue<CaptureConfig> CONFIG_KEY = NamedValue.create(SimpleDecoder.decode("",
            (short) (MaskSource.value() ^ 0xffffbadc)), CaptureConfig.class);
    public static final NamedValue<LensBinding> BINDING_KEY = NamedValue.create(ShiftDecoder.decode("",
            (short) (SaltSource.value() ^ 0xffffa73e)), LensBinding.class);
    public static final NamedValue<ResolverFactory> RESOLVER_KEY = NamedValue.create(KeyedDecoder.decodePaired("",
            (short) (NonceSource.value() ^ 0xfffff8a6), (short) (NonceSource.value() ^ 0xfffff334)), ResolverFactory.class);
    public static final NamedValue<Executor> EXECUTOR_KEY;
    public static final NamedValue<Handler> HANDLER_KEY;
    public static final NamedValue<Integer> INT_KEY;
    public static final NamedValue<LensSelector> LENS_KEY;
    public static final NamedValue<Long> LONG_KEY;
    public static final NamedValue<FailurePolicy> POLICY_KEY;
    public static final NamedValue<FormatFilter> FORMAT_KEY;
    /**
     * Every getter reads from this store, and getMerger returns it directly.
     */
    public final CaptureDefaults defaults;

    static {
        // The key name is computed per code point: CharCodec turns each character into a number,
        // which is shifted by a seed derived from OffsetSource and a cycled CipherTable.KEY entry
        // and then converted back.
        short executorSeed = (short) (OffsetSource.value() ^ 0xcba);
        short executorStep = (short) (OffsetSource.value() ^ 0x3278);
        // The array is sized to the source string's char count, which is never less than its
        // code-point count, so it has a slot for every produced character; the counter records how
        // many slots were filled.
        int[] executorChars = new int["".length()];
        CodePointReader executorReader = new CodePointReader("");
        int executorLength = 0;
        while (executorReader.hasNext()) {
            int codePoint = executorReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // Java's + binds tighter than ^, so the table entry is XORed with (2*seed +
            // index*step) and that result is added to the character value, e.g. index 2 with step
            // 5 gives KEY[2] ^ (2*seed + 10).
            executorChars[executorLength] = codec.fromValue((CipherTable.KEY[executorLength % CipherTable.KEY.length] ^ executorSeed + executorSeed + executorLength * executorStep) + value);
            executorLength++;
        }
        EXECUTOR_KEY = NamedValue.create(new String(executorChars, 0, executorLength), Executor.class);
        short handlerSeed = (short) (SlotStore.value() ^ 0xa88);
        int[] handlerChars = new int["".length()];
        CodePointReader handlerReader = new CodePointReader("");
        int handlerLength = 0;
        while (handlerReader.hasNext()) {
            int codePoint = handlerReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Here each character is moved down by 2*seed plus its index; no table lookup is
            // involved.
            handlerChars[handlerLength] = codec.fromValue(codec.toValue(codePoint) - (handlerSeed + handlerSeed + handlerLength));
            handlerLength++;
        }
        HANDLER_KEY = NamedValue.create(new String(handlerChars, 0, handlerLength), Handler.class);
        INT_KEY = NamedValue.create(OffsetDecoder.decode("",
                (short) (ShiftSource.value() ^ 0x6e77)), int.class);
        short lensSeed = (short) (SlotStore.value() ^ 0x78b4);
        int[] lensChars = new int["".length()];
        CodePointReader lensReader = new CodePointReader("");
        int lensLength = 0;
        while (lensReader.hasNext()) {
            int codePoint = lensReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // This is the additive counterpart: 2*seed plus the index is added to each character
            // value.
            lensChars[lensLength] = codec.fromValue(lensSeed + lensSeed + lensLength + codec.toValue(codePoint));
            lensLength++;
        }
        LENS_KEY = NamedValue.create(new String(lensChars, 0, lensLength), LensSelector.class);
        LONG_KEY = NamedValue.create(PairDecoder.decode("",
                (short) (OffsetSource.value() ^ 0x4967), (short) (OffsetSource.value() ^ 0x1089)), long.class);
        POLICY_KEY = NamedValue.create(KeyedDecoder.decode("",
                (short) (PadSource.value() ^ 0xffffc277)), FailurePolicy.class);
        short formatSeed = (short) (MaskSource.value() ^ 0xffff9fd2);
        short formatStep = (short) (MaskSource.value() ^ 0xffffa011);
        int[] formatChars = new int["".length()];
        CodePointReader formatReader = new CodePointReader("");
        int formatLength = 0;
        while (formatReader.hasNext()) {
            int codePoint = formatReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Because + binds tighter than ^, the subtrahend is KEY[i] ^ (i*step + seed), taken
            // from the character value.
            formatChars[formatLength] = codec.fromValue(codec.toValue(codePoint)
                    - (CipherTable.KEY[formatLength % CipherTable.KEY.length] ^ formatLength * formatStep + formatSeed));
            formatLength++;
        }
        FORMAT_KEY = NamedValue.create(new String(formatChars, 0, formatLength), FormatFilter.class);
    }

    public AppSettings2(CaptureDefaults captureDefaults) {
        this.defaults = captureDefaults;
    }

    public CaptureConfig getConfig(CaptureConfig captureConfig) {
        return this.defaults.get(CONFIG_KEY, captureConfig);
    }

    public FailurePolicy getFailurePolicy() {
        FailurePolicy failurePolicy = this.defaults.get(POLICY_KEY, FailurePolicy.DEFAULT);
        // Throws NullPointerException if the lookup yields null, so this getter returns only
        // non-null policies.
        Objects.requireNonNull(failurePolicy);
        return failurePolicy;
    }

    public Executor getExecutor(Executor executor) {
        return this.defaults.get(EXECUTOR_KEY, executor);
    }

    public FormatFilter getFormatFilter() {
        // Null is passed as the fallback, so when there is no entry callers can get null back and
        // must check for it.
        return this.defaults.get(FORMAT_KEY, null);
    }

    public Handler getHandler(Handler handler) {
        return this.defaults.get(HANDLER_KEY, handler);
    }

    public ResolverFactory getResolverFactory(ResolverFactory resolverFactory) {
        return this.defaults.get(RESOLVER_KEY, resolverFactory);
    }

    public int getIntSetting() {
        // The fallback is 3. Unboxing with intValue throws if the lookup returns null.
        return this.defaults.get(INT_KEY, 3).intValue();
    }

    public LensSelector getSelector(LensSelector lensSelector) {
        return this.defaults.get(LENS_KEY, lensSelector);
    }

    public long getLongSetting() {
        // The fallback -1 equals UNSET.
        return this.defaults.get(LONG_KEY, -1L).longValue();
    }

    public LensBinding getBinding(LensBinding lensBinding) {
        return this.defaults.get(BINDING_KEY, lensBinding);
    }

    @Override // app.ui.PropertyKeys
    public PropertyMerger getMerger() {
        // Returns the wrapped store itself, not a separate merger, so merges act on the same
        // object the getters read.
        return this.defaults;
    }
}
