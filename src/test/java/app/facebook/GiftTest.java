/*
 * Checks the offline gift queue, which OffEarningQueue keeps in Prefs under off_earning, and the
 * getters of SecretKeys. A gift added before any server login is saved. claimGifts then raises the
 * item's quest count and the receiver's gift count by the number of saved entries and empties the
 * store, unless LoginState says the server login is done. Counts are read before claiming, because
 * they need not start at zero.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Helper.mcCmDataHelper;
import Helper.mcQuestHelper;

import app.data.OffEarningQueue;
import app.data.Prefs;
import app.data.SecretKeys;

import data.LoginState;

import java.util.HashMap;

import org.junit.Test;

public class GiftTest extends PlatformTestBase
{
	/**
	 * A key that is absent counts as 0.
	 */
	private static int count(java.util.Map<String, Integer> values, String key)
	{
		return values.getOrDefault(key, 0);
	}
	
	@Test
	public void claimedGiftsRaiseTheQuestAndTheFriendsCountInLocalMode()
	{
		OffEarningQueue.getInstance().addGift("2002", "pasta");
		HashMap saved = Prefs.loadMap("off_earning");
		HashMap gift = (HashMap)saved.values().iterator().next();
		assertEquals("2002", gift.get("reciever"));
		assertEquals(1, gift.get("value"));
		int quest = count(mcQuestHelper.values, "pasta"), gifts = count(mcCmDataHelper.getInstance().giftCounts, "2002");
		
		OffEarningQueue.getInstance().claimGifts();
		// The raise equals the number of saved entries, which is one after the single addGift.
		assertEquals(quest + saved.size(), count(mcQuestHelper.values, "pasta"));
		assertEquals(gifts + saved.size(), count(mcCmDataHelper.getInstance().giftCounts, "2002"));
		assertNotNull(GameManager.getUserData().get("2002"));
		assertTrue(Prefs.loadMap("off_earning").isEmpty());
	}
	
	@Test
	public void emptyGiftsAreIgnoredAndAServerLoginLeavesTheQueue()
	{
		// A null receiver and an empty item are both rejected. Nothing is written, so loadMap
		// gives null rather than an empty map.
		OffEarningQueue.getInstance().addGift(null, "pasta");
		OffEarningQueue.getInstance().addGift("2002", "");
		assertNull(Prefs.loadMap("off_earning"));
		
		OffEarningQueue.getInstance().addGift("2002", "pasta");
		int queued = Prefs.loadMap("off_earning").size();
		// With a server login done, claimGifts is expected to leave the queue untouched.
		LoginState.loggedIn = true;
		OffEarningQueue.getInstance().claimGifts();
		assertEquals(queued, Prefs.loadMap("off_earning").size());
	}
	
	@Test
	public void keysAreReadFromTheShippedKeyFile()
	{
		assertEquals("https://play.google.com/store/apps/details?id=com.mobcrete.restaurantforkakao", SecretKeys.getAppStoreSecret());
		assertEquals("tapjoy-key", SecretKeys.getTapjoyKey());
		assertEquals("tapjoy-secret", SecretKeys.getTapjoySecret());
		assertEquals("playhaven-key", SecretKeys.getPlayHavenKey());
		assertEquals("playhaven-secret", SecretKeys.getPlayHavenSecret());
		assertEquals("iab-key", SecretKeys.getIabKey());
	}
}
