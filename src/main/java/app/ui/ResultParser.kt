/*
 * Turns a two-element list into a Signature2 whose first part is the required String, throwing if
 * it is null.
 */
package app.ui

object ResultParser : LambdaBase(1), SingleArgFunction<Any?, Signature2> {
    override fun invoke(o: Any?): Signature2 {
        val tmp = o as List<*>
        val value = (tmp[0] as String?)!!
        val value2 = o[1]
        val linkFactory = LinkFactory.instance()
        val value3 = null
        return Signature2(
            value, if (((value2 == false
                        ) && linkFactory !is ValueSaver) || value2 == null
            ) value3 else linkFactory.convert(
                value2
            )
        )
    }
}
