/*
 * Exposes nine IME flag values as read-only properties that call ImeFlagsChecker again on every
 * read; nothing is cached here, so each access repeats that lookup.
 */
package app.ui

object ReservedConstants {
    val imeFlag1: Int
        get() = ImeFlagsChecker.imeFlag1()
    val imeFlag2: Int
        get() = ImeFlagsChecker.imeFlag2()
    val imeFlag3: Int
        get() = ImeFlagsChecker.imeFlag3()
    val imeFlag4: Int
        get() = ImeFlagsChecker.imeFlag4()
    val imeFlag5: Int
        get() = ImeFlagsChecker.imeFlag5()
    val imeFlag6: Int
        get() = ImeFlagsChecker.imeFlag6()
    val imeFlag7: Int
        get() = ImeFlagsChecker.imeFlag7()
    val imeFlag8: Int
        get() = ImeFlagsChecker.imeFlag8()
    val imeFlag9: Int
        get() = ImeFlagsChecker.imeFlag9()
}
