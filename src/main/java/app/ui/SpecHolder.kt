/*
 * Each method returns one fixed PlatformKind constant, either DEFAULT or ALTERNATE.
 */
package app.ui

class SpecHolder {
    final fun getPlatformDefault(): PlatformKind = PlatformKind.DEFAULT

    final fun getPlatformAlternate(): PlatformKind = PlatformKind.ALTERNATE
}
