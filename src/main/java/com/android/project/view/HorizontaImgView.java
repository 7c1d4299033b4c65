/*
 * A RelativeLayout that inflates a team guide layout, fills its ViewPager with three pages built
 * from one image layout, and hides itself when the close image is tapped. Both constructors run
 * the same setup, so the pages exist as soon as the view is created. Each page shows exactly one
 * of the layout's three images, making a three-step swipe sequence.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.project.R;
import com.android.project.ui.main.team.transformer.PageTransformer;
import com.android.project.ui.main.team.home.adapter.ViewListPagerAdapter;

import java.util.ArrayList;

//关于团队的引导页面设置
public class HorizontaImgView extends RelativeLayout {

    public HorizontaImgView(Context context) {
        super(context);
        initViews();
    }

    public HorizontaImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_teamempty_page, this);
        final ViewPager viewpager = (ViewPager) findViewById(R.id.view_teamempty_page_viewpage);

        boolean reverseDrawingOrder = true;
        // Passing true asks the ViewPager to draw pages from last to first, the drawing order this
        // transformer is set up with.
        viewpager.setPageTransformer(reverseDrawingOrder, new PageTransformer());

        ArrayList<View> views = new ArrayList<>();

        // A null root leaves the page unattached so the pager can host it, but the XML root's
        // layout params are dropped. Page i keeps only image i+1 visible and hides the other two.
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.view_teamempty_imgview, null);
        View imageView1 = inflateView.findViewById(R.id.view_teamempty_imageview1);
        imageView1.setVisibility(View.VISIBLE);
        View imageView2 = inflateView.findViewById(R.id.view_teamempty_imageview2);
        imageView2.setVisibility(View.GONE);
        View imageView3 = inflateView.findViewById(R.id.view_teamempty_imageview3);
        imageView3.setVisibility(View.GONE);
        views.add(inflateView);

        View inflateView1 = LayoutInflater.from(getContext()).inflate(R.layout.view_teamempty_imgview, null);
        View imageView4 = inflateView1.findViewById(R.id.view_teamempty_imageview1);
        imageView4.setVisibility(View.GONE);
        View imageView5 = inflateView1.findViewById(R.id.view_teamempty_imageview2);
        imageView5.setVisibility(View.VISIBLE);
        View imageView6 = inflateView1.findViewById(R.id.view_teamempty_imageview3);
        imageView6.setVisibility(View.GONE);
        views.add(inflateView1);

        View inflateView2 = LayoutInflater.from(getContext()).inflate(R.layout.view_teamempty_imgview, null);
        View imageView7 = inflateView2.findViewById(R.id.view_teamempty_imageview1);
        imageView7.setVisibility(View.GONE);
        View imageView8 = inflateView2.findViewById(R.id.view_teamempty_imageview2);
        imageView8.setVisibility(View.GONE);
        View imageView9 = inflateView2.findViewById(R.id.view_teamempty_imageview3);
        imageView9.setVisibility(View.VISIBLE);
        views.add(inflateView2);


        // List order is swipe order: the first image, then the second, then the third.
        viewpager.setAdapter(new ViewListPagerAdapter(views));

        findViewById(R.id.view_teamempty_page_closeImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole guide view, not just the pager, so it stops taking space in its
                // parent. Nothing here shows it again.
                setVisibility(GONE);
            }
        });

    }
}
