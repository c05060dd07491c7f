/*
 * Holds the single Platform chosen through setInstance and starts it. create prepares shared
 * helpers, then returns the result of that instance's init, so setInstance must be called before
 * create.
 */
package app.facebook;

import app.data.Helper;

import giftSys.mcRSDataHelper;

import util.mcDebug;

public abstract class Platform {
    public static final void setInstance(Platform plf) {
       instance = plf;
    }
    
    static public boolean create() {
        mcDebug.Error("PlatCall", "createPlatform 1");
        Helper.getInstance().prepare();
        mcDebug.Error("PlatCall", "createPlatform 2");
        mcRSDataHelper.getInstance();
        mcDebug.Error("PlatCall", "createPlatform 3");
        return instance.init();
    }

    protected Platform() { }
    public abstract boolean init();
    private static Platform instance = null;
}
