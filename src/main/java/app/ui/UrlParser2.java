/*
 * Parses a link string into a scheme, an optional target URL, a token and a verified flag, and
 * rejects bad input with IllegalArgumentException. The constructor does all the work: it matches a
 * scheme prefix, counts the slashes after it, takes the text after '?' (or after the slashes if
 * there is no '?') up to '#', and splits that into lower-cased key/value pairs. Three keys are
 * then looked up and checked one after another, each filling a public field. The getters read
 * those fields back through one private dispatch method that picks a field by a remainder of the
 * code it is given.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Instances are complete once the constructor returns; none of the fields are changed later by the
 * shown code.
 */
public class UrlParser2 {
	/**
	 * Built once, in the static initializer below, by CacheUtils.decodeWithOffset from values
	 * drawn from PcgRandom and RandomSource.
	 */
	public static final String PREFIX;
	/**
	 * Built once, in the static initializer, by the per-code-point loop that ends the block.
	 */
	public static final String SUFFIX;
	/**
	 * Becomes true only when the verification parameter is present and matches its pattern;
	 * otherwise it stays false.
	 */
	public boolean verified = false;
	public String scheme;
	/**
	 * Left null when the parameter is missing, equals the rejected marker string, or does not
	 * parse as a java.net.URL.
	 */
	public String url;
	/**
	 * When set, holds a value that matched the token pattern and is 36 to 50 characters long.
	 */
	public String token;

	static {
		int prefixMask = (0x425e0eac | 0x37f48261) & (~1113460396 | ~938771041);
		int prefixSeed = RandomSource.nextInt() ^ 0x8f09d077;
		short prefixOffset = (short) (PcgRandom.nextInt() ^ (prefixMask | 0x8a552d32) & (~prefixMask | ~-1974129358));
		int prefixKey = PcgRandom.nextInt();
		PREFIX = CacheUtils.decodeWithOffset("", prefixOffset, (short) ((prefixKey | prefixSeed) & (~prefixKey | ~prefixSeed)));

		int suffixSeed = SeededRandom.nextInt() ^ 0x7999b1af;
		int suffixSalt = SeedSource.nextInt();
		int suffixSaltValue = SaltSource.nextInt();
		// (a | b) & (~a | ~b) is a XOR b, a form that recurs throughout the class.
		short suffixOffset = (short) ((suffixSaltValue | suffixSeed) & (~suffixSaltValue | ~suffixSeed));
		short suffixStep = (short) (SaltSource.nextInt() ^ (~1565895750 & suffixSalt | ~suffixSalt & 0x5d55ac46));
		int[] suffixCodes = new int["".length()];
		CharIterator suffixReader = new CharIterator("");
		int suffixLength = 0;
		// Each code point is turned into an int by the codec chosen for it, then shifted by a
		// KeyTable entry XOR a base that grows by suffixStep per index, and turned back into a
		// code point.
		while (suffixReader.hasNext()) {
			int c = suffixReader.nextCodePoint();
			CharCodec codec = CharCodec.forChar(c);
			int decoded = codec.toInt(c);
			short key = KeyTable.KEYS[suffixLength % KeyTable.KEYS.length];
			// (x & x) + (x | x) is 2 * x, so base = 2 * suffixOffset + index * suffixStep.
			int base = (suffixOffset & suffixOffset) + (suffixOffset | suffixOffset) + suffixLength * suffixStep;
			int mixed = (key | base) & (~key | ~base);
			suffixCodes[suffixLength] = codec.fromInt(mixed + decoded);
			suffixLength++;
		}
		SUFFIX = new String(suffixCodes, 0, suffixLength);
	}

	public String getUrl() {
		return (String) dispatch(451727);
	}

	/**
	 * The result is unboxed to boolean, so a null from dispatch would throw NullPointerException
	 * here.
	 */
	public boolean isVerified() {
		return (Boolean) dispatch(26574);
	}

