package app.ui;

public final class QuadValue extends Quad {
    public final Item first;
    public final Item second;
    public final Item third;
    public final Item fourth;

    public QuadValue(Item first, Item second, Item third, Item fourth) {
        if (first == null) {
            throw new NullPointerException(
                    (StringDecoder.decodeText("", (short) (Constants.nextValue() ^ 0x759b)))
            );
        }
        this.first = first;
        if (second == null) {
            // Decode the exception message
            short key = (short) (KeyOffset.value() ^ 0x2323);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharMapper mapper = CharMapper.forChar(ch);
                codes[index] = mapper.fromCode(mapper.toCode(ch) - (key + key + index));
                index++;
            }
            throw new NullPointerException(new String(codes, 0, index));
        }
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Item getFirst() {
        return first;
    }

    @Override
    public Item getSecond() {
        return second;
    }

    @Override
    public Item getThird() {
        return third;
    }

    @Override
    public Item getFourth() {
        return fourth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Quad) {
            Quad that = (Quad) o;
            return this.first.equals(that.getFirst())
                    && this.second.equals(that.getSecond())
                    && (this.third == null ? that.getThird() == null : this.third.equals(that.getThird()))
                    && (this.fourth == null ? that.getFourth() == null : this.fourth.equals(that.getFourth()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.first.hashCode();
        h *= 1000003;
        h ^= this.second.hashCode();
        h *= 1000003;
        h ^= (this.third == null) ? 0 : this.third.hashCode();
        h *= 1000003;
        h ^= (this.fourth == null) ? 0 : this.fourth.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoderC.decodeText("", (short) (KeyMask.value() ^ 0xffffcd5f)))
                .append(first)
                .append(StringDecoder4.decodeString("", (short) (KeyOffset.value() ^ 0x5472), (short) (KeyOffset.value() ^ 0x42af)))
                .append(second);
        // Decode the label placed before the third value
        short shift = (short) (KeyShift.value() ^ 0xc87);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.forChar(ch);
            int code = mapper.toCode(ch);
            codes[index] = mapper.fromCode((KeyTable.values[index % KeyTable.values.length] ^ shift + shift + index) + code);
            index++;
        }
        return builder.append(new String(codes, 0, index))
                .append(third)
                .append(DualKeyDecoder.decodeString("", (short) (Constants.nextValue() ^ 0x30c2), (short) (Constants.nextValue() ^ 0x6ae6)))
                .append(fourth)
                .append(MaskDecoder.decodeString("", (short) (KeyBase.value() ^ 0xffffecfc)))
                .toString();
    }


}
