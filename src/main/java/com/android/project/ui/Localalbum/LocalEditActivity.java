/*
 * Runs the editing screen for one picked album item: it hosts a picture or video fragment, lays
 * the current watermark view and an optional right-side logo view over it, and opens and closes
 * editing panels by switching container visibility. jump() passes a position and a video flag, and
 * initViewsAndEvents reads them back. It then starts the two location singletons, whose refresh
 * callbacks call setData, commits all fragments in init(), and hands the static list to the
 * capture fragment in initData(). mWaterMarkTag, currentWaterMarkView and the static list are
 * shared across the methods, and the list is cleared in onDestroy. When a shot is taken, the
 * overlays are drawn to bitmaps and passed to the capture fragment, and progress callbacks end on
 * the result page. The back key closes the topmost visible panel in a fixed order before it
 * finishes the activity.
 */
package com.android.project.ui.Localalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.fragment.PictureEditFragment;
import com.android.project.ui.Localalbum.fragment.ResultEditFragment;
import com.android.project.ui.Localalbum.fragment.VideoEditFragment;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.dialog.VipTimesPageView;
import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.util.EditWMTimeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 组织结构 activity LocalEditActivity 
 *            控制WaterMarkFragment的显示和隐藏 （选择水印页面）  
 *            控制 PictureEditFragment 的显示和隐藏 （拍照页面）
 *         videoEditFragment    拍摄视频界面
 *         waterMarkFragment    选择水印界面
 *			commonEditFragment   通用水印编辑
 *			buildEditFragment    建筑水印编辑 + 新建
 *			switchProjectFragment 切换项目
 *		resultEditFragment  结果（大图）页
 */
public class LocalEditActivity extends BaseActivity{

	//view
	@BindView(R.id.activity_localedit_container)
	FrameLayout container;
	
	//右边顶部的Logo区域
	@BindView(R.id.activity_localedit_rlgFrame)
	public FrameLayout rlgFrame;//右偏logo
	//水印区域
	@BindView(R.id.activity_localedit_frame0Rel)
	public RelativeLayout frame0Rel;
	/**
	 * Holds currentWaterMarkView. setFrameAngle empties and refills it, and isVisibleFrame0 hides
	 * it while the watermark list is open.
	 */
	@BindView(R.id.activity_localedit_frame0)
	public FrameLayout mFrameLayout0;//当前水印的显示容器
	//编辑区域
	@BindView(R.id.activity_localedit_waterMarkContainer)
	FrameLayout waterMarkContainer;//选择水印
	@BindView(R.id.activity_localedit_buildEditContainer)
	FrameLayout buildEditContainer;//建筑编辑
	@BindView(R.id.activity_localedit_commonEditContainer)
	FrameLayout commonEditContainer;//通用编辑
	/**
	 * Shown when a shot starts and hidden by successTakePicture or by progressTakeVideo once a
	 * path arrives. While it is visible, the back key is swallowed.
	 */
	@BindView(R.id.activity_localedit_progressRel)
	RelativeLayout progressRel;//进度显示区域
	@BindView(R.id.activity_localedit_progressText)
	TextView progressText;
	
	@BindView(R.id.activity_localedit_rightLogoContainer)//右侧logo编辑
	FrameLayout rightLogoContainer;
	
	//结果区域
	@BindView(R.id.activity_localedit_resultContainer)
	FrameLayout resultContainer;//结果页
	//现场水印下的相机图片
	@BindView(R.id.activity_pictureedit_xianchangpaizhaoRel)
	public RelativeLayout xianchangpaizhaoRel;
	@BindView(R.id.activity_localedit_xianchangpaizhaoImg)
	ImageView xianchangpaizhaoImg;
	/**
	 * Hidden at the start of every isVipPageShow call, and it is the first panel the back key
	 * closes.
	 */
	@BindView(R.id.activity_set_vipPageView)
	VipTimesPageView vipTimesPageView;//vip次数页面
	//控件
	//底部
	@BindView(R.id.item_localedit_bottom_album)
	ImageView albumImg;//最近图片显示控件
	/**
	 * setswitchProjectBtn sets its text from the current tag, and setSwitchProjectBtnVisible and
	 * setCurrentWaterMark set its visibility.
	 */
	@BindView(R.id.item_localedit_bottom_switchProjectBtn)//或者新建
	Button switchProjectBtn;//切换项目button
	/**
	 * While this container is visible, setSwitchProjectBtnVisible keeps the switch-project button
	 * hidden.
	 */
	@BindView(R.id.activity_localedit_switchPeojectContainer)
	public FrameLayout switchPeojectContainer;//切换项目区域

	//拍摄Fragment
	private PictureEditFragment pictureEditFragment;
	
	//视频拍摄Fragment
	private VideoEditFragment videoEditFragment;
	//选择水印Fragment
	private WaterMarkFragment waterMarkFragment;
	//浮水印编辑Fragment
	private BuildEditFragment buildEditFragment;
	
