/*
 * Carries a recognition call's settings between screens as one serializable object of public
 * fields. Defaults are set when the object is built: empty strings, upload off over ftp, and the
 * registration file on.
 */
package com.dalbelia.passport.reader.model;

import java.io.Serializable;
import java.util.List;

public class CallParameterConfig implements Serializable
{
	public String fromActivityActionName= "";	//调用入口
	public String toResultActivityActionName= "";		//调用入口对应的结果activity，有结果后转到该activity

	public String picturePath = "";

	public String headJpgPath = "";
	public String uploadFuction = "off" ;		//是否启用上传功能
	public String uploadProtocol = "ftp";		//上传协议
	public String ftp_IP = "";					//ftp服务器IP
	public String ftp_Port = "";				//ftp服务器端口
	public String ftp_usename = "";				//ftp用户名
	public String ftp_password = "";			//ftp密码
	public String ftp_folder = "";				//ftp放于文件夹
	public String http_url = "";				//http上传地址

	/**
	 * No default, so this stays null until a caller assigns it; readers must check for null before
	 * indexing it.
	 */
	public String[] fieldvalue ;				//识别结果获取字段值
	public boolean isCreateRegFile= true;		//是否保存.swt登记文件
	public String exception = "";				//异常结果检测
	/**
	 * Like fieldvalue, this stays null until assigned.
	 */
	public String[] GetFieldName ;				//获取字段名

	public int uploadFile=3;		//上传文件 1：原始图片;2：头像;3：原始图片+头像

	public String StoreRecogResultPath= "";	//识别结果保存地址

	/**
	 * A raw List that stays null until assigned, so its element type is not checked when items are
	 * added or read.
	 */
	public List nMainId;


}
