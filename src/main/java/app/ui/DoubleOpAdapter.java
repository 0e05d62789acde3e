/*
 * Turns a SingleArgFunction into a DoubleUnaryOperator; variant 0 routes through
 * DoubleOps.applyMapped, any other variant through DoubleOps.apply.
 */
package app.ui;

import java.util.function.DoubleUnaryOperator;

public final class DoubleOpAdapter implements DoubleUnaryOperator {
    public final int variant;
    public final SingleArgFunction function;

    /**
     * The variant is fixed at construction, so each instance always takes the same branch.
     */
    public DoubleOpAdapter(SingleArgFunction singleArgFunction, int i) {
        this.variant = i;
        this.function = singleArgFunction;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                return DoubleOps.applyMapped(this.function, d);
            default:
                return DoubleOps.apply(this.function, d);
        }
    }
}
