/*
 * A FutureTask whose result is computed by a LoadCallable over the given source and character
 * sequence once the task runs.
 */
package app.ui;

import java.util.concurrent.FutureTask;

public class LoadFuture extends FutureTask<LoadResult> {

   public LoadFuture(LoadSource source, CharSequence sequence) {
      super(new LoadCallable(source, sequence));
   }
}
