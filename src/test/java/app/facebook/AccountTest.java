/*
 * Tests what logout, unregister, a refused unregister and sendAction do to the session, the stored
 * account, the saved maps and the user data. Each test runs against the local game server that the
 * base class starts.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Helper.mcCmDataHelper;

import android.view.View;

import app.data.Prefs;

import com.facebook.Session;
import com.julian.cocos2d.JCCConsts;

import mobcrete.AndroidNetwork.GameInfo;

import org.junit.Test;

public class AccountTest extends PlatformTestBase
{
	@Test
	public void logoutClosesTheSessionAndForgetsTheAccountButNotTheGameData() throws Exception
	{
		this.signIn();
		AccountScene.updateData("{\"level\": 4}");
		// Cleared after sign-in, so index 0 is the first event that the logout raises.
		this.events.clear();
		this.facebook.startLogout();
		idle();
		
		assertEquals(PlatformEvent.LOGOUT_SUCCESS, this.events.get(0));
		assertFalse(Session.getActiveSession().isOpened());
		UserInfo.getInstance().refresh();
		assertNull(UserInfo.getInstance().getId());
		assertEquals(4, mcCmDataHelper.level());
		assertEquals("title", JCCConsts.getCurrentScene().toString());
	}
	
	@Test
	public void unregisterEmptiesTheFriendsAndEverySavedMap() throws Exception
	{
		this.signIn();
		this.facebook.fetchFriends();
		AccountScene.updateData("{\"level\": 4}");
		idle();
		this.events.clear();
		this.facebook.startUnregister();
		idle();
		GameManager.getFriendList().finishLoading();
		assertEquals(PlatformEvent.UNREGISTER_SUCCESS, this.events.get(0));
		assertTrue(this.friends.isEmpty());
		
		// The map is removed by work that one looper pass does not finish, so await polls until it
		// is gone.
		await(() -> Prefs.loadMap("account") == null);
		assertNull(Prefs.loadMap("account"));
		assertNull(Prefs.loadMap("user_data"));
		assertEquals("title", JCCConsts.getCurrentScene().toString());
	}
	
	@Test
	public void unregisterRefusedByTheServerKeepsTheAccount() throws Exception
	{
		this.signIn();
		// A server started with another game id refuses the unregister, which raises
		// GAE_REMOVE_USER_FAIL and leaves the account and id as they were.
		this.startServer("another-game", GameInfo.getInstance().getGameAuth(), "1.0");
		this.events.clear();
		this.facebook.startUnregister();
		await(() -> this.events.contains(PlatformEvent.GAE_REMOVE_USER_FAIL));
		
		assertEquals(View.GONE, this.activity.loadingView.getVisibility());
		assertNotNull(Prefs.loadMap("account"));
		assertEquals("1001", UserInfo.getInstance().getId());
	}
	
	@Test
	public void dataIsMergedAndActionsAreStoredOnceTheLooperRuns()
	{
		AccountScene.updateData("{\"level\": 7, \"coins\": 3}");
		assertEquals(3, GameManager.getUserData().get("coins"));
		
		assertTrue(this.facebook.sendAction("level", "9"));
		// sendAction returns true at once, but the level stays at 7 until idle runs the posted
		// work.
		assertEquals(7, mcCmDataHelper.level());
		idle();
		assertEquals(9, mcCmDataHelper.level());
		
		// An empty key or a null value is refused with false, and nothing is stored, so coins is
		// still 3 after idle.
		assertFalse(this.facebook.sendAction("", "1"));
		assertFalse(this.facebook.sendAction("coins", null));
		idle();
		assertEquals(3, GameManager.getUserData().get("coins"));
	}
}
