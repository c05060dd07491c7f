/*
 * Tests the Facebook login chain. A result from the login screen opens the session, fetches the
 * user, logs in to the game server and then finishes login, raising one event per step. Other
 * tests cover a cancelled login, a graph without the user, a session restored on a later launch
 * until logout, and the friend list built after onLoginDone. The useGraph helper swaps the graph
 * JSON that the handler reads through a system property.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.Session;
import com.mobcrete.restaurantforkakao.PRActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FacebookTest extends PlatformTestBase
{
	@Test
	public void loginOpensTheSessionFetchesTheUserAndLogsInToTheServer() throws Exception
	{
		// A listener ahead of this one that removes itself on its first event.
		final PlatformEventManager manager = PlatformEventManager.getInstance();
		// This listener is removed and added again so that the self-removing listener sits ahead
		// of it. The full list of four events then shows that the removal during dispatch costs
		// this listener no event.
		manager.removeListener(this);
		manager.addListener(new PlatformEventListener()
		{
			public void onPlatformEvent(PlatformEvent event, Object v1, Object v2, Object v3)
			{
				manager.removeListener(this);
			}
		});
		manager.addListener(this);
		this.signIn();
		
		// The four events arrive in this order: session, user, game server, finish.
		assertEquals(Arrays.asList(PlatformEvent.LOGIN_SUCCESS, PlatformEvent.GETUSER_SUCCESS, PlatformEvent.GAE_LOGIN_SUCCESS, PlatformEvent.FINISH_LOGIN), this.events);
		UserInfo user = UserInfo.getInstance();
		assertEquals("1001", user.getId());
		assertEquals("Alice", user.getName());
		assertEquals("https://graph.facebook.com/1001/picture?width=100&height=100", user.getProfileImageUrl());
		assertEquals("Welcome, Alice!", ShadowToast.getTextOfLatestToast());
		// The server keys the player by the platform prefix and the user id, and it stores the
		// nickname that login sent.
		assertEquals("Alice", this.server.players.get("fb_1001").get("nickname"));
	}
	
	@Test
	public void noSessionCancelledLoginAndMissingUserOpenNothing() throws Exception
	{
		// With no open session, fetching friends only raises GETFRIENDS_FAIL.
		this.facebook.fetchFriends();
		idle();
		assertEquals(Arrays.asList(PlatformEvent.GETFRIENDS_FAIL), this.events);
		this.events.clear();
		
		// A cancelled login screen raises no event and leaves no open session.
		this.login(Activity.RESULT_CANCELED);
		assertTrue(this.events.isEmpty());
		assertNull(this.facebook.sessionTracker.getOpenSession());
		
		// This graph has no user entry, so login succeeds but fetching the user fails and shows
		// the network popup instead of GETUSER_SUCCESS.
		useGraph("{\"friends\": []}");
		this.login(Activity.RESULT_OK);
		idle();
		assertEquals(Arrays.asList(PlatformEvent.LOGIN_SUCCESS), this.events);
		AlertDialog popup = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(popup.isShowing());
		assertTrue(shadowOf(popup).getMessage().toString().startsWith("The network is not answering."));
	}
	
	@Test
	public void aLaterLaunchRestoresTheCachedSessionUntilLogout() throws Exception
	{
		this.signIn();
		// A fresh activity launch restores the cached session without a new login.
		Robolectric.buildActivity(PRActivity.class).setup();
		assertTrue(this.facebook.isLoggedIn());
		
		this.facebook.startLogout();
		idle();
		// After logout, the next launch finds no session to restore.
		Robolectric.buildActivity(PRActivity.class).setup();
		assertFalse(this.facebook.isLoggedIn());
		assertFalse(Session.getActiveSession().isOpened());
	}
	
	@Test
	public void loginDoneFetchesTheUserThenTheFriends() throws Exception
	{
		this.signIn();
		this.events.clear();
		this.facebook.onLoginDone();
		idle();
		
		assertEquals(Arrays.asList(PlatformEvent.GETUSER_SUCCESS, PlatformEvent.GETFRIENDS_SUCCESS), this.events);
		// Two friends come back: one who plays the game and is not blocked, then a platform-only
		// friend marked blocked.
		assertEquals(2, this.friends.size());
		HashMap bob = (HashMap)this.friends.get(0);
		assertEquals(FriendType.PLAY_FRIEND, bob.get("type"));
		assertEquals("Bob", bob.get("name"));
		assertEquals(Boolean.FALSE, bob.get("blocked"));
		HashMap carol = (HashMap)this.friends.get(1);
		assertEquals(FriendType.PLATFORM_FRIEND, carol.get("type"));
		assertEquals(Boolean.TRUE, carol.get("blocked"));
		
		// The user entry is valid but the only friend entry holds just a uid, so the user fetch
		// succeeds and the friends fetch fails.
		useGraph("{\"me\": {\"id\": \"1001\", \"name\": \"Alice\"}, \"friends\": [{\"uid\": \"2002\"}]}");
		this.events.clear();
		this.facebook.onLoginDone();
		idle();
		assertEquals(Arrays.asList(PlatformEvent.GETUSER_SUCCESS, PlatformEvent.GETFRIENDS_FAIL), this.events);
	}
	
	// Points the Facebook stand-in at a graph file that holds this JSON.
	private static void useGraph(String json) throws Exception
	{
		File graph = File.createTempFile("graph", ".json");
		Files.writeString(graph.toPath(), json);
		System.setProperty("facebook.graph", graph.getPath());
	}
}
