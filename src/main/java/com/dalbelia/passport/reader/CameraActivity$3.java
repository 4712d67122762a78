package com.dalbelia.passport.reader;

import kernal.idcard.android.a_2;

class CameraActivity$3 extends Thread {
  final CameraActivity this$0;

  CameraActivity$3(CameraActivity activity) {
    super();
    this.this$0 = activity;
  }

  /**
   * Runs the a_2 call on this background thread, passing the activity.
   */
  public void run() {
    a_2.a().a(this.this$0);
  }
}
