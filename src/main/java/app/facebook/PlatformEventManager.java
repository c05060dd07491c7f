package app.facebook;

import java.util.ArrayList;

/**
 * Lazily created singleton. Listeners are notified in registration order.
 */
public final class PlatformEventManager
{
    private PlatformEventManager()
    {
        super();
        listeners = new ArrayList();
    }

    public static PlatformEventManager getInstance()
    {
        if(instance == null) instance = new PlatformEventManager();
        return instance;
    }

    public void dispatchEvent(PlatformEvent event, Object v1, Object v2, Object v3)
    {
        // Size is re-read each pass, so a listener added during dispatch is also called. Null
        // entries are skipped. A listener that removes itself steps the index back, so the next
        // one is not missed.
        for(int i = 0; i < listeners.size(); i++)
        {
            final PlatformEventListener l = (PlatformEventListener) listeners.get(i);
            if(l != null)
            {
                l.onPlatformEvent(event, v1, v2, v3);
                if(!listeners.contains(l)) i--;
            }
        }
    }

    public void addListener(PlatformEventListener listener)
    {
        // Duplicate registration is ignored, so each listener gets one call per event.
        if(listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public void removeListener(PlatformEventListener listener)
    {
        if(listeners.contains(listener)) listeners.remove(listener);
    }

    private ArrayList listeners;
    
    static private PlatformEventManager instance = null;
}
