/*
 * Declares byte-array decoding and encoding through strategy objects, and exposes a
 * SerializerRegistry.
 */
package app.ui

public interface BinaryFormat : ModuleHolder {
  public fun <T : Any?> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T

  public fun <T : Any?> encodeToByteArray(serializer: ValueSink<T>, value: T): ByteArray

  override val serializersModule: SerializerRegistry
}
