/*
 * Pages through home banners in a ViewPager, each page showing an image loaded from the banner's
 * icon with a fallback image. Tapping a page opens the event details screen with the banner's
 * title, URL and share data. instantiateItem adds the inflated page to the container and returns
 * it as the page key. isViewFromObject and destroyItem rely on that key being the page view
 * itself.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.bean.HomeBanner;
import com.ixmebex.duoduolicai.util.BitmapUtils;

import java.util.List;

public class BannerAdapter extends PagerAdapter{
    private Context context;
    /**
     * The list passed in is kept as is, so getCount and the pages follow that same list object.
     */
    private List<HomeBanner> banners;
    public BannerAdapter(Context context, List<HomeBanner> items) {
        this.context = context;
        banners = items;
    }
    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so layout parameters set on the item's root element are not
        // applied from a parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_fragment_viewpage_item, null);
        ImageView img = (ImageView) view.findViewById(R.id.viewpage_item_img);

        final HomeBanner banner = banners.get(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is captured per page, so each page opens its own banner even after
                // other pages are created.
                EventDetailsActivity.startWithShare(context, banner.getTitle(),banner.getUrl(),banner.getSharePublicity());
            }
        });
        BitmapUtils.loadImage(img, banner.getIcon(), R.mipmap.ic_welcome);
        container.addView(view);
        // Returning the view itself is what lets isViewFromObject compare by identity and
        // destroyItem cast the key back to a View.
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
