/*
 * Shows a network error dialog whose text is the NETWORK_ERROR script entry with text filled in;
 * its Restart button recreates the activity.
 */
package com.julian.pucca.popup;

import android.app.AlertDialog;

import com.julian.cocos2d.util.JCCScriptData;
import com.mobcrete.restaurantforkakao.PRActivity;

public final class PRPopupManager
{
	public static void showNetworkErrorSystemPopupRestart(String text)
	{
		final PRActivity activity = PRActivity.getInstance();
		new AlertDialog.Builder(activity)
			.setMessage(JCCScriptData.build("NETWORK_ERROR").buildSingle(text))
			.setPositiveButton("Restart", (dialog, which) -> activity.recreate())
			.show();
	}
}
