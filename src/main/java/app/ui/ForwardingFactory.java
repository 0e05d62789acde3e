/*
 * Resolves each attempt by delegating unchanged to FailurePolicy's default resolution.
 */
package app.ui;

public final class ForwardingFactory implements FailurePolicy {
    @Override
    public final AttemptResult resolve(Attempt attempt) {
        return FailurePolicy.defaultResolve(attempt);
    }
}
