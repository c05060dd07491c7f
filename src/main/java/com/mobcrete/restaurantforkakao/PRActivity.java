/*
 * The app's single activity: onCreate records itself for static access, builds a vertical layout
 * with a hidden progress bar above a message line, creates the platform once per process, attaches
 * every registered account handler to this activity and starts on a title scene. Activity results
 * are passed on to every handler in registration order.
 */
package com.mobcrete.restaurantforkakao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.facebook.AccountScene;
import app.facebook.FacebookPlatformFactory;
import app.facebook.GameManager;
import app.facebook.Platform;

import com.julian.cocos2d.JCCConsts;
import com.julian.cocos2d.JCCScene;

public class PRActivity extends Activity
{
	private static PRActivity instance = null;
	// The platform is created once per process, however often the activity is.
	private static boolean platformCreated = false;
	public ProgressBar loadingView = null;
	public TextView messageLine = null;
	
	public static PRActivity getInstance()
	{
		return instance;
	}
	
	/**
	 * Posts the task to the main thread's queue, so it runs later even when called from the main
	 * thread.
	 */
	public static void handler(Runnable task)
	{
		new Handler(Looper.getMainLooper()).post(task);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before anything else so later code can reach this activity through getInstance, as
		// LoadingViewWidget and Prefs do.
		instance = this;
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		this.loadingView = new ProgressBar(this);
		this.loadingView.setVisibility(View.GONE);
		this.messageLine = new TextView(this);
		content.addView(this.loadingView);
		content.addView(this.messageLine);
		setContentView(content);
		
		if(!platformCreated)
		{
			Platform.setInstance(new FacebookPlatformFactory());
			// If create returns false the flag stays unset and the next onCreate tries again.
			platformCreated = Platform.create();
		}
		
		for(Object handler : GameManager.handlers)
		{
			((AccountScene)handler).attach(this);
		}
		
		JCCConsts.currentScene = this.createTitleScene(false, false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		for(Object handler : GameManager.handlers)
		{
			((AccountScene)handler).onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public JCCScene createTitleScene(boolean reload, boolean changeToTitle)
	{
		return new JCCScene("title");
	}
	
	public static String getProjectVersion()
	{
		try
		{
			// Null when the package lookup fails; instance must already be set.
			return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
