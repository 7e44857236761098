/*
 * Static helpers that read the current time, check elapsed time and turn second-based timestamp
 * strings into local date text.
 */
package com.zalnotra.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	public static long getSecondTime() {
		long time = System.currentTimeMillis() / 1000;
		return time;
	}
	
	public static boolean moreThan2Hours(long start) {
		long gap = getCurrentTimeMillis() - start;
		
		// The limit is 2 * 60 * 60 * 1000 = 7,200,000 ms, and start must be in milliseconds. A gap
		// of exactly two hours returns false.
		if(gap > 2 * 60 * 60 * 1000) {
			return true;
		} else {
			return false;
		}
	}
	
	public static String getSimpleDate() {
		// SimpleDateFormat formats in the device's default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
		String date = sdf.format(new Date(System.currentTimeMillis()));
		
		return date;
	}
	
	public static String getSimpleDate(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String date = sdf.format(new Date(System.currentTimeMillis()));
		
		return date;
	}
	
	public static String stampToDate(String time_stamp){
		String res;	
	    
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Appending "000" turns seconds into milliseconds, so "1600000000" becomes 1600000000000.
		// Non-numeric or null text throws NumberFormatException.
		long lt = new Long(time_stamp + "000");
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		
	
		return res;
	}
	
	public static String formatDate(String time_stamp){
		String res;	
	    
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long lt = new Long(time_stamp + "000");
		Date date = new Date(lt);
		res = simpleDateFormat.format(date);
		
	
		return res;
	}
	
	/**
	 * ClassBeginNum is a lead time in seconds and start is a start time in seconds. The result is
	 * true when the lead is empty or "0", or when the time left is at most the lead. For example,
	 * a lead of "300" with start 10 minutes away gives 600000 > 300000, so false.
	 */
	public static boolean canClickClassBegin(String ClassBeginNum,long start){
		
		if(TextUtils.isEmpty(ClassBeginNum)) return true;
		if(ClassBeginNum.equals("0")) return true;
		long difference = Long.parseLong(ClassBeginNum +"000");
		long endTime = start*1000;
		if((endTime - System.currentTimeMillis()) <= difference) return true;
		return false;
		
		
	}
	
}
