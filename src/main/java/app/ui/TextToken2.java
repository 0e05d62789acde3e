/*
 * Holds one immutable token: a character, size, scale, name, value and a list of GroupNode3
 * children. hashCode, getScale and hashOf do not read fields directly. They pass a numeric code to
 * dispatch or dispatchInstance, which pick a case by the remainder of that code against a divisor
 * mixed from a constant and SlotStore.next().
 */
package app.ui;

import java.util.List;

public class TextToken2 {
    public final char ch;
    public final List<GroupNode3> children;
    public final String name;
    public final double scale;
    public final double size;
    public final String value;

    /**
     * Arguments map in order to children, ch, size, scale, name and value; the list is stored by
     * reference.
     */
    public TextToken2(List<GroupNode3> list, char c2, double d, double d2, String str, String str2) {
        this.children = list;
        this.ch = c2;
        this.size = d;
        this.scale = d2;
        this.name = str;
        this.value = str2;
    }

    public List<GroupNode3> getChildren() {
        return this.children;
    }

    public Object invoke(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }

    // Selects the operation from the remainder of the given code
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.next())) {
            case 4:
                // Case 4 expects exactly a Character followed by two Strings, in the order hashOf
                // passes them.
                char cCharValue = ((Character) objArr[0]).charValue();
                String str = (String) objArr[1];
                String str2 = (String) objArr[2];
                // The second argument feeds HashUtil.hash with the character times 31; the third
                // argument's hashCode is then added, so a null third argument throws.
                int hash = HashUtil.hash(cCharValue * 31, 31, str);
                return Integer.valueOf(str2.hashCode() + hash);
            default:
                return null;
        }
    }

    private Object dispatchInstance(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.next())) {
            case 2:
                return Double.valueOf(this.scale);
            case 1175:
                // Passes value before name, so value goes through HashUtil.hash and name
                // contributes only its String hashCode.
                return Integer.valueOf(hashOf(this.ch, this.value, this.name));
            default:
                return null;
        }
    }

    public static int hashOf(char c2, String str, String str2) {
        // Boxes the arguments and delegates to dispatch; the case that runs depends on
        // SlotStore.next() at call time.
        return ((Integer) dispatch(365369, Character.valueOf(c2), str, str2)).intValue();
    }

    @Override
    public int hashCode() {
        // Delegates to dispatchInstance with an empty argument array.
        return ((Integer) dispatchInstance(240323, new Object[0])).intValue();
    }

    public double getScale() {
        // Reads the scale through dispatchInstance instead of the field, using a different code
        // from hashCode.
        return ((Double) dispatchInstance(239150, new Object[0])).doubleValue();
    }
}
