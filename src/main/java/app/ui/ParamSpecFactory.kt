package app.ui

class ParamSpecFactory {
    fun second() = Token3.getSecond()

    fun fourth() = Token3.getFourth()

    fun third() = Token3.getThird()

    fun first() = Token3.getFirst()
}
