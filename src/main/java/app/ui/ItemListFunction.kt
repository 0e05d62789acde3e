package app.ui

/** Maps any index to an empty list. */
val ItemListFunction: SingleArgFunction<Int, List<Pair4<Int, SpacingUtils>>> =
    SingleArgFunction { emptyList() }
