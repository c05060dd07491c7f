/*
 * Runnable queued by startLogin that dispatches UNREGISTER_SUCCESS, then clears cached friends and
 * calls sendRemoveUser.
 */
package app.facebook;

final class UnregisterTask implements Runnable {
    final FacebookPlatform platform;

    UnregisterTask(FacebookPlatform fbp) {
        platform = fbp;
    }

    public final void run() {
        PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.UNREGISTER_SUCCESS, null, null, null);
        
        GameManager.clearFriends();
        AccountScene.sendRemoveUser();
    }
}
