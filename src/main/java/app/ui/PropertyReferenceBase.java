/*
 * Represents a reference to a property that resolves, through its superclass, to a reflected
 * ComparisonKey, unless it is flagged as a synthetic Java property. For synthetic references,
 * compute returns the object itself, and getComparisonKey, getReflected, isLateinit and isConst
 * all throw UnsupportedOperationException. Equality compares owner, name, signature and bound
 * receiver, and toString prefers the resolved object's text.
 */
package app.ui;

public abstract class PropertyReferenceBase extends ReceiverKind implements ComparisonKey {
    public final boolean syntheticJavaProperty;

    @Override
    public abstract ReflectFunction getGetter();

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int javaFlags) {
        // javaFlags is a bit set: bit 0 becomes the superclass's boolean argument and bit 1 sets
        // syntheticJavaProperty; for example, 3 sets both and 2 sets only the synthetic flag.
        super(receiver, owner, name, signature, (javaFlags & 1) == 1);
        this.syntheticJavaProperty = (javaFlags & 2) == 2;
    }

    public PropertyReferenceBase() {
        this.syntheticJavaProperty = false;
    }

    public PropertyReferenceBase(Object receiver) {
        super(receiver);
        this.syntheticJavaProperty = false;
    }

    public ComparisonKey getComparisonKey() {
        if (this.syntheticJavaProperty) {
            int seed = CipherSeed.seed();
            throw new UnsupportedOperationException(DualKeyDecoder.decode("",
                    (short) (seed ^ 0xffffc154), (short) (CipherSeed.seed() ^ 0xffffa5d3)));
        }
        // For non-synthetic references the superclass's reflected object is cast, so it must
        // implement ComparisonKey.
        return (ComparisonKey) super.getReflected();
    }

    @Override
    public ReflectedObject compute() {
        if (this.syntheticJavaProperty) {
            return this;
        }
        return super.compute();
    }

    @Override
    public ReflectedObject getReflected() {
        return getComparisonKey();
    }

    @Override
    public boolean isLateinit() {
        return getComparisonKey().isLateinit();
    }

    @Override
    public boolean isConst() {
        return getComparisonKey().isConst();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) other;
            return getOwner().equals(propertyReferenceBase.getOwner()) && getName().equals(propertyReferenceBase.getName()) && getSignature().equals(propertyReferenceBase.getSignature()) && Objects.equal(getBoundReceiver(), propertyReferenceBase.getBoundReceiver());
        }
        // Any other ComparisonKey is compared against the resolved object, so a reference can
        // equal the property it stands for.
        if (other instanceof ComparisonKey) {
            return other.equals(compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash; references that are equal still share owner,
        // name and signature, so they hash alike.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        ReflectedObject reflected = compute();
        // The text is built here from the name only when compute returned this, as it does for a
        // synthetic reference.
        if (reflected != this) {
            return reflected.toString();
        }
        // Decodes the text placed before the name.
        short prefixKey = (short) (CipherSeed.seed() ^ 0xffffebc6);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.nextChar();
            CharMapper mapper = CharMapper.forChar(ch);
            // Each character is mapped to a code, shifted by the key plus its position, and mapped
            // back; the arrays are sized to the source text, so the lengths match.
            prefixCodes[prefixLength] = mapper.fromCode(mapper.toCode(ch) + prefixKey + prefixLength);
            prefixLength++;
        }
        StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(getName());
        // Decodes the text placed after the name.
        short suffixKey = (short) (ShiftSeed.seed() ^ 0xffffc5ef);
        int[] suffixCodes = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int ch = suffixCursor.nextChar();
            CharMapper mapper = CharMapper.forChar(ch);
            // The suffix shifts the other way, subtracting three times its key plus the position.
            suffixCodes[suffixLength] = mapper.fromCode(mapper.toCode(ch) - (3 * suffixKey + suffixLength));
            suffixLength++;
        }
        return builder.append(new String(suffixCodes, 0, suffixLength)).toString();
    }
}
