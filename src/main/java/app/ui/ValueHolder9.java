/*
 * An operation that stores the future it receives in the holder. It then returns a label built
 * from a decoded prefix, this object's string form and a decoded suffix.
 */
package app.ui;

public class ValueHolder9 implements Operation {

    public final DispatchTarget2 holder;

    public ValueHolder9(DispatchTarget2 predictionFutureHolder) {
        this.holder = predictionFutureHolder;
    }

    @Override
    public Object apply(ResolvableFuture resolvableFuture) {
        // The condition is evaluated before the assignment below, so it tests that no earlier call
        // has already stored a future.
        Checks2.check(
                this.holder.future == null,
                StringCrypt.decode("", (short) (0xffffa38f ^ SeedGenerator.value())));
        this.holder.future = resolvableFuture;
        short value = (short) (0x6661 ^ SeedGenerator2.value());
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixCount = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each prefix code point is shifted by the key XORed with its index.
            prefixCodes[prefixCount] = mapper.fromCode((value ^ prefixCount) + mapper.toCode(codePoint));
            prefixCount++;
        }
        String stringVal123456 = new String(prefixCodes, 0, prefixCount);
        StringBuilder strFinal = new StringBuilder(stringVal123456).append(this);
        short suffixKey = (short) (0xffff97d0 ^ PcgRandom.value());
        int[] suffixCodes = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixCount = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            suffixCodes[suffixCount] = mapper.fromCode(mapper.toCode(codePoint)
                    - (StringCrypt.KEY[suffixCount % StringCrypt.KEY.length] ^ suffixKey + suffixCount));
            suffixCount++;
        }
        return strFinal.append(new String(suffixCodes, 0, suffixCount)).toString();
    }
}
