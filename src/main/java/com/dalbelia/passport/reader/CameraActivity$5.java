package com.dalbelia.passport.reader;

import android.content.Intent;
import android.view.View;

class CameraActivity$5 implements View.OnClickListener {
  final CameraActivity this$0;

  CameraActivity$5(CameraActivity activity) {
    this.this$0 = activity;
  }

  public void onClick(View view) {
    // Releases the camera before leaving this screen.
    this.this$0.closeCamera();
    Intent intent = new Intent();
    // Returns to the caller's configured action; a missing config or a null or empty action falls
    // back to PassportReaderActivity.
    if ((this.this$0.callParameterConfig == null) || (this.this$0.callParameterConfig.fromActivityActionName == null) || (this.this$0.callParameterConfig.fromActivityActionName.equals("")))
    {
      intent.setClass(this.this$0, PassportReaderActivity.class);
    }
    else {
      intent.setAction(this.this$0.callParameterConfig.fromActivityActionName);
    }
    this.this$0.overridePendingTransition(2130968576, 2130968577);
    this.this$0.startActivity(intent);
  }
}
