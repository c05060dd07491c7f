package GameScene;

import android.widget.TextView;

import com.julian.cocos2d.JCCScene;
import com.mobcrete.restaurantforkakao.PRActivity;

public class GameScene_2 extends JCCScene
{
	public static GameScene_2 instance = null;
	
	public GameScene_2()
	{
		super("game");
		instance = this;
	}
	
	// Shows the text on the activity's message line at that size for that many seconds.
	public final void showMessage(String text, float size, float seconds)
	{
		final TextView line = PRActivity.getInstance().messageLine;
		line.setText(text);
		line.setTextSize(size);
		line.postDelayed(() -> line.setText(null), (long)(seconds * 1000));
	}
}
