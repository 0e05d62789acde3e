package app.ui

@Deprecated(message = "")
fun DoubleSource.toDouble() = DoubleSource.read(this)
