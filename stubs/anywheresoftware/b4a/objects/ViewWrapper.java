/* Stand-in for the B4A runtime's view wrapper: a small working replacement with only the members the app calls. */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Wraps a view. Position and size live in its layout parameters, as the designer scripts set them. */
public class ViewWrapper<T extends View> {
	protected T obj;

	@SuppressWarnings("unchecked")
	public void setObject(Object o) {
		obj = (T) o;
	}

	public T getObject() {
		return obj;
	}

	public boolean IsInitialized() {
		return obj != null;
	}

	public void setBackground(Drawable d) {
		obj.setBackground(d);
	}

	private ViewGroup.MarginLayoutParams lp() {
		if (obj.getLayoutParams() == null)
			obj.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
		return (ViewGroup.MarginLayoutParams) obj.getLayoutParams();
	}

	private void apply() {
		obj.setLayoutParams(obj.getLayoutParams());
	}

	public int getLeft() {
		return lp().leftMargin;
	}

	public void setLeft(int left) {
		lp().leftMargin = left;
		apply();
	}

	public int getTop() {
		return lp().topMargin;
	}

	public void setTop(int top) {
		lp().topMargin = top;
		apply();
	}

	public int getWidth() {
		return obj.getWidth() > 0 ? obj.getWidth() : lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		apply();
	}

	public int getHeight() {
		return obj.getHeight() > 0 ? obj.getHeight() : lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		apply();
	}
}
