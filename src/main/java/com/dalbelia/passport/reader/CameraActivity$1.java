package com.dalbelia.passport.reader;

import android.os.Handler;
import android.os.Message;

class CameraActivity$1 extends Handler {
  final CameraActivity this$0;

  CameraActivity$1(CameraActivity activity)
  {
    super();
    this.this$0 = activity;
  }

  /**
   * Every message, whatever its content, makes the activity rerun findView.
   */
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    this.this$0.findView();
  }
}
