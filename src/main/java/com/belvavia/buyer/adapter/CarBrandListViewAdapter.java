/*
 * Lists car brands grouped under letter headers. It also implements SectionIndexer, so a letter
 * sidebar can jump to a group. A section is the char code of the upper-cased first character of a
 * brand's py. For example, section 65 ('A') maps to the first brand whose py starts with 'a' or
 * 'A'. updateData swaps the list and redraws.
 */
package com.belvavia.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belvavia.buyer.R;
import com.belvavia.buyer.model.RespBrand;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 类描述： 估价选择品牌，按首字母分组
 * </pre>
 * The brands must arrive sorted by their py letter; the first brand of each letter shows the
 * letter above its name.
 */
public class CarBrandListViewAdapter extends BaseAdapter implements SectionIndexer {

    private LayoutInflater inflater;
    private List<RespBrand> list;

    public CarBrandListViewAdapter(Context context, List<RespBrand> list) {
        this.inflater = LayoutInflater.from(context);
        setList(list);
    }

    private void setList(List<RespBrand> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RespBrand getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_carbrand_item, null);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tvLetter);
            holder.tvBrandName = (TextView) convertView.findViewById(R.id.tvBrandName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespBrand respBrand = list.get(position);
        // The letter is shown only on the first row of its group.
        int section = getSectionForPosition(position);
        // For py values A, A, B, rows 0 and 2 show a header and row 1 does not, because
        // getPositionForSection(65) is 0. A brand with no py gets -1 and never shows a header. The
        // header shows the whole py string, not only its first letter.
        if (section != -1 && position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(respBrand.getPy());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvBrandName.setText(respBrand.getBrandName());
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvLetter;
        private TextView tvBrandName;
    }

    /**
     * The only way to replace the data after construction. Null becomes an empty list.
     */
    public void updateData(List<RespBrand> list) {
        setList(list);
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        // Returns null, so only the two int lookups below are usable; a caller that lists sections
        // from this array gets none.
        return null;
    }

    /**
     * The first position whose py starts with the given letter (upper case), or -1 when no brand
     * does.
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan, run for every row getView draws, so drawing costs grow with the list
        // length.
        for (int i = 0; i < list.size(); i++) {
            String py = list.get(i).getPy();
            if (py != null && py.length() > 0 && Character.toUpperCase(py.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The upper-case first letter of the brand's py, or -1 when it has none.
     */
    @Override
    public int getSectionForPosition(int position) {
        String py = list.get(position).getPy();
        if (py == null || py.length() == 0) {
            return -1;
        }
        return Character.toUpperCase(py.charAt(0));
    }
}
