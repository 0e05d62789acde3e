/*
 * Builds shared value descriptors for primitive, nullable and string-array types once, when the
 * object is first accessed.
 */
package app.ui

object PrimitiveDescriptors {
  /**
   * Nullable variants wrap the base serializer before its descriptor is taken.
   */
  val nullableIntDescriptor: ValueDescriptor = Types.nullable(Types.serializer(IntConstants3.value)).descriptor

  val nullableStringDescriptor: ValueDescriptor = Types.nullable(Types.serializer(StringConstants.value)).descriptor

  val booleanDescriptor: ValueDescriptor = Types.boolean.descriptor

  val intDescriptor: ValueDescriptor = Types.int.descriptor

  val byteDescriptor: ValueDescriptor = Types.byte.descriptor

  val charDescriptor: ValueDescriptor = Types.char.descriptor

  val shortDescriptor: ValueDescriptor = Types.short.descriptor

  val doubleDescriptor: ValueDescriptor = Types.double.descriptor

  val stringArrayDescriptor: ValueDescriptor = Types.array(String::class, Types.serializer(StringConstants.value)).descriptor

  /**
   * The call does no work itself, but touching the object forces its initializers to run and build
   * every descriptor above.
   */
  fun ensureInitialized() {
    // Intentionally empty.
  }
}
