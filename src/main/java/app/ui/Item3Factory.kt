/*
 * Forwards each call to the matching Item3 function, adding no state of its own.
 */
package app.ui

class Item3Factory {
    fun factory(): Factory<Item3> {
        return Item3.factory()
    }

    fun request(): Request {
        return Item3.request()
    }

    fun comparator(): Comparator<Item3> {
        return Item3.comparator()
    }
}
