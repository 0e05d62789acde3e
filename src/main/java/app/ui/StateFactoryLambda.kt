package app.ui

/** Ignores its scope and returns a new value source from [ValueSources.create]. */
internal val StateFactoryLambda: (FocusStateScope<FocusDirection>) -> FocusValueSource<PackedInts> =
    { ValueSources.create() }
