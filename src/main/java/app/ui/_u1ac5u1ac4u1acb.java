/*
 * Result holder that also reports a measured double alongside its ProtoMessage result and
 * readiness flag.
 */
package app.ui;

public interface _u1ac5u1ac4u1acb extends ResultHolder5 {
    double measuredValue();

    @Override
    ProtoMessage getResult();

    @Override
    boolean isReady();
}
