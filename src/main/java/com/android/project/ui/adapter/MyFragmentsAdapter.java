/*
 * Serves a replaceable list of fragments as pager pages, with the count always equal to the list
 * size and zero when there is no list.
 */
package com.android.project.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.project.ui.base.BaseFragment;

import java.util.List;

public class MyFragmentsAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mListFragments = null;

    public MyFragmentsAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyFragmentsAdapter(FragmentManager fm, List<BaseFragment> mListFragments) {
        super(fm);
        this.mListFragments = mListFragments;
    }

    /**
     * Replaces the list reference and tells the pager to refresh its pages.
     */
    public void setData(List<BaseFragment> list) {
        this.mListFragments = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int index) {
        // An out-of-range index or a null list gives null instead of throwing.
        if (mListFragments != null && index > -1 && index < mListFragments.size()) {
            return mListFragments.get(index);
        } else {
            return null;
        }
    }
}
