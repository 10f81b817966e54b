/*
 * Forwards Aria's download-running and download-complete callbacks to the UpdateDialog handed over
 * in setListener, which must happen before either callback arrives.
 */
package com.solritec.fqyd.read.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UpdateDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpdateDialog obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.onTaskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    this.obj.onTaskRunning(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast requires the registered object to be an UpdateDialog.
    this.obj = (UpdateDialog) obj;
  }
}
