/*
 * Holds one process-wide user session and routes the game's login, logout, role and event reports
 * to three places: the channel adapter from AdapterUtils, the Connect singleton and plugins at
 * fixed PluginNode points. The logged-in UserInfo is set only through setUserInfo, and a null
 * value is treated as not logged in. login, doLogin, setGameRoleInfo, logout, gamescenario and
 * chatfilter catch any Exception, log it and report it to ExCollector under a node for that
 * operation, so callers see no failure.
 */
package com.aldebex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aldebex.apiadapter.IAdapterFactory;
import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.LevelNode;
import com.aldebex.entity.UserExtraInfo;
import com.aldebex.entity.UserInfo;
import com.aldebex.ex.ExCollector;
import com.aldebex.ex.ExNode;
import com.aldebex.ex.ExUtils;
import com.aldebex.net.Connect;
import com.aldebex.plugin.PluginManager;
import com.aldebex.plugin.PluginNode;
import com.aldebex.utility.AppConfig;
import com.aldebex.utility.AdapterUtils;
import com.aldebex.utility.RoleInfoUtils;

public class User {

	private static final String TAG = "BaseLib.User";
	/**
	 * Sole instance, created on the first getInstance call and kept for the life of the process.
	 */
	private static User instance;
	/**
	 * Taken once in the constructor; every user operation below goes through its adtUser().
	 */
	private IAdapterFactory adapterFactory = null;
	private UserInfo userInfo = null;
	/**
	 * Cleared by the first doLogin that finds the server open.
	 */
	private boolean firstLogin = true;
	public boolean paymentEnabled = true;
	public boolean flagB = true;
	public boolean flagC = true;
	/**
	 * Cleared by the first logout call.
	 */
	private boolean firstLogout = true;
	/**
	 * Cleared by the first setGameRoleInfo call with isCreate true.
	 */
	private boolean firstRoleSet = true;

	/**
	 * Private so instances come only from getInstance.
	 */
	private User() {
		adapterFactory = AdapterUtils.getAdapterFactory();
	}

	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	/**
	 * Tries to make sure an "oaid" config value exists before logging in, calling initOaidwithSDK
	 * when it is empty. Each path ends in exactly one doLogin call, because doLogin catches its
	 * own exceptions. A failure while reading or setting up the oaid is logged and login still
	 * goes ahead.
	 */
	public void login(final Activity activity) {
		try {
			if (!TextUtils.isEmpty(AppConfig.getInstance()
 					.getConfigValue("oaid"))) {
				doLogin(activity);
			} else {
 				// Separate try so that a failing initOaidwithSDK still falls through to doLogin.
 				try {
					AppConfig.getInstance().initOaidwithSDK(activity);
					doLogin(activity);

				} catch (Exception ex) {
					Log.e(TAG, "=>User.login erro, msg = " + ex.toString());
					doLogin(activity);
				}
			}
 
		} catch (Exception ex) {
			Log.e(TAG, "=>User.login erro, msg = " + ex.toString());
			doLogin(activity);
		}
	}

