// Stand-in for the cocos2d engine's colour type: three channels and the two colours the project names.
package org.cocos2d.types;

public final class ccColor3B
{
	public static final ccColor3B ccBLACK = new ccColor3B(0, 0, 0);
	public static final ccColor3B ccWHITE = new ccColor3B(255, 255, 255);
	public final int r, g, b;
	
	public ccColor3B(int r, int g, int b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
