/*
 * Offers a bottom sheet that opens the camera or the gallery through PhotoPicker and closes after
 * any of its three buttons is tapped.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.util.PhotoPicker;

public class TakePhotoDialog extends BottomSheetDialog implements View.OnClickListener {
    private final int layoutType;

    public TakePhotoDialog(BaseActivity activity) {
        super(activity, R.layout.dialog_take_photo);

        this.layoutType = 4;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_open_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_choose_img).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button falls to default, so it only dismisses, like the other two buttons.
        switch (v.getId()){
            case R.id.tv_open_camera:
                PhotoPicker.openCamera(activity);
                break;
            case R.id.tv_choose_img:
                PhotoPicker.openGallery(activity);
                break;
            default:
                break;
        }
        dismiss();
    }
}
