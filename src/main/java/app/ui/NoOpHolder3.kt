package app.ui

internal object NoOpHolder3 {
  const val ZERO: Int = 0
}
