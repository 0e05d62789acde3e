/*
 * Holds no state; each of its nine accessors forwards directly to the matching ThemeTokens
 * function and returns that Int unchanged.
 */
package app.ui

class ResourceIds51 {

    fun first(): Int = ThemeTokens.first()

    fun second(): Int = ThemeTokens.second()

    fun third(): Int = ThemeTokens.third()

    fun fourth(): Int = ThemeTokens.fourth()

    fun fifth(): Int = ThemeTokens.fifth()

    fun sixth(): Int = ThemeTokens.sixth()

    fun seventh(): Int = ThemeTokens.seventh()

    fun eighth(): Int = ThemeTokens.eighth()

    fun ninth(): Int = ThemeTokens.ninth()
}
