/*
 * Lists personal messages page by page and adds an edit mode for selecting and deleting them.
 * Three flags coordinate the work: editMode shows the edit bar, stops paging and blocks opening
 * messages; showingNormalMenu picks which menu onPrepareOptionsMenu inflates whenever
 * invalidateOptionsMenu runs; ignoreCheckChanges lets the select-all checkbox act only on user
 * changes. Selection lives on each Inform, so the select-all listener, updateSelectionState,
 * refreshEditMode and the delete request all read or write the same items list. Leaving the screen
 * stores the count of unread loaded messages.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.PrivateMessageAdapter;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Inform;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * 私信列表
 */
public class PrivateMessageListActivity extends BasePtrActivity<Inform> {

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * True while messages can be selected; loadPage fetches nothing and onItemClick opens nothing
     * while it is set.
     */
    private boolean editMode = false;
    /**
     * true inflates menu_private_message, false inflates menu_private_message_select.
     */
    private boolean showingNormalMenu;
    /**
     * Despite its name, true means the select-all listener applies changes; updateSelectionState
     * sets it false only while it sets the checkbox itself.
     */
    private boolean ignoreCheckChanges = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disablePermanentMenuKey();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.private_message_title);
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When active, the checkbox state is copied to every item, then the delete button
                // color is recomputed.
                if (ignoreCheckChanges) {
                    for (Inform inform : items) {
                        inform.setSelected(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                    updateSelectionState();
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins selected ids with commas, e.g. ids 5 and 9 give "5,9"; first stays true
                // when nothing is selected, so no request is sent.
                StringBuilder informIds = new StringBuilder();
                boolean first = true;
                for (Inform inform : items) {
                    if (inform.isSelected()) {
                        if (!first) {
                            informIds.append(",");
                        }
                        first = false;
                        informIds.append(inform.getId());
                    }
                }

                if (!first) {
                    HomeApi.deleteInform(informIds.toString(), new BaseObserver(DDApp.getInstance()) {

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse) o);
                        }

                        public void handleResponse(BaseResponse response) {
                            super.onNext(response);
                            if (response.getCode() == 0) {
                                // The iterator's remove avoids modifying items while a for-each
                                // loop walks it.
                                Iterator<Inform> iterator = items.iterator();
                                while (iterator.hasNext()) {
                                    Inform inform = iterator.next();
                                    if (inform.isSelected()) {
                                        iterator.remove();
                                    }
                                }
                                // Afterwards the screen leaves edit mode, clears any remaining
                                // selection, rebuilds the menu and reloads from page 1.
                                showingNormalMenu = false;
                                editMode = false;
                                refreshEditMode();
                                invalidateOptionsMenu();
                                loadPage(1);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 禁用永久按键,低版本菜单显示三点的问题
     */
    private void disablePermanentMenuKey() {
        try {
            // Sets sHasPermanentMenuKey to false through reflection; any failure, such as the
            // field not existing, is caught and logged under the "toolbar" tag, leaving the menu
            // as it was.
            ViewConfiguration mconfig = ViewConfiguration.get(this);
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(mconfig, false);
            }
        } catch (Exception ex) {
            Log.e("toolbar", ex.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating lets onPrepareOptionsMenu build the menu each time.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps each invalidateOptionsMenu from adding a second copy of the items.
        menu.clear();
        if (showingNormalMenu) {
            getMenuInflater().inflate(R.menu.menu_private_message, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_private_message_select, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no messages loaded, returning false here skips every action below.
        if (items == null || items.size() == 0) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.action_edit:    //编辑模式
                // showingNormalMenu becomes true even when updateFooter() returns true and edit
                // mode is not entered.
                showingNormalMenu = true;
                if (!((PrivateMessageAdapter) adapter).updateFooter()) {
                    editMode = true;
                    refreshEditMode();
                    invalidateOptionsMenu();
                }
                break;
            case R.id.action_all_read:  //全部已读
                editMode = false;
                // A null id is passed here, unlike the single-message call in onItemClick.
                HomeApi.markInformRead(null, new BaseObserver(this) {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        super.onNext(response);
                        // Loaded items are set to READ only when the server reports success.
                        if (response.getCode() == 0) {
                            for (Inform inform : items) {
                                if (TextUtils.equals(inform.getWhetherRead(), "UNREAD")) {
                                    inform.setWhetherRead("READ");
                                }
                            }
                        }
                        // The adapter is notified whatever the response code.
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.action_cancel:    //取消
                // Toggles rather than resets, and clearing editMode also clears every selection
                // through refreshEditMode.
                showingNormalMenu = !showingNormalMenu;
                editMode = false;
                refreshEditMode();
                invalidateOptionsMenu();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected LoadMoreAdapter<Inform> createAdapter() {
        return new PrivateMessageAdapter(this);
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // In edit mode no request is made and onLoadComplete is not called from here.
        if (!editMode) {
            HomeApi.getInforms("PERSONAL", page, pageSize, new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    handleResponse((BaseResponse) o);
                }

                public void handleResponse(BaseResponse<BaseList<Inform>> response) {
                    super.onNext(response);
                    if (response.getCode() == 0) {
                        // Results reach the base class through extraItems and refreshCount, which
                        // are set before onCompleted calls onLoadComplete.
                        extraItems = response.getData().getPageList();
                        refreshCount = extraItems.size();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    onLoadComplete();
                    updateEmptyView();
                }
            });
        }
    }

    /**
     * 控制无数据View样式
     */
    private void updateEmptyView() {
        // An empty list swaps the refresh layout for the no-data view with its text and icon.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // Opening needs updateFooter() to return false and edit mode to be off.
        if (!((PrivateMessageAdapter) adapter).updateFooter() && !editMode) {
            final Inform inform = items.get(position);
            if (TextUtils.equals("UNREAD", inform.getWhetherRead())) {
                // The item is marked READ locally before the request, so the list shows it read
                // whatever the response; the adapter is refreshed only when a response arrives.
                inform.setWhetherRead("READ");
                HomeApi.markInformRead(inform.getId(), new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        super.onNext(response);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // The detail screen opens whether or not the message was unread.
            PrivateMessageDetailActivity.start(this, inform.getTitle(), inform.getSendTime(), inform.getContent());
        }
    }

    @Override
    public void onItemLongClick(int position, RecyclerView.ViewHolder holder) {
        // Like action_edit, this rebuilds the menu with invalidateOptionsMenu.
        if (!((PrivateMessageAdapter) adapter).updateFooter()) {
            editMode = true;
            showingNormalMenu = true;
            refreshEditMode();
            invalidateOptionsMenu();
        }
    }

    /**
     * 更新选择状态,控制删除按钮的状态
     */
    public void updateSelectionState() {
        // allCheck starts true, so an empty items list checks the box. Example: three items with
        // two selected give allCheck false and anyCheck true.
        boolean allCheck = true;
        for (Inform inform : items) {
            if (!inform.isSelected()) {
                allCheck = false;
                break;
            }
        }
        // Turning the guard off stops the listener from copying this value onto every item, which
        // would undo a partial selection.
        ignoreCheckChanges = false;
        cbAllSelect.setChecked(allCheck);
        ignoreCheckChanges = true;
        boolean anyCheck = false;
        for (Inform inform : items) {
            if (inform.isSelected()) {
                anyCheck = true;
                break;
            }
        }
        // Delete is shown in colorTextAdditional when at least one item is selected, otherwise in
        // colorTextGrey; only its color changes.
        btnDelete.setTextColor(getResources().getColor(anyCheck ? R.color.colorTextAdditional : R.color.colorTextGrey));
    }

    /***
     * 控制管理窗口是否可见
     */
    public void refreshEditMode() {
        llEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ((PrivateMessageAdapter) adapter).setSelectMode(editMode);
        // Selections are cleared on both entering and leaving edit mode.
        for (Inform inform : items) {
            inform.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // Counts only loaded messages, e.g. three UNREAD items among twenty store 3 as the message
        // number.
        int count = 0;
        for (Inform inform : items) {
            if (TextUtils.equals("UNREAD", inform.getWhetherRead())) {
                count++;
            }
        }
        UserInfoStore.getUsers().setMsgNum(count);
        super.onPause();
    }
}
