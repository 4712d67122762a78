package com.dalbelia.passport.reader;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class CameraActivity$4 implements View.OnClickListener {
  final CameraActivity this$0;

  CameraActivity$4(CameraActivity activity) {
    this.this$0 = activity;
  }

  /**
   * Toggles the torch; isOpenFlash and the button background follow the last mode written to the
   * camera.
   */
  public void onClick(View view) {
    try {
      if (this.this$0.camera == null)
        this.this$0.camera = Camera.open();
    }
    catch (Exception openException) {
      // An open failure only shows a message; execution continues to the flash step below.
      try {
        Toast toast = Toast.makeText(this.this$0.getApplicationContext(), this.this$0.getString(this.this$0.getResources().getIdentifier("open_camera_permisstion", "string", this.this$0.getPackageName())), 0);
        toast.show();
      }
      catch (Exception toastException) {
        // If even the message cannot be shown, stop without touching the flash.
        return;
      }
    }
    try
    {
      // Any exception from here to the end is swallowed by the empty catch.
      Camera.Parameters parameters = this.this$0.camera.getParameters();
      List<String> flashModes = parameters.getSupportedFlashModes();
      // A null list means the device reports no flash modes; torch must be listed before it is
      // requested.
      if ((flashModes == null) || (flashModes.contains("torch") == false)) {
        Toast.makeText(this.this$0.getApplicationContext(), this.this$0.getString(this.this$0.getResources().getIdentifier("unsupportflash", "string", this.this$0.getPackageName())), 0).show();
      }
      else if (!this.this$0.isOpenFlash) {
        this.this$0.imbtn_flash.setBackgroundResource(2130837560);
        this.this$0.isOpenFlash = true;
        parameters.setFlashMode("torch");
        this.this$0.camera.setParameters(parameters);
      } else {
        this.this$0.imbtn_flash.setBackgroundResource(2130837561);
        this.this$0.isOpenFlash = false;
        parameters.setFlashMode("off");
        this.this$0.camera.setParameters(parameters);
      }
      return;
    }
    catch (Exception flashException) {
    }
  }
}
