/*
 * Shows one photo from a file path full screen, with the status and navigation bars hidden.
 * onCreate hides the system bars, records the screen size and sets a starting layout. onStart then
 * reads the photo path and the origin rectangle from the intent, decodes the file and puts a
 * myImageView built from the bitmap and screen size in place of that layout. The back key recycles
 * the bitmap before finishing.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dalbelia.idcapture.view.myImageView;

/*
 * Show full-screen photo
 */
public class ImageActivity extends Activity {
	private String picPathString;// Photo path
	private myImageView imageView;// Custom picture controls
	private Bitmap bitmap;// Picture resources
	private DisplayMetrics displayMetrics=new DisplayMetrics();  
	private int srcWidth,srcHeight;// The width of the screen and height
	//The transition animation display -- original coordinates and size
	private int mPosition = 0;
    private int mLocationX = 0;
    private int mLocationY = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Only acts on KitKat and newer; on older versions the bars stay visible. Immersive mode keeps
     * the bars hidden while the user interacts with the screen.
     */
    @SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT) 
    private void hiddenVirtualButtons(View view) {  //Avoid appearing on navigation bar
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { 
         int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
             | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
             | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
             | View.SYSTEM_UI_FLAG_FULLSCREEN
             | View.SYSTEM_UI_FLAG_IMMERSIVE;  
       view.setSystemUiVisibility(uiOptions);  
      }  
    }
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT) 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Remove title bar  
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// To obtain a uniform display default,screen information   
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		//Hide the navigation bar and status bar
		hiddenVirtualButtons(getWindow().getDecorView());   
		// This layout shows only until onStart replaces it with the image view.
		setContentView(R.layout.activity_image);		
		srcWidth=displayMetrics.widthPixels;   
	    srcHeight=displayMetrics.heightPixels;   	    
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means a held key acts only once. Returning true consumes the key, so
		// the default back handling does not run as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
			//The return key to release bitmap occupancy of memory
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
            }		
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();	
		//Animated display
		mPosition = getIntent().getIntExtra("position", 0);
        mLocationX = getIntent().getIntExtra("locationX", 0);
        mLocationY = getIntent().getIntExtra("locationY", 0);
        mWidth = getIntent().getIntExtra("width", 0);
        mHeight = getIntent().getIntExtra("height", 0);
        picPathString = getIntent().getStringExtra("picPathString");
        // A null or empty path skips decoding. On the first start the bitmap then stays null, and
        // that null is passed to myImageView.
        if(picPathString!=null&&!picPathString.equals("")){        	
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inInputShareable = true;
        	options.inPurgeable = true;
        	bitmap = BitmapFactory.decodeFile(picPathString, options);
        }
        imageView = new myImageView(this, bitmap,srcWidth,srcHeight);
        imageView.setImageBitmap(bitmap);
        imageView.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
        imageView.transformIn();
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// onStart runs each time the activity becomes visible again, so the file is decoded again
		// and a new view is built each time.
		setContentView(imageView);	
	}
}
