package com.dalbelia.passport.reader;

import android.content.Intent;
import android.view.View;

class ShowEnglishResultActivity$1 implements View.OnClickListener
{
	final ShowEnglishResultActivity activity;

	ShowEnglishResultActivity$1(ShowEnglishResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.intent = new Intent();
		activity.intent.setClass(activity, CameraActivity.class);

		// The caller's config is forwarded only when present; with a null config the camera screen
		// gets no such extra.
		if (activity.callParameterConfig != null)
		{
			activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
		}

		  activity.finish();
		  activity.overridePendingTransition(2130968576, 2130968577);

		  activity.startActivity(activity.intent);
	      }
}
