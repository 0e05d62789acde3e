package app.ui

data class ValueBox4(val value: BaseConstants) : BoxedValue() {
    override fun toString(): String { return "" + value + "" }
}
