/*
 * Reports true when a character sequence is null or has length zero.
 */
package unnamed;

public final class TextUtils2
{
	public static boolean isNullOrEmpty( CharSequence s )
	{
	    return ( s == null ) || ( s.length() == 0 );
	}
}
