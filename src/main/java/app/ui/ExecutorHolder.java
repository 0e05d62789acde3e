package app.ui;

public interface ExecutorHolder extends app.ui.PropertyDelegate {
  /** Key under which the executor is stored. */
  public static final app.ui.FilterTarget<java.util.concurrent.Executor> executorKey =
      FilterTarget.of(
          DigestHelper.hashPart("",
                  (short) (SlotStore.nextShort() ^ 0x8be), (short) (SlotStore.nextShort() ^ 0x61da)),
          java.util.concurrent.Executor.class);

  /**
   * Stores the executor under {@link #executorKey}.
   *
   * @param value the value
   * @return the result of the write.
   */
  default java.util.concurrent.Executor setExecutor(java.util.concurrent.Executor value) {
    return (java.util.concurrent.Executor) writeValue(executorKey, value);
  }

  /**
   * Reads the executor stored under {@link #executorKey}.
   *
   * @return the property value.
   */
  default java.util.concurrent.Executor getExecutor() {
    return (java.util.concurrent.Executor) readValue(executorKey);
  }

  /**
   * Get the merger for this property delegate.
   *
   * @return the merger.
   */
  @Override
  public app.ui.PropertyMerger getMerger();
}
