/*
 * Runnable posted by postLevelUp that builds and shows a feed dialog from the prepared parameters,
 * with FeedCompleteListener reporting the result.
 */
package app.facebook;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.mobcrete.restaurantforkakao.PRActivity;

final class FeedDialogTask implements Runnable {
    final FacebookPlatform platform;
    private final Bundle params;

    FeedDialogTask(FacebookPlatform fbp,Bundle param) {
        platform = fbp;
        params = param;
    }

    public final void run() {
        // Uses the active session, so a session must have been opened earlier for the dialog to
        // post.
        WebDialog feedDialog =          
        (new WebDialog.FeedDialogBuilder(PRActivity.getInstance(), Session.getActiveSession(), params))
        .setOnCompleteListener(new FeedCompleteListener(this))
        .build();
        
        feedDialog.show();
    }
}
