/*
 * Applies HandlerState updates and errors to a MenuActionHandler only while the handler's
 * currentKey is still the TaskFuture given to this subscriber, so callbacks from a superseded task
 * are dropped. A new state is first logged with the old one, then stored, and notifyStateChanged
 * is called only when it differs. Errors are passed to handleError.
 */
package app.ui;

import java.util.Objects;

public class StateSubscriber implements Callback3<HandlerState> {
  public final MenuActionHandler handler;
  public final TaskFuture queueAdjustmentFuture;

  public StateSubscriber(MenuActionHandler handler, TaskFuture queueAdjustmentFuture) {
    this.handler = handler;
    this.queueAdjustmentFuture = queueAdjustmentFuture;
  }

  @Override
  public void onNext(HandlerState state) {
    Objects.requireNonNull(state);
    // Reference comparison: the guard holds only while the handler still points at this exact
    // future.
    if (handler.currentKey == queueAdjustmentFuture) {
      // The log prefix comes from code points each shifted by three times the seed plus its index.
      short seed = (short) (OffsetProvider.get() ^ 0xffffbee8);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextCodePoint();
        CharCodec codec = CharCodec.forChar(ch);
        codes[count] = codec.fromValue(seed + seed + seed + count + codec.toValue(ch));
        count++;
      }
      String prefix = new String(codes, 0, count);
      String message = new StringBuilder(prefix)
          .append(handler.state)
          .append(MixDecoder.decode("", (short) (ShiftProvider.get() ^ 0xffffe0b1),
              (short) (ShiftProvider.get() ^ 0xfffffc56)))
          .append(state)
          .toString();
      // Logging happens before the change check, so repeated identical states are still logged.
      TaggedLogger.debug(
          TagDecoder.decode("", (short) (KeyProvider.get() ^ 0x87a),
              (short) (KeyProvider.get() ^ 0x55a7)),
          message);
      // != compares references, so an equal but distinct state object still replaces the old one
      // and triggers a notification.
      if (handler.state != state) {
        handler.state = state;
        handler.notifyStateChanged();
      }
    }
  }

  @Override
  public void onError(Throwable error) {
    // The same currentKey guard keeps errors from a superseded task out of the handler.
    if (handler.currentKey == queueAdjustmentFuture) {
      handler.handleError(error);
    }
  }
}
