/*
 * Logger with one LogChannel per level (verbose, debug, info, error), each created with this
 * logger as its owner. Each level's one- and two-argument overloads funnel into a three-argument
 * form that defaults count to 0 and extra to Integer.MIN_VALUE. That form writes the callback and
 * numbers onto the level's channel, then stores the channel's string form in the entries map under
 * a key computed at call time. The two-argument constructor also sets the tag and creates entries,
 * and parses one entry's value into values when that key is already present.
 */
package app.ui;

import java.util.Map;

public class Logger2 extends LogBase {
    public LogChannel debugLog;
    public LogChannel errorLog;
    public LogChannel infoLog;
    public LogChannel verboseLog;

    public Logger2(String str) {
        super(str);
        this.verboseLog = new LogChannel(this, LogLevel.VERBOSE);
        this.debugLog = new LogChannel(this, LogLevel.DEBUG);
        this.infoLog = new LogChannel(this, LogLevel.INFO);
        this.errorLog = new LogChannel(this, LogLevel.ERROR);
        // Both constructors finish by building labelHolder from the registry's TAG_KEY entry.
        this.labelHolder = new LabelHolder3(Registry3.map.get(RegistryKeys.TAG_KEY));
    }

    public Logger2(String str, String str2) {
        super(str);
        this.verboseLog = new LogChannel(this, LogLevel.VERBOSE);
        this.debugLog = new LogChannel(this, LogLevel.DEBUG);
        this.infoLog = new LogChannel(this, LogLevel.INFO);
        this.errorLog = new LogChannel(this, LogLevel.ERROR);
        this.tag = str2;
        this.labelHolder = new LabelHolder3(Registry3.map.get(RegistryKeys.TAG_KEY));
        Map<String, String> createMap = createMap();
        this.entries = createMap;
        // The short cast keeps only the low 16 bits of the XORed value.
        short seed = (short) (PcgRandom.value() ^ 0xfffff89e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(c);
            // The offset subtracted from each code point is twice the seed plus its position, so
            // equal characters at different positions map to different results.
            codes[n] = mapper.charFor(mapper.codeOf(c) - (seed + seed + n));
            n++;
        }
        String deobfuscate = new String(codes, 0, n);
        // The entry is parsed into values only when the freshly created map already holds this
        // key; otherwise values is not touched here.
        if (createMap.containsKey(deobfuscate)) {
            NamedValue6.parseList(this.entries.get(deobfuscate), this.values);
        }
    }

    /**
     * The accessors return the same channel instances the constructor built, which the level
     * methods below change in place.
     */
    public LogChannel verboseLog() {
        return this.verboseLog;
    }

    public LogChannel debugLog() {
        return this.debugLog;
    }

    public LogChannel infoLog() {
        return this.infoLog;
    }

    public LogChannel errorLog() {
        return this.errorLog;
    }

    /**
     * One-argument overloads pass a count of 0.
     */
    public void verbose(NamedEnumHolder namedEnumHolder) {
        verbose(namedEnumHolder, 0);
    }

    public void debug(NamedEnumHolder namedEnumHolder) {
        debug(namedEnumHolder, 0);
    }

    public void info(NamedEnumHolder namedEnumHolder) {
        info(namedEnumHolder, 0);
    }

    public void error(NamedEnumHolder namedEnumHolder) {
        error(namedEnumHolder, 0);
    }

    /**
     * Two-argument overloads pass Integer.MIN_VALUE as extra; the channel receives it unchanged.
     */
    public void verbose(NamedEnumHolder namedEnumHolder, int i) {
        verbose(namedEnumHolder, i, Integer.MIN_VALUE);
    }

    public void debug(NamedEnumHolder namedEnumHolder, int i) {
        debug(namedEnumHolder, i, Integer.MIN_VALUE);
    }

    public void info(NamedEnumHolder namedEnumHolder, int i) {
        info(namedEnumHolder, i, Integer.MIN_VALUE);
    }

    public void error(NamedEnumHolder namedEnumHolder, int i) {
        error(namedEnumHolder, i, Integer.MIN_VALUE);
    }

    /**
     * The channel fields are set before toString is called, so the stored string reflects this
     * call's callback, count and extra; each call overwrites the previous values.
     */
    public void verbose(NamedEnumHolder namedEnumHolder, int i, int i2) {
        this.verboseLog.callback = namedEnumHolder;
        this.verboseLog.count = i;
        this.verboseLog.extra = i2;
        String deobfuscate = FallbackDecryptor.deobfuscate("", (short) (PcgRandom.value() ^ 0xffff8c51), (short) (PcgRandom.value() ^ 0xfffff6bf));
        LogChannel logChannel = this.verboseLog;
        Map<String, String> map = this.entries;
        // put replaces any value already stored under the same key.
        map.put(deobfuscate, logChannel.toString());
    }

    public void debug(NamedEnumHolder namedEnumHolder, int i, int i2) {
        this.debugLog.callback = namedEnumHolder;
        this.debugLog.count = i;
        this.debugLog.extra = i2;
        String deobfuscate = CharParser2.deobfuscate("", (short) (SeedSource3.value() ^ 0xffffa2ac));
        LogChannel logChannel = this.debugLog;
        Map<String, String> map = this.entries;
        map.put(deobfuscate, logChannel.toString());
    }

    public void info(NamedEnumHolder namedEnumHolder, int i, int i2) {
        this.infoLog.callback = namedEnumHolder;
        this.infoLog.count = i;
        this.infoLog.extra = i2;
        String deobfuscate = AssetUtil.deobfuscate("", (short) (SeedSource3.value() ^ 0xffffbcb0));
        LogChannel logChannel = this.infoLog;
        Map<String, String> map = this.entries;
        map.put(deobfuscate, logChannel.toString());
    }

    public void error(NamedEnumHolder namedEnumHolder, int i, int i2) {
        this.errorLog.callback = namedEnumHolder;
        this.errorLog.count = i;
        this.errorLog.extra = i2;
        String deobfuscate = StringDecryptor2.deobfuscate("", (short) (EntropySource.value() ^ 0x233a));
        LogChannel logChannel = this.errorLog;
        Map<String, String> map = this.entries;
        map.put(deobfuscate, logChannel.toString());
    }
}
