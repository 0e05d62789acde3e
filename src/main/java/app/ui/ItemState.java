/*
 * Mutable per-item bookkeeping record with public fields, a sparse payload map keyed by int that
 * is created on first use, and a bit mask of flags. Callers set fields directly. resetForPreLayout
 * restores the flag mask and clears several state booleans, while getItemPosition chooses between
 * a pre-layout position shifted by an offset and the item count. assertFlag throws when none of
 * the requested flag bits is set, and toString lists the main fields in a fixed order.
 */
package app.ui;

import android.util.SparseArray;

public class ItemState
{
	/**
	 * Single-bit flag values 1, 2 and 4 combined in flags, so each can be tested on its own with a
	 * bitwise AND.
	 */
	public static final int FLAG_ADDED = 1;
	public static final int FLAG_CHECKED = 1 << 1;
	public static final int FLAG_MOVED = 1 << 2;

	public int offsetBefore = 0;
	/**
	 * Null until the first putPayload, and readers must treat null as empty, as getPayload and
	 * removePayload do.
	 */
	public SparseArray<Object> payloads;
	/**
	 * -1 means no position has been assigned, and hasPosition tests for exactly this value.
	 */
	public int position = -1;
	public int oldPosition;
	public int index;
	public boolean ignored = false;
	public boolean preLayout = false;
	public boolean updated = false;
	public boolean invalid = false;
	public boolean removed = false;
	public boolean animating = false;
	public int preLayoutPosition = 0;
	public int flags = FLAG_ADDED;
	public int itemCount = 0;
	public long stableId;
	public int viewType;
	public int positionOffset;

	public void putPayload(int key, Object item)
	{
		if (this.payloads == null)
		{
			this.payloads = new SparseArray<>();
		}

		this.payloads.put(key, item);
	}

	public boolean isRemoved()
	{
		return this.removed;
	}

	public boolean isInvalid()
	{
		return this.invalid;
	}

	public boolean isPreLayout()
	{
		return this.preLayout;
	}

	/**
	 * Returns null both when no map exists and when the key is absent. Because the cast is
	 * unchecked, a wrong T shows up as ClassCastException where the caller assigns the result.
	 */
	public <T> T getPayload(int index)
	{
		if (this.payloads == null)
		{
			return null;
		}

		return (T) this.payloads.get(index);
	}

	public int getPosition()
	{
		return this.position;
	}

	public boolean isIgnored()
	{
		return this.ignored;
	}

	/**
	 * Passes if any bit of the given mask is set in flags, and otherwise throws
	 * IllegalStateException. With flags 1 (FLAG_ADDED) and mask 2, 1 & 2 is 0, so it throws. With
	 * mask 3, 1 & 3 is 1, so it returns.
	 */
	public void assertFlag(int checked)
	{
		if ((this.flags & checked) != 0)
		{
			return;
		}

		String prefix = KeyTable.decode("", (short) (SaltSource.nextValue() ^ 0xffffcb46));
		// The message shows the required mask in binary after the prefix and, later, the current
		// flags in binary, so the two can be compared bit by bit.
		StringBuilder sb = new StringBuilder(prefix).append(Integer.toBinaryString(checked));

		// Decodes the separator between the two flag sets.
		short key = (short) (KeyStream.nextValue() ^ 0xffff8e5d);
		int[] decoded = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode((key ^ length) + codec.decode(codePoint));
			length++;
		}

		String message = sb.append(new String(decoded, 0, length)).append(Integer.toBinaryString(this.flags))
			.toString();
		throw new IllegalStateException(message);
	}

	public int getViewType()
	{
		return this.viewType;
	}

	public boolean isAnimating()
	{
		return this.animating;
	}

	public int getOldPosition()
	{
		return this.oldPosition;
	}

	public void removePayload(int index)
	{
		if (this.payloads == null)
		{
			return;
		}

		this.payloads.remove(index);
	}

	/**
	 * In pre-layout the position is shifted back by offsetBefore, so preLayoutPosition 5 and
	 * offsetBefore 2 give 3. Otherwise it returns itemCount rather than position, so after
	 * resetForPreLayout it equals the adapter's count.
	 */
	public int getItemPosition()
	{
		if (this.preLayout)
		{
			return this.preLayoutPosition - this.offsetBefore;
		}
		else
		{
			return this.itemCount;
		}
	}

	public boolean hasPosition()
	{
		return this.position != -1;
	}

	/**
	 * Reads the adapter's item count into itemCount and clears preLayout, so a following
	 * getItemPosition returns that count. position, removed, ignored and animating are left
	 * unchanged.
	 */
	public void resetForPreLayout(RecyclerAdapter adapter)
	{
		flags = FLAG_ADDED;
		this.itemCount = adapter.getItemCount();
		preLayout = false;
		updated = false;
		invalid = false;
	}

	/**
	 * Appends position, payloads, itemCount, invalid, preLayoutPosition, offsetBefore, ignored,
	 * preLayout and removed in that order, each after its own label, then hands animating and a
	 * closing brace to BuilderHelper.finish.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(TextDecoder.decode("", (short) (MaskSource.nextValue() ^ 0x1666)))
			.append(position);

		// Each label below is decoded character by character before it is appended.
		short key = (short) (SaltSource.nextValue() ^ 0xffffc09d);
		short step = (short) (SaltSource.nextValue() ^ 0xffff8c53);
		int[] decoded = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(key + length + codec.decode(codePoint) - step);
			length++;
		}
		sb.append(new String(decoded, 0, length));

		sb.append(payloads);

		key = (short) (PadSource.nextValue() ^ 0xffffee57);
		step = (short) (PadSource.nextValue() ^ 0xffffd58b);
		decoded = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int value = codec.decode(codePoint);
			decoded[length] = codec.encode((KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length * step)
				+ value);
			length++;
		}
		sb.append(new String(decoded, 0, length));

		sb.append(itemCount);

		key = (short) (PadSource.nextValue() ^ 0xffff9adf);
		decoded = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
			length++;
		}
		sb.append(new String(decoded, 0, length));

		sb.append(invalid);

		key = (short) (PadSource.nextValue() ^ 0xffffd1a0);
		decoded = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
			length++;
		}
		sb.append(new String(decoded, 0, length));

		sb.append(preLayoutPosition);

		sb.append(LabelDecoder.decode("", (short) (ShiftSource.nextValue() ^ 0x10a5)));

		sb.append(offsetBefore);

		sb.append(MessageDecoder.decode("", (short) (NonceSource.nextValue() ^ 0xfffffe85),
			(short) (NonceSource.nextValue() ^ 0xffffc8dd)));

		sb.append(ignored);

		sb.append(NameDecoder.decode("", (short) (KeyStream.nextValue() ^ 0xffffaea8)));

		sb.append(preLayout);

		sb.append(TextDecoder.decodePair("", (short) (NonceSource.nextValue() ^ 0xffffe94f),
			(short) (NonceSource.nextValue() ^ 0xffffea75)));

		sb.append(removed);

		key = (short) (ShiftSource.nextValue() ^ 0x3824);
		decoded = new int["".length()];
		reader = new CodePointReader("");
		length = 0;
		while (reader.hasNext())
		{
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
			length++;
		}
		sb.append(new String(decoded, 0, length));

		return BuilderHelper.finish(sb, this.animating, '}');
	}
}
