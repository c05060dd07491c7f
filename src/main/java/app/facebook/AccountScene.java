/*
 * Base for account platforms: subclasses supply login, guest login, friend and user fetching,
 * invites, activity results and attaching to an Activity. The base gives the shared flow.
 * startLogout and startUnregister show the loading widget and set Prefs.loading, and logout and
 * unregister later clear the stored account, reset shared singletons through resetState, log an
 * analytics event and return to the title scene. Static helpers post to the server: location, user
 * removal (answered by UnregisterCallback) and extra info (answered by LoginCallback, which sets
 * updateRequired and fires platform events). The static flags are shared by every subclass
 * instance.
 */
package app.facebook;

import Helper.mcProfileImageHelper;
import Helper.mcRankDataHelper;
import Helper.mcRecycleHelper;

import android.app.Activity;
import android.content.Intent;

import com.julian.cocos2d.JCCConsts;
import com.julian.pucca.tutorial.PRTutorailUtil;
import com.mobcrete.restaurantforkakao.PRActivity;

import c.Analytics;

import app.data.Cleaner;
import app.data.Helper;
import app.data.LocationProvider;
import app.data.Prefs;
import app.data.Reset;
import app.data.SceneManager;

import java.util.ArrayList;
import java.util.Locale;

import mobcrete.AndroidNetwork.ApiRequester;
import mobcrete.AndroidNetwork.DeviceInfo;
import mobcrete.AndroidNetwork.GameInfo;
import mobcrete.AndroidNetwork.PostRequest;
import mobcrete.AndroidNetwork.RequestListener;
import mobcrete.AndroidNetwork.ServerUrls;

import org.cocos2d.types.ccColor3B;

import util.Stringutil;
import util.mcDebug;

import widgets.LoadingViewWidget;

public abstract class AccountScene
{
	private final ArrayList listeners = new ArrayList();
	// set by LoginCallback when the server reports SYSTEM_UPDATE
	static boolean updateRequired = false;
	protected static boolean loginReady = false;
	/**
	 * Set by markLoggingOut and cleared by resetState; while true, LoginCallback.Success skips its
	 * server-status handling.
	 */
	public static boolean loggingOut = false;
	protected boolean enabled = true;
	protected boolean loggedIn = false;
	protected String name = null;
	protected Activity activity = null;
	
	protected AccountScene()
	{
	}
	
	abstract public boolean loginAsGuest();
	
	abstract public boolean login();
	
	/**
	 * Defaults to false; a subclass overrides it for the types it handles.
	 */
	public boolean supportsType(int type)
	{
		return false;
	}
	
	public boolean onKeyDown(int keyCode)
	{
		return false;
	}
	
	abstract public void fetchFriends();
	
	public void postLevelUp()
	{
	}
	
	/**
	 * First half of a logout: logout() is the step that hides the widget and sets Prefs.loading
	 * back to false.
	 */
	public boolean startLogout()
	{
		LoadingViewWidget.getInstance().show();
		SceneManager.getInstance().preload(true, true);
		Prefs.loading = true;
		
		return true;
	}
	
	/**
	 * First half of an unregister; unregister(boolean) hides the widget and clears Prefs.loading
	 * on both outcomes.
	 */
	public boolean startUnregister()
	{
		LoadingViewWidget.getInstance().show();
		Prefs.loading = true;
		
		return true;
	}
	
	public ccColor3B getBackgroundColor()
	{
		return ccColor3B.ccBLACK;
	}
	
	abstract public boolean sendInvite(String friendId, String message);
	
	public final boolean isLoggedIn()
	{
		return this.loggedIn;
	}
	
	public final String getName()
	{
		return this.name;
	}
	
	public final void addListener(PlatformEventListener listener)
	{
		this.listeners.add(listener);
	}
	
	public final void removeListener(PlatformEventListener listener)
	{
		this.listeners.remove(listener);
	}
	
	abstract public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	abstract public void fetchUser(boolean fetchFriends);
	
	abstract public void attach(Activity activity);
	
	public final void fetchGameData()
	{
		GameDataCallback cb = new GameDataCallback(this);
		cb.getGame();
	}
	
	public final void onLoginDone()
	{
		this.fetchUser(true);
	}
	
	/**
	 * On success the stored account is cleared with true, where logout passes false, and the
	 * player is sent to the title scene. On failure only the event is logged and the loading flag
	 * cleared, so the current scene stays.
	 */
	public final void unregister(boolean success)
	{
		// Read before resetState, which resets UserInfo, so the event carries the platform of the
		// account being removed.
		String platform = PlatformType.fromUserId(UserInfo.getInstance().getId());
		LoadingViewWidget.getInstance().hide();
		
		if(success)
		{
			Prefs.clearAccount(true);
			Prefs.loading = false;
			this.resetState();
			Analytics.getInstance().logEvent(platform, "Unregister", "Unregister success.");
			LoadingViewWidget.getInstance().hide();
			JCCConsts.getCurrentScene().changeNextScene(PRActivity.getInstance().createTitleScene(true, true));
		}
		else
		{
			Analytics.getInstance().logEvent(platform, "Unregister", "Unregister fail.");
			Prefs.loading = false;
		}
	}
	
	/**
	 * Shared by logout and a successful unregister. It drops both login flags and then resets each
	 * shared helper and singleton, so the next login starts from empty state.
	 */
	private void resetState()
	{
		loggingOut = false;
		this.loggedIn = false;
		mcRecycleHelper.reset();
		PRTutorailUtil.reset();
		SceneManager.getInstance().clear();
		SceneManager.getInstance().reset();
		mcProfileImageHelper.getInstance().refresh();
		UserInfo.getInstance().reset();
		Helper.getInstance().reset();
		Reset.all();
		Cleaner.clean();
		mcRankDataHelper.getInstance().initData();
	}
	
