/*
 * Loads a configuration from a stream, parses its JSON and checks a signature over selected fields
 * against an embedded certificate, exposing the outcome and the parsed values through small
 * accessor methods. Every accessor routes through the private invoke dispatcher, which reduces an
 * integer id by a runtime modulus and runs the matching case against the shared instance fields.
 * The constructor fixes the call order: read the stream, parse the JSON (which fills host, expiry,
 * names, extras, signature bytes and the signed payload), then verify. Strings that name keys,
 * classes and methods are rebuilt at run time by the helper codecs and the inline code-point
 * loops, and the crypto calls are made through reflection.
 */
package app.ui;

import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Configuration read from a stream whose signature is checked against an embedded certificate.
 */
public class SignedConfig {
    /**
     * Eight public string constants, each computed once in the static initializer from an encoded
     * literal and seed values, so their contents exist only after class initialization has run.
     */
    public static final String FIELD_KEY;
    public static final String GROUP_KEY;
    public static final String ENTRY_KEY;
    public static final String TOKEN_KEY;
    public static final String LABEL_KEY;
    public static final String OPTION_KEY;
    public static final String MODE_KEY;
    public static final String FLAG_KEY;

    /**
     * Shared formatter whose pattern is set in the constructor; the date-parsing case may change
     * its time zone, and that change stays in effect for every later parse on this instance.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Filled with string pairs from the optional extras object during parsing; it stays empty when
     * that object is absent.
     */
    public final Bundle extras = new Bundle();
    /**
     * Read from the body object during parsing; the host case cuts it back at a wildcard before
     * returning it.
     */
    public String host;
    /**
     * Kept as the raw string from the JSON and parsed only when the expiry case runs, so a
     * malformed value is caught at check time rather than during parsing.
     */
    public String expiryDate;
    /**
     * Stays null when the body has no names array; the payload builder sorts this array in place.
     */
    public String[] allowedNames;
    /**
     * Set only by the constructor, and only after a successful parse; any earlier exit leaves it
     * false.
     */
    public boolean verified = false;
    /**
     * Top-level JSON value whose lower-cased hash picks which certificate string the constructor
     * verifies against.
     */
    public String jsonValue;
    /**
     * Bytes over which the signature is checked, built from host, expiry and sorted names once
     * parsing has read them.
     */
    public byte[] payload;
    /**
     * Every byte read from the constructor's stream, kept so callers can get the exact input back.
     */
    public byte[] rawBytes;
    /**
     * Decoded from the signature entry of the JSON and compared against the payload during
     * verification.
     */
    public byte[] signatureBytes;

