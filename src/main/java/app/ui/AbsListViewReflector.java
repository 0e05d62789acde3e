/*
 * Reads and writes one private boolean field of AbsListView through reflection. The static
 * initializer resolves the field once by a decoded name and makes it accessible, and setFlag and
 * getFlag reuse that shared Field for any list view passed in.
 */
package app.ui;

import android.widget.AbsListView;

import java.lang.reflect.Field;

public class AbsListViewReflector {
    public static final Field FLAG_FIELD;

    static {
        String str = StringDecoder4.decodeString("",
                (short)(SlotStore.nextInt() ^ 0x51e3),
                (short)(SlotStore.nextInt() ^ 0x4912));

        Field field = null;
        try {
            field = AbsListView.class.getDeclaredField(str);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Stays null when the lookup fails, which turns setFlag into a no-op and makes getFlag
        // return false.
        FLAG_FIELD = field;
    }

    public static void setFlag(AbsListView target, boolean value) {
        if (FLAG_FIELD != null) {
            try {
                FLAG_FIELD.set(target, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean getFlag(AbsListView target) {
        if (FLAG_FIELD != null) {
            try {
                return FLAG_FIELD.getBoolean(target);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
