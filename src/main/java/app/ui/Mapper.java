/*
 * Declares a single abstract method that turns a MappingInput into a B, so a lambda or method
 * reference can implement it.
 */
package app.ui;

public interface Mapper<B> {

    B map(MappingInput input);
}
