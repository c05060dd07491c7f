package Helper;

import java.util.ArrayList;

public final class mcRecycleHelper
{
	// Objects kept for reuse.
	public static final ArrayList pool = new ArrayList();
	
	public static void reset()
	{
		pool.clear();
	}
}
