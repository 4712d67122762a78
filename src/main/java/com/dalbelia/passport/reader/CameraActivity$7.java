package com.dalbelia.passport.reader;

import java.util.TimerTask;

class CameraActivity$7 extends TimerTask {
  final CameraActivity this$0;

  CameraActivity$7(CameraActivity activity) {
    super();
    this.this$0 = activity;
  }

  /**
   * Skipped while there is no camera; the flag is cleared first, so only a new successful focus
   * sets it again.
   */
  public void run() {
    if (this.this$0.camera != null)
      try
      {
        this.this$0.isFocusSuccess = false;
        this.this$0.autoFocus();
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
  }
}
