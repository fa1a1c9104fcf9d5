/*
 * Thin wrapper over JSONStringer that catches and discards its exceptions, so calls made out of
 * order are silently ignored. toString returns the text written so far.
 */
package com.brivarix.data;

import org.json.JSONStringer;

public class JsonStringObj {
	private JSONStringer stringer = new JSONStringer();
	public void beginObject(){
		try {
			stringer.object();
		} catch (Exception e) {
		}
		 
	}
	public void putPair(String name,String value){
		try {
			stringer.key(name);
			stringer.value(value);
		} catch (Exception e) {
		}
	}
	public void endObject(){
		try {
			stringer.endObject();
		} catch (Exception e) {
		}
	}
	@Override
	public String toString(){
		return stringer.toString();
	}
}
