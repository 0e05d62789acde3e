package app.ui

/** Function that leaves the [ModuleBuilder] it is given unchanged. */
public object ActionDispatcher : SingleArgFunction<ModuleBuilder, Unit> {

    override fun invoke(builder: ModuleBuilder) {
    }
}
