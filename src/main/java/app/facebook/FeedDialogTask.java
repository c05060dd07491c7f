/*
 * Runnable queued by onExit that shows a feed dialog for the active session with prepared
 * parameters, attaching FeedCompleteListener to report the result.
 */
package app.facebook;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.mobcrete.restaurantforkakao.PRActivity;

final class FeedDialogTask implements Runnable {
    final FacebookPlatform platform;
    /**
     * Holds the name, description, link and picture values built in onExit.
     */
    private final Bundle params;

    FeedDialogTask(FacebookPlatform fbp,Bundle param) {
        platform = fbp;
        params = param;
    }

    public final void run() {
        PRActivity pa = PRActivity.getInstance();
        WebDialog feedDialog =          
        (new WebDialog.FeedDialogBuilder(pa, Session.getActiveSession(), params))
        .setOnCompleteListener(new FeedCompleteListener(this))
        .build();
        
        feedDialog.show();
    }
}
