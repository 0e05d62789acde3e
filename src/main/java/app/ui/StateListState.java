/*
 * Constant state for a state-list drawable. On top of the container's state-set-to-drawable
 * matching, it keeps two lookup tables: indexMap ties each added child index to an int value, and
 * stateMap ties a pair of states, packed into one long key, to a drawable id plus flag bits. A
 * state copied from another shares both tables until mutate clones them.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class StateListState extends DrawableContainerState {
    /**
     * The flags sit above the low 32 bits that hold the drawable id: bit 32 is set only on reverse
     * entries, and bit 33 on both entries of a directed pair.
     */
    public static final long FLAG_VALUE_SET = 4294967296L;
    public static final long FLAG_ALT_SET = 8589934592L;

    public LongSparseMap<Long> stateMap;
    public IntSparseArray<Integer> indexMap;

    public StateListState(StateListState sourceState, StateListDrawable owner, Resources resources) {
        super(sourceState, owner, resources);
        if (sourceState != null) {
            this.stateMap = sourceState.stateMap;
            this.indexMap = sourceState.indexMap;
            return;
        }
        this.stateMap = new LongSparseMap<>();
        this.indexMap = new IntSparseArray<>();
    }

    public static long keyOf(int a, int b) {
        // Packs a into the high 32 bits and b into the low ones, so keyOf(2, 5) is 0x200000005.
        return b | (long) a << 32;
    }

    @Override
    public Drawable newDrawable() {
        return new StateListDrawable(this, null);
    }

    public int addStateEntry(int[] stateSet, Drawable drawable, int value) {
        int index = super.addStateSetDrawable(stateSet, drawable);
        this.indexMap.put(index, Integer.valueOf(value));
        return index;
    }

    public int indexOfStateSet(int[] stateSet) {
        int index = super.findState(stateSet);
        if (index >= 0) {
            return index;
        }
        // Falls back to the wildcard entry when no state set matches.
        return super.findState(StateSet.WILD_CARD);
    }

    @Override
    public void mutate() {
        // Cloning here keeps changes from reaching states that shared these tables.
        this.stateMap = this.stateMap.clone();
        this.indexMap = this.indexMap.clone();
    }

    public boolean isFlagForward(int otherState, int selfState) {
        long key = keyOf(otherState, selfState);
        // A missing key yields -1, whose bits are all set, so pairs that were never set report
        // true from both flag checks.
        long value = stateMap.get(key, -1L).longValue();
        return (value & FLAG_VALUE_SET) != 0;
    }

    public int setValueWithFlag(int selfState, int otherState, Drawable drawable, boolean directed) {
        int drawableId = addDrawable(drawable);
        long flags = directed ? FLAG_ALT_SET : 0;
        long forwardKey = keyOf(selfState, otherState);
        this.stateMap.put(forwardKey, flags | drawableId);
        if (directed) {
            long reverseKey = keyOf(otherState, selfState);
            // With drawable id 3 and directed true, the forward value is 8589934595 and this
            // reverse value is 12884901891; getStateValue narrows either back to 3.
            this.stateMap.put(reverseKey, FLAG_VALUE_SET | drawableId | flags);
        }
        return drawableId;
    }

    public int getStateValue(int selfState, int otherState) {
        long key = keyOf(selfState, otherState);
        // The int cast drops the flag bits, leaving the id, or -1 when the pair was never set.
        return (int) stateMap.get(key, -1L).longValue();
    }

    public boolean isFlagBackward(int otherState, int selfState) {
        long key = keyOf(otherState, selfState);
        long value = stateMap.get(key, -1L).longValue();
        return (value & FLAG_ALT_SET) != 0;
    }

    public int getIndexedValue(int index) {
        // Negative indices, such as a failed lookup, map to 0, as do indices with no stored value.
        if (index < 0) {
            return 0;
        }
        Integer value = this.indexMap.get(index, 0);
        return value.intValue();
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        return new StateListDrawable(this, resources);
    }
}
