/*
 * Lets the user pick one of nine built-in avatars from a three-column grid. A tap marks that
 * avatar as the only chosen one, writes its URL into a copy of the stored user and sends it
 * through UserSession.updateAvatar, with UpdateUserCallback handling the reply.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.PropertyCopier;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.adapter.AvatarAdapter;
import com.ixmebex.duoduolicai.bean.Avatar;
import com.ixmebex.duoduolicai.bean.Users;

import java.util.ArrayList;
import java.util.List;

public class SelectSysAvatarActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @Bind(R.id.rv_avatars)
    RecyclerView rvAvatars;

    /**
     * Holds the copied user fields; onItemClick overwrites its avatar before each request.
     */
    private Users user = new Users();

    private List<Avatar> avatars = new ArrayList<>();

    private AvatarAdapter avatarAdapter;

    /**
     * avatarResIds and avatarNames are parallel: entry i of one pairs with entry i of the other,
     * so both must keep the same length and order.
     */
    private static int[] avatarResIds = new int[]{R.drawable.avatar_7, R.drawable.avatar_9, R.drawable.avatar_11,
            R.drawable.avatar_16, R.drawable.avatar_17, R.drawable.avatar_18, R.drawable.avatar_22,
            R.drawable.avatar_23, R.drawable.avatar_24};
    private static String[] avatarNames = new String[]{"avatar_7.png", "avatar_9.png", "avatar_11.png", "avatar_16.png",
            "avatar_17.png", "avatar_18.png", "avatar_22.png", "avatar_23.png", "avatar_24.png"};

    public SelectSysAvatarActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sys_avatar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tag_change_avatar);
        // Start from a copy of the current user so only the avatar is changed
        PropertyCopier.copyProperties(UserInfoStore.getUsers(), user);

        rvAvatars.setHasFixedSize(true);
        rvAvatars.setLayoutManager(new GridLayoutManager(this, 3));

        // The loop runs over avatarResIds.length, so a shorter avatarNames array would throw here.
        for (int i = 0; i < avatarResIds.length; i++) {
            avatars.add(new Avatar(avatarResIds[i], avatarNames[i]));
        }

        avatarAdapter = new AvatarAdapter();
        avatarAdapter.setSelectable(true);
        avatarAdapter.setData(avatars);
        rvAvatars.setAdapter(avatarAdapter);
        avatarAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder viewHolder) {
        // Clearing every flag before setting one keeps at most one avatar chosen;
        // notifyDataSetChanged then redraws the whole grid.
        for (Avatar avatar : avatars) {
            avatar.setChoose(false);
        }
        avatars.get(position).setChoose(true);
        avatarAdapter.notifyDataSetChanged();
        user.setAvatar(avatars.get(position).getAvatarUrl());
        // A request is sent on every tap, including a tap on the avatar that is already chosen.
        UserSession.updateAvatar(user.getAvatar(), new UpdateUserCallback(this, R.string.tips_change_avatar_success));
    }

    @Override
    public void onItemLongClick(int position, RecyclerView.ViewHolder viewHolder) {

    }
}
