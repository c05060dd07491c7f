package AndroidNetWorkHelper;

import mobcrete.AndroidNetwork.PostRequest;

import org.json.JSONObject;

public final class mcSvrGameDataHelper
{
	public enum eStatus
	{
		FAIL, SUCCESS, SYSTEM_UPDATE, GET_GAMEDATA, MAX
	}
	
	// The status that the login reply names, FAIL when it names none.
	public final eStatus execute(PostRequest client)
	{
		try
		{
			return eStatus.valueOf(new JSONObject(client.body).getString("status"));
		}
		catch(Exception e)
		{
			return eStatus.FAIL;
		}
	}
}
