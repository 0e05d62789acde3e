/*
 * Mutable holder for a text, a label, an integer style, four float measures and an alignment, read
 * and written through plain getters and setters. toString builds a description by seeding a
 * StringBuilder with one computed string, then appending each field after its own computed label.
 * Text, label and the floats go through the inherited appendField and appendValue, while style and
 * alignment are appended directly. The alignment section is skipped when align is null.
 */
package app.ui;

public class LayoutStyle extends LogFormatter {
	public String text = null;
	public String label = null;
	public int style = 0;
	/**
	 * NaN marks a measure as unset; since NaN never equals itself, test these with Float.isNaN,
	 * not ==.
	 */
	public float top = Float.NaN;
	public float bottom = Float.NaN;
	public float spacing = Float.NaN;
	public float padding = Float.NaN;
	/**
	 * Defaults to CENTER, but setAlign accepts null, which toString handles by leaving out the
	 * alignment part.
	 */
	public Align align = Align.CENTER;

	/**
	 * Only text and style are set here; label stays null, and the four measures stay NaN until
	 * their setters run.
	 */
	public LayoutStyle(String str, int i) {
		this.text = str;
		this.style = i;
	}

	public float getBottom() {
		return this.bottom;
	}

	public String getLabel() {
		return this.label;
	}

	public Align getAlign() {
		return this.align;
	}

	public float getSpacing() {
		return this.spacing;
	}

	public float getPadding() {
		return this.padding;
	}

	public float getTop() {
		return this.top;
	}

	public String getText() {
		return this.text;
	}

	public void setTop(float f) {
		this.top = f;
	}

	public void setText(String str) {
		this.text = str;
	}

	public void setLabel(String str) {
		this.label = str;
	}

	public void setSpacing(float f) {
		this.spacing = f;
	}

	public void setPadding(float f) {
		this.padding = f;
	}

	public void setBottom(float f) {
		this.bottom = f;
	}

	public void setAlign(Align align) {
		this.align = align;
	}

	public void setStyle(int i) {
		this.style = i;
	}

	public int getStyle() {
		return this.style;
	}

	@Override
	public String toString() {
		// each label below is decoded from an encoded literal
		short key1 = (short) (SeedSource.next() ^ 0xffff867e);
		int[] codes1 = new int["".length()];
		CharCursor cursor1 = new CharCursor("");
		int n1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharCodec codec = CharCodec.of(ch);
			// Each label loop maps every code point to a value through its CharCodec, shifts it by
			// a term of key and position, and maps it back; the loops differ only in that term.
			// Here, position 2 subtracts key1 + key1 + 2.
			codes1[n1] = codec.fromValue(codec.toValue(ch) - (key1 + key1 + n1));
			n1++;
		}
		StringBuilder builder = StringHelper.builder(new String(codes1, 0, n1));

