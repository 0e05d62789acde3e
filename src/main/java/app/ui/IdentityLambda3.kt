/*
 * Returns its second argument unchanged and ignores the KeySet2.
 */
package app.ui

class IdentityLambda3 : LambdaBase<Any?>(2), Function2<KeySet2, Any?, Any?> {
    override fun invoke(keySet: KeySet2, value: Any?): Any? = value

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda3()
    }
}
