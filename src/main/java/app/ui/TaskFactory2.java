/*
 * Creates a TaskHandler from each requested spec and executor, handing it the Context captured at
 * construction.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Executor;

public class TaskFactory2 implements TaskHandlerFactory
{
  public final app.ui.ItemInfo itemInfo;
  public final Context context;
  
  public TaskFactory2(app.ui.ItemInfo paramContext, Context paramContext2)
  {
    this.itemInfo = paramContext;
    this.context = paramContext2;
  }
  
  @Override
  public app.ui.TaskHandler createHandler(app.ui.TaskSpec paramTaskSpec, Executor paramExecutor) throws ConfigException3
  {
    // A new handler is built on every call, and the factory keeps no per-call state between them.
    return new app.ui.TaskHandler(paramTaskSpec, paramExecutor, this.context);
  }
}
