/*
 * A FailurePolicy that can also yield a policy with a delay applied.
 */
package app.ui;

public interface FieldBuilder extends FailurePolicy {
  @Override
  CapturePolicy onAttempt(Attempt attempt);

  FailurePolicy withDelay(long delay);
}
