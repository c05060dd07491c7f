package com.julian.pucca.tutorial;

public final class PRTutorailUtil
{
	// The tutorial step the player has reached.
	public static int step = 0;
	
	public static void reset()
	{
		step = 0;
	}
}
