/*
 * Contract for converting values to and from strings through serializer and deserializer objects,
 * which also exposes a serializers module.
 */
package app.ui

interface TextFormat : ModuleHolder {
	fun <T> encodeToString(serializer: ValueSink<T>, value: T): String
	fun <T> decodeFromString(
		deserializer: RippleContext<out T>, string: String,
	): T

	override val serializersModule: ModuleCatalog
}
