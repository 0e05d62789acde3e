/*
 * DataStoreHolder is a plain Grouping subclass that adds no members of its own.
 */
package app.ui

class DataStoreHolder : Grouping()
