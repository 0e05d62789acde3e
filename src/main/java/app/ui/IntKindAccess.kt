/*
 * Exposes IntKind values through instance getters. Each getter forwards straight to the matching
 * IntKind function and keeps no state or cache of its own.
 */
package app.ui

class IntKindAccess {
    fun getFirst(): Int {
        return IntKind.first()
    }

    fun getSecond(): Int {
        return IntKind.second()
    }

    fun getSixth(): Int {
        return IntKind.getSixth()
    }

    fun getSeventh(): Int {
        return IntKind.seventh()
    }

    fun getFourth(): Int {
        return IntKind.getFourth()
    }

    fun getEighth(): Int {
        return IntKind.eighth()
    }

    fun getNinth(): Int {
        return IntKind.ninth()
    }
}
