/*
 * Handles the current user fetch: fills UserInfo with id, name and a 100 by 100 profile picture
 * URL, greets the player, dispatches GETUSER_SUCCESS, then continues as fetchFriendsAfter directs.
 */
package app.facebook;

import Helper.mcSystemMessageHelper;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.julian.pucca.popup.PRPopupManager;

import data.DefaultUser;

final class UserCallback implements GraphUserCallback {
    final UserFetchTask userTask;
    private final boolean fetchFriendsAfter;

    UserCallback(UserFetchTask task, boolean fetchFriends) {
        userTask = task;
        fetchFriendsAfter = fetchFriends;
    }

    public final void onCompleted(GraphUser user, Response response) {
        // A null user shows the restart network error popup and dispatches no event.
        if(user != null) {
            UserInfo ui = UserInfo.getInstance();
            ui.setId( user.getId() );
            ui.setName( user.getName() );
            ui.setProfileImageUrl( "https://graph.facebook.com/" + user.getId() + "/picture?width=100&height=100");
            
            String userName = ui.getName();
            // Falls back to the default user's name when the fetched name is null, for the welcome
            // toast.
            if(userName == null) userName = DefaultUser.getInstance().name;

            mcSystemMessageHelper.getInstance().showToast( userTask.platform.activity, "welcome", userName );
            PlatformEventManager.getInstance().dispatchEvent( PlatformEvent.GETUSER_SUCCESS, user.toString(), " ", " ");
            
            // True chains a friend fetch through fetchFriends. False calls sendExtraInfo instead.
            if(fetchFriendsAfter) {
                userTask.platform.fetchFriends();
            }
            else {
                FacebookPlatform.sendExtraInfo();
            }
        }
        else PRPopupManager.showNetworkErrorSystemPopupRestart(" ");
    }
}
