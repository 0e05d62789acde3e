package app.ui

/** The screens' texts by their hidden keys (GUIDE rule 1: the key is given back). */
object Texts {
    @JvmStatic fun get(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
}
