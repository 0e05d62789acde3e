/*
 * Declares AuthSignHelper as a class with no members or body.
 */
package app.ui

class AuthSignHelper
