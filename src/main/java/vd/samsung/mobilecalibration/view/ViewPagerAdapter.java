/*
 * Supplies one ViewPager page per drawable in the given list, each inflated from the pager_adapter
 * layout with its ImageView showing that drawable. The inflated view itself is returned as the
 * page's key, so isViewFromObject compares by identity and destroyItem removes that same view. The
 * list is held by reference, so the page count follows its current size.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.util.Logger;

public class ViewPagerAdapter extends PagerAdapter {
    List<Drawable> drawables;
    Context context;
    private static final String TAG = "ViewPagerAdapter";

    public ViewPagerAdapter(List<Drawable> drawables, Context context) {
        this.drawables = drawables;
        this.context = context;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so reference equality is
        // enough.
        return view == (View) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Logger.addDebug(TAG, "instantiateItem=>" + position);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.pager_adapter, container, false);
        ImageView imageView = view.findViewById(R.id.pagerAdapterImageView);
        imageView.setImageDrawable(drawables.get(position));
        // Appends the page to the container; ViewPager orders its children by page position.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Logger.addDebug(TAG, "destroyItem=>" + position);
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
