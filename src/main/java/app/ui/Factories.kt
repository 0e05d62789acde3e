package app.ui

/** Creates [ValuePair2Factory] instances and holds a shared [IconFactory17]. */
object Factories {
    fun init() {}

    /** Creates a [ValuePair2Factory] for the given [key]. */
    fun create(key: AnnotatedString): ValuePair2Factory = ValuePair2Factory(key, SeedGenerator2.fallbackSeed())

    fun of(key: AnnotatedString): ValuePair2Factory =
        create(key)

    val ALL: IconFactory17 = ActionHolder2Factory(10)
}
