package app.ui;

import android.text.Editable;

/**
 * Editable factory that creates editables through a class looked up by name, and falls back
 * to the default factory when that class is missing.
 */
public final class ReflectiveEditableFactory extends Editable.Factory {

    /**
     * Lock for class instantiation.
     */
    public static final Object lock = new Object();


    public static Class<?> type;


    /**
     * Cached instance.
     */
    public static volatile Editable.Factory instance;


    /**
     * Looks up the class used for new editables.
     */
    public ReflectiveEditableFactory () {
        String name = "";
        short seed = (short) (SeedGenerator2.nextSeed() ^ 0x41e5);
        name = CryptoUtil.decodeString(name, seed);
        try {
            type = Class.class.cast(Class.forName(name, false, ReflectiveEditableFactory.class.getClassLoader()));
        }
        catch (Throwable ex) {
            // Without the class the default factory is used.
        }
    }


    /**
     * Get the singleton instance.
     */
    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new ReflectiveEditableFactory();
            }
        }
        return instance;
    }


    @Override
    public Editable newEditable (CharSequence source) {
        if (type != null)
            return EditableHelper.create(type, source);
        else
            return super.newEditable(source);
    }

}
