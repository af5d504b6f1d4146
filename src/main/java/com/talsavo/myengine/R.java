package com.talsavo.myengine;

public final class R {

	public static final class string {
		//** Game Helper */	
		public static final int gamehelper_sign_in_failed=0x7f030000;
		public static final int gamehelper_app_misconfigured=0x7f030001;
		public static final int gamehelper_license_failed=0x7f030002;
		public static final int gamehelper_unknown_error=0x7f030003;
	}
}
