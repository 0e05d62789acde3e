package app.ui

abstract class NamedBase(name: String) {

    private val name: String

    init {
        this.name = StringDecoder5.decode(name)
    }

    fun getName(): String {
        return name
    }
}
