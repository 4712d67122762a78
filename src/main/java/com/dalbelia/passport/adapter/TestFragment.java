package com.dalbelia.passport.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbelia.passport.reader.OperationManualActivity;

/**
 * One page of the operation manual: a single picture. On the last page a tap leaves the manual
 * the way the manual's back button does.
 */
public class TestFragment extends Fragment {
	private static final String KEY_DRAWABLE_ID = "drawableId";
	private static final String KEY_IS_LAST = "isLast";
	private OperationManualActivity activity;

	public static TestFragment newInstance(int drawableId, boolean isLast,
			OperationManualActivity operationManualActivity) {
		TestFragment fragment = new TestFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_DRAWABLE_ID, drawableId);
		args.putBoolean(KEY_IS_LAST, isLast);
		fragment.setArguments(args);
		fragment.activity = operationManualActivity;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getResources().getIdentifier("fragment_layout",
				"layout", activity.getPackageName()), container, false);
		ImageView iv = (ImageView) view.findViewById(getResources().getIdentifier("iv",
				"id", activity.getPackageName()));
		iv.setImageResource(getArguments().getInt(KEY_DRAWABLE_ID));
		if (getArguments().getBoolean(KEY_IS_LAST)) {
			iv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The manual's back button decides where to go (an About screen).
					View back = activity.findViewById(activity.getResources().getIdentifier(
							"btn_about_opera_back", "id", activity.getPackageName()));
					activity.onClick(back);
				}
			});
		}
		return view;
	}
}
