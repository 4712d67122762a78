/*
 * Lists document types (DocTypeAndName entries) and lets a tap choose the one to recognize.
 * getView sizes and colors each row, highlighting selectedPosition, and installs a click listener
 * on the list. A tap records the type's main id in SharedPreferences under "nMainID" and in
 * CameraActivity.nMainIDX, and stores the position. It then updates the optional camera label,
 * background and viewfinder given to the second constructor and sets IDCardAPI parameter 1.
 * Finally it calls notifyDataSetChanged so the rows are redrawn with the new highlight.
 */
package com.dalbelia.passport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.idcapture.view.ViewfinderView;
import com.dalbelia.passport.reader.CameraActivity;
import com.dalbelia.passport.reader.model.DocTypeAndName;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;

import java.util.List;

import kernal.idcard.android.IDCardAPI;

public class CameraDocTypeAdapter extends BaseAdapter {

	Context context;
	/**
	 * -1 highlights no row; a tap sets it to the tapped position.
	 */
	int selectedPosition = -1;
	/**
	 * Screen size in pixels, used to scale the row text and the camera-screen overlay; both stay 0
	 * with the first constructor.
	 */
	int width, height;
	private LayoutInflater inflater;
	private double screenInches;
	TextView tv_camera_doctype;
	ViewfinderView viewfinder_view;
	/**
	 * Each adapter holds its own IDCardAPI instance, used only to set parameter 1 when a type is
	 * tapped.
	 */
	IDCardAPI IDCard = new IDCardAPI();
	List data;
	RelativeLayout.LayoutParams layoutParams;
	private ListView listview;
	RelativeLayout bg_camera_doctype;
	private TextView tv_list_doctype;

	/**
	 * listview, which only the second constructor sets, is then the list that getView draws in.
	 */
	public CameraDocTypeAdapter(Context context, List data, double screenInches) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.screenInches = screenInches;
	}

	public CameraDocTypeAdapter(Context context, List data,
			double screenInches, int selectedPosition,
			TextView tv_camera_doctype, ViewfinderView viewfinder_view,
			RelativeLayout bg_camera_doctype, int width, int height,ListView listview) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.screenInches = screenInches;
		this.selectedPosition = selectedPosition;
		this.tv_camera_doctype = tv_camera_doctype;
		this.viewfinder_view = viewfinder_view;
		this.width = width;
		this.height = height;
		this.bg_camera_doctype = bg_camera_doctype;
		this.listview = listview;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(context.getResources().getIdentifier("activity_list_doc_type", "layout", context.getPackageName()),null);
		}
		// When no list was passed in, the parent of the first row drawn is taken as the list.
		if (listview == null) {
			listview = (ListView) parent;
		}

		tv_list_doctype=(TextView)convertView.findViewById(context.getResources().getIdentifier("tv_list_doctype", "id", context.getPackageName()));
		// With width 1080 the text field is 702 by 64 pixels.
		layoutParams=new RelativeLayout.LayoutParams((int)(width*0.65), (int)(width*0.06));
		layoutParams.leftMargin = 10;
		tv_list_doctype.setLayoutParams(layoutParams);
		
		// Setting the listener on every getView call replaces the previous one with an equivalent
		// listener over the same adapter fields.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				selectedPosition = position;
				SharedPreferencesHelper.putInt(context, "nMainID",((DocTypeAndName) data.get(position)).getnMainId());
				CameraActivity.nMainIDX=((DocTypeAndName) data.get(position)).getnMainId();

				SharedPreferencesHelper.putInt(context, "nMainIDPosition",position);
				if (bg_camera_doctype != null) {
					// With width 1080 and height 1920 the background becomes 702 by 54 at left
					// 162, top 883.
					layoutParams = new RelativeLayout.LayoutParams((int)(width * 0.65), (int)(width * 0.05));
					layoutParams.leftMargin = (int) (width * 0.15);
					layoutParams.topMargin = (int) (height * 0.46);
					bg_camera_doctype.setLayoutParams(layoutParams);
				}
				if (tv_camera_doctype != null) {
					// Two names get a longer label text, and "Taiwan pass" also moves the
					// background to left 216 (for width 1080) and to half the height.
					if (((DocTypeAndName) data.get(position)).getName().equals("Taiwan pass")) {
						layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.65), (int) (width * 0.05));
						layoutParams.leftMargin = (int) (width * 0.2);
						layoutParams.topMargin=height/2;
						bg_camera_doctype.setLayoutParams(layoutParams);
						tv_camera_doctype
								.setText("Mainland Residents traveling to Taiwan passes");
					}else if (((DocTypeAndName) data.get(position)).getName().equals("e-EEP to HK/Macau")) {
						tv_camera_doctype
								.setText("New Exit-Entry Permit to HK/Macau");
					}else {
						tv_camera_doctype
								.setText(((DocTypeAndName) data.get(position)).getName());
					}
				}
				if (viewfinder_view != null) {
					// Both branches pass the stored id, with 3000 when none is stored.
					if (SharedPreferencesHelper.getInt(context, "nMainID", 3000) == 3000) {
						ViewfinderView.setIdcardType(3000);
					} else {
						ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(context, "nMainID", 3000));
					}
				}
				// A stored id of 3000 (also the default) maps to parameter value 1034; any other
				// id is passed through unchanged.
				if (SharedPreferencesHelper.getInt(context, "nMainID", 3000) == 3000) {
					IDCard.SetParameter(1, 1034);
				} else {
					IDCard.SetParameter(1,SharedPreferencesHelper.getInt(context, "nMainID", 3000));
				}
				// Redraws the rows so the highlight follows selectedPosition.
				notifyDataSetChanged();
			}
		});

		if (selectedPosition == position) {
			// The selected row is red-orange for six fixed package names and orange for any other
			// package; unselected rows are white.
			if(context.getPackageName().equals("com.sinosecu.passportreader")||
					context.getPackageName().equals("com.sinosecu.idcard")||
					context.getPackageName().equals("com.sinosecu.idcard1")||
					context.getPackageName().equals("com.sinosecu.passport")||
					context.getPackageName().equals("com.sinosecu.drivinglicense")||
					context.getPackageName().equals("com.sinosecu.idcard.free")){
					tv_list_doctype.setTextColor(Color.rgb(234, 73, 51));
				}else{
					tv_list_doctype.setTextColor(Color.rgb(243, 153, 18));
				}
			
		} else {
			tv_list_doctype.setTextColor(Color.WHITE);
		}
		// Screens of 6 inches or more get text size 18, smaller ones 13.
		if (screenInches >= 6.0) {
			tv_list_doctype.setTextSize(18);
		} else {
			tv_list_doctype.setTextSize(13);
		}
		
		// Names longer than 90 characters are cut to their first 90 characters.
		if(((DocTypeAndName)data.get(position)).getName().length()>90){
			tv_list_doctype.setText(((DocTypeAndName)data.get(position)).getName().substring(0, 90));
		}else{
			tv_list_doctype.setText(((DocTypeAndName)data.get(position)).getName());
		}
		
		return convertView;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
