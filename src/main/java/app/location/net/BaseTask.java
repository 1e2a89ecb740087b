/*
 * Base Runnable that hands itself to the shared TaskQueue through submit and tells that queue when
 * it finishes through unregister.
 */
package app.location.net;

public abstract class BaseTask
  implements Runnable
{
  public static int counter;

  public void submit()
  {
    TaskQueue.getInstance().enqueue(this);
  }

  protected void unregister()
  {
    TaskQueue.getInstance().onTaskFinished(this);
  }

  @Override
  public void run() {}

  public void onBegin() {}
}
