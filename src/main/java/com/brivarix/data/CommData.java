/*
 * Base communication object with a public StringBuffer that subclasses create and fill; it stays
 * null until then.
 */
package com.brivarix.data;

/**
 * 通信数据对象
 *
 */
public class CommData implements Data {
	public  StringBuffer buffer = null;
}
