package app.ui

class ProviderFactory7 {
    fun converter(): ObjectConverter<StateHolder19, *> = StateHolder19.converter()
}
