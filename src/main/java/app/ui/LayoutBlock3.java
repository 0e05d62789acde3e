/*
 * Holds the parts of a layout block: a caption, a header, a note, items, names, integer offsets
 * and twelve float arrays. It turns them into text. toString writes the header, an opening label,
 * the output of appendDetails and a closing label. appendDetails appends each field after its own
 * label in a fixed order and leaves out note and items when they are null. Every label is built at
 * run time, either by walking a source string code point by code point and shifting each value by
 * keys taken from nextShort() calls, or by one of the decoder helpers. The constructor fills
 * offsets with evenly spaced percentages, and the accessors set everything else.
 */
package app.ui;

import java.util.Arrays;

public class LayoutBlock3 extends LogFormatter {
	public String caption;
	public String header;
	public float[] bounds;
	public Note note;
	public float[] tints;
	public LayoutItem[] items;
	public float[] colors;
	public String[] names;
	public float[] margins;
	public float[] gaps;
	public float[] heights;
	public float[] radii;
	public int[] offsets;
	public float[] widths;
	public float[] extras;
	public float[] spacings;
	public float[] borders;
	public float[] paddings;

	// Each label below is decoded code point by code point before it is appended.
	public void appendDetails(final StringBuilder sb) {
		final short namesKey = (short) (RandomSource2.nextShort() ^ 0x1903);
		final short namesShift = (short) (RandomSource2.nextShort() ^ 0x5937);
		// The code array is sized by the source string's char count. A string never has more code
		// points than chars, so namesLength cannot run past the array.
		final int[] namesCodes = new int["".length()];
		final StringCursor namesCursor = new StringCursor("");
		int namesLength = 0;
		while (namesCursor.hasMore()) {
			final int c = namesCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// Each output value is the codec's decoded value plus namesKey, namesShift and the
			// position index, written back by the same codec that read c.
			namesCodes[namesLength] = codec.encode(namesKey + namesLength + codec.decode(c) + namesShift);
			namesLength++;
		}
		appendNames(sb, new String(namesCodes, 0, namesLength), names);
		sb.append(StringDecoder.decode("", (short) (PcgRandom.nextShort() ^ 0xffffca03)));
		// Arrays.toString gives "null" for a null array and "[]" for an empty one. The constructor
		// always fills offsets, so this prints its percentages unless the field is reassigned.
		sb.append(Arrays.toString(offsets));
		final short offsetsBase = (short) (SeedGenerator2.nextShort() ^ 0x4a87);
		final short offsetsStep = (short) (SeedGenerator2.nextShort() ^ 0xa14);
		final int[] offsetsCodes = new int["".length()];
		final StringCursor offsetsCursor = new StringCursor("");
		int offsetsLength = 0;
		while (offsetsCursor.hasMore()) {
			final int c = offsetsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// In Java, ^ binds more loosely than + and *. Each KeyTable entry, cycled by the
			// modulo, is therefore XORed with the whole of offsetsLength * offsetsStep +
			// offsetsBase.
			offsetsCodes[offsetsLength] = codec.encode(codec.decode(c)
					- (KeyTable.values[offsetsLength % KeyTable.values.length] ^ offsetsLength * offsetsStep + offsetsBase));
			offsetsLength++;
		}
		sb.append(new String(offsetsCodes, 0, offsetsLength));
		appendCaption(sb, LabelDecoder.decode("", (short) (PcgRandom.nextShort() ^ 0xffffb276)), caption);
		// aviator2 is computed once and reused as the trailing text after both the note section
		// and the items section.
		String aviator2 = PairKeyDecoder.decode("", (short) (RandomSource2.nextShort() ^ 0x2cfe),
				(short) (RandomSource2.nextShort() ^ 0x28b2));
		// When note is null the whole section is left out, including its label and the trailing
		// aviator2.
		if (note != null) {
			final short noteBase = (short) (SeedGenerator2.nextShort() ^ 0x68ae);
			final short noteShift = (short) (SeedGenerator2.nextShort() ^ 0x5bc4);
			final int[] noteCodes = new int["".length()];
			final StringCursor noteCursor = new StringCursor("");
			int noteLength = 0;
			while (noteCursor.hasMore()) {
				final int c = noteCursor.nextCodePoint();
				final CharCodec codec = CharCodec.forCodePoint(c);
				noteCodes[noteLength] = codec.encode(codec.decode(c) - (noteBase + noteLength) - noteShift);
				noteLength++;
			}
			sb.append(new String(noteCodes, 0, noteLength));
			// StringBuilder.append(Object) goes through String.valueOf, so the note's own toString
			// supplies this text.
			sb.append(note);
			sb.append(aviator2);
		}

		// Items follow the same rule: nothing, not even the label, is appended for a null array,
		// and an empty array prints as [].
		if (items != null) {
			sb.append(FieldNameDecoder.decode("", (short) (RandomSource2.nextShort() ^ 0x2800)));
			sb.append(Arrays.toString(items));
			sb.append(aviator2);
		}

		final short widthsKey = (short) (SeedGenerator2.nextShort() ^ 0x33ee);
		final int[] widthsCodes = new int["".length()];
		final StringCursor widthsCursor = new StringCursor("");
		int widthsLength = 0;
		while (widthsCursor.hasMore()) {
			final int c = widthsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// The shift here is three times widthsKey plus the index. With widthsKey 2 at index 1,
			// it subtracts 7.
			widthsCodes[widthsLength] = codec.encode(codec.decode(c) - (widthsKey + widthsKey + widthsKey + widthsLength));
			widthsLength++;
		}
		// From here every float array goes through appendValues after its own label, in the order
		// widths, margins, paddings, heights, spacings, gaps, radii, colors, borders, bounds,
		// extras, tints.
		appendValues(sb, new String(widthsCodes, 0, widthsLength), widths);
		appendValues(sb, TokenDecoder.decode("", (short) (PcgRandom.nextShort() ^ 0xffffb68d),
				(short) (PcgRandom.nextShort() ^ 0xffffdf60)), margins);
		final short paddingsBase = (short) (PcgRandom.nextShort() ^ 0xffffb2de);
		final short paddingsShift = (short) (PcgRandom.nextShort() ^ 0xffff94d4);
		final int[] paddingsCodes = new int["".length()];
		final StringCursor paddingsCursor = new StringCursor("");
		int paddingsLength = 0;
		while (paddingsCursor.hasMore()) {
			final int c = paddingsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			paddingsCodes[paddingsLength] = codec.encode(codec.decode(c) - (paddingsBase + paddingsLength) + paddingsShift);
			paddingsLength++;
		}
		appendValues(sb, new String(paddingsCodes, 0, paddingsLength), paddings);
		final short heightsKey = (short) (KeySource.nextShort() ^ 0xffffce51);
		final int[] heightsCodes = new int["".length()];
		final StringCursor heightsCursor = new StringCursor("");
		int heightsLength = 0;
		while (heightsCursor.hasMore()) {
			final int c = heightsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			heightsCodes[heightsLength] = codec.encode(codec.decode(c) - (heightsKey + heightsLength));
			heightsLength++;
		}
		appendValues(sb, new String(heightsCodes, 0, heightsLength), heights);
		final short spacingsKey = (short) (MaskSource.nextShort() ^ 0xffffc45a);
		final int[] spacingsCodes = new int["".length()];
		final StringCursor spacingsCursor = new StringCursor("");
		int spacingsLength = 0;
		while (spacingsCursor.hasMore()) {
			final int c = spacingsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// This shift is added rather than subtracted. Because it XORs the key with the index,
			// it does not grow steadily: key 4 gives 4, 5, 6, 7 for indexes 0 to 3, but 0 at index
			// 4.
			spacingsCodes[spacingsLength] = codec.encode((spacingsKey ^ spacingsLength) + codec.decode(c));
			spacingsLength++;
		}
		appendValues(sb, new String(spacingsCodes, 0, spacingsLength), spacings);
		final short gapsKey = (short) (SeedGenerator.nextShort() ^ 0xffffcec5);
		final int[] gapsCodes = new int["".length()];
		final StringCursor gapsCursor = new StringCursor("");
		int gapsLength = 0;
		while (gapsCursor.hasMore()) {
			final int c = gapsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			gapsCodes[gapsLength] = codec.encode(codec.decode(c)
					- (KeyTable.values[gapsLength % KeyTable.values.length] ^ gapsKey + gapsLength));
			gapsLength++;
		}
		appendValues(sb, new String(gapsCodes, 0, gapsLength), gaps);
		final short radiiBase = (short) (RandomSource2.nextShort() ^ 0x394b);
		final short radiiShift = (short) (RandomSource2.nextShort() ^ 0x3cf1);
		final int[] radiiCodes = new int["".length()];
		final StringCursor radiiCursor = new StringCursor("");
		int radiiLength = 0;
		while (radiiCursor.hasMore()) {
			final int c = radiiCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// The radii shift adds radiiBase and the index and subtracts radiiShift. With base 5,
			// shift 2 and index 3, the value rises by 6.
			radiiCodes[radiiLength] = codec.encode(radiiBase + radiiLength + codec.decode(c) - radiiShift);
			radiiLength++;
		}
		appendValues(sb, new String(radiiCodes, 0, radiiLength), radii);
		appendValues(sb, FieldNameDecoder.decodePair("", (short) (SeedGenerator2.nextShort() ^ 0x3666),
				(short) (SeedGenerator2.nextShort() ^ 0x3e98)), colors);
		final short bordersKey = (short) (RandomSource2.nextShort() ^ 0x493c);
		final int[] bordersCodes = new int["".length()];
		final StringCursor bordersCursor = new StringCursor("");
		int bordersLength = 0;
		while (bordersCursor.hasMore()) {
			final int c = bordersCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			bordersCodes[bordersLength] = codec.encode(codec.decode(c) - (bordersKey + bordersKey + bordersLength));
			bordersLength++;
		}
		appendValues(sb, new String(bordersCodes, 0, bordersLength), borders);
		final short boundsKey = (short) (SeedGenerator.nextShort() ^ 0xffffaee6);
		final int[] boundsCodes = new int["".length()];
		final StringCursor boundsCursor = new StringCursor("");
		int boundsLength = 0;
		while (boundsCursor.hasMore()) {
			final int c = boundsCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			// The subtracted amount is boundsKey XOR the index, so consecutive positions can move
			// up or down rather than by a fixed step.
			boundsCodes[boundsLength] = codec.encode(codec.decode(c) - (boundsKey ^ boundsLength));
			boundsLength++;
		}
		appendValues(sb, new String(boundsCodes, 0, boundsLength), bounds);
		final short extrasKey = (short) (SlotStore.nextShort() ^ 0x3ffc);
		final int[] extrasCodes = new int["".length()];
		final StringCursor extrasCursor = new StringCursor("");
		int extrasLength = 0;
		while (extrasCursor.hasMore()) {
			final int c = extrasCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			extrasCodes[extrasLength] = codec.encode(extrasKey + extrasKey + extrasLength + codec.decode(c));
			extrasLength++;
		}
		appendValues(sb, new String(extrasCodes, 0, extrasLength), extras);
		appendValues(sb, SuffixDecoder.decode("", (short) (RandomSource2.nextShort() ^ 0x61c5),
				(short) (RandomSource2.nextShort() ^ 0x3127)), tints);
	}

