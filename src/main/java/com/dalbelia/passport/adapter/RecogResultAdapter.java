/*
 * Shows recognition results as rows of a field name and an editable value. getView reuses or
 * inflates a row, lays out the name and value views from the screen width, and fills them from the
 * RecogResultModel at that position. The public isHasHeadJPG flag, set by the caller before the
 * list draws, narrows the value field of the first three rows.
 */
package com.dalbelia.passport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.passport.reader.model.RecogResultModel;

import java.util.List;

public class RecogResultAdapter extends BaseAdapter {
	
	private 
	List models;
	/**
	 * Screen size in pixels; only width is used for layout.
	 */
	private int height,width;
	/**
	 * Read on each getView call; changing it affects only rows drawn afterwards unless the list is
	 * redrawn.
	 */
	public boolean isHasHeadJPG=false;
	private LayoutInflater mInflater;
	/**
	 * These fields are overwritten on each getView call and refer to the last row drawn.
	 */
	private TextView tv_showrecogresult_listview_key;
	private EditText et_showrecogresult_listview_value;
	private Context context;
	public RecogResultAdapter(Context context,List models,int width,int height){
		
		this.context=context;
		this.mInflater=LayoutInflater.from(context);
		this.models=models;
		this.width=width;
		this.height=height;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		System.out.println("position:"+position);
		// A recycled row keeps its views, but they are looked up again and laid out again on every
		// call.
		if(convertView==null){
			
			convertView=mInflater.inflate(context.getResources().getIdentifier("item_show_recogresult", "layout", context.getPackageName()), null);
		}
		
		tv_showrecogresult_listview_key=
		(TextView)convertView.findViewById(context.getResources().getIdentifier("tv_showrecogresult_listview_key", "id", context.getPackageName()));
		et_showrecogresult_listview_value=
		(EditText)convertView.findViewById(context.getResources().getIdentifier("et_showrecogresult_listview_value", "id", context.getPackageName()));
		
		if(isHasHeadJPG){
			
			// With width 1080 these rows get a value field 324 wide and the others 648; all are 54
			// high and start at left 324.
			if(position<3){
				RelativeLayout.LayoutParams params=
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				tv_showrecogresult_listview_key.setLayoutParams(params);
				
				RelativeLayout.LayoutParams params1=
				new RelativeLayout.LayoutParams((int)(width*0.3),(int)(width*0.05));
				params1.leftMargin=(int)(width*0.3);
				params1.addRule(RelativeLayout.CENTER_VERTICAL);
				et_showrecogresult_listview_value.setLayoutParams(params1);
				
			}else{
				RelativeLayout.LayoutParams params=
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				tv_showrecogresult_listview_key.setLayoutParams(params);
				
				RelativeLayout.LayoutParams params1=
				new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.05));
				params1.leftMargin=(int)(width*0.3);
				params1.addRule(RelativeLayout.CENTER_VERTICAL);
				et_showrecogresult_listview_value.setLayoutParams(params1);
			}
		}else{
			
			// Same layout as the rows from position 3 on in the branch above.
			RelativeLayout.LayoutParams params=
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			tv_showrecogresult_listview_key.setLayoutParams(params);
			
			RelativeLayout.LayoutParams params1=
			new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.05));
			params1.leftMargin=(int)(width*0.3);
			params1.addRule(RelativeLayout.CENTER_VERTICAL);
			et_showrecogresult_listview_value.setLayoutParams(params1);
		}
		
		// A row whose name is null shows both texts empty, so a recycled view does not keep
		// showing its previous contents.
		if(((RecogResultModel)models.get(position)).getName()!=null){
			// Models must be RecogResultModel instances; the name alone decides whether the row is
			// filled.
			tv_showrecogresult_listview_key.setText(((RecogResultModel)models.get(position)).getName());
			et_showrecogresult_listview_value.setText(((RecogResultModel)models.get(position)).getValue());
		}else{
			tv_showrecogresult_listview_key.setText("");
			et_showrecogresult_listview_value.setText("");
		}
		return convertView;
	}
}