	/**
	 * Order matters: Connect is told login started, BEFORE_LOGIN plugins and the login hook run,
	 * and only then is the channel login called. When AppConfig reports the server closed, the
	 * channel login is skipped and its close message is shown instead.
	 */
	public void doLogin(final Activity activity) {
		try {
			Connect.getInstance().onLoginStart();
			PluginManager.getInstance().callPlugin(PluginNode.BEFORE_LOGIN,
					activity);
			com.aldebex.common.LoginHook.getInstance().onLogin(activity);
			if (!AppConfig.getInstance().getIsCloseServer()) {
				if (firstLogin) {
					firstLogin = false;
				}
				adapterFactory.adtUser().login(activity);
			} else {
				Log.e(TAG, "=>" + "doLogin server colsed, msg = "
						+ AppConfig.getInstance().getCloseServerMsg());
				// A Toast has to be shown on the UI thread, and doLogin may be reached from
				// another thread.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(activity,
								AppConfig.getInstance().getCloseServerMsg(),
								Toast.LENGTH_LONG).show();
					}
				});

			}
		} catch (Exception e) {
			Log.e(TAG, "=>doLogin Exception = " + e.getMessage());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGIN);
		}
	}

	/**
	 * 提交基本角色数据
	 * */
	public void submitGameInfo(Activity activity, UserExtraInfo data) {

		// Converts UserExtraInfo to GameRoleInfo: balance and gender are fixed to "-1", the friend
		// list is empty, and the create time is turned to text. Party id and name fill both the
		// party-role and the party fields.
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setGameRoleID(data.getRoleId());
		roleInfo.setGameRoleName(data.getRoleName());
		roleInfo.setGameUserLevel(data.getRoleLevel());
		roleInfo.setGameBalance("-1");
		roleInfo.setGameRoleGender("-1");
		roleInfo.setGameRolePower(data.getPower());
		roleInfo.setFriendlist("");
		roleInfo.setPartyRoleId(data.getPartyID());
		roleInfo.setPartyRoleName(data.getPartyName());
		roleInfo.setProfession(data.getProfessionName());
		roleInfo.setProfessionId(data.getProfessionID());
		roleInfo.setRoleCreateTime(String.valueOf(data.getRoleCreateTime()));
		roleInfo.setServerID(data.getServerId());
		roleInfo.setPartyName(data.getPartyName());
		roleInfo.setPartyId(data.getPartyID());
		roleInfo.setServerName(data.getServerName());
		roleInfo.setVipLevel(data.getVip());

		// Role data reaches Connect only when a UserInfo is set. Otherwise a "not logged in,
		// cannot update RoleInfo" message is logged and the other steps still run.
		UserInfo user = getInstance().getUserInfo();
		if (user != null) {
			Connect.getInstance().updateRoleInfo(activity, user, roleInfo);
		} else {
			Log.e(TAG, "用户未登陆，无法更新RoleInfo");
		}

 		// The adapter gets the original UserExtraInfo, not the converted object.
 		adapterFactory.adtUser().submitGameRoleInfo(activity, data);

		// Plugins get the converted info and Sdk's activity rather than the one passed in. The
		// create flag is true only for type 1; type 2, for example, counts as an update.
		PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE,
				Sdk.getInstance().getActivity(), roleInfo, data.getType() == 1);

	}

 
	/**
	 * Builds the same GameRoleInfo mapping as submitGameInfo, with the same fixed "-1" and empty
	 * values.
	 */
	private static GameRoleInfo buildGameRoleInfo(UserExtraInfo extra) {
		GameRoleInfo info = new GameRoleInfo();
		info.setGameRoleID(extra.getRoleId());
		info.setGameRoleName(extra.getRoleName());
		info.setGameUserLevel(extra.getRoleLevel());
		info.setGameBalance("-1");
		info.setGameRoleGender("-1");
		info.setGameRolePower(extra.getPower());
		info.setFriendlist("");
		info.setPartyRoleId(extra.getPartyID());
		info.setPartyRoleName(extra.getPartyName());
		info.setProfession(extra.getProfessionName());
		info.setProfessionId(extra.getProfessionID());
		info.setRoleCreateTime(String.valueOf(extra.getRoleCreateTime()));
		info.setServerID(extra.getServerId());
		info.setPartyName(extra.getPartyName());
		info.setPartyId(extra.getPartyID());
		info.setServerName(extra.getServerName());
		info.setVipLevel(extra.getVip());
		return info;
	}

	/**
	 * Runs RoleInfoUtils.check first. Anything thrown from there on skips the remaining steps and
	 * is reported under ExNode.LOGIN.
	 */
	public void setGameRoleInfo(Activity activity, GameRoleInfo info,
			boolean isCreate) {
		try {

			RoleInfoUtils.check(info);
			Log.d(TAG, "setGameRoleInfo: " + isCreate);
			UserInfo user = getInstance().getUserInfo();
			if (user != null) {
				Connect.getInstance().updateRoleInfo(activity, user, info);
			} else {
				Log.e(TAG, "用户未登陆，无法更新RoleInfo");
			}
			// ExCollector's static role name and id are replaced only when a role name is present.
			if (info != null && info.getGameRoleName() != null) {
				ExCollector.roleName = info.getGameRoleName();
				ExCollector.roleId = info.getGameRoleID();
			}
			if (isCreate && firstRoleSet) {
				Sdk.getInstance().getActivity();
				firstRoleSet = false;
			}
 			// The channel adapter is called before the plugins, and the plugins get Sdk's
 			// activity.
 			adapterFactory.adtUser().setGameRoleInfo(activity, info, isCreate);

			PluginManager.getInstance().callPlugin(PluginNode.SET_GAME_ROLE,
					Sdk.getInstance().getActivity(), info, isCreate);
		} catch (Exception e) {
			Log.e(TAG, "=>setGameRoleInfo Exception = " + e.getMessage());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGIN);
		}
	}

	/*
	 * 游戏场景流 第一个参数,当前游戏的唯一ID 第二个参数,当前游戏的游戏名称 第三个参数,游戏角色信息
	 * 第四个参数,当前事件类型 第五个参数,流程节点 第六个参数,事件描述
	 */
	public void gamescenario(Context activity, String gameid, String gamename,
			GameRoleInfo roleinfo, String type, LevelNode nodetype,
			String description) {
		// Only forwards to Connect; a failure is reported under ExNode.GAMESCENARIO.
		try {
			Connect.getInstance().gameScenario(activity, gameid, gamename, roleinfo, type,
					nodetype, description);
		} catch (Exception e) {
			Log.e(TAG, "=>gamescenario Exception = " + e.getMessage());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.GAMESCENARIO);
		}
	}

	/*
	 * 聊天信息及广告过滤 第一个参数,当前游戏的唯一ID 第二个参数,当前游戏的游戏名称 第三个参数,游戏角色信息
	 * 第四个参数,游戏内聊天信息
	 */
	public void chatfilter(Context activity, String gameid, String gamename,
			GameRoleInfo roleinfo, String message) {
		// Only forwards to Connect; a failure is reported under ExNode.CHATFILTER.
		try {
			Connect.getInstance().chatFilter(activity, gameid, gamename, roleinfo,
					message);
		} catch (Exception e) {
			Log.e(TAG, "=>message Exception = " + e.getMessage());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.CHATFILTER);
		}
	}

	/**
	 * Ignores the activity and returns the same field as the no-argument overload.
	 */
	@Deprecated
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}
	
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * True once any UserInfo has been set; the activity is not used.
	 */
	public boolean isLogin(Activity activity) {
		UserInfo info = getInstance().getUserInfo();
		return info != null;
	}

	/**
	 * BEFORE_LOGOUT plugins run first, then Payment.loggedIn is cleared before the channel logout.
	 * userInfo itself is not changed here.
	 */
	public void logout(Activity activity) {
		try {
			PluginManager.getInstance().callPlugin(PluginNode.BEFORE_LOGOUT,
					activity);
			if (firstLogout) {
				Sdk.getInstance().getActivity();
				firstLogout = false;
			}
			Payment.getInstance().loggedIn = false;
 			adapterFactory.adtUser().logout(activity);
		} catch (Exception e) {
			Log.e(TAG, "=>doLogout Exception = " + e.getMessage());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGOUT);
		}
	}
}