		short key2 = (short) (SeededRandom.next() ^ 0xffffe6ab);
		int[] codes2 = new int["".length()];
		CharCursor cursor2 = new CharCursor("");
		int n2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			CharCodec codec = CharCodec.of(ch);
			// XOR with the position instead of adding: position 3 subtracts key2 ^ 3.
			codes2[n2] = codec.fromValue(codec.toValue(ch) - (key2 ^ n2));
			n2++;
		}
		appendField(builder, new String(codes2, 0, n2), this.text);

		short key3 = (short) (SeedSource.next() ^ 0xffff8393);
		int[] codes3 = new int["".length()];
		CharCursor cursor3 = new CharCursor("");
		int n3 = 0;
		while (cursor3.hasNext()) {
			int ch = cursor3.next();
			CharCodec codec = CharCodec.of(ch);
			codes3[n3] = codec.fromValue(key3 + key3 + n3 + codec.toValue(ch));
			n3++;
		}
		builder.append(new String(codes3, 0, n3));
		// The style is appended as a bare decimal int, with no formatting helper.
		builder.append(this.style);

		short key4 = (short) (RandomSource.next() ^ 0x2b47);
		short offset4 = (short) (RandomSource.next() ^ 0xc53);
		int[] codes4 = new int["".length()];
		CharCursor cursor4 = new CharCursor("");
		int n4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			CharCodec codec = CharCodec.of(ch);
			codes4[n4] = codec.fromValue(key4 + n4 + codec.toValue(ch) + offset4);
			n4++;
		}
		builder.append(new String(codes4, 0, n4));

		// The label, value and trailing text for alignment are appended together or not at all, so
		// a null align drops all three.
		if (this.align != null) {
			short key5 = (short) (SeedSource.next() ^ 0xffffea96);
			int[] codes5 = new int["".length()];
			CharCursor cursor5 = new CharCursor("");
			int n5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharCodec codec = CharCodec.of(ch);
				int value = codec.toValue(ch);
				// As in CaptureAction, addition binds first, so the table entry is XORed with key5
				// + key5 + n5 before the value is added.
				codes5[n5] = codec.fromValue((KeyedDecoder.key[n5 % KeyedDecoder.key.length] ^ key5 + key5 + n5) + value);
				n5++;
			}
			builder.append(new String(codes5, 0, n5));
			builder.append(this.align);
			builder.append(StringDecoder.decryptWithTwoKeys("", (short) (SeededRandom.next() ^ 0xffff82a5),
					(short) (SeededRandom.next() ^ 0xffffeeb6)));
		}

		short key6 = (short) (SeededRandom.next() ^ 0xffffdec7);
		int[] codes6 = new int["".length()];
		CharCursor cursor6 = new CharCursor("");
		int n6 = 0;
		while (cursor6.hasNext()) {
			int ch = cursor6.next();
			CharCodec codec = CharCodec.of(ch);
			codes6[n6] = codec.fromValue(key6 + key6 + key6 + n6 + codec.toValue(ch));
			n6++;
		}
		appendField(builder, new String(codes6, 0, n6), this.label);

		short key7 = (short) (RandomSeed.next() ^ 0x757a);
		short step7 = (short) (RandomSeed.next() ^ 0x2427);
		int[] codes7 = new int["".length()];
		CharCursor cursor7 = new CharCursor("");
		int n7 = 0;
		while (cursor7.hasNext()) {
			int ch = cursor7.next();
			CharCodec codec = CharCodec.of(ch);
			// The parentheses make this (n7 * step7) ^ key7, added to the value; at position 0 the
			// term is just key7.
			codes7[n7] = codec.fromValue((n7 * step7 ^ key7) + codec.toValue(ch));
			n7++;
		}
		appendValue(builder, new String(codes7, 0, n7), this.spacing);

		short key8 = (short) (SeedGenerator.next() ^ 0xffffddcc);
		short offset8 = (short) (SeedGenerator.next() ^ 0xffffd9c0);
		int[] codes8 = new int["".length()];
		CharCursor cursor8 = new CharCursor("");
		int n8 = 0;
		while (cursor8.hasNext()) {
			int ch = cursor8.next();
			CharCodec codec = CharCodec.of(ch);
			// Both the key plus position and a fixed offset are subtracted, so position 1 removes
			// key8 + 1 + offset8.
			codes8[n8] = codec.fromValue(codec.toValue(ch) - (key8 + n8) - offset8);
			n8++;
		}
		appendValue(builder, new String(codes8, 0, n8), this.padding);

		// The label for top comes from StringUnmasker rather than an inline loop, but it is passed
		// to appendValue the same way.
		appendValue(builder, StringUnmasker.decrypt("", (short) (SeedSource.next() ^ 0xffffbf11)), this.top);

		short key9 = (short) (SeededRandom.next() ^ 0xffffca10);
		int[] codes9 = new int["".length()];
		CharCursor cursor9 = new CharCursor("");
		int n9 = 0;
		while (cursor9.hasNext()) {
			int ch = cursor9.next();
			CharCodec codec = CharCodec.of(ch);
			codes9[n9] = codec.fromValue(codec.toValue(ch) - (key9 + key9 + key9 + n9));
			n9++;
		}
		appendValue(builder, new String(codes9, 0, n9), this.bottom);

		short key10 = (short) (SeedGenerator.next() ^ 0xffffd34e);
		short step10 = (short) (SeedGenerator.next() ^ 0xffffba4f);
		int[] codes10 = new int["".length()];
		CharCursor cursor10 = new CharCursor("");
		int n10 = 0;
		while (cursor10.hasNext()) {
			int ch = cursor10.next();
			CharCodec codec = CharCodec.of(ch);
			codes10[n10] = codec.fromValue(codec.toValue(ch) - (n10 * step10 ^ key10));
			n10++;
		}
		// The last computed string closes the description after the bottom field.
		return builder.append(new String(codes10, 0, n10)).toString();
	}
}
