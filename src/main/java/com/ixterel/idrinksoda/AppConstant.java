/*
 * Identifiers the activities pass to ad SDK initialization calls at startup.
 */
package com.ixterel.idrinksoda;

public class AppConstant {

	public static final String account_Id="YOUR_ACCOUNT_ID";
	public static final String app_Id="YOUR_APP_ID";
	public static final String hash_Code="YOUR_MOBILECORE_HASH";
}
