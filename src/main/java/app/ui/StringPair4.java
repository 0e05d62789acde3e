/*
 * Holds two String references, first and second, fixed at construction.
 */
package app.ui;

public class StringPair4
{
    public final String first;
    public final String second;
    
    public StringPair4(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
