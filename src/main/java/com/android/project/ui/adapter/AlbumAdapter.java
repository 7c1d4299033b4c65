/*
 * Serves a supplied list of fragments as pager pages, with the page count fixed by the constructor
 * instead of taken from the list.
 */
package com.android.project.ui.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.project.ui.base.BaseFragment;

import java.util.List;

public class AlbumAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mListFragments = null;
    private int size;

    public AlbumAdapter(FragmentManager fm, List<BaseFragment> mListFragments, int size) {
        super(fm);
        this.mListFragments = mListFragments;
        this.size = size;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, so it can differ from the list size.
        return size;
    }

    @Override
    public Fragment getItem(int index) {
        Log.d("ceshi", "getItem: index == " + index);
        // An index below 0, an index not below size, or a null list gives null.
        if (mListFragments != null && index > -1 && index < size) {
            int ss = index % 3;
            return mListFragments.get(index);
        } else {
            return null;
        }
    }
}
