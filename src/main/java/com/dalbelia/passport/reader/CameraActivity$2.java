package com.dalbelia.passport.reader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kernal.idcard.android.f;

class CameraActivity$2 implements ServiceConnection {
  final CameraActivity this$0;

  CameraActivity$2(CameraActivity activity) {
    this.this$0 = activity;
  }

  /**
   * The binder is cast to f, so a binder of any other type throws ClassCastException here.
   */
  public void onServiceConnected(ComponentName name, IBinder binder) {
    this.this$0.recogBinder = ((f)binder);
  }

  /**
   * Cleared on disconnect, so recogBinder can be null and callers must check it before use.
   */
  public void onServiceDisconnected(ComponentName name) {
    this.this$0.recogBinder = null;
  }
}
