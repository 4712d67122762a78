package com.dalbelia.passport.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.passport.reader.utils.FeedBackTask;

/*
 * 
 * 功能：意见反馈
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {

    //Your feedback (show the number of words)
    TextView tv_yourfeedback_words;
    //return button
    private ImageButton btn_about_english_feedback_back;
    //Submit feedback button
    private ImageButton imgbtn_submit_feedback;
    //your feedback information
    private RelativeLayout layout_feedback_infos;
    //contect way information
    private RelativeLayout layout_contect_way;
    //your feedback information input
    EditText ET_yourfeedback_words;  
    //contect way input
    EditText ET_contect_way_words;
    //contect way 
    private TextView tv_contect_way;
    //contect way (show the number of words)
    TextView tv_contect_way_words;
    //top bar background
    private ImageView iv_about_english_feedback_blackbar;
    //product name 
    private TextView tv_about_english_feedback_product;
    //your feedback
    private TextView tv_yourfeedback;
    //feedback information
    private RelativeLayout relayout_feedblack;
    //title information
    private FrameLayout FLayout_feedback;
    //screen width and height
    private int srcWidth,srcHeight;
    /**
     * Filled once in onCreate before findView. Every size and margin below is a fraction of its
     * pixel width or height, so layouts keep the proportions of the screen at creation time.
     */
    private DisplayMetrics displayMetrics=new DisplayMetrics();  

    //Detect if the input feedback message has reached 500 characters
    int feedbackNum=500;
    //Verify whether the entered information has reached 70 characters
    int contectWayNum=70;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	// requestWindowFeature must come before setContentView, because window features cannot be
	// requested once content is added. The metrics are read before findView because findView sizes
	// every view from them.
	super.onCreate(savedInstanceState);
	// Remove title bar  
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
        //To obtain a uniform display default,screen information   
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);  
                
        //Binding layout
        setContentView(this.getResources().getIdentifier("activity_feedback", "layout", getPackageName()));
        
        //Get width and height of screen  
        srcWidth=displayMetrics.widthPixels;   
        // Both must be set before findView runs. With zero values every computed width, height and
        // margin would collapse to 0.
        srcHeight=displayMetrics.heightPixels;   
        
        //Keep the soft keyboard hidden when the screen opens
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
                         
        //Find the control
        findView();      
    }

    /**
     * Control the layout of the control
     *
     */
    private void findView() {
	//Find the control (show the number of Your feedback)
	tv_yourfeedback_words = (TextView)findViewById(this.getResources().getIdentifier("tv_yourfeedback_words", "id", getPackageName()));
	//Find the control (return button)
    	btn_about_english_feedback_back = (ImageButton)findViewById(this.getResources().getIdentifier("btn_about_english_feedback_back", "id", getPackageName()));
    	//Find the control (Submit button)
    	imgbtn_submit_feedback = (ImageButton)findViewById(this.getResources().getIdentifier("imgbtn_submit_feedback", "id", getPackageName()));
    	//Find the control (Layout of the your feedback)
    	layout_feedback_infos = (RelativeLayout)findViewById(this.getResources().getIdentifier("layout_feedback_infos", "id", getPackageName()));
    	//Find the control (Layout of the contact)
    	layout_contect_way = (RelativeLayout)findViewById(this.getResources().getIdentifier("layout_contect_way", "id", getPackageName()));
    	//Find the control (your feedback input)
    	ET_yourfeedback_words = (EditText)findViewById(this.getResources().getIdentifier("ET_yourfeedback_words", "id", getPackageName()));
    	//Find the control (contact information)
    	ET_contect_way_words = (EditText)findViewById(this.getResources().getIdentifier("ET_contect_way_words", "id", getPackageName()));
    	//Find the control (contact)
    	tv_contect_way = (TextView)findViewById(this.getResources().getIdentifier("tv_contect_way", "id", getPackageName()));
    	//Find the control (contect way information(show the number of words))
    	tv_contect_way_words = (TextView)findViewById(this.getResources().getIdentifier("tv_contect_way_words", "id", getPackageName()));
    	//Find the control (top bar background)
    	iv_about_english_feedback_blackbar = (ImageView)findViewById(this.getResources().getIdentifier("iv_about_english_feedback_blackbar", "id", getPackageName()));
    	//Find the control (product name)
    	tv_about_english_feedback_product = (TextView)findViewById(this.getResources().getIdentifier("tv_about_english_feedback_product", "id", getPackageName()));
    	//Find the control (your feedback)
    	tv_yourfeedback = (TextView)findViewById(this.getResources().getIdentifier("tv_yourfeedback", "id", getPackageName()));
    	//Find the control (feedback content layout)
    	relayout_feedblack = (RelativeLayout)findViewById(this.getResources().getIdentifier("relayout_feedblack", "id", getPackageName()));
    	//Find the control (Title bar layout)
    	FLayout_feedback = (FrameLayout)findViewById(this.getResources().getIdentifier("FLayout_feedback", "id", getPackageName()));
    	 
        //Register monitor
    	imgbtn_submit_feedback.setOnClickListener(this);
    	
    	//Layout control(Your feedback)
    	RelativeLayout.LayoutParams params_layout_feedback_infos=new RelativeLayout.LayoutParams((int)(srcWidth*0.90), (int)(srcHeight*0.4));
    	// Proportions keep the blocks apart vertically: feedback box at 5%–45% of screen height,
    	// contact box at 50%–70%, submit button at 75%–81%. On a 1080×1920 screen this box is
    	// 972×768 with a 96 px top margin.
    	params_layout_feedback_infos.topMargin=(int)(srcHeight*0.05);
    	params_layout_feedback_infos.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	//The application of layout information
    	layout_feedback_infos.setLayoutParams(params_layout_feedback_infos);
    	
    	//Layout control(contact)
    	RelativeLayout.LayoutParams params_layout_contect_way=new RelativeLayout.LayoutParams((int)(srcWidth*0.90), (int)(srcHeight*0.20));
    	// Starts at 50% of height, leaving a 5% gap under the feedback box, which ends at 45%. A
    	// 1920 px tall screen gives a 960 px margin and a 384 px height.
    	params_layout_contect_way.topMargin=(int)(srcHeight*0.50);
    	params_layout_contect_way.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	//The application of layout information
    	layout_contect_way.setLayoutParams(params_layout_contect_way);
    	
    	//The your feedback
    	RelativeLayout.LayoutParams params_yourfeedback=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	params_yourfeedback.topMargin = (int)(srcHeight*0.02);
    	params_yourfeedback.leftMargin = (int)(srcWidth*0.03);
    	tv_yourfeedback.setLayoutParams(params_yourfeedback);
    	
    	//(x/500)
    	RelativeLayout.LayoutParams params_yourfeedback_words=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	params_yourfeedback_words.topMargin = (int)(srcHeight*0.02);
    	// The count label sits at 70% of width (756 px on a 1080 px wide screen), to the right of
    	// the heading, which starts at 3%.
    	params_yourfeedback_words.leftMargin = (int)(srcWidth*0.70);
    	tv_yourfeedback_words.setLayoutParams(params_yourfeedback_words);
    	//Set the default value ((0/500))
    	tv_yourfeedback_words.setText("(0/500)");
       	
    	//Set the size of the feedback input
    	RelativeLayout.LayoutParams params_yourfeedback_words_input=new RelativeLayout.LayoutParams((int)(srcWidth*0.85), (int)(srcHeight*0.28));
    	// The input runs from 8% to 36% of screen height, inside the 40% tall box, and is 85% wide
    	// inside the 90% box, so it fits within the box edges.
    	params_yourfeedback_words_input.topMargin = (int)(srcHeight*0.08);
    	params_yourfeedback_words_input.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	ET_yourfeedback_words.setLayoutParams(params_yourfeedback_words_input);
    	
    	//contact
    	RelativeLayout.LayoutParams params_contect_way=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	params_contect_way.topMargin = (int)(srcHeight*0.02);
    	params_contect_way.leftMargin = (int)(srcWidth*0.03);
    	tv_contect_way.setLayoutParams(params_contect_way);
    	
    	//(x/70)
    	RelativeLayout.LayoutParams params_contect_way_words=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	params_contect_way_words.topMargin = (int)(srcHeight*0.02);
    	params_contect_way_words.leftMargin = (int)(srcWidth*0.70);
    	tv_contect_way_words.setLayoutParams(params_contect_way_words);
    	//The default number
    	tv_contect_way_words.setText("(0/70)");
    	
    	
    	//Set the size of the contact input
    	RelativeLayout.LayoutParams params_contect_way_words_input=new RelativeLayout.LayoutParams((int)(srcWidth*0.85), (int)(srcHeight*0.1));
    	// Same pattern in the 20% tall contact box: 8% + 10% = 18%, leaving 2% below the input.
    	params_contect_way_words_input.topMargin = (int)(srcHeight*0.08);
    	params_contect_way_words_input.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	ET_contect_way_words.setLayoutParams(params_contect_way_words_input);
    	//Set the hint text
    	ET_contect_way_words.setHint(getString(this.getResources().getIdentifier("ContectWay", "string", getPackageName())));
    	//Set the color of the prompt
    	ET_contect_way_words.setHintTextColor(Color.rgb(240, 240, 240));
    	
    	
    	//(Submit)
    	RelativeLayout.LayoutParams params_submit=new RelativeLayout.LayoutParams((int)(srcWidth*0.85),(int)(srcHeight*0.06));
    	// The 75% top margin puts the button below the contact box, which ends at 70%.
    	params_submit.topMargin = (int)(srcHeight*0.75);
    	params_submit.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	imgbtn_submit_feedback.setLayoutParams(params_submit);
    	//Register monitor
        imgbtn_submit_feedback.setOnClickListener(this);
        
    //Special submit button background for specific package names
  	if(getApplication().getPackageName().equals("com.sinosecu.passportreader")||
  			getApplication().getPackageName().equals("com.sinosecu.idcard")||
  			getApplication().getPackageName().equals("com.sinosecu.idcard1")||
  			getApplication().getPackageName().equals("com.sinosecu.passport")||
  			getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||
  			getApplication().getPackageName().equals("com.sinosecu.idcard.free")){
  	  //Determine if the language is Chinese  	  
  	  
  			if(getResources().getConfiguration().locale.getLanguage().equals("zh") && getResources().getConfiguration().locale.getCountry().equals("CN")){
  			//The background picture Settings
  			imgbtn_submit_feedback.setBackgroundResource(this.getResources().getIdentifier("btn_sumit_chinasafe", "drawable", getPackageName()));
  		}
  	}
        
    	//Setting interface information(Title bar layout)
    	RelativeLayout.LayoutParams params_FLayout_feedback=new RelativeLayout.LayoutParams(srcWidth, (int)(srcHeight*0.06));
    	// The title bar spans the full width and 6% of height. The content layout starts at that
    	// same 6% and is 94% tall, so together they fill the screen. Integer truncation can lose a
    	// pixel: 1920 gives 115 + 1804 = 1919.
    	params_FLayout_feedback.topMargin = 0;
    	params_FLayout_feedback.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	FLayout_feedback.setLayoutParams(params_FLayout_feedback);
    	
        //Setting interface information(Title bar layout background)
    	RelativeLayout.LayoutParams params_feedback_blackbar=new RelativeLayout.LayoutParams(srcWidth, (int)(srcHeight*0.06));
    	params_feedback_blackbar.topMargin = 0;
    	iv_about_english_feedback_blackbar.setLayoutParams(params_feedback_blackbar);
    	
    	//Setting interface information(Title bar return control information)
    	RelativeLayout.LayoutParams params_feedback_back=new RelativeLayout.LayoutParams((int)(srcHeight*0.07), (int)(srcHeight*0.03));
    	params_feedback_back.topMargin = (int)(srcHeight*0.015);
    	params_feedback_back.leftMargin = (int)(srcWidth*0.02);
    	btn_about_english_feedback_back.setLayoutParams(params_feedback_back);
    	
    	//Register monitor
    	btn_about_english_feedback_back.setOnClickListener(this);
    	
    	//Title of the control
    	RelativeLayout.LayoutParams params_feedback_product=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    	params_feedback_product.topMargin = (int)(srcHeight*0.007);
    	params_feedback_product.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	tv_about_english_feedback_product.setLayoutParams(params_feedback_product);
    	
    	//Setting interface information(relayout_feedblack)
    	RelativeLayout.LayoutParams params_feedblack=new RelativeLayout.LayoutParams(srcWidth, (int)(srcHeight*0.94));
    	params_feedblack.topMargin = (int)(srcHeight*0.06);
    	params_feedblack.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	relayout_feedblack.setLayoutParams(params_feedblack);
    	
        // Caps the contact field at contectWayNum characters and keeps the (n/70) counter current.
        // Calling setText from afterTextChanged fires this watcher again with the shortened text,
        // which refreshes the counter.
        ET_contect_way_words.addTextChangedListener(new TextWatcher() {  
            
            private CharSequence temp; // Listen on monitor changes of characters 
            private int selectionStart ;
            private int selectionEnd ;
            
            @Override  
            public void onTextChanged(CharSequence s, int start, int before,  
                    int count) {  
                temp = s;  
            }  
  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count,  
                    int after) {  
                  
            }  
  
            @Override  
            public void afterTextChanged(Editable s) {  
            	 int number = contectWayNum - s.length();  
            	 // The limit is written literally in the label. Keep 70 here, in the checks below
            	 // and in contectWayNum in step.
            	 tv_contect_way_words.setText("("+s.length()+"/70)");
            	 /** 
                  * Record of cursor location
                  */  
                 selectionStart = ET_contect_way_words.getSelectionStart();  
                 selectionEnd = ET_contect_way_words.getSelectionEnd();  
                 if(temp.length() > contectWayNum){ 
                	 System.out.println("selectionStart："+selectionStart);
                	 if(ET_contect_way_words.getText().toString().length()<=70){
                		 s.delete(selectionStart - 1, selectionEnd);  
                         int tempSelection = selectionStart;  
                         //Clear more than 70 characters
                         ET_contect_way_words.setText(s);  
                         
                         //Set the cursor to the original location
                         ET_contect_way_words.setSelection(tempSelection);   
                	 }else{
                		 // Cuts the characters past 70 that were just entered before the cursor and
                		 // puts the cursor where they began. With the cursor at the end of an
                		 // overlong paste, this leaves exactly the first 70 characters.
                		 int tempSelection = selectionEnd - (s.length() - 70);
                		 s.delete(tempSelection, selectionEnd);  
                         //Clear more than 70 characters
                         ET_contect_way_words.setText(s);  
                         //Set the cursor to the original location
                         ET_contect_way_words.setSelection(tempSelection);  
                	 }                    
                 }  
            }  
        });
        
        // Same cap and counter for the feedback text, with feedbackNum (500) as the limit.
        ET_yourfeedback_words.addTextChangedListener(new TextWatcher() {  
            
            private CharSequence temp; // Listen for character changes
            private int selectionStart ;
            private int selectionEnd ;
            
            @Override  
            public void onTextChanged(CharSequence s, int start, int before,  
                    int count) {  
                temp = s;   
            }  
  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count,  
                    int after) {  
                  
            }  
  
            @Override  
            public void afterTextChanged(Editable s) {  
                int number = feedbackNum - s.length();  
                 // 500 appears literally here and below; change it together with feedbackNum.
                 tv_yourfeedback_words.setText("("+s.length()+"/500)");
                 selectionStart = ET_yourfeedback_words.getSelectionStart();  
                 selectionEnd = ET_yourfeedback_words.getSelectionEnd();  
                 if(temp.length() > feedbackNum){  
                	 if(ET_yourfeedback_words.getText().length()<=500){
                		 s.delete(selectionStart - 1, selectionEnd);  
                         int tempSelection = selectionStart;  
                         //Clear more than 500 characters
                         ET_yourfeedback_words.setText(s);  
                         //Put the cursor in the original place
                         ET_yourfeedback_words.setSelection(tempSelection);   
                	 }else{
                		 // Cuts the characters past 500 that were just entered before the cursor.
                		 // With the cursor at the end of a paste longer than 500 characters, this
                		 // keeps the first 500. For example, 620 characters become 500.
                		 int tempSelection = selectionEnd - (s.length() - 500);
                		 s.delete(tempSelection, selectionEnd);  
                         //Clear more than 500 characters
                         ET_yourfeedback_words.setText(s);  
                         //Put the cursor in the original place
                         ET_yourfeedback_words.setSelection(tempSelection);  
                	 }                     
                 }  
            }  
        });
    }
    
    
    /**
     * On each ACTION_DOWN, hides the soft keyboard when the focused view is an EditText and the
     * touch falls outside it, then dispatches normally. Other actions take the same path the base
     * Activity uses: the window first, then onTouchEvent if nothing consumed the event.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
	if (ev.getAction()==MotionEvent.ACTION_DOWN){
	    View v = getCurrentFocus();
	    if (isShouldHideInput(v, ev)){
		InputMethodManager imm =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm!=null){
		    // v cannot be null here, because isShouldHideInput returns true only for a non-null
		    // EditText.
		    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
		}
	    }
	    return super.dispatchTouchEvent(ev);
	}
	if (getWindow().superDispatchTouchEvent(ev)){
	    return true;
	}
	return onTouchEvent(ev);
    }
    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds, taken from
     * getLocationInWindow. Null or non-EditText focus gives false, so the keyboard is left alone.
     * The comparisons are strict, so a touch exactly on the border counts as outside. Example: a
     * field at (54, 200) sized 918×538 spans x 54–972 and y 200–738, so a touch at (30, 300)
     * returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
	if (v!=null&&(v instanceof EditText)){
	    int[] leftTop = {0, 0};

	    v.getLocationInWindow(leftTop);
	    int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left+ v.getWidth();
	    if (ev.getX()>left&&ev.getX()<right&&ev.getY()>top&&ev.getY()<bottom){return false;}else{return true;}
	}
	return false;
    }
    
    /**
     * Reports whether a mobile network is available, which is not the same as connected. A null
     * context or a null NetworkInfo gives false.
     */
    public boolean isMobileConnected(Context mContext) {
	if (mContext != null) {
	    ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    if (mMobileNetworkInfo != null) {
		return mMobileNetworkInfo.isAvailable();
	    }
	}
	return false;
    }

    /**
     * Same check for Wi-Fi: availability only, and false for a null context or a null NetworkInfo.
     */
    public boolean isWifiConnected(Context mContext) {
	if (mContext != null) {
	    ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if (mWiFiNetworkInfo != null) {
		return mWiFiNetworkInfo.isAvailable();
	    }
	}
	return false;
    }
    
    /**
     * Checks the active network. A null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context mContext) {
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    
    /**
     * A monitor on the return button in the title bar and the submit button
     */
    public void onClick(View v) {
	
	// Ids are resolved by name at runtime, the same way findView looked them up. Back goes to
	// AboutActivity only for a zh-CN locale combined with one of the listed package names;
	// otherwise it goes to AboutEnglishActivity. onKeyDown repeats this choice and must be kept in
	// sync. Submit needs non-empty feedback and an active network that is also Wi-Fi or mobile. An
	// active network of any other type runs neither the task nor a toast.
	if (this.getResources().getIdentifier("btn_about_english_feedback_back", "id", getPackageName()) == v.getId()) {
	    // Determine the language
	    if (this.getResources().getConfiguration().locale.getLanguage().equals("zh") && this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
		if (getApplication().getPackageName().equals("com.sinosecu.passportreader")||
			getApplication().getPackageName().equals("com.sinosecu.idcard")||
                    	getApplication().getPackageName().equals("com.sinosecu.idcard1")||
                    	getApplication().getPackageName().equals("com.sinosecu.passport")||
                    	getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||
                    	getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
		    // Jump to intent
		    Intent intent = new Intent(this, AboutActivity.class);
		    // finish only schedules this activity to close, so the startActivity call after it
		    // still launches the next screen.
		    finish();
		    startActivity(intent);
		} else {
		    //Jump to intent
		    Intent intent = new Intent(this, AboutEnglishActivity.class);
		    finish();
		    startActivity(intent);
		}
	    } else {
		//Jump to intent
		Intent intent = new Intent(this, AboutEnglishActivity.class);
		finish();
		startActivity(intent);
	    }
	} else if (this.getResources().getIdentifier("imgbtn_submit_feedback", "id", getPackageName()) == v.getId()) {
	    // Always enter a message before you can submit it to the server
	    if (ET_yourfeedback_words.getText().length() > 0) {
		// to determine whether you have access to the network and use the network
		    if (isNetworkConnected(FeedBackActivity.this)) {
		    //Determine the network under the connection type
		    if (isWifiConnected(FeedBackActivity.this) || isMobileConnected(FeedBackActivity.this)) {
			//Start the message submission task
       			new FeedBackTask(getApplicationContext(),ET_yourfeedback_words,ET_contect_way_words,this).execute();
		    }
		}else{
			//Show a hint toast
         		Toast toast = new Toast(this);  
                     // Both hint toasts inflate toast_layout and set the text of its
                     // showToastInformation view. The layout must contain that id, or the setText
                     // call throws.
                     View view = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("toast_layout","layout",getPackageName()), null);  
                     TextView tv_toast_information= (TextView)view.findViewById(this.getResources().getIdentifier("showToastInformation", "id", getPackageName()));
                     tv_toast_information.setText(getString(this.getResources().getIdentifier("please_connect_network", "string", getPackageName())));
                     toast.setGravity(Gravity.CENTER, 0, 0);  
                     toast.setView(view);  
                     toast.show();
         	}
	    }else{
         		//Show a hint toast
         		Toast toast = new Toast(this);  
                     View view = LayoutInflater.from(this).inflate(this.getResources().getIdentifier("toast_layout","layout",getPackageName()), null);  
                     TextView tv_toast_information= (TextView)view.findViewById(this.getResources().getIdentifier("showToastInformation", "id", getPackageName()));
                     tv_toast_information.setText(getString(this.getResources().getIdentifier("please_write_feedback", "string", getPackageName())));
                     toast.setGravity(Gravity.CENTER, 0, 0);  
                     toast.setView(view);  
                     toast.show();
	    }
	}
    }
    
    /**
     * Registered listener of back button (Return button on interface, KEY_BACK)
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Only the first KEYCODE_BACK event (repeat count 0) navigates, so holding the key does not
	// open several screens. Returning true keeps the default back handling from also running.
	if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    // Determine the language
	    if (this.getResources().getConfiguration().locale.getLanguage().equals("zh") && this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
		if (getApplication().getPackageName().equals("com.sinosecu.passportreader")||
			getApplication().getPackageName().equals("com.sinosecu.idcard")||
                    	getApplication().getPackageName().equals("com.sinosecu.idcard1")||
                    	getApplication().getPackageName().equals("com.sinosecu.passport")||
                    	getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||
                    	getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
		    // Jump to intent
		    Intent intent = new Intent(this, AboutActivity.class);
		    finish();
		    startActivity(intent);
		} else {
		    // Jump to intent
		    Intent intent = new Intent(this, AboutEnglishActivity.class);
		    finish();
		    startActivity(intent);
		}
	    } else {
		// Jump to intent
		Intent intent = new Intent(this, AboutEnglishActivity.class);
		finish();
		startActivity(intent);
	    }
	    return true;
	} else {
	    return super.onKeyDown(keyCode, event);
	}
    }
}
