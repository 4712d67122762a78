/*
 * Runs a full-screen camera preview that checks live frames for an identity document or a
 * machine-readable zone and hands a matching frame to a bound recognition service. Setup runs in
 * order: onCreate picks a per-package default type and probes preview sizes, onStart finds the
 * views, loads nMainIDX and the document type list, then posts to handler so findView lays out the
 * screen, and onResume opens the camera, schedules the focus task and starts the preview. Each
 * frame goes from onPreviewFrame through recogHandler to RecogOpera, which sets a region of
 * interest, runs the side and clarity checks in IDCardAPI and calls getRecogResult on a match.
 * getRecogResult passes the frame through recogBinder, writes the fields to a text file and opens
 * a result or error page. The camera is released only under the activity lock, which RecogOpera
 * and the focus task also hold.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.idcapture.view.ViewfinderView;
import com.dalbelia.passport.adapter.CameraDocTypeAdapter;
import com.dalbelia.passport.reader.model.CallParameterConfig;
import com.dalbelia.passport.reader.model.DocTypeAndName;
import com.dalbelia.passport.reader.utils.AppManager;
import com.dalbelia.passport.reader.utils.CameraParametersUtils;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.SqliteHelperUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import kernal.idcard.android.IDCardAPI;
import kernal.idcard.android.RecogService;
import kernal.idcard.android.a_2;
import kernal.idcard.android.e;
import kernal.idcard.android.f;
import kernal.idcard.android.g;

/**
 * Implements both camera callbacks on the activity itself: onStart registers it with the surface
 * holder, and onResume and surfaceChanged register it as the preview callback.
 */
