/*
 * Declares typed NamedValue keys for scheduling and capture options, and getters that read them
 * through resolve and peek, which this class does not declare. The static block builds each key's
 * name, either with a library decode call or with an inline loop over code points, and pairs it
 * with a value type. Getters that take a default pass it to resolve, while the no-argument getters
 * use peek. The only instance state is the CaptureDefaults given to the constructor, which
 * getRequest returns.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class FeatureFlags5 implements Option<TaskScheduler>, FlagSet, ExecutorHolder {
    public final CaptureDefaults defaults;
    public static final NamedValue<Mode> mode;
    public static final NamedValue<Boolean> enabled;
    public static final NamedValue<Sink> policy;
    public static final NamedValue<Integer> threshold;
    public static final NamedValue<Kind> kind;
    public static final NamedValue<Integer> priority;
    public static final NamedValue<Integer> maxDelay;
    public static final NamedValue<Integer> timeout;
    public static final NamedValue<Integer> delay;
    public static final NamedValue<ItemsProvider> sortOrder;
    public static final NamedValue<Integer> retryLimit;
    public static final NamedValue<Boolean> active;
    public static final NamedValue<Integer> sizeLimit;

    static {
        // The value names are decoded when the class is loaded.
        short retryLimitKey = (short) (MaskSeed.next() ^ 0xffffeee1);
        // Sized by the source's char count; a code point never takes fewer than one char, so the
        // array always has room, and new String below copies only the filled prefix.
        int[] retryLimitChars = new int[""
                .length()];
        CharCursor retryLimitCursor = new CharCursor("");
        int retryLimitLength = 0;
        while (retryLimitCursor.hasNext()) {
            int codePoint = retryLimitCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int glyph = mapper.toIndex(codePoint);
            // Since + binds tighter than ^, the shift is the table entry XORed with (2·key +
            // position), wrapped around the table; at position 3 it is keyTable[3 %
            // keyTable.length] ^ (2·key + 3), added to the glyph index.
            retryLimitChars[retryLimitLength] = mapper.fromIndex((StringCrypt.keyTable[retryLimitLength % StringCrypt.keyTable.length] ^ retryLimitKey + retryLimitKey + retryLimitLength) + glyph);
            retryLimitLength++;
        }
        String retryLimitName = new String(retryLimitChars, 0, retryLimitLength);
        // retryLimit, maxDelay, delay and priority are typed with the primitive int class, while
        // sizeLimit, timeout and threshold use Integer.class.
        Class<Integer> intType = int.class;
        retryLimit = NamedValue.of(retryLimitName, intType);
        // This decode call takes two keys, both from ShiftSeed.
        maxDelay = NamedValue.of(CryptoUtils.decodeString("",
                (short) (ShiftSeed.next() ^ 0xffffc5f8), (short) (ShiftSeed.next() ^ 0xffffb7f5)), intType);
        sortOrder = NamedValue.of(RuntimeChecks.decode("",
                (short) (ShiftSeed.next() ^ 0xffffbae7)), ItemsProvider.class);
        sizeLimit = NamedValue.of(DigestHelper.decode("",
                (short) (OffsetSeed.next() ^ 0xffffb0c9), (short) (OffsetSeed.next() ^ 0xffffee08)), Integer.class);
        short timeoutKey = (short) (OffsetSeed.next() ^ 0xffffafb1);
        short timeoutOffset = (short) (OffsetSeed.next() ^ 0xffffa4ab);
        int[] timeoutChars = new int[""
                .length()];
        CharCursor timeoutCursor = new CharCursor("");
        int timeoutLength = 0;
        while (timeoutCursor.hasNext()) {
            int codePoint = timeoutCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Subtracts the key plus the position and then the offset; at position 2 the glyph
            // index drops by timeoutKey + 2 + timeoutOffset.
            timeoutChars[timeoutLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (timeoutKey + timeoutLength) - timeoutOffset);
            timeoutLength++;
        }
        timeout = NamedValue.of(new String(timeoutChars, 0, timeoutLength), Integer.class);
        threshold = NamedValue.of(ZipEntryVerifier.decryptString("",
                (short) (SeedGenerator2.next() ^ 0x504e)), Integer.class);
        short modeKey = (short) (SeedGenerator2.next() ^ 0x330f);
        int[] modeChars = new int["".length()];
        CharCursor modeCursor = new CharCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The key counts three times here; at position 1 the glyph index drops by 3·modeKey +
            // 1.
            modeChars[modeLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (modeKey + modeKey + modeKey + modeLength));
            modeLength++;
        }
        mode = NamedValue.of(new String(modeChars, 0, modeLength), Mode.class);
        enabled = NamedValue.of(StringObfuscator.decrypt("",
                (short) (MaskSeed.next() ^ 0xffffada5), (short) (MaskSeed.next() ^ 0xffffc07b)),
                boolean.class);
        short delayKey = (short) (XorSeed.next() ^ 0xffff895c);
        short delayOffset = (short) (XorSeed.next() ^ 0xffff881b);
        int[] delayChars = new int["".length()];
        CharCursor delayCursor = new CharCursor("");
        int delayLength = 0;
        while (delayCursor.hasNext()) {
            int codePoint = delayCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Unlike the timeout loop, the offset is added back rather than subtracted: glyph
            // index − (delayKey + position) + delayOffset.
            delayChars[delayLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (delayKey + delayLength) + delayOffset);
            delayLength++;
        }
        delay = NamedValue.of(new String(delayChars, 0, delayLength), intType);
        short priorityKey = (short) (XorSeed.next() ^ 0xfffffa4b);
        int[] priorityChars = new int["".length()];
        CharCursor priorityCursor = new CharCursor("");
        int priorityLength = 0;
        while (priorityCursor.hasNext()) {
            int codePoint = priorityCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Plain positional shift: the glyph index minus priorityKey plus the position.
            priorityChars[priorityLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (priorityKey + priorityLength));
            priorityLength++;
        }
        priority = NamedValue.of(new String(priorityChars, 0, priorityLength), intType);
        short policyKey = (short) (XorSeed.next() ^ 0xffffeaab);
        int[] policyChars = new int[""
                .length()];
        CharCursor policyCursor = new CharCursor("");
        int policyLength = 0;
        while (policyCursor.hasNext()) {
            int codePoint = policyCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds the key XORed with the position, the same rule as the prefix loop in
            // ConfigLoader2.
            policyChars[policyLength] = mapper.fromIndex((policyKey ^ policyLength) + mapper.toIndex(codePoint));
            policyLength++;
        }
        policy = NamedValue.of(new String(policyChars, 0, policyLength), Sink.class);
        kind = NamedValue.of(CryptoUtils.decode("",
                (short) (OffsetSeed.next() ^ 0xffffbd6e)), Kind.class);
        short activeKey = (short) (OffsetSeed.next() ^ 0xffffb590);
        short activeOffset = (short) (OffsetSeed.next() ^ 0xffffef39);
        int[] activeChars = new int["".length()];
        CharCursor activeCursor = new CharCursor("");
        int activeLength = 0;
        while (activeCursor.hasNext()) {
            int codePoint = activeCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Key and position are added and the offset subtracted, the reverse of the timeout
            // loop's signs.
            activeChars[activeLength] = mapper.fromIndex(activeKey + activeLength + mapper.toIndex(codePoint) - activeOffset);
            activeLength++;
        }
        active = NamedValue.of(new String(activeChars, 0, activeLength), Boolean.class);
    }

    public FeatureFlags5(final CaptureDefaults defaults) {
        this.defaults = defaults;
    }

    public boolean isActive() {
        // The fallback is Boolean.FALSE, and the result is unboxed, so a null result would throw
        // NullPointerException.
        return (Boolean) resolve(active, Boolean.FALSE);
    }
    
    public ItemsProvider getSortOrder(final ItemsProvider defaultOrder) {
        // The caller's order is the fallback passed to resolve.
        return (ItemsProvider) resolve(sortOrder, defaultOrder);
    }
    
    public boolean hasRetryLimit() {
        return hasValue(retryLimit);
    }
    
    public int getMaxDelay(final int defaultMaxDelay) {
        // The int default is boxed for resolve, and the Integer result is unboxed on return.
        return (Integer) resolve(maxDelay, defaultMaxDelay);
    }
    
    public Sink getPolicy() {
        // Passes null as the fallback and returns the result without unboxing.
        return (Sink) resolve(policy, null);
    }
    
    public Kind getKind() {
        return (Kind) resolve(kind, null);
    }
    
    public Mode getMode() {
        return (Mode) resolve(mode, null);
    }
    
    public boolean isEnabled() {
        // Same fallback and unboxing as isActive, but for the enabled key.
        return (Boolean) resolve(enabled, Boolean.FALSE);
    }
    
    public int getPriority(final int defaultValue) {
        return (Integer) resolve(priority, defaultValue);
    }
    
    public int getRetryLimit() {
        // peek's result is cast and unboxed to int, so a null result throws NullPointerException.
        return (Integer) peek(retryLimit);
    }
    
    @Override
    public int getRetryCount() {
        // Reads the retryCount key from MediaConfig, not this class's retryLimit key.
        return (Integer) peek(MediaConfig.retryCount);
    }
    
    public Integer getSizeLimit(final Integer defaultValue) {
        return (Integer) resolve(sizeLimit, defaultValue);
    }
    
    @Override
    public Executor provideExecutor(final Executor newParam) {
        // Reads the executor key declared on ExecutorHolder, with the caller's executor as the
        // fallback.
        return (Executor) resolve(ExecutorHolder.executor, newParam);
    }
    
    public int getThreshold(final int defaultValue) {
        return (Integer) resolve(threshold, defaultValue);
    }
    
    @Override
    public PropertyMerger getRequest() {
        // Returns the CaptureDefaults given to the constructor, typed as a PropertyMerger.
        return this.defaults;
    }
    
    public int getDelay(final int defaultValue) {
        return (Integer) resolve(delay, defaultValue);
    }
    
    public ItemsProvider getSortOrder() {
        return (ItemsProvider) peek(sortOrder);
    }
    
    public int getDelay() {
        // Like getRetryLimit, unboxing a null result throws NullPointerException.
        return (Integer) peek(delay);
    }
    
    public int getMaxDelay() {
        return (Integer) peek(maxDelay);
    }
    
    @Override
    public Executor provideExecutor() {
        // No fallback, so the result is whatever peek returns for the executor key.
        return (Executor) peek(ExecutorHolder.executor);
    }
    
    public int getPriority() {
        return (Integer) peek(priority);
    }
    
    public int getThreshold() {
        // Like the other int getters without a default, this fails with NullPointerException on a
        // null result.
        return (Integer) peek(threshold);
    }
    
    public Integer getSizeLimit() {
        // Returns Integer, so a null result passes through without unboxing.
        return (Integer) peek(sizeLimit);
    }
}
