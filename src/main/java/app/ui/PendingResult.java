/*
 * Holds an id, a count and a ResolvableFuture, and rejects a null future when it is built.
 * Equality compares field by field against any ResultBase through its accessors, and the hash code
 * is derived from the same three values. toString joins the three values using separator strings
 * that are decoded at run time.
 */
package app.ui;

public final class PendingResult extends ResultBase {
    public final int id;
    public final int count;
    public final ResolvableFuture<Void> result;

    public PendingResult(int id, int count, ResolvableFuture<Void> result) {
        this.id = id;
        this.count = count;
        // A non-null future is stored and construction ends here. Only a null future reaches the
        // code below.
        if (result != null) {
            this.result = result;
            return;
        }
        // The key for each character is the seed value XORed with that character's index.
        short key = (short) (SlotStore.slotValue() ^ 0x6f7f);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.lookup(codePoint);
            codePoints[index] = codec.apply((key ^ index) + codec.offset(codePoint));
            index++;
        }
        String message = new String(codePoints, 0, index);
        // Throwing here guarantees that a constructed instance never holds a null result future.
        throw new NullPointerException(message);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any ResultBase can be equal to this one, not only another PendingResult, as long as its
        // id, count and completer match.
        if (other instanceof ResultBase) {
            ResultBase that = (ResultBase) other;
            if (this.id == that.id() && this.count == that.count() && this.result.equals(that.completer())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order id, count, result, multiplying by 1000003 between the XOR
        // steps, so changing any one field changes the hash.
        return ((((this.id ^ 1000003) * 1000003) ^ this.count) * 1000003) ^ this.result.hashCode();
    }

    @Override
    public String toString() {
        // Each segment of the string is followed by one field: the first by the id, the next by
        // the count, and the third by the result.
        StringBuilder builder = new StringBuilder(StringDecoder.decode("",
                (short) (Seeds.nextSeed() ^ 0x5ae9))).append(this.id);
        short key = (short) (SeedGenerator2.next() ^ 0x50a8);
        short offset = (short) (SeedGenerator2.next() ^ 0x6cd6);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.lookup(codePoint);
            codePoints[index] = codec.apply(key + index + codec.offset(codePoint) - offset);
            index++;
        }
        StringBuilder withCount = builder.append(new String(codePoints, 0, index)).append(this.count);
        return withCount.append(CharCryptor.decrypt("", (short) (SeedTable.value() ^ 0xffff8c60),
                (short) (SeedTable.value() ^ 0xffffdd7b))).append(this.result)
                .append(StringCrypt.decodeLegacy("", (short) (ResourceConfig.magicValue() ^ 0xffffec79))).toString();
    }

    @Override
    public int count() {
        return this.count;
    }

    @Override
    public ResolvableFuture<Void> completer() {
        return this.result;
    }

    @Override
    public int id() {
        return this.id;
    }
}
