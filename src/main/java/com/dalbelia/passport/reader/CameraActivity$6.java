package com.dalbelia.passport.reader;

import android.hardware.Camera;

class CameraActivity$6 implements Camera.AutoFocusCallback {
  final CameraActivity this$0;

  CameraActivity$6(CameraActivity activity) {
    this.this$0 = activity;
  }

  public void onAutoFocus(boolean success, Camera camera) {
    // A failed focus leaves the flag as it is; the timer task clears it before each attempt.
    if (success)
      this.this$0.isFocusSuccess = true;
  }
}
