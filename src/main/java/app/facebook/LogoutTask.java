/*
 * Runnable queued by startGame that logs the platform out and then dispatches LOGOUT_SUCCESS to
 * listeners.
 */
package app.facebook;

final class LogoutTask implements Runnable {
    final FacebookPlatform platform;

    LogoutTask(FacebookPlatform fbp) {
        platform = fbp;
    }

    public final void run() {
        platform.logout();          
        PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.LOGOUT_SUCCESS, null, null, null);
    }
}
