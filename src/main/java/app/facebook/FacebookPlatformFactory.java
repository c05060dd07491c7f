/*
 * Sets the current platform to "fb" and registers the Facebook handler, then a default handler.
 */
package app.facebook;

public final class FacebookPlatformFactory extends Platform {
    @Override
    public final boolean init() {
        PlatformType.current = "fb";
        GameManager.addHandler( new FacebookPlatform() );
        GameManager.addHandler( new DefaultPlatform() );
        return true;
    }
}
