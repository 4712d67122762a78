package com.dalbelia.passport.reader;

class CameraActivity$MyThread extends Thread {
  final CameraActivity this$0;

  public CameraActivity$MyThread(CameraActivity activity) {
    super();
    this.this$0 = activity;
  }

  /**
   * Runs RecogOpera on this worker thread, not the UI thread.
   */
  public void run() {
    this.this$0.RecogOpera();
  }
}
