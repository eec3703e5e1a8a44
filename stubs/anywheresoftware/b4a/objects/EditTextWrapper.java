/* Stand-in for the B4A runtime's text field wrapper: the label's members serve it. */
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
