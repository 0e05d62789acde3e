package app.ui;

/**
 * An int index paired with a long offset.
 */
public abstract class IndexOffset {

    /**
     * The index.
     */
    public abstract int index();


    /**
     * The offset.
     */
    public abstract long offset();


    /**
     * Factory for instance.
     */
    public static IndexOffset of(int index, long offset) {
        return new IndexOffsetImpl(index, offset);
    }

}
