/*
 * Shows one avatar image full screen. The image URL comes from the intent extra that start puts
 * in.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.GlideUtils;

public class AvatarActivity extends BaseActivity {

    public static final String AVATAR_URL_EXTRA = "avatar_url";


    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String avatarUrl = getIntent().getStringExtra(AVATAR_URL_EXTRA);
        // A missing or empty URL closes the screen at once, so no image load is ever started
        // without a URL.
        if(TextUtils.isEmpty(avatarUrl)){
            finish();
        }else {
            // Glide loads the URL and shows the def_avatar image while loading or when loading
            // fails.
            GlideUtils.loadImage(ivAvatar,avatarUrl,R.mipmap.def_avatar);
        }

    }

    /**
     * Only the avatar URL is passed; no other extras are needed.
     */
    public static void start(Context context,String avatarUrl){
        Intent intent = new Intent(context,AvatarActivity.class);
        intent.putExtra(AVATAR_URL_EXTRA, avatarUrl);
        context.startActivity(intent);
    }
}
