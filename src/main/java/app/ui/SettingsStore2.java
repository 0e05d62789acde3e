/*
 * Keeps mode, position, navigation state and one saved integer, persisting state and the saved
 * integer through a KeyValueStore. Storage keys are built at run time from seed values and a
 * per-character shift. The constructor reads state and the saved integer back, then resets mode
 * and position, so those two always start at their defaults. Setting a recognised mode or position
 * writes the matching navigation target's value to the store and updates state; clearState does
 * the same with the default target.
 */
package app.ui;

import com.weltatro.bus.storage.KeyValueStore;

import java.util.Objects;

/**
 * Persists mode/position selection via a simple KV store.
 */
public class SettingsStore2 {
    /**
     * Both names are final and assigned only in the static initializer, from runtime seed values.
     */
    public static final String DECODED_NAME;

    public static final String DECODED_LABEL;

    public static final int STATE_RUNNING = 1;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_DEFAULT = 0;


    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;

    public int mode;
    public int position;
    /**
     * Placeholder until the constructor's loadMode call overwrites it with the stored value or
     * this same default.
     */
    public int state = NavigationTarget.DEFAULT.value;
    /**
     * Stays 0 unless a stored value other than -1 is found when loading.
     */
    public int savedValue = 0;
    public final KeyValueStore store;

    static {
        short key = (short)(SeedSource.nextValue() ^ 0xffffe116);
        String encoded = "";
        int[] codes = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            // Each code point is shifted up by three times the key plus its index, so with key k
            // the character at index 2 becomes toCode(c) + 3k + 2 before mapping back.
            codes[index] = mapper.fromCode(key + key + key + index + mapper.toCode(c));
            index++;
        }
        DECODED_NAME = new String(codes, 0, index);

        int seed = SeedGenerator.nextValue();
        DECODED_LABEL = DigestHelper.decodeWindow("",
            (short)(SeedGenerator.nextValue() ^ (seed ^ 0x70f619e9)),
            (short)(SeedGenerator.nextValue() ^ 0x7651));
    }

    public SettingsStore2(KeyValueStore store) {
        this.store = store;
        // Order matters: init only resets mode and position, so it runs last without discarding
        // the state and saved value just loaded.
        loadMode();
        loadSavedValue();
        init();
    }

    public void resetMode() {
        mode = MODE_DEFAULT;
    }

    public void resetPosition() {
        position = 0;
    }

    public void clearState() {
        // Persists the default target's value, then mirrors it into state, so memory and store
        // agree afterwards.
        NavigationTarget target = NavigationTarget.DEFAULT;
        int value = target.value;
        int seed = SeedGenerator.nextValue();
        short key = (short)(seed ^ 0x6a11);
        // build the storage key
        String encoded = "";
        int[] codes = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            // Reverses the static initializer's shift direction: each code point drops by three
            // times the key plus its index.
            codes[index] = mapper.fromCode(mapper.toCode(c) - (key + key + key + index));
            index++;
        }
        store.saveInt(new String(codes, 0, index), value);
        commitState(target);
        this.state = target.value;
    }

    public void init() {
        resetMode();
        resetPosition();
    }

    public int getMode() { return mode; }
    public int getPosition() { return position; }

    public void setMode(int mode) {
        // Only MODE_ONE and MODE_TWO persist a navigation target; MODE_DEFAULT and any other value
        // just update the field.
        switch (mode) {
            case MODE_ONE:
                applyNavigationTarget(NavigationTarget.MODE_ONE_TARGET);
                break;
            case MODE_TWO:
                applyNavigationTarget(NavigationTarget.MODE_TWO_TARGET);
                break;
            default:
                break;
        }
        // Assigned after persisting, so if the store throws, the previous mode is kept.
        this.mode = mode;
    }

    public void setPosition(int position) {
        // Only positions 1 and 2 persist a target; any other value, including 0, only updates the
        // field.
        switch (position) {
            case 1:
                applyNavigationTarget(NavigationTarget.POSITION_ONE_TARGET);
                break;
            case 2:
                applyNavigationTarget(NavigationTarget.POSITION_TWO_TARGET);
                break;
            default:
                break;
        }
        this.position = position;
    }

    public void applyNavigationTarget(NavigationTarget target) {
        int firstSeed = Seeds.nextValue();
        int secondSeed = Seeds.nextValue();
        // The key comes from two fresh seed draws; the store write happens before state changes.
        store.saveInt(DigestHelper.decodeBlock("", (short)(firstSeed ^ 0x7c76), (short)(secondSeed ^ 0x3da1)),
            target.value);
        commitState(target);
        this.state = target.value;
    }

    private void commitState(NavigationTarget target) {
        Objects.toString(target);
    }

    private void loadMode() {
        short key = (short)(SeedTable.nextValue() ^ 0xffff98d1);
        // build the storage key
        String encoded = "";
        int[] codes = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            // Shift here is the key plus the character's index, with no multiplier.
            codes[index] = mapper.fromCode(key + index + mapper.toCode(c));
            index++;
        }
        // Despite the method name, this fills state, not mode.
        this.state = store.loadInt(new String(codes, 0, index));
        // loadInt returning -1 is treated as no stored value, so state falls back to the default
        // target's value.
        if (this.state == -1) {
            this.state = NavigationTarget.DEFAULT.value;
        }
    }

    private void loadSavedValue() {
        short key = (short)(Seeds.nextValue() ^ 0x2353);
        int seed = Seeds.nextValue();
        short step = (short)(seed ^ 0x63a5);
        // build the storage key
        String encoded = "";
        int[] codes = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            // Each code point is lowered by key plus index and then by step.
            codes[index] = mapper.fromCode(mapper.toCode(c) - (key + index) - step);
            index++;
        }
        int saved = store.loadInt(new String(codes, 0, index));
        // A stored -1 cannot be told apart from absence and leaves savedValue unchanged.
        if (saved != -1) {
            this.savedValue = saved;
        }
    }

    public int getSavedValue() { return savedValue; }

    public void setSavedValue(int value) {
        int firstSeed = SeedSource.nextValue();
        short key = (short)(firstSeed ^ 0xffffd80c);
        int secondSeed = SeedSource.nextValue();
        short step = (short)(secondSeed ^ 0xffffdeac);
        // build the storage key
        String encoded = "";
        int[] codes = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            // Multiplication binds tighter than XOR, so the shift is (index * step) ^ key; at
            // index 0 it equals key.
            codes[index] = mapper.fromCode(mapper.toCode(c) - (index * step ^ key));
            index++;
        }
        // Written to the store before the field, matching the order used by the other setters.
        store.saveInt(new String(codes, 0, index), value);
        this.savedValue = value;
    }

    public int getState() { return state; }
}
