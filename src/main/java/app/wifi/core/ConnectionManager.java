package app.wifi.core;

import android.os.Handler;

/**
 * Runs a connection attempt's delayed tasks (such as its timeout) on one Handler, so that a
 * task can be dropped once the attempt has reported.
 */
public class ConnectionManager {
  /**
   * This is public so the attempt posts its delayed tasks here; removeCallbacks only drops tasks
   * posted to this same Handler.
   */
  public final Handler handler;

  public ConnectionManager(Handler handler) {
    this.handler = handler;
  }

  /** Drops any pending posting of the task; a task that is not pending is left alone. */
  public void removeCallbacks(Runnable task) {
    handler.removeCallbacks(task);
  }
}
