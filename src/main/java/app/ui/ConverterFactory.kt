/*
 * Supplies converters for Source3: either the type's default converter or a list saver that builds
 * its data through a callback.
 */
package app.ui

internal class ConverterFactory {
    fun defaultConverter(): ObjectConverter<Source3, *> {
        return Source3.defaultConverter()
    }

    fun converterFor(function: RenderCallback2): ObjectConverter<Source3, *> {
        return SaverKt.listSaver(IntPairListFunction.Saver, ListToDataLambda(function))
    }
}
