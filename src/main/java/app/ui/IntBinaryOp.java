/*
 * Functional interface that combines two int operands into one int result.
 */
package app.ui;

public interface IntBinaryOp {
    int apply(int a, int b);
}