	public float[] getBounds() { return bounds; }

	public float[] getWidths() { return widths; }

	/**
	 * offsets_Length sets how many offsets are generated; a negative value throws
	 * NegativeArraySizeException when the array is allocated. The strings varargs array becomes
	 * names directly, so a call with no strings gives a zero-length array, not null.
	 */
	public LayoutBlock3(final int offsets_Length, final String... strings) {
		super();
		final short headerKey = (short) (SeedGenerator2.nextShort() ^ 0x4cc9);
		final int[] headerCodes = new int["".length()];
		final StringCursor headerCursor = new StringCursor("");
		int headerLength = 0;
		while (headerCursor.hasMore()) {
			final int c = headerCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			headerCodes[headerLength] = codec.encode(headerKey + headerKey + headerLength + codec.decode(c));
			headerLength++;
		}
		// header gets its text only here, and toString starts with it.
		this.header = new String(headerCodes, 0, headerLength);
		// All other array fields except names and offsets start as null. appendDetails therefore
		// skips note and items, and hands null arrays to appendValues until the setters fill them.
		// caption is not touched and stays null.
		this.note = null;
		this.offsets = null;
		this.items = null;
		this.widths = null;
		this.heights = null;
		this.margins = null;
		this.paddings = null;
		this.spacings = null;
		this.gaps = null;
		this.radii = null;
		this.colors = null;
		this.borders = null;
		this.bounds = null;
		this.extras = null;
		this.tints = null;
		this.names = strings;
		this.offsets = new int[offsets_Length];
		// Dividing 100 into n + 1 equal parts places the n offsets strictly inside 0 to 100. For n
		// = 3, weight is 25 and offsets become 25, 50, 75. For n = 0 the loop does not run.
		final float weight = 100.0f / (this.offsets.length + 1);
		for (int i = 0; i < this.offsets.length; ++i) {
			// The int cast truncates: for n = 2, weight is 33.333 and the offsets are 33 and 66.
			this.offsets[i] = (int)(i * weight + weight);
		}
	}

