// Stand-in for the anywheresoftware.b4a runtime: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * B4A's List has many more methods, such as RemoveAt and Clear.
 */
public class List {
    private ArrayList<Object> items;

    public void Initialize() {
        items = new ArrayList<Object>();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public Object Get(int index) {
        return items.get(index);
    }

    public int getSize() {
        return items.size();
    }
}
