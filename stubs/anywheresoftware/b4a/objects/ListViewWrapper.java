// Stand-in for the anywheresoftware.b4a runtime: a list whose rows show two lines and a bitmap,
// laid out like the TwoLinesAndBitmap template; a tap on a row raises "<event>_itemclick".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;
    private BaseAdapter adapter;

    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
        final Context context = ba.context;
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        adapter = new BaseAdapter() {
            public int getCount() {
                return rows.size();
            }

            public Object getItem(int position) {
                return rows.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                BALayout row = (BALayout) convertView;
                if (row == null) {
                    row = new BALayout(context);
                    row.addView(copy(new ImageView(context), twoLinesAndBitmap.image));
                    row.addView(copy(new TextView(context), twoLinesAndBitmap.Label.getObject()));
                    row.addView(copy(new TextView(context), twoLinesAndBitmap.SecondLabel.getObject()));
                }
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        twoLinesAndBitmap.itemHeight));
                Object[] item = rows.get(position);
                ((ImageView) row.getChildAt(0)).setImageBitmap((Bitmap) item[2]);
                ((TextView) row.getChildAt(1)).setText((String) item[0]);
                ((TextView) row.getChildAt(2)).setText((String) item[1]);
                return row;
            }
        };
        setObject(new ListView(context));
        view.setAdapter(adapter);
        // Only taps are handled in this stub; a long press raises no "_itemlongclick" event,
        // unlike B4A's ListView, which raises one with the position and value.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                ba.raiseEvent(view, event, position, rows.get(position)[0]);
            }
        });
    }

    private static <V extends View> V copy(V row, View template) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
        row.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
        if (template instanceof TextView) {
            TextView from = (TextView) template, to = (TextView) row;
            to.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
            to.setTextColor(from.getTextColors());
            to.setGravity(from.getGravity());
        }
        return row;
    }

    /** Adds a row; its value, handed to the item click, is the first line. */
    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        rows.add(new Object[] {text1, text2, bitmap});
        adapter.notifyDataSetChanged();
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void setScrollingBackgroundColor(int color) {
        view.setCacheColorHint(color);
    }

    public void setFastScrollEnabled(boolean enabled) {
        view.setFastScrollEnabled(enabled);
    }

    /** The template of every row: a 50 dip bitmap at the left, the two lines beside it. */
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        /**
         * The template's bitmap view is private in this stub, while B4A's TwoLinesAndBitmap layout
         * offers it as a public ImageView field, so code here can't resize or hide the row image.
         */
        private final ImageView image;
        private int itemHeight = Common.DipToCurrent(70);

        TwoLinesAndBitmapLayout(Context context) {
            image = new ImageView(context);
            image.setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(10),
                    Common.DipToCurrent(50), Common.DipToCurrent(50)));
            Label.setObject(new TextView(context));
            Label.setLeft(Common.DipToCurrent(65));
            Label.setHeight(Common.DipToCurrent(30));
            SecondLabel.setObject(new TextView(context));
            SecondLabel.setLeft(Common.DipToCurrent(65));
            SecondLabel.setTop(Common.DipToCurrent(30));
            SecondLabel.setHeight(Common.DipToCurrent(30));
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }
}
