/* Stand-in for the B4A runtime's colour constants: only those the app uses. */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, Red = 0xFFFF0000, Green = 0xFF00FF00, Magenta = 0xFFFF00FF, Transparent = 0;
}
