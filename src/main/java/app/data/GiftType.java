/*
 * Gift kinds keyed by constant name; fromKey maps unknown or null keys to MAX.
 */
package app.data;

public enum GiftType
{
	GIFT_RECIPE, MAX;
	
	public String getKey()
	{
		return this.name();
	}
	
	public static GiftType fromKey(String key)
	{
		for(GiftType type : values())
		{
			if(type.getKey().equals(key)) return type;
		}
		
		return MAX;
	}
}
