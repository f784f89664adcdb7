/*
 * Builds a four-field form of node, error text and the two static role tags, and queues it to
 * error/report through Connect.
 */
package com.aldebex.ex;

import com.aldebex.net.Connect;
import com.peltetra.msdk.http.RequestParams;

/**
 * Posts error reports, tagged with the last role set through User.setGameRoleInfo.
 */
public class ExCollector {

	/**
	 * Static and shared by every report; whatever was last assigned is sent.
	 */
	public static String roleName = "";
	public static String roleId = "";

	public static void reportError(Throwable e, ExNode node) {
		RequestParams params = new RequestParams();
		params.put("node", node.name());
		// String.valueOf gives the class name and message, not the stack trace.
		params.put("error", String.valueOf(e));
		params.put("roleName", roleName);
		params.put("roleId", roleId);
		Connect.getInstance().post("error/report", params);
	}
}
