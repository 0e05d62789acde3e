/*
 * Reports a batch's outcome to an operation queue: failures go to its handler tagged with the
 * first item's id, and both outcomes signal completion to its client.
 */
package app.ui;

public class ResponseCallback implements FutureCallback2<Void> {
  public final OperationQueue queue;
  public final ItemBatch requests;

  public ResponseCallback(OperationQueue queue, ItemBatch requests) {
    this.queue = queue;
    this.requests = requests;
  }

  @Override
  public void onFailure(Throwable t) {
    // An empty batch returns early, which skips both delivery and client completion.
    if (requests.isEmpty()) {
      return;
    }

    int requestId = requests.getItems().get(0).getId();

    if (t instanceof CodedException2) {
      queue.handler.deliver(PreviewCallback.create(requestId, (CodedException2) t));
    } else {
      // Any other throwable is wrapped in a CodedException2 with code 2, and the original
      // throwable is passed along as the third argument.
      queue.handler.deliver(PreviewCallback.create(requestId, new CodedException2(2, ZipEntryVerifier.decryptString("", (short)(SeedSource.nextInt() ^ 0xffffbb96)), t)));
    }
    queue.client.complete();
  }

  @Override
  public void onSuccess(Void aVoid) {
    queue.client.complete();
  }
}
