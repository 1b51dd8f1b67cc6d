/*
 * Treats a click as too fast when it comes less than 500 ms after the last accepted one. Rejected
 * clicks do not reset the clock.
 */
package com.belvavia.buyer.utils;

public class FastClickUtil {
	 private static long lastClickTime;
	    
	 public synchronized static boolean isFastClick() {
	  long time = System.currentTimeMillis();   
	  if ( time - lastClickTime < 500) {  
	      return true;   
	 }   
	  lastClickTime = time;   
	  return false;   
	}
}
