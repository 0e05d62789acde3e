package app.ui;

import java.util.List;

public class LoadCallback2 implements FutureCallback2<List<Void>> {
  public final RequestHandler handler;

  public LoadCallback2(RequestHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onFailure(Throwable t) {
    StateGuard.checkState(handler.request != null, "");
    if (handler.request.isClosed()) {
      return;
    }
    Logger5.log("", "".concat(String.valueOf(t)));
    handler.fail(handler.state != null ? 6 : 8, t);
  }

  @Override
  public void onSuccess(List<Void> r) {
    Logger5.log("", TextCipher.decode("", (short) (SeedSource.nextInt() ^ 0xffffc764)));
    handler.fail(handler.successCode, handler.successMessage);
  }
}
