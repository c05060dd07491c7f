/*
 * Reports the result of the level-up feed dialog to the player as an on-screen message.
 */
package app.facebook;

import GameScene.GameScene_2;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.julian.cocos2d.util.JCCScriptData;
import com.julian.pucca.PRConsts;

import util.mcDebug;

final class FeedCompleteListener implements OnCompleteListener {
    final FeedDialogTask feedTask;

    FeedCompleteListener(FeedDialogTask task) {
        feedTask= task;
    }

    public final void onComplete(Bundle value, FacebookException ex) {
        // An exception shows the failure message; a returned bundle without post_id shows no
        // message at all, and one with post_id shows the success message.
        if(ex != null) {
            GameScene_2.instance.showMessage( JCCScriptData.build("LEVELUP_SHEAR_FAIL").buildSingle(), 30.0f * PRConsts.UI_SCALE, 3f);
        }
        
        if(value != null) { 
            mcDebug.Error("onShowShard", value.toString());
            
            String postId = value.getString("post_id");
            if(postId != null) {
                GameScene_2.instance.showMessage( JCCScriptData.build("LEVELUP_SHEAR_SUCCESS").buildSingle(), 30.0f * PRConsts.UI_SCALE, 3f);
            }
        }
    }
}
