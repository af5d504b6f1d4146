/*
 * Pairs a string with an arbitrary object; the constructor sets them and getters read them. The
 * no-arg constructor leaves both null.
 */
package com.talsavo.myengine;

import java.io.Serializable;

public class UserData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	String mString;
	Object mObject;
	
	public UserData(){}
	
	public UserData(String string, Object object){
		mString = string;
		mObject = object;
	}
	
	public String getString(){ return mString; }
	
	public Object getObject(){ return mObject; }
}
