/*
 * The static map outlives every pager, so a later pager given the same key through setPages
 * reopens at the saved page until resetPagerPositionMap clears it; drag events go out on the
 * shared bus.
 */
package com.ralvavan.storekit.view.detailview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvavan.storekit.event.BusProvider;
import com.ralvavan.storekit.event.HideVideoControlsEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager that keeps its position per pager key and hides video controls when dragged.
 */
public class StoreKitPagerView extends ViewPager {

    private static final Map<String, Integer> PAGER_POSITIONS = new HashMap<>();

    private String _pagerKey;

    public StoreKitPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records under whatever key is current; before setPages that key is null, which
                // HashMap accepts.
                PAGER_POSITIONS.put(_pagerKey, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    BusProvider.getInstance().post(new HideVideoControlsEvent());
                }
            }
        });
    }

    public static void resetPagerPositionMap() {
        PAGER_POSITIONS.clear();
    }

    public void setPages(String pagerKey, PagerAdapter adapter) {
        _pagerKey = pagerKey;
        setAdapter(adapter);
        // Restoring follows setAdapter because setCurrentItem needs the pages; a stored 2 with
        // three pages opens page 2 without animation.
        Integer position = PAGER_POSITIONS.get(pagerKey);
        if (position != null) {
            setCurrentItem(position, false);
        }
    }
}
