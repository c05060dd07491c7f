/*
 * Holds the running scene, null until one is assigned, as PRActivity.onCreate does.
 */
package com.julian.cocos2d;

public final class JCCConsts
{
	public static JCCScene currentScene = null;
	
	public static JCCScene getCurrentScene()
	{
		return currentScene;
	}
}
