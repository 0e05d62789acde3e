/*
 * Holds a background Executor, a UI Executor and a Source<T> in final fields; the getters return
 * the references passed to the constructor.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorConfig<T> {
  public final Executor backgroundExecutor;
  public final Executor uiExecutor;
  public final Source<T> source;

  public ExecutorConfig(Executor backgroundExecutor, Executor uiExecutor, Source<T> source) {
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
    this.source = source;
  }

  public Executor getUiExecutor() {
    return uiExecutor;
  }

  public Executor getBackgroundExecutor() {
    return backgroundExecutor;
  }

  public Source<T> getSource() {
    return source;
  }
}
