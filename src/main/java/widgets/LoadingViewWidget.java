/*
 * Shows or hides the activity's progress bar through one lazily made instance; each call needs the
 * activity already created and must run on the main thread, as all view changes do.
 */
package widgets;

import android.view.View;

import com.mobcrete.restaurantforkakao.PRActivity;

import util.mcDebug;

/**
 * The progress view of the activity.
 */
public final class LoadingViewWidget
{
	private static LoadingViewWidget instance = null;
	
	public static LoadingViewWidget getInstance()
	{
		if(instance == null)
		{
			instance = new LoadingViewWidget();
		}
		
		return instance;
	}
	
	public final void show()
	{
		PRActivity.getInstance().loadingView.setVisibility(View.VISIBLE);
	}
	
	public final void hide()
	{
		PRActivity.getInstance().loadingView.setVisibility(View.GONE);
	}
	
	/**
	 * Logs the caller and reason before hiding.
	 */
	public final void hide(Object caller, String why)
	{
		mcDebug.Error("LoadingViewWidget", caller + " " + why);
		this.hide();
	}
}
