/*
 * Tests the handler set-up after launch: two handlers with DefaultPlatform second, the activity
 * attached to the Facebook handler, the title scene running, and a guest login that leaves no user
 * id and the name Guest.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.julian.cocos2d.JCCConsts;

import org.junit.Test;

public class StartTest extends PlatformTestBase
{
	@Test
	public void startJoinsTheHandlersAndRunsTheTitleScene()
	{
		assertEquals(2, GameManager.handlers.size());
		assertTrue(GameManager.handlers.get(1) instanceof DefaultPlatform);
		assertSame(this.activity, this.facebook.activity);
		assertEquals("title", JCCConsts.getCurrentScene().toString());
		
		// The guest login returns true and raises GUEST_LOGIN_SUCCESS as the first event.
		assertTrue(this.facebook.loginAsGuest());
		assertEquals(PlatformEvent.GUEST_LOGIN_SUCCESS, this.events.get(0));
		assertNull(UserInfo.getInstance().getId());
		assertEquals("Guest", UserInfo.getInstance().getName());
	}
}
