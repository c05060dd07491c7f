/*
 * A shared UI scale factor, 1.0 unless other code changes it.
 */
package com.julian.pucca;

public final class PRConsts
{
	public static float UI_SCALE = 1.0f;
}
