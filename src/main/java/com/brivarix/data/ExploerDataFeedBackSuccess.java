/*
 * Checks a server reply. It succeeds only when "type" equals "data_received_success", then passes
 * "customsn" to GetClientInfo.saveClientSn. A missing key makes getString throw, and the method
 * returns false.
 */
package com.brivarix.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ExploerDataFeedBackSuccess implements ExploreData {
	private String feedbackType = null;
	private String customSn = null;
	public boolean handleFeedback(JSONObject jsonObject){
		boolean success = true;
		try {
			feedbackType = jsonObject.getString("type");
			if(!feedbackType.equals("data_received_success")){
				success = false;
				return success;
			}
			customSn     = jsonObject.getString("customsn");
			GetClientInfo.saveClientSn(customSn);
		} catch (JSONException e) {
			success = false;
		}
		return success;
	}
}
