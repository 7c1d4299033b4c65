/*
 * Runs the screen for editing one team watermark of the "Engineering" code, in one of three modes.
 * With pageType 2 it renames or deletes a local TeamWatermarkDao record. With any other pageType
 * it talks to the server: with a template extra it creates a new watermark, and without one it
 * updates or deletes the existing one. A preview view in the frame is refreshed on resume, on
 * location callbacks and after editing. BuildEditFragment and LocationFragment sit in overlay
 * containers that are shown and hidden by visibility, and the back key closes them. Server
 * successes end in finishWithMessage, which refreshes the cache, reloads the current mark, posts
 * EventCenter 1000 and finishes.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.database.dao.TeamWatermarkDao;
import com.android.project.database.bean.TeamWatermarkBean;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.api.ApiUrls;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.WaterMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.NewCreateTeam;
import com.android.project.pro.bean.teamwm.WMTemplateBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.listener.BrandHeadClickListener;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.util.WaterMarkEngineUtil;
import com.android.project.ui.main.watermark.util.WatermarkCacheManager;
import com.android.project.ui.main.watermark.util.WatermarkMarkStore;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ToastUtils;
import com.android.project.util.DialogUtil;
import com.android.project.view.BuildContentView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TeamWMEditActivity extends BaseActivity {
	
	@BindView(R.id.activity_teamwmedit_nameText)
	TextView nameText;
	
	@BindView(R.id.activity_teamwmedit_editRel)
	View editRel;
	
	@BindView(R.id.activity_teamwmedit_buildContentView)
	BuildContentView buildContentView;
	
	@BindView(R.id.fragment_teamwmedit_frame)
	FrameLayout frame;
	
	@BindView(R.id.activity_teamwmedit_locationContainer)
	FrameLayout locationContainer;
	
	@BindView(R.id.activity_teamwmedit_buildEditContainer)
	FrameLayout buildEditContainer;
	
	@BindView(R.id.activity_teamwmedit_progressRel)
	RelativeLayout progressRel;
	
	@BindView(R.id.activity_teamwmedit_deleteBtn)
	Button deleteBtn;
	
	@BindView(R.id.activity_teamwmedit_createPeopleText)
	TextView createPeopleText;
	
	@BindView(R.id.activity_teamwmedit_editText)
	TextView editText;
	
	@BindView(R.id.activity_teamwmedit_brandHeadView)
	BrandHeadView brandHeadView;
	
	@BindView(R.id.activity_teamwmedit_selectAddressRel)
	RelativeLayout selectAddressRel;
	
	@BindView(R.id.activity_teamwmedit_selectAddressSwitch)
	ImageView selectAddressSwitch;
	
	@BindView(R.id.activity_teamwmedit_selectAddressContent)
	TextView selectAddressContent;
	
	/**
	 * Content editor overlay, found or added in initViewsAndEvents; its data and listener are
	 * pushed in by showBuildEdit.
	 */
	private BuildEditFragment buildEditFragment;
	
	private BaseWaterMarkView waterMarkView;
	
	private LocationFragment locationFragment;
	
	/**
	 * Captured from BaseWaterMarkView.currentWaterMark at init; supplies teamID, teamWMID and
	 * teamMark for every mode.
	 */
	private WaterMarkBean waterMarkBean;
	
	/**
	 * Set only when launched with a template; used both for buildJson and as the optional
	 * templateId request parameter.
	 */
	private String templateId;
	
	/**
	 * Current name shown in nameText; saving is refused while it is empty.
	 */
	private String watermarkTitle;
	
	/**
	 * 2 selects the local-record mode; every other value selects the server modes. Stays 0 when
	 * the intent has no extra, because the fallback is the field's own default.
	 */
	private int pageType;
	
	/**
	 * Loaded only when pageType is 2; read by the delete and save branches of that mode.
	 */
	private TeamWatermarkBean teamWatermark;
	
	/**
	 * Non-null means create mode; null means the existing server watermark is edited.
	 */
	private WMTemplateBean.WatermarkTemplates watermarkTemplates;
	
	/**
	 * Launches without a template, so a non-2 type edits the existing server watermark.
	 */
	public static void start(Context act, int type){
		startWithTemplate(act, null, type);
	}
	
	/**
	 * The extra keys must match those read in initViewsAndEvents; the template is read back with
	 * getSerializableExtra.
	 */
	public static void startWithTemplate(Context act, WMTemplateBean.WatermarkTemplates watermarkTemplates, int type){
		Intent intent = new Intent(act, TeamWMEditActivity.class);
		intent.putExtra("watermarkTemplates", watermarkTemplates);
		intent.putExtra("pageType", type);
		act.startActivity(intent);
	}
	
	@Override
	protected int getContentViewLayoutID() {
		fullScreen();
		return R.layout.activity_teamwmedit;
	}

	@Override
	protected void initViewsAndEvents() {
		// Must be read before the mode branch below, which dereferences teamWMID or teamMark.
		waterMarkBean = BaseWaterMarkView.currentWaterMark;
		
		pageType = getIntent().getIntExtra("pageType", pageType);
		watermarkTemplates = (WMTemplateBean.WatermarkTemplates) getIntent().getSerializableExtra("watermarkTemplates");
		
		// The frame is cleared first so only this one preview view is ever attached.
		waterMarkView = WaterMarkViewUtil.getWaterMarkView(this, "Engineering");
		frame.removeAllViews();
		frame.addView(waterMarkView);
		
		applyTheme();		
		
		mHeadView.setTitle("编辑水印模板", R.color.whiteColor);
		mHeadView.setLeftButton(R.drawable.icon_return_white);
		
		// location fragment
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Reuses a fragment the manager already holds (for example after recreation) instead of
		// adding a second one to the same container.
		locationFragment = (LocationFragment) fragmentManager.findFragmentById(R.id.activity_teamwmedit_locationContainer);
		if (locationFragment == null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			locationFragment = new LocationFragment();
			ft.add(R.id.activity_teamwmedit_locationContainer, locationFragment).commit();
		}
		
		// build edit fragment
		FragmentManager fragmentManager2 = getSupportFragmentManager();
		buildEditFragment = (BuildEditFragment) fragmentManager2.findFragmentById(R.id.activity_teamwmedit_buildEditContainer);
		if (buildEditFragment == null) {
			FragmentTransaction ft2 = fragmentManager2.beginTransaction();
			buildEditFragment = new BuildEditFragment();
			ft2.add(R.id.activity_teamwmedit_buildEditContainer, buildEditFragment).commit();
		}
		
		// Local mode hides the content editor, address switch and brand head, so only the name can
		// change.
		if (pageType == 2){
			teamWatermark = TeamWatermarkDao.findById(waterMarkBean.teamWMID);
			watermarkTitle = teamWatermark.title;
			nameText.setText(teamWatermark.title);
			
			editRel.setVisibility(View.GONE);
			selectAddressRel.setVisibility(View.GONE);
			brandHeadView.setVisibility(View.GONE);
			
			deleteBtn.setVisibility(View.VISIBLE);
			createPeopleText.setVisibility(View.GONE);
		}else{
			brandHeadView.setVisibility(View.VISIBLE);
			selectAddressRel.setVisibility(View.VISIBLE);
			createPeopleText.setVisibility(View.VISIBLE);
			
			// Template mode pre-sets the completion text, so save passes its content check without
			// the editor ever being opened.
			if (watermarkTemplates != null){
				deleteBtn.setVisibility(View.GONE);
				createPeopleText.setVisibility(View.GONE);
				
				templateId = watermarkTemplates.id;
				watermarkTitle = watermarkTemplates.title;
				nameText.setText(watermarkTitle);
				editText.setText("水印内容编辑完成");
				
			}else{
				// Existing server watermark: the creator's name is shown and delete is offered.
				deleteBtn.setVisibility(View.VISIBLE);
				createPeopleText.setVisibility(View.VISIBLE);
				createPeopleText.setText("创建人："+waterMarkBean.teamMark.createName);
				
				watermarkTitle = waterMarkBean.teamMark.title;
				nameText.setText(watermarkTitle);
			}
		}
		

		// Both location providers trigger the same preview refresh; the listeners are cleared
		// again in onDestroy.
		GaoDeLocation.getInstance().setLocationRefrushListener(new GaoDeLocation.LocationRefrushListener() {
			@Override
			public void refrush() {
				refreshWaterMark();
			}
		});

		LocationUtil.getInstance().setLocationRefrushListener(new LocationUtil.LocationRefrushListener() {
			@Override
			public void refrush() {
				refreshWaterMark();
			} 
		});
		
		brandHeadView.setViewClickListener(new BrandHeadClickListener() {
			@Override
			public void onViewClick(int what) {
				buildEditFragment.isClosePage();
			}
		});
		
		// After 300 ms the editor fragment gets its data once and is hidden again, so that later
		// opening it only needs to show it.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				prepareBuildEdit();
			}
		}, 300);
		
	}
	
	
	/**
	 * Calls showBuildEdit to pass data and the done-listener to the fragment, then hides the
	 * container at once.
	 */
	private void prepareBuildEdit(){
		showBuildEdit();
		buildEditContainer.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		// Location updates run only while the screen is visible; onPause stops them. The current
		// mark is reset and the preview refilled on every resume.
		super.onResume();
		
		LocationUtil.getInstance().onStart();
		GaoDeLocation.getInstance().onStart();
		
		BaseWaterMarkView.resetCurrent();
		// 需要每次显示后设置data
		refreshWaterMark();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		LocationUtil.getInstance().onStop();
		GaoDeLocation.getInstance().onStop();
	}
	
	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@OnClick({R.id.activity_teamwmedit_editRel, 
			R.id.activity_teamwmedit_deleteBtn, 
			R.id.activity_teamwmedit_selectAddressSwitch, 
			R.id.activity_teamwmedit_nameRel,
			R.id.activity_teamwmedit_saveBtn})
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.activity_teamwmedit_editRel:
			showBuildEdit();
			break;
			
		case R.id.activity_teamwmedit_deleteBtn:
			// In local mode the record is deleted and the list is notified without any request;
			// otherwise the server delete runs and finishes on success.
			DialogUtil.showConfirmDialog(this, new DialogUtil.ConfirmCallback() {
				@Override
				public void onConfirm(boolean isConfirmed) {
					if (isConfirmed) {
						if (pageType == 2){
							TeamWatermarkDao.delete(teamWatermark);
							EventBus.getDefault().post(new EventCenter(1000));
							finish();
						}else{
							deleteWatermark();
						}
					}
				}
			});
			break;
			
		case R.id.activity_teamwmedit_selectAddressSwitch:
			// The address switch only asks the editor fragment to close its page.
			buildEditFragment.isClosePage();
			break;
			
		case R.id.activity_teamwmedit_nameRel:
			buildContentView.setVisibility(View.VISIBLE);
			// Opens the name dialog pre-filled with the current title. Empty input is ignored, so
			// the dialog can never clear the name.
			buildContentView.setData(0, "水印名称", null, watermarkTitle);
			buildContentView.setClickListener(new BuildContentView.ClickListener() {
				@Override
				public void onClick(int position, String title, String content) {
					if (!TextUtils.isEmpty(content)){
						watermarkTitle = content;
						nameText.setText(watermarkTitle);
					}
				}
			});
			break;
			
		case R.id.activity_teamwmedit_saveBtn:
			// Applies to all modes, including local rename.
			if (TextUtils.isEmpty(watermarkTitle)){
				ToastUtils.showToast("水印名称不能为空");
				return;
			}
			
			if (pageType == 2){
				teamWatermark.title = watermarkTitle;
				TeamWatermarkDao.update(teamWatermark);
				EventBus.getDefault().post(new EventCenter(1000));
				finish();
			}else{
				String json;
				// The JSON comes from teamID plus either the existing teamWMID or the template's
				// id. Only the source id differs between update and create.
				if (watermarkTemplates == null){
					json = WaterMarkEngineUtil.buildJson(waterMarkBean.teamID, waterMarkBean.teamWMID);
				}else{
					json = WaterMarkEngineUtil.buildJson(waterMarkBean.teamID, templateId);
				}
				Log.e("ceshi", "onClick: json == "+json);
				String contentStr = editText.getText().toString();
				// Save needs both the completion text in editText and non-empty JSON; otherwise
				// the user is prompted to edit the content.
				if (contentStr.equals("水印内容编辑完成") && !TextUtils.isEmpty(json)){
					if (watermarkTemplates == null){
						updateWatermark(json);
					}else{
						createWatermark(json);
					}
				}else{
					ToastUtils.showToast("请编辑水印内容");
					return;
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Posts a create request with a fixed "Engineering" code; templateId is added only when it is
	 * set. On success, the JSON and the mark are cached under teamID and the response's content
	 * field before finishing.
	 */
	private void createWatermark(final String content){
		progressRel.setVisibility(View.VISIBLE);
		HashMap<String, String> params = new HashMap<>();
		params.put("teamId", waterMarkBean.teamID);
		params.put("watermarkCode", "Engineering");
		params.put("title", watermarkTitle);
		params.put("content", content);
		
		if (templateId != null){
			params.put("templateId", templateId);
		}
		
		HttpClient.post(ApiUrls.CREATE_WATERMARK_URL, params, NewCreateTeam.class, new ResponseCallback() {
			@Override
			public void onSuccess(Object data, int statusCode, String description) {
				NewCreateTeam newCreateTeam = (NewCreateTeam) data;
				// On failure the progress overlay is hidden here; on success it stays up until
				// finishWithMessage's cache callback hides it.
				if (isRequestSuccess(newCreateTeam.success)){
					Log.e("ceshi", "onComplete: newCreateTeam.content == "+newCreateTeam.content);
			    	
			    	// 缓存json
			    	WaterMarkEngineUtil.saveJson(content, waterMarkBean.teamID, newCreateTeam.content);
			    	// 缓存markCode
			    	WatermarkMarkStore.saveMark(waterMarkBean.teamID, newCreateTeam.content);
			    	finishWithMessage("工程水印创建成功");
				}else{
					ToastUtils.showToast(newCreateTeam.message);
					progressRel.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onError(int statusCode, String errorMessage) {
				ToastUtils.showToast(errorMessage);
				progressRel.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Posts the new content and title for the existing mark, identified by teamWMID.
	 */
	private void updateWatermark(final String content){
		progressRel.setVisibility(View.VISIBLE);
		HashMap<String, String> params = new HashMap<>();
		params.put("content", content);
		params.put("markId", waterMarkBean.teamWMID);
		params.put("title", watermarkTitle);
		
		HttpClient.post(ApiUrls.UPDATE_WATERMARK_URL, params, NewCreateTeam.class, new ResponseCallback() {
			@Override
			public void onSuccess(Object data, int statusCode, String description) {
				NewCreateTeam newCreateTeam = (NewCreateTeam) data;
				if (isRequestSuccess(newCreateTeam.success)){
					finishWithMessage("工程水印修改成功");
				}else{
					ToastUtils.showToast(newCreateTeam.message);
					progressRel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(int statusCode, String errorMessage) {
				ToastUtils.showToast(errorMessage);
				progressRel.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Deletes the server mark identified by teamWMID; the progress overlay stays up until the
	 * cache refresh completes.
	 */
	private void deleteWatermark(){
		progressRel.setVisibility(View.VISIBLE);
		HashMap<String, String> params = new HashMap<>();
		params.put("markId", waterMarkBean.teamWMID);

		HttpClient.post(ApiUrls.DELETE_WATERMARK_URL, params, BaseBean.class, new ResponseCallback() {
			@Override
			public void onSuccess(Object data, int statusCode, String description) {
				BaseBean baseBean = (BaseBean) data;
				if (isRequestSuccess(baseBean.success)){
					finishWithMessage("工程水印删除成功");
				}else{
					ToastUtils.showToast(baseBean.message);
					progressRel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(int statusCode, String errorMessage) {
				ToastUtils.showToast(errorMessage);
				progressRel.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * The progress overlay is hidden whatever the refresh result. The null check covers a callback
	 * arriving after the view bindings were cleared. Only on success does it reload the current
	 * mark, show the message, notify listeners with 1000 and finish. On failure the screen stays
	 * open with no message.
	 */
	private void finishWithMessage(final String message){
		WatermarkCacheManager.getInstance().refreshCache(new WatermarkCacheManager.CacheCallback() {
			@Override
			public void onResult(boolean success) {
				if (progressRel != null) {
					progressRel.setVisibility(View.GONE);
				}

				if (success) {
					BaseWaterMarkView.currentWaterMark = WatermarkMarkStore.loadMark();
					ToastUtils.showToast(message);
					
					EventBus.getDefault().post(new EventCenter(1000));
					finish();
				}
			}
		});
	}
	
	/**
	 * Re-sends the data and listener on each call. The fragment's callback hides the container and
	 * hands its result to onContentEdited.
	 */
	public void showBuildEdit(){
		buildEditContainer.setVisibility(View.VISIBLE);
		
		buildEditFragment.setData("Engineering", false, new BuildEditFragment.ClickListener() {
			@Override
			public void onClick(String content) {
				buildEditContainer.setVisibility(View.GONE);
				onContentEdited(content);
			}
		});
	}
	
	/**
	 * A non-empty result is written to the preview as its location (type 0). In every case the
	 * content is then marked as edited, which is what save checks.
	 */
	private void onContentEdited(String result){
		applyTheme();
		refreshWaterMark();
		
		if (!TextUtils.isEmpty(result)) {
			handleLocationResult(result, 0);
		}
		
		editText.setText("水印内容编辑完成");
	}

	/**
	 * Refills both the location fragment and the preview; called on resume, on location callbacks
	 * and after edits.
	 */
	public void refreshWaterMark(){
		locationFragment.setData();
		if (waterMarkView != null){
			waterMarkView.setData();
		}
	}
	
	private void applyTheme(){
		if (waterMarkView != null){
			waterMarkView.setTheme();
		}
	}

	/**
	 * Opens the location overlay; the picked result comes back through handleLocationResult.
	 */
	public void showLocation(int type){
		locationContainer.setVisibility(View.VISIBLE);
		locationFragment.initData(type);
	}

	// type 0: 地址设置到水印上, type 2: 地址交给编辑页
	public void handleLocationResult(String result, int type){
		// The overlay is always hidden. A null result, as sent by the back key, only refreshes the
		// preview. A non-null result with a type other than 0 or 2 is dropped.
		locationContainer.setVisibility(View.GONE);
		
		if (result != null) {
			if (type == 0) {
				setLocation(result);
			} else if (type == 2) {
				BaseWaterMarkView.sLocation = result;
			}
		} else {
			refreshWaterMark();
		}
	}

	public void setLocation(String result){
		if (waterMarkView != null){
			waterMarkView.setLocation(result);
		}
	}

	@Override
	public void handleMessage(Message msg) {

	}

	// 更新允许选择地址开关的显示状态
	public void setSelectAddressState(boolean isOn){
		if (!isOn){
			selectAddressContent.setText("允许");
			selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
		}else{
			selectAddressContent.setText("不允许");
			selectAddressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
		}
	}
	
	/**
	 * Applies team branding to the head view; onContentEdited(null) then refreshes the preview and
	 * also marks the content as edited.
	 */
	public void setTeamData(BaseTeamBean teamBean){
		brandHeadView.setSelectLogo();
		brandHeadView.setTeamWMData(teamBean);
		
		onContentEdited(null);
	}
	
	@Override
	protected void subBusComming(EventCenter eventCenter) {
		switch (eventCenter.eventCode) {
			case 1004:
				// Event 1004 carries a String that the editor fragment takes as its content before
				// it is told to close its page.
				String content_ = (String) eventCenter.data;
				buildEditFragment.setContent(content_);

				// 每次选择返回后,隐藏buildeditFragment
				buildEditFragment.isClosePage();
				break;

			default:
				break;
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callbacks on the shared location singletons so they stop calling into this
        // finished screen.
        GaoDeLocation.getInstance().setLocationRefrushListener(null);
        LocationUtil.getInstance().setLocationRefrushListener(null);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the location overlay first, then the editor overlay; only when neither is
		// visible does it go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (locationContainer.getVisibility() == View.VISIBLE) {
				handleLocationResult(null, -1);
				return true;
			} else if (buildEditContainer.getVisibility() == View.VISIBLE) {
				buildEditFragment.isClosePage();
				
				buildEditContainer.setVisibility(View.GONE);
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
