package mobcrete.AndroidNetwork;

public interface RequestListener
{
	public abstract void Fail(PostRequest client);
	
	// Runs on the worker thread, before Success or Fail.
	public abstract void PostDataHandle(PostRequest client);
	
	public abstract void Success(PostRequest client);
}