    // Decodes the public key strings.
    static {
        // Decodes with two seeds, each a runtime integer XORed with a fixed constant and narrowed
        // to short, so only the low 16 bits of each result take part.
        FIELD_KEY = StringCipher.decrypt("", (short) (SeedSource.nextInt() ^ 0xffffc8c7),
                (short) (SeedSource.nextInt() ^ 0xffffb9fe));
        GROUP_KEY = CryptoUtils.decodeText("", (short) (SaltSource.nextInt() ^ 0x61fc));
        {
            // The inline blocks below share one pattern: walk the literal one code point at a
            // time, convert it to a value with the matching CharMapper, shift that value by a key
            // built from the seeds and the position, then map it back to a code point.
            short mask = (short) (SeedSource.nextInt() ^ 0xcb07b8d5 ^ ShiftSource.nextInt());
            // Sized by the char length, which is never less than the code point count, so the
            // array always has room; count records how many slots were really filled.
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Subtracts mask XOR index, so the shift changes with each position; at index 0
                // the shift is the mask itself, at index 1 it is the mask with its lowest bit
                // flipped.
                chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask ^ count));
                count++;
            }
            // Builds the string from only the filled slots, because code points outside the basic
            // plane take two chars but one slot.
            ENTRY_KEY = new String(chars, 0, count);
        }
        {
            short step = (short) (SaltSource.nextInt() ^ 0x0d11);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Adds twice the step plus the position, so the shift grows by one per code point;
                // with step 5, the shifts at positions 0, 1, 2 are 10, 11, 12.
                chars[count] = mapper.toCodePoint(step + step + count + mapper.toValue(codePoint));
                count++;
            }
            TOKEN_KEY = new String(chars, 0, count);
        }
        {
            // The first seed depends on two sources combined with XOR, so both runtime values
            // affect every shift in this block.
            int mixed = PadSource.nextInt() ^ 0x5d55fc76;
            short first = (short) (NoiseSource.nextInt() ^ mixed);
            short second = (short) (NoiseSource.nextInt() ^ 0xffffaab8);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Adds both seeds and the position; the order of the additions does not matter,
                // because int addition wraps and is associative.
                chars[count] = mapper.toCodePoint(first + count + mapper.toValue(codePoint) + second);
                count++;
            }
            LABEL_KEY = new String(chars, 0, count);
        }
        {
            short mask = (short) (TweakSource.nextInt() ^ 0xffffc9de);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                // Takes a byte of the shared key table in turn, wrapping with the modulus, and
                // XORs it with twice the mask plus the position, then adds the result to each
                // value.
                int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (mask + mask + count);
                chars[count] = mapper.toCodePoint(key + value);
                count++;
            }
            OPTION_KEY = new String(chars, 0, count);
        }
        {
            // Offset and step come from separate source pairs, so the key at position n is the
            // table entry XOR (n times step plus offset), and that key is subtracted.
            int base = ShiftSource.nextInt() ^ 0x7999d276;
            int other = SeedSource.nextInt() ^ 0x34f87c5b;
            short offset = (short) (TweakSource.nextInt() ^ base);
            short step = (short) (TweakSource.nextInt() ^ other);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.toValue(codePoint);
                int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (count * step + offset);
                chars[count] = mapper.toCodePoint(value - key);
                count++;
            }
            MODE_KEY = new String(chars, 0, count);
        }
        // The last constant uses the single-seed codec; all eight constants are set before any
        // instance can be built.
        FLAG_KEY = RuntimeChecks.decodeSimple("", (short) (PadSource.nextInt() ^ 0x5c99));
    }

    public SignedConfig(InputStream inputStream) {
        // The date pattern is rebuilt for each instance, so every object owns its own formatter
        // and its own time-zone state.
        dateFormat = new SimpleDateFormat(DigestCodec.digest("", (short) (MaskSource.nextInt() ^ 0xfffff9a2),
                (short) (MaskSource.nextInt() ^ 0xffff9ebb)));
        // A null stream skips all loading, leaving verified false and every parsed field null,
        // with extras empty.
        if (inputStream != null) {
            this.rawBytes = readStream(inputStream);
            // The bytes become a String in the platform default charset, so non-ASCII JSON depends
            // on that setting.
            String jsonStr = new String(this.rawBytes);
            // Parsing must come first, because verification reads the payload and signature bytes
            // that only a successful parse sets.
            if (parseConfig(jsonStr)) {
                // The hash of the lower-cased value is compared with a fixed constant, and the
                // match chooses which of two encoded certificate strings is used, so case
                // differences in that value cannot change the choice.
                if (-2038717326 == computeHash(this.jsonValue.toLowerCase())) {
                    this.verified = verifySignature(RuntimeChecks.decodeString("",
                            (short) (MaskSource.nextInt() ^ 0xffffe6bc),
                            (short) (MaskSource.nextInt() ^ 0xffffdd4a)));
                } else {
                    // This other certificate string covers every value whose hash differs from the
                    // constant.
                    String str = StringCipher.decryptString("", (short) (PadSource.nextInt() ^ 0x6d08));
                    this.verified = verifySignature(str);
                }
            }
        }
    }

    private boolean verifySignature(String certificate) {
        // Passes the encoded certificate to the verification case, which returns false on any
        // failure instead of throwing.
        return ((Boolean) invoke(458382, certificate)).booleanValue();
    }

    public String getHost() {
        // Returns the host, cut at a wildcard when one is present, through the dispatcher.
        return (String) invoke(99649, new Object[0]);
    }

    public String getJsonValue() {
        // Returns the top-level value read during parsing, or null if parsing did not reach it.
        return (String) invoke(471656, new Object[0]);
    }

    public Bundle getExtras() {
        // Returns the instance's own bundle, not a copy, so changes by the caller show up on later
        // calls.
        return (Bundle) invoke(425153, new Object[0]);
    }

    public boolean isLocked() {
        // The result is a boolean produced by whichever dispatcher case the id selects.
        return ((Boolean) invoke(604518, new Object[0])).booleanValue();
    }

    public boolean isActive() {
        // Reads a boolean status from the dispatcher; the name-matching case needs this to be true
        // before it looks at any name.
        return ((Boolean) invoke(199296, new Object[0])).booleanValue();
    }

    public boolean matches(String name) {
        // Hands the name to the dispatcher as its single argument.
        return ((Boolean) invoke(584591, name)).booleanValue();
    }

    public byte[] getRawBytes() {
        // Returns the stored array itself, so changes by the caller alter what later calls return.
        return (byte[]) invoke(657659, new Object[0]);
    }

    private boolean parseConfig(String json) {
        // Returns false, never throws, when the JSON or any required entry is invalid, but fields
        // read before the failure keep their values.
        return ((Boolean) invoke(139517, json)).booleanValue();
    }

    private int computeHash(String input) {
        // Hashes with the same 31-based polynomial as String.hashCode, so equal strings always
        // give equal results.
        return ((Integer) invoke(484949, input)).intValue();
    }

    private byte[] buildPayload() {
        // Builds the exact byte sequence that the signature is checked over.
        return (byte[]) invoke(119586, new Object[0]);
    }

    private byte[] readStream(InputStream inputStream) {
        // Returns null rather than throwing when reading fails.
        return (byte[]) invoke(418522, inputStream);
    }

    private Date parseDate(String dateStr, TimeZone timeZone) throws ParseException {
        // A null time zone leaves the formatter's current zone in place; a parse failure surfaces
        // as ParseException through the rethrow helper.
        return (Date) invoke(99656, dateStr, timeZone);
    }

    public Object call(int i, Object... objArr) {
        // Gives other code direct access to the dispatcher with any id and arguments.
        return invoke(i, objArr);
    }

    private Object invoke(int p_id, Object... args) {
        try {
            // The divisor is computed from a runtime source on every call, so which case an id
            // reaches depends on that value; a positive id gives a non-negative remainder, because
            // Java's remainder takes the sign of the dividend.
            switch (p_id % (0x866613cd ^ ShiftSource.nextInt())) {
                case 1:
                    // The next three cases return the fields themselves with no copying.
                    return this.extras;
                case 2:
                    return this.rawBytes;
                case 3:
                    return this.jsonValue;
                case 4: {
                    String hostName = this.host;
                    // 42 is the code of '*'; only the first asterisk counts.
                    int wildcardIndex = hostName.indexOf(42);
                    if (wildcardIndex >= 0) {
                        // Drops the character just before the asterisk as well, so a host of
                        // "example.*" (asterisk at index 8) becomes "example", removing the
                        // trailing dot.
                        hostName = hostName.substring(0, wildcardIndex - 1);
                    }
                    return hostName;
                }
                case 5: {
                    // Compares against the moment 86,400,000 ms, one day, before now, which grants
                    // a full day after the expiry instant: with expiry instant E the result turns
                    // true only once the current time passes E plus 24 hours.
                    Date today = new Date(System.currentTimeMillis() - 86400000L);
                    boolean expired = true;
                    try {
                        // Starting from true means an expiry date that cannot be parsed counts as
                        // expired.
                        expired = today.after(parseDate(this.expiryDate, null));
                    } catch (ParseException e) {
                    }
                    return Boolean.valueOf(expired);
                }
                case 6:
                    return Boolean.valueOf(this.verified);
                case 7: {
                    String expected = (String) args[0];
                    boolean active = isActive();
                    boolean allowed = false;
                    // Both checks run through the dispatcher; a name can match only when the first
                    // is true and the second false.
                    if (active && !isLocked()) {
                        for (String allowedName : this.allowedNames) {
                            // Compares ignoring case, against the given name and against one fixed
                            // encoded name, so an entry equal to that fixed name accepts any
                            // caller; the first hit ends the scan.
                            if (allowedName.equalsIgnoreCase(expected)
                                    || allowedName.equalsIgnoreCase(DigestCodec.digestKey("",
                                            (short) (PadSource.nextInt() ^ 0x36e4),
                                            (short) (PadSource.nextInt() ^ 0x40fd)))) {
                                allowed = true;
                                break;
                            }
                        }
                    }
                    return Boolean.valueOf(allowed);
                }
                case 10: {
                    String input = (String) args[0];
                    int hash = 0;
                    int i = 0;
                    while (i < input.length()) {
                        // Multiplies by 31 and adds each char, with int overflow wrapping
                        // silently; for "ab" the result is 97 × 31 + 98 = 3105.
                        hash = input.charAt(i) + (hash * 31);
                        i++;
                    }
                    return hash;
                }
                case 11: {
                    String dateStr = (String) args[0];
                    TimeZone timeZone = (TimeZone) args[1];
                    if (timeZone != null) {
                        // Setting the zone changes the shared formatter for good, so a later call
                        // with null still parses in that zone.
                        this.dateFormat.setTimeZone(timeZone);
                    }
                    // SimpleDateFormat throws ParseException when the start of the text does not
                    // match the pattern, and trailing text after a match is ignored.
                    Date parsed = this.dateFormat.parse(dateStr);
                    return parsed;
                }
                case 12: {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.host);
                    String separator = CryptoUtils.decode("", (short) (SaltSource.nextInt() ^ 0x48f));
                    sb.append(separator);
                    sb.append(this.expiryDate);
                    sb.append(separator);
                    // Arrays.asList is a view over the array, so the sort below reorders
                    // allowedNames itself, and a null array makes this call throw.
                    List<String> sortedList = Arrays.asList(this.allowedNames);
                    // Sorting makes the payload independent of the order of names in the JSON, so
                    // signer and verifier agree regardless of how the array was written.
                    Collections.sort(sortedList);
                    // With no names, nothing follows the second separator.
                    if (sortedList.size() != 0) {
                        sb.append(sortedList.get(0));
                        int i2 = 1;
                        while (i2 < sortedList.size()) {
                            sb.append(TextCodec.initString("", (short) (PadSource.nextInt() ^ 0x40cd),
                                    (short) (PadSource.nextInt() ^ 0x7c97)));
                            sb.append(sortedList.get(i2));
                            // This is i2 + 1 written with bit operations: for even 2 it gives 0 +
                            // 3 = 3, for odd 3 it gives 1 + 3 = 4.
                            i2 = (i2 & 1) + (i2 | 1);
                        }
                    }
                    // Encodes with the platform default charset, so the signed bytes for non-ASCII
                    // values depend on that setting.
                    return sb.toString().getBytes();
                }
                case 13: {
                    InputStream in = (InputStream) args[0];
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads in chunks of 1024 bytes until read returns -1; a read of zero bytes
                    // just loops again.
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int bytesRead = in.read(buffer);
                            if (bytesRead == -1) {
                                break;
                            }
                            out.write(buffer, 0, bytesRead);
                        }
                        // Both streams are closed only on the success path, so an exception
                        // returns null without closing the input.
                        out.close();
                        in.close();
                        return out.toByteArray();
                    } catch (Exception e) {
                        // Any failure, including a null stream, returns null instead of throwing.
                        return null;
                    }
                }
                case 14: {
                    String jsonStr = (String) args[0];
                    boolean result = false;
                    if (jsonStr != null) {
                        try {
                            // Each required lookup below uses getString or getJSONObject, which
                            // throw when the key is missing, sending control to the catch and
                            // leaving the result false.
                            JSONObject root = new JSONObject(jsonStr);
                            String valueKey = DigestCodec.digestKey("", (short) (SeedSource.nextInt() ^ 0xffffd58e),
                                    (short) (SeedSource.nextInt() ^ 0xffffc0ec));
                            // Set before any other entry is read, so it keeps its value even when
                            // a later step fails.
                            this.jsonValue = root.getString(valueKey);
                            String signatureKey;
                            {
                                short mask = (short) (SeedSource.nextInt() ^ 0xfffff7b2);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    // Subtracts mask plus position, so the shift grows by one for
                                    // each code point.
                                    chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask + count));
                                    count++;
                                }
                                signatureKey = new String(chars, 0, count);
                            }
                            // The signature travels as a string and becomes bytes through the
                            // static decoder found below.
                            String encodedSignature = root.getString(signatureKey);
                            // The decoder is a static method on a class resolved by name, called
                            // with the signature string and an int flag of 0.
                            Class<?> decoderClass = Class.forName(NameCodec.decodeName("",
                                    (short) (BiasSource.nextInt() ^ 0xffffeb50)));
                            Class<?>[] decoderTypes = new Class<?>[2];
                            String decoderArgClassName;
                            {
                                short mask = (short) (PadSource.nextInt() ^ 0x4ab6);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (mask + count);
                                    chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - key);
                                    count++;
                                }
                                decoderArgClassName = new String(chars, 0, count);
                            }
                            // The first parameter type is also resolved by name, so
                            // getDeclaredMethod finds the two-argument overload exactly.
                            decoderTypes[0] = Class.forName(decoderArgClassName);
                            decoderTypes[1] = int.class;
                            // The flag 0 is passed boxed, and reflection unboxes it to the int
                            // parameter.
                            Object[] decoderArgs = new Object[]{encodedSignature, 0};
                            String decoderMethodName;
                            {
                                short first = (short) (PadSource.nextInt() ^ 0x2b03);
                                short second = (short) (PadSource.nextInt() ^ 0x799f);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    chars[count] = mapper.toCodePoint(first + count + mapper.toValue(codePoint) - second);
                                    count++;
                                }
                                decoderMethodName = new String(chars, 0, count);
                            }
                            // Passes a null target because the decoder is static; an exception
                            // from the decoder itself comes through unwrapped.
                            this.signatureBytes = (byte[]) invokeUnwrapped(
                                    decoderClass.getDeclaredMethod(decoderMethodName, decoderTypes), null, decoderArgs);
                            String requiredKey;
                            {
                                short first = (short) (PadSource.nextInt() ^ 0x1f0a);
                                short step = (short) (PadSource.nextInt() ^ 0x1f85);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    int value = mapper.toValue(codePoint);
                                    int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length]
                                            ^ (first + first + count * step);
                                    chars[count] = mapper.toCodePoint(key + value);
                                    count++;
                                }
                                requiredKey = new String(chars, 0, count);
                            }
                            // Fails the parse when the entry is missing.
                            root.getString(requiredKey);
                            String extrasKey;
                            {
                                short mask = (short) (TweakSource.nextInt() ^ 0xffff9383);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask + mask + count));
                                    count++;
                                }
                                extrasKey = new String(chars, 0, count);
                            }
                            // The extras object is optional: optJSONObject returns null when the
                            // key is absent or not an object, and nothing is copied.
                            JSONObject extrasJson = root.optJSONObject(extrasKey);
                            if (extrasJson != null) {
                                Iterator<String> keys = extrasJson.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Every extra is stored as a string, and one that getString
                                    // rejects aborts the whole parse.
                                    this.extras.putString(key, extrasJson.getString(key));
                                }
                            }
                            // The body object is required, and host and expiry are read from it
                            // rather than from the root.
                            JSONObject body = root.getJSONObject(PrefixCodec.decryptPrefix("",
                                    (short) (PadSource.nextInt() ^ 0x69d4)));
                            // Host and expiry must both be present for parsing to succeed.
                            this.host = body.getString(StringCipher.decryptName("",
                                    (short) (MaskSource.nextInt() ^ 0xffff851c)));
                            this.expiryDate = body.getString(FieldCodec.decodeField("",
                                    (short) (SaltSource.nextInt() ^ 0x7af6),
                                    (short) (SaltSource.nextInt() ^ 0x16ca)));
                            String namesKey;
                            {
                                short mask = (short) (NoiseSource.nextInt() ^ 0xffffbe9c);
                                int[] chars = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                    int value = mapper.toValue(codePoint);
                                    int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (mask + mask + count);
                                    chars[count] = mapper.toCodePoint(key + value);
                                    count++;
                                }
                                namesKey = new String(chars, 0, count);
                            }
                            // The names array is optional at this point, but a missing array
                            // leaves allowedNames null and the payload step then throws, so the
                            // parse still ends false.
                            JSONArray names = body.optJSONArray(namesKey);
                            if (names != null) {
                                this.allowedNames = new String[names.length()];
                                for (int i = 0; i < names.length(); i++) {
                                    // The cast throws ClassCastException for any non-string
                                    // element, which the catch turns into a false result.
                                    this.allowedNames[i] = (String) names.get(i);
                                }
                            }
                            // The payload is built last, after host, expiry and names are all set,
                            // because it concatenates them.
                            this.payload = buildPayload();
                            result = true;
                        } catch (Exception e) {
                            // An invalid config leaves the result false.
                        }
                    }
                    // True only when every step above completed without an exception.
                    return Boolean.valueOf(result);
                }
                case 15: {
                    // Verifies in this order: decode the certificate string, build an X.509
                    // certificate, get a Signature instance, run a no-argument check on the
                    // certificate, take its public key, initialize the signature with that key,
                    // feed it the payload, then check the stored signature bytes.
                    String certificateData = (String) args[0];
                    boolean valid = false;
                    String decoderClassName;
                    {
                        short first = (short) (BiasSource.nextInt() ^ 0xffffe902);
                        short step = (short) (BiasSource.nextInt() ^ 0xffffd730);
                        int[] chars = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            int value = mapper.toValue(codePoint);
                            int key = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (count * step + first);
                            chars[count] = mapper.toCodePoint(value - key);
                            count++;
                        }
                        decoderClassName = new String(chars, 0, count);
                    }
                    try {
                        Class<?> decoderClass = Class.forName(decoderClassName);
                        Class<?>[] decoderTypes = new Class<?>[2];
                        decoderTypes[0] = Class.forName(RuntimeChecks.decodeSimple("",
                                (short) (NoiseSource.nextInt() ^ 0xffff85b7)));
                        decoderTypes[1] = int.class;
                        // Decoded by the same kind of static two-argument decoder as in parsing,
                        // again with flag 0.
                        Object[] decoderArgs = new Object[]{certificateData, 0};
                        String decoderMethodName;
                        {
                            short first = (short) (SeedSource.nextInt() ^ 0xffffe208);
                            short step = (short) (SeedSource.nextInt() ^ 0xfffff667);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                int value = mapper.toValue(codePoint);
                                chars[count] = mapper.toCodePoint((first ^ count * step) + value);
                                count++;
                            }
                            decoderMethodName = new String(chars, 0, count);
                        }
                        // Wrapping the decoded bytes in a stream lets the certificate factory read
                        // them.
                        byte[] certificateBytes = (byte[]) invokeUnwrapped(
                                decoderClass.getDeclaredMethod(decoderMethodName, decoderTypes), null, decoderArgs);
                        ByteArrayInputStream stream = new ByteArrayInputStream(certificateBytes);
                        String certificateType = RuntimeChecks.decodeString("",
                                (short) (ShiftSource.nextInt() ^ 0x67ae),
                                (short) (ShiftSource.nextInt() ^ 0x7c28));
                        String factoryClassName;
                        {
                            short mask = (short) (ShiftSource.nextInt() ^ 0xb7a);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mask + count + mapper.toValue(codePoint));
                                count++;
                            }
                            factoryClassName = new String(chars, 0, count);
                        }
                        Class<?> factoryClass = Class.forName(factoryClassName);
                        Class<?>[] factoryTypes = new Class<?>[1];
                        String factoryArgClassName;
                        {
                            short mask = (short) (TweakSource.nextInt() ^ 0xffffa9da);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask + mask + mask + count));
                                count++;
                            }
                            factoryArgClassName = new String(chars, 0, count);
                        }
                        factoryTypes[0] = Class.forName(factoryArgClassName);
                        Object[] factoryArgs = new Object[]{certificateType};
                        String factoryMethodName = TextCodec.initString("",
                                (short) (SaltSource.nextInt() ^ 0x5bb9),
                                (short) (SaltSource.nextInt() ^ 0x296f));
                        // The factory comes from a static method taking one argument, the
                        // certificate type string, hence the null target.
                        CertificateFactory factory = (CertificateFactory) invokeUnwrapped(
                                factoryClass.getDeclaredMethod(factoryMethodName, factoryTypes), null, factoryArgs);
                        Class<?> generatorClass = Class.forName(DigestCodec.digestKey("",
                                (short) (MaskSource.nextInt() ^ 0xfffff011),
                                (short) (MaskSource.nextInt() ^ 0xffffdb54)));
                        Class<?>[] generatorTypes = new Class<?>[1];
                        String generatorArgClassName;
                        {
                            short mask = (short) (SaltSource.nextInt() ^ 0x54f1);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (mask + count));
                                count++;
                            }
                            generatorArgClassName = new String(chars, 0, count);
                        }
                        generatorTypes[0] = Class.forName(generatorArgClassName);
                        Object[] generatorArgs = new Object[]{stream};
                        String generateMethodName = NameCodec.decodeName("", (short) (TweakSource.nextInt() ^ 0xffffa242));
                        // getMethod is used here because the generating method is public on the
                        // factory type and is called on the factory instance.
                        X509Certificate certificate = (X509Certificate) invokeUnwrapped(
                                generatorClass.getMethod(generateMethodName, generatorTypes), factory, generatorArgs);
                        String signatureAlgorithm = LabelCodec.decodeLabel("", (short) (TweakSource.nextInt() ^ 0xffff87b8));
                        Class<?> signatureClass = Class.forName(OffsetCodec.decodeWithOffset("",
                                (short) (ShiftSource.nextInt() ^ 0x1bd1),
                                (short) (ShiftSource.nextInt() ^ 0x39cf)));
                        Class<?>[] signatureTypes = new Class<?>[1];
                        signatureTypes[0] = Class.forName(StringCipher.decrypt("",
                                (short) (SeedSource.nextInt() ^ 0xffffef40),
                                (short) (SeedSource.nextInt() ^ 0xffffb957)));
                        Object[] signatureArgs = new Object[]{signatureAlgorithm};
                        String signatureFactoryName = CryptoUtils.decodeText("", (short) (SaltSource.nextInt() ^ 0x205f));
                        // A Signature object for the decoded algorithm name, obtained from a
                        // static factory method.
                        Signature signature = (Signature) invokeUnwrapped(
                                signatureClass.getDeclaredMethod(signatureFactoryName, signatureTypes), null, signatureArgs);
                        String checkClassName;
                        {
                            short mask = (short) (SaltSource.nextInt() ^ 0x8c4);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (count ^ mask));
                                count++;
                            }
                            checkClassName = new String(chars, 0, count);
                        }
                        Class<?> checkClass = Class.forName(checkClassName);
                        Class<?>[] checkTypes = new Class<?>[0];
                        Object[] checkArgs = new Object[0];
                        String checkMethodName;
                        {
                            short mask = (short) (BiasSource.nextInt() ^ 0xfffff38c);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mask + mask + count + mapper.toValue(codePoint));
                                count++;
                            }
                            checkMethodName = new String(chars, 0, count);
                        }
                        // Called on the certificate for its side effect only; if it throws, the
                        // catch leaves the result false and nothing later runs.
                        invokeUnwrapped(checkClass.getMethod(checkMethodName, checkTypes), certificate, checkArgs);
                        String keyClassName;
                        {
                            short first = (short) (PadSource.nextInt() ^ 0x141a);
                            short second = (short) (PadSource.nextInt() ^ 0x4573);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(first + count + mapper.toValue(codePoint) + second);
                                count++;
                            }
                            keyClassName = new String(chars, 0, count);
                        }
                        Class<?> keyClass = Class.forName(keyClassName);
                        Class<?>[] keyTypes = new Class<?>[0];
                        Object[] keyArgs = new Object[0];
                        String keyMethodName = OffsetCodec.decode("", (short) (PadSource.nextInt() ^ 0x5037));
                        // The key comes from the parsed certificate, so a signature made by any
                        // other key fails the final check.
                        PublicKey key = (PublicKey) invokeUnwrapped(
                                keyClass.getMethod(keyMethodName, keyTypes), certificate, keyArgs);
                        String initClassName;
                        {
                            short first = (short) (BiasSource.nextInt() ^ 0xffffa2ac);
                            short step = (short) (BiasSource.nextInt() ^ 0xffff9cae);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                int value = mapper.toValue(codePoint);
                                int mask = CryptoUtils.KEYS[count % CryptoUtils.KEYS.length] ^ (count * step + first);
                                chars[count] = mapper.toCodePoint(value - mask);
                                count++;
                            }
                            initClassName = new String(chars, 0, count);
                        }
                        Class<?> initClass = Class.forName(initClassName);
                        Class<?>[] initTypes = new Class<?>[1];
                        String initArgClassName;
                        {
                            short mask = (short) (SeedSource.nextInt() ^ 0xffffd132);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mask + mask + mask + count + mapper.toValue(codePoint));
                                count++;
                            }
                            initArgClassName = new String(chars, 0, count);
                        }
                        initTypes[0] = Class.forName(initArgClassName);
                        Object[] initArgs = new Object[]{key};
                        String initMethodName = DigestCodec.digest("",
                                (short) (TweakSource.nextInt() ^ 0xffff8367),
                                (short) (TweakSource.nextInt() ^ 0xffff9346));
                        // Initializes the signature object with the certificate's key before any
                        // data is fed in, an order the Signature API requires.
                        invokeUnwrapped(initClass.getMethod(initMethodName, initTypes), signature, initArgs);
                        // The payload comes from the parse step, so this case gives a meaningful
                        // result only after a successful parse.
                        byte[] signedData = this.payload;
                        String updateClassName;
                        {
                            short first = (short) (TweakSource.nextInt() ^ 0xffffbe4c);
                            short second = (short) (TweakSource.nextInt() ^ 0xffff8738);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                chars[count] = mapper.toCodePoint(mapper.toValue(codePoint) - (first + count) - second);
                                count++;
                            }
                            updateClassName = new String(chars, 0, count);
                        }
                        Class<?> updateClass = Class.forName(updateClassName);
                        Class<?>[] updateTypes = new Class<?>[]{byte[].class};
                        Object[] updateArgs = new Object[]{signedData};
                        String updateMethodName = StringCipher.decryptString("", (short) (NoiseSource.nextInt() ^ 0xffffbd95));
                        // Feeds the whole payload in one call.
                        invokeUnwrapped(updateClass.getMethod(updateMethodName, updateTypes), signature, updateArgs);
                        // The signature bytes come from the signature entry read during parsing.
                        byte[] expectedSignature = this.signatureBytes;
                        Class<?> verifyClass = Class.forName(CryptoUtils.decode("", (short) (BiasSource.nextInt() ^ 0xffffeb99)));
                        Class<?>[] verifyTypes = new Class<?>[]{byte[].class};
                        Object[] verifyArgs = new Object[]{expectedSignature};
                        String verifyMethodName;
                        {
                            short first = (short) (BiasSource.nextInt() ^ 0xffff87f2);
                            short step = (short) (BiasSource.nextInt() ^ 0xffff8c54);
                            int[] chars = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                int value = mapper.toValue(codePoint);
                                chars[count] = mapper.toCodePoint(value - (first ^ count * step));
                                count++;
                            }
                            verifyMethodName = new String(chars, 0, count);
                        }
                        // The result is the boolean from the final check on the signature object;
                        // a mismatch gives false without an exception.
                        valid = (Boolean) invokeUnwrapped(
                                verifyClass.getMethod(verifyMethodName, verifyTypes), signature, verifyArgs);
                    } catch (Exception e) {
                        // The message is read and discarded, so every failure in this case simply
                        // leaves the result false.
                        e.getMessage();
                    }
                    return Boolean.valueOf(valid);
                }
                default:
                    // Ids that land on no case return null, and the boolean accessors then throw
                    // NullPointerException when unboxing.
                    return null;
            }
        } catch (Throwable t) {
            // Passes any throwable on unchanged through the generic helper, so checked exceptions
            // such as ParseException leave this method without being declared or wrapped.
            throw rethrow(t);
        }
    }

    // Calls the method reflectively and throws what the method itself threw.
    private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
        try {
            // Allows non-public methods to be called, because getDeclaredMethod can return methods
            // that are not public.
            method.setAccessible(true);
            // A null target is used for static methods; for instance methods the target must be an
            // instance of the declaring class.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Throws the exception the called method raised, so callers see it directly rather
            // than wrapped in InvocationTargetException.
            throw e.getCause();
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts throwing a
        // checked exception here; the declared return type lets callers write throw rethrow(t) so
        // control flow is seen to end.
        throw (T) thrown;
    }
}
