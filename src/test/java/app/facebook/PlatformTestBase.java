/*
 * Starts the game server on a free local port, points the server host at it, launches PRActivity,
 * and registers the test as a platform listener that records every event. stop undoes the
 * registration and stops the server. The helpers drive the main looper: idle runs the pending work
 * once, and await repeats it while other threads finish. login and signIn build on these.
 */
package app.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.Reset;

import com.mobcrete.restaurantforkakao.PRActivity;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import mobcrete.AndroidNetwork.GameInfo;
import mobcrete.AndroidNetwork.ServerUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts PRActivity as the host does, with the stand-in game server on a free local port, and
 * records the platform events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase implements PlatformEventListener
{
	/**
	 * Events in the order they arrive; tests clear it to look only at what a later step raises.
	 */
	protected final ArrayList<PlatformEvent> events = new ArrayList<PlatformEvent>();
	/**
	 * A copy of the list from the latest GETFRIENDS_SUCCESS; null until one arrives.
	 */
	protected ArrayList friends = null;
	protected GameServer server;
	protected PRActivity activity;
	protected FacebookPlatform facebook;
	
	@Before
	public void start() throws Exception
	{
		// Set before the activity starts, so each test begins from the default graph file unless
		// useGraph changes it.
		System.setProperty("facebook.graph", "stubs/facebook-graph.json");
		this.startServer(GameInfo.getInstance().getGameId(), GameInfo.getInstance().getGameAuth(), "1.0");
		this.activity = Robolectric.buildActivity(PRActivity.class).setup().get();
		Reset.all();
		// The first handler is the Facebook one; StartTest checks that the second is
		// DefaultPlatform.
		this.facebook = (FacebookPlatform)GameManager.handlers.get(0);
		PlatformEventManager.getInstance().addListener(this);
	}
	
	@After
	public void stop()
	{
		PlatformEventManager.getInstance().removeListener(this);
		this.server.stop();
	}
	
	protected void startServer(String game, String auth, String minimumVersion) throws Exception
	{
		// The old server is stopped first, so a test that restarts it keeps only one running.
		if(this.server != null) this.server.stop();
		// Port 0 lets the server take a free port, which port() then reports for the host URL.
		this.server = new GameServer(0, game, auth, minimumVersion);
		ServerUrls.host = "http://localhost:" + this.server.port();
	}
	
	public void onPlatformEvent(PlatformEvent event, Object v1, Object v2, Object v3)
	{
		this.events.add(event);
		// The list is copied so that later changes to the one passed with the event do not alter
		// what the test checks.
		if(event == PlatformEvent.GETFRIENDS_SUCCESS) this.friends = new ArrayList((ArrayList)v1);
	}
	
	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	// Runs the main looper until the work of other threads is done, for five seconds at most.
	protected static void await(BooleanSupplier done) throws InterruptedException
	{
		// 500 rounds of 10 ms give five seconds at most. It returns without failing if the
		// condition never holds, so callers assert afterwards.
		for(int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			idle();
		}
		
		// A last pass runs the work that was posted just as the condition became true.
		idle();
	}
	
	// Answers the login screen that login asks for.
	protected void login(int resultCode)
	{
		this.facebook.login();
		idle();
		// The login screen is the next intent started for a result; answering it with resultCode
		// stands in for the user's choice.
		ShadowActivity.IntentForResult screen = shadowOf(this.activity).getNextStartedActivityForResult();
		shadowOf(this.activity).receiveResult(screen.intent, resultCode, null);
		idle();
	}
	
	// A login through to the game server.
	protected void signIn() throws InterruptedException
	{
		this.login(android.app.Activity.RESULT_OK);
		await(() -> this.events.contains(PlatformEvent.FINISH_LOGIN));
	}
}
