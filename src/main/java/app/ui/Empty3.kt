/*
 * A singleton BaseConfig that declares no members of its own.
 */
package app.ui

object Empty3 : BaseConfig()
