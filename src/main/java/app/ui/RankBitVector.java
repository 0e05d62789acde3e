/*
 * Positions 0 to 63 sit in this node's bits, and higher positions go down the next chain with 64
 * subtracted at each hop. Insertion and removal carry the boundary bit between neighbouring words,
 * so every later position shifts by one.
 */
package app.ui;

/**
 * Bit vector stored as a chain of 64-bit words, supporting insertion and
 * removal of single bits and counting of set bits below an index.
 */
public class RankBitVector
{
	public static final int WORD_BITS = 64;

	public static final long HIGH_BIT = 0x8000_0000_0000_0000L;

	public RankBitVector next;

	public long bits = 0;

	private void ensureNext()
	{
		if (null == next) next = new RankBitVector();
	}

	@Override
	public String toString()
	{
		// Later words print first, then a computed separator, then this word; toBinaryString drops
		// leading zeros.
		if (null == next)
			return Long.toBinaryString(bits);
		final StringBuilder builder = new StringBuilder().append(next.toString());
		final short key = (short) (StringKey.seed() ^ 0xffffbbda);
		final short step = (short) (StringKey.seed() ^ 0xffffa406);
		final int[] codePoints = new int["rb".length()];
		final CodePointReader reader = new CodePointReader("rb");
		int count = 0;
		while (reader.hasNext())
		{
			final int codePoint = reader.nextCodePoint();
			final CharMapper mapper = CharMapper.forCodePoint(codePoint);
			final int offset = mapper.toIndex(codePoint);
			codePoints[count] = mapper.fromIndex((KeyTable.values[count % KeyTable.values.length] ^ key + key + count * step) + offset);
			count++;
		}
		return builder.append(new String(codePoints, 0, count)).append(Long.toBinaryString(bits)).toString();
	}

	/**
	 * Counts set bits below length, e.g. bits 0b1011 with length 2 masks with 0b11 and gives 2; a
	 * 64-bit shift wraps to 0 in Java, hence the full-word branches.
	 */
	public int rank(final int length)
	{
		if (null == next)
		{
			if (length >= WORD_BITS)
				return Long.bitCount(bits);
			return Long.bitCount(bits & ((1L << length) - 1));
		}

		if (length < WORD_BITS)
			return Long.bitCount(bits & ((1L << length) - 1));

		return Long.bitCount(bits) + next.rank(length - WORD_BITS);
	}

	public boolean removeBit(final int index)
	{
		if (index >= WORD_BITS)
		{
			ensureNext();
			return next.removeBit(index - WORD_BITS);
		}

		final long mask = (1L << index);

		final boolean returnValue = 0 != (bits & mask);
		bits &= ~mask;

		// Bits above index move down one, and the bit rotated into slot 63 is always zero, e.g.
		// 0b1110 at index 1 becomes 0b110 and returns true.
		final long beforeMask = mask - 1;
		final long afterMask = ~beforeMask;
		bits = (bits & beforeMask) | Long.rotateRight(bits & afterMask, 1);
		// The next word's lowest bit fills slot 63 and is removed there, shifting the rest of the
		// chain down.
		if (null != next)
		{
			if (next.getBit(0))
				setBit(WORD_BITS - 1);

			next.removeBit(0);
		}

		return returnValue;
	}

	public void insertBit(final int index, final boolean value)
	{
		if (index >= WORD_BITS)
		{
			ensureNext();
			next.insertBit(index - WORD_BITS, value);
			return;
		}

		// Bit 63 is lost in the shift below, so it is saved to carry into the next word.
		final boolean rotateIn = 0 != (bits & HIGH_BIT);

		final long beforeMask = (1L << index) - 1;
		final long afterMask = ~beforeMask;
		bits = (bits & beforeMask) | ((bits & afterMask) << 1);

		if (value)
			setBit(index);
		else
			clearBit(index);

		// An existing next word takes even a false carry because its bits must move up too; a
		// missing one is created only for a set carry.
		if (!rotateIn && null == next)
			return;

		ensureNext();
		next.insertBit(0, rotateIn);
	}

	public boolean getBit(final int index)
	{
		// Reading past the chain appends empty words, so such reads return false but lengthen the
		// chain.
		if (index >= WORD_BITS)
		{
			ensureNext();
			return next.getBit(index - WORD_BITS);
		}

		return 0 != (bits & (1L << index));
	}

	public void setBit(final int index)
	{
		if (index >= WORD_BITS)
		{
			ensureNext();
			next.setBit(index - WORD_BITS);
			return;
		}

		bits |= 1L << index;
	}

	public void clear()
	{
		bits = 0;
		if (null != next)
			next.clear();
	}

	public void clearBit(final int index)
	{
		if (index >= WORD_BITS)
		{
			// Missing words already read as zero, so none is created here.
			if (null != next)
				next.clearBit(index - WORD_BITS);
			return;
		}

		bits &= ~(1L << index);
	}

}
