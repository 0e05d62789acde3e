package app.ui;

import java.util.concurrent.Executor;

public interface TaskFuture<T> extends Observable<State> {
  @Override
  void addListener(Executor executor, Callback3 listener);
  @Override
  void removeListener(Callback3 listener);
  @Override
  ResultFuture get();
  ResultFuture<T> toFuture();
}
