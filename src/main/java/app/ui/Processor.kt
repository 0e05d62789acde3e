/*
 * A base type turning a possibly null ObservableState into an untyped result.
 */
package app.ui

abstract class Processor {

    abstract fun process(input: ObservableState?): Any?
}
