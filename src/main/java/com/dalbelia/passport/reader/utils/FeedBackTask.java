package com.dalbelia.passport.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.passport.reader.AboutActivity;
import com.dalbelia.passport.reader.AboutEnglishActivity;

/**
 * Sends the feedback text and contact to the feedback service off the main thread. The subject is
 * the app name and the version its version name. On the service's answer 0 it thanks the user and
 * returns to the About screen, as the feedback screen's back does; on any other answer it says that
 * sending failed and leaves the screen as it is.
 */
public class FeedBackTask extends AsyncTask<Void, Void, Integer> {

	private Context context;
	private EditText feedbackEdit;
	private EditText contactEdit;
	private Activity activity;
	private String subject;
	private String content;
	private String contact;
	private String version;

	public FeedBackTask(Context context, EditText feedbackEdit, EditText contactEdit,
			Activity activity) {
		this.context = context;
		this.feedbackEdit = feedbackEdit;
		this.contactEdit = contactEdit;
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The fields are read here, on the main thread.
		subject = context.getString(context.getResources().getIdentifier("app_name", "string",
				context.getPackageName()));
		content = feedbackEdit.getText().toString();
		contact = contactEdit.getText().toString();
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return CallFeedBackWebService.post(subject, content, contact, version);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (result == 0) {
			showToast("thank_you");
			// Same choice of About screen as the feedback screen's back.
			Intent intent;
			if (activity.getResources().getConfiguration().locale.getLanguage().equals("zh")
					&& activity.getResources().getConfiguration().locale.getCountry().equals("CN")
					&& (activity.getApplication().getPackageName().equals("com.sinosecu.passportreader")
							|| activity.getApplication().getPackageName().equals("com.sinosecu.idcard")
							|| activity.getApplication().getPackageName().equals("com.sinosecu.idcard1")
							|| activity.getApplication().getPackageName().equals("com.sinosecu.passport")
							|| activity.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")
							|| activity.getApplication().getPackageName().equals("com.sinosecu.idcard.free"))) {
				intent = new Intent(activity, AboutActivity.class);
			} else {
				intent = new Intent(activity, AboutEnglishActivity.class);
			}
			activity.finish();
			activity.startActivity(intent);
		} else {
			showToast("feedback_failed");
		}
	}

	private void showToast(String name) {
		Toast toast = new Toast(context);
		View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
		TextView tv = (TextView) v
				.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
		tv.setText(context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName())));
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(v);
		toast.show();
	}
}
