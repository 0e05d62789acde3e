/*
 * Mutable holder pairing an IdAdapterWrapper with an index and a dirty flag.
 */
package app.ui;

public class ChunkState {
    public IdAdapterWrapper wrapper;
    public int index;
    public boolean isDirty;
}
