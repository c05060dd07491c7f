/*
 * Callback for platform events, each delivered with three optional values.
 */
package app.facebook;

public interface PlatformEventListener
{

    public abstract void onPlatformEvent(PlatformEvent platformevent, Object obj, Object obj1, Object obj2);
}
