/*
 * Keeps a use counter bound to the device ID. The counter is stored DES-encrypted in two places: a
 * .lsc file under external storage's AndroidWT folder, and row _id=1 of table wt_lsc in a SQLite
 * database. getCount reads the counter through ReadAuthFile, works out the remaining uses and
 * writes the raised count back through CreateAuthFile. ReadAuthFile rebuilds the file from the
 * database when the file is missing or holds another device's ID, and refills the database from
 * the file when the row is gone. Both methods cast the context to Activity, so it must be one.
 */
package com.dalbelia.passport.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.kernal.lisence.Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class AuthOperateUtils {
	private Context context;
	/**
	 * Read once when the class loads, so later changes to the storage location are not seen.
	 */
	public static final String PATH = Environment.getExternalStorageDirectory().toString();	
	private TelephonyManager telephonyManager;
	private static String query_sql = "select * from wt_lsc where _id=1";
	private static String insert_sql = "insert into wt_lsc(_id,wt_content) values(?,?)";
	private static String update_sql = "update wt_lsc set wt_content=? where _id=?";
	private int isFree = 0;
	/**
	 * Set only by getCount; outside the 0 to 50 range it keeps the value from the previous call.
	 */
	public int ReturnTimes = 0;
	public AuthOperateUtils(Context context) {
		super();
		this.context = context;
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
	/**
	 * Encrypts the count with the device ID, overwrites the file and writes the same text to the
	 * database row. It returns false if encrypting, writing or the database step throws, and true
	 * otherwise.
	 */
	public Boolean CreateAuthFile(Object times){

		Common common = new Common();
		File authDirFile = new File(PATH + "/" + "AndroidWT" + "/");
		if (!authDirFile.exists()) {
			authDirFile.mkdirs();// 创建目录
		} 

		// 判断产品的包名，生成相对应的lsc文件
		String authPath = "";
		File authFile = null;
		// The app's package name picks the file name; if no branch matches, authPath stays empty.
		if(((Activity)context).getApplication().getPackageName().equals("com.dalbelia.passportreader1")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard.free")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture01.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture02.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard1")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture03.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.passport")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture04.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.drivinglicensedetect")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture05.lsc";
		}else if(((Activity)context).getApplication().getPackageName().equals("com.sinosecu.passportreader")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture06.lsc";
		}
		authFile = new File(authPath);
		// A failure to create the file is only printed; the write below then throws and the method
		// returns false.
		if (!authFile.exists()){
			try {
				authFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			// The plain text is the count and the device ID joined by "==", for example count 5
			// gives "5==" followed by the ID; ReadAuthFile splits on the same separator.
			String encry_time = common.getDesPassword(String.valueOf(times) + "==" + telephonyManager.getDeviceId(), "DES_KEY_PLACEHOLDER");
			FileOutputStream fileOutputStream = new FileOutputStream(authFile);
			fileOutputStream.write(new StringBuffer().append(encry_time).toString().getBytes());
			fileOutputStream.close();
			System.out.println("查询数据库");
			SqliteHelperUtils helperUtils = new SqliteHelperUtils(context,
					"wt_passport_reader.db", 2);
			// The upsert uses update_sql (content first, then id) when the row exists, otherwise
			// insert_sql (id first, then content), matching each statement's placeholder order.
			Cursor cursor = helperUtils.queryData(query_sql, null);
			if(cursor.getCount() > 0){
				System.out.println("更新数据库");
				Object[] bindArgs = new Object[] {
						encry_time,1
				};
				helperUtils.executeData(update_sql, bindArgs);
			}else if(cursor.getCount() == 0){
				System.out.println("插入数据库");
				Object[] bindArgs = new Object[] { 1,encry_time};
				helperUtils.executeData(insert_sql, bindArgs);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Returns the decrypted count as a string, or "0" when no stored data exists, the file cannot
	 * be read or decryption throws.
	 */
	public String ReadAuthFile(){
		String authCode = "";// 根据读取的文件生成的authCode
		String authPath = "";// 授权文件存放的路径
		File file = null;
		String isTrue = "0";//未授权
		// 判断产品的包名，生成相对应的lsc文件
		if(((Activity)context).getApplication().getPackageName().equals("com.dalbelia.passportreader1")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard.free")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture01.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture02.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.idcard1")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture03.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.passport")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture04.lsc";
		}else if(((Activity)context).getPackageName().equals("com.dalbelia.drivinglicensedetect")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture05.lsc";
		}else if(((Activity)context).getApplication().getPackageName().equals("com.sinosecu.passportreader")){
			authPath = PATH + "/" + "AndroidWT" + "/idcapture06.lsc";
		}
		file = new File(authPath);
		SqliteHelperUtils helperUtils = new SqliteHelperUtils(context,
				"wt_passport_reader.db", 2);
		// With no file, the database copy is written out as a new file so the read below finds it;
		// with no row, it returns "0".
		if (!file.exists()){
			System.out.println("查询数据库");
			String contents = "";
			Cursor cursor = helperUtils.queryData(query_sql, null);
			System.out.println("数量:"+cursor.getCount());
			if(cursor.getCount() > 0){
				// The query selects only _id=1, and the loop keeps the last row's content.
				while(cursor.moveToNext()){
					contents = cursor.getString(cursor.getColumnIndex("wt_content"));
				}
				cursor.close();
			}else{
				//无授权码
				return isTrue;
			}
			try {
				//目录不存在，创建目录
				File sdcard = new File(PATH + "/" + "AndroidWT" + "/");
				if (!sdcard.exists()) {
					sdcard.mkdirs();// 创建目录
				}
				//lsc文件不存在，创建文件
				sdcard = new File(authPath);
				if (!sdcard.exists()) {
					sdcard.createNewFile();
				}
				
				FileOutputStream fileOutputStream = new FileOutputStream(sdcard);
				fileOutputStream.write(new StringBuffer().append(contents).toString().getBytes());
				fileOutputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			FileReader fr = new FileReader(authPath);
			BufferedReader br = new BufferedReader(fr);
			String Line = br.readLine();
			while (Line != null) {

				// Lines are joined without separators, so the encrypted text must not depend on
				// line breaks.
				authCode += Line;
				Line = br.readLine();

			}
			br.close();
			fr.close();
		} catch (FileNotFoundException e) {
			return isTrue;
		} catch (IOException e) {
			return isTrue;
		}

		Common common = new Common();
		try {
			isTrue = common.getDesPassword(authCode, "DES_KEY_PLACEHOLDER");// 文件解密后的内容
		} catch (Exception e) {
			return isTrue;
		}
		System.out.println("resultString:" + isTrue);
		
		System.out.println("resultString[0]:" + isTrue.split("==")[0]);
		
		// Index 1 is the text after the first "=="; only when it equals this device's ID is the
		// stored count accepted as is.
		if(isTrue.split("==")[1].equals(telephonyManager.getDeviceId())){
			//当前手机授权
			if(file.exists()){
				Cursor cursor = helperUtils.queryData(query_sql, null);
				if(cursor != null && cursor.getCount() == 0){
					
					System.out.println("如果文件存在并且数据库中数据为空，则将授权文件内容写入数据库 start");
					
					Object[] bindArgs = new Object[] { 1,authCode};
					helperUtils.executeData(insert_sql, bindArgs);
					System.out.println("如果文件存在并且数据库中数据为空，则将授权文件内容写入数据库 end");
				}
				cursor.close();
			}
			
			// Only the count part before "==" is returned.
			isTrue = isTrue.split("==")[0];
		}else{//不是当前手机授权，读数据库，生成新的lsc文件
			// When the ID differs, the database copy overwrites the file and is decrypted in its
			// place; with no row the method returns "0".
			Cursor cursor = helperUtils.queryData(query_sql, null);
			String contents = "";
			if(cursor.getCount() > 0 && cursor != null){
				while(cursor.moveToNext()){
					contents = cursor.getString(cursor.getColumnIndex("wt_content"));
				}
				cursor.close();

				try {
					FileOutputStream fileOutputStream = new FileOutputStream(file);
					fileOutputStream.write(new StringBuffer().append(contents).toString().getBytes());
					fileOutputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					isTrue = common.getDesPassword(contents, "DES_KEY_PLACEHOLDER");// 文件解密后的内容
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				isTrue = isTrue.split("==")[0];
				System.out.println("SQLITE_resultString[0]:" + isTrue.split("==")[0]);
				System.out.println("resultString;"+isTrue);
			}else if(cursor.getCount() == 0 && cursor != null){
				return "0";
			}
		}
		System.out.println("resultString;"+isTrue);
		return isTrue;
	}
	/**
	 * A read that fails or cannot be parsed counts as 49, and the exact text "isFree" counts as
	 * 51. For 0 to 49, ReturnTimes = 48 - times, which is at least -1, so the count is always
	 * raised and stored. Examples: stored 10 gives ReturnTimes 38, stores 11 and returns 39;
	 * stored 49 stores 50 and returns 0; stored 50 returns -1 without writing; above 50 returns 51
	 * without writing.
	 */
	public int getCount(){
		int times;
		try {
			String expireTime = ReadAuthFile();
			System.out.println("countStr:"+expireTime);
			if(!expireTime.equals("isFree")){
				
				times = Integer.valueOf(expireTime);
				System.out.println("次数:"+times);
			}else{
				times = 51;
			}
		} catch (Exception e) {
			times = 49;
		}
		if(times < 50 && times >= 0){
			ReturnTimes = 48-times;
			if(ReturnTimes >= -2){
				times ++;
				CreateAuthFile(times);
			}
		}else if(times > 50){
			ReturnTimes = 50;
		}else if(times == 50){
			ReturnTimes = -2;
		}
		return ReturnTimes + 1;			
	}
}
