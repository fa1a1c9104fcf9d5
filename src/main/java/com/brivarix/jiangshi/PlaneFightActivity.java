/*
 * Sets up the file folder, client info and the report address from the manifest, then shows
 * GameView. The static enterScene and reportEvent build one JSON report from the client info plus
 * UploadTool's fields, then post it on a background thread and pass the JSON answer on.
 */
package com.brivarix.jiangshi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brivarix.View.GameView;
import com.brivarix.data.ClientData;
import com.brivarix.data.ExploerDataFeedBackSuccess;
import com.brivarix.data.FinalDatabase;
import com.brivarix.data.GetClientInfo;
import com.brivarix.data.UntilFile;
import com.brivarix.data.UploadTool;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The game's Activity: it shows GameView and sends the game's reports to the game server.
 */
public class PlaneFightActivity extends Activity {
	/**
	 * One worker thread, so reports are posted one at a time in the order they were sent, off the
	 * caller's thread.
	 */
	private static final ExecutorService sender = Executors.newSingleThreadExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before GameView, whose RecordData reads the save file through UntilFile.
		UntilFile.init(this);
		new GetClientInfo(this);
		try {
			// The server's address is a setting of the manifest, so that no run calls the one
			// FinalDatabase names.
			String url = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getString("baseurl");
			FinalDatabase.baseUrl = url;
			// Reports go to get_json.php under the manifest's base address.
			FinalDatabase.jsonUrl = url + FinalDatabase.pathSeparator + "get_json.php";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		setContentView(new GameView(this));
	}

	public static void enterScene(String scene) {
		send("scene", scene);
	}

	public static void reportEvent(String event) {
		send("event", event);
	}

	/**
	 * Sends the client info and UploadTool's fields as one JSON object, off the calling thread,
	 * and hands the server's answer to ExploerDataFeedBackSuccess. A failed send is dropped.
	 */
	private static void send(String kind, String name) {
		ClientData data = new ClientData();
		data.resetBuffer();
		data.beginJson();
		data.addField("clientsn", GetClientInfo.loadClientSn());
		data.addField("producesn", GetClientInfo.getProduceSn());
		data.addField("channelsn", GetClientInfo.getChannelSn());
		data.addField("versioninf", GetClientInfo.getVersionInfo());
		data.addField("gametype", GetClientInfo.getGameType());
		data.addField(kind, name);
		// Each set field goes out keyed by its index as text; null slots are skipped.
		for (int i = 0; i < UploadTool.fields.length; i++) {
			if (UploadTool.fields[i] != null) data.addField(String.valueOf(i), UploadTool.fields[i]);
		}
		data.flushJson();
		// Body and address are fixed on the calling thread, so later changes to UploadTool or
		// FinalDatabase do not affect a report already queued.
		final String body = data.getContent();
		final String url = FinalDatabase.jsonUrl;
		sender.execute(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Three-second limits keep a silent server from holding up the queue for long.
					connection.setConnectTimeout(3000);
					connection.setReadTimeout(3000);
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/json");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(body.getBytes(StandardCharsets.UTF_8));
					}
					ByteArrayOutputStream answer = new ByteArrayOutputStream();
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[1024];
						// Reads until the stream ends, collecting the whole answer before parsing
						// it.
						for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
					}
					// An answer that is not a JSON object throws, and is reported by the catch
					// like any other failure.
					new ExploerDataFeedBackSuccess().handleFeedback(new JSONObject(answer.toString("UTF-8")));
				} catch (Exception e) {
					System.out.println("report not sent: " + e);
				}
			}
		});
	}
}
