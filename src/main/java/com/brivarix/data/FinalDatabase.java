/*
 * Holds the server endpoint strings as statics, built from baseUrl when the class loads.
 */
package com.brivarix.data;

/**
 *接口、url初始化操作
 *
 */
public class FinalDatabase {

	public static String baseUrl       = "http://www.gameserver.example";
	public static String pathSeparator = "/";
	/**
	 * This is computed once at class load, so a later change to baseUrl does not update jsonUrl.
	 */
	public static String jsonUrl = baseUrl + pathSeparator + "get_json.php";
	public final static String jsonApiUrl = baseUrl + pathSeparator + "get_json.php";
	public static int            counter = 0;
	public FinalDatabase() {
	}

}
