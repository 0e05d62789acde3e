/*
 * An empty UrlCondition lambda for Element, so invoking it has no effect.
 */
package app.ui

val NoOpConsumer6: UrlCondition<Element> = {}
