/*
 * Gatekeeper for GameRoleInfo: it returns normally or throws IllegalArgumentException, and fields
 * besides role id and server id may be null.
 */
package com.aldebex.utility;

import android.text.TextUtils;

import com.aldebex.entity.GameRoleInfo;

public class RoleInfoUtils {

	/** Refuses a missing role, or one without a role id or server id. */
	public static void check(GameRoleInfo info) {
		if (info == null || TextUtils.isEmpty(info.getGameRoleID())
				|| TextUtils.isEmpty(info.getServerID())) {
			throw new IllegalArgumentException("GameRoleInfo needs a role id and a server id");
		}
	}
}
