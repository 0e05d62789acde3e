/*
 * Declares the calls for registering serializers by class: contextual entries, either fixed or
 * built from a list of serializers, subclasses under a polymorphic base, and default serializers
 * or deserializers for a base class.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
interface ModuleRegistrar {
    public fun <Base> polymorphic(
        baseClass: ReflectedClass<Base>,
        defaultSerializer: SingleArgFunction<in Base, out ValueSink<in Base>>?
    )

    /**
     * The provider receives a list of serializers and returns one, so the registered entry can
     * depend on the serializers it is given.
     */
    public fun <T> contextualFactory(
        kClass: ReflectedClass<T>,
        provider: SingleArgFunction<in List<PathVisitor<*>>, out PathVisitor<*>>
    )

    @Deprecated(
        message = "Deprecated in favor of function with more precise name: polymorphicDefaultDeserializer",
        replaceWith = ReplaceWith(
            "polymorphicDefaultDeserializer(baseClass, defaultDeserializerProvider)"
        ),
        level = DeprecationLevel.WARNING
    )
    /**
     * Callers get a deprecation warning pointing to polymorphicDefaultDeserializer, which takes
     * the same parameters.
     */
    public fun <Base> polymorphicDefault(
        baseClass: ReflectedClass<Base>,
        defaultDeserializerProvider: SingleArgFunction<String?, out RippleContext<out Base?>>?
    )

    public fun <Base> polymorphicDefaultDeserializer(
        baseClass: ReflectedClass<Base>,
        defaultDeserializerProvider: SingleArgFunction<String?, out RippleContext<out Base?>>?
    )

    /**
     * Sub is bounded by Base, so a subclass can only be registered under one of its supertypes.
     */
    public fun <Base, Sub : Base> polymorphicSub(
        baseClass: ReflectedClass<Base>,
        subClass: ReflectedClass<Sub>,
        serializer: PathVisitor<Sub>
    )

    public fun <T> contextual(
        kClass: ReflectedClass<T>,
        serializer: PathVisitor<T>
    )
}
