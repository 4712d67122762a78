/*
 * Uploads a main file and up to two optional files on a background thread, over HTTP or FTP, then
 * reports the outcome on the UI thread. The constructor fixes the protocol in uploadFlag.
 * doInBackground runs the matching upload and leaves its result codes in fields, which
 * onPostExecute reads to pick a toast, store "uploadOverFlag" and, on success, finish the current
 * activity and open the next one. Success paths cast the context to Activity, so the task must be
 * built with one. uploadForm is a separate multipart POST helper that throws its IO errors to the
 * caller.
 */
package com.dalbelia.passport.reader.utils;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.passport.reader.PassportReaderActivity;
import com.dalbelia.passport.reader.R;
import com.dalbelia.passport.reader.model.CallParameterConfig;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class WriteToPCTask extends AsyncTask<String, String, String> {

	private Context context;
	private String ActionName = "";
	/**
	 * Result codes from upLoadFileByHttpProtocol (1 success, 2 not found, 0 other failure); an
	 * optional file that is absent counts as 1.
	 */
	private int ReturnHttpFile = 0;
	private int ReturnHttpImage = 0;
	private int ReturnHttpImage1 = 0;
	private int uploadFlag = 0;
	/**
	 * "1" or "0" from ftpUpload; read only when uploadFlag is 2, which is also the only case that
	 * sets it.
	 */
	private String returnFTPMessage;
	private CallParameterConfig callParameterConfig;
	public static String httpPath = "https://203.0.113.10/emailServer/servlet/UploadFile?fileName=";
	/**
	 * Failure text shown by the FTP failure toast; ftpUpload fills it in.
	 */
	private String error="";
	/**
	 * The closing delimiter in uploadForm spells this boundary out literally, so both must change
	 * together.
	 */
	private static final String BOUNDARY = "----WebKitFormBoundaryT1HoybnYeFOGFlBR";

	public WriteToPCTask(Context context, String action,
			CallParameterConfig callParameterConfig) {
		this.context = context;
		// toLowerCase makes the match case-insensitive; a protocol other than ftp or http leaves
		// uploadFlag at 0, so neither doInBackground nor onPostExecute does anything. The stored
		// "uploadFlag" preference is read only when the config or its protocol is null.
		if (callParameterConfig != null && callParameterConfig.uploadProtocol != null) {
			if (callParameterConfig.uploadProtocol.toLowerCase().equals("ftp")) {
				uploadFlag = 2;
			} else if (callParameterConfig.uploadProtocol.toLowerCase().equals(
					"http")) {
				uploadFlag = 1;
			}
		} else {
			uploadFlag = SharedPreferencesHelper.getInt(context,
					"uploadFlag", 0);
		}
		ActionName = action;
		this.callParameterConfig = callParameterConfig;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		// Default FTP port, kept unless a config value or a stored preference other than -1
		// replaces it.
		int FTP_Port = 21;
		if (uploadFlag == 1) {
			String url = "";
			if (callParameterConfig != null
					&& callParameterConfig.http_url != null
					&& !callParameterConfig.http_url.equals("")) {
				url = callParameterConfig.http_url;
			} else {
				url = SharedPreferencesHelper.getString(context,
						"URL", httpPath);
			}
			// params needs at least three elements, because params[1] and params[2] are indexed
			// even when empty. The server-side name is the text after the last '/', so
			// "/sdcard/scan/a.txt" becomes "a.txt"; with no '/', lastIndexOf gives -1 and the
			// whole path is used. The URL is the configured http_url, or else the "URL" preference
			// with httpPath as its default.
			ReturnHttpFile = upLoadFileByHttpProtocol(
					url,
					params[0].substring(params[0].lastIndexOf("/") + 1,
							params[0].length()), params[0]);
			if (params[1] != null && !params[1].equals("")) {
				ReturnHttpImage = upLoadFileByHttpProtocol(url, params[1]
						.substring(params[1].lastIndexOf("/") + 1,
								params[1].length()), params[1]);
			} else {
				ReturnHttpImage = 1;
			}
			if (params[2] != null && !params[2].equals("")) {
				ReturnHttpImage1 = upLoadFileByHttpProtocol(url, params[2]
						.substring(params[2].lastIndexOf("/") + 1,
								params[2].length()), params[2]);
			} else {
				ReturnHttpImage1 = 1;
			}
		} else if (uploadFlag == 2) {
			// The preference is used when the config is null or its port is null; an empty config
			// port keeps 21.
			if (callParameterConfig != null
					&& callParameterConfig.ftp_Port != null) {
				if (!callParameterConfig.ftp_Port.equals("")) {
					FTP_Port = Integer.valueOf(callParameterConfig.ftp_Port);
				}
			} else {
				if (SharedPreferencesHelper.getInt(context,
						"ftp_port", -1) != -1) {
					FTP_Port = SharedPreferencesHelper.getInt(context,
							"ftp_port", -1);
				}
			}
			// A config whose folder is null falls through to the preferences for the host, user
			// and password as well, not just for the folder.
			if (callParameterConfig != null
					&& callParameterConfig.ftp_folder != null) {
				if (callParameterConfig.ftp_folder.equals("")) {
					// An empty folder becomes "idcapture". Argument order puts params[1] as
					// imagePath, params[0] as headPath and params[2] as imagePath_r, so params[0]
					// is the one file that is always sent.
					returnFTPMessage = ftpUpload(callParameterConfig.ftp_IP,
							FTP_Port, callParameterConfig.ftp_usename,
							callParameterConfig.ftp_password, "idcapture",
							params[1], params[0], params[2]);
				} else {
					returnFTPMessage = ftpUpload(callParameterConfig.ftp_IP,
							FTP_Port, callParameterConfig.ftp_usename,
							callParameterConfig.ftp_password,
							callParameterConfig.ftp_folder, params[1],
							params[0], params[2]);
				}
			} else {
				if (SharedPreferencesHelper.getString(context,
						"ftp_remotePath", "").equals("")) {
					returnFTPMessage = ftpUpload(SharedPreferencesHelper
							.getString(context, "ftp_ip", ""),
							FTP_Port, SharedPreferencesHelper.getString(
									context, "ftp_username", ""),
							SharedPreferencesHelper.getString(context,
									"ftp_password", ""), "idcapture",
							params[1], params[0], params[2]);
				} else {
					returnFTPMessage = ftpUpload(SharedPreferencesHelper
							.getString(context, "ftp_ip", ""),
							FTP_Port, SharedPreferencesHelper.getString(
									context, "ftp_username", ""),
							SharedPreferencesHelper.getString(context,
									"ftp_password", ""),
							SharedPreferencesHelper.getString(context,
									"ftp_remotePath", ""), params[1],
							params[0], params[2]);
				}
			}
		}
		// The result string is not used; outcomes travel through the fields.
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Each code is 0, 1 or 2. If not all are 1 and none is 2, at least one is 0, so the inner
		// check in the last branch always holds.
		if (uploadFlag == 1) {
			if (ReturnHttpFile == 1 && ReturnHttpImage == 1&&ReturnHttpImage1==1) {
				Toast toast = new Toast(context);
				// Layout, view id and strings are looked up by name at runtime, so renaming them
				// in the resources makes these lookups fail only when the toast is shown.
				View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
				TextView tv = (TextView) v
						.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
				tv.setText(context.getString(context.getResources().getIdentifier("upload_success", "string", context.getPackageName())));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setView(v);
				toast.show();
				SharedPreferencesHelper.putString(context,
						"uploadOverFlag", "success");
				// A non-empty action opens whatever handles that intent action; otherwise
				// PassportReaderActivity is started. The pending transition is set before finish,
				// and startActivity is still called on the finishing activity's context.
				if (ActionName != null && !ActionName.equals("")) {
					Intent intent = new Intent();
					intent.setAction(ActionName);
					((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
					((Activity) context).finish();
					context.startActivity(intent);
				} else {
					Intent PSIntent = new Intent();
					PSIntent.setClass(context,
							PassportReaderActivity.class);
					((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
					((Activity) context).finish();
					context.startActivity(PSIntent);
				}
			}else if(ReturnHttpImage1 == 2 || ReturnHttpFile == 2 || ReturnHttpImage == 2)
			{
				Toast toast = new Toast(context);
				View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
				TextView tv = (TextView) v
						.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
				tv.setText(context.getString(context.getResources().getIdentifier("URL_Failed", "string", context.getPackageName())));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setView(v);
				toast.show();
				SharedPreferencesHelper.putString(context,
						"uploadOverFlag", "failed");
			}else{
				if(ReturnHttpImage1 == 0 || ReturnHttpFile == 0 || ReturnHttpImage==0){
					Toast toast = new Toast(context);
					View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
					TextView tv = (TextView) v
							.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
					tv.setText(context.getString(context.getResources().getIdentifier("upload_File_failed", "string", context.getPackageName())));
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setView(v);
					toast.show();
					SharedPreferencesHelper.putString(context,
							"uploadOverFlag", "failed");
				}
			}
		} else if (uploadFlag == 2) {
			// ftpUpload returns only "1" or "0", so exactly one branch runs.
			if (returnFTPMessage.equals("1")) {
				Toast toast = new Toast(context);
				View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
				TextView tv = (TextView) v
						.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
				tv.setText(context.getString(context.getResources().getIdentifier("upload_success", "string", context.getPackageName())));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setView(v);
				toast.show();
				SharedPreferencesHelper.putString(context,
						"uploadOverFlag", "success");
				if (ActionName != null && !ActionName.equals("")) {
					Intent intent = new Intent();
					intent.setAction(ActionName);
					((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
					((Activity) context).finish();
					context.startActivity(intent);
				} else {
					Intent PSIntent = new Intent();
					PSIntent.setClass(context,
							PassportReaderActivity.class);
					((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
					((Activity) context).finish();
					context.startActivity(PSIntent);
				}
			} else if(returnFTPMessage.equals("0")){
				Toast toast = new Toast(context);
				View v = LayoutInflater.from(context).inflate(context.getResources().getIdentifier("toast_layout", "layout", context.getPackageName()), null);
				TextView tv = (TextView) v
						.findViewById(context.getResources().getIdentifier("showToastInformation", "id", context.getPackageName()));
				tv.setText(error);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setView(v);
				toast.show();
				SharedPreferencesHelper.putString(context,
						"uploadOverFlag", "failed");
			}
		}
	}

	/**
	 * Uploads the given files to an FTP server.
	 * 
	 * @param url
	 *            FTP server address
	 * @param port
	 *            FTP server port
	 * @param username
	 *            FTP user name
	 * @param password
	 *            password of the FTP user
	 * @param remotePath
	 *            remote directory the files are stored in
	 * @return "1" on success, "0" on failure
	 */
	public String ftpUpload(String url, int port, String username,
			String password, String remotePath, String imagePath,
			String headPath, String imagePath_r) {

		// Starts from "0", so any exit before the final assignment reports failure.
		FTPClient ftp = new FTPClient();
		String returnValue="0";
		try {
			ftp.connect(url, port);
			// Both the login result and the reply code must be good; either failing sets the
			// upLoadFailedInfo2 message.
			boolean loggedIn = ftp.login(username, password);
			final int reply = ftp.getReplyCode();
			if (!loggedIn || !FTPReply.isPositiveCompletion(reply)) {
				error=context.getResources().getString(context.getResources().getIdentifier("upLoadFailedInfo2", "string", context.getPackageName()));
				returnValue="0";
			} else {
				// The makeDirectory result is ignored, so an already existing folder does not stop
				// the upload; files land wherever changeWorkingDirectory leaves the session.
				ftp.makeDirectory(remotePath);
				ftp.changeWorkingDirectory(remotePath);
				ftp.setBufferSize(1024);
				ftp.setControlEncoding("UTF-8");
				ftp.enterLocalPassiveMode();
				// Binary mode sends image bytes unchanged instead of converting line endings as
				// ASCII mode would.
				ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
				// Each file is closed once stored, also when storing it fails.
				FileInputStream srcFileStream;
				if (imagePath != null && !imagePath.equals("")) {
					srcFileStream = new FileInputStream(imagePath);
					try {
						ftp.storeFile(imagePath.substring(imagePath.lastIndexOf("/") + 1,
								imagePath.length()), srcFileStream);
					} finally {
						srcFileStream.close();
					}
				}
				// headPath has no empty check and is always stored, between the two optional
				// files.
				InputStream stream = new FileInputStream(headPath);
				try {
					ftp.storeFile(
							headPath.substring(headPath.lastIndexOf("/") + 1,
									headPath.length()), stream);
				} finally {
					stream.close();
				}
				if (imagePath_r != null && !imagePath_r.equals("")) {
					srcFileStream = new FileInputStream(imagePath_r);
					try {
						ftp.storeFile(imagePath_r.substring(
								imagePath_r.lastIndexOf("/") + 1,
								imagePath_r.length()), srcFileStream);
					} finally {
						srcFileStream.close();
					}
				}
				// Reached when every store call finished without an IOException; the boolean each
				// storeFile returns does not affect it.
				returnValue = "1";
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(e);
			error = e.toString();
			// A text too short for the cut is shown whole.
			if (error.length() >= 44) {
				// Keeps characters 27 through 43, 17 in all, which is the length of each fragment
				// compared below.
				error = e.toString().substring(27, 44);
			}
			// connection failures are reported with a friendlier message
			if (error.equals("on: Unable to res")
					|| error.equals("failed to connect")
					|| error.equals("ttempting data co")
					|| error.equals("ailed to connect ")
					|| error.equals("tion: failed to c")) {
				error=context.getResources().getString(context.getResources().getIdentifier("upLoadFailedInfo", "string", context.getPackageName()));
			}
		}finally {
			try {
				// A failed disconnect overwrites error with the closeException text but leaves
				// returnValue unchanged, so an earlier success still reports "1".
				ftp.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
				error=context.getResources().getString(context.getResources().getIdentifier("closeException", "string", context.getPackageName()));
			}
		}
		return returnValue;
	}

	/**
	 * POSTs the file's bytes to path + serverFileName.
	 *
	 * @return 1 on HTTP 200, 2 on HTTP 404, 0 otherwise or on an error
	 */
	public int upLoadFileByHttpProtocol(String path, String serverFileName,
			String localPath) {
		// Sends the file as the raw request body, not as multipart, to the URL formed by appending
		// serverFileName to path.
		HttpURLConnection conn = null;
		try {
			URL url = new URL(path + serverFileName);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("content-type", "text/html");
			BufferedOutputStream dos = new BufferedOutputStream(conn
					.getOutputStream());
			File file = new File(localPath);
			FileInputStream is = null;
			try {
				is = new FileInputStream(file);
				// Copies in chunks of up to 1024 bytes: a 2500-byte file is written as 1024, 1024
				// and 452.
				byte[] bytes = new byte[1024];
				int len = 0;
				while ((len = is.read(bytes, 0, 1024)) > 0) {
					dos.write(bytes, 0, len);
				}
				dos.flush();
			} finally {
				if (is != null) {
					is.close();
				}
				// The output is closed before the response code is requested, since
				// HttpURLConnection finishes sending the request body when the response is first
				// asked for.
				dos.close();
			}
			if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				return 2;
			} else if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return 0;
			}
			// The response body is opened and closed without being read; only the status code
			// matters.
			new DataInputStream(conn.getInputStream()).close();
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	
	private static String generateFileName(String fileName){
		// Appends a twelve-digit yyMMddHHmmss timestamp, in the device's default time zone, to the
		// given prefix.
		SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");  
		String date = format.format(new Date());
		fileName += date;
		return fileName;
	}
	
	private CharSequence getString(int res_id){
		return null;
	}
	/**  
	 * Uploads a file together with form fields as a multipart/form-data request.  
	 * @param fileFiled form field name of the file  
	 * @param file the file to upload
	 * @param fakeFileName file name sent to the server; the file's own name is used when empty
	 * @param request target URL 
	 * @return 1 on HTTP 200, 2 on HTTP 404, 0 otherwise
	 */  
	@SuppressWarnings("unchecked")
	public int uploadForm(Map formFileds, String fileFiled, File file,String fakeFileName, String request) throws IOException { 
	    OutputStream out = null;  
	    InputStream in = null;  
	    int result = 0;  
	    // trim() makes a name made only of spaces count as empty.
	    if (fakeFileName == null || fakeFileName.trim().equals("")) {  
	        fakeFileName = file.getName();  
	    }  
	    StringBuilder strBuf = new StringBuilder();  
	    if (formFileds != null) {  
	        // Keys and values are cast to String, so a map holding other types throws
	        // ClassCastException here.
	        Iterator iter = formFileds.keySet().iterator();  
	        while (iter.hasNext()) {  
	            String key = (String)iter.next();  
	            String value = (String)formFileds.get(key);  
	            // Each field becomes a part: the boundary line, a Content-Disposition line, a
	            // blank line, then the value and CRLF.
	            strBuf.append("--" ).append(BOUNDARY).append("\r\n");  
	            strBuf.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");  
	            strBuf.append("\r\n").append(value).append("\r\n");  
	        }  
	    }  
	    strBuf.append("--" ).append(BOUNDARY).append("\r\n");  
	    strBuf.append("Content-Disposition: form-data; name=\"" + fileFiled  
	            + "\"; filename=\"" + fakeFileName + "\"\r\n");  
	    strBuf.append("Content-Type: */*"+"\r\n");  
	       
	    // The blank line ends the file part's headers; the raw file bytes follow it directly.
	    strBuf.append("\r\n");  
	       
	    byte[] header = strBuf.toString().getBytes("UTF-8");  
	       
	    byte[] endData = ("\r\n------WebKitFormBoundaryT1HoybnYeFOGFlBR--\r\n").getBytes("UTF-8");  
	    System.out.println(strBuf.toString());
	    HttpURLConnection conn = (HttpURLConnection)new URL(request).openConnection();  
	    conn.setRequestMethod("POST" );  
	    conn.setRequestProperty("Content-Type" , "multipart/form-data; boundary=" + BOUNDARY);  
	    // The declared length is header bytes plus file.length() plus closing bytes, so the file
	    // must not change size while it is sent. Header bytes are counted as UTF-8, so non-ASCII
	    // field values make them longer than their character count.
	    conn.setRequestProperty("Content-Length" , String.valueOf(header.length + file.length() + endData.length));    
     
	    conn.setDoOutput(true );  
	    try {
	    try {
	        out = conn.getOutputStream();  
	        in = new FileInputStream(file);  
	        out.write(header);  
	        int bytes = 0;  
	        byte[] bufferOut = new byte[1024];  
	        while ((bytes = in.read(bufferOut)) != -1) {  
	            out.write(bufferOut, 0, bytes);  
	        }  
        out.write(endData);  
	    } finally {
	    if (in != null) {  
	        in.close();  
	    }  
	    if (out != null) {  
	        out.close();  
	    }  
	    }
	    // 200 gives 1 and 404 gives 2; any other status leaves result at 0. IO errors are not
	    // caught here and reach the caller after disconnect.
	    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
	    	result=1;
	    }else if(conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND){
	    	result=2;
	    }
	    } finally {
	    	conn.disconnect();
	    }
		return result;  
	}
}
