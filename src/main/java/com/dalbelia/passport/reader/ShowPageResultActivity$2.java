package com.dalbelia.passport.reader;

import android.content.Intent;
import android.view.View;

import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.WriteToPCTask;

class ShowPageResultActivity$2 implements View.OnClickListener
{
	final ShowPageResultActivity activity;

	ShowPageResultActivity$2(ShowPageResultActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// This check comes first, so a negative ReturnTimes opens BuyActivity whatever the upload
		// settings are. Every locale path below leads to that same screen.
		if (activity.ReturnTimes < 0) {
			if (activity.getResources().getConfiguration().locale.getLanguage().equals("zh"))
	            if (activity.getResources().getConfiguration().locale.getCountry().equals("CN")) {
	            	activity.intent = new Intent();
					activity.intent.setClass(activity, BuyActivity.class);

					if (activity.callParameterConfig != null)
					{
						activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
					}
 					activity.finish();
					activity.overridePendingTransition(2130968576, 2130968577);

					activity.startActivity(activity.intent);
	            }
	            else
	            {
	            	activity.intent = new Intent();
					activity.intent.setClass(activity, BuyActivity.class);

					if (activity.callParameterConfig != null)
					{
						activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
					}

					activity.finish();
					activity.overridePendingTransition(2130968576, 2130968577);

					activity.startActivity(activity.intent);
	            }
	        else
	        {
	        	activity.intent = new Intent();
				activity.intent.setClass(activity, BuyActivity.class);

				if (activity.callParameterConfig != null) {
					activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
				}

				activity.finish();
				activity.overridePendingTransition(2130968576, 2130968577);

				activity.startActivity(activity.intent);
	        }
		}
		else if ((SharedPreferencesHelper.getInt(activity.getApplicationContext(), "uploadFlag", 0) == 0) && ((activity.callParameterConfig == null) || (activity.callParameterConfig.uploadFuction == null) || (!activity.callParameterConfig.uploadFuction.toLowerCase().equals("on"))))
		{
			// This branch runs when the stored uploadFlag is 0 and the config does not set upload
			// to "on" (case-insensitive); a null config counts as off. No upload task starts. A
			// null or empty action name falls back to PassportReaderActivity.
			if ((activity.callParameterConfig == null) || (activity.callParameterConfig.toResultActivityActionName == null) || (activity.callParameterConfig.toResultActivityActionName.equals("")))
			{
				activity.intent = new Intent();
				activity.intent.setClass(activity, PassportReaderActivity.class);

				if (activity.callParameterConfig != null)
				{
					activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
				}

				  activity.overridePendingTransition(2130968576, 2130968577);
				  activity.finish();

				  activity.startActivity(activity.intent);
			}
			else
			{
				activity.intent = new Intent();
				activity.intent.setAction(activity.callParameterConfig.toResultActivityActionName);

				if (activity.callParameterConfig != null)
				{
					activity.intent.putExtra("CallParameterConfig", activity.callParameterConfig);
				}

				  activity.overridePendingTransition(2130968576, 2130968577);
				  activity.finish();

				  activity.startActivity(activity.intent);
			}
		}
		else if ((SharedPreferencesHelper.getInt(activity.getApplicationContext(), "uploadFlag", 0) == 1) || ((activity.callParameterConfig != null) && (activity.callParameterConfig.uploadProtocol != null) && (activity.callParameterConfig.uploadProtocol.toLowerCase().equals("http"))))
		{
			// This branch runs when uploadFlag is 1 or the config protocol is "http" in any case.
			// A stored flag of 1 wins over a config that names "ftp". When no branch matches, the
			// click does nothing, e.g. flag 0 with upload "on" and a protocol other than http or
			// ftp.
			int uploadFile = 0;
			String toResultActivityActionName;
			// Config values take precedence. Without a config, the file choice comes from
			// preferences and no result action is passed.
			if (activity.callParameterConfig != null)
			{
				uploadFile = activity.callParameterConfig.uploadFile;
				toResultActivityActionName = activity.callParameterConfig.toResultActivityActionName;
			}
			else
			{
				uploadFile = SharedPreferencesHelper.getInt(activity.getApplicationContext(), "uploadFile", 0);
				toResultActivityActionName = null;
			}

			// uploadFile selects which images are sent along with the result file
			switch (uploadFile)
			{
			// The task arguments are the result path, the full image and the head image, with ""
			// marking a part left out. For example, 2 sends {recogResultPath, "", HeadJpgPath}.
			// Values other than 0–3 start no task.
			case 0:
				 new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, "", "" });
				break;
			case 1:
				 new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, activity.picPathString, "" });
		         break;
		    case 2:
		    	 new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, "" ,activity.HeadJpgPath });
			   break;
		    case 3:
		    	 new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, activity.picPathString ,activity.HeadJpgPath });
		    	 break;
		    default:
		    }
		}
		else if ((SharedPreferencesHelper.getInt(activity.getApplicationContext(), "uploadFlag", 0) == 2) || ((activity.callParameterConfig != null) && (activity.callParameterConfig.uploadProtocol != null) && (activity.callParameterConfig.uploadProtocol.toLowerCase().equals("ftp"))))
		{
			// This branch is entered on uploadFlag 2 or protocol "ftp" and builds the same task
			// arguments as the HTTP branch.
			int uploadFile = 0;
			String toResultActivityActionName;
			if (activity.callParameterConfig != null)
			{
				uploadFile = activity.callParameterConfig.uploadFile;
				toResultActivityActionName = activity.callParameterConfig.toResultActivityActionName;
			}
			else
			{
				uploadFile = SharedPreferencesHelper.getInt(activity.getApplicationContext(), "uploadFile", 0);
				toResultActivityActionName = null;
			}

			switch (uploadFile)
			{
		      case 0:
		    	  	new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, "", "" });
		          break;
		      case 1:
		    	  	new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, activity.picPathString, "" });
		        break;
		      case 2:
		    	  	new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, "", activity.HeadJpgPath });
		        break;
		      case 3:
		    	  	new WriteToPCTask(activity, toResultActivityActionName, activity.callParameterConfig).execute(new String[] { activity.recogResultPath, activity.picPathString, activity.HeadJpgPath });
		      default:
		      }
		}
		  }
}
