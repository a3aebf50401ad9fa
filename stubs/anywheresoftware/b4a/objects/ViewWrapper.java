// Stand-in for the anywheresoftware.b4a runtime: a view and its place in a BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    /** The id the next wrapped view gets; an activity resets it when it creates its views. */
    public static int lastId;
    protected T view;

    public T getObject() {
        return view;
    }

    /** Wraps a view: one made by a wrapper, or one that LoadLayout binds. */
    public void setObject(T view) {
        this.view = view;
        view.setId(++lastId);
        if (!(view.getLayoutParams() instanceof BALayout.LayoutParams))
            view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() {
        return params().left;
    }

    public void setLeft(int left) {
        params().left = left;
        view.requestLayout();
    }

    public int getTop() {
        return params().top;
    }

    public void setTop(int top) {
        params().top = top;
        view.requestLayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        view.requestLayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        view.requestLayout();
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void Invalidate() {
        view.invalidate();
    }
}
