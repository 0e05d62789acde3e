/*
 * A factory that builds scope objects for a requested class and hands each one the AuthViewModel2
 * it was constructed with. The other requests go through a private dispatch, whose branch is
 * chosen by a computed remainder.
 */
package app.ui

class ProviderImpl(private val provider: AuthViewModel2) : ComponentFactory2 {
    /**
     * Reads the provider through dispatch. A remainder that matches no branch returns null, and
     * this non-null cast rejects it.
     */
    val authModel: AuthViewModel2 get() = dispatch(624443) as AuthViewModel2

    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableScope> create(c: Class<T>): T {
        // Accepts c only when SessionViewModel2 is assignable to it, so c must be that class or a
        // supertype of it. Any other class throws IllegalArgumentException.
        @Suppress("UNCHECKED_CAST") if (c.isAssignableFrom(SessionViewModel2::class.java)) return  SessionViewModel2(provider)  as T else throw IllegalArgumentException()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : CloseableScope> create(modelClass: ReflectedClass<T>, extras: CreationOptions): T = dispatch(496206, modelClass, extras) as T

    fun dispatchCall(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

    // Routes each entry point to its branch by the selector's remainder.
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(i: Int, vararg args: Any?): Any? = when (i % (0x866613CD.toInt() xor SlotStore.key())) {
  1 -> provider
  // Falls back to the interface's default create for the reflected-class overload.
  4624 -> super<ComponentFactory2>.create(args[0] as ReflectedClass<CloseableScope>, args[1] as CreationOptions)
  else -> {
    null
  }
}
}
