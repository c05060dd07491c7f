/*
 * Handles the result of the request dialog that login opens for one friend id.
 */
package app.facebook;

import GameScene.GameScene_2;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.julian.cocos2d.util.JCCScriptData;
import com.julian.pucca.PRConsts;

import data.LoginState;

import util.mcDebug;

import widgets.LoadingViewWidget;

final class InviteCompleteListener implements WebDialog.OnCompleteListener {
    final FacebookPlatform platform;
    private final String friendId;

    InviteCompleteListener(FacebookPlatform fbp, String fid) {
        platform = fbp;
        friendId = fid;
    }

    /**
     * The loading view is hidden on every outcome. With no error, a request id means the request
     * was sent: a success message is shown, cached friends and that friend's account data are
     * cleared, and LoginState is refreshed if not logged in. No id means the dialog was cancelled,
     * and an error shows no message.
     */
    public final void onComplete(Bundle values, FacebookException error) {
        LoadingViewWidget.getInstance().hide();
        
        if(error == null) {
            final String requestId = values.getString("request");
            if( requestId != null ) {                   
                mcDebug.Error("sendPlatformMessage",requestId);
                
                String msg = JCCScriptData.build("VIEW_INVITE_EVENT_SUCCESS").buildSingle();
                GameScene_2.instance.showMessage(msg,30.0f * PRConsts.UI_SCALE,3);
                
                GameManager.clearFriends();
                AccountScene.clearData(friendId);
                	
                if( LoginState.isLoggedIn() == false )
                    LoginState.refresh();
            }
            else {
                mcDebug.Error("sendPlatformMessage","cancel");
            }
        }
    }
}