	public void setCaption(final String caption) { this.caption = caption; }

	public void setNames(final String[] names) { this.names = names; }

	public Note getNote() { return this.note; }

	/**
	 * Setters store the array they receive, so a caller passing an existing array shares it, and
	 * later edits to it show up in toString.
	 */
	public void setWidths(final float... widths) { this.widths = widths; }

	public float[] getMargins() { return this.margins; }

	public float[] getPaddings() { return this.paddings; }

	public void setNote(final Note note) { this.note = note; }

	public void setMargins(final float... margins) { this.margins = margins; }

	public void setBounds(final float[] bounds) { this.bounds = bounds; }

	public void setSpacings(final float... spacings) { this.spacings = spacings; }

	public String getCaption() { return this.caption; }

	public void setTints(final float[] tints) { this.tints = tints; }

	public float[] getTints() { return this.tints; }

	public void setRadii(final float... radii) { this.radii = radii; }

	public void setItems(final LayoutItem... items) { this.items = items; }

	public void setHeights(final float... heights) { this.heights = heights; }

	public LayoutItem[] getItems() { return this.items; }

	public float[] getBorders() { return this.borders; }

	public void setPaddings(final float... paddings) { this.paddings = paddings; }

	public void setGaps(final float... gaps) { this.gaps = gaps; }

