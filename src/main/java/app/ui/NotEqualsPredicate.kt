package app.ui

class NotEqualsPredicate(private val owner: Owner) : Function1<Any?, Boolean> {

    override fun invoke(value: Any?): Boolean = value != owner.value()
}
