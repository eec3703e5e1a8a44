/* Stand-in for the B4A runtime's layout values: the designer scripts take it and read nothing from it. */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
