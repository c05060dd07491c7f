// Stand-in for the Facebook SDK (3.x), whose calls all go to Facebook's servers: requests are answered
// on the main thread from the graph file that the system property facebook.graph names (a sample is
// stubs/facebook-graph.json). Without an open session a response has no graph object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request
{
	private final Session session;
	private final String graphPath;
	private final Callback callback;
	
	public interface Callback
	{
		void onCompleted(Response response);
	}
	
	public interface GraphUserCallback
	{
		void onCompleted(GraphUser user, Response response);
	}
	
	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback)
	{
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}
	
	public static Request newMeRequest(Session session, final GraphUserCallback callback)
	{
		return new Request(session, "me", null, HttpMethod.GET, response -> callback.onCompleted((GraphUser)response.getGraphObject(), response));
	}
	
	public static void executeBatchAsync(Request... requests)
	{
		for(final Request request : requests)
		{
			new Handler(Looper.getMainLooper()).post(() -> request.callback.onCompleted(request.answer()));
		}
	}
	
	private Response answer()
	{
		if(this.session == null || !this.session.isOpened()) return new Response(null);
		
		try
		{
			JSONObject graph = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("facebook.graph"))), "UTF-8"));
			
			if(this.graphPath.equals("me"))
			{
				JSONObject me = graph.optJSONObject("me");
				return new Response(me == null ? null : new GraphUser(me));
			}
			
			// "/fql": the friends' ids, then their rows, in query order.
			JSONArray friends = graph.getJSONArray("friends");
			JSONArray ids = new JSONArray();
			
			for(int i = 0; i < friends.length(); i++)
			{
				ids.put(new JSONObject().put("uid2", friends.getJSONObject(i).get("uid")));
			}
			
			JSONArray data = new JSONArray()
				.put(new JSONObject().put("name", "friends").put("fql_result_set", ids))
				.put(new JSONObject().put("name", "friendinfo").put("fql_result_set", friends));
			return new Response(new GraphObject(new JSONObject().put("data", data)));
		}
		catch(Exception e)
		{
			throw new FacebookException(e.toString());
		}
	}
}
