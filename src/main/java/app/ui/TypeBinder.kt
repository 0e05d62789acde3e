/*
 * Registers serializers on a ModuleBuilder. Both methods are inline with a reified T because they
 * need T's runtime type.
 */
package app.ui

import kotlin.reflect.typeOf

object TypeBinder {
    /**
     * Builds a serializer from the full reflected type of T, logging a message first, and
     * registers it under the given type reference.
     */
    inline fun <Base : Any, reified T : Base> bind(builder: ModuleBuilder<in Base>, type: KTypeRef<T>) {
        val typeRef = typeOf<T>()
        DispatchHelper.log(
            ExpressionExecutor.notify(
                "", (SeedGenerator2.nextInt() xor 19547).toShort(),
                (SeedGenerator2.nextInt() xor 15484).toShort()
            )
        )
        val serializer = createSerializer(typeRef)
        builder.registerSerializer(type, serializer)
    }

    /**
     * Registers an existing serializer under T's class.
     */
    inline fun <Base : Any, reified T : Base> bindSerializer(
        builder: ModuleBuilder<in Base>,
        serializer: KSerializer<T>
    ) {
        builder.registerSerializer(T::class, serializer)
    }
}
