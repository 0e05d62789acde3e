/*
 * Key that matches an object by reference identity rather than equals, paired with an int tag.
 */
package app.ui;

public final class IdentityKey {
    public final Object ref;
    public final int tag;
    public IdentityKey(Object ref, int tag) {
        this.ref = ref;
        this.tag = tag;
    }
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) return false;
        IdentityKey o = (IdentityKey) other;
        return ref == o.ref && tag == o.tag;
    }
    /**
     * Equal keys share ref and tag, so their hashes agree. The product may wrap on overflow
     * without affecting equality.
     */
    @Override public int hashCode() { return System.identityHashCode(ref) * 65535 + tag; }
}
