/*
 * Reflection helpers that return or compare runtime classes. copyFields copies each field declared
 * on a holder's runtime class into the target's store, keyed by the field name.
 */
package app.ui

import java.lang.reflect.Field

public object ReflectionUtils3 {
    @JvmStatic
    public fun classOf(o: Any): Any {
        return o.javaClass;
    }

    @JvmStatic
    public fun copyFields(target: TransitionHolder2, holder: AbstractKeyedHolder<*>) {
        // getDeclaredFields returns only the fields declared on the holder's own class, not
        // inherited ones.
        val fields = holder.javaClass.getDeclaredFields();
        val sortedFields: List<Field> = fields.sortedWith(FieldNameComparator());
        val length = sortedFields.size;
        for (i in 0..<length) {
            val field = sortedFields[i];
            // Because every field here comes from the holder's own class, this skips all fields
            // only when that class is AbstractKeyedHolder itself.
            if (!field.getDeclaringClass().isAssignableFrom(AbstractKeyedHolder::class.java)) {
                // A field that cannot be made accessible or read is skipped; entries already
                // stored stay in place.
                try {
                    field.setAccessible(true);
                    val store = target.getStore();
                    val fieldName = field.getName();
                    store.put(fieldName, field.get(holder));
                } catch (ignored: SecurityException) {
                } catch (ignored: IllegalAccessException) {
                }
            }
        }
    }

    @JvmStatic
    public fun isSameClass(a: Any, b: Any): Boolean {
        return a.javaClass == b.javaClass;
    }
}
