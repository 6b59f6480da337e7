/*
 * Lists six reward types in a grid or list cell as centered TextViews, each with an icon and its
 * text. It also answers the price of a type for the dialog. All the data is held in four static
 * arrays that share one index. The selected type is highlighted, and setSelectedType redraws every
 * cell.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;

/**
 * The reward types of the video reward dialog, each with its icon and its price in duomi. The
 * server charges the same prices.
 */
public class RewardTypeAdapter extends BaseAdapter {
    /**
     * TYPES, NAMES, ICONS and PRICES must stay the same length and in the same order. For example,
     * index 3 is "flower", with the flower name, small_flower and a price of 10.
     */
    private static final String[] TYPES = {"lollipop", "applause", "brick", "flower", "lucky_star", "diamonds"};
    private static final int[] NAMES = {R.string.reward_lollipop, R.string.reward_applause, R.string.reward_brick,
            R.string.reward_flower, R.string.reward_lucky_star, R.string.reward_diamonds};
    private static final int[] ICONS = {R.mipmap.small_sugar, R.mipmap.small_guzhang, R.mipmap.small_brick,
            R.mipmap.small_flower, R.mipmap.small_luckstar, R.mipmap.small_diamond};
    private static final int[] PRICES = {1, 2, 5, 10, 50, 100};

    private Context context;
    /**
     * null marks the first type, the one the dialog starts with.
     */
    private String selectedType;

    public RewardTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The price of a type; an unknown type costs the dearest price.
     */
    public static int priceOf(String type) {
        // An exact match returns the price at the same index. For example, "brick" gives 5, while
        // "unknown" or null gives PRICES[5], which is 100.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) return PRICES[i];
        }
        return PRICES[PRICES.length - 1];
    }

    /**
     * notifyDataSetChanged makes every cell recompute its background from the new type.
     */
    public void setSelectedType(String type) {
        selectedType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }

    @Override
    public String getItem(int position) {
        return TYPES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView is reused. Padding, icon, text and background are reset on every call,
        // so a recycled cell cannot keep the look of another cell.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 8dp to pixels. For example, a density of 2.0 gives 16px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density); // 8dp
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        view.setText(context.getString(R.string.reward_item, context.getString(NAMES[position]), PRICES[position]));
        // A null type highlights the first cell. A type missing from TYPES highlights no cell.
        boolean selected = selectedType == null ? position == 0 : TYPES[position].equals(selectedType);
        view.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.tabSelectedBackground : R.color.transparent));
        return view;
    }
}
