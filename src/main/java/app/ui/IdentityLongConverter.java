/*
 * Holds a LongSource and returns each long passed to transform unchanged.
 */
package app.ui;

public class IdentityLongConverter implements LongTransform2 {
    public final LongSource source;

    public IdentityLongConverter(LongSource s) {
        source = s;
    }

    @Override
    public long transform(long t) {
        return t;
    }
}
