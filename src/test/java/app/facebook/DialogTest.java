/*
 * Tests the invite and level-up dialogs that the Facebook handler opens, and what each one does. A
 * confirm writes a message to the activity's message line, and a cancel writes nothing. A
 * confirmed invite clears the friend's gift record and logs in again. Calls made before sign-in
 * end without a dialog.
 */
package app.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameScene.GameScene_2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.julian.cocos2d.JCCConsts;

import data.LoginState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import widgets.LoadingViewWidget;

public class DialogTest extends PlatformTestBase
{
	/**
	 * Idles first so that the dialog a call has posted exists before the latest one is read.
	 */
	private static AlertDialog dialog()
	{
		idle();
		return (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
	}
	
	private String message()
	{
		return this.activity.messageLine.getText().toString();
	}
	
	@Test
	public void aSentInviteClearsTheFriendAndLogsInAgain() throws Exception
	{
		this.signIn();
		GameManager.getUserData().onGiftSent("2002");
		// loggedIn is forced to false so that the confirmed invite has to log in again, which the
		// wait for GAE_LOGIN_SUCCESS checks.
		LoginState.loggedIn = false;
		this.facebook.sendInvite("2002", "Come and cook");
		AlertDialog invite = dialog();
		assertEquals("Invite a friend", shadowOf(invite).getTitle());
		assertTrue(shadowOf(invite).getMessage().toString().contains("Come and cook"));
		
		this.events.clear();
		invite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Your invite is on its way.", this.message());
		GameManager.getFriendList().finishLoading();
		assertTrue(this.friends.isEmpty());
		// The gift record set by onGiftSent for this friend is gone after the invite is sent.
		assertEquals(null, GameManager.getUserData().get("2002"));
		await(() -> this.events.contains(PlatformEvent.GAE_LOGIN_SUCCESS));
		assertTrue(this.events.contains(PlatformEvent.GAE_LOGIN_SUCCESS));
	}
	
	@Test
	public void aCancelledOrFailedInviteChangesNothing() throws Exception
	{
		// Before any sign-in, sendInvite opens no dialog and hides the loading view that was shown
		// just before.
		LoadingViewWidget.getInstance().show();
		this.facebook.sendInvite("2002", "Come and cook");
		assertEquals(View.GONE, this.activity.loadingView.getVisibility());
		
		this.signIn();
		GameManager.getUserData().onGiftSent("2002");
		this.facebook.sendInvite("2002", "Come and cook");
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// An empty line shows that the cancelled invite reported nothing and kept the gift record.
		assertEquals("", this.message());
		assertNotNull(GameManager.getUserData().get("2002"));
	}
	
	@Test
	public void aSharedLevelUpCarriesTheStoryAndTheStoreLink() throws Exception
	{
		this.signIn();
		AccountScene.updateData("{\"level\": 5}");
		this.facebook.postLevelUp();
		AlertDialog feed = dialog();
		assertEquals("Alice reached level 5!", shadowOf(feed).getTitle());
		String story = shadowOf(feed).getMessage().toString();
		assertTrue(story.contains("Alice is cooking up a storm."));
		assertTrue(story.contains("https://play.google.com/store/apps/details?id=com.mobcrete.restaurantforkakao"));
		assertTrue(story.contains("https://cdn.example/icon_levelup.png"));
		
		feed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Your level-up is shared.", this.message());
	}
	
	@Test
	public void aCancelledLevelUpShowsNothingAndAFailedOneSaysSo() throws Exception
	{
		// Without a sign-in, and after a change to a game scene, postLevelUp ends in the failure
		// message rather than a dialog.
		JCCConsts.getCurrentScene().changeNextScene(new GameScene_2());
		this.facebook.postLevelUp();
		idle();
		assertEquals("The level-up could not be shared.", this.message());
		
		this.signIn();
		// The line is cleared so that the later empty check proves the cancel wrote nothing.
		this.activity.messageLine.setText("");
		this.facebook.postLevelUp();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("", this.message());
	}
}
