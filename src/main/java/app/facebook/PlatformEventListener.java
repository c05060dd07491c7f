/*
 * Receiver of platform events, each with up to three untyped values.
 */
package app.facebook;

public interface PlatformEventListener
{

    void onPlatformEvent(PlatformEvent event, Object v1, Object v2, Object v3);
}
