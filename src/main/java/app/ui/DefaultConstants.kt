/*
 * Implements VectorIconSource and adds no members of its own.
 */
package app.ui

class DefaultConstants : VectorIconSource {

}
