/*
 * Collects friends as maps under the keys type, uid, name, picture and blocked; finishLoading
 * passes the live list itself, not a copy, to PlatformEventManager as GETFRIENDS_SUCCESS, and
 * clear, open only to this package, empties it.
 */
package app.facebook;

import java.util.ArrayList;
import java.util.HashMap;

public final class FriendList
{
	private final ArrayList friends = new ArrayList();
	
	public final void addFriend(FriendType type, String uid, String name, String picture, boolean blocked)
	{
		HashMap friend = new HashMap();
		friend.put("type", type);
		friend.put("uid", uid);
		friend.put("name", name);
		friend.put("picture", picture);
		friend.put("blocked", Boolean.valueOf(blocked));
		this.friends.add(friend);
	}
	
	public final void finishLoading()
	{
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GETFRIENDS_SUCCESS, this.friends, null, null);
	}
	
	final void clear()
	{
		this.friends.clear();
	}
}
