/*
 * Answers frame-info queries by forwarding each one to an optional delegate source, and falls back
 * to the type's DEFAULT constant when there is no delegate. The two short constructors pick a
 * mode: wrap a delegate with no sequence, or stand alone with an explicit sequence. Properties are
 * never forwarded: getProperties returns the bag given at construction whether or not a delegate
 * exists.
 */
package app.ui;

public class DelegatingOptions implements FrameInfoSource {
    /**
     * Sentinel meaning no sequence was supplied; getTimestamp compares against it to decide
     * whether the stored sequence can be returned.
     */
    public static final long UNSET = -1L;
    
    public final FrameInfoSource delegate;
    public final PropertyBag properties;
    public final long sequence;
    
    public DelegatingOptions(PropertyBag properties, FrameInfoSource delegate) {
        // Delegate mode: the sequence is left UNSET, so timestamps come only from the delegate.
        this(delegate, properties, UNSET);
    }
    
    public DelegatingOptions(PropertyBag properties, long sequence) {
        // Standalone mode: with a null delegate, every getter except getTimestamp and
        // getProperties returns its DEFAULT.
        this(null, properties, sequence);
    }

   public DelegatingOptions(FrameInfoSource delegate, PropertyBag properties, long sequence) {
       this.delegate = delegate;
       this.properties = properties;
       this.sequence = sequence;
   }
    
    @Override
    public Kind2 getKind() {
        return delegate != null 
                ? 
                delegate.getKind() 
                : 
                Kind2.DEFAULT;
    }

    @Override
    public long getTimestamp() {
        // A delegate takes precedence over the stored sequence, so the sequence is consulted only
        // when the delegate is null.
        if (delegate != null) {
            return delegate.getTimestamp();
        }
        if (sequence != UNSET) {
            return sequence;
        }
        // Reached only with no delegate and sequence equal to UNSET, for example when the
        // two-argument sequence constructor was given -1L.
        throw new IllegalStateException(StringDecoder.decode("",
                (short) (KeyProvider.seed() ^ 0x7267)));
    }

    @Override
    public Style getStyle() {
        return delegate != null ? delegate.getStyle() : Style.DEFAULT;
    }

    @Override
    public Flags getFlags() {
        return delegate != null ? delegate.getFlags() : Flags.DEFAULT;
    }

    @Override
    public Policy getPolicy() {
        return delegate != null ? delegate.getPolicy() : Policy.DEFAULT;
    }

    @Override
    public Level3 getLevel() {
        return delegate != null ? delegate.getLevel() : Level3.DEFAULT;
    }

    @Override
    public Scale2 getScale() {
        return delegate != null 
                ? 
                delegate.getScale() 
                : 
                Scale2.DEFAULT;
    }

    @Override
    public Alignment2 getAlignment() {
        return delegate != null ? delegate.getAlignment() : Alignment2.DEFAULT;
    }

    @Override
    public PropertyBag getProperties() {
        return properties;
    }

}
