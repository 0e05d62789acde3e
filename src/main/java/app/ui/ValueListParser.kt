/*
 * Rebuilds a DataBox from a five-element list of kind, raw value, order, flags and note. The kind
 * picks either string handling or a converter from ConverterRegistry, and the resulting value plus
 * the other three fields fill the box.
 */
package app.ui

internal object ValueListParser : (Any) -> DataBox<*> {
    override fun invoke(input: Any): DataBox<*> {
        // Expects index 0 kind, 1 value, 2 order, 3 flags, 4 note; a shorter list throws
        // IndexOutOfBoundsException and a mistyped element throws ClassCastException.
        val fields = input as List<*>
        // The trailing !! makes a null kind, order, flags or note fail with a
        // NullPointerException.
        val kind = (fields[0] as ValueKind?)!!
        val order = (fields[2] as Int?)!!
        val flags = (fields[3] as Int?)!!
        val note = (fields[4] as String?)!!
        return when (kind) {
            ValueKind.STRING -> {
                // Example: [STRING, "a", 1, 0, "n"] gives a box holding "a" passed through
                // StringValue.identity and wrapInParens, with order 1, flags 0 and note "n".
                val value = fields[1] as String?
                DataBox(StringValue.wrapInParens(StringValue.identity(value!!)), order, flags, note)
            }
            ValueKind.RESOURCE -> {
                val raw = fields[1]
                val converter = ConverterRegistry.resourceConverter()
                // A null raw value skips conversion, so the value is null and the !! below throws;
                // the later branches follow the same pattern with their own converter and target
                // type.
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as UiRandom })
                DataBox(value!!, order, flags, note)
            }
            ValueKind.SIGNATURE -> {
                val raw = fields[1]
                val converter = ConverterRegistry.signatureConverter()
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as MessageVector })
                DataBox(value!!, order, flags, note)
            }
            ValueKind.MATRIX -> {
                val raw = fields[1]
                val converter = ConverterRegistry.matrixConverter()
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as TimeCaptureRef })
                DataBox(value!!, order, flags, note)
            }
            ValueKind.PORT -> {
                val raw = fields[1]
                val converter = ConverterRegistry.portConverter()
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as PortValue })
                DataBox(value!!, order, flags, note)
            }
            ValueKind.HOST -> {
                val raw = fields[1]
                val converter = ConverterRegistry.hostConverter()
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as LinkSource })
                DataBox(value!!, order, flags, note)
            }
            ValueKind.PATH -> {
                val raw = fields[1]
                val converter = ConverterRegistry.pathConverter()
                val value = if (raw == false && converter !is Saver<*>) null else (raw?.let { converter.convert(it) as AssetLocation })
                DataBox(value!!, order, flags, note)
            }
            else -> throw IllegalKindException()
        }
    }
}
