/*
 * Parses a URL string into a map of query parameters plus one entry holding the text between the
 * first seven characters and the '?'. It also reads back a few entries by computed keys and writes
 * the map out again. The static initializer computes the constant fields once at class load from
 * seed-generator values combined with fixed masks. parse checks the prefix with isDeepLink, cuts
 * off everything from '#', and splits the query into decoded pairs. It then folds one parameter
 * into the host and stores the host under a computed key. The getters and toString all read the
 * same public params map that parse fills.
 */
package app.ui;

import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeepLink {

    /**
     * The seven static strings are assigned only in the static initializer, so their values depend
     * on what the seed generators return when the class loads.
     */
    public static final String EMPTY_HOST;

    public static final String EMPTY_PATH;

    public static final String EMPTY_QUERY;

    public static final String EMPTY_FRAGMENT;
    public static final String SCHEME;
    public static final String EMPTY_PARAM;
    public static final String EMPTY_PREFIX;
    /**
     * Public and mutable: parse fills it, the getters read it and toString writes it out, so
     * outside changes show up in all of them. Query keys are lowercased, and values may be null.
     */
    public HashMap<String, String> params = new HashMap<>();

    static {
        // (a | b) & (~a | ~b) equals a ^ b, so the prefix key is prefixSeed XOR prefixMask. The
        // same identity, and the form ~a & b | ~b & a, recur throughout this block.
        int prefixMask = ~-1562918390 & 0x5d283868 | ~1562916968 & 0xa2d7c20a;
        int prefixSeed = SeededRandom.nextValue();
        EMPTY_PREFIX = ZipEntryVerifier.decryptSecond("", (short) ((prefixSeed | prefixMask) & (~prefixSeed | ~prefixMask)));
        int slot = SlotStore.nextValue();
        int hostMask = ~877263186 & 0x4dd039f6 | ~1305491958 & 0x3449f952;
        // hostKey is slot XOR hostMask, written in the ~a & b | ~b & a form.
        int hostKey = ~hostMask & slot | ~slot & hostMask;
        short hostFirst = (short) (SeedGenerator.nextValue() ^ ((~1225327354 & 0x35cdf9df | ~902691295 & 0x490902fa) ^ 0x833b424d));
        int hostSeed = SeedGenerator.nextValue();
        EMPTY_HOST = StringDecoder4.decodeWithRange("", hostFirst, (short) ((hostSeed | hostKey) & (~hostSeed | ~hostKey)));
        int pathMask = (0x47fa4739 | 0xb80595c6) & (~1207584569 | ~-1207593530);
        int pathSeed = PcgRandom.nextValue();
        EMPTY_PATH = CacheUtils.decodeString("", (short) ((pathSeed | pathMask) & (~pathSeed | ~pathMask)));
        int queryMask = (0x634091a9 | 0x639bafbd) & (~1665175977 | ~1671147453) ^ 0xff24b32b;
        int querySeed = SeededRandom.nextValue();
        // queryOffset is querySeed XOR queryMask by the same identity.
        short queryOffset = (short) ((querySeed | queryMask) & (~querySeed | ~queryMask));
        short queryStep = (short) (SeededRandom.nextValue() ^ (0x7269ec8b ^ 0x1e194e7c ^ 0x938f52da));
        int[] queryChars = new int["".length()];
        CodePointReader queryReader = new CodePointReader("");
        int queryLength = 0;
        while (queryReader.hasNext()) {
            int codePoint = queryReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // Each code value is lowered by key[i mod key length] XOR shift. The form (a & b) + (a
            // | b) equals a + b, so shift is i * queryStep + queryOffset; with step 5 and offset 3
            // it gives 1 + 7 = 8.
            short keyValue = KeyedStringDecoder.key[queryLength % KeyedStringDecoder.key.length];
            int step = queryLength * queryStep;
            int shift = (step & queryOffset) + (step | queryOffset);
            queryChars[queryLength] = codec.fromValue(value - ((keyValue | shift) & (~keyValue | ~shift)));
            queryLength++;
        }
        EMPTY_QUERY = new String(queryChars, 0, queryLength);
        int fragmentMask = Seeds.nextValue() ^ 0x97d387b7;
        short fragmentSeed = (short) (SeedGenerator2.nextValue() ^ fragmentMask);
        int[] fragmentChars = new int["".length()];
        CodePointReader fragmentReader = new CodePointReader("");
        int fragmentLength = 0;
        while (fragmentReader.hasNext()) {
            int codePoint = fragmentReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // carry-based addition of the seed to itself
            int sum = fragmentSeed;
            int carry = fragmentSeed;
            // Adds without '+'. For seed 3, the first pass gives partial 0 and carry 6, the next
            // gives partial 6 and carry 0, so sum ends at 6, twice the seed.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // total starts as three times the seed plus the index. The next loop adds the code
            // value by carries, so seed 3, index 1 and value 10 give 20.
            int total = sum + fragmentSeed + fragmentLength;
            while (value != 0) {
                int partial = total ^ value;
                value = (total & value) << 1;
                total = partial;
            }
            fragmentChars[fragmentLength] = codec.fromValue(total);
            fragmentLength++;
        }
        EMPTY_FRAGMENT = new String(fragmentChars, 0, fragmentLength);
        int schemeLow = 0x4447e00a ^ 0x6135e092;
        int schemeHigh = 0x214abacb ^ 0x32f76e7c;
        // schemeMask is schemeHigh XOR a constant, by the same identity.
        int schemeMask = (schemeHigh | 0x13bde678) & (~schemeHigh | ~331212408);
        short schemeFirst = (short) (SeedGenerator2.nextValue() ^ (schemeLow | 0x257277ae) & (~schemeLow | ~628258734));
        int schemeSeed = SeedGenerator2.nextValue();
        SCHEME = DigestHelper.decryptKey("", schemeFirst, (short) (~schemeMask & schemeSeed | ~schemeSeed & schemeMask));
        int paramMask = (0x3941af67 | 0xc6be758d) & (~960606055 | ~-960596595);
        int paramKey = SeedGenerator2.nextValue() ^ (~-1524103562 & 0x2a21b903 | ~706853123 & 0xa5280676);
        int paramSeed = SeededRandom.nextValue();
        short paramOffset = (short) ((paramSeed | paramMask) & (~paramSeed | ~paramMask));
        int paramSalt = SeededRandom.nextValue();
        // paramShift is paramKey XOR paramSalt.
        short paramShift = (short) (~paramKey & paramSalt | ~paramSalt & paramKey);
        int[] paramChars = new int["".length()];
        CodePointReader paramReader = new CodePointReader("");
        int paramLength = 0;
        while (paramReader.hasNext()) {
            int codePoint = paramReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code value is lowered by paramOffset plus the index, and then by paramShift.
            paramChars[paramLength] = codec.fromValue(codec.toValue(codePoint) - (paramOffset + paramLength) - paramShift);
            // carry-based increment of the length
            int increment = 1;
            // Adds one by carries: from length 3, 3 ^ 1 gives 2 with carry 2, then 0 with carry 4,
            // then 4 with carry 0, so the length becomes 4.
            while (increment != 0) {
                int partial = paramLength ^ increment;
                increment = (paramLength & increment) << 1;
                paramLength = partial;
            }
        }
        EMPTY_PARAM = new String(paramChars, 0, paramLength);
    }

    /**
     * Check if an URL string is a deep link
     *
     * @param url url as string
     * @return true if the url is a deep link
     */
    public static boolean isDeepLink(final String url) {
        // A null url gives false before any prefix is computed. Otherwise this is a case-sensitive
        // prefix test against a string computed again on every call.
        return url != null && url.startsWith(KeyedStringDecoder.unscramble("", (short) (PcgRandom.nextValue() ^ 0xffffef86)));
    }

    /**
     * Check if an URL Uri is a deep link
     *
     * @param url url as Uri
     * @return true if the url is a deep link
     */
    public static boolean isDeepLinkUri(final Uri url) {
        // The computed string is the receiver of equals, so a Uri with a null scheme gives false
        // rather than throwing.
        return url != null && ZipEntryVerifier.decryptString("", (short) (SeedGenerator2.nextValue() ^ 0x2d10)).equals(url.getScheme());
    }

    /**
     * Parses the DeepLink from the Uri
     *
     * @param url deep link as uri
     * @return deep link with the parsed parameters
     */
    public static DeepLink parse(final Uri url) {
        // A null Uri throws NullPointerException here, before the string overload runs its checks.
        return parse(url.toString());
    }

    /**
     * Parses the deep link from the url string
     *
     * @param url deep link as string
     * @return deep link with the parsed parameters
     * @throws DeepLinkException if the string is not a valid deep link
     */
    public static DeepLink parse(final String url) {
        ArgumentChecks.checkNotNull(url);

        if (!isDeepLink(url)) {
            // The exception message is built only on this path. '+' binds tighter than '^', so
            // each code value drops key[i] XOR (messageSeed + i).
            short messageSeed = (short) (Seeds.nextValue() ^ 0xffff8b9c);
            int[] messageChars = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint)
                        - (KeyedStringDecoder.key[messageLength % KeyedStringDecoder.key.length] ^ messageSeed + messageLength));
                messageLength++;
            }
            throw new DeepLinkException(new String(messageChars, 0, messageLength));
        }

        String host;
        String query;

        // removing fragment
        int fragmentStart = url.indexOf('#');
        String slicedUrl = url;
        if (fragmentStart != -1) {
            slicedUrl = url.substring(0, fragmentStart);
        }

        // separating query params
        int marksPos = slicedUrl.indexOf('?');
        if (marksPos == -1) {
            // Both branches skip the first seven characters. substring throws if the sliced url is
            // shorter than that, or if '?' sits before index 7. For example, seven characters
            // followed by x%2Fy?A=1 give host x/y and query A=1.
            host = Uri.decode(slicedUrl.substring(7));
            query = null;
        } else {
            host = Uri.decode(slicedUrl.substring(7, marksPos));
            query = slicedUrl.substring(marksPos + 1);
        }

        final DeepLink deepLink = new DeepLink();
        if (query != null) {
            // Pairs are split on a computed delimiter, and each pair at most once on a computed
            // separator, so a value can still contain the separator. Keys are URL-decoded and
            // lowercased with Locale.ROOT. A pair without a separator maps to null, and a repeated
            // key keeps its last value.
            for (final String pair : query.split(StringDecoder3.decodeDelimiter("", (short) (SeedGenerator.nextValue() ^ 0xffff9661), (short) (SeedGenerator.nextValue() ^ 0xffffb7c8)))) {
                final String[] parts = pair.split(DigestHelper.decryptSeparator("\t", (short) (PcgRandom.nextValue() ^ 0xffffda99), (short) (PcgRandom.nextValue() ^ 0xffffebb3)), 2);
                if (parts.length == 0) {
                    continue;
                }
                final String key = Uri.decode(parts[0]).toLowerCase(Locale.ROOT);
                final String value = parts.length > 1 ? Uri.decode(parts[1]) : null;
                deepLink.params.put(key, value);
            }
        }

        // getFragment reads the map that was just filled, so this step must follow the query loop.
        // When that parameter is present, joinThree gets host, a computed separator and its value,
        // and the result replaces host.
        String fragment = deepLink.getFragment();
        if (fragment != null) {
            short separatorSeed = (short) (SeedGenerator.nextValue() ^ 0xffffed37);
            int[] separatorChars = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                separatorChars[separatorLength] = codec.fromValue(codec.toValue(codePoint) - (separatorSeed + separatorLength));
                separatorLength++;
            }
            host = StringHelper.joinThree(host, new String(separatorChars, 0, separatorLength), fragment);
        }

        // The host is stored under a key whose code values are each raised by hostKeySeed XOR
        // index. This put comes last, so it overwrites any query parameter that has the same key.
        short hostKeySeed = (short) (Seeds.nextValue() ^ 0xffff8939);
        int[] hostKeyChars = new int["".length()];
        CodePointReader hostKeyReader = new CodePointReader("");
        int hostKeyLength = 0;
        while (hostKeyReader.hasNext()) {
            int codePoint = hostKeyReader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            hostKeyChars[hostKeyLength] = codec.fromValue((hostKeySeed ^ hostKeyLength) + codec.toValue(codePoint));
            hostKeyLength++;
        }
        String hostKey = new String(hostKeyChars, 0, hostKeyLength);
        deepLink.params.put(hostKey, host);

        return deepLink;
    }

    /**
     * Returns the parsed parameters
     *
     * @return map with the parameters
     */
    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so a caller's edits change this DeepLink.
        return params;
    }

    /**
     * @return parameter value or null if it is missing
     */
    public String getFirst() {
        // The lookup key's code values are each lowered by seed XOR index. null means either a
        // missing key or a key that was parsed without a value.
        short seed = (short) (RandomSource2.nextValue() ^ 0x5d85);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.fromValue(codec.toValue(codePoint) - (seed ^ index));
            index++;
        }
        return this.params.get(new String(chars, 0, index));
    }

    /**
     * @return parameter value or null if it is missing
     */
    public String getDefault() {
        // The key is computed on every call, and the same two null cases apply.
        return this.params.get(KeyedStringDecoder.decodeString("", (short) (SeedGenerator2.nextValue() ^ 0x2f7b)));
    }

    /**
     * @return parameter value or null if it is missing
     */
    public String getPrimary() {
        // Each code value of the key becomes offset + index + value - shift.
        short offset = (short) (PcgRandom.nextValue() ^ 0xffffeaf7);
        short shift = (short) (PcgRandom.nextValue() ^ 0xffffd6bf);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.fromValue(offset + index + codec.toValue(codePoint) - shift);
            index++;
        }
        return this.params.get(new String(chars, 0, index));
    }

    /**
     * Returns the parameter that parse appends to the host
     *
     * @return parameter value or null if it is missing
     */
    public String getFragment() {
        // The parameter also stays in the map after parse has combined it with the host.
        return this.params.get(ZipEntryVerifier.decryptSecond("", (short) (Seeds.nextValue() ^ 0xffff9da2)));
    }

    public String getAlt() {
        short offset = (short) (SeedProvider.nextValue() ^ 0xffff8248);
        short step = (short) (SeedProvider.nextValue() ^ 0xffffa235);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // By precedence, each added term is key[i] XOR (2 * offset + i * step).
            chars[index] = codec.fromValue((KeyedStringDecoder.key[index % KeyedStringDecoder.key.length] ^ offset + offset + index * step) + value);
            index++;
        }
        return this.params.get(new String(chars, 0, index));
    }

    @Override
    public String toString() {
        short prefixOffset = (short) (SeedGenerator.nextValue() ^ 0xffff9522);
        short prefixShift = (short) (SeedGenerator.nextValue() ^ 0xffff90dc);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // The output starts with a computed prefix, each code value raised by prefixOffset +
            // index + prefixShift. Every entry follows as encoded key=value&, in HashMap order,
            // leaving a trailing '&'.
            chars[index] = codec.fromValue(prefixOffset + index + codec.toValue(codePoint) + prefixShift);
            index++;
        }
        StringBuilder output = new StringBuilder(new String(chars, 0, index));
        for (Map.Entry<String, String> p : this.params.entrySet()) {
            output.append(Uri.encode(p.getKey()))
                    .append('=')
                    .append(Uri.encode(p.getValue()))
                    .append('&');
        }

        return output.toString();
    }
}
