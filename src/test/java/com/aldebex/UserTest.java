/*
 * Robolectric tests of User against SdkServer: each test starts GameActivity, which logs in, then
 * checks what User posts, stores and passes to plugins. Posts are asynchronous, so tests read them
 * through SdkServer.body, which waits and skips older requests. Singletons and the cached config
 * live across tests, so tests reset the user and restore close_server themselves.
 */
package com.aldebex;

import static org.junit.Assert.*;

import android.app.Activity;

import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.LevelNode;
import com.aldebex.entity.UserExtraInfo;
import com.aldebex.ex.ExCollector;
import com.aldebex.plugin.PluginManager;
import com.aldebex.plugin.PluginNode;
import com.aldebex.utility.AppConfig;
import com.beltavo.rongyaoaz.GameActivity;
import com.channel.signin.ChannelSignIn;
import com.oaid.OaidService;
import com.rongyao.common.MultiConfigHelper;

import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

	/**
	 * Last arguments per plugin node; setUp registers a new plugin for every test and the manager
	 * keeps them all, each writing only to its own test's map.
	 */
	private final Map<PluginNode, Object[]> plugin = new EnumMap<PluginNode, Object[]>(PluginNode.class);
	private final User user = User.getInstance();
	private Activity game;

	@BeforeClass
	public static void startServer() throws Exception {
		SdkServer.start();
	}

	@Before
	public void setUp() {
		PluginManager.getInstance().register((node, args) -> plugin.put(node, args));
		// Clears any login left by a previous test so GameActivity's login starts from logged out.
		user.setUserInfo(null);
		game = Robolectric.buildActivity(GameActivity.class).setup().get(); // it logs in
	}

	private static GameRoleInfo role(String id) {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID(id);
		role.setGameRoleName("hero");
		role.setServerID("s1");
		return role;
	}

	@Test
	public void loginStoresTheOaidAndSignsIn() throws Exception {
		String oaid = OaidService.getOaid(game);
		assertEquals(oaid, AppConfig.getInstance().getConfigValue("oaid"));
		// login/start carries only oaid, so the whole body is one pair.
		assertEquals("oaid=" + oaid, SdkServer.body("login/start"));
		assertSame(game, plugin.get(PluginNode.BEFORE_LOGIN)[0]);
		assertSame(game, Sdk.getInstance().getActivity());
		assertTrue(user.isLogin(game) && Payment.getInstance().loggedIn);
		assertEquals(ChannelSignIn.getToken(), user.getUserInfo().getToken());
	}

	@Test
	public void closedServerShowsItsMessage() {
		Properties config = MultiConfigHelper.getMultiFile(game);
		// Edits the shared cached properties, which AppConfig falls back to since close_server is
		// not stored.
		config.setProperty("close_server", "1");
		user.setUserInfo(null);
		user.login(game);
		// Resetting to 0 keeps later tests from seeing a closed server.
		config.setProperty("close_server", "0");
		assertFalse(user.isLogin(game));
		assertEquals(config.getProperty("close_server_msg"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void submitGameInfoUpdatesTheServerOnlyWhenLoggedIn() throws Exception {
		UserExtraInfo extra = new UserExtraInfo();
		extra.setRoleId("r1");
		extra.setType(1);
		user.submitGameInfo(game, extra);
		String body = SdkServer.body("role/update");
		// The body must start with uid and carry -1 for balance and gender, which UserExtraInfo
		// has no fields for.
		assertTrue(body, body.startsWith("uid=" + ChannelSignIn.getUid() + "&")
				&& body.contains("&gameRoleID=r1&") && body.contains("&gameBalance=-1&gameRoleGender=-1&"));
		assertEquals(true, plugin.get(PluginNode.SET_GAME_ROLE)[2]);

		user.logout(game);
		extra.setType(2);
		user.submitGameInfo(game, extra);
		// The chat post acts as a marker: posts leave in order, so a role/update sent after logout
		// would already be in skipped when it arrives.
		user.chatfilter(game, "g1", "game", role("r1"), "after");
		SdkServer.body("chat/filter");
		assertFalse(SdkServer.skipped.contains("/role/update"));
		assertSame(extra, ChannelSignIn.getRole());
		assertEquals(false, plugin.get(PluginNode.SET_GAME_ROLE)[2]);
	}

	@Test
	public void setGameRoleInfoRefusesARoleWithoutId() throws Exception {
		GameRoleInfo role = role("r1");
		user.setGameRoleInfo(game, role, true);
		assertTrue(SdkServer.body("role/update").contains("&gameRoleID=r1&"));
		assertSame(role, ChannelSignIn.getRole());
		assertSame(role, plugin.get(PluginNode.SET_GAME_ROLE)[1]);
		assertEquals("r1", ExCollector.roleId);

		// A role with an empty id is expected to produce a LOGIN error report and leave the
		// channel holding the first role.
		user.setGameRoleInfo(game, role(""), false);
		// The first eleven characters check that node is the first field and equals LOGIN.
		assertEquals("node=LOGIN&", SdkServer.body("error/report").substring(0, 11));
		assertSame(role, ChannelSignIn.getRole());
	}

	@Test
	public void scenarioAndChatArePostedAndFailuresReported() throws Exception {
		user.gamescenario(game, "g1", "game", role("r1"), "level", LevelNode.START, "enter");
		assertEquals("gameid=g1&gamename=game&gameRoleID=r1&gameRoleName=hero&serverID=s1"
				+ "&type=level&node=START&description=enter", SdkServer.body("game/scenario"));
		user.chatfilter(game, "g1", "game", role("r1"), "hi");
		assertTrue(SdkServer.body("chat/filter").endsWith("&serverID=s1&message=hi"));
		// A null role must not throw out of gamescenario; it is expected to become a GAMESCENARIO
		// error report.
		user.gamescenario(game, "g1", "game", null, "level", LevelNode.FAIL, "lost");
		assertTrue(SdkServer.body("error/report").startsWith("node=GAMESCENARIO&"));
	}

	@Test
	public void logoutClearsTheUser() {
		user.logout(game);
		assertSame(game, plugin.get(PluginNode.BEFORE_LOGOUT)[0]);
		assertFalse(Payment.getInstance().loggedIn || user.isLogin(game));
	}
}
