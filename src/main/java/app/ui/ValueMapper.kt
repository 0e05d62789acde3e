package app.ui

object ValueMapper : Function2<Matcher2, Name, Any> {

    override fun invoke(regex: Matcher2, token: Name): Any {
        return Marker4.of(token.getValue())
    }
}
