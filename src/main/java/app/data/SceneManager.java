package app.data;

import GameScene.GameScene_2;

import com.mobcrete.restaurantforkakao.PRActivity;

import java.util.HashMap;

/**
 * Keeps the title and game scenes built ahead of their use.
 */
public final class SceneManager
{
	private static SceneManager instance = null;
	private final HashMap scenes = new HashMap();
	
	public static SceneManager getInstance()
	{
		if(instance == null)
		{
			instance = new SceneManager();
		}
		
		return instance;
	}
	
	public final void preload(boolean title, boolean game)
	{
		if(title) this.scenes.put("title", PRActivity.getInstance().createTitleScene(false, false));
		if(game) this.scenes.put("game", new GameScene_2());
	}
	
	// Builds the kept scenes again so that they show the current data.
	public final void refresh()
	{
		this.preload(this.scenes.containsKey("title"), this.scenes.containsKey("game"));
	}
	
	public final void clear()
	{
		this.scenes.clear();
	}
	
	public final void reset()
	{
		instance = null;
	}
}
