/*
 * Hosts three friend-list tabs in a ViewPager, with an indicator image under the tab row, a
 * toolbar avatar and menu actions for help, share and settings. onCreate reads the starting tab
 * and sizes the indicator to a third of the screen width. It places the indicator under that tab,
 * builds the three FriendListFragment pages and attaches FriendPageChangeListener.
 * onActivityResult forwards results to the Tencent SDK so QQ share callbacks reach their listener.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.share.ShareHelper;
import com.ixmebex.duoduolicai.util.GlideUtils;
import com.ixmebex.duoduolicai.fragment.FriendListFragment;
import com.tencent.tauth.Tencent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends BaseActivity {

	public static final String EXTRA_TAB_POS = "tab_pos";

	@Bind(R.id.ll_toolbar_avatar)
	LinearLayout llToolbarAvatar;
	@Bind(R.id.civ_toolbar_avatar)
	CircleImageView civToolbarAvatar;
	@Bind(R.id.iv_indicator)
	ImageView ivIndicator;
	@Bind(R.id.vp_friend)
	ViewPager vpFriend;

	/**
	 * This ShareHelper comes from the share package. It differs from the api.ShareHelper whose
	 * qqListener is used in onActivityResult.
	 */
	ShareHelper shareHelper;
	List<BaseFragment> fragments = new ArrayList<>();
	int currentTab = 0;// 当前tab
	/**
	 * One third of the screen width, because there are three tabs.
	 */
	int tabWidth;// indicator的宽度

	@Override
	protected int getLayoutId() {
		return R.layout.activity_friend;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is left empty, and the avatar row is shown in its place.
		setToolbarTitle("");
		llToolbarAvatar.setVisibility(View.VISIBLE);
		// getCurrentUser() is dereferenced directly, so a current user must exist when this screen
		// opens.
		GlideUtils.loadImage(civToolbarAvatar, UserSession.getCurrentUser().getAvatar(), R.mipmap.def_avatar);
		shareHelper = new ShareHelper(this, 0);
		currentTab = getIntent().getIntExtra(EXTRA_TAB_POS, 0);
		civToolbarAvatar.setOnClickListener(new FriendAvatarClickListener(this));
		// Integer division: a 1080-pixel screen gives 360, and a 1000-pixel screen gives 333.
		tabWidth = StatusBarUtil.getScreenWidth() / 3;
		StatusBarUtil.setViewWidth(ivIndicator, tabWidth, 0);
		Matrix matrix = new Matrix();
		// Moves the indicator to the middle of the starting tab. For example, tab 1 with a width
		// of 360 gives 360 + 180 = 540.
		matrix.postTranslate(currentTab * tabWidth + tabWidth / 2, 0);
		ivIndicator.setImageMatrix(matrix);

		// The order of adds fixes the page indices that showFriend, showInvite and showTeam use
		// (0, 1 and 2).
		fragments.add(new FriendListFragment(1));
		fragments.add(new FriendListFragment(2));
		fragments.add(new FriendListFragment(3));
		CommonFragmentPageAdapter adapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
		vpFriend.setAdapter(adapter);
		vpFriend.addOnPageChangeListener(new FriendPageChangeListener(this));
		// ViewPager clamps the item to the valid range of 0 to 2.
		vpFriend.setCurrentItem(currentTab);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// super runs first. The Tencent SDK then passes QQ share results to qqListener.
		Tencent.onActivityResultData(requestCode, resultCode, intent, com.ixmebex.duoduolicai.api.ShareHelper.qqListener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_friend, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_friend_help:
				WebViewActivity.startSelf(this, R.string.rule_intro, null, getString(R.string.friend_help_url));
				break;
			case R.id.action_friend_share:
				shareHelper.share();
				break;
			case R.id.action_friend_settings:
				// startAty is inherited from BaseActivity.
				startAty(FriendSettingActivity.class);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void friendCircle(View view) {
		startAty(CircleMessageListActivity.class);
	}

	public void showFriend(View view) {
		// Page 0 holds the first fragment added in onCreate.
		vpFriend.setCurrentItem(0);
	}

	public void showInvite(View view) {
		// Page 1 holds the second fragment added in onCreate.
		vpFriend.setCurrentItem(1);
	}

	public void showTeam(View view) {
		// Page 2 holds the third fragment added in onCreate.
		vpFriend.setCurrentItem(2);
	}

	/**
	 * tabPos is stored as EXTRA_TAB_POS, and onCreate uses it for both the pager page and the
	 * indicator position.
	 */
	public static void start(Context context, int tabPos) {
		Intent intent = new Intent(context, FriendActivity.class);
		intent.putExtra(EXTRA_TAB_POS, tabPos);
		context.startActivity(intent);
	}
}
