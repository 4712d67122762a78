/*
 * Shows contact entries as list rows and acts on taps. Entries that also appear in title are drawn
 * as section headers with a drawable background and ignore taps; the rest are white rows. A tap on
 * a non-header row dials a number, opens a QQ conversation through the Tencent SDK, or opens an
 * email chooser. The action is chosen by the entry's position or by an '@' in its text. The
 * Tencent instance and app id are static, so all adapters share the instance made by the first
 * one.
 */
package com.dalbelia.passport.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.passport.reader.R;
import com.tencent.tauth.Tencent;

import java.util.List;

public class ContactUsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private Context context;
	private LayoutInflater mInflater;
	private int width,height;
	private List title,data;
	
	private ViewHolder holder;
	private ListView listview_contact_us_data;
	public static String mAppid;
	public static Tencent mTencent;
	/**
	 * The list passed here must be the one showing this adapter, since getView registers this
	 * adapter as its click listener.
	 */
	public ContactUsAdapter(Context context,int width,int height,List title,List data,ListView listview_contact_us_data){
		
		this.context=context;
		mInflater=LayoutInflater.from(context);
		this.width=width;
		this.height=height;
		this.title=title;
		this.data=data;
		this.listview_contact_us_data=listview_contact_us_data;
		mAppid="YOUR_QQ_APP_ID";
		if(mTencent==null){
			mTencent=
			Tencent.createInstance(mAppid, this.context);
		}
		
		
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
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Views are inflated and sized only when a row is created; recycled rows get their
		// ViewHolder back from the view's tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=
			mInflater.inflate(context.getResources().getIdentifier("item_contact_us", "layout", context.getPackageName()),null);
			holder.relayout_item_contact_us=
			(RelativeLayout)convertView.findViewById(context.getResources().getIdentifier("relayout_item_contact_us", "id", context.getPackageName()));
			holder.tv_item__contact_us_value=
			(TextView)convertView.findViewById(context.getResources().getIdentifier("tv_item__contact_us_value", "id", context.getPackageName()));
			
			// With width 1080 and height 1920 each row is 1080 by 115 pixels and the text starts
			// 21 pixels in.
			RelativeLayout.LayoutParams params=
			new RelativeLayout.LayoutParams(width, (int)(height*0.06));
			holder.relayout_item_contact_us.setLayoutParams(params);
			
			RelativeLayout.LayoutParams params1=
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.addRule(RelativeLayout.CENTER_VERTICAL);
			params1.leftMargin=(int)(width*0.02);
			holder.tv_item__contact_us_value.setLayoutParams(params1);
			listview_contact_us_data.setOnItemClickListener(this);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		// The header test compares entries with equals, so a non-header entry whose text equals a
		// header text is drawn as a header.
		if(title.contains(data.get(position))){
			
			holder.relayout_item_contact_us.setBackgroundResource(R.drawable.bg_vicard_manage);
		}else{
			holder.relayout_item_contact_us.setBackgroundColor(Color.WHITE);
		}
		
		holder.tv_item__contact_us_value.setText((CharSequence)data.get(position));
		return convertView;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if(!title.contains(data.get(position))){
			// The actions depend on data order: position 1 is "label:number", 3 is the QQ entry
			// (zh-CN only), and the email address (5 in zh-CN, 3 elsewhere) is told by its '@'.
			switch (((String)data.get(position)).contains("@") ? 5 : position) {
			case 1:
				// The number is the part after the first colon; an entry without a colon, or a
				// device with no dialer, ends in the catch and shows the unSupport_Call message.
				try {
					String phone=((String)data.get(position)).split(":")[1];
					Intent intent=new Intent();
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:"+phone));
					this.context.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(context, context.getString(context.getResources().getIdentifier("unSupport_Call", "string", context.getPackageName())), Toast.LENGTH_SHORT).show();
				}
				
				break;
			case 3:
				System.out.println("qq");
				// context must be an Activity here, or the cast throws; the entry text is passed
				// as the conversation target.
				mTencent.startWPAConversation((Activity)context, data.get(position).toString(), "");
				
				break;
			case 5:
				String email_address=(String)data.get(position);
				 // ACTION_SENDTO with a bare mailto: URI lets only email apps answer, and the
				 // address goes into EXTRA_EMAIL as a one-element array.
				 Intent email = new Intent(Intent.ACTION_SENDTO);
			        email.setData(Uri.parse("mailto:"));
			        String [] emailReciver = new String[]{email_address};//定义邮箱地址的数组
			        String emailTitle = "证件发送".toString();
			        String emailContent = "证件发送".toString();
			        
			        //设置邮件地址
			        email.putExtra(Intent.EXTRA_EMAIL, emailReciver);
			        //设置邮件标题
			        email.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
			        //设置邮件内容
			        email.putExtra(Intent.EXTRA_TEXT,emailContent);
			        context.startActivity(Intent.createChooser(email, "请选择邮件发送软件"));
				break;
			}
		}
		
	}

	static class ViewHolder {
		RelativeLayout relayout_item_contact_us;
		TextView tv_item__contact_us_value;
	}
	
}
