/*
 * Forwards a cancellation signal to one of two cancel helpers, chosen by kind: kind 0 casts the
 * target to IconClipPath, and every other kind casts it to Host.
 */
package app.ui;

public final class CancelAdapter implements android.os.CancellationSignal.OnCancelListener {

  public final int kind;

  public final java.lang.Object target;

  public CancelAdapter(java.lang.Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCancel() {
    switch (kind) {
      case 0:
        {
          // A target whose type does not match its kind fails here with a ClassCastException when
          // the signal fires, not at construction.
          app.ui.CancelHelper.cancelClip((app.ui.IconClipPath) target);
          break;
        }
      default:
        {
          app.ui.CancelHelper.cancelHost((app.ui.Host) target);
          break;
        }
    }
  }
}
