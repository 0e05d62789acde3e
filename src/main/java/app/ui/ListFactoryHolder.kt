/*
 * Instance wrapper delegating start, center and middle to Alignment3's matching factories.
 */
package app.ui

class ListFactoryHolder {
    fun start(): Alignment3 = Alignment3.start()
    fun center(): Alignment3 = Alignment3.center()
    fun middle(): Alignment3 = Alignment3.middle()
}
