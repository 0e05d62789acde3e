/*
 * Collects serializers for subclasses of one base class, plus an optional default serializer and
 * providers, and then registers them into a ModuleRegistry. The polymorphic and
 * defaultDeserializer calls only record state in the builder's fields, and nothing reaches the
 * registry until buildInto runs. It registers the default serializer first, then each subclass
 * pair in insertion order, then the providers.
 */
package app.ui

class ModuleBuilder<Base : Any>(val baseClass: ReflectedClass<Base>, val defaultSerializer: PathVisitor<Base>? = null) {
    @PublishedApi
    internal var defaultSerializerProvider: ((value: Base) -> ValueSink<in Base>)? = null

    @PublishedApi
    internal var defaultDeserializerProvider: ((serializedClassName: String) -> RippleContext<out Base>)? = null

    @PublishedApi
    internal val polymorphicSerializers:
        MutableList<Pair<ReflectedClass<out Base>, PathVisitor<out Base>>> =
        mutableListOf()

    @Deprecated(
        message = "Deprecated in favor of function with more precise name: defaultDeserializer",
        replaceWith = ReplaceWith(expression = "defaultDeserializer(defaultSerializerProvider)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Forwards to defaultDeserializer, so the same single-provider rule applies.
     */
    fun defaultDeserializerProvider(provider: (serializedClassName: String) -> RippleContext<out Base>) {
        defaultDeserializer(provider)
    }

    // Only one default deserializer provider may be set per builder.
    fun defaultDeserializer(provider: (serializedClassName: String) -> RippleContext<out Base>) {
        // A second call throws IllegalArgumentException and keeps the first provider.
        require(this.defaultDeserializerProvider == null) {
            "" + baseClass + "" + defaultDeserializerProvider
        }
        this.defaultDeserializerProvider = provider
    }

    fun <T : Base> polymorphic(
        cls: ReflectedClass<T>,
        serializer: PathVisitor<T>
    ) {
        // Duplicates are not checked here; every added pair is passed to the registry.
        polymorphicSerializers.add(cls to serializer)
    }

    /**
     * The casts widen each subclass pair to the base type the registry calls take.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildInto(module: ModuleRegistry) {
        if (defaultSerializer != null) {
            module.registerSerializer(baseClass, baseClass, defaultSerializer)
        }
        for ((cls, serializer) in polymorphicSerializers) {
            module.registerSerializer(
                baseClass,
                cls as ReflectedClass<Base>,
                serializer as PathVisitor<Base>
            )
        }
        // Both providers are registered with overwriting disabled.
        if (defaultSerializerProvider != null) {
            module.registerDefaultSerializer(baseClass, defaultSerializerProvider!!, allowOverwritingOriginal = false)
        }
        if (defaultDeserializerProvider != null) {
            module.registerDefaultDeserializer(
                baseClass,
                defaultDeserializerProvider!!,
                allowOverwritingOriginal = false
            )
        }
    }
}
