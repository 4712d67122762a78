package com.dalbelia.passport.reader;

import android.content.Intent;
import android.view.View;

import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;

class ShowEnglishResultActivity$3 implements View.OnClickListener
{
  final ShowEnglishResultActivity activity;

  ShowEnglishResultActivity$3(ShowEnglishResultActivity activity) {
		this.activity = activity;
  }

  public void onClick(View v) {
	
		// isShowImage is saved as true before ImageActivity starts.
		SharedPreferencesHelper.putBoolean(activity.getApplicationContext(), "isShowImage",
				true);

		Intent intent = new Intent(activity, ImageActivity.class);
		intent.putExtra("position", 0);
		intent.putExtra("picPathString", activity.picPathString);
		// The thumbnail's on-screen position and size are passed along, so the image screen gets
		// the bounds of iv_Jpg.
		int[] location = new int[2];
		activity.iv_Jpg.getLocationOnScreen(location);
		intent.putExtra("locationX", location[0]);
		intent.putExtra("locationY", location[1]);
		intent.putExtra("width", activity.iv_Jpg.getWidth());
		intent.putExtra("height", activity.iv_Jpg.getHeight());
		activity.startActivity(intent);
		// Zero animations replace the default transition.
		activity.overridePendingTransition(0, 0);
      }
}
