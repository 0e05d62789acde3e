/*
 * Interface whose single method gives callers a LongTransform2.
 */
package app.ui;

public interface BuildHolderProvider {

    LongTransform2 getTransform();
}
