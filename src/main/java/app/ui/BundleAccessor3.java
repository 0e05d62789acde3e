package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

public class BundleAccessor3 {
    public final Bundle bundle;

    public BundleAccessor3(Bundle bundle) {
        this.bundle = bundle;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ DispatchKey.get())) {
            case 1: {
                BaseBundle bundle = this.bundle;
                short offset = (short) (MaskSource.get() ^ 0x59dd);
                short addend = (short) (MaskSource.get() ^ 0x501c);
                int[] codePoints = new int["E9HKCL\u0007=J@B".length()];
                StringCursor cursor = new StringCursor("E9HKCL\u0007=J@B");
                int index = 0;
                while (cursor.hasNext()) {
                    int next = cursor.nextCodePoint();
                    CharEntry charEntry = CharEntry.forChar(next);
                    int value = charEntry.key(next) - (offset + index);
                    // adds the addend bit by bit
                    int carry = addend;
                    while (carry != 0) {
                        int sum = value ^ carry;
                        carry = (value & carry) << 1;
                        value = sum;
                    }
                    codePoints[index] = charEntry.restore(value);
                    index++;
                }
                return bundle.getInt(new String(codePoints, 0, index), 0);
            }
            case 2: {
                BaseBundle bundle = this.bundle;
                int seed = SeedSource.get();
                return bundle.getString(StringCrypt.decodeLegacy("nbqtlu0pixyhon",
                        (short) ((seed | 0xffff9f03) & (~seed | ~-24829))));
            }
            case 3: {
                BaseBundle bundle = this.bundle;
                int current = Seeds.current();
                short s = (short) ((current | 0xfffff0b1) & (~current | ~-3919));
                int[] codePoints = new int["UITWS\\\u0013KY^XV[UQ".length()];
                StringCursor cursor = new StringCursor("UITWS\\\u0013KY^XV[UQ");
                int index = 0;
                while (cursor.hasNext()) {
                    int next = cursor.nextCodePoint();
                    CharEntry charEntry = CharEntry.forChar(next);
                    int key = charEntry.key(next);
                    int mask = ~index & s | ~s & index;
                    codePoints[index] = charEntry.restore((mask & key) + (mask | key));
                    // increments the index bit by bit
                    int carry = 1;
                    while (carry != 0) {
                        int sum = index ^ carry;
                        carry = (index & carry) << 1;
                        index = sum;
                    }
                }
                return bundle.getBoolean(new String(codePoints, 0, index), false);
            }
            default:
                return null;
        }
    }


    public String getString() {
        return (String) dispatch(458369, new Object[0]);
    }

    public int getInt() {
        return ((Integer) dispatch(478297, new Object[0])).intValue();
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }


    public boolean getBoolean() {
        return ((Boolean) dispatch(385297, new Object[0])).booleanValue();
    }
}
