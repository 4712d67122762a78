/*
 * Feeds the manual pager five image pages, each a TestFragment built from a drawable id, a
 * last-page flag and the owning activity.
 */
package com.dalbelia.passport.reader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalbelia.passport.adapter.TestFragment;

class TestFragmentAdapter extends FragmentPagerAdapter {
    final int[] CONTENT;
    final OperationManualActivity activity;

    public TestFragmentAdapter(OperationManualActivity operationManualActivity, FragmentManager fm) {
        super(fm);
        this.activity = operationManualActivity;
        // Drawable ids are resolved by name once, at construction, and a missing name stores 0 in
        // its slot. The order of this array is the page order.
        CONTENT = new int[]{
                operationManualActivity.getResources().getIdentifier("operation_manual01", "drawable",
                        operationManualActivity.getPackageName()),
                operationManualActivity.getResources().getIdentifier("operation_manual02", "drawable",
                        operationManualActivity.getPackageName()),
                operationManualActivity.getResources().getIdentifier("operation_manual03", "drawable",
                        operationManualActivity.getPackageName()),
                operationManualActivity.getResources().getIdentifier("operation_manual04", "drawable",
                        operationManualActivity.getPackageName()),
                operationManualActivity.getResources().getIdentifier("operation_manual05", "drawable",
                        operationManualActivity.getPackageName())
        };
    }

    @Override
    public int getCount() {
        return CONTENT.length;
    }

    @Override
    public Fragment getItem(int position) {
        // With five entries, only position 4 gets isLast true.
        boolean isLast = (position == CONTENT.length - 1);
        return TestFragment.newInstance(CONTENT[position], isLast, activity);
    }
}
