/*
 * Passes the producer lambda straight to AbstractRef and adds no behaviour of its own.
 */
package app.ui

class ProducerWrapper<T>(producerWrapper: () -> T) : AbstractRef<T>(
    producerWrapper
)
