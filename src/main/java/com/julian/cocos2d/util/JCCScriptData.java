package com.julian.cocos2d.util;

import java.util.ResourceBundle;

/**
 * A text of script.properties in the main resources.
 */
public final class JCCScriptData
{
	private final String text;
	
	private JCCScriptData(String text)
	{
		this.text = text;
	}
	
	public static JCCScriptData build(String key)
	{
		return new JCCScriptData(ResourceBundle.getBundle("script").getString(key));
	}
	
	// Puts the args into the text's placeholders in order.
	public final String buildSingle(String... args)
	{
		return String.format(this.text, (Object[])args);
	}
}