	public float[] getRadii() { return this.radii; }

	public float[] getColors() { return this.colors; }

	public void setExtras(final float[] extras) { this.extras = extras; }

	public float[] getExtras() { return this.extras; }

	public float[] getHeights() { return this.heights; }

	public float[] getGaps() { return this.gaps; }

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(this.header);
		final short openKey = (short) (PcgRandom.nextShort() ^ 0xffffecd6);
		final int[] openCodes = new int["".length()];
		final StringCursor openCursor = new StringCursor("");
		int openLength = 0;
		while (openCursor.hasMore()) {
			final int c = openCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			final int decoded = codec.decode(c);
			// This shift is added: the KeyTable entry XORed with twice openKey plus the index.
			openCodes[openLength] = codec.encode((KeyTable.values[openLength % KeyTable.values.length] ^ openKey + openKey + openLength) + decoded);
			openLength++;
		}
		sb.append(new String(openCodes, 0, openLength));
		// appendDetails writes into the same builder, so the closing label always comes after the
		// last field section.
		this.appendDetails(sb);
		final short closeBase = (short) (SeedGenerator2.nextShort() ^ 0x45a6);
		final short closeStep = (short) (SeedGenerator2.nextShort() ^ 0x6d1a);
		final int[] closeCodes = new int["".length()];
		final StringCursor closeCursor = new StringCursor("");
		int closeLength = 0;
		while (closeCursor.hasMore()) {
			final int c = closeCursor.nextCodePoint();
			final CharCodec codec = CharCodec.forCodePoint(c);
			closeCodes[closeLength] = codec.encode(codec.decode(c)
					- (KeyTable.values[closeLength % KeyTable.values.length] ^ closeLength * closeStep + closeBase));
			closeLength++;
		}
		sb.append(new String(closeCodes, 0, closeLength));
		return sb.toString();
	}

	public void setColors(final float[] colors) { this.colors = colors; }

	public void setBorders(final float[] borders) { this.borders = borders; }

	public float[] getSpacings() { return this.spacings; }

	/**
	 * Returns the stored array itself, so changes made through it also change what appendDetails
	 * prints.
	 */
	public String[] getNames() { return this.names; }
}