	private SwitchProjectFragment switchProjectFragment;
	//数据
	public BaseWaterMarkView currentWaterMarkView;//浮水印当前显示的View
	private CommonEditFragment commonEditFragment;//普通模板编辑页
	private ResultEditFragment resultEditFragment;//结果页
	/**
	 * Chooses between videoEditFragment and pictureEditFragment everywhere. Only the matching one
	 * is created, so the other stays null.
	 */
	private boolean isVideo;
	/**
	 * Set false at startup and read only by activityFinish, which reports RESULT_OK to the caller
	 * only when it is true.
	 */
	private boolean isResultActivity;
	public BaseRLGView currentRLGView;
	//和水印类型里面的一致
	public String mWaterMarkTag="Coordinates";
	public int ratio_9_16 = 56;
	//当前显示的图片位置
	private int position;
	/**
	 * 选择的图片或视频列表
	 */
	public static ArrayList<PictureBean> list;
	//登陆弹窗Fragment
	private LoginFragment loginFragment;
	
	/**
	 * 跳转到本页面的请求码
	 */
	public static final int requesetPageCode = 101;
	private RightLogoThemeFragment rightLogoThemeFragment;

	/**
	 * Starts the screen for a result with requesetPageCode. initViewsAndEvents reads the two
	 * extras back with defaults of 0 and false.
	 */
	public static void jump(Activity activity, int position, boolean isVideo) {
		Intent jumpIntent = new Intent(activity, LocalEditActivity.class);
		jumpIntent.putExtra("position", position);
		jumpIntent.putExtra("isVideo", isVideo);
		activity.startActivityForResult(jumpIntent, requesetPageCode);
	}

	@Override
	protected int getContentViewLayoutID() {
		// Non-long screens go full screen here. Long screens instead get initCommonWindowBlack in
		// initViewsAndEvents.
		if (!ScreenUtils.isLongScreen(this))//全屏状态下窗口不需要留白
			fullScreen();
		return R.layout.activity_localedit;
	}
	
	@Override
	protected void initViewsAndEvents() {
		if (ScreenUtils.isLongScreen(this))initCommonWindowBlack();
		isResultActivity = false;
		isVideo = getIntent().getBooleanExtra("isVideo", false);
		position = getIntent().getIntExtra("position", 0);
		LocationUtil.getInstance().init(); //定位
		GaoDeLocation.getInstance().init();//高德定位
		// Both location sources refresh through setData, so the shown watermark text follows
		// whichever fix arrives last.
		GaoDeLocation.getInstance().setLocationRefrushListener(new GaoDeLocation.LocationRefrushListener() {//高德定位
			@Override
			public void refrush() {
				setData();
			}
		});
		LocationUtil.getInstance().setLocationRefrushListener(new LocationUtil.LocationRefrushListener() {//百度定位
			@Override
			public void refrush() {
				setData();
			}
		});
		// init must run before initData, because initData writes into fields of the capture
		// fragment that init creates. getCurrentRLGView runs before successTakePicture so that the
		// latter can regenerate the logo it built.
		init();
		initData();
		getCurrentRLGView();//获取右侧的Logo
		successTakePicture();
	}

