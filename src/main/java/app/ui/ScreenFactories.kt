/*
 * Hands out Symbol constants through instance methods that hold no state, and each method returns
 * the same shared constant on every call.
 */
package app.ui

class ScreenFactories {
    fun empty(): Symbol {
        return Symbol.EMPTY
    }

    fun first(): Symbol {
        return Symbol.FIRST
    }

    fun third(): Symbol {
        return Symbol.THIRD
    }

    fun fifth(): Symbol {
        return Symbol.FIFTH
    }

    fun sixth(): Symbol {
        return Symbol.SIXTH
    }

    fun seventh(): Symbol {
        return Symbol.SEVENTH
    }

    fun eighth(): Symbol {
        return Symbol.EIGHTH
    }
}
