/*
 * Adapts a source object to ValueScaler: kind 0 forwards to RippleSourceHelper.toDp, and any other
 * kind to ReportFormatter.toDp.
 */
package app.ui;

public final class FloatFunctionAdapter implements ValueScaler {
  public final Object source;

  public final int kind;

  public FloatFunctionAdapter(Object source, int kind) {
    this.kind = kind;
    this.source=source;
  }

  @Override
  public final float scale(float p1) {
  switch(kind){
    case 0:
    return RippleSourceHelper.toDp((RippleSource)source, p1);
    default:
    return ReportFormatter.toDp((ReportFormatter)source, p1);
  }
  }
}
