/*
 * Callbacks that tell a downloader control which download state to show, from ready-to-start
 * through queued, progress, pause and completion to failures, plus two queries for the network
 * permission and the chosen quality. DefaultImpls carries the default-argument forms of the two
 * methods that take an optional boolean.
 */
package com.bradatra.android.mamo.downloads.ui.downloaderControl;

public abstract interface DownloaderControlCallbacks {

  public abstract void setDownloadProgress(int progress);

  public void showCanStartDownload(boolean canForce);

  public void showQueued(boolean canForce);

  public abstract void showStarting();

  public abstract void showLoading();

  public abstract void showResumed();

  public abstract void showPaused();

  public abstract void showProgress(long progress);

  public abstract void showStopped();

  public abstract void showDetailedProgress(int current, int total, boolean isPaused);

  public abstract void showCompleted();

  public abstract void showException(Throwable throwable);

  public abstract void showErrorMessage(String message, Throwable throwable);

  public abstract void showFailure(Throwable throwable);

  public abstract void hideControls();

  public abstract void showRetry();

  public abstract boolean getCanDownloadOverCurrentNetwork();

  public abstract int getDownloadQuality();

  public static abstract class DefaultImpls
  {
    public static void showCanStartDownload(DownloaderControlCallbacks callbacks, boolean canStartDownload, int defaultsMask, Object marker)
    {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCanStartDownload");
      }
      if ((defaultsMask & 0x1) != 0) {
        canStartDownload = false;
      }
      callbacks.showCanStartDownload(canStartDownload);
    }

    public static void showQueued(DownloaderControlCallbacks callbacks, boolean queued, int defaultsMask, Object marker)
    {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showQueued");
      }
      if ((defaultsMask & 0x1) != 0) {
        queued = false;
      }
      callbacks.showQueued(queued);
    }
  }
}
