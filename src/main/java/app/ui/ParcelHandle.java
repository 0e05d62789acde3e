/*
 * Builder that passes a ParcelFileDescriptor to an AbstractRequestBuilder and wraps that builder's
 * output in a ParcelFileDescriptorHolder. The constructor checks the descriptor, then casts the
 * base created by the super constructor and stores the descriptor in it, so createResult relies on
 * this setup.
 */
package app.ui;

import android.os.ParcelFileDescriptor;

public final class ParcelHandle extends BuilderBase<ParcelFileDescriptorHolder, ParcelHandle> {

    public final AbstractRequestBuilder builder;

    public ParcelHandle(ParcelFileDescriptor parcelFileDescriptor) {
        super(new DefaultFactory());
        // Decode the message passed to the argument check
        short seed = (short) (SeedSource.next() ^ 0xffffc6bb);
        // The array length is the string's char count, which is an upper bound on its code point
        // count.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is shifted down by three times the seed plus its position.
            codePoints[i] = codec.fromCode(codec.toCode(codePoint) - (seed + seed + seed + i));
            i++;
        }
        Checks2.checkArgument(parcelFileDescriptor, new String(codePoints, 0, i));
        // The cast assumes that DefaultFactory made base an AbstractRequestBuilder; if not,
        // construction throws ClassCastException.
        this.builder = (AbstractRequestBuilder) base;
        builder.setDescriptor(parcelFileDescriptor);
    }

    @Override
    public ParcelFileDescriptorHolder createResult() {
        // The request builder is built again on each call.
        return new ParcelFileDescriptorHolder(builder.build());
    }
}
