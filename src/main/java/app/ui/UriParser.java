/*
 * Turns an input string into a UriParser. parse checks three prefixes, then a set of exact names
 * reached by hash, and builds a LinearUri, CurveFunction or CustomUri. Anything else is logged
 * with PARTS to standard error and gets the shared INSTANCE. The static initializer fills the
 * string constants first, then INSTANCE, then PARTS, so all of them exist before parse can run.
 * Each text comes either from a helper decode call or from an inline loop that shifts code points
 * by position-dependent amounts.
 */
package app.ui;

import java.io.PrintStream;
import java.util.Arrays;

public class UriParser {
	/**
	 * Holds s3, s4, s1, s2 in that order. It is public and not final, so parse prints whatever the
	 * field holds at the time of the call.
	 */
	public static String PARTS[];
	public static final String VALUE_A, VALUE_D, VALUE_E, VALUE_B, VALUE_C, HOST_NAME, FILE_PREFIX, CONTENT_PREFIX, SCHEME_JAR, EMPTY_PATH;
	public static final String USER_INFO, FRAGMENT;
	/**
	 * Fallback returned by parse for unmatched input, so such callers share one object rather than
	 * getting a new one each time.
	 */
	public static UriParser INSTANCE;
	// every constant is decoded from its encoded form when the class loads
	static {
		FILE_PREFIX = ProcessUtils.decodeString("", (short)(Seeds.nextValue() ^ 0xffffefaf));
		CONTENT_PREFIX = CryptoUtils.decode("", (short)(RandomSource2.nextValue() ^ 0x14ca));
		HOST_NAME = CacheUtils.decodeWithOffset("", (short)(SeededRandom.nextValue() ^ 0xfffff9d0), (short)(SeededRandom.nextValue() ^ 0xfffff2b6));
		{
			// Every inline block follows this pattern: read code points from the source, let
			// CharMapper.of pick a mapper for each, decode the point, shift it by an amount built
			// from the index, and encode it back. The codes array is sized by UTF-16 length, which
			// is never less than the code point count, so it cannot overflow, and new String
			// copies only the first count entries.
			short seed = (short)(SlotStore.nextValue() ^ 0xcab);
			short step = (short)(SlotStore.nextValue() ^ 0xe8c);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				int decoded = mapper.decode(codePoint);
				// Plus binds tighter than XOR, so this is KEY entry ^ (2*seed + count*step). For
				// example, with seed 3, step 5 and index 2, the key entry is XORed with 16 before
				// the decoded point is added.
				codes[count] = mapper.encode((StringCrypt.KEY[count % StringCrypt.KEY.length] ^ seed + seed + count * step) + decoded);
				count++;
			}
			VALUE_A = new String(codes, 0, count);
		}
		VALUE_B = StringCrypt.decodeD("", (short)(PcgRandom.nextValue() ^ 0xffffb93b));
		VALUE_C = CryptoUtil.decodeSimple("", (short)(SeededRandom.nextValue() ^ 0xffffe73f));
		FRAGMENT = ZipEntryVerifier.decodeA("", (short)(RandomSource2.nextValue() ^ 0x67e0));
		{
			short seed = (short)(KeyProvider2.nextValue() ^ 0x46ba);
			short offset = (short)(KeyProvider2.nextValue() ^ 0x2ece);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// The shift grows by one per position. With seed 10 and offset 4, index 0 adds 14
				// and index 3 adds 17.
				codes[count] = mapper.encode(seed + count + mapper.decode(codePoint) + offset);
				count++;
			}
			SCHEME_JAR = new String(codes, 0, count);
		}
		{
			short seed = (short)(SeedSource.nextValue() ^ 0xffffe3a8);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				int decoded = mapper.decode(codePoint);
				// Same key pattern as VALUE_A without a step. With seed 3 and index 2, the key
				// entry is XORed with 8.
				codes[count] = mapper.encode((StringCrypt.KEY[count % StringCrypt.KEY.length] ^ seed + seed + count) + decoded);
				count++;
			}
			VALUE_D = new String(codes, 0, count);
		}
		{
			short seed = (short)(SlotStore.nextValue() ^ 0x15bd);
			short step = (short)(SlotStore.nextValue() ^ 0x477);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Subtracts instead of adding. Precedence makes the amount KEY entry ^ (count*step
				// + seed), so with step 4, seed 2 and index 1 it is the key entry XORed with 6.
				codes[count] = mapper.encode(mapper.decode(codePoint)
						- (StringCrypt.KEY[count % StringCrypt.KEY.length] ^ count * step + seed));
				count++;
			}
			VALUE_E = new String(codes, 0, count);
		}
		EMPTY_PATH = RuntimeChecks.decodeB("", (short)(Seeds.nextValue() ^ 0xffffdce6));
		{
			short seed = (short)(KeyProvider2.nextValue() ^ 0x504b);
			short step = (short)(KeyProvider2.nextValue() ^ 0x2052);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// The amount is (count*step) ^ seed, so index 0 always contributes the seed
				// itself, since 0 ^ seed equals seed.
				codes[count] = mapper.encode((count * step ^ seed) + mapper.decode(codePoint));
				count++;
			}
			USER_INFO = new String(codes, 0, count);
		}
		// Built after the constants above but before PARTS is assigned, so the constructor runs
		// while PARTS is still null.
		INSTANCE = new UriParser();
		String s1, s2, s3, s4;
		{
			short seed = (short)(SeededRandom.nextValue() ^ 0xffffa288);
			short offset = (short)(SeededRandom.nextValue() ^ 0xffff86d6);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Subtracts (seed + count) and then offset. With seed 5, offset 1 and index 2,
				// that takes 8 off the decoded point.
				codes[count] = mapper.encode(mapper.decode(codePoint) - (seed + count) - offset);
				count++;
			}
			s1 = new String(codes, 0, count);
		}
		s2 = ZipEntryVerifier.decodeB("", (short)(SeedSource.nextValue() ^ 0xffff9af6));
		{
			short seed = (short)(KeyProvider2.nextValue() ^ 0x2a6d);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Subtracts three times the seed plus the index. With seed 2 and index 1, that
				// takes 7 off.
				codes[count] = mapper.encode(mapper.decode(codePoint) - (seed + seed + seed + count));
				count++;
			}
			s3 = new String(codes, 0, count);
		}
		{
			short seed = (short)(SeedGenerator.nextValue() ^ 0xffffc0e4);
			short step = (short)(SeedGenerator.nextValue() ^ 0xfffff4f1);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharMapper mapper = CharMapper.of(codePoint);
				// Subtracts (count*step) ^ seed. With step 3, seed 1 and index 2, that is 6 ^ 1,
				// which is 7.
				codes[count] = mapper.encode(mapper.decode(codePoint) - (count * step ^ seed));
				count++;
			}
			s4 = new String(codes, 0, count);
		}
		// The array order differs from the order in which the four strings were built.
		PARTS = new String[] {s3, s4, s1, s2};
	}

	public String value;
	public UriParser() {
		// Every instance made through this constructor gets its text here, and toString returns it
		// unchanged.
		value = DigestHelper.decode3("", (short)(KeyProvider2.nextValue() ^ 0x789a), (short)(KeyProvider2.nextValue() ^ 0x2f6c));
	}
	
	@Override
	public String toString() {
		return value;
	}
	
	/**
	 * A null input returns null rather than the fallback, so callers must handle both results.
	 */
	public static UriParser parse(String s) {
		if (s == null) {
			return null;
		}

		// The prefixes are tested in this order, so an input matching more than one of them is
		// handled by the first match. The whole input, prefix included, goes to the constructor.
		if (s.startsWith(StringCrypt.decodeBasic("", (short)(RandomSource2.nextValue() ^ 0x5ff9)))) {
			return new LinearUri(s);
		} else if (s.startsWith(ProcessUtils.decodeString("", (short)(KeyProvider2.nextValue() ^ 0x526a)))) {
			return new CurveFunction(s);
		} else if (s.startsWith(CryptoUtils.decode("", (short)(SlotStore.nextValue() ^ 0x1615)))) {
			return new CustomUri(s);
		}

		// names are matched by hash first, then by their decoded text
		switch (s.hashCode()) {
			// A matching hash only narrows the choice. If the text then differs, as a colliding
			// string would, the case breaks out to the fallback.
			case -1354466595:
				if (s.equals(ReflectionUtils2.decodeC("", (short)(KeyProvider2.nextValue() ^ 0x7c2e), (short)(KeyProvider2.nextValue() ^ 0x602a)))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					// An exact name is not passed on itself. A separate replacement string is
					// decoded and handed to LinearUri instead.
					return new LinearUri(StringCrypt.decodeLegacy("", (short)(SlotStore.nextValue() ^ 0x4d92)));
				}
				break;
			case -1263948740:
				if (s.equals(ZipEntryVerifier.decodeA("", (short)(SlotStore.nextValue() ^ 0x4a22)))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					return new LinearUri(ZipEntryVerifier.decodeB("", (short)(SeedSource.nextValue() ^ 0xffffef67)));
				}
				break;
			case -1197605014:
				if (s.equals(CryptoUtil.decodeSimple("", (short)(PcgRandom.nextValue() ^ 0xffffdb32)))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					short seed = (short)(KeyProvider2.nextValue() ^ 0x4646);
					short offset = (short)(KeyProvider2.nextValue() ^ 0x5a95);
					int[] codes = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int count = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						CharMapper mapper = CharMapper.of(codePoint);
						codes[count] = mapper.encode(mapper.decode(codePoint) - (seed + count) - offset);
						count++;
					}
					return new LinearUri(new String(codes, 0, count));
				}
				break;
			case -1102672091:
				if (s.equals(StringCrypt.decodeD("", (short)(SeedSource.nextValue() ^ 0xffffb0c4)))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					return new LinearUri(DigestHelper.decodeRange("", (short)(KeyProvider2.nextValue() ^ 0x3a34), (short)(KeyProvider2.nextValue() ^ 0x5bf9)));
				}
				break;
			case -749065269: {
				// Unlike the other cases, the comparison text is built inline before equals runs,
				// using the same key pattern as VALUE_A.
				short seed = (short)(SeededRandom.nextValue() ^ 0xffffaee2);
				short step = (short)(SeededRandom.nextValue() ^ 0xffffef34);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharMapper mapper = CharMapper.of(codePoint);
					int decoded = mapper.decode(codePoint);
					codes[count] = mapper.encode((StringCrypt.KEY[count % StringCrypt.KEY.length]
							^ seed + seed + count * step) + decoded);
					count++;
				}
				if (s.equals(new String(codes, 0, count))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					short resultSeed = (short)(SeedSource.nextValue() ^ 0xffffbaf9);
					int[] resultCodes = new int["".length()];
					CodePointReader resultReader = new CodePointReader("");
					int resultCount = 0;
					while (resultReader.hasNext()) {
						int codePoint = resultReader.next();
						CharMapper mapper = CharMapper.of(codePoint);
						// Adds three times the seed plus the index. With seed 2 and index 1, that
						// adds 7 to the decoded point.
						resultCodes[resultCount] = mapper.encode(resultSeed + resultSeed + resultSeed + resultCount + mapper.decode(codePoint));
						resultCount++;
					}
					return new LinearUri(new String(resultCodes, 0, resultCount));
				}
				break;
			}
			case 1312628413:
				if (s.equals(CacheUtils.decodeWithOffset("", (short)(KeyProvider2.nextValue() ^ 0x4c1e), (short)(KeyProvider2.nextValue() ^ 0x7eb7)))) {
					double factor = LinearUri.DEFAULT_FACTOR;
					return new LinearUri(CryptoUtils.decodeB("", (short)(Seeds.nextValue() ^ 0xffff8710), (short)(Seeds.nextValue() ^ 0xffffc2ca)));
				}
				break;
			default:
				break;
		}
		PrintStream err = System.err;
		// Reached only when no prefix and no exact name matched. It logs a decoded label followed
		// by PARTS.
		err.println(CacheUtils.decodeString("", (short)(SeedGenerator.nextValue() ^ 0xffff9192)) + Arrays.toString(PARTS));
		return INSTANCE;

	}

	/**
	 * Ignores x and returns 1 for any input, for example scale(7.0) is 1.0.
	 */
	public double scale(double x) {
		return 1;
	}
	
	/**
	 * Returns x unchanged, for example offset(2.5) is 2.5.
	 */
	public double offset(double x) {
		return x;
	}

}
