/*
 * Handles the server reply to the post made by AccountScene.sendExtraInfo. Fail hides the loading
 * widget and dispatches GAE_LOGIN_FAIL. Success reloads user data, then, unless a logout is under
 * way, parses the status with mcSvrGameDataHelper and maps it through a lazily built ordinal table
 * to platform events. finishLogin runs after the SUCCESS, SYSTEM_UPDATE and GET_GAMEDATA branches
 * and during logout, while FAIL and unmapped statuses return before it.
 */
package app.facebook;

import AndroidNetWorkHelper.mcSvrGameDataHelper;

import giftSys.mcRSDataHelper;

import mobcrete.AndroidNetwork.PostRequest;
import mobcrete.AndroidNetwork.RequestListener;

import util.mcDebug;

import widgets.LoadingViewWidget;

public final class LoginCallback implements RequestListener
{
	private static int[] statusOrdinalMap;
	
	public final void Fail(PostRequest client)
	{
		mcDebug.Error("updateExtra", "Fail");
		LoadingViewWidget.getInstance().hide(this, "Fail");
		PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_LOGIN_FAIL, null, null, null);
	}
	
	/**
	 * Caches case numbers per eStatus ordinal. MAX gets 5, which has no case, and unset slots stay
	 * 0, so both reach the default branch and return.
	 */
	private static int[] getStatusMap()
	{
		int[] status = statusOrdinalMap;
		
		if(status == null)
		{
			status = new int[mcSvrGameDataHelper.eStatus.values().length];
			
			try
			{
				status[mcSvrGameDataHelper.eStatus.FAIL.ordinal()] = 1;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			try
			{
				status[mcSvrGameDataHelper.eStatus.GET_GAMEDATA.ordinal()] = 4;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			try
			{
				status[mcSvrGameDataHelper.eStatus.MAX.ordinal()] = 5;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			try
			{
				status[mcSvrGameDataHelper.eStatus.SUCCESS.ordinal()] = 2;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			try
			{
				status[mcSvrGameDataHelper.eStatus.SYSTEM_UPDATE.ordinal()] = 3;
			}
			catch(NoSuchFieldError e)
			{
				;
			}
			
			statusOrdinalMap = status;
		}
		
		return status;
	}
	
	public final void PostDataHandle(PostRequest client)
	{
	}
	
	public final void Success(PostRequest client)
	{
		// These reloads run before the loggingOut check, so they also happen during a logout.
		UserInfo.getInstance().refresh();
		GameManager.getUserData().reload();
		mcRSDataHelper.getInstance().reload();
		
		if(!AccountScene.loggingOut)
		{
			mcSvrGameDataHelper helper = new mcSvrGameDataHelper();
			mcSvrGameDataHelper.eStatus status = helper.execute(client);
			
			switch(getStatusMap()[status.ordinal()])
			{
			case 1:
				mcDebug.Error("updateExtra", "FAIL");
				PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_LOGIN_FAIL, null, null, null);
				return;
			
			default:
				return;
			
			case 2:
				mcDebug.Error("updateExtra", "SUCCESS");
				PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_LOGIN_SUCCESS, null, null, null);
				PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.FINISH_LOGIN, null, null, null);
				break;
			
			case 3:
				mcDebug.Error("updateExtra", "SYSTEM_UPDATE");
				// Read back through AccountScene.isUpdateRequired.
				AccountScene.updateRequired = true;
				PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.NEED_UPDATE_GAME, null, null, null);
				break;
			
			case 4:
				mcDebug.Error("updateExtra", "GET_GAMEDATA");
				PlatformEventManager.getInstance().dispatchEvent(PlatformEvent.GAE_LOGIN_SUCCESS, null, null, null);
				// Reports login success first, then asks GameManager to load the game data.
				GameManager.getInstance().loadGameData();
				break;
			}
			
		}
		
		GameManager.getInstance().finishLogin();
	}
	
	public LoginCallback()
	{
	}
}
