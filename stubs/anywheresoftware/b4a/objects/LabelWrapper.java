/* Stand-in for the B4A runtime's label wrapper: only the members the app calls. */
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
	public void setText(CharSequence text) {
		obj.setText(text);
	}

	public String getText() {
		return obj.getText().toString();
	}

	public void setTextColor(int color) {
		obj.setTextColor(color);
	}

	public void setTextSize(float size) {
		obj.setTextSize(size);
	}
}
