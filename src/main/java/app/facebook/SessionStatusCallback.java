/*
 * Receives Facebook session state changes from the tracker set up in attach; only the OPENED state
 * acts, announcing LOGIN_SUCCESS and fetching the user without friends.
 */
package app.facebook;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

import util.mcDebug;

final class SessionStatusCallback implements StatusCallback
{
    SessionStatusCallback(FacebookPlatform fbp) {
        platform = fbp;
    }

    /**
     * Lazily built table from SessionState ordinal to a fixed code 1 to 7, so the switch does not
     * depend on enum ordering.
     */
    static private int[] stateOrdinals;
    
    static private int[] getStateOrdinals() {
        if(stateOrdinals != null) return stateOrdinals;
        
        // Each assignment is guarded by NoSuchFieldError; any slot not assigned stays 0, which the
        // switch treats as default.
        int[] i = new int[SessionState.values().length];

        try {
            i[SessionState.CLOSED.ordinal()] = 7;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.CLOSED_LOGIN_FAILED.ordinal()] = 6;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.CREATED.ordinal()] = 1;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.CREATED_TOKEN_LOADED.ordinal()] = 2;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.OPENED.ordinal()] = 4;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.OPENED_TOKEN_UPDATED.ordinal()] = 5;
        }
        catch(NoSuchFieldError _ex) { }
        
        try {
            i[SessionState.OPENING.ordinal()] = 3;
        }
        catch(NoSuchFieldError _ex) { }
        
        return stateOrdinals = i;
    }

    public final void call(Session session, SessionState sessionstate, Exception exception) {
        // Example: OPENED maps to 4 and triggers the login path, while OPENED_TOKEN_UPDATED maps
        // to 5 and only logs, so a token refresh does not fetch the user again.
        switch(getStateOrdinals()[sessionstate.ordinal()]) {
        case 4: //OPENED
            mcDebug.Error("FacebookTAG"  , "OPENED");
            PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.LOGIN_SUCCESS, session.toString(), " ", " ");
            platform.fetchUser(false);
            break;

        default:
            break;
        }
        
        mcDebug.Error(   "FacebookTAG" , "session = " + session.toString());
        mcDebug.Error(   "FacebookTAG" , "state = " + sessionstate.toString());
    }
    
    private final FacebookPlatform platform;
}
