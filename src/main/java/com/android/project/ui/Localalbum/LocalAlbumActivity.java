/*
 * Runs a two-page local album screen, with a picture page and a video page in a swipeable pager
 * and a title bar whose highlighting follows mCurrentTab (0 = pictures, 1 = videos). The starting
 * page comes from the "position" extra set by jump. Tab clicks and swipes both update mCurrentTab
 * and then call setCurrentItem to restyle the title. Public setters fill in the folder name, the
 * video count and the folder popup, and a folder picked in the popup goes to the picture page. If
 * the edit screen has returned OK, leaving by cancel or back reports RESULT_OK to the caller.
 */
package com.android.project.ui.Localalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.fragment.PictureFragment;
import com.android.project.ui.Localalbum.fragment.VideoFragment;
import com.android.project.ui.Localalbum.util.PopWindowAlbum;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.view.XViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册Activity
 */

public class LocalAlbumActivity extends BaseActivity implements  PopWindowAlbum.AlbunClickListener {

	private boolean isResultActivity;//编辑页(请求码101)返回成功时置为true，关闭相册时回传RESULT_OK
	private List<BaseFragment> mFragments;
	private PictureFragment pictureFragment;
	private VideoFragment videoFragment;
	/**
	 * Only 0 and 1 are handled by setCurrentItem; any other value moves the pager but leaves the
	 * title styling unchanged.
	 */
	private int mCurrentTab = 0;
	@BindView(R.id.activity_localpicture_viewpage)
	XViewPager mXViewPager;
	@BindView(R.id.activity_localpicture_pictureTitleRel)
	RelativeLayout pictureTitleRel;
	@BindView(R.id.activity_localpicture_videoText)
	TextView videoText;
	@BindView(R.id.activity_localpicture_albumNameText)
	TextView albumNameText;
	@BindView(R.id.activity_localpicture_albumNameImg)
	public ImageView albumNameImg;
	@BindView(R.id.activity_localpicture_titleSelectPictureText)
	TextView titleSelectPictureText;
	@BindView(R.id.activity_localpicture_titleSelectPictureImage)
	ImageView titleSelectPictureImage;
	@BindView(R.id.activity_localpicture_titleSelectvideoText)
	TextView titleSelectvideoText;
	@BindView(R.id.activity_localpicture_titleSelectVideoImg)
	ImageView titleSelectVideoImg;
	@BindView(R.id.activity_localpicture_progressRel)
	public RelativeLayout progressRel;

	public PopWindowAlbum popWindowAlbum;//ui Pop 相册文件夹的集合数据
	/**
	 * Request code passed to startActivityForResult in jump, so this screen's result reaches the
	 * caller under 102.
	 */
	public static final int requesetPageCode = 102;
	@BindView(R.id.activity_localpicture_space_line)
	View view_space_line;