@SuppressLint("NewApi")
public class CameraActivity extends Activity implements Camera.PreviewCallback,
		SurfaceHolder.Callback {
	/**
	 * Opened in onResume and set back to null by closeCamera or surfaceDestroyed after release, so
	 * every null check in this class means the camera is closed.
	 */
	Camera camera; // Camera object
	/**
	 * previewData refers to the array the camera passed to onPreviewFrame; it is not copied here,
	 * and RecogOpera and getRecogResult both read it.
	 */
	private byte[] imageData, previewData;
	private Bitmap bitmap, rotate_bitmap;
	private Canvas canvas;
	boolean isOpenFlash = false;
	private ViewfinderView viewfinder_view;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	/**
	 * Preview frame size used for every ROI and every frame passed to IDCardAPI and the service.
	 * checkCameraParameters seeds it, and onResume, surfaceChanged and the focus task overwrite it
	 * from cameraParametersUtils.preWidth and preHeight.
	 */
	private int WIDTH, HEIGHT;
	/**
	 * Layout size from cameraParametersUtils.srcWidth and srcHeight, set in onCreate; findView and
	 * the document type adapter scale everything from it.
	 */
	private int width, height;
	/**
	 * Output directory; each capture builds its picture and result file names under it with the
	 * timestamp from pictureName.
	 */
	public String PATH = Environment.getExternalStorageDirectory().toString()
			+ "/wtimage/";
	private CameraParametersUtils cameraParametersUtils;
	/**
	 * Static, so every instance shares the selected type. onStart loads it from preferences, the
	 * MRZ branch of RecogOpera changes it to 1034, 1033 or 1036, and getRecogResult may replace 2
	 * or 3 with result.g.
	 */
	public static int nMainIDX;
	private boolean isPort = false;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private boolean isMrzTakePic = false;
	private float scale = 1f;
	private boolean isCompress = false;
	private int uiRot = 0;
	private int rotationHeight;
	private int rotationWidth;
	private int nRotateType;
	/**
	 * Written only in the MRZ branch of RecogOpera; regWidth and regHeight are the frame size that
	 * getRecogResult passes for MRZ types.
	 */
	private int left, right, top, bottom;
	private int regWidth, regHeight;

	/**
	 * One IDCardAPI instance serves every frame; RecogOpera calls SetROI, LoadBufferImageEx,
	 * ConfirmSideLineEx and CheckPicIsClearEx on it in that order, with the clarity check only
	 * after a side result is known.
	 */
	private IDCardAPI api = new IDCardAPI();
	private int lastPosition = 0;
	/**
	 * Smallest of 2048x1536, 1600x1200 and 1280x960 among the camera's picture sizes, picked in
	 * checkCameraParameters; both stay 0 when none of them is listed.
	 */
	private int srcwidth, srcheight;

	CallParameterConfig callParameterConfig;
	private double screenInches;
	/**
	 * JPEG quality for createPreviewPicture, at the top of the 0 to 100 range.
	 */
	private int quality = 100;

	private final String IDCardPath = Environment
			.getExternalStorageDirectory().toString() + "/AndroidWT/IdCapture/";

	/**
	 * Default names; RecogOpera replaces them with timestamped names before each recognition, and
	 * recogPicture or onActivityResult may replace the picture and head paths.
	 */
	private String picPathString = PATH + "DalbeliaIDCard1.jpg";
	private String HeadJpgPath = PATH + "head.jpg";
	private String recogResultPath = PATH + "idcapture.txt";
	/**
	 * Only ever appended to or set while empty, so a second success in the same activity adds its
	 * pairs after the first.
	 */
	private String recogResultString = "";
	private String strCaptureFilePath;

	/**
	 * ConfirmSideSuccess keeps the last ConfirmSideLineEx return across frames. The card branch
	 * needs it at zero or above, the MRZ branch needs 1034, 1033 or 1036.
	 */
	private int nMainID, ConfirmSideSuccess = -1, detectLightspot = 0,
			LoadBufferImage = -1;
	private int[] nflag = new int[4];

	private RelativeLayout idcard_bottomlyaout, rightlyaout, rlayout,
			bg_camera_doctype, layout_bg_idcard_bottomlyaout, layout_set;

	/**
	 * Set once a card frame passes the checks and cleared nowhere in this class, so card types
	 * capture at most one frame per activity instance.
	 */
	private boolean isTakePic = false;
	private int count = 0;
	private String querySql = "select * from doctypetable";
	/**
	 * Elements must be Strings holding integers, because getListDocType casts each one to String
	 * before parsing; this holds for the database rows and must hold for
	 * callParameterConfig.nMainId too.
	 */
	private List listDocType = new ArrayList();
	private List docTypeAndName = new ArrayList();
	/**
	 * NV21 is what createPreviewPicture gives YuvImage; this class never calls setPreviewFormat,
	 * so frames keep the camera's default preview format, which is NV21.
	 */
	private int Format = ImageFormat.NV21;
	private SqliteHelperUtils sqliteHelperUtils;
	private String insertSql = "insert into doctypetable(nMainID) values(?)";
	private ListView list_doctype;
	private CameraDocTypeAdapter myAdapter;
	private TextView tv_camera_doctype;
	private String name = "";

	/**
	 * Created in onResume. RecogOpera cancels it when a capture starts, and onStop and onDestroy
	 * cancel and clear it.
	 */
	private TimerTask focusTask;
	/** Runs focusTask; made in onResume, cancelled in onStop. */
	private Timer timer;
	/**
	 * Set true only by a successful autofocus callback and set back to false nowhere, so after the
	 * first success every later frame passes this gate.
	 */
	boolean isFocusSuccess = false;
	private boolean isTouched = false;
	private boolean isFirstGetSize = true;
	private ToneGenerator tone;
	ImageButton imbtn_flash;
	private ImageButton imbtn_camera_back;
	private Vibrator mVibrator;
	
	/**
	 * onStart posts one empty message here, so findView runs on a later turn of the main loop,
	 * after onStart has looked up every view it uses.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			findView();
		}
	};

	/**
	 * Runs a recognition pass whenever a message arrives.
	 */
	private Handler recogHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RecogOpera();
		}
	};

	
	/**
	 * Runs on the main thread through recogHandler. It is synchronized on the activity, so closeCamera
	 * and surfaceDestroyed, which lock the same object, wait for a pass to finish. For nMainIDX
	 * 3000 each frame is searched for one of the side results 1034, 1033 or 1036. For every other
	 * type one frame is captured once focus has succeeded and the side and clarity checks pass.
	 */
	public synchronized void RecogOpera() {
		sum++;
		if (!isTouched) {
			// The recognition service is bound only once
			if (isFirstGetSize) {
				isFirstGetSize = false;
				if(nMainIDX == 3000){
					RecogService.c = 1034;
				}else{
					RecogService.c = nMainIDX;
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					RecogService.a = 0;
				}else{
					RecogService.a = 3;
				}
				// Binding is asynchronous. recogBinder stays null until
				// recogConn.onServiceConnected runs, and no frame is captured before that.
				Intent CardIntnet = new Intent(this, RecogService.class);
				bindService(CardIntnet, recogConn, Service.BIND_AUTO_CREATE);
			}
				// Card types wait for focus and a connected service; the MRZ type 3000 in the else
				// branch checks frames at once and needs the service only before recognition.
				if (nMainIDX != 3000) {
					if(!isTakePic && isFocusSuccess && recogBinder != null){
						// These types use 15% to 80% of the width and a band 0.41004673 times
						// WIDTH tall, centred vertically. At 1280x960: left 192, top (int)(960 -
						// 524.86) / 2 = 217, right 1024, bottom (int)(1484.86) / 2 = 742.
						if(nMainIDX == 2 || nMainIDX == 3 || nMainIDX == 22 || nMainIDX == 1030 ||nMainIDX == 1031||nMainIDX == 1032||nMainIDX == 1005||nMainIDX == 1001||nMainIDX == 2001||nMainIDX == 2004||nMainIDX == 2002||nMainIDX == 2003||nMainIDX == 14 ||nMainIDX == 15){
							api.SetROI((int) (WIDTH * 0.15),(int) (HEIGHT - WIDTH * 0.41004673) / 2,(int) (WIDTH * 0.80),(int) (HEIGHT + WIDTH * 0.41004673) / 2);
						}else if(nMainIDX == 5||nMainIDX == 6){
							// Same band, but from 19% to 76% of the width; a 1280 wide frame gives
							// left 243 and right 972.
							api.SetROI((int) (WIDTH * 0.19),(int) (HEIGHT - WIDTH * 0.41004673) / 2,(int) (WIDTH* 0.76),(int) (HEIGHT + WIDTH * 0.41004673) / 2);
						}else{
							// Every other card type uses a band 0.45 times WIDTH tall; at 1280x960
							// that is top (960 - 576) / 2 = 192 and bottom (960 + 576) / 2 = 768.
							api.SetROI((int) (WIDTH * 0.15),(int) (HEIGHT - WIDTH * 0.45) / 2,(int) (WIDTH* 0.8),(int) (HEIGHT + WIDTH * 0.45) / 2);
						}
						api.LoadBufferImageEx(previewData, WIDTH, HEIGHT, 24, 0);
						ConfirmSideSuccess = api.ConfirmSideLineEx(0);
						// picClear starts at 0, but the test below also needs a side result of
						// zero or above, so an unchecked 0 alone never triggers a capture.
						int picClear = 0;
						if (ConfirmSideSuccess >= 0) {
							picClear = api.CheckPicIsClearEx();
						}
						if (ConfirmSideSuccess >= 0&& picClear == 0) {
							isTakePic = true;
							// One timestamp names the picture, head image and result text, so the
							// files of one capture share a suffix.
							name = pictureName();
							picPathString = PATH+ "DalbeliaIDCard_" + name + ".jpg";
							recogResultPath = PATH + "idcapture_" + name + ".txt";
							HeadJpgPath = PATH + "head_" + name + ".jpg";
							String picFullPath = PATH + "DalbeliaIDCard_" + name+ "_full.jpg";
							File file = new File(PATH);
							if (!file.exists()) {
								file.mkdirs();
							}
							// Stops the periodic autofocus; the task stays cancelled until onStop
							// clears it and onResume builds a new one.
							if (focusTask != null) {
								focusTask.cancel();
							}
							getRecogResult();
						}
					}
				} else {
					// MRZ region: 15% to 80% of the width and the middle third of the height. At
					// 1280x960 that is left 192, top 320, right 1024, bottom 640.
					regWidth = WIDTH;
					regHeight = HEIGHT;
					left = (int) (WIDTH * 0.15);
					top = HEIGHT / 3;
					right = (int) (WIDTH * 0.8);
					bottom = HEIGHT * 2 / 3;
					api.SetROI(left,top,right, bottom);
					LoadBufferImage = api.LoadBufferImageEx(previewData, WIDTH,HEIGHT, 24, 0);
					int picClear = -1;
					if (LoadBufferImage == 0) {
						// With detectLightspot set to -2, the nonzero test below passes, so the
						// side check runs for every frame that loads with result 0.
						detectLightspot = -2;
						if (detectLightspot != 0) {
							ConfirmSideSuccess = api.ConfirmSideLineEx(0);
							// Only 1034, 1033 and 1036 go on to the clarity check, and a clear
							// frame turns on all four viewfinder sides.
							if ((ConfirmSideSuccess == 1034)||(ConfirmSideSuccess == 1033)||(ConfirmSideSuccess == 1036)) {
								picClear = api.CheckPicIsClearEx();
								if (picClear == 0) {
									viewfinder_view.setCheckLeftFrame(1);
									viewfinder_view.setCheckTopFrame(1);
									viewfinder_view.setCheckRightFrame(1);
									viewfinder_view.setCheckBottomFrame(1);
								}
							}

						}
					}
					// ConfirmSideSuccess can remain from an earlier frame, but picClear is reset
					// to -1 on each pass, so recognition needs a clarity result of 0 from this
					// frame.
					if ((ConfirmSideSuccess == 1034 || ConfirmSideSuccess == 1033 || ConfirmSideSuccess == 1036) &&picClear == 0 && recogBinder != null) {
						name = pictureName();
						picPathString = PATH + "DalbeliaIDCard_" + name + ".jpg";
						recogResultPath = PATH + "idcapture_" + name+ ".txt";
						// As on the card path, the directory is created before recognition writes into it.
						new File(PATH).mkdirs();
						// The three cases differ only in the value stored in nMainIDX, which
						// getRecogResult then uses to choose MRZ arguments and
						// ShowMRZResultActivity.
						switch (ConfirmSideSuccess) {
						case 1034:
							// isMrzTakePic is a separate flag from isTakePic. It
							// guards this path, and getRecogResult clears it after a success or an
							// MRZ error.
							if (!isMrzTakePic) {
								nMainIDX = 1034;
								isMrzTakePic = true;
								if (focusTask != null) {
									focusTask.cancel();
								}
								// Preview stops before recognition, so no further frames arrive
								// while this one is being read from previewData.
								camera.stopPreview();
								getRecogResult();
							}
							break;
						case 1033:
							if (!isMrzTakePic) {
								nMainIDX = 1033;
								isMrzTakePic = true;
								if (focusTask != null) {
									focusTask.cancel();
								}
								camera.stopPreview();
								getRecogResult();
							}
							break;
						case 1036:
							if (!isMrzTakePic) {
								nMainIDX = 1036;
								isMrzTakePic = true;
								if (focusTask != null) {
									focusTask.cancel();
								}
								camera.stopPreview();
								getRecogResult();
							}
							break;
						default:
							break;
						}
					}
				}
			sum --;
		}
	}

	/**
	 * Called from the focus task on the Timer thread. It locks the camera object and asks for one
	 * autofocus when FOCUS_MODE_AUTO is listed; the toasts go through runOnUiThread because a
	 * Toast must be shown from the main thread.
	 */
	public void autoFocus() {
		if (camera != null) {
			synchronized (camera) {
				try {
					// Auto focus feedback.
					if (camera.getParameters().getSupportedFocusModes() != null
							&& camera.getParameters().getSupportedFocusModes()
									.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
						camera.autoFocus(new Camera.AutoFocusCallback() {
							@Override
							public void onAutoFocus(boolean success,
									Camera camera) {
								if (success) {// Focus succeeded
									isFocusSuccess = true;
								}
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(
										CameraActivity.this,
										getString(getResources().getIdentifier(
												"unsupport_auto_focus", "string",
												getPackageName())), Toast.LENGTH_LONG).show();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(
									CameraActivity.this,
									getString(getResources().getIdentifier(
											"toast_autofocus_failure", "string",
											getPackageName())), Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			}
		}
	}

	/**
	 * Fills the argument object for recogBinder.a from nMainIDX, previewData and the output paths,
	 * then routes the result. MRZ types pass regWidth and regHeight, other types pass WIDTH and
	 * HEIGHT and a head image path. Success writes the fields to a text file and opens a result
	 * page, failure builds an error string and opens an error page. Any exception, a null
	 * recogBinder included, only shows the recognized_failed toast.
	 */
	public void getRecogResult() {
		final e kArgsEx = new e();
		kArgsEx.e = 0;
		kArgsEx.f = nMainIDX;
		kArgsEx.g = null;
		kArgsEx.h = true;
		kArgsEx.k = true;
		kArgsEx.m = "";
		kArgsEx.q = "";
		kArgsEx.l = "";
		kArgsEx.o = "";
		kArgsEx.n = false;
		kArgsEx.u = 0;
		// x is set only for types 2 and 3, the same two types whose nMainIDX is replaced from
		// result.g further down.
		if (nMainIDX == 2 || nMainIDX == 3) {
			kArgsEx.x = true;
		}
		if (nMainIDX == 3000 || nMainIDX == 1034|| nMainIDX == 1033|| nMainIDX == 1036) {// 模组识别MRZ参数
			kArgsEx.A = previewData;
			kArgsEx.B = regWidth;
			kArgsEx.C = regHeight;
		} else {
			kArgsEx.A = previewData;
			kArgsEx.a = WIDTH;
			kArgsEx.b = HEIGHT;
			// These types get no head image path, and HeadJpgPath is cleared so the result page
			// receives an empty string for it.
			if(nMainIDX == 6 
					|| nMainIDX == 3 
					|| nMainIDX == 12 
					|| nMainIDX == 15 
					|| nMainIDX == 1032
					|| nMainIDX == 1032){
				kArgsEx.i = "";
				HeadJpgPath = "";
			}else{
				kArgsEx.i = HeadJpgPath;
			}
		}
		kArgsEx.j = picPathString;
		try {
			// 模组识别接口
			g result = recogBinder.a(kArgsEx);
			// The sides are marked before the result is tested, so they also show when recognition
			// fails.
			viewfinder_view.setCheckLeftFrame(1);
			viewfinder_view.setCheckTopFrame(1);
			viewfinder_view.setCheckRightFrame(1);
			viewfinder_view.setCheckBottomFrame(1);
			// Success needs h, f and e all 0 and g above 0; any other combination takes the error
			// branch.
			if (result.h == 0 && result.f == 0 && result.e == 0
					&& result.g > 0) {// A result was returned, show it
				int ReturnTime = result.r;
				String[] GetFieldName = result.a;
				String[] GetRecogResult = result.b;
				// Because nMainIDX is static, the new value stays for other instances until
				// onStart loads it again from preferences.
				if (nMainIDX == 2 || nMainIDX == 3) {
					nMainIDX = result.g;
				}
				if (callParameterConfig != null) {
					callParameterConfig.GetFieldName = GetFieldName;
					callParameterConfig.fieldvalue = GetRecogResult;
				}
				// Clearing isMrzTakePic lets the MRZ branch of RecogOpera accept another frame.
				isMrzTakePic = false;
				// Index 0 is skipped and null values are dropped. Example: names {n0, Name, No}
				// and values {v0, Ann, null} append Name:Ann, to recogResultString.
				for (int i = 1; i < GetFieldName.length; i++) {
					if (GetRecogResult[i] != null) {
						if (!recogResultString.equals("")) {
							recogResultString = recogResultString
									+ GetFieldName[i] + ":"
									+ GetRecogResult[i]
									+ ",";
						} else {
							recogResultString = GetFieldName[i]
									+ ":" + GetRecogResult[i] + ",";
						}
					}
				}
				// A non-empty StoreRecogResultPath from the caller wins and also becomes
				// recogResultPath, and its isCreateRegFile decides whether anything is written;
				// otherwise the timestamped default path is written.
				if (callParameterConfig != null
						&& callParameterConfig.StoreRecogResultPath != null
						&& !callParameterConfig.StoreRecogResultPath
								.equals("")) {
					createFile(callParameterConfig.StoreRecogResultPath,
							recogResultString,
							callParameterConfig.isCreateRegFile);
					recogResultPath = callParameterConfig.StoreRecogResultPath;
				} else {
					createFile(recogResultPath, recogResultString, true);
				}
				mVibrator = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
				mVibrator.vibrate(200);
				// RecogOpera sets nMainIDX to 1034, 1033 or 1036 before calling this method on the
				// MRZ path, so this test picks ShowMRZResultActivity for that path.
				if (nMainIDX == 1034
						|| nMainIDX == 1033
						|| nMainIDX == 1036) {// MRZ results go to ShowMRZResultActivity
					Intent iShowMRZResultActivity = new Intent(this,
							ShowMRZResultActivity.class);
					if (callParameterConfig != null) {
						iShowMRZResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					iShowMRZResultActivity.putExtra("nMainId", nMainIDX);
					iShowMRZResultActivity.putExtra("fieldvalue",
							GetRecogResult);
					iShowMRZResultActivity.putExtra("picPathString",
							picPathString);
					iShowMRZResultActivity.putExtra("recogResultPath",
							recogResultPath);
					iShowMRZResultActivity.putExtra("ReturnTimes", ReturnTime);
					startActivity(iShowMRZResultActivity);
				} else {
					Intent iShowResultActivity = null;
					// ShowPageResultActivity is used only for a zh-CN locale, a type other than
					// 2001 to 2004 and one of six listed package names; every other case gets
					// ShowEnglishResultActivity.
					if(getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")&&nMainIDX!=2001&&nMainIDX!=2002&&nMainIDX!=2003&&nMainIDX!=2004){
						if((getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")
								||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.passport")||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")
								||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")){
							iShowResultActivity = new Intent(this,
									ShowPageResultActivity.class);
						}else{
								iShowResultActivity = new Intent(this,
										ShowEnglishResultActivity.class);
						}
					}else{
						iShowResultActivity = new Intent(this,
							ShowEnglishResultActivity.class);
					}
					iShowResultActivity.putExtra("GetFieldName", GetFieldName);
					iShowResultActivity.putExtra("fieldvalue", GetRecogResult);
					iShowResultActivity.putExtra("picPathString", picPathString);
					iShowResultActivity.putExtra("HeadJpgPath", HeadJpgPath);
					iShowResultActivity.putExtra("recogResultPath",
							recogResultPath);
					iShowResultActivity.putExtra("ReturnTimes", ReturnTime);
					iShowResultActivity.putExtra("nMainId", nMainIDX);
					if (callParameterConfig != null) {
						iShowResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					startActivity(iShowResultActivity);
				}
			} else {// Recognition failed, build the error message
				// The tests run in a fixed order and only the first failing value is reported.
				// Example: h 0, f 0, e 3 gives exception3 followed by 3; h, f and e all 0 with g
				// -6 gives exception9 with no number.
				String exception = "";
				if (result.h == -100000) {
					exception = getString(getResources().getIdentifier(
							"exception", "string", getPackageName()))
							+ result.h;
				} else if (result.h != 0) {
					exception = getString(getResources().getIdentifier(
							"exception1", "string", getPackageName()))
							+ result.h;
				} else if (result.f != 0) {
					exception = getString(getResources().getIdentifier(
							"exception2", "string", getPackageName()))
							+ result.f;
				} else if (result.e != 0) {
					if (result.e == 3) {
						exception = getString(getResources().getIdentifier(
								"exception3", "string", getPackageName()))
								+ result.e;
					} else if (result.e == 1) {
						exception = getString(getResources().getIdentifier(
								"exception4", "string", getPackageName()))
								+ result.e;
					} else {
						exception = getString(getResources().getIdentifier(
								"exception5", "string", getPackageName()))
								+ result.e;
					}

				} else if (result.g <= 0) {
					if (result.g == -6) {
						exception = getString(getResources().getIdentifier(
								"exception9", "string", getPackageName()));
					} else {
						exception = getString(getResources().getIdentifier(
								"exception6", "string", getPackageName()))
								+ result.g;
					}
				}
				// MRZ errors clear the preview callback and reset isMrzTakePic. finish comes
				// before startActivity; the page still opens because finish only marks this
				// activity to close.
				if(nMainIDX == 3000 || nMainIDX == 1034 || nMainIDX == 1033 || nMainIDX == 1036){// MRZ errors go to ShowMRZResultActivity
					if (callParameterConfig != null) {
						callParameterConfig.exception = exception;
					}
					camera.setPreviewCallback(null);
					mVibrator = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
					mVibrator.vibrate(200);
					isMrzTakePic = false;
					Intent iShowResultActivity = new Intent(this,
							ShowMRZResultActivity.class);
					finish();
					if (callParameterConfig != null) {
						iShowResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					iShowResultActivity.putExtra("exception", exception);
					startActivity(iShowResultActivity);
				}else{// Other errors go to the result page
					if (callParameterConfig != null) {
						callParameterConfig.exception = exception;
					}
					Intent iShowResultActivity = null;
					if(getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")
							&&nMainIDX!=2001&&nMainIDX!=2002&&nMainIDX!=2003&&nMainIDX!=2004){
						if((getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")
								||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.passport")||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")
								||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")){
					    iShowResultActivity = new Intent(this,
						    ShowPageResultActivity.class);
						}else{
						    iShowResultActivity = new Intent(this,
									ShowEnglishResultActivity.class);
						}
					}else{
					    iShowResultActivity = new Intent(this,
							ShowEnglishResultActivity.class);
					}
					if (callParameterConfig != null) {
						iShowResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					iShowResultActivity.putExtra("exception", exception);
					startActivity(iShowResultActivity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					getString(getResources().getIdentifier(
							"recognized_failed", "string", getPackageName())),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Count of RecogOpera passes between its increment and decrement; onPreviewFrame hands over a
	 * frame only while it is 0.
	 */
	private int sum = 0;

	/**
	 * A new MyThread only sends an empty message, so RecogOpera still runs on the main thread, the
	 * thread whose looper recogHandler was created on.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if(!isTouched && sum == 0){
			this.previewData = data;
			new MyThread().start();
		}
	}

	private class MyThread extends Thread {
		@Override
		public void run() {
			recogHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Repeats the camera setup from onResume, now with the surface in place, then posts one
	 * message so RecogOpera runs once without waiting for a frame.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (camera != null) {
			android.hardware.Camera.Parameters parameters = camera
					.getParameters();
			// The size from cameraParametersUtils replaces the one checkCameraParameters chose.
			cameraParametersUtils.getCameraPreParameters(camera);
			WIDTH = cameraParametersUtils.preWidth;
			HEIGHT = cameraParametersUtils.preHeight;
			if(parameters.getSupportedFocusModes().contains("auto")){
				parameters.setFocusMode("auto");
			}
			parameters.setPictureFormat(ImageFormat.JPEG); // Set the picture format
			parameters.setExposureCompensation(0);
			parameters.setPreviewSize(WIDTH, HEIGHT); // Set the preview size
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The callback is registered before startPreview, so the first frame already reaches
			// onPreviewFrame.
			camera.setPreviewCallback(this); // Provide a buffer for viewfinder
			camera.setParameters(parameters);
			camera.startPreview();
			msg = new Message();
			recogHandler.sendMessage(msg);
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * Runs the same release steps as closeCamera under the same lock, so a RecogOpera pass in
	 * progress finishes before the camera is released.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (this) {
			try {
				if (camera != null) {
					camera.setPreviewCallback(null);
					camera.stopPreview();
					camera.release();
					camera = null;
				}
			} catch (Exception e) {
				Log.i("TAG", e.getMessage());
			}
		}
	}

	/**
	 * Makes the window full screen and keeps the screen on, loads the layout by resource name,
	 * measures the display and sets nMainID from the package name. The camera is probed here
	 * before onResume opens it again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 当前Activity全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持前屏幕常亮
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		hiddenVirtualButtons(getWindow().getDecorView());// 4.4以上的机型可以隐藏虚拟按键
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(getResources().getIdentifier("dalbelia_demo_carmera",
				"layout", getPackageName())); // Set window content from xml
												// layout file

		cameraParametersUtils = new CameraParametersUtils(this);
		// These become the layout dimensions findView and the document type adapter work from.
		width = cameraParametersUtils.srcWidth;
		height = cameraParametersUtils.srcHeight;

		// 在AppManager类中的Activity中的堆栈中添加此activity
		AppManager.getAppManager().addActivity(this);
		// Diagonal in inches from pixels over dpi on each axis. Example: 1080 px at 400 xdpi and
		// 1920 px at 400 ydpi give sqrt(2.7 * 2.7 + 4.8 * 4.8), about 5.51; findView uses 8 as its
		// text size threshold.
		screenInches = Math.sqrt(Math.pow((displayMetrics.widthPixels / displayMetrics.xdpi), 2)
				+ Math.pow((displayMetrics.heightPixels / displayMetrics.ydpi), 2));
		System.out.println("Screen inches : "+ screenInches);
		// Only the listed package names set nMainID; any other package leaves it at 0.
		if ((getApplication().getPackageName())
				.equals("com.dalbelia.passportreader1")||(getApplication().getPackageName())
				.equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
				.equals("com.dalbelia.passportreader")) {
			nMainID = 1033;
		} else if ((getApplication().getPackageName())
				.equals("com.dalbelia.idcard.free")||(getApplication().getPackageName())
				.equals("com.sinosecu.idcard.free")) {
			nMainID = 13;
		} else if ((getApplication().getPackageName())
				.equals("com.dalbelia.idcard")||(getApplication().getPackageName())
				.equals("com.sinosecu.idcard")) {
			nMainID = 2;
		} else if ((getApplication().getPackageName())
				.equals("com.dalbelia.idcard1")||(getApplication().getPackageName())
				.equals("com.sinosecu.idcard1")) {
			nMainID = 2;
		} else if ((getApplication().getPackageName())
				.equals("com.dalbelia.passport")||(getApplication().getPackageName())
				.equals("com.sinosecu.passport")) {
			nMainID = 13;
		} else if ((getApplication().getPackageName())
				.equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName())
				.equals("com.sinosecu.drivinglicense")) {
			nMainID = 6;
		}
		rotationWidth = displayMetrics.widthPixels;
		rotationHeight = displayMetrics.heightPixels;
		// Runs before onResume opens the camera; it opens and releases its own instance, and
		// Camera.open fails while another instance holds the camera.
		checkCameraParameters();
		// Runs the a_2 call on a background thread, passing the activity.
		new Thread() {
			public void run() {
				a_2.a().a(CameraActivity.this);
			}
		}.start();
	}

	/**
	 * Starts the external recognition activity for the current picture.
	 */
	private void recogPicture() {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
		try {
			Intent intent = new Intent("dalbelia.passport.reader");
			Bundle bundle = new Bundle();
			if(getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")){
				bundle.putInt("nTypeInitIDCard", 0);
			}else{
				bundle.putInt("nTypeInitIDCard", 3);
			}
			System.out.println("picPathString1:" + picPathString);
			bundle.putString("lpFileName", picPathString);
			// A non-empty headJpgPath from the caller replaces HeadJpgPath for this request and
			// any later use of the field.
			if (callParameterConfig != null
					&& callParameterConfig.headJpgPath != null
					&& !callParameterConfig.headJpgPath.equals("")) {
				HeadJpgPath = callParameterConfig.headJpgPath;
			}
			bundle.putString("lpHeadFileName", HeadJpgPath);
			if ((getApplication().getPackageName()).equals("com.dalbelia.passportreader1")||(getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
					.equals("com.dalbelia.passportreader")) {
				// Stored nMainID with per-package defaults 3000, 13, 2, 2, 13 and 6 in branch
				// order; any other package sends no nMainID.
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 3000));
			} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard.free")||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")) {
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 13));
			} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")) {
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2));
			} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")) {
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2));
			} else if ((getApplication().getPackageName()).equals("com.dalbelia.passport")||(getApplication().getPackageName()).equals("com.sinosecu.passport")) {
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 13));
			} else if ((getApplication().getPackageName()).equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")) {
				bundle.putInt("nMainID", SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 6));
			}
			bundle.putInt("nTypeLoadImageToMemory", 0);
			bundle.putIntArray("nSubID", null);
			bundle.putString("logo", "");
			bundle.putBoolean("isCut", true);
			bundle.putString("returntype", "withvalue");
			intent.putExtras(bundle);
			startActivityForResult(intent, 113);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.noFoundProgram) + "dalbelia.passport.reader",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Acts only on request 113 with RESULT_OK, which needs a non-null data intent. Missing codes
	 * read as -100000 and ReturnTimes as 50. Success needs the first three codes 0 and
	 * ReturnRecogIDCard above 0; it writes the fields as getRecogResult does and opens
	 * ShowEnglishResultActivity. Every other reply builds an error string. Both paths call finish
	 * first.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 113) {
			if (resultCode == Activity.RESULT_OK) {
				int ReturnAuthority = data.getIntExtra("ReturnAuthority", -100000);
				int ReturnInitIDCard = data.getIntExtra("ReturnInitIDCard", -100000);
				int ReturnLoadImageToMemory = data.getIntExtra(
						"ReturnLoadImageToMemory", -100000);
				int ReturnRecogIDCard = data.getIntExtra("ReturnRecogIDCard", -100000);
				int ReturnTimes = data.getIntExtra("ReturnTimes", 50);
				int ReturnCount = data.getIntExtra("ReturnCount", -100000);
				// The returned paths replace HeadJpgPath and picPathString on both paths; a
				// missing extra sets them to null.
				HeadJpgPath = data.getStringExtra("lpHeadFileName");
				picPathString = data.getStringExtra("ReturnLPFileName");
				if (ReturnAuthority == 0 && ReturnInitIDCard == 0
						&& ReturnLoadImageToMemory == 0 && ReturnRecogIDCard > 0) {
					String[] GetFieldName = (String[]) data
							.getSerializableExtra("GetFieldName");
					String[] GetRecogResult = (String[]) data
							.getSerializableExtra("GetRecogResult");
					if (callParameterConfig != null) {
						callParameterConfig.GetFieldName = GetFieldName;
						callParameterConfig.fieldvalue = GetRecogResult;
					}
					// Both arrays must be present, and GetRecogResult at least as long as
					// GetFieldName; as in getRecogResult, index 0 is skipped and null values are
					// dropped.
					for (int i = 1; i < GetFieldName.length; i++) {
						if (GetRecogResult[i] != null) {
							if (!recogResultString.equals("")) {
								recogResultString = recogResultString
										+ GetFieldName[i] + ":"
										+ GetRecogResult[i]
										+ ",";
							} else {
								recogResultString = GetFieldName[i]
										+ ":" + GetRecogResult[i] + ",";
							}
						}
					}
					if (callParameterConfig != null
							&& callParameterConfig.StoreRecogResultPath != null
							&& !callParameterConfig.StoreRecogResultPath
									.equals("")) {
						createFile(callParameterConfig.StoreRecogResultPath,
								recogResultString,
								callParameterConfig.isCreateRegFile);
						recogResultPath = callParameterConfig.StoreRecogResultPath;
					} else {
						createFile(recogResultPath, recogResultString, true);
					}
					Intent iShowResultActivity = new Intent(this,
							ShowEnglishResultActivity.class);
					iShowResultActivity.putExtra("GetFieldName", GetFieldName);
					iShowResultActivity.putExtra("fieldvalue", GetRecogResult);
					iShowResultActivity.putExtra("picPathString", picPathString);
					iShowResultActivity.putExtra("HeadJpgPath", HeadJpgPath);
					iShowResultActivity.putExtra("recogResultPath",
							recogResultPath);
					iShowResultActivity.putExtra("ReturnTimes", ReturnTimes);
					// nMainId for the page is the stored preference, with the same per-package
					// defaults as recogPicture.
					if ((getApplication().getPackageName())
							.equals("com.dalbelia.passportreader1")||(getApplication().getPackageName())
							.equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
							.equals("com.dalbelia.passportreader")) {
						iShowResultActivity
								.putExtra(
										"nMainId",
										SharedPreferencesHelper.getInt(
												getApplicationContext(),
												"nMainID",
												3000));
					} else if ((getApplication().getPackageName())
							.equals("com.dalbelia.idcard.free")||(getApplication().getPackageName())
							.equals("com.sinosecu.idcard.free")) {
						iShowResultActivity.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID",13));
					} else if ((getApplication().getPackageName())
							.equals("com.dalbelia.idcard")||(getApplication().getPackageName())
							.equals("com.sinosecu.idcard")) {
						iShowResultActivity.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID",2));
					} else if ((getApplication().getPackageName())
							.equals("com.dalbelia.idcard1")||(getApplication().getPackageName())
							.equals("com.sinosecu.idcard1")) {
						iShowResultActivity.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID",2));
					} else if ((getApplication().getPackageName()).equals("com.dalbelia.passport")||(getApplication().getPackageName())
							.equals("com.sinosecu.passport")) {
						iShowResultActivity.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID",13));
					} else if ((getApplication().getPackageName()).equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName())
							.equals("com.sinosecu.drivinglicense")) {
						iShowResultActivity.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID",6));
					}
					if (callParameterConfig != null) {
						iShowResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					finish();
					startActivity(iShowResultActivity);
				} else {
					String exception = "";
					// Same order as the error branch of getRecogResult: authority, init, load with
					// its values 3, 1 or other, then recognition with -6 or other. A missing
					// ReturnAuthority shows exception followed by -100000.
					if (ReturnAuthority == -100000) {
						exception = getString(R.string.exception)
								+ ReturnAuthority;
					} else if (ReturnAuthority != 0) {
						exception = getString(R.string.exception1)
								+ ReturnAuthority;
					} else if (ReturnInitIDCard != 0) {
						exception = getString(R.string.exception2)
								+ ReturnInitIDCard;
					} else if (ReturnLoadImageToMemory != 0) {
						if (ReturnLoadImageToMemory == 3) {
							exception = getString(R.string.exception3)
									+ ReturnLoadImageToMemory;
						} else if (ReturnLoadImageToMemory == 1) {
							exception = getString(R.string.exception4)
									+ ReturnLoadImageToMemory;
						} else {
							exception = getString(R.string.exception5)
									+ ReturnLoadImageToMemory;
						}
					} else if (ReturnRecogIDCard <= 0) {
						if (ReturnRecogIDCard == -6) {
							exception = getString(R.string.exception9);
						} else {
							exception = getString(R.string.exception6)
									+ ReturnRecogIDCard;
						}

					}
					if (callParameterConfig != null) {
						callParameterConfig.exception = exception;
					}
					Intent iShowResultActivity = new Intent(this,
							ShowEnglishResultActivity.class);
					finish();
					if (callParameterConfig != null) {
						iShowResultActivity.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					iShowResultActivity.putExtra("ReturnTimes", ReturnTimes);
					iShowResultActivity.putExtra("exception", exception);
					startActivity(iShowResultActivity);
				}
			}
		}
	}

	/**
	 * Unbinds once RecogOpera has bound the service, connected or not. The autofocus task is
	 * cancelled as well.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!isFirstGetSize) {
			unbindService(recogConn);
			recogBinder = null;
		}
		if (focusTask != null) {
			focusTask.cancel();
			focusTask = null;
		}
	}

	/**
	 * From API 14, switches the given parameters to continuous picture focus when it is listed; it
	 * only edits the object, so the caller must still pass it to setParameters.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void NewApis(Camera.Parameters parameters) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters
						.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
		}
	}

	/**
	 * A TimerTask or Timer cannot be scheduled again once cancelled, so both are nulled here and
	 * onResume builds new ones. The camera is released so it can be opened again on resume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (focusTask != null) {
			focusTask.cancel();
			focusTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		closeCamera();
	}

	/**
	 * Maps each id string to a DocTypeAndName whose name is found by resource name. Ids outside
	 * the switch are dropped, so the result can be shorter than listDocType and a stored position
	 * can point at a different entry. A non-String element or a non-numeric string throws.
	 */
	private List getListDocType() {
		List list = new ArrayList();
		for (int i = 0; i < listDocType.size(); i++) {
			DocTypeAndName docTypeAndName = new DocTypeAndName();
			switch (Integer.valueOf((String) listDocType.get(i))) {
			case 12:
				docTypeAndName.setName(getString(getResources().getIdentifier("visa", "string", getPackageName())));
				docTypeAndName.setnMainId(12);
				list.add(docTypeAndName);
				break;
			case 3000:
				docTypeAndName.setName(getString(getResources().getIdentifier("mrz", "string", getPackageName())));
				docTypeAndName.setnMainId(3000);
				list.add(docTypeAndName);
				break;
			case 2:
				docTypeAndName.setName(getString(getResources().getIdentifier("ID_card_01", "string", getPackageName())));
				docTypeAndName.setnMainId(2);
				list.add(docTypeAndName);
				break;
			case 9:
				docTypeAndName.setName(getString(getResources().getIdentifier("EPT_HK_Macau", "string", getPackageName())));
				docTypeAndName.setnMainId(9);
				list.add(docTypeAndName);
				break;
			case 13:
				docTypeAndName.setName(getString(getResources().getIdentifier("passport", "string", getPackageName())));
				docTypeAndName.setnMainId(13);
				list.add(docTypeAndName);
				break;
			case 3:
				docTypeAndName.setName(getString(getResources().getIdentifier("ID_card_reverse", "string", getPackageName())));
				docTypeAndName.setnMainId(3);
				list.add(docTypeAndName);
				break;
			case 14:
				docTypeAndName.setName(getString(getResources().getIdentifier("HRPO", "string", getPackageName())));
				docTypeAndName.setnMainId(14);
				list.add(docTypeAndName);
				break;
			case 15:
				docTypeAndName.setName(getString(getResources().getIdentifier("HRPR", "string", getPackageName())));
				docTypeAndName.setnMainId(15);
				list.add(docTypeAndName);
				break;
			case 22:
				docTypeAndName.setName(getString(getResources().getIdentifier("NEEPT_HK_Macau", "string", getPackageName())));
				docTypeAndName.setnMainId(22);
				list.add(docTypeAndName);
				break;
			case 1001:
				docTypeAndName.setName(getString(getResources().getIdentifier("HK_IDcard", "string", getPackageName())));
				docTypeAndName.setnMainId(1001);
				list.add(docTypeAndName);
				break;
			case 11:
				docTypeAndName.setName(getString(getResources().getIdentifier("MRTTTP", "string", getPackageName())));
				docTypeAndName.setnMainId(11);
				list.add(docTypeAndName);
				break;
			case 10:
				docTypeAndName.setName(getString(getResources().getIdentifier("TRTTTMTP", "string", getPackageName())));
				docTypeAndName.setnMainId(10);
				list.add(docTypeAndName);
				break;
			case 1005:
				docTypeAndName.setName(getString(getResources().getIdentifier("IDCard_Macau", "string", getPackageName())));
				docTypeAndName.setnMainId(1005);
				list.add(docTypeAndName);
				break;
			case 6:
				docTypeAndName.setName(getString(getResources().getIdentifier("china_driving_license", "string", getPackageName())));
				docTypeAndName.setnMainId(6);
				list.add(docTypeAndName);
				break;
			case 5:
				docTypeAndName.setName(getString(getResources().getIdentifier("china_driver", "string", getPackageName())));
				docTypeAndName.setnMainId(5);
				list.add(docTypeAndName);
				break;
			case 1030:
				docTypeAndName.setName(getString(getResources().getIdentifier("National_health_insurance_card", "string", getPackageName())));
				docTypeAndName.setnMainId(1030);
				list.add(docTypeAndName);
				break;
			case 1031:
				docTypeAndName.setName(getString(getResources().getIdentifier("Taiwan_IDcard_front", "string", getPackageName())));
				docTypeAndName.setnMainId(1031);
				list.add(docTypeAndName);
				break;
			case 1032:
				docTypeAndName.setName(getString(getResources().getIdentifier("Taiwan_IDcard_reverse", "string", getPackageName())));
				docTypeAndName.setnMainId(1032);
				list.add(docTypeAndName);
				break;
			case 2001:
				docTypeAndName.setName(getString(getResources().getIdentifier("MyKad", "string", getPackageName())));
				docTypeAndName.setnMainId(2001);
				list.add(docTypeAndName);
				break;
			case 2002:
				docTypeAndName.setName(getString(getResources().getIdentifier("California_driver_license", "string", getPackageName())));
				docTypeAndName.setnMainId(2002);
				list.add(docTypeAndName);
				break;
			case 2003:
				docTypeAndName.setName(getString(getResources().getIdentifier("Driver_license", "string", getPackageName())));
				docTypeAndName.setnMainId(2003);
				list.add(docTypeAndName);
				break;
			case 2004:
				docTypeAndName.setName(getString(getResources().getIdentifier("Singapore_IDcard", "string", getPackageName())));
				docTypeAndName.setnMainId(2004);
				list.add(docTypeAndName);
				break;
			default:
				break;
			}
		}
		return list;
	}

	/**
	 * Back without key repeat closes the camera and goes to the caller's action from
	 * callParameterConfig, or to PassportReaderActivity when the action is missing or empty. Other
	 * keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			bRet = false;
			closeCamera();
			Intent iMainActivity = new Intent();
			if(callParameterConfig != null && callParameterConfig.fromActivityActionName != null){
				if(!callParameterConfig.fromActivityActionName.equals("")){
					iMainActivity.setAction(callParameterConfig.fromActivityActionName);
				}else{
					iMainActivity.setClass(this, PassportReaderActivity.class);
				}
			}else{
				iMainActivity.setClass(this, PassportReaderActivity.class);
			}
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			finish();
			startActivity(iMainActivity);
			bRet = true;
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}

	/**
	 * Reopens the camera if onStop released it, rebuilds the cleared Timer and focus task,
	 * schedules the task, then sets up the camera and starts the preview. Timer.schedule throws
	 * for a task already scheduled or cancelled, which happens when onResume runs again without an
	 * onStop in between.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		try {
			try {
				// A failed open, for example without camera permission, leaves camera null and
				// shows a toast, and the setup at the end of this method is skipped.
				if (camera == null) {
					camera = Camera.open();
				}
			} catch (Exception e) {
				Toast.makeText(
						getApplicationContext(),
						getString(getResources().getIdentifier(
								"open_camera_permisstion", "string",
								getPackageName())), Toast.LENGTH_SHORT).show();
			}
			if (timer == null) {
				timer = new Timer();// 实例化Timer类
			}
			if (focusTask == null) {
				// Re-reads the preview size and requests autofocus whenever auto focus is
				// supported. Its success is what lets RecogOpera capture non-MRZ types.
				// It locks the activity like closeCamera, so the camera is not released mid-run.
				focusTask = new TimerTask() {
					public void run() {
						synchronized (CameraActivity.this) {
							if (camera != null) {
								Camera.Parameters parameters = camera
										.getParameters();
								cameraParametersUtils.getCameraPreParameters(camera);
								WIDTH = cameraParametersUtils.preWidth;
								HEIGHT = cameraParametersUtils.preHeight;
								if(parameters.getSupportedFocusModes().contains("auto")){
									parameters.setFocusMode("auto");
									autoFocus();
								}
							}
						}
					}
				};
			}
			// First run after 200 ms, then every 2500 ms on the Timer's thread. If scheduling
			// throws, the catch still posts one recognition message.
			timer.schedule(focusTask, 200, 2500);
		} catch (Exception e) {
			msg = new Message();
			recogHandler.sendMessage(msg);
		}
		// Same setup as surfaceChanged; surfaceHolder was set in onStart.
		if (camera != null) {
			android.hardware.Camera.Parameters parameters = camera
					.getParameters();
			cameraParametersUtils.getCameraPreParameters(camera);
			WIDTH = cameraParametersUtils.preWidth;
			HEIGHT = cameraParametersUtils.preHeight;
			if(parameters.getSupportedFocusModes().contains("auto")){
				parameters.setFocusMode("auto");
			}
			parameters.setPictureFormat(ImageFormat.JPEG); // Set the picture format
			parameters.setExposureCompensation(0);
			parameters.setPreviewSize(WIDTH, HEIGHT); // Set the preview size
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
			camera.setPreviewCallback(this); // Provide a buffer for viewfinder
			camera.setParameters(parameters);
			camera.startPreview();
			msg = new Message();
			recogHandler.sendMessage(msg);
		}
	}

	/**
	 * A fresh Message is made for each send, because a Message already sent cannot be sent again.
	 */
	private Message msg;

	/**
	 * Opens the camera briefly to read its raw preview-size-values and picture-size-values
	 * strings, sets WIDTH and HEIGHT to a 4:3 preview size and srcwidth and srcheight to a picture
	 * size, and releases the camera in finally even when a step throws. A null list from splitSize
	 * throws at size(), and the catch only prints it.
	 */
	public void checkCameraParameters() {
		Camera m_mapCamera = null;
		try {
			m_mapCamera = Camera.open();
			if (m_mapCamera != null) {
				Camera.Parameters IVSparameters = m_mapCamera.getParameters();
				IVSparameters.getSupportedPreviewFormats();
				String previewSizeValues = IVSparameters.get("preview-size-values");
				List<Size> sizePre = splitSize(previewSizeValues, m_mapCamera);
				// 从小到大排序
				for (int i = 0; i < sizePre.size(); i++) {
					for (int j = i + 1; j < sizePre.size(); j++) {
						if (sizePre.get(i).width > sizePre.get(j).width) {
							int tempW = sizePre.get(i).width;
							int tempH = sizePre.get(i).height;
							sizePre.get(i).width = sizePre.get(j).width;
							sizePre.get(i).height = sizePre.get(j).height;
							sizePre.get(j).width = tempW;
							sizePre.get(j).height = tempH;
						} else if (sizePre.get(i).width == sizePre.get(j).width) {
							if (sizePre.get(i).height > sizePre.get(j).height) {
								int tempW = sizePre.get(i).width;
								int tempH = sizePre.get(i).height;
								sizePre.get(i).width = sizePre.get(j).width;
								sizePre.get(i).height = sizePre.get(j).height;
								sizePre.get(j).width = tempW;
								sizePre.get(j).height = tempH;
							}
						}
					}
				}
				// Takes the first size above 640x480 whose width over height equals 4/3 as floats,
				// then stops; smaller sizes only set 640x480 or 320x240 when WIDTH and HEIGHT are
				// below them. Example: 320x240, 640x480, 1280x720, 1280x960 set 320x240, then
				// 640x480, skip 1280x720 at about 1.78 and end at 1280x960.
				for (int i = 0; i < sizePre.size(); i++) {
					if (sizePre.get(i).width > 640
							&& sizePre.get(i).height > 480) {
						float cameraRate = (float) sizePre.get(i).width
								/ (float) sizePre.get(i).height;
						if (cameraRate == (float) 4 / (float) 3) {
							WIDTH = sizePre.get(i).width;
							HEIGHT = sizePre.get(i).height;
							// 4:3 Resolution
							break;
						}
					} else {
						if (sizePre.get(i).width == 640
								&& sizePre.get(i).height == 480) {
							if ((WIDTH < 640) && (HEIGHT < 480)) {
								WIDTH = 640;
								HEIGHT = 480;
							}
						}
						if (sizePre.get(i).width == 320
								&& sizePre.get(i).height == 240) {
							if ((WIDTH < 320) && (HEIGHT < 240)) {
								
								WIDTH = 320;
								HEIGHT = 240;
							}
						}
					}
				}
				IVSparameters.getSupportedPictureFormats();
				String pictureSizeValues = IVSparameters.get("picture-size-values");
				List<Size> sizePic = splitSize(pictureSizeValues, m_mapCamera);
				// Keeps the smallest of the three sizes that appear, in any order. Example:
				// 1280x960 listed before 2048x1536 stays 1280x960, since 1280 is not above 2048.
				for (int i = 0; i < sizePic.size(); i++) {
					if (sizePic.get(i).width == 2048
							&& sizePic.get(i).height == 1536) {
						if (srcwidth == 0 && srcheight == 0) {
							srcwidth = 2048;
							srcheight = 1536;
						} else {
							if ((srcwidth > 2048) && (srcheight > 1536)) {
								srcwidth = 2048;
								srcheight = 1536;
							}
						}
					}
					if (sizePic.get(i).width == 1600
							&& sizePic.get(i).height == 1200) {
						if (srcwidth == 0 && srcheight == 0) {
							srcwidth = 1600;
							srcheight = 1200;
						} else {
							if ((srcwidth > 1600) && (srcheight > 1200)) {
								srcwidth = 1600;
								srcheight = 1200;
							}
						}
					}
					if (sizePic.get(i).width == 1280
							&& sizePic.get(i).height == 960) {
						if (srcwidth == 0 && srcheight == 0) {
							srcwidth = 1280;
							srcheight = 960;
						} else {
							if ((srcwidth > 1280) && (srcheight > 960)) {
								srcwidth = 1280;
								srcheight = 960;
							}
						}
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (m_mapCamera != null) {
					m_mapCamera.release();
					m_mapCamera = null;
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Splits a comma list such as 1280x960,640x480 into Size objects and skips tokens without an
	 * x. Returns null for a null string or when no token parses, so callers must check before
	 * using the list.
	 */
	private List<Size> splitSize(String str, Camera m_mapCamera) {
		if (str == null)
			return null;
		StringTokenizer tokenizer = new StringTokenizer(str, ",");
		List<Size> sizeList = new ArrayList<Size>();
		while (tokenizer.hasMoreElements()) {
			Camera.Size size = strToSize(tokenizer.nextToken(), m_mapCamera);
			if (size != null)
				sizeList.add(size);
		}

		if (sizeList.size() == 0)
			sizeList = null;
		return sizeList;
	}

	/**
	 * Splits at the first x: 1280x960 gives width 1280 and height 960. The camera is passed
	 * because Size is an inner class and needs a Camera instance. Non-numeric parts make parseInt
	 * throw NumberFormatException up to the caller.
	 */
	private Camera.Size strToSize(String str, Camera m_mapCamera) {
		if (str == null)
			return null;
		int pos = str.indexOf('x');
		if (pos != -1) {
			String width = str.substring(0, pos);
			String height = str.substring(pos + 1);
			return m_mapCamera.new Size(Integer.parseInt(width),
					Integer.parseInt(height));
		}
		return null;
	}

	/**
	 * Sizes the controls as fractions of width and height, wires the flash and back buttons and
	 * sizes the preview surface. The surface size is taken from its measured width first, then
	 * replaced by the cameraParametersUtils surface size when that is smaller in either dimension.
	 */
	public void findView() {
		list_doctype.setDivider(null);
		list_doctype.setDividerHeight(50);
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Buttons are squares of 5% of width. Example: width 1920 and height 1080 give 96x96 at
		// left 76 and top 54.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				(int) (0.05 * width), (int) (0.05 * width));
		layoutParams.leftMargin = (int) (0.04 * width);
		layoutParams.topMargin = (int) (0.05 * height);
		imbtn_flash.setLayoutParams(layoutParams);
		imbtn_flash.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the flash off and torch supported, focus is requested first and the flash is
				// toggled only after focus succeeds.
				if (!isOpenFlash) {
					try {
						List<String> flashModes = camera.getParameters().getSupportedFlashModes();
						if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
							Toast.makeText(getApplicationContext(), getString(getResources().getIdentifier("unsupportflash", "string", getPackageName())), Toast.LENGTH_SHORT).show();
							return;
						}
						camera.autoFocus(new Camera.AutoFocusCallback() {
							@Override
							public void onAutoFocus(boolean success,
									Camera camera) {
								if (success) { // Toggle the flash once focused
									setLight(camera);
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(
								getApplicationContext(),
								getString(getResources().getIdentifier(
										"turnon_flash_failure", "string",
										getPackageName())), Toast.LENGTH_SHORT).show();
					}

				} else {
					try {
						camera.autoFocus(new Camera.AutoFocusCallback() {
							@Override
							public void onAutoFocus(boolean success,
									Camera camera) {
								if (success) { // Focus succeeded; toggle the torch off
									// Only this branch records focus success, so switching the
									// torch off can also open the card capture gate in RecogOpera.
									isFocusSuccess = true;
									setLight(camera);
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(
								getApplicationContext(),
								getString(getResources().getIdentifier(
										"turnof_flash_failure", "string",
										getPackageName())), Toast.LENGTH_SHORT).show();
					}
				}
			}

			// Switches the flash between torch and off
			private void setLight(Camera c) {
				// Decides from the camera's current flash mode rather than isOpenFlash, then
				// updates isOpenFlash and the button's picture to match.
				if (c != null) {
					Camera.Parameters parame = c.getParameters();
					if (parame != null) {
						String flashMode = c.getParameters().getFlashMode();
						if (Camera.Parameters.FLASH_MODE_TORCH
								.equals(flashMode)) {
							parame.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							c.setParameters(parame);
							isOpenFlash = false;
							imbtn_flash.setBackgroundResource(R.drawable.flash_on);
						} else {
							parame.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							c.setParameters(parame);
							isOpenFlash = true;
							imbtn_flash.setBackgroundResource(R.drawable.flash_off);
						}
					}
				}
			}
		});
		layoutParams = new RelativeLayout.LayoutParams(
				(int) (0.05 * width), (int) (0.05 * width));
		layoutParams.leftMargin = (int) (0.04 * width);
		// 97% of height minus 6% of width: for 1920x1080, (int) 1047.6 - (int) 115.2 = 1047 - 115
		// = 932.
		layoutParams.topMargin = (int) (0.97 * height)
				- (int) (0.06 * width);
		imbtn_camera_back.setLayoutParams(layoutParams);
		// Same navigation as the back key in onKeyDown.
		imbtn_camera_back.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				closeCamera();
				Intent iMainActivity = new Intent();
				if(callParameterConfig != null && callParameterConfig.fromActivityActionName != null){
					if(!callParameterConfig.fromActivityActionName.equals("")){
						iMainActivity.setAction(callParameterConfig.fromActivityActionName);
					}else{
						iMainActivity.setClass(CameraActivity.this, PassportReaderActivity.class);
					}
				}else{
					iMainActivity.setClass(CameraActivity.this, PassportReaderActivity.class);
				}
				overridePendingTransition(R.anim.push_right_in,	R.anim.push_right_out);
				finish();
				startActivity(iMainActivity);
			}
		});
		// The type panel is 20% wide and 70% tall, 15% from the top and 90% from the left: 384x756
		// at left 1728 and top 162 for 1920x1080.
		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
				(int) (0.2 * width), (int) (0.7 * height));
		linearParams.topMargin = (int) (0.15 * height);
		linearParams.leftMargin = (int) (0.9 * width);
		idcard_bottomlyaout.setLayoutParams(linearParams);
		// Uses the diagonal from onCreate: 8 inches or more gives text size 25.
		if(screenInches >= 8){
			tv_camera_doctype.setTextSize(25);
		}else{
			tv_camera_doctype.setTextSize(20);
		}
		if ((getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.passport")
				||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")) {
			tv_camera_doctype.setTextColor(Color.rgb(234, 73, 51));
		}else{
			tv_camera_doctype.setTextColor(Color.rgb(243, 153, 18));
		}
		// The viewfinder gets the stored type with the same per-package defaults as onStart uses
		// for nMainIDX.
		if ((getApplication().getPackageName()).equals("com.dalbelia.passportreader1")||(getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
				.equals("com.dalbelia.passportreader")) {
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 3000) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 3000));
			}
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard.free")||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")) {	
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 13) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 13));
			}
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")) {
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 2));
			}
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")) {
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 2));
			}
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.passport")||(getApplication().getPackageName()).equals("com.sinosecu.passport")) {
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 13) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 13));
			}
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")) {
			if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 6) == 3000){
				ViewfinderView.setIdcardType(3000);
			}else{
				ViewfinderView.setIdcardType(SharedPreferencesHelper.getInt(
						getApplicationContext(), "nMainID", 6));
			}
		}
		// A measured surface narrower than width keeps the frame's shape: h = surfaceWidth *
		// height / width, centred vertically, and the right-hand panels move left by the
		// difference. Example: 1920x1080 with a 1800 wide surface gives h 1012, top margin 34 and
		// panel left 1728 - 120 = 1608. A wider surface leaves the layout unchanged.
		if (width != surfaceView.getWidth()&&surfaceView.getWidth()!=0) {
			if(width >surfaceView.getWidth()){
				int h = surfaceView.getWidth()*height/width;
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
						WindowManager.LayoutParams.FILL_PARENT, h);
				layoutParams1.topMargin = (height - h) / 2;
				surfaceView.setLayoutParams(layoutParams1);
				layoutParams1 = new RelativeLayout.LayoutParams(
						(int) (0.65 * width), (int) (0.05 * width));
				layoutParams1.leftMargin = (int) (0.12 * width);
				layoutParams1.topMargin = (int) (0.46 * height);
				bg_camera_doctype.setLayoutParams(layoutParams1);
				layoutParams1 = new RelativeLayout.LayoutParams(
						(int) (0.2 * width), height);
				layoutParams1.leftMargin = (int) (0.9 * width) - (width-surfaceView.getWidth());
				layout_bg_idcard_bottomlyaout.setLayoutParams(layoutParams1);
				layoutParams1 = new RelativeLayout.LayoutParams(
						(int) (0.2 * width), (int) (0.7 * height));
				layoutParams1.topMargin = (int) (0.15 * height);
				layoutParams1.leftMargin = (int) (0.9 * width) - (width-surfaceView.getWidth());
				idcard_bottomlyaout.setLayoutParams(layoutParams1);
			}
		} else{
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
					WindowManager.LayoutParams.FILL_PARENT, height);
			surfaceView.setLayoutParams(layoutParams1);
			layoutParams1 = new RelativeLayout.LayoutParams(
					(int) (0.65 * width), (int) (0.05 * width));
			layoutParams1.leftMargin = (int) (0.15 * width);
			layoutParams1.topMargin = (int) (0.46 * height);
			bg_camera_doctype.setLayoutParams(layoutParams1);
			layoutParams1 = new RelativeLayout.LayoutParams(
					(int) (0.2 * width), height);
			layoutParams1.leftMargin = (int) (0.9 * width);
			layout_bg_idcard_bottomlyaout.setLayoutParams(layoutParams1);
			layoutParams1 = new RelativeLayout.LayoutParams(
					(int) (0.2 * width), (int) (0.7 * height));
			layoutParams1.topMargin = (int) (0.15 * height);
			layoutParams1.leftMargin = (int) (0.9 * width);
			idcard_bottomlyaout.setLayoutParams(layoutParams1);
		}
				
		// Applied last, so it replaces any surface size set above whenever cameraParametersUtils
		// reports a smaller surface; the surface is then centred horizontally.
		if(cameraParametersUtils.surfaceWidth < width || cameraParametersUtils.surfaceHeight < height){
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
					cameraParametersUtils.surfaceWidth, cameraParametersUtils.surfaceHeight);
			layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			surfaceView.setLayoutParams(layoutParams1);
			layoutParams1 = new RelativeLayout.LayoutParams(
					(int) (0.2 * width), height);
			layoutParams1.leftMargin = (int) (0.9 * width);
			layout_bg_idcard_bottomlyaout.setLayoutParams(layoutParams1);
			layoutParams1 = new RelativeLayout.LayoutParams(
					(int) (0.2 * width), (int) (0.7 * height));
			layoutParams1.topMargin = (int) (0.15 * height);
			layoutParams1.leftMargin = (int) (0.9 * width);
			idcard_bottomlyaout.setLayoutParams(layoutParams1);
		}
		
	}

	/**
	 * The preview callback is cleared before stopPreview and release, so no frame is handed to
	 * onPreviewFrame for a released camera; setting camera to null makes later callers skip it.
	 */
	public void closeCamera() {
		synchronized (this) {
			try {
				if (camera != null) {
					camera.setPreviewCallback(null);
					camera.stopPreview();
					camera.release();
					camera = null;
				}
			} catch (Exception e) {
				Log.i("TAG", e.getMessage());
			}
		}
	}
