/*
 * Shows a list of strings as fixed-size rows scaled from the screen width passed in. Each getView
 * call inflates a new row by resource name, sizes its text, icon and container from srcWidth, and
 * sets the text. Entries that contain a colon are passed to StringFormatUtil with their second
 * colon-separated part and the "blue" color id, and its result is shown instead of the plain
 * string.
 */
package com.dalbelia.passport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.passport.reader.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class AboutAdapter extends BaseAdapter {

	/**
	 * Holds Strings: getView casts every entry to String, so entries of any other type fail with
	 * ClassCastException.
	 */
	private List listData = new ArrayList();
	private ImageView iv_about_english_item;
	private TextView tv_sdk_specification;
	private LayoutInflater mInflater;
	private StringFormatUtil spanStr;
	private int srcWidth;
	private int srcHeight;
	private Context context;
	private RelativeLayout layout_sdk_specification;

	public AboutAdapter(Context context, List listData,int srcWidth,int srcHeight) {

		mInflater = LayoutInflater.from(context);
		this.listData = listData;
		this.srcHeight = srcHeight;
		this.srcWidth = srcWidth;
		this.context = context;
	}

	@Override
	public int getCount() {

		return listData.size();
	}

	@Override
	public Object getItem(int position) {

		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call and its views are stored in the fields, so the
		// fields always refer to the last row built.
		View list_about_item=
		mInflater.inflate(context.getResources().getIdentifier("list_about_item", "layout", context.getPackageName()),null);
		iv_about_english_item=
		(ImageView)list_about_item.findViewById(context.getResources().getIdentifier("iv_about_english_item", "id", context.getPackageName()));
		
		tv_sdk_specification=
		(TextView)list_about_item.findViewById(context.getResources().getIdentifier("tv_sdk_specification", "id", context.getPackageName()));
		
		layout_sdk_specification=
		(RelativeLayout)list_about_item.findViewById(context.getResources().getIdentifier("layout_sdk_specification", "id", context.getPackageName()));
		
		RelativeLayout.LayoutParams params=
		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// With srcWidth 1080: text left margin 54, icon 32 by 32 at left margin 993, row 1080 wide
		// and 108 high.
		params.leftMargin=(int)(srcWidth*0.05);
		tv_sdk_specification.setLayoutParams(params);
		
		RelativeLayout.LayoutParams params1=
		new RelativeLayout.LayoutParams((int)(srcWidth*0.03),(int)(srcWidth*0.03));
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		params1.leftMargin=(int)(srcWidth*0.92);
		iv_about_english_item.setLayoutParams(params1);
		
		android.widget.LinearLayout.LayoutParams params2=
		new LinearLayout.LayoutParams(srcWidth,(int)(srcWidth*0.1));
		layout_sdk_specification.setLayoutParams(params2);
		// For "Version:1.0" the split gives two parts, so "1.0" is handed over together with the
		// whole string; a string without a colon is shown as is.
		if(((String)listData.get(position)).split(":").length>1){
		spanStr=new StringFormatUtil(context, (String)listData.get(position),((String)listData.get(position)).split(":")[1],context.getResources().getIdentifier("blue", "color", context.getPackageName())).fillColor();
		
		tv_sdk_specification.setText(spanStr.getResult());
		}else{
			
			tv_sdk_specification.setText((CharSequence)listData.get(position));
		}
		
		return list_about_item;
	}

}
