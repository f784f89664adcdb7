/*
 * Turns each request into a RequestParams map, form-encodes it and sends it on one shared
 * background thread, so posts leave in call order and never block the caller. server_url is read
 * from AppConfig on every call, so AppConfig.init must have run. Failures are only logged, and the
 * returned Future lets a caller wait, as the crash handler does.
 */
package com.aldebex.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.aldebex.constants.SdkConstants;
import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.LevelNode;
import com.aldebex.entity.UserInfo;
import com.aldebex.utility.AppConfig;
import com.peltetra.msdk.http.RequestParams;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The only way to the SDK server: form posts to server_url + path, one at a time, off the
 * calling thread.
 */
public class Connect {

	private static final String TAG = SdkConstants.logTag + ".Connect";
	private static Connect instance;
	/**
	 * One worker thread: a slow request delays every later post, and a caller waiting on a Future
	 * waits behind earlier posts too.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static Connect getInstance() {
		if (instance == null) {
			instance = new Connect();
		}
		return instance;
	}

	public Future<?> post(final String path, final RequestParams params) {
		// Built on the caller's thread and joined with no separator, so server_url must end in a
		// slash for the server to see /login/start; an absent server_url gives a URL starting with
		// null that fails in the worker and is only logged.
		final String url = AppConfig.getInstance().getConfigValue("server_url") + path;
		return executor.submit(new Runnable() {

			@Override
			public void run() {
				try {
					StringBuilder body = new StringBuilder();
					// Insertion order of the LinkedHashMap becomes field order, which UserTest
					// compares exactly.
					for (Map.Entry<String, Object> entry : params.entrySet()) {
						// Keys go out unencoded, values encoded, and a null value as the text
						// null; type=level then node=START gives type=level&node=START.
						body.append(body.length() > 0 ? "&" : "").append(entry.getKey()).append('=')
								.append(URLEncoder.encode(String.valueOf(entry.getValue()), SdkConstants.textCharset));
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(body.toString().getBytes(SdkConstants.textCharset));
					out.close();
					Log.d(TAG, url + " => " + connection.getResponseCode() + " " + connection.getResponseMessage());
					connection.disconnect();
				} catch (Exception e) {
					Log.e(TAG, "post " + url + " failed: " + e);
				}
			}
		});
	}

	public void onLoginStart() {
		RequestParams params = new RequestParams();
		params.put("oaid", AppConfig.getInstance().getConfigValue("oaid"));
		post("login/start", params);
	}

	/**
	 * A null user or info throws here on the caller's thread before anything is queued.
	 */
	public void updateRoleInfo(Activity activity, UserInfo user, GameRoleInfo info) {
		RequestParams params = new RequestParams();
		params.put("uid", user.getUid());
		params.put("gameRoleID", info.getGameRoleID());
		params.put("gameRoleName", info.getGameRoleName());
		params.put("gameUserLevel", info.getGameUserLevel());
		params.put("gameBalance", info.getGameBalance());
		params.put("gameRoleGender", info.getGameRoleGender());
		params.put("gameRolePower", info.getGameRolePower());
		params.put("friendlist", info.getFriendlist());
		params.put("partyRoleId", info.getPartyRoleId());
		params.put("partyRoleName", info.getPartyRoleName());
		params.put("profession", info.getProfession());
		params.put("professionId", info.getProfessionId());
		params.put("roleCreateTime", info.getRoleCreateTime());
		params.put("serverID", info.getServerID());
		params.put("partyName", info.getPartyName());
		params.put("partyId", info.getPartyId());
		params.put("serverName", info.getServerName());
		params.put("vipLevel", info.getVipLevel());
		post("role/update", params);
	}

	/**
	 * A null info or node throws on the caller's thread; UserTest expects User to turn that into a
	 * GAMESCENARIO error report.
	 */
	public void gameScenario(Context context, String gameid, String gamename, GameRoleInfo info,
			String type, LevelNode node, String description) {
		RequestParams params = roleParams(gameid, gamename, info);
		params.put("type", type);
		params.put("node", node.name());
		params.put("description", description);
		post("game/scenario", params);
	}

	public void chatFilter(Context context, String gameid, String gamename, GameRoleInfo info,
			String message) {
		RequestParams params = roleParams(gameid, gamename, info);
		params.put("message", message);
		post("chat/filter", params);
	}

	/**
	 * Puts the fields that open both scenario and chat bodies, giving
	 * gameid=g1&gamename=game&gameRoleID=r1&gameRoleName=hero&serverID=s1 in UserTest.
	 */
	private static RequestParams roleParams(String gameid, String gamename, GameRoleInfo info) {
		RequestParams params = new RequestParams();
		params.put("gameid", gameid);
		params.put("gamename", gamename);
		params.put("gameRoleID", info.getGameRoleID());
		params.put("gameRoleName", info.getGameRoleName());
		params.put("serverID", info.getServerID());
		return params;
	}
}
