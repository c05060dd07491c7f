/*
 * Parses the friends query response into the game's friend list, adding one entry per row and then
 * marking loading finished.
 */
package app.facebook;

import com.facebook.Request.Callback;
import com.facebook.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendsCallback implements Callback {
    final FriendsFetchTask fetchTask;

    FriendsCallback(FriendsFetchTask task) {
        fetchTask= task;
    }

	/**
	 * Any failure, including a missing graph object or field, is printed and sent as
	 * GETFRIENDS_FAIL.
	 */
	public final void onCompleted(Response response) {
        try {
            Map<String, Object> map = response.getGraphObject().asMap();
            
            // Reads the second entry of the data array (index 1) and its fql_result_set; each row
            // must carry uid, name, pic_square, is_app_user and is_blocked, or
            // getString/getBoolean throws.
            JSONArray result = ((JSONArray)map.get("data")).getJSONObject(1).getJSONArray("fql_result_set");
            for(int i = 0 ; i < result.length() ; ++i) 
            {
                JSONObject friend = result.getJSONObject(i);

                String friend_uid = friend.getString("uid");
                String friend_name = friend.getString("name");
                String friend_pic_square = friend.getString("pic_square");
                boolean is_app_user = friend.getBoolean("is_app_user");                     
                boolean is_blocked = friend.getBoolean("is_blocked");   
                FriendType friendType;
                // Friends who already use the app become PLAY_FRIEND, all others PLATFORM_FRIEND;
                // is_blocked is passed through unchanged.
                if(is_app_user) friendType = FriendType.PLAY_FRIEND;
                else friendType = FriendType.PLATFORM_FRIEND;
                
                GameManager.getFriendList().addFriend(friendType , friend_uid, friend_name, friend_pic_square,  is_blocked );
            }
            
            // Reached only when every row parsed; if a later row fails, earlier rows stay added
            // and finishLoading is skipped.
            GameManager.getFriendList().finishLoading();
        }
        catch(Exception ex) {
            ex.printStackTrace();
            PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GETFRIENDS_FAIL, null, null, null);
        }
    }
}
