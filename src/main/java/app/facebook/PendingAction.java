/*
 * Carries one action name and its payload from AccountScene.sendAction to GameManager.runAction,
 * which is called when the handler runs this object.
 */
package app.facebook;

final class PendingAction implements Runnable
{
	PendingAction(AccountScene owner, String func, String data)
	{
		this.owner = owner;
		this.key = func;
		this.value = data;
	}
	
	public final void run()
	{
		GameManager.getInstance().runAction(this.key, this.value);
	}
	
	final AccountScene owner;
	private final String key;
	private final String value;
}
