/*
 * Kinds of friend, stored under "type" in FriendList entries.
 */
package app.facebook;

public enum FriendType
{
	PLAY_FRIEND, PLATFORM_FRIEND
}