	public final void logout()
	{
		String platform = PlatformType.fromUserId(UserInfo.getInstance().getId());
		LoadingViewWidget.getInstance().hide();
		Prefs.clearAccount(false);
		Prefs.loading = false;
		this.resetState();
		Analytics.getInstance().logEvent(platform, "Logout", "Logout success.");
		LoadingViewWidget.getInstance().hide();
		JCCConsts.getCurrentScene().changeNextScene(PRActivity.getInstance().createTitleScene(true, true));
	}
	
	/**
	 * With both coordinates exactly zero, or with the "gps" provider disabled, only game,
	 * game_auth and udid are posted. Otherwise lat and lon are added. Both branches use the same
	 * path and the same listener.
	 */
	public static void sendLocation(double longitude, double latitude)
	{
		ApiRequester requester = new ApiRequester(null);
		boolean noLocation = false;
		
		// An exact zero/zero pair is treated as having no fix at all.
		if((latitude == 0.0D && longitude == 0.0D) || !LocationProvider.isEnabled("gps"))
		{
			noLocation = true;
		}
		
		if(noLocation)
		{
			String locationUrl = ApiRequester.buildUrl(ServerUrls.getLocationPath());
			RequestListener cb = requester.getListener();
			PostRequest postData = new PostRequest(cb, "POST");
			postData.addParam("game", GameInfo.getInstance().getGameId());
			postData.addParam("game_auth", GameInfo.getInstance().getGameAuth());
			postData.addParam("udid", ApiRequester.getUdid());
			postData.execute(locationUrl);
		}
		else
		{
			String locationUrl = ApiRequester.buildUrl(ServerUrls.getLocationPath());
			RequestListener cb = requester.getListener();
			PostRequest postData = new PostRequest(cb, "POST");
			postData.addParam("game", GameInfo.getInstance().getGameId());
			postData.addParam("game_auth", GameInfo.getInstance().getGameAuth());
			postData.addParam("udid", ApiRequester.getUdid());
			// coordinates are passed in millionths of a degree
			double lat = latitude / 1000000.0D;
			postData.addParam("lat", String.valueOf(lat));
			
			// For example, a longitude of 126978000 becomes 126.978 and is sent as "126.978".
			double lon = longitude / 1000000.0D;
			postData.addParam("lon", String.valueOf(lon));
			postData.execute(locationUrl);
		}
	}
	
	public static void updateData(String data)
	{
		GameManager.getUserData().update(data);
	}
	
	public static void clearData(String key)
	{
		GameManager.getUserData().remove(key);
	}
	
	/**
	 * A null or empty func or data returns false without posting anything. Otherwise a
	 * PendingAction is passed to PRActivity.handler, and true reports only that hand-off.
	 */
	public final boolean sendAction(String func, String data)
	{
		if(!Stringutil.IsNullOrEmpty(func) && !Stringutil.IsNullOrEmpty(data))
		{
			PRActivity.handler(new PendingAction(this, func, data));
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Once set by LoginCallback it stays true; resetState does not clear it.
	 */
	public static final boolean isUpdateRequired()
	{
		return updateRequired;
	}
	
	/**
	 * Unlike the other posts, this one sends only game and udid, without game_auth.
	 */
	public static void sendRemoveUser()
	{
		UnregisterCallback unregisterCb = new UnregisterCallback();
		ApiRequester requester = new ApiRequester(unregisterCb);
		String unregisterUrl = ApiRequester.buildUrl(ServerUrls.getRemoveUserPath());
		RequestListener cb = requester.getListener();
		PostRequest postData = new PostRequest(cb, "POST");
		postData.addParam("game", GameInfo.getInstance().getGameId());
		postData.addParam("udid", ApiRequester.getUdid());
		postData.execute(unregisterUrl);
	}
	
	/**
	 * Raised before the logout reset so that a login response arriving meanwhile skips its status
	 * dispatch.
	 */
	public static void markLoggingOut()
	{
		loggingOut = true;
	}
	
	public static boolean isLoginReady()
	{
		return loginReady;
	}
	
	/**
	 * Posts the current user to the update-extra path with autologin fixed at "1"; LoginCallback
	 * handles the reply. The mcDebug.Error calls only trace the request.
	 */
	public static void sendExtraInfo()
	{
		mcDebug.Error("updateExtra", "updateExtra");
		LoginCallback loginCb = new LoginCallback();
		ApiRequester requester = new ApiRequester(loginCb);
		String uuid = UserInfo.getInstance().getId();
		String name = UserInfo.getInstance().getName();
		// Taken from PlatformType.current, not derived from the id, so uuid is built as platform
		// plus "_" plus id; for example platform "p" and id "123" give "p_123".
		String platform = PlatformType.current;
		mcDebug.Error("updateExtra", "id = " + platform + "_" + uuid);
		mcDebug.Error("updateExtra", "name = " + name);
		String loginUrl = ApiRequester.buildUrl(ServerUrls.getUpdateExtraPath());
		RequestListener cb = requester.getListener();
		PostRequest postData = new PostRequest(cb, "POST");
		postData.addParam("game", GameInfo.getInstance().getGameId());
		postData.addParam("game_auth", GameInfo.getInstance().getGameAuth());
		postData.addParam("uuid", platform + "_" + uuid);
		postData.addParam("nickname", name);
		postData.addParam("autologin", "1");
		postData.addParam("platform_type", platform);
		postData.addParam("preferred_lang", Locale.getDefault().getLanguage());
		postData.addParam("country_code", ApiRequester.getCountryCode());
		postData.addParam("os", DeviceInfo.os);
		postData.addParam("version", PRActivity.getProjectVersion());
		postData.execute(loginUrl);
	}
}
