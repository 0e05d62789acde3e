/*
 * Collects camera2 CaptureRequest settings in a keyed bundle and turns them into a
 * CaptureRequestResult. Request keys are converted to NamedValue entries through
 * CaptureRequestHelper, so set and remove work on the same key space, and build passes the bundle
 * through CaptureDefaults. The create factory starts a lookup on a PropertyMerger with a callback
 * bound to the new builder. putValue copies one entry, together with its mode, from a merger into
 * the builder.
 */
package app.ui;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestBuilder implements ValueProvider2<CaptureRequestResult> {
    public final KeyedBundle values;

    public CaptureRequestBuilder() {
        this.values = KeyedBundle.create();
    }

    /**
     * Writes the merger's value and mode for this entry into the builder's bundle and always
     * returns true.
     */
    public static boolean putValue(CaptureRequestBuilder captureRequestBuilder, PropertyMerger propertyMerger, NamedValue namedValue) {
        captureRequestBuilder.getStatus().put(namedValue, propertyMerger.getValue(namedValue), propertyMerger.getMode(namedValue));
        return true;
    }

    public static CaptureRequestBuilder create(PropertyMerger propertyMerger) {
        CaptureRequestBuilder captureRequestBuilder = new CaptureRequestBuilder();
        // The callback captures both the new builder and the merger, and it is handed to the
        // lookup below.
        ResultCallback resultCallback = new ResultCallback(captureRequestBuilder, propertyMerger, 0);
        int seed0 = SeedGenerator2.nextValue();
        // The expression (a | k) & (~a | ~k) equals a XOR k, so offset is the seed XORed with the
        // constant and cut to 16 bits. step is derived the same way.
        short offset = (short) ((seed0 | 0x4d4b) & ((seed0 ^ (-1)) | (~0x4d4b)));
        int seed1 = SeedGenerator2.nextValue();
        short step = (short) ((seed1 | 0x651c) & ((seed1 ^ (-1)) | (~0x651c)));
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        // Each code point is lowered by a key entry XORed with index*step+offset, because addition
        // binds tighter than XOR. The resulting code points form the name passed to lookup.
        while (iterator.hasNext()) {
            int c = iterator.next();
            CharCodec codec = CharCodec.of(c);
            codes[index] = codec.fromValue(codec.toValue(c)
                    - (ComposeTextUtils.key[index % ComposeTextUtils.key.length] ^ index * step + offset));
            index++;
        }
        propertyMerger.lookup(new String(codes, 0, index), resultCallback);
        return captureRequestBuilder;
    }

    public static boolean putValueChecked(CaptureRequestBuilder captureRequestBuilder, PropertyMerger propertyMerger, NamedValue namedValue) {
        return putValue(captureRequestBuilder, propertyMerger, namedValue);
    }

    @Override // app.ui.ValueProvider2
    public ValueMap getStatus() {
        return this.values;
    }

    public <ValueT> CaptureRequestBuilder set(CaptureRequest.Key<ValueT> key, ValueT value) {
        NamedValue namedValue = CaptureRequestHelper.toNamedValue(key);
        this.values.put(namedValue, value);
        // Returns this so calls can be chained. remove does the same.
        return this;
    }

    public <ValueT> CaptureRequestBuilder remove(CaptureRequest.Key<ValueT> key) {
        NamedValue<Object> namedValue = CaptureRequestHelper.toNamedValue(key);
        this.values.remove(namedValue);
        return this;
    }

    @Override // app.ui.ValueProvider2
    public CaptureRequestResult build() {
        // Each call builds a new result from whatever the bundle holds at that moment.
        return new CaptureRequestResult(CaptureDefaults.build(this.values));
    }
}
