/*
 * Pairs a reflected class with a factory block that builds a T from CreationExtras. The secondary
 * constructor converts a Java Class first.
 */
package app.ui

class ResultMapper6<T : CloseableScope>(
    private val type: ReflectedClass<T>,
    block: SingleArgFunction<in CreationExtras, out T>
) {
    private val block: SingleArgFunction<CreationExtras, T>

    @Suppress("UNCHECKED_CAST")
    constructor(c: Class<T>, block: SingleArgFunction<in CreationExtras, out T>) : this(ReflectionHelper.kotlinClassOf(c), block)

    init {
        // This unchecked cast to the invariant type holds because the block only consumes
        // CreationExtras and produces T.
        this.block = block as SingleArgFunction<CreationExtras, T>
    }

    fun getBlock(): SingleArgFunction<CreationExtras, T> = this.block

    fun getType(): ReflectedClass<T> = this.type
}
