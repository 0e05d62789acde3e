package app.ui

import java.io.File

/**
 * Resumes [collector] when the name passed to [invoke] equals the name of [file].
 */
class FileNameMatcher(
    @JvmField val file: File,
    collector: MessageChannel<in UnitValue>,
) : ArityLambda(1), SingleArgFunction {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val collector: MessageChannel<UnitValue> = collector as MessageChannel<UnitValue>

    override fun invoke(name: Any?): Any? {
        onEntry(name as String)
        return UnitValue.INSTANCE
    }

    fun onEntry(name: String) {
        if (Equality.areEqual(name, file.name)) {
            ResumeHelper.resume(collector, UnitValue.INSTANCE)
        }
    }
}
