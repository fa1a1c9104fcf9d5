/*
 * Builds an outgoing payload. beginJson starts a fresh JSON object, addField adds string pairs,
 * and flushJson closes the object and appends it to the inherited buffer. resetBuffer must run
 * before flushJson because the buffer starts null.
 */
package com.brivarix.data;

public class ClientData extends CommData{
	private JsonStringObj jsonObj = null;
	public void resetBuffer() {
		buffer = null;
		buffer = new StringBuffer();
	}
	/**
	 * A call made before beginJson fails inside the try and is silently dropped.
	 */
	public void addField(String key,String value) {
		try {
			jsonObj.putPair(key, value);
		} catch (Exception e) {
		}
	}
	public void beginJson(){
		this.jsonObj = null;
		jsonObj = new JsonStringObj();
		jsonObj.beginObject();
	}
	
	public void flushJson(){
		jsonObj.endObject();
		buffer.append(jsonObj.toString());
	}
	/**
	 * After release, resetBuffer and beginJson must run again before flushJson or getContent.
	 */
	public void release(){
		this.buffer = null;
		this.jsonObj = null;
	}
	public String getContent() {
		String buf = buffer.toString();
		return buf;
	}
}