	/**
	 * 初始化Fragment及数据
	 */
	private void init() {
		MobclickAgent.onEvent(this, "camera_page", "LocalEditActivity");
		FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
		// Only one capture fragment is created, depending on isVideo. Later code must branch on
		// isVideo the same way, or it reaches a null fragment.
		if (isVideo) {
			progressText.setVisibility(View.VISIBLE);
			videoEditFragment = new VideoEditFragment();//拍摄视频
			ft1.replace(R.id.activity_localedit_container, videoEditFragment)
					.commit();
		} else {
			progressText.setVisibility(View.GONE);
			pictureEditFragment = new PictureEditFragment();//拍摄照片
			ft1.replace(R.id.activity_localedit_container, pictureEditFragment)
					.commit();
		}
		
		// Each panel fragment is committed once into its own container. From then on the panels
		// are shown and hidden by container visibility, not by adding or removing fragments.
		FragmentTransaction ft4 = getSupportFragmentManager().beginTransaction();
		waterMarkFragment = new WaterMarkFragment();//选择水印显示模板列表
		ft4.replace(R.id.activity_localedit_waterMarkContainer, waterMarkFragment)
				.commit();
		
		FragmentTransaction ft5 = getSupportFragmentManager().beginTransaction();
		buildEditFragment = new BuildEditFragment();//建筑编辑，用于修改信息内容
		ft5.replace(R.id.activity_localedit_buildEditContainer, buildEditFragment)
				.commit();
		
		FragmentTransaction ft6 = getSupportFragmentManager().beginTransaction();
		commonEditFragment = new CommonEditFragment();//普通编辑
		ft6.replace(R.id.activity_localedit_commonEditContainer, commonEditFragment)
				.commit();
		
		FragmentTransaction ft7 = getSupportFragmentManager().beginTransaction();
		resultEditFragment = new ResultEditFragment();//结果页面
		ft7.replace(R.id.activity_localedit_resultContainer, resultEditFragment)
				.commit();
		
		FragmentTransaction ft8 = getSupportFragmentManager().beginTransaction();
		rightLogoThemeFragment = new RightLogoThemeFragment();//右侧
		ft8.replace(R.id.activity_localedit_rightLogoContainer, rightLogoThemeFragment)
				.commit();
		
		FragmentTransaction ft9 = getSupportFragmentManager().beginTransaction();
		switchProjectFragment = new SwitchProjectFragment();
		ft9.replace(R.id.activity_localedit_switchPeojectContainer, switchProjectFragment)
				.commit();
		
		// commit() is asynchronous, so the fragments are not attached at once. The one-second
		// delay gives them time before setData calls into waterMarkFragment.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setData();
			}
		}, 1000);

	}
	
	/**
	 * 初始化
	 */
	private void initData() {
		// The stored tag wins over the field default, so the last chosen watermark comes back on
		// each launch.
		mWaterMarkTag = SharedPreferencesUtil.getInstance().getValue(
				"KEY_WATERMARK_TAG", mWaterMarkTag);
		if (isVideo) {
			initVideoData();
		} else {
			initPictureData();
		}
		// The ratio refresh runs only when position is inside the list. For example, a list of 3
		// items with position 3 skips it.
		if (list != null && !list.isEmpty() && list.size() > position) {
			//刷新裁剪状态
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isVideo) {
						videoEditFragment.notifyRatio();
					} else {
						pictureEditFragment.notifyRatio(position);
					}

				}
			}, 1000);
		}
		// After half a second, the restored tag is pushed into waterMarkFragment, which is before
		// the one-second ratio refresh above.
		mHandler.postDelayed(new Runnable() {//当前水印
			@Override
			public void run() {
				selectWaterMarkView();

			}
		}, 500);
		
	}
	
	/**
	 * 获取logo帧
	 */
	public void getCurrentRLGView(){
		// When no logo is to be shown, the frame is made INVISIBLE and currentRLGView becomes
		// null, so successTakePicture skips regenerating it.
		if(RightLogoUtil.isShowRLG()){
			String rlgTag=RightLogoUtil.getRLGTag();//获取当前logo对应的模板名
			currentRLGView = RightLogoUtil.getRLGView(this,rlgTag);//返回当前右侧需要显示的水印对象
			// The logo content is generated here and generated again after every shot in
			// successTakePicture.
			currentRLGView.autoCreateFWMa();//自动生成
		
			rlgFrame.setVisibility(View.VISIBLE);
			// Clearing the frame first keeps exactly one logo view in it when this method is
			// called again, for example after the logo editor closes.
			rlgFrame.removeAllViews();
			rlgFrame.addView(currentRLGView);
			rlgFrame.invalidate();
		}else{
			rlgFrame.setVisibility(View.INVISIBLE);
			currentRLGView=null;
		}
	}
	 
	
	/**
	 * 初始化视频数据
	 */
	private void initVideoData() {
		// Only the chosen item's album path is handed over. Unlike the picture case, the video
		// fragment does not get the list.
		videoEditFragment.videoPath = list.get(position).albumPath;//传入当前选择的视频路径
	}
	/**
	 * 初始化图片数据
	 */
	private void initPictureData() {
		// The picture fragment gets the same list reference plus the starting index. Later calls
		// read its currentPosition back instead of the local position.
		pictureEditFragment.list = list;
		pictureEditFragment.currentPosition = position;//选择的对应图片位置
	}
	
	/**
	 * 设置当前的水印显示
	 */
	private void selectWaterMarkView(){
		waterMarkFragment.setCurrentWaterMark(mWaterMarkTag);
	}
	
	/**
	 * 改变底部新建按钮的visible
	 */
	private void setSwitchProjectBtnVisible() {//新建或者切换
		// The button is shown only when both the watermark list and the switch-project panel are
		// closed and the tag allows the create button. If the tag does not allow it while both are
		// closed, the current visibility is left as it is.
		if(waterMarkContainer.getVisibility()!=View.VISIBLE&&switchPeojectContainer.getVisibility()!=View.VISIBLE){
			if(WaterMarkTypeUtil.isShowNewCreatBtn(mWaterMarkTag)){
				switchProjectBtn.setVisibility(View.VISIBLE);
			}
		}else{//打开则隐藏
			switchProjectBtn.setVisibility(View.GONE);
		}
		
	}
	/**
	 * 切换项目显示和隐藏
	 * @param isShow
	 */
	public void showSwitchProject(boolean isShow){
		if(isShow){
			// A tag without a project opens the build editor in create mode (isShow true) instead
			// of the switch panel.
			if(!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)){//没有项目则新建
				showBuildEdit(true);//建筑类，编写+新建模式
			}else{
				switchPeojectContainer.setVisibility(View.VISIBLE);
				switchProjectFragment.setData(mWaterMarkTag);
			}	
		}else{
			// After closing, the button state and watermark data are refreshed, and 300 ms later
			// the crop ratio of whichever capture fragment exists is refreshed.
			switchPeojectContainer.setVisibility(View.GONE);
			setSwitchProjectBtnVisible();
			setData();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(isVideo){
						videoEditFragment.notifyRatio();
					}else{
						pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
					}
				}
			}, 300);
		}
	}
	
	//另外在拍照和水印编辑下面的按钮
	@OnClick({R.id.activity_localEdit_cancelImg,//取消按钮，关闭当前
		R.id.item_localedit_bottom_watermark, //水印控件点击
		R.id.activity_localedit_frame0,
		R.id.item_localedit_bottom_recordButton,
		R.id.activity_localedit_rlgFrame,
		R.id.item_localedit_bottom_albumLinear,//最近图片处，打开相册，查看图片
		R.id.item_localedit_bottom_switchProjectBtn})
	public void onClick(View view) {
		// Dispatches the bound views: close, watermark list, tap on the current watermark, shoot,
		// right logo, album preview, and create-or-switch project.
		switch (view.getId()) {
		case R.id.activity_localEdit_cancelImg://左上角关闭按钮，关闭Activity
			activityFinish();
			break;
		case R.id.item_localedit_bottom_watermark://打开水印列表选择
			isShowWaterMarkFragment(true, 0);
			break;
		case R.id.activity_localedit_frame0://点击水印触发
			clickCurrentWaterMarkItem();
			break;
		case R.id.item_localedit_bottom_recordButton:
			clickCameraBtn();//拍摄
			break;
		case R.id.activity_localedit_rlgFrame://点击右侧logo触发
			showRightLogoEdit(true);
			break;
		case R.id.item_localedit_bottom_albumLinear:
			PreviewActivity.jump(LocalEditActivity.this);
			break;
		case R.id.item_localedit_bottom_switchProjectBtn://点击创建或者切换按钮
			showSwitchProject(true);
			break;
		}
	}
	 
	private void activityFinish() {
		// Reports RESULT_OK only when isResultActivity is set, then finishes either way.
		if(isResultActivity){
			setResult(Activity.RESULT_OK);
		}
		finish();
	}
	
	/**
	 * 点击拍照
	 */
	private void clickCameraBtn() {
		// With default file names the shot starts at once. Otherwise a name dialog appears: an
		// empty name shows a toast and takes no shot, and a cancelled dialog does nothing.
		if (!CameraSetUtil.isCustomFileName()) {//如果使用默认的名字，而不是自定义名字
			clickTakeBtn(null);
		}else{
			DialogUtil.setWorksFileNameDilaog(LocalEditActivity.this, new DialogUtil.ClickContentListener() {//否则设置作品的名字
				@Override
				public void onClick(boolean isOK,String content) {
					if(isOK){
						if(TextUtils.isEmpty(content)){
							ToastUtils.showLongToast("请输入作品文件名，或者到设置页面关闭自定义作品文件名");
						}else{
							clickTakeBtn(content);
						}
					}
				}
			});
		}
	}

	private void clickTakeBtn(String fileName) {
		// The shutter sound depends only on the camera setting and plays before any capture work
		// begins.
		if (CameraSetUtil.isTakeCameraAudio()) SoundPoolUtil.getInstance(this).play();//播放提示音
		progressRel.setVisibility(View.VISIBLE);
		progressText.setText("0%");
		// The flag is true only for the tag "Red". The null check comes first, so a null tag gives
		// false.
		boolean isShowWaterMark = (mWaterMarkTag != null && mWaterMarkTag.equals("Red")) //小图标单独识别
				? true : false;
		// Each overlay is drawn to a bitmap only if its container is visible at this moment.
		// Otherwise null is passed and that layer is left out of the result.
		Bitmap rlgBitmap = (rlgFrame.getVisibility() == View.VISIBLE) ? BitmapUtil
				.getViewBitmap(rlgFrame) : null;
				
		Bitmap floatBitmap = (xianchangpaizhaoRel.getVisibility() == View.VISIBLE) ? BitmapUtil
				.getViewBitmap(xianchangpaizhaoRel) : null;	
		// Writes the logo bitmap to logoright.png under the temp path. The returned path is only
		// logged.
		String s =FileUtil.saveBitmap(rlgBitmap, FileUtil.getTempPath()+"/logoright.png");
		Log.e("ceshi","clickTakeBtn: logoPath == "+s);
		// The video path gets the watermark bitmap, the logo bitmap, the name and the flag, but
		// not the floatBitmap.
		if (isVideo) {
			if (currentWaterMarkView != null) {//传递当前浮水印
				videoEditFragment.takeVideo(currentWaterMarkView
						.getWaterMarkBitmap(), rlgBitmap, fileName,
						isShowWaterMark);
			} else videoEditFragment.takeVideo(null, rlgBitmap, fileName,
					isShowWaterMark);
		}
		else {
			// The tag is set before takePicture so the fragment has it when it builds the shot.
			pictureEditFragment.setWaterMarkTag(mWaterMarkTag);//模版
			if (currentWaterMarkView != null) {//传递当前浮水印
				pictureEditFragment.takePicture(currentWaterMarkView.getWaterMarkBitmap(), rlgBitmap, floatBitmap,fileName,isShowWaterMark);
			} else pictureEditFragment.takePicture(null,rlgBitmap, floatBitmap,fileName,isShowWaterMark);
		}
		// Statistics are recorded when the shot is started, not when saving finishes.
		umengStatistics();
	}
	
	/**
	 * 友盟埋点 统计
	 */
	private void umengStatistics() {
		if (isVideo) MobclickAgent.onEvent(this, "take_worksLocal_click", "take_video");//视频
		else MobclickAgent.onEvent(this, "take_worksLocal_click", "take_picture");
		
		// Sends the watermark setting as the string "true" or "false", and the current tag as the
		// position value.
		MobclickAgent.onEvent(this, "take_works_show_logoWatermark",
				CameraSetUtil.isShowWaterMark() + "");//是否显示logo
		MobclickAgent.onEvent(this, "take_works_watermark_posotion", mWaterMarkTag);
	}
	 
	
	/**
	 * 拍摄成功
	 */
	public void successTakePicture() {
		// Also runs once at startup, where it only fills the album thumbnail and builds the logo.
		progressRel.setVisibility(View.GONE);//拍摄完成，正在生成界面取消
		String path = SharedPreferencesUtil.getInstance().getValue("key_lastimg");//最近一张图片的路径
		// With no stored last-image path, the placeholder drawable is shown instead of loading a
		// file through Glide.
		if(!TextUtils.isEmpty(path)){
			Glide.with(this).load(new File(path)).into(albumImg);
		}else{
			albumImg.setImageResource(R.drawable.kuang_gay3);
		}
		//重生右偏logo
		if(currentRLGView!=null){
			currentRLGView.autoCreateFWMa();
		}
	}
	

	/**
	 * 显示结果界面
	 * 
	 * @param path
	 */
	public void showRsultPage(String path, boolean isShow) {
		// Hiding leaves resultEditFragment untouched. Only showing passes it a new path and the
		// video flag.
		if (isShow) {//结果页
			resultContainer.setVisibility(View.VISIBLE);//显示结果页
			resultEditFragment.show(path, isVideo);//拍摄路径，是否视频
		} else {
			resultContainer.setVisibility(View.GONE);
		}
	}

	/**********************************视频拍摄********************************************/
	/**
	 * 拍摄视频保存
	 * 
	 * @param path
	 * @param percent
	 */
	public void progressTakeVideo(String path, int percent) {
		Log.e("ceshi","progressTakeVideo: path == "+path+", "+percent);
		// A null path means capture is still running. The percent is capped at 100, so 130 shows
		// "100%", while values below 0 are shown as they are.
		if (path == null) {//路径为null则拍摄中，更新拍摄进度
			progressText.setText((percent>100?100:percent) + "%");
		} else {//当有路径了，拍摄完成
			// A non-null path ends the progress display and opens the result page with that path.
			progressRel.setVisibility(View.GONE);
			showRsultPage(path, true);//显示结果界面
		}
	}
	/**
	 * 模版更换
	 * 设置当前选择的tag 
	 * @param tag
	 */
	public void setCurrentWaterMark(String tag) {//选择水印更换
		mWaterMarkTag = tag;
		// For tags that allow the create button, both its visibility and its text are refreshed.
		// Other tags simply hide it.
		if(WaterMarkTypeUtil.isShowNewCreatBtn(mWaterMarkTag)){
			setSwitchProjectBtnVisible();//改按钮的visible
			setswitchProjectBtn();//改按钮文字
		}else{
			switchProjectBtn.setVisibility(View.GONE);
		}
		//设置此水印的锁定的时间
		GaoDeLocation.getInstance().setWMLockTime(mWaterMarkTag);
		//初始化当前View
		if(tag==null){
			// With no tag there is no overlay view, and setFrameAngle will then hide the watermark
			// frame.
			currentWaterMarkView = null;
		}else{
			// A new view is built for each tag change and replaces the previous one in the frame
			// through setFrameAngle.
			currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(this,
					tag);
		}
		// Updates the camera image under the live watermark to match the new tag.
		XianChangPaiZhaoUtil.setIsYuandaoJinWei(xianchangpaizhaoImg, null, mWaterMarkTag);//图片改变
		setFrameAngle();//显示当前水印
	}
	/**
	 * 不同水印改变按钮文字
	 */
	public void setswitchProjectBtn() {
		// The text is "新建" when the tag has no project and "切换" when it does, matching the branch
		// taken in showSwitchProject.
		if(!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)){//没有项目 新建
			switchProjectBtn.setText("新建");
		}else{//有项目 切换
			switchProjectBtn.setText("切换");
		}
	}
	/**
	 * 点击当前浮水印
	 */
	public void clickCurrentWaterMarkItem() {
			// Tapping the shown watermark opens the same editor as choosing that tag, using the
			// current tag.
			clickWaterMarkItem(mWaterMarkTag);//浮水印点击
	}
	  
	/**
	 * 浮水印点击,根据编辑界面更换
	 * @param tag
	 */
	public void clickWaterMarkItem(String tag) {
		// Type 0 opens the common editor and type 1 opens the build editor, both with isShow
		// false. Any other type only shows a toast saying the watermark cannot be edited.
		int type = WaterMarkTypeUtil.getBuildEditPageType(tag);
		switch (type) {
		case 0:
			showCommonEdit(false);
			break;
		case 1:
			showBuildEdit(false);
			break;
		default:
			ToastUtils.showToast(getString(R.string.noEdit_watermark));
			break;
		}
	}
	
	/**
	 * 重新相应裁剪
	 */
	private void notifyRatio() {
		// The null check covers video mode, where pictureEditFragment is never created.
		if (pictureEditFragment != null) {
			pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
		}
	}

	/**
	 * 显示通用编辑页面
	 * 
	 * @param isShow
	 */
	public void showCommonEdit(boolean isShow) {
		// The panel is made visible first. Its callback hides it again, reapplies the theme,
		// refreshes data, and finally refreshes the crop ratio.
		commonEditContainer.setVisibility(View.VISIBLE);
		commonEditFragment.setCurrentWaterMark(mWaterMarkTag, isShow,
				new CommonEditFragment.ClickListener() {
					@Override
					public void onClick(String locationData) {
						commonEditContainer.setVisibility(View.GONE);//公用编辑框
						setWaterMarkTheme();
						setData();
						if (!TextUtils.isEmpty(locationData)) {
							setLocationData(locationData,0);
						}
						notifyRatio();
					}
		});
	}

	/**
	 * 显示建筑编辑页面
	 * 
	 * @param isShow
	 */
	public void showBuildEdit(boolean isShow) {
		// Unlike the common editor, the closing callback here also refreshes the create/switch
		// button and, for tags that use it, reinitialises the camera image.
		buildEditContainer.setVisibility(View.VISIBLE);
		buildEditFragment.setData(mWaterMarkTag,isShow
				,new BuildEditFragment.ClickListener() {
					@Override
					public void onClick(String locationData) {
						buildEditContainer.setVisibility(View.GONE);//建筑类编辑框
						setSwitchProjectBtnVisible();
						setWaterMarkTheme();
						setData();
						if( WaterMarkTypeUtil.showXCPZImg(mWaterMarkTag)){
							XianChangPaiZhaoUtil.initViewShow(xianchangpaizhaoImg, null);
						}
						if (!TextUtils.isEmpty(locationData)) {
							setLocationData(locationData,0);
						}
						notifyRatio();
					}
				});
	}

	private void setWaterMarkTheme() {
		// The theme is pushed to the watermark list and also to the overlay view, which keeps its
		// own copy.
		waterMarkFragment.setTheme();
		if (currentWaterMarkView != null) {//当前选择的水印
			currentWaterMarkView.setTheme();
		}
	}

	/**
	 * 显示和隐藏水印编辑栏目
	 * 
	 * @param ischecked
	 *            是否显示
	 * @param position
	 *            默认显示哪个
	 */
	public void isShowWaterMarkFragment(boolean ischecked, int position) {
		// Opening shows the list at the given page. Closing also recomputes the project button,
		// since that button stays hidden while the list is open.
		if (ischecked) {
			waterMarkContainer.setVisibility(View.VISIBLE);
			waterMarkFragment.showWaterMarkView(position);
		} else {
			waterMarkContainer.setVisibility(View.GONE);
			setSwitchProjectBtnVisible();
		}
		// The overlay frame is hidden while the list is open and shown again when it closes, and
		// the crop ratio is refreshed after either change.
		isVisibleFrame0(!ischecked);//选择按钮隐藏和显示相反
		if (isVideo) {
			videoEditFragment.notifyRatio();
		} else {
			pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
		}
	}

	/**
	 * 设置地址信息，为null时刷新数据
	 * @param locationData
	 */
	public void setLocationData(String locationData,int type) {
		// Only a null value triggers a refresh. Any non-null value leaves the display unchanged.
		if(locationData==null){
			setData();
		}
	}
	/**
	 * 设置数据
	 */
	public void setData() {
			// Refreshes the watermark list and then the overlay view if there is one. The location
			// callbacks, resume, and panel closes all call this.
			waterMarkFragment.setData();//设置选择的水印Fragment显示
		if (currentWaterMarkView != null) {//设置当前水印内容
			currentWaterMarkView.setData();
		}
	}

	/**************************************显示当前水印*******************************************/
	private void setFrameAngle() {

		// With no overlay view, the frame is made INVISIBLE and left as it is, so the previous
		// child stays attached but unseen.
		if (currentWaterMarkView == null) {//没有水印
			mFrameLayout0.setVisibility(View.INVISIBLE);
			return;
		}
		mFrameLayout0.setVisibility(View.VISIBLE);
		// The frame is emptied before adding the new view, so only the current watermark is drawn.
		mFrameLayout0.removeAllViews();
		mFrameLayout0.addView(currentWaterMarkView);//添加当前水印覆盖层
		currentWaterMarkView.setData();
	}
	 


	public boolean isVisibleFrame0 = true;

	/**
	 * Showing the frame needs both the flag and an existing overlay view. With visible true but no
	 * view, the frame stays INVISIBLE.
	 */
	public void isVisibleFrame0(boolean visible) {
		isVisibleFrame0 = visible;
		if (isVisibleFrame0 && currentWaterMarkView != null) {
			mFrameLayout0.setVisibility(View.VISIBLE);//水印内容显示
		} else {
			mFrameLayout0.setVisibility(View.INVISIBLE);//隐藏
		}
	}
 
	@Override
	protected void onResume() {
		super.onResume();
		// Location updates start here, stop in onPause and are released in onDestroy.
		LocationUtil.getInstance().onStart();
		GaoDeLocation.getInstance().onStart();
		// The build data is refreshed only when that panel is open on resume, for example after
		// returning from another screen.
		if (buildEditContainer.getVisibility() == View.VISIBLE) {//建筑类使能
			buildEditFragment.notifyDataSetChanged();//更新数据
		}
		// Refreshes location before setData, so the overlay is redrawn with the latest values
		// after resuming.
		BaseWaterMarkView.initLocation();
		setData();//当前的设置
	}

	@Override
	protected void onPause() {
		super.onPause();
		LocationUtil.getInstance().onStop();
		GaoDeLocation.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocationUtil.getInstance().release();
		GaoDeLocation.getInstance().release();
		// The static list is cleared here, so the next launch needs it filled again before jump.
		list = null;
	}
 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes panels in this order: VIP page, right logo, result page, common
		// editor, build editor, watermark list. It is then swallowed while progress shows, and
		// otherwise finishes the activity.
		switch (keyCode){
			 case KeyEvent.KEYCODE_BACK:{//点击返回
			 if(vipTimesPageView.getVisibility()==View.VISIBLE){
				 vipTimesPageView.setVisibility(View.GONE);//关闭vip次数页面
				 return true;
			 }else if (rightLogoContainer.getVisibility() == View.VISIBLE) {//右侧
				 // The right-logo panel gets rightLogoThemeFragment.setData(), and the key is
				 // consumed.
				 rightLogoThemeFragment.setData();
				 return true;
			 }else if (resultContainer.getVisibility() == View.VISIBLE) {
					showRsultPage(null, false);//关闭结果页面
					return true;
			 }else if (commonEditContainer.getVisibility() == View.VISIBLE) {//公用编辑使能
					// Each editor closes only when its isClosePage() allows it. Its data is saved
					// before it is hidden, and the key is consumed either way.
					if (commonEditFragment.isClosePage()) {
						commonEditFragment.saveData();//保存数据
						commonEditContainer.setVisibility(View.GONE);//公用编辑框
					}
					return true;
				} else if (buildEditContainer.getVisibility() == View.VISIBLE) {//正在编辑
					if (buildEditFragment.isClosePage()) {
						buildEditFragment.saveData();
						buildEditContainer.setVisibility(View.GONE);
					}
					return true;
				} else if (waterMarkContainer.getVisibility() == View.VISIBLE) {
					isShowWaterMarkFragment(false, 0);//关闭水印显示页面
				return true;
			}else if(progressRel.getVisibility() == View.VISIBLE){
				return true;
			}else {
					activityFinish();
					return true;
				} 
			}
			// Both volume keys fall into the same case and take a shot through the same path as
			// the shutter button, including the name dialog.
			case KeyEvent.KEYCODE_VOLUME_DOWN://声音减
			case KeyEvent.KEYCODE_VOLUME_UP:{//声音加
				clickCameraBtn();
				return true;
			}	
		}
		return super.onKeyDown(keyCode, event);
	}
	
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}
	/**********************************************************vip相关**************************************************************************************/
	/*
	 * 显示登录对话框
	 */
	public void showLogin() {
		// The login dialog is created once and reused. Event 1001 dismisses it.
		if (loginFragment == null) {
			loginFragment = LoginFragment.newInstance();
		}
		loginFragment.show(getSupportFragmentManager(), "LocalEditActivity");//弹出对话框
	}
	
	/**
	 * 改变右侧LogoTheme编辑框
	 */
	public void showRightLogoEdit(boolean isVisible){
		// Opening is allowed only when isVipPageShow returns false. Closing rebuilds the logo view
		// and, if the watermark list is open, refreshes its logo data.
		if(isVisible){
			if(isVipPageShow()) return;
			showRighLogo();
		}else{
			getCurrentRLGView();
			if (waterMarkContainer.getVisibility() == View.VISIBLE) {
				waterMarkFragment.setRlgViewData();
			}
			rightLogoContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示右侧logo编辑框
	 */
	private void showRighLogo() {
		rightLogoContainer.setVisibility(View.VISIBLE);
		// The theme fragment's callback closes the editor through showRightLogoEdit(false), which
		// rebuilds the logo from the new choice.
		rightLogoThemeFragment.show(new RightLogoThemeFragment.ClickRLGThemeListener() {
			@Override
			public void clickRLGTheme() {
				showRightLogoEdit(false);
			}
		});
	}
	/**
	 * 点击后判断页面显示
	 * @return
	 */
	public boolean isVipPageShow() {
		// Returns false, letting the caller continue, for VIP users or when
		// EditWMTimeUtil.isOneDayOneTimeDone() holds, and records the edit time in the latter
		// case. Otherwise it returns true so the caller stops. A logged-in user then gets a
		// dialog, where OK opens VipActivity1 and the other choice loads a reward video.
		vipTimesPageView.setVisibility(View.GONE);
		// 是vip直接使用
		if (UserInfo.getInstance().isVip()) {
			return false;
		}
		// 非VIP次数限制
		if(EditWMTimeUtil.isOneDayOneTimeDone()){//一天一次
			EditWMTimeUtil.setEditWMTime();
			return false;
		}
		
		if(UserInfo.getInstance().isLogin()){
			DialogUtil.showShowVideoDialog(this,new DialogUtil.ClickListener() {
				@Override
				public void onClick(boolean isOK) {
					if(isOK){
						VipActivity1.jump(LocalEditActivity.this);//购买
					}else{
						AdvertRewardVideoUtil advertRewardVideoUtil=new AdvertRewardVideoUtil(LocalEditActivity.this);
						advertRewardVideoUtil.loadAd(LocalEditActivity.this, "YOUR_REWARD_VIDEO_CODE_ID", new AdvertRewardVideoUtil.CallBackListener() {
							@Override
							public void callBack(boolean isSkip) {
								// Only a reward marked as skipped records the edit times and opens
								// the logo editor directly. Otherwise a toast says the reward was
								// not earned.
								if(isSkip){
									EditWMTimeUtil.setEditWMTime();
									EditWMTimeUtil.editFiveShowTime();
									showRighLogo();
								}else{
									ToastUtils.showLongToast("未认真看完广告，无法获取奖励");
								}
							}
						});
					};
				}
			});
		}else{
			showLogin();
		}
		
		if(UserInfo.getInstance().isLogin()){
			VipActivity1.jump(this);//弹出VIP页面
		}else{
			showLogin();
		}
		return true;
	}
	  
	/**
	 * EventBus事件接受
	 */
	@Override
	protected void subBusComming(EventCenter mEcent) {
		// Code 1000 hides the open editor, checking the build editor first. Code 1009 refreshes
		// whichever of the watermark list and the logo panel is open. Code 1001 dismisses the
		// login dialog. Code 1007 reopens the visible editor with isShow false.
		if (mEcent.eventCode == 1000) {
			if (buildEditContainer.getVisibility() == View.VISIBLE) {//编辑水印
				buildEditContainer.setVisibility(View.GONE);
			} else if (commonEditContainer.getVisibility() == View.VISIBLE) {//通用水印编辑
				commonEditContainer.setVisibility(View.GONE);
			}
		} else if(mEcent.eventCode == 1009) { 
			if (waterMarkContainer.getVisibility() == View.VISIBLE) {
				waterMarkFragment.refreshWM();//更新模板选择
			}
			if (rightLogoContainer.getVisibility() == View.VISIBLE) {
				rightLogoThemeFragment.refresh();
			}
		}else if (mEcent.eventCode == 1001) {
			if (loginFragment != null) {
				loginFragment.dismiss();
			}
		} else if (mEcent.eventCode == 1007) {
			if (commonEditContainer.getVisibility() == View.VISIBLE) {
				showCommonEdit(false);
			} else if (buildEditContainer.getVisibility() == View.VISIBLE) {
				showBuildEdit(false);
			}
		}
	}

}
