/*
 * Implements ModuleCollector by passing each callback to a ModuleRegistry method, always with the
 * final flag set to true. A fixed contextual serializer is wrapped in ConstantProvider, and a
 * provider lambda is wrapped in SingleArgFunction, so both reach the same addContextualProvider
 * call. The builder keeps no state of its own.
 */
package app.ui

/**
 * Forwards each registration to [registry].
 */
class SerializersModuleBuilderImpl(private val registry: ModuleRegistry) :
    ModuleCollector {

    override fun <Base : Any> polymorphicDefault(
        baseClass: ReflectedClass<Base>,
        defaultSerializerProvider: (Base) -> ValueSink<in Base>?
    ) {
        registry.addDefaultProvider(baseClass, defaultSerializerProvider, true)
    }

    override fun <T : Any> defaultSerializerProvider(
        kClass: ReflectedClass<T>,
        provider: (List<KSerializer<*>>?) -> KSerializer<*>?
    ) {
        // The lambda gets the list of type-argument serializers, which may be null.
        registry.addContextualProvider(kClass, SingleArgFunction(provider), true)
    }

    override fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: ReflectedClass<Base>,
        defaultDeserializerProvider: (String?) -> DeserializationStrategy<out Base>?
    ) {
        registry.addDefaultDeserializerProvider(baseClass, defaultDeserializerProvider, true)
    }

    override fun <Base : Any, Sub : Base> polymorphic(
        baseClass: ReflectedClass<Base>,
        actualClass: ReflectedClass<Sub>,
        serializer: KSerializer<Sub>
    ) {
        registry.addPolymorphic(baseClass, actualClass, serializer, true)
    }

    override fun <T : Any> contextual(
        kClass: ReflectedClass<T>,
        serializer: KSerializer<T>
    ) {
        registry.addContextualProvider(kClass, ConstantProvider(serializer), true)
    }
}