/**
 * Builds a timestamp name in the form yyyyMMddHHmmss.
 */
	public String pictureName() {
		Time time = new Time();
		time.setToNow();
		int year = time.year;
		int month = time.month;
		// Time.month counts from 0, hence the added 1. Each field below 10 gets a leading zero, so
		// hour 7 becomes 07 and every part after the year has two digits.
		month = month + 1;
		int day = time.monthDay;
		int hour = time.hour;// 24小时制
		int minute = time.minute;
		int second = time.second;
		String picName = String.valueOf(year);
		if (month < 10) {
			picName += "0" + String.valueOf(month);
		} else {
			picName += String.valueOf(month);
		}
		if (day < 10) {
			picName += "0" + String.valueOf(day);
		} else {
			picName += String.valueOf(day);
		}
		if (hour < 10) {
			picName += "0" + String.valueOf(hour);
		} else {
			picName += String.valueOf(hour);
		}
		if (minute < 10) {
			picName += "0" + String.valueOf(minute);
		} else {
			picName += String.valueOf(minute);
		}
		if (second < 10) {
			picName += "0" + String.valueOf(second);
		} else {
			picName += String.valueOf(second);
		}
		return picName;
	}
	/**
	 * From API 19, hides the status and navigation bars in immersive mode, where a swipe can bring
	 * the bars back; earlier versions are left unchanged.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
					| View.SYSTEM_UI_FLAG_FULLSCREEN| // hide status bar
					View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}
	/**
	 * Hides the system bars again whenever the window focus changes.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			hiddenVirtualButtons(getWindow().getDecorView());
		}
	}

	/**
	 * Finds the views, loads nMainIDX, shows the type tip once, registers the surface callback,
	 * builds the type list and adapter, and posts to handler. The views must be found here because
	 * findView and the adapter use them.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		layout_bg_idcard_bottomlyaout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_bg_idcard_bottomlyaout", "id", getPackageName()));
		idcard_bottomlyaout = (RelativeLayout) findViewById(getResources().getIdentifier("idcard_bottomlyaout", "id", getPackageName()));
		bg_camera_doctype = (RelativeLayout) findViewById(getResources().getIdentifier("bg_camera_doctype", "id", getPackageName()));

		viewfinder_view = (ViewfinderView) findViewById(getResources()
				.getIdentifier("viewfinder_view", "id", getPackageName()));
		surfaceView = (SurfaceView) findViewById(getResources().getIdentifier(
				"surfaceViwe", "id", getPackageName()));
		imbtn_flash = (ImageButton) findViewById(getResources().getIdentifier(
				"imbtn_flash", "id", getPackageName()));
		imbtn_camera_back = (ImageButton) findViewById(getResources().getIdentifier(
				"imbtn_camera_back", "id", getPackageName()));
		list_doctype = (ListView) findViewById(getResources().getIdentifier(
				"list_doctype", "id", getPackageName()));
		tv_camera_doctype = (TextView) findViewById(getResources().getIdentifier(
				"tv_camera_doctype", "id", getPackageName()));
		if ((getApplication().getPackageName()).equals("com.dalbelia.passportreader1")||(getApplication().getPackageName()).equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
				.equals("com.dalbelia.passportreader")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 3000);
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard.free")||(getApplication().getPackageName()).equals("com.sinosecu.idcard.free")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 13);
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard")||(getApplication().getPackageName()).equals("com.sinosecu.idcard")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2);
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard1")||(getApplication().getPackageName()).equals("com.sinosecu.idcard1")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainID", 2);
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.passport")||(getApplication().getPackageName()).equals("com.sinosecu.passport")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID", 13);
		} else if ((getApplication().getPackageName()).equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName()).equals("com.sinosecu.drivinglicense")) {
			nMainIDX = SharedPreferencesHelper.getInt(getApplicationContext(),"nMainID", 6);
		}
		// On the first start only, the tip shows and nMainIDPosition is set to 0, so the first
		// list entry is selected.
		if(SharedPreferencesHelper.getBoolean(getApplicationContext(), "docTypeTip", true)){
			newToast();
			SharedPreferencesHelper.putBoolean(getApplicationContext(), "docTypeTip", false);
			SharedPreferencesHelper.putInt(getApplicationContext(), "nMainIDPosition", 0);
		}
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		listDocType.clear();
		callParameterConfig = (CallParameterConfig) getIntent().getSerializableExtra("CallParameterConfig");
		// Without a caller config, the types come from doctypetable. An empty table is seeded with
		// the package's default type, so the listed packages always get at least one entry. With a
		// config, a copy of its nMainId list replaces listDocType, so the clear above on a later
		// start leaves the caller's list as it is.
		if (callParameterConfig == null || callParameterConfig.equals("")) {
			sqliteHelperUtils = new SqliteHelperUtils(getApplicationContext(),"wt_passport_reader", 2);
			Cursor cursor = sqliteHelperUtils.queryData(querySql, null);			
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					int nMainIDColumn = cursor.getColumnIndex("nMainID");
					listDocType.add(cursor.getString(nMainIDColumn));
				}
			} else if (cursor.getCount() == 0) {
				if ((getApplication().getPackageName())
						.equals("com.dalbelia.passportreader1")||(getApplication().getPackageName())
						.equals("com.sinosecu.passportreader")||(getApplication().getPackageName())
						.equals("com.dalbelia.passportreader")) {
					listDocType.add("3000");
					Object[] param = new Object[1];
					param[0] = "3000";
					sqliteHelperUtils.executeData(insertSql, param);
				} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard.free")||(getApplication().getPackageName())
						.equals("com.sinosecu.idcard.free")) {
					listDocType.add("13");
					Object[] param = new Object[1];
					param[0] = "13";
					sqliteHelperUtils.executeData(insertSql, param);	
				} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard")||(getApplication().getPackageName())
						.equals("com.sinosecu.idcard")) {
					listDocType.add("2");
					Object[] param = new Object[1];
					param[0] = "2";
					sqliteHelperUtils.executeData(insertSql, param);
				} else if ((getApplication().getPackageName()).equals("com.dalbelia.idcard1")||(getApplication().getPackageName())
						.equals("com.sinosecu.idcard1")) {
					listDocType.add("2");
					Object[] param = new Object[1];
					param[0] = "2";
					sqliteHelperUtils.executeData(insertSql, param);
				} else if ((getApplication().getPackageName()).equals("com.dalbelia.passport")||(getApplication().getPackageName())
						.equals("com.sinosecu.passport")) {
					listDocType.add("13");
					Object[] param = new Object[1];
					param[0] = "13";
					sqliteHelperUtils.executeData(insertSql, param);
				} else if ((getApplication().getPackageName()).equals("com.dalbelia.drivinglicensedetect")||(getApplication().getPackageName())
						.equals("com.sinosecu.drivinglicense")) {
					listDocType.add("6");
					Object[] param = new Object[1];
					param[0] = "6";
					sqliteHelperUtils.executeData(insertSql, param);
				}
			}
			cursor.close();
		} else {
			if (callParameterConfig.nMainId != null
					&& callParameterConfig.nMainId.size() >= 0) {
				listDocType = new ArrayList(callParameterConfig.nMainId);
			}
		}
		docTypeAndName = getListDocType();
		// A stored position of -1 or an empty list builds the adapter without touching the label.
		// The label is set only when the position is inside the list; position 2 with two entries
		// leaves it as it was.
		if(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1) != -1 && docTypeAndName.size() > 0){
				myAdapter = new CameraDocTypeAdapter(getApplicationContext(), docTypeAndName, screenInches, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1), tv_camera_doctype, viewfinder_view, bg_camera_doctype, width, height, list_doctype);
			if(docTypeAndName.size() > 0 && SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1) < docTypeAndName.size()){
				// Two names are shown with longer text, and the first also gets a left margin of
				// 20% of width.
				if(((DocTypeAndName) docTypeAndName.get(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1))).getName().equals("Taiwan pass")){
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							(int) (0.65 * width), (int) (0.05 * width));
					layoutParams.leftMargin = (int) (0.2 * width);
					layoutParams.topMargin = (int) (0.46 * height);
					bg_camera_doctype.setLayoutParams(layoutParams);
					tv_camera_doctype.setText("Mainland Residents traveling to Taiwan passes");
				}else if(((DocTypeAndName) docTypeAndName.get(SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1))).getName().equals("e-EEP to HK/Macau")){
					tv_camera_doctype.setText("New Exit-Entry Permit to HK/Macau");
				}else{
					tv_camera_doctype.setText(((DocTypeAndName) docTypeAndName.get(
								SharedPreferencesHelper.getInt(getApplicationContext(),
								"nMainIDPosition", -1))).getName());
				}
				}
		}else{
			myAdapter = new CameraDocTypeAdapter(getApplicationContext(), docTypeAndName, screenInches, SharedPreferencesHelper.getInt(getApplicationContext(), "nMainIDPosition", -1), tv_camera_doctype, viewfinder_view, bg_camera_doctype, width, height, list_doctype);
		}
		list_doctype.setAdapter(myAdapter);
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * Writes fileContent in the platform default charset, replacing any existing file; with
	 * isCreateFile false nothing happens. filePath must contain a slash, because the parent
	 * directory is the text before the last one and substring throws without it. IO errors are
	 * only printed.
	 */
	public void createFile(String filePath, String fileContent, boolean isCreateFile){
		if(isCreateFile)
		{
			System.out.println("path:"+filePath);
			File parentDir = new File(filePath.substring(0,filePath.lastIndexOf("/")));
			if (!parentDir.exists()) {
				parentDir.mkdirs();
			}
			File file = new File(filePath);
			if (!file.exists()) {
				try {
					file.createNewFile();
					OutputStream outStream = new FileOutputStream(filePath);
					byte[] buffer = fileContent.toString().getBytes();
					outStream.write(buffer, 0,buffer.length);
					outStream.flush();
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				file.delete();
				try {
					file.createNewFile();
					OutputStream outStream = new FileOutputStream(filePath);
					byte[] buffer = fileContent.toString().getBytes();
					outStream.write(buffer, 0,buffer.length);
					outStream.flush();
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Encodes the rectangle left, top, right, bottom of a picw by pich NV21 frame to JPEG at
	 * quality and writes it to picturePath, after creating popuFileString as a directory. For
	 * NV21, previewData must hold at least picw * pich * 3 / 2 bytes. Errors are printed, not
	 * thrown.
	 */
	public void createPreviewPicture(byte[] previewData, String picturePath, String popuFileString, int picw, int pich, int left, int top, int right, int bottom) {
		File fileDir = new File(popuFileString);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		YuvImage image = new YuvImage(previewData, Format, picw, pich, null);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		image.compressToJpeg(new Rect(left, top, right, bottom), quality,stream);
		try {
			System.err.println("picturePath1："+picturePath);
			FileOutputStream outstr = new FileOutputStream(picturePath);
			outstr.write(stream.toByteArray());
			outstr.close();
			stream.close();
		} catch (Exception e) {
			System.err.println(e);
		}
	}
	
	/**
	 * 拍照之前提示框体的toast
	 */
	private void newToast() {
		Toast toast = new Toast(this);
		LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(getResources().getIdentifier("toast_layout", "layout", 
				getPackageName()), null);
        TextView text = (TextView) view.findViewById(getResources().getIdentifier("showToastInformation", "id", getPackageName()));
        text.setText(getString(getResources().getIdentifier("Please_chooser_docType", "string", getPackageName())));
        //Toast的自定义View
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(200);
        toast.show();   

	}

	/**
	 * Passed to bindService in RecogOpera. onServiceConnected stores the binder as f and calls its
	 * a(), and from then on frames pass the recogBinder null checks. onServiceDisconnected calls
	 * b() and clears the field, and any exception is only printed.
	 */
	public ServiceConnection recogConn = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			recogBinder = ((f) service);
			recogBinder.a();
		}

		public void onServiceDisconnected(ComponentName name) {
			try {
				recogBinder.b();
				recogBinder = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}; // 识别Service的Conn
	/**
	 * Null until the service connects, and again after a disconnect or onDestroy; RecogOpera
	 * checks it before every capture.
	 */
	public f recogBinder; // 识别Service的Binder

}
