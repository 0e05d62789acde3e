/*
 * Holds an integer code and an optional Throwable cause as an ApiResult value, with equality,
 * hashing and text all built from those two fields.
 */
package app.ui;

/**
 * Result carrying an error code and a nullable cause.
 */
public final class ErrorResult extends ApiResult {
    public final int code;
    public final Throwable cause;

    public ErrorResult(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any ApiResult, not just ErrorResult, and compares through getCode and
        // getCause, so another subtype with the same code and an equal cause counts as equal.
        if (o instanceof ApiResult) {
            ApiResult other = (ApiResult) o;
            if (code == other.getCode()) {
                Throwable e = cause;
                // A null cause matches only a null cause on the other side.
                if (e == null ? other.getCause() == null : e.equals(other.getCause())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the code with 0xf4243 (which is 1000003) and multiplies by 1000003 in int
        // arithmetic, which can wrap; the cause's hash is then XORed in, with 0 standing for a
        // null cause.
        int h = (code ^ 0xf4243) * 1000003;
        Throwable e = cause;
        return h ^ (e == null ? 0 : e.hashCode());
    }

    @Override
    public String toString() {
        short prefixKey = (short) (PrefixSeed.value() ^ 0xffffbdf7);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int i = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            prefixCodes[i] = mapper.fromValue(mapper.toValue(codePoint)
                    - (KeyTable.KEY[i % KeyTable.KEY.length] ^ prefixKey + i));
            i++;
        }
        String prefix = new String(prefixCodes, 0, i);
        // The text runs prefix, code, separator, cause (appended as "null" when absent, by
        // StringBuilder.append) and suffix, in that order.
        StringBuilder builder = new StringBuilder(prefix).append(code)
                .append(StringDecoder.decode("", (short) (SeparatorSeed.value() ^ 0xffffcfbe),
                (short) (SeparatorSeed.value() ^ 0xfffffb9d))).append(cause);
        short suffixKey = (short) (SuffixSeed.value() ^ 0xffffa864);
        short suffixStep = (short) (SuffixSeed.value() ^ 0xfffffcd9);
        int[] suffixCodes = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int j = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toValue(codePoint);
            suffixCodes[j] = mapper.fromValue((KeyTable.KEY[j % KeyTable.KEY.length] ^ suffixKey + suffixKey + j * suffixStep)
                    + value);
            j++;
        }
        return builder.append(new String(suffixCodes, 0, j)).toString();
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public int getCode() {
        return code;
    }
}
