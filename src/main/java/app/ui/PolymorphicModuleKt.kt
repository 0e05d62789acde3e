/*
 * Registers default polymorphic deserializers on a ModuleRegistrar through one numeric dispatcher,
 * and also offers two pass-through serializer resolvers. Both registration functions pass
 * registrar, base class and serializer or provider as varargs in that order, and
 * dispatchRegistration casts them back by position.
 */
package app.ui

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

fun <T> ModuleRegistrar.polymorphicDefaultDeserializer2(baseClass: ClassRef<T>, serializer: TypeSerializer<T>) {
    dispatchRegistration(86361, this, baseClass, serializer)
}

@Deprecated(level = DeprecationLevel.WARNING, message = "Deprecated in favor of function with more precise name: polymorphicDefaultDeserializer", replaceWith = ReplaceWith(expression = "polymorphicDefaultDeserializer(baseClass, defaultDeserializerProvider)"))
fun <Base> ModuleRegistrar.polymorphicDefault(baseClass: ClassRef<Base>, defaultSerializerProvider: (className: String?) -> TypeDeserializer<out Base>?) {
    dispatchRegistration(59791, this, baseClass, defaultSerializerProvider)
}

// Picks the registration to run from the selector code.
@Suppress("UNCHECKED_CAST")
fun dispatchRegistration(i: Int, vararg os: Any?): Any? {
    // The selector is reduced modulo a seed-derived value. Remainder 2 wraps the serializer in a
    // ResultHolder with 17 before registering it, remainder 4 registers the provider as given, and
    // any other remainder does nothing. Every path returns null.
    when (i % (0x866613cd.toInt() xor Results.seedB())) {
        2 -> {
            val registrar = os[0] as ModuleRegistrar
            val baseClass = os[1] as ClassRef<Any?>
            val serializer = os[2] as TypeSerializer<Any?>
            registrar.registerDefaultDeserializer(baseClass, ResultHolder(serializer, 17))
        }
        4 -> (os[0] as ModuleRegistrar).registerDefault(os[1] as ClassRef<Any?>, os[2] as (String?) -> TypeDeserializer<out Any?>?)
        else -> return null
    }
    return null
}

/**
 * Returns the serializer unchanged and ignores the list; resolveWith only forwards here.
 */
public fun resolve(serializer: TypeSerializer<*>, list: List<*>): TypeSerializer<*> {
    return serializer
}

public fun resolveWith(serializer: TypeSerializer<*>, list: List<*>): TypeSerializer<*> {
    return resolve(serializer, list)
}
