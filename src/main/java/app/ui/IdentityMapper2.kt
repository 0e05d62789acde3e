/*
 * Maps a Level2 to a new Factory2 from the companion's create(); the third value is read and
 * passed along but never affects the result.
 */
package app.ui

class IdentityMapper2 :
    LambdaBase(1) , Function1<Level2, Factory2> {
    companion object {
        @JvmField
        val INSTANCE = IdentityMapper2()
    }

    override fun invoke(p1: Level2): Factory2 {
        return invokeInt(p1.getThird())
    }

    fun invokeInt(third: Int): Factory2 {
        val companion = Factory2.Companion
        return companion.create();
    }
}
