/*
 * Tracks an int counter alongside a three-state mode (idle, active, finished) that starts idle at
 * zero; the counter and the mode change independently.
 */
package app.ui;

public final class ValueState2 {

  public int value = 0;
  public ValueMode mode = ValueMode.IDLE;

  public int getValue() {
    return value;
  }

  public boolean isIdle() {
    return mode == ValueMode.IDLE;
  }

  public void add(int delta) {
    value += delta;
  }

  /**
   * Restores only the mode; value keeps its count.
   */
  public void reset() {
    mode = ValueMode.IDLE;
  }

  public boolean isActive() {
    return mode == ValueMode.ACTIVE;
  }

  public boolean isFinished() {
    return mode == ValueMode.FINISHED;
  }

  public void setActive() {
    mode = ValueMode.ACTIVE;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public void setFinished() {
    mode = ValueMode.FINISHED;
  }
}
