/*
 * Abstract config built on BaseConfig with false and null, exposing DEFAULT_MODE of zero.
 */
package app.ui

abstract class AppConfig : BaseConfig(false, null) {
    companion object {
        const val DEFAULT_MODE = 0
    }
}
