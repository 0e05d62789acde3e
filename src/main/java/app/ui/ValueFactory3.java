/*
 * Converts an integer code into a Flags4 value through Flags4.forNumber.
 */
package app.ui;

public class ValueFactory3 implements ItemProvider2<Flags4> {
    @Override
    public Flags4 create(int code) {
        return Flags4.forNumber(code);
    }
}
