package com.mobcrete.restaurantforkakao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.facebook.GameManager;

import com.julian.cocos2d.JCCConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, not a test: Robolectric starts PRActivity and runs its main looper. Run it with
 * mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(PRActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("handlers: " + GameManager.handlers);
		System.out.println("running scene: " + JCCConsts.getCurrentScene());
	}
}
