/*
 * Passes the remove-user reply from AccountScene.sendRemoveUser to GameManager.onRemoveUser as
 * true or false. Only a failure also dispatches GAE_REMOVE_USER_FAIL; success sends no event here.
 */
package app.facebook;

import mobcrete.AndroidNetwork.PostRequest;
import mobcrete.AndroidNetwork.RequestListener;

public final class UnregisterCallback implements RequestListener
{
	public final void Fail(PostRequest client)
	{
		GameManager.getInstance().onRemoveUser(false);
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_REMOVE_USER_FAIL, null, null, null);
	}
	
	public final void PostDataHandle(PostRequest client)
	{
	}
	
	public final void Success(PostRequest client)
	{
		GameManager.getInstance().onRemoveUser(true);
	}
}
