// Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is a fragment added to the pager's container through the given FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            fragmentManager.platform.beginTransaction().add(container.getId(), fragment.host()).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the fragment at once; the real adapter only detaches it, in a transaction
        // committed later in finishUpdate.
        fragmentManager.platform.beginTransaction().remove(((Fragment) object).host()).commitAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view != null && ((Fragment) object).getView() == view;
    }
}
