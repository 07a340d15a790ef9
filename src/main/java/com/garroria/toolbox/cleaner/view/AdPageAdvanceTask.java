/*
 * Runnable that moves the ad pager to the page after the one the page callback reports, wrapping
 * from the last page back to the first.
 */
package com.garroria.toolbox.cleaner.view;

public final class AdPageAdvanceTask implements Runnable {
    public final AdViewPager.AdPagerViewAdapter adapter;
    public final AdViewPager pager;
    public final AdViewPager.PageCallback pageHolder;

    public AdPageAdvanceTask(AdViewPager pager, AdViewPager.PageCallback pageHolder, AdViewPager.AdPagerViewAdapter adapter) {
        this.pager = pager;
        this.pageHolder = pageHolder;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // With 3 items, page 2 gives (2+1)%3 = 0, the first page; an adapter with no items makes %
        // throw ArithmeticException.
        this.pager.getBinding().pager.setCurrentItem((this.pageHolder.getCurrentPage() + 1) % this.adapter.getItemCount());
    }
}