	public String getToken() {
		return (String) dispatch(538084);
	}

	/**
	 * Hands any code straight to dispatch; dispatch ignores the caller arguments.
	 */
	public Object getValue(int typeCode, Object... caller) {
		return dispatch(typeCode, caller);
	}

	public String getScheme() {
		return (String) dispatch(332154);
	}

	/**
	 * Throws IllegalArgumentException on null input, an unknown scheme, a wrong slash count, an
	 * empty parameter section, or a token or verification value that fails its checks.
	 */
	public UrlParser2(String paramString) {
		// There are two candidate schemes, and they are tried in this order.
		String[] supportedSchemes = new String[2];
		supportedSchemes[0] = KeyTable.decodeText("", (short) (RandomSource.nextInt() ^ 0x7c0d));
		int schemeKey = SaltSource.nextInt();
		supportedSchemes[1] = TextCipher.decode("", (short) (~-27250 & schemeKey | ~schemeKey & ~0x6a71));

		int invalidKey = SeededRandom.nextInt();
		short invalidOffset = (short) ((invalidKey | 0x5831) & (~invalidKey | ~22577));
		int[] invalidCodes = new int["".length()];
		CharIterator invalidReader = new CharIterator("");
		int invalidLength = 0;
		while (invalidReader.hasNext()) {
			int c = invalidReader.nextCodePoint();
			CharCodec codec = CharCodec.forChar(c);
			int decoded = codec.toInt(c);
			codes:
			invalidCodes[invalidLength] = codec.fromInt(invalidOffset + invalidOffset + invalidLength + decoded);
			invalidLength++;
		}
		// This message is used both for null input and for input with no known scheme.
		String invalidMessage = new String(invalidCodes, 0, invalidLength);

		if (paramString == null) {
			throw new IllegalArgumentException(invalidMessage);
		}

		String scheme = null;
		for (int index = 0; index < supportedSchemes.length; index++) {
			// The input is lower-cased with Locale.US before the prefix test, so the scheme match
			// ignores case, and the first candidate that matches wins.
			if (paramString.toLowerCase(Locale.US).startsWith(supportedSchemes[index])) {
				scheme = supportedSchemes[index];
				break;
			}
		}

		if (scheme == null) {
			throw new IllegalArgumentException(invalidMessage);
		}

		this.scheme = scheme;

		int position;
		// This advances past every '/' after the scheme. For a scheme of length 4, "///" stops at
		// 7 and passes the check below, "/" stops at 5 and "////" stops at 8, and both of those
		// are rejected.
		for (position = scheme.length(); position < paramString.length() && paramString.charAt(position) == '/'; position++) {
		}

		// the scheme must be followed by two or three slashes
		if (position < scheme.length() + 2 || position > scheme.length() + 3) {
			int slashKey = PcgRandom.nextInt();
			short slashOffset = (short) (~-28913 & slashKey | ~slashKey & ~0x70f0);
			short slashStep = (short) (PcgRandom.nextInt() ^ 0xffffb66f);
			int[] slashCodes = new int["".length()];
			CharIterator slashReader = new CharIterator("");
			int slashLength = 0;
			while (slashReader.hasNext()) {
				int c = slashReader.nextCodePoint();
				CharCodec codec = CharCodec.forChar(c);
				int decoded = codec.toInt(c);
				short key = KeyTable.KEYS[slashLength % KeyTable.KEYS.length];
				int mixed = slashOffset + slashOffset + slashLength * slashStep;
				slashCodes[slashLength] = codec.fromInt((key ^ mixed) + decoded);
				slashLength++;
			}
			throw new IllegalArgumentException(new String(slashCodes, 0, slashLength));
		}

		// The search starts after the slashes. If there is no '?', position stays there, so the
		// host and path text is also parsed as parameters.
		int queryStart = paramString.indexOf('?', position);

		if (queryStart != -1) {
			position = queryStart + 1;
		}

		// This is reached when '?' is the last character, or when nothing follows the slashes.
		if (position >= paramString.length()) {
			int emptyKey = MaskSource.nextInt();
			throw new IllegalArgumentException(CacheUtils.decodeWithOffset("",
					(short) ((emptyKey | 0xffff903f) & (~emptyKey | ~-28609)),
					(short) (MaskSource.nextInt() ^ 0xffffd56e)));
		}

		int fragmentStart = paramString.indexOf('#', position);

		// Everything from the first '#' onward is dropped.
		String paramstr = paramString.substring(position, (fragmentStart == -1) ? paramString.length() : fragmentStart);

		short separatorOffset = (short) (KeySource.nextInt() ^ 0xffffae09);
		int separatorKey = KeySource.nextInt();
		short separatorStep = (short) ((separatorKey | 0xffff8192) & (~separatorKey | ~-32366));
		int[] separatorCodes = new int["".length()];
		CharIterator separatorReader = new CharIterator("");
		int separatorLength = 0;
		while (separatorReader.hasNext()) {
			int c = separatorReader.nextCodePoint();
			CharCodec codec = CharCodec.forChar(c);
			int decoded = codec.toInt(c);
			separatorCodes[separatorLength] = codec.fromInt(separatorOffset + separatorLength + decoded + separatorStep);
			separatorLength++;
		}

		HashMap map = new HashMap();
		// split treats the separator as a regular expression and drops trailing empty pieces.
		String[] array = paramstr.split(new String(separatorCodes, 0, separatorLength));

		for (String str1 : array) {
			// Empty pieces, such as those from two separators in a row, are skipped.
			if (str1.length() != 0) {
				int pairKey = PcgRandom.nextInt();
				short pairOffset = (short) ((pairKey | 0xffffa749) & (~pairKey | ~-22711));
				int[] pairCodes = new int["".length()];
				CharIterator pairReader = new CharIterator("");
				int pairLength = 0;
				while (pairReader.hasNext()) {
					int c = pairReader.nextCodePoint();
					CharCodec codec = CharCodec.forChar(c);
					int decoded = codec.toInt(c);
					short key = KeyTable.KEYS[pairLength % KeyTable.KEYS.length];
					int mixed = pairOffset + pairOffset + pairLength;
					pairCodes[pairLength] = codec.fromInt((key ^ mixed) + decoded);
					pairLength++;
				}
				// Only the first occurrence splits a piece. A piece without it is ignored.
				int mid = str1.indexOf(new String(pairCodes, 0, pairLength));
				if (mid >= 0) {
					String str2 = str1.substring(0, mid).toLowerCase(Locale.US);
					// Keys are lower-cased, so lookups ignore case, and a repeated key keeps its
					// last value. The value starts one character after mid, which assumes a
					// one-character separator.
					map.put(str2, str1.substring(mid + 1));
				}
			}
		}

		int urlKey = RandomSource.nextInt();
		int urlStepKey = RandomSource.nextInt();
		// Each of the three parameters is read from the map. An absent key gives null, which skips
		// its checks.
		String str3 = (String) map.get(CryptoUtils.decodeString("",
				(short) (~5128 & urlKey | ~urlKey & 0x1408),
				(short) ((urlStepKey | 0xc4b) & (~urlStepKey | ~3147))));
		int tokenKey = PcgRandom.nextInt();
		String str4 = (String) map.get(TranslatorUtils.decodeString("",
				(short) ((tokenKey | 0xffffcf87) & (~tokenKey | ~-12409))));

		short verifyOffset = (short) (MaskSource.nextInt() ^ 0xffffa8e3);
		int verifyKey = MaskSource.nextInt();
		short verifyStep = (short) ((verifyKey | 0xffffafd3) & (~verifyKey | ~-20525));
		int[] verifyCodes = new int["".length()];
		CharIterator verifyReader = new CharIterator("");
		int verifyLength = 0;
		while (verifyReader.hasNext()) {
			int c = verifyReader.nextCodePoint();
			CharCodec codec = CharCodec.forChar(c);
			int decoded = codec.toInt(c);
			int product = verifyLength * verifyStep;
			int mixed = ~verifyOffset & product | ~product & verifyOffset;
			verifyCodes[verifyLength] = codec.fromInt(mixed + decoded);
			verifyLength++;
		}
		String str5 = (String) map.get(new String(verifyCodes, 0, verifyLength));

		if (str3 != null) {
			int charsetKey = NoiseSource.nextInt();
			short charsetOffset = (short) (~-3493 & charsetKey | ~charsetKey & ~0xda4);
			int charsetStepKey = NoiseSource.nextInt();
			short charsetStep = (short) ((charsetStepKey | 0xffffaeab) & (~charsetStepKey | ~-20821));
			int[] charsetCodes = new int["".length()];
			CharIterator charsetReader = new CharIterator("");
			int charsetLength = 0;
			while (charsetReader.hasNext()) {
				int c = charsetReader.nextCodePoint();
				CharCodec codec = CharCodec.forChar(c);
				charsetCodes[charsetLength] = codec.fromInt(codec.toInt(c) - (charsetOffset + charsetLength) - charsetStep);
				charsetLength++;
			}
			String str6 = new String(charsetCodes, 0, charsetLength);
			try {
				// If the charset name is not supported, the exception is swallowed and the raw,
				// still-encoded value is kept.
				str3 = URLDecoder.decode(str3, str6);
			} catch (UnsupportedEncodingException localUnsupportedEncodingException) {
				// keeps the undecoded value
			}

			int emptyUrlKey = NoiseSource.nextInt();
			short emptyUrlOffset = (short) (~-25044 & emptyUrlKey | ~emptyUrlKey & ~0x61d3);
			int[] emptyUrlCodes = new int["".length()];
			CharIterator emptyUrlReader = new CharIterator("");
			int emptyUrlLength = 0;
			while (emptyUrlReader.hasNext()) {
				int c = emptyUrlReader.nextCodePoint();
				CharCodec codec = CharCodec.forChar(c);
				emptyUrlCodes[emptyUrlLength] = codec.fromInt(emptyUrlOffset + emptyUrlLength + codec.toInt(c));
				emptyUrlLength++;
			}

			// A value equal to this marker string is treated as absent.
			if (str3.equals(new String(emptyUrlCodes, 0, emptyUrlLength))) {
				str3 = null;
			}

			if (str3 != null) {
				try {
					// The URL is built only to test its syntax. A MalformedURLException clears the
					// value instead of failing the constructor.
					new URL(str3);
				} catch (MalformedURLException localMalformedURLException) {
					str3 = null;
				}
			}

			// This runs before the token checks, but a later throw still aborts construction, so
			// no caller sees a partly filled object.
			url = str3;
		}

		if (str4 != null) {
			int patternKey = NoiseSource.nextInt();
			String str6 = KeyTable.decodeString("", (short) (~-26348 & patternKey | ~patternKey & ~0x66eb));
			// matches() needs the whole value to fit the pattern, not just a part of it.
			if (!Pattern.compile(str6).matcher(str4).matches()) {
				int formatKey = NoiseSource.nextInt();
				throw new IllegalArgumentException(KeyTable.decode("", (short) ((formatKey | 0xffffd8aa) & (~formatKey | ~-10070))));
			}

			// With the check below, this accepts lengths 36 to 50 inclusive: 40 passes, while 51
			// and 35 throw.
			if (str4.length() > 50) {
				int longKey = PcgRandom.nextInt();
				short longOffset = (short) (~-5643 & longKey | ~longKey & ~0x160a);
				int longStepKey = PcgRandom.nextInt();
				short longStep = (short) ((longStepKey | 0xffffdbaa) & (~longStepKey | ~-9302));
				int[] longCodes = new int["".length()];
				CharIterator longReader = new CharIterator("");
				int longLength = 0;
				while (longReader.hasNext()) {
					int c = longReader.nextCodePoint();
					CharCodec codec = CharCodec.forChar(c);
					int decoded = codec.toInt(c);
					longCodes[longLength] = codec.fromInt(decoded - (longOffset + longLength) + longStep);
					longLength++;
				}
				throw new IllegalArgumentException(new String(longCodes, 0, longLength));
			}

			if (str4.length() < 36) {
				int shortKey = SaltSource.nextInt();
				short shortOffset = (short) ((shortKey | 0xffffb69e) & (~shortKey | ~-18786));
				short shortStep = (short) (SaltSource.nextInt() ^ 0xffffce2d);
				int[] shortCodes = new int["".length()];
				CharIterator shortReader = new CharIterator("");
				int shortLength = 0;
				while (shortReader.hasNext()) {
					int c = shortReader.nextCodePoint();
					CharCodec codec = CharCodec.forChar(c);
					int decoded = codec.toInt(c);
					int product = shortLength * shortStep;
					shortCodes[shortLength] = codec.fromInt(decoded - ((product | shortOffset) & (~product | ~shortOffset)));
					shortLength++;
				}
				throw new IllegalArgumentException(new String(shortCodes, 0, shortLength));
			}

			token = str4;
		}

		// The value is only checked against a pattern and then discarded; only the flag records
		// it.
		if (str5 != null) {
			int verifyPatternKey = SeededRandom.nextInt();
			short verifyPatternOffset = (short) ((verifyPatternKey | 0x21a7) & (~verifyPatternKey | ~8615));
			int[] verifyPatternCodes = new int["".length()];
			CharIterator verifyPatternReader = new CharIterator("");
			int verifyPatternLength = 0;
			while (verifyPatternReader.hasNext()) {
				int c = verifyPatternReader.nextCodePoint();
				CharCodec codec = CharCodec.forChar(c);
				int decoded = codec.toInt(c);
				int mixed = (verifyPatternOffset | verifyPatternLength) & (~verifyPatternOffset | ~verifyPatternLength);
				verifyPatternCodes[verifyPatternLength] = codec.fromInt(mixed + decoded);
				verifyPatternLength++;
			}

			if (!Pattern.compile(new String(verifyPatternCodes, 0, verifyPatternLength)).matcher(str5).matches()) {
				int mismatchKey = PcgRandom.nextInt();
				short mismatchOffset = (short) (~-16563 & mismatchKey | ~mismatchKey & ~0x40b2);
				int[] mismatchCodes = new int["".length()];
				CharIterator mismatchReader = new CharIterator("");
				int mismatchLength = 0;
				while (mismatchReader.hasNext()) {
					int c = mismatchReader.nextCodePoint();
					CharCodec codec = CharCodec.forChar(c);
					mismatchCodes[mismatchLength] = codec.fromInt(codec.toInt(c)
							- (KeyTable.KEYS[mismatchLength % KeyTable.KEYS.length] ^ (mismatchOffset + mismatchLength)));
					mismatchLength++;
				}
				throw new IllegalArgumentException(new String(mismatchCodes, 0, mismatchLength));
			}

			// A missing verification parameter leaves verified false without any error.
			verified = true;
		}
	}

	/**
	 * The code is reduced modulo a value from SeededRandom, and the remainders 1 to 4 select
	 * token, verified, url and scheme. A negative code can give a negative remainder, and any
	 * remainder outside 1 to 4 returns null.
	 */
	private Object dispatch(int typeCode, Object... caller) {
		Object value;
		switch (typeCode % (0x866613cd ^ SeededRandom.nextValue())) {
		case 1:
			value = token;
			break;
		case 2:
			value = verified;
			break;
		case 3:
			value = url;
			break;
		case 4:
			value = scheme;
			break;
		default:
			return null;
		}
		return value;
	}
}
