/*
 * Declares an interface whose implementations turn an ArrangementSpec into a FunctionWrapper2 or a
 * Modifier3 (optionally together with a BorderStroke2) and supply a DensityInfo. Each builder call
 * also receives a ComposerHandle and flags.
 */
package app.ui

interface Dispatcher {

    fun createFlow(
        value: ArrangementSpec,
        composer: ComposerHandle,
        flags: Int
    ): FunctionWrapper2

    fun unitValue(): DensityInfo

    fun modifierBlock(
        modifier3: Modifier3,
        modifier3Source: ArrangementSpec,
        composer: ComposerHandle,
        flags: Int
    ): Modifier3

    fun modifierBlockWith(
        modifier3: Modifier3,
        borderStroke2: BorderStroke2,
        modifier3Source: ArrangementSpec,
        composer: ComposerHandle,
        flags: Int
    ): Modifier3
}
