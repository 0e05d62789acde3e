/*
 * A single shared instance of SingletonBase, typed to Serializable.
 */
package app.ui

import java.io.Serializable

object EmptySerializable : SingletonBase<Serializable>()
