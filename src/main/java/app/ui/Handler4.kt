/*
 * Declares one suspending callback that receives a value of type T.
 */
package app.ui

interface Handler4<T> {

  suspend fun handle(value: T)

}
