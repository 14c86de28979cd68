/*
 * Array adapter whose rows pair two parallel arrays: each row shows the title at its position and,
 * under it, the entry at the same position in the second array.
 */
package xint.zimm.bowl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ListAdapter extends ArrayAdapter<String> {

    private String[] mStrings;
    private String[] dStrings;
    private int mViewResourceId;
 private LayoutInflater mInflater;

    public ListAdapter(Context ctx, int viewResourceId,
      String[] strings, String[] stringsd) {

     super(ctx, viewResourceId, strings);
 mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     mStrings = strings;
     // dStrings must be at least as long as strings, because the row count comes from the array
     // given to super while getView indexes both arrays by the same position.
     dStrings = stringsd;
     mViewResourceId = viewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
     View view = mInflater.inflate(mViewResourceId, null);

     TextView tv1title = (TextView) view.findViewById(R.id.textViewr1);
     tv1title.setText(mStrings[position]);

     TextView tv1dis = (TextView) view.findViewById(R.id.textViewr2);
     tv1dis.setText(dStrings[position]);

     return view;

    }
}
