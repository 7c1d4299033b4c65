package com.android.project.ui.main.team.manage.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.ui.main.team.manage.fragment.PictureSortFragmet;

/**
 * Scrolling the folder list down slides the fragment's add button away; scrolling up brings it back.
 */
public class PictureScrollListener extends RecyclerView.OnScrollListener {
    private final PictureSortFragmet fragment;
    private boolean hidden;

    public PictureScrollListener(PictureSortFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !hidden) {
            hidden = true;
            fragment.hideJoinButton(dy);
        } else if (dy < 0 && hidden) {
            hidden = false;
            fragment.showJoinButton(dy);
        }
    }
}
