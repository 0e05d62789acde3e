/*
 * Represents the empty case of OptionalValue as one shared instance. Presence checks report false,
 * orNull gives null and get throws IllegalStateException. Each or variant hands back its argument,
 * or the supplier's value, after a Checks2 check. Identity equality and readResolve keep that
 * instance unique, including across Java serialization.
 */
package app.ui;

public final class AbsentOptional<T> extends OptionalValue<T> {
	public static final long serialVersionUID = 0L;
	/**
	 * The sole instance handed out by absent. It is typed as Object so one object can serve every
	 * T through an unchecked cast.
	 */
	public static final AbsentOptional<Object> INSTANCE = new AbsentOptional<>();

	public static <T> OptionalValue<T> absent() {
		return (OptionalValue<T>) INSTANCE;
	}

	/**
	 * Deserialization would otherwise create a second object that equals, being identity-based,
	 * would not match. The copy is swapped for INSTANCE.
	 */
	private Object readResolve() {
		return INSTANCE;
	}

	@Override
	public boolean equals(Object object) {
		return object == this;
	}

	@Override
	public int hashCode() {
		// A fixed value fits a singleton whose equals is identity.
		return 2040732332;
	}

	@Override
	public String toString() {
		// Key and step come from Seeds. Each code point's CharEntry offset is shifted by index
		// times step XOR key before toChar turns it back into a character.
		short key = (short) (Seeds.nextKey() ^ 0xffff8fad);
		short step = (short) (Seeds.nextKey() ^ 0xffffe494);
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharEntry entry = CharEntry.lookup(codePoint);
			codePoints[index] = entry.toChar((index * step ^ key) + entry.decodeOffset(codePoint));
			index++;
		}
		return new String(codePoints, 0, index);
	}

	@Override
	public T or(T defaultValue) {
		return Checks2.checkNotNull(defaultValue, StringDecoder.decode("", (short) (RandomSource2.nextKey() ^ 0x3fb7)));
	}

	@Override
	public T orNull() {
		return null;
	}

	@Override
	public boolean isPresent() {
		return false;
	}

	@Override
	public T get() {
		throw new IllegalStateException(CacheUtils.decodeString("", (short) (RandomSource2.nextKey() ^ 0xfa9)));
	}

	@Override
	public OptionalValue<T> or(OptionalValue<? extends T> secondChoice) {
		return (OptionalValue<T>) Checks2.checkOptional(secondChoice);
	}

	@Override
	public T or(ValueProvider10<? extends T> supplier) {
		// The supplier runs before the message is built, so its exceptions come first. Its result,
		// null or not, goes to Checks2.checkNotNull.
		T value = supplier.get();
		short key = (short) (PcgRandom.nextKey() ^ 0xffff96ab);
		short step = (short) (PcgRandom.nextKey() ^ 0xffffe91f);
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharEntry entry = CharEntry.lookup(codePoint);
			codePoints[index] = entry.toChar(entry.decodeOffset(codePoint)
					- (DecodeKeys.table[index % DecodeKeys.table.length] ^ index * step + key));
			index++;
		}
		return Checks2.checkNotNull(value, new String(codePoints, 0, index));
	}
}