	/**
	 * The position extra becomes the starting tab, for example jump(activity, 1) opens on the
	 * video page.
	 */
	public static void jump(Activity activity, int position) {
		Intent intent = new Intent(activity, LocalAlbumActivity.class);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, requesetPageCode);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_localpicture;
	}

	@Override
	protected void initViewsAndEvents() {
		initCommonWindow();
		// With no extra, the field's initial value 0 is passed back as the default, so the picture
		// page is shown.
		mCurrentTab = getIntent().getIntExtra("position", mCurrentTab);
		// Cleared on each setup, so only an edit result received during this instance can make
		// activityFinish report RESULT_OK.
		isResultActivity = false;
		initView();
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void subBusComming(EventCenter eventCenter) {

		}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initView() {
		MobclickAgent.onEvent(LocalAlbumActivity.this, "camera_page", "LocalAlbumActivity");
		pictureFragment = new PictureFragment();
		videoFragment = new VideoFragment();
		mFragments = new ArrayList<>();
		mFragments.add(pictureFragment);
		mFragments.add(videoFragment);
		mXViewPager.setEnableScroll(true);
		//给ViewPager设置适配器
		mXViewPager.setOffscreenPageLimit(mFragments.size());
		mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
		//设置当前显示的标签页
		mXViewPager.setCurrentItem(mCurrentTab, true);
		// The listener is added after the pager's current item is set, so that first selection
		// does not reach onPageSelected.
		mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentTab = position;
				setCurrentItem();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The starting tab must be styled explicitly here, because the listener above was not yet
		// attached when the pager moved.
		setCurrentItem();
	}


	private void setCurrentItem() {
		// Resets the folder arrow to its closed look on every tab change, undoing the upper arrow
		// set when the popup is opened.
		albumNameImg.setImageResource(R.drawable.icon_arrow_lower);
		// The selected tab gets color_007BFF and its indicator image, and the other tab is greyed
		// with its indicator hidden; the picture tab shows the folder title and the video tab
		// shows the video count text.
		if (mCurrentTab == 0) {
			pictureTitleRel.setVisibility(View.VISIBLE);
			videoText.setVisibility(View.GONE);

			titleSelectPictureText.setTextColor(ContextCompat.getColor(LocalAlbumActivity.this,R.color.color_007BFF));
			titleSelectPictureImage.setVisibility(View.VISIBLE);

			titleSelectvideoText.setTextColor(ContextCompat.getColor(LocalAlbumActivity.this,R.color.color_select_n));
			titleSelectVideoImg.setVisibility(View.GONE);
		} else if (mCurrentTab == 1) {
			pictureTitleRel.setVisibility(View.GONE);
			videoText.setVisibility(View.VISIBLE);

			titleSelectPictureText.setTextColor(ContextCompat.getColor(LocalAlbumActivity.this,R.color.color_select_n));
			titleSelectPictureImage.setVisibility(View.GONE);

			titleSelectvideoText.setTextColor(ContextCompat.getColor(LocalAlbumActivity.this,R.color.color_007BFF));
			titleSelectVideoImg.setVisibility(View.VISIBLE);
		}
	}

	public void setAlbumNameText(String name) {
		// Guards against calls made while the bound views are cleared.
		if (albumNameText != null) {
			albumNameText.setText(name);
		}
	}

	public void setVideoText(int videoTextCount) {
		// With a count of 12 the text becomes the all_video string followed by "(12)"; nothing is
		// set if the resource string is empty.
		String videoStr = getResources().getString(R.string.all_video);
		if (!TextUtils.isEmpty(videoStr)) {
			videoText.setText(videoStr + "(" + videoTextCount + ")");
		}
	}

	public void initPopWindowAlbum(List<FloderBean> floderBeans) {
		// Only the first call builds the popup, so folder lists passed in later calls are ignored.
		if (popWindowAlbum == null) {
			popWindowAlbum = new PopWindowAlbum(LocalAlbumActivity.this, floderBeans);
			popWindowAlbum.setAlbunClickListener(LocalAlbumActivity.this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({R.id.activity_localpicture_cancelImg
			, R.id.activity_localpicture_titleSelectPictureLinear
			, R.id.activity_localpicture_titleSelectvideoRel
			, R.id.activity_localpicture_pictureTitleRel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_localpicture_cancelImg:
				activityFinish();
				break;
			// The tab is re-applied even when it is already selected, which scrolls to it again
			// and restyles the title.
			case R.id.activity_localpicture_titleSelectPictureLinear:
				if (mCurrentTab == 1) {
					mCurrentTab = 0;
				}
				clickTab();
				break;
			case R.id.activity_localpicture_titleSelectvideoRel:
				if (mCurrentTab == 0) {
					mCurrentTab = 1;
				}
				clickTab();
				break;
			// Tapping the folder title on the video page first switches back to pictures, then
			// opens the folder popup below view_space_line with the arrow pointing up.
			case R.id.activity_localpicture_pictureTitleRel:
				if (mCurrentTab == 1) {
					mCurrentTab = 0;
					clickTab();
				}
				// Before initPopWindowAlbum has run there is nothing to show, so the click only
				// switches the tab.
				if (popWindowAlbum == null) {
					return;
				}
				albumNameImg.setImageResource(R.drawable.icon_arrow_upper);
				popWindowAlbum.show(view_space_line);
				break;
			default:
				break;
		}
	}

	/**
	 * When the page really changes, onPageSelected also calls setCurrentItem; the direct call here
	 * also covers a tap on the tab that is already showing.
	 */
	private void clickTab() {
		mXViewPager.setCurrentItem(mCurrentTab, true);
		setCurrentItem();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for LocalEditActivity's request code sets the flag, and nothing here
		// clears it again before activityFinish.
		if (resultCode == RESULT_OK && requestCode == LocalEditActivity.requesetPageCode) {
			isResultActivity = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shared by the cancel button and the back key, so both report the edit result in the same
	 * way.
	 */
	private void activityFinish() {
		if (isResultActivity) {
			setResult(RESULT_OK);  // 将返回值放入进来
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activityFinish();
			// Consuming back stops the default handling from finishing the screen without setting
			// the result.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAlbumClick(FloderBean floderBean) {
		if (pictureFragment != null) {
			pictureFragment.onAlbumClick(floderBean);
		}
	}
}
