/*
 * Immutable value pairing a required identifier with an optional API result, with equality and
 * hashing over both. equals accepts any ScanTypes and reads the other side through its getters, so
 * two objects compare by content even when they are different ScanTypes subclasses. toString
 * places the identifier and the result between three text segments. Each segment is rebuilt from a
 * string literal through CharMapper, using keys drawn from key sources.
 */
package app.ui;

public final class CompositeKey extends ScanTypes {
    public final Identifier2 identifier;
    public final ApiResult result;

    public CompositeKey(Identifier2 identifier2, ApiResult apiResult) {
        // The identifier must be non-null because equals and hashCode dereference it; the result
        // may be null.
        if (identifier2 == null) {
            throw new NullPointerException(DualKeyDecoder.decode("", (short) (SlotStore.next() ^ 0x59a),
                    (short) (SlotStore.next() ^ 0x6319)));
        }
        this.identifier = identifier2;
        this.result = apiResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScanTypes)) {
            return false;
        }
        ScanTypes other = (ScanTypes) o;
        // A null result equals only another null result.
        return this.identifier.equals(other.getIdentifier()) && (this.result == null ? other.getApiResult() == null : this.result.equals(other.getApiResult()));
    }

    @Override
    public int hashCode() {
        // Mixes the identifier hash with the result hash, with null contributing 0, matching how
        // equals treats a null result.
        return ((this.identifier.hashCode() ^ 1000003) * 1000003) ^ (this.result == null ? 0 : this.result.hashCode());
    }

    @Override
    public String toString() {
        // Each segment maps every code point of its literal through CharMapper, shifting the
        // mapped index by an amount built from the key and the position.
        short key = (short) (MaskKeySource.next() ^ 0x6773);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int ch = iterator.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[index] = mapper.toChar(key + key + key + index + mapper.toIndex(ch));
            index++;
        }
        String prefix = new String(codes, 0, index);
        StringBuilder builder = new StringBuilder(prefix).append(this.identifier);
        // Two SaltKeySource values give the xor key and the per-position multiplier; swapping the
        // two calls swaps the roles of the values they return.
        short xorKey = (short) (SaltKeySource.next() ^ 0xffffcb56);
        short multiplier = (short) (SaltKeySource.next() ^ 0xffff971e);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int index1 = 0;
        while (iterator1.hasNext()) {
            int ch = iterator1.next();
            CharMapper mapper = CharMapper.of(ch);
            codes1[index1] = mapper.toChar((index1 * multiplier ^ xorKey) + mapper.toIndex(ch));
            index1++;
        }
        StringBuilder builder1 = builder.append(new String(codes1, 0, index1)).append(this.result);
        short offset = (short) (OffsetKeySource.next() ^ 0xffffb182);
        short bias = (short) (OffsetKeySource.next() ^ 0xffffe806);
        int[] codes2 = new int["".length()];
        CodePointIterator iterator2 = new CodePointIterator("");
        int index2 = 0;
        while (iterator2.hasNext()) {
            int ch = iterator2.next();
            CharMapper mapper = CharMapper.of(ch);
            // Here the amount is subtracted: offset plus position, then bias.
            codes2[index2] = mapper.toChar(mapper.toIndex(ch) - (offset + index2) - bias);
            index2++;
        }
        return builder1.append(new String(codes2, 0, index2)).toString();
    }

    @Override // app.ui.ScanTypes
    public Identifier2 getIdentifier() {
        return this.identifier;
    }

    @Override // app.ui.ScanTypes
    public ApiResult getApiResult() {
        return this.result;
    }
}
