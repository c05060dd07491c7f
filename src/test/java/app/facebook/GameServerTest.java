/*
 * Exercises the account scene and platform against the local game server: server login through
 * update-extra, game data, the version and auth checks, and location posts. Server calls finish
 * off the main thread, so each test waits with await for the expected state or event while the
 * main looper delivers the callbacks. startServer replaces the server in the middle of a test with
 * another game auth or minimum version, and ServerUrls.host follows the new port.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.julian.cocos2d.JCCConsts;

import data.LoginState;

import java.util.Arrays;
import java.util.Map;

import mobcrete.AndroidNetwork.ApiRequester;
import mobcrete.AndroidNetwork.GameInfo;
import mobcrete.AndroidNetwork.ServerUrls;

import org.junit.Test;

import widgets.LoadingViewWidget;

public class GameServerTest extends PlatformTestBase
{
	/**
	 * Clears the login flag and the event list so that each call's events can be compared exactly.
	 * It then waits for either a server login or a GAE_LOGIN_FAIL.
	 */
	private void sendExtraInfoAs(String id) throws InterruptedException
	{
		UserInfo.getInstance().setId(id);
		UserInfo.getInstance().setName("Alice");
		LoginState.loggedIn = false;
		this.events.clear();
		AccountScene.sendExtraInfo();
		await(() -> LoginState.isLoggedIn() || this.events.contains(PlatformEvent.GAE_LOGIN_FAIL));
	}
	
	@Test
	public void serverLoginRegistersANewPlayerAndLoadsAKnownOne() throws Exception
	{
		// Id 7 is unknown to the new server, so update-extra stores the posted form under its uuid
		// and answers SUCCESS.
		this.sendExtraInfoAs("7");
		assertEquals(Arrays.asList(PlatformEvent.GAE_LOGIN_SUCCESS, PlatformEvent.FINISH_LOGIN), this.events);
		assertTrue(LoginState.isLoggedIn());
		assertEquals("game", JCCConsts.getCurrentScene().toString());
		Map<String, String> form = this.server.players.get("fb_7");
		assertEquals("Alice", form.get("nickname"));
		assertEquals("1", form.get("autologin"));
		assertEquals("fb", form.get("platform_type"));
		assertEquals("android", form.get("os"));
		assertEquals("1.0", form.get("version"));
		
		// Now uuid fb_7 is known, so the server answers GET_GAMEDATA. The wait in sendExtraInfoAs
		// can end at the login, before the game data arrives, hence the second await.
		this.sendExtraInfoAs("7");
		await(() -> this.events.contains(PlatformEvent.GAE_GAME_DATA_SUCCESS));
		assertEquals(Arrays.asList(PlatformEvent.GAE_LOGIN_SUCCESS, PlatformEvent.GAE_GAME_DATA_SUCCESS, PlatformEvent.FINISH_LOGIN), this.events);
		assertTrue(LoginState.isLoggedIn());
		assertEquals("Alice", GameManager.getUserData().get("nickname"));
		// The level is the fixed 1 that the server puts in every game-data reply.
		assertEquals(1, GameManager.getUserData().get("level"));
	}
	
	@Test
	public void serverLoginAnswersUpdateFailureAndSilence() throws Exception
	{
		String game = GameInfo.getInstance().getGameId();
		// The client version is 1.0, and older("1.0", "2.0") compares 1 with 2 at the first part
		// and gives true, so the answer is SYSTEM_UPDATE; the login flag is still expected to be
		// set.
		this.startServer(game, GameInfo.getInstance().getGameAuth(), "2.0");
		this.sendExtraInfoAs("7");
		assertEquals(Arrays.asList(PlatformEvent.NEED_UPDATE_GAME), this.events);
		assertTrue(LoginState.isLoggedIn());
		
		// A different game_auth makes the request unauthorized, so the server answers FAIL.
		this.startServer(game, "another-auth", "1.0");
		this.sendExtraInfoAs("7");
		assertEquals(Arrays.asList(PlatformEvent.GAE_LOGIN_FAIL), this.events);
		assertFalse(LoginState.isLoggedIn());
		
		this.server.stop();
		// The loading view is shown first so that hiding it after the failed connection to the
		// stopped server can be seen.
		LoadingViewWidget.getInstance().show();
		this.sendExtraInfoAs("7");
		assertEquals(Arrays.asList(PlatformEvent.GAE_LOGIN_FAIL), this.events);
		assertEquals(View.GONE, this.activity.loadingView.getVisibility());
	}
	
	@Test
	public void gameDataOfAnUnknownPlayerFails() throws Exception
	{
		// Id 8 was never registered, so game-data answers 404.
		UserInfo.getInstance().setId("8");
		this.facebook.fetchGameData();
		await(() -> !this.events.isEmpty());
		assertEquals(Arrays.asList(PlatformEvent.GAE_GAME_DATA_FAIL), this.events);
	}
	
	@Test
	public void locationIsSentInDegreesUnlessUnknownOrOff() throws Exception
	{
		// The server keys location forms by the posted udid.
		String udid = String.valueOf(ApiRequester.getUdid());
		// Arguments are longitude then latitude in millionths of a degree: 127000000 becomes
		// "127.0" and 37500000 becomes "37.5".
		AccountScene.sendLocation(127000000, 37500000);
		await(() -> this.server.locations.containsKey(udid));
		assertEquals("37.5", this.server.locations.get(udid).get("lat"));
		assertEquals("127.0", this.server.locations.get(udid).get("lon"));
		
		// Clearing before each send makes containsKey wait for the new post, not the previous one.
		this.server.locations.clear();
		// A position of 0, 0 counts as unknown, so the post is still made but carries no lat.
		AccountScene.sendLocation(0, 0);
		await(() -> this.server.locations.containsKey(udid));
		assertNull(this.server.locations.get(udid).get("lat"));
		
		this.server.locations.clear();
		// With the gps provider off, a known position is still expected to be sent without
		// coordinates.
		shadowOf((LocationManager)this.activity.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", false);
		AccountScene.sendLocation(127000000, 37500000);
		await(() -> this.server.locations.containsKey(udid));
		assertNull(this.server.locations.get(udid).get("lon"));
	}
}
