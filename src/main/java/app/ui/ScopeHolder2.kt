/*
 * Holds an Input and always passes null to the BaseConfig constructor.
 */
package app.ui

public class ScopeHolder2(public val input: Input) : BaseConfig(null)
