/*
 * Stores a mode, a size class and a long seed, and rejects null for either object field at
 * construction. Equality is defined against any StreamConfig2 through its getters. hashCode mixes
 * the three fields with the multiplier 1000003, so any other StreamConfig2 type that can equal
 * this one must hash the same way for hash-based collections to work.
 */
package app.ui;

/**
 * Immutable value holding a mode, a size class and a long value.
 */
public final class RecordKey extends StreamConfig2 {
    public final ModeEnum first;
    public final SizeClass sizeClass;
    public final long value;

    public RecordKey(ModeEnum ModeEnum, SizeClass SizeClass, long value) {
        // Mode is checked first, so when both arguments are null, the exception built for the mode
        // is the one thrown.
        if (ModeEnum != null) {
            this.first = ModeEnum;
            if (SizeClass != null) {
                this.sizeClass = SizeClass;
                this.value = value;
            } else {
                // Throws before value is assigned, so no partly built instance is ever returned.
                throw new NullPointerException(
                    MessageDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xfffffe70)));
            }
        } else {
            short shift = (short) (SeededRandom.nextValue() ^ 0xffff80fc);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint)
                    - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ shift + count));
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // An identity match returns at once, without comparing the fields.
        if (obj == this) {
            return true;
        } else if (obj instanceof StreamConfig2) {
            // Comparing through getMode, getSize and getSeed lets a different StreamConfig2
            // implementation with the same three values compare equal.
            StreamConfig2 recordKey = (StreamConfig2) obj;
            return this.first.equals(recordKey.getMode()) && this.sizeClass.equals(
                recordKey.getSize()) && this.value == recordKey.getSeed();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each step xors in the next field and multiplies by 1000003, so field order matters:
        // swapping the mode and size hash codes changes the result.
        int hash = ((this.first.hashCode() ^ 1000003) * 1000003 ^ this.sizeClass.hashCode()) * 1000003;
        // The long is folded into 32 bits by xoring its halves. For example, 0x1_00000002 becomes
        // 0x1_00000003, whose low int is 3.
        return hash ^ (int) (this.value ^ (this.value >>> 32));
    }

    @Override
    public String toString() {
        // The text is built from label pieces, each produced by shifting code points through
        // CharMapper, placed between the mode, size class and value in that order.
        short base = (short) (SeededRandom.nextValue() ^ 0xffffc066);
        short offset = (short) (SeededRandom.nextValue() ^ 0xffffe860);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromIndex(base + count + mapper.toIndex(codePoint) - offset);
            count++;
        }
        StringBuilder builder = new StringBuilder(new String(codePoints, 0, count)).append(this.first);
        short sizeBase = (short) (PcgRandom.nextValue() ^ 0xffffcede);
        short sizeStep = (short) (PcgRandom.nextValue() ^ 0xfffff277);
        int[] sizeCodePoints = new int["".length()];
        CodePointIterator sizeIterator = new CodePointIterator("");
        int sizeCount = 0;
        while (sizeIterator.hasNext()) {
            int codePoint = sizeIterator.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            sizeCodePoints[sizeCount] = mapper.fromIndex(
                (KeyTable.KEYS[sizeCount % KeyTable.KEYS.length] ^ sizeBase + sizeBase + sizeCount * sizeStep) + index);
            sizeCount++;
        }
        // Appends the second label, the size class, a third label from KeyTable.decode, and then
        // the numeric value.
        StringBuilder fullBuilder = builder.append(new String(sizeCodePoints, 0, sizeCount)).append(this.sizeClass)
            .append(KeyTable.decode("", (short) (SeedGenerator2.nextValue() ^ 0xffffc982)))
            .append(this.value);
        short endShift = (short) (SeededRandom.nextValue() ^ 0xffffd389);
        int[] endCodePoints = new int["".length()];
        CodePointIterator endIterator = new CodePointIterator("");
        int endCount = 0;
        while (endIterator.hasNext()) {
            int codePoint = endIterator.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            endCodePoints[endCount] = mapper.fromIndex(mapper.toIndex(codePoint) - (endShift ^ endCount));
            endCount++;
        }
        return fullBuilder.append(new String(endCodePoints, 0, endCount)).toString();
    }

    @Override
    public long getSeed() {
        return this.value;
    }

    @Override
    public ModeEnum getMode() {
        return this.first;
    }

    @Override
    public SizeClass getSize() {
        return this.sizeClass;
    }
}
