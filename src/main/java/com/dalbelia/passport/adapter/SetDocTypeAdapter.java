/*
 * Turns a list of DocTypeAndName entries into a scrollable list of section header rows and
 * checkbox rows whose sizes are computed from the screen width and height passed in. A row is
 * treated as a header when its title appears in the names list; every other row shows the entry's
 * name and a checkbox. Toggling a checkbox writes the checked flag straight into the shared list
 * and redraws the list. The caller can then read the choices back through getListData, which
 * returns the same list the adapter changes.
 */
package com.dalbelia.passport.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.passport.reader.model.DocTypeAndName;

import java.util.ArrayList;
import java.util.List;

public class SetDocTypeAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	/**
	 * Holds DocTypeAndName objects; the checkbox listeners change their checked flags in place, so
	 * this list carries the user's selection.
	 */
	List listData = new ArrayList();
	Context context;
	private TextView title;
	private RelativeLayout myListItem;
	private TextView tv_doctype;
	private CheckBox cb_doctype;
	private RelativeLayout.LayoutParams params;
	private RelativeLayout.LayoutParams params1;
	/**
	 * Titles that mark a row as a section header; both getView and isEnabled test membership here.
	 */
	private List splitData = new ArrayList();
	private int srcWidth;
	private int srcHeight;
	private boolean isotherTravelDoc = false;
	private List docTypenMainID = new ArrayList();
	private RelativeLayout layout_bg_divider1,layout_bg_divider,layout_title;
	public List getListData() {
		return listData;
	}
	public List getDocTypenMainID() {
		return docTypenMainID;
	}
	/**
	 * The list is kept by reference rather than copied, so the caller's list sees every checkbox
	 * change; srcWidth and srcHeight scale all row dimensions below.
	 */
	public SetDocTypeAdapter(Context con,List listData,List names,int srcWidth,int srcHeight)
    {
        mInflater = LayoutInflater.from(con);
        this.listData = listData;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        splitData = names;
        context = con;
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
	
	/**
	 * Each call inflates a new row and ignores convertView, so every view's state comes only from
	 * the model entry at its position; layouts and ids are looked up by name through
	 * getIdentifier.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = null;
		// The title decides the layout: a title found in splitData gets a header row, and any
		// other entry gets a checkbox row.
		if(splitData.contains(((DocTypeAndName) listData.get(position)).getTitle())){
			rowView = mInflater.inflate(context.getResources().getIdentifier("list_items_doctype_tag", "layout", context.getPackageName()) , null);
			title = (TextView) rowView.findViewById(context.getResources().getIdentifier("itemTitle", "id", context.getPackageName()));
			title.setText(((DocTypeAndName) listData.get(position)).getTitle());
			layout_bg_divider1 =  (RelativeLayout)rowView.findViewById(context.getResources().getIdentifier("layout_bg_divider1", "id", context.getPackageName()));
			layout_bg_divider =  (RelativeLayout)rowView.findViewById(context.getResources().getIdentifier("layout_bg_divider", "id", context.getPackageName()));
			layout_title =  (RelativeLayout)rowView.findViewById(context.getResources().getIdentifier("layout_title", "id", context.getPackageName()));
			// The header bar colour depends on whether the running package is in a fixed set of
			// package names.
			if(context.getPackageName().equals("com.sinosecu.passportreader") || context.getPackageName().equals("com.sinosecu.idcard") || context.getPackageName().equals("com.sinosecu.idcard1") || context.getPackageName().equals("com.sinosecu.passport") || context.getPackageName().equals("com.sinosecu.drivinglicense") || context.getPackageName().equals("com.sinosecu.idcard.free")){
				layout_title.setBackgroundColor(Color.rgb(233,72,49));
			}else{
				layout_title.setBackgroundColor(Color.rgb(243,153,18));
			}
			// With a 1080x1920 screen the bar is 972 by 76 pixels (76.8 truncated) with a left
			// margin of 54, and each divider below is 972 by 57.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.04));
			param.leftMargin=(int) (srcWidth*0.05);
			layout_title.setLayoutParams(param);
			LinearLayout.LayoutParams paramBG1 = new LinearLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.03));
			layout_bg_divider1.setLayoutParams(paramBG1);
			LinearLayout.LayoutParams paramBG = new LinearLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.03));
			layout_bg_divider.setLayoutParams(paramBG);
			// The header at position 3 loses its upper divider, so no gap appears above it.
			if (position==3) {
				layout_bg_divider1.setVisibility(View.GONE);
			}
					
			// Headers after position 3 use dividers of 1 percent of the height (19 pixels at
			// 1920), a light grey bar and coloured title text instead of a coloured bar, with the
			// title inset 1 percent of the width and centred vertically.
			if (position>3) {
				LinearLayout.LayoutParams paramBG1_1 = new LinearLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.01));
				layout_bg_divider1.setLayoutParams(paramBG1_1);
				LinearLayout.LayoutParams paramBG_1 = new LinearLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.01));
				layout_bg_divider.setLayoutParams(paramBG_1);
				layout_title.setBackgroundColor(Color.rgb(242,242,242));
				if(context.getPackageName().equals("com.sinosecu.passportreader") || context.getPackageName().equals("com.sinosecu.idcard") || context.getPackageName().equals("com.sinosecu.idcard1") || context.getPackageName().equals("com.sinosecu.passport") || context.getPackageName().equals("com.sinosecu.drivinglicense") || context.getPackageName().equals("com.sinosecu.idcard.free")){
					title.setTextColor(Color.rgb(233,72,49));
				}else{
					title.setTextColor(Color.rgb(243,153,18));
				}
				params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params1.leftMargin=(int) (srcWidth*0.01);
				params1.addRule(RelativeLayout.CENTER_VERTICAL);
				title.setLayoutParams(params1);
			}      
			// A header titled "last" keeps its dividers and bar but hides its text.
			if(((DocTypeAndName) listData.get(position)).getTitle().equals("last")){
				title.setVisibility(View.GONE);
			}
		}else{
			rowView = mInflater.inflate(context.getResources().getIdentifier("list_doctype_items", "layout", context.getPackageName()) , null);
			myListItem = (RelativeLayout) rowView.findViewById(context.getResources().getIdentifier("myListItem", "id", context.getPackageName()));
			tv_doctype = (TextView) rowView.findViewById(context.getResources().getIdentifier("tv_doctype", "id", context.getPackageName()));
			tv_doctype.setText(((DocTypeAndName) listData.get(position)).getName());
			cb_doctype = (CheckBox) rowView.findViewById(context.getResources().getIdentifier("cb_doctype", "id", context.getPackageName()));
					
			
			// The same params field is rebuilt three times because each view needs its own
			// LayoutParams object.
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin=(int) (srcWidth*0.02);
			params.topMargin=(int) (srcHeight*0.01);
			tv_doctype.setLayoutParams(params);
			
			// Both sides of the checkbox come from the width, so it stays square: 64 by 64 pixels
			// at 1080 wide, placed 864 pixels from the left.
			params = new RelativeLayout.LayoutParams((int)(srcWidth*0.06), (int)(srcWidth*0.06));
			params.leftMargin=(int) (srcWidth*0.8);
			params.topMargin=(int) (srcHeight*0.01);
			cb_doctype.setLayoutParams(params);
			
			// At 1080x1920 the item container is 972 by 96 pixels, matching the header bar's width
			// and margin.
			params = new RelativeLayout.LayoutParams((int) (srcWidth*0.9), (int) (srcHeight*0.05));
			params.leftMargin=(int) (srcWidth*0.05);
			myListItem.setLayoutParams(params);
			
			if(((DocTypeAndName) listData.get(position)).getName().equals("")){
				myListItem.setVisibility(View.GONE);
			}
			
			// The box is set from the model before the listener is attached, so this initial
			// setChecked does not write back into the list.
			if(((DocTypeAndName) listData.get(position)).isChecked())
			{
				cb_doctype.setChecked(true);
			}else{
				cb_doctype.setChecked(false);
			}

			cb_doctype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// For these two package names a toggle only updates this entry; other packages
					// also keep paired entries in step.
					if(((Activity)context).getApplication().getPackageName().equals("com.dalbelia.passport") || ((Activity)context).getApplication().getPackageName().equals("com.sinosecu.passport")){
						if(isChecked){
							((DocTypeAndName) listData.get(position)).setChecked(true);
						}else{
							((DocTypeAndName) listData.get(position)).setChecked(false);
						}
					}else{
						// Document types 14 and 15 are paired with the entry four rows away; keep both in sync
						if(isChecked){
							// The entry four rows below is checked first, then the one four rows
							// above, so at most one partner is updated per toggle.
							if((((DocTypeAndName) listData.get(position)).getnMainId()==14 && ((DocTypeAndName) listData.get(position + 4)).getnMainId()==14) || (((DocTypeAndName) listData.get(position)).getnMainId()==15 && ((DocTypeAndName) listData.get(position + 4)).getnMainId()==15)){
								((DocTypeAndName) listData.get(position + 4)).setChecked(true);
							}else if((((DocTypeAndName) listData.get(position)).getnMainId()==14 && ((DocTypeAndName) listData.get(position - 4)).getnMainId()==14) || (((DocTypeAndName) listData.get(position)).getnMainId()==15 && ((DocTypeAndName) listData.get(position - 4)).getnMainId()==15)){
								((DocTypeAndName) listData.get(position - 4)).setChecked(true);
							}
							((DocTypeAndName) listData.get(position)).setChecked(true);
						}else{
							if((((DocTypeAndName) listData.get(position)).getnMainId()==14 && ((DocTypeAndName) listData.get(position + 4)).getnMainId()==14) || (((DocTypeAndName) listData.get(position)).getnMainId()==15 && ((DocTypeAndName) listData.get(position + 4)).getnMainId()==15)){
								((DocTypeAndName) listData.get(position + 4)).setChecked(false);
							}else if((((DocTypeAndName) listData.get(position)).getnMainId()==14 && ((DocTypeAndName) listData.get(position - 4)).getnMainId()==14) || (((DocTypeAndName) listData.get(position)).getnMainId()==15 && ((DocTypeAndName) listData.get(position - 4)).getnMainId()==15)){
								((DocTypeAndName) listData.get(position - 4)).setChecked(false);
							}
							((DocTypeAndName) listData.get(position)).setChecked(false);
						}
					}
					// Redrawing all rows lets a partner row four positions away show its new
					// checked state.
					notifyDataSetChanged();
				}
			});
		 
		}
		return rowView;
	}
	/**
	 * Swaps the backing list without a redraw, so the caller must call notifyDataSetChanged
	 * afterwards.
	 */
	public void setListData(List listData) {
		this.listData = listData;
	}
	@Override
	 public boolean isEnabled(int position) {
	  if(splitData.contains(((DocTypeAndName) listData.get(position)).getTitle())){
	         
	   // Section header rows cannot be clicked
	   return false;
	                        
	  }
	  return super.isEnabled(position);
	 }
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
}
