package com.julian.cocos2d;

public class JCCScene
{
	private final String name;
	
	public JCCScene(String name)
	{
		this.name = name;
	}
	
	// Makes the next scene the running one.
	public final void changeNextScene(JCCScene next)
	{
		JCCConsts.currentScene = next;
	}
	
	@Override
	public String toString()
	{
		return this.name;
	}
}
