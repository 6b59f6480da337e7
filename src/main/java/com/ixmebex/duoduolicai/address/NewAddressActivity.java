/*
 * A form screen for creating or editing a delivery address. onCreate first fills the form from an
 * optional AddressBean extra, then from an optional Address extra. The Address extra wins if both
 * are present. The region field is set from the picker dialog or prefilled. The menu action runs
 * submit, which validates the fields. submit then either updates the given Address, skipping the
 * request when nothing changed, or adds a new one. Either request closes the screen when it
 * completes.
 */
package com.ixmebex.duoduolicai.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.AddressApi;
import com.ixmebex.duoduolicai.bean.Address;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.dialog.AddressPickerDialog;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.ll_select_province)
    LinearLayout ll_select_province;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.et_name)
    XEditText et_name;
    @BindView(R.id.et_phone)
    XEditText et_phone;
    @BindView(R.id.et_detail_address)
    XEditText et_detail_address;

    private AddressBean addressBean;
    private Address address;
    /**
     * Set to true when an AddressBean extra is present. submit decides between update and add only
     * by whether address is null.
     */
    private boolean isEditingBean;
    /**
     * 已经存在{@param size}个地址
     */
    private int size;

    private String isDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.address_edit_title);
        loadAddressBean();

        address = (Address) getIntent().getSerializableExtra("address");
        // fillForm runs after loadAddressBean, so an Address extra overwrites any fields that the
        // AddressBean already filled.
        size = getIntent().getIntExtra("size", -1);
        if(address != null){
            fillForm(address);
        }
    }

    /**
     * getAddress holds the region text shown in tv_province, and getAddressDetail holds the
     * street-level text.
     */
    private void fillForm(Address address) {
        et_name.setText(address.getName());
        et_phone.setText(address.getPhone());
        tv_province.setText(address.getAddress());
        et_detail_address.setText(address.getAddressDetail());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_keep, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_recharge_record:
                // The item id action_recharge_record is the one tied to saving here. The method
                // still returns the superclass result.
                submit();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only replaces the region text. The detail field is left as it is.
     */
    public void selectAddress(View view) {

        AddressPickerDialog pickerDialog = new AddressPickerDialog(this);
        pickerDialog.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String address) {
                tv_province.setText(address);
            }
        });
        pickerDialog.show();

    }

    private void submit() {

        final String name = et_name.getText().toString();
        final String phone = et_phone.getText().toString();
        final String address = tv_province.getText().toString();
        String detailAddress = et_detail_address.getText().toString();

        // The first failing check shows its toast and nothing is sent. The phone must be exactly
        // 11 characters, so "1380013800" (10 characters) is rejected even though it is not empty.
        if(TextUtils.isEmpty(name)){
            ToastUtil.show(R.string.name_not_null);
        }else if(TextUtils.isEmpty(phone)){
            ToastUtil.show(R.string.phone_not_null);
        }else if(phone.length() != 11){
            ToastUtil.show(R.string.tips_input_right_phone_number);
        }else if(TextUtils.isEmpty(address)){
            ToastUtil.show(R.string.address_not_null);
        }else if(TextUtils.isEmpty(detailAddress)){
            ToastUtil.show(R.string.detail_address_not_null);
        }else{

            // The local String address shadows the field, so this.address is needed here to reach
            // the Address being edited.
            if(this.address != null){
                //修改地址

                //如果内容没变化就不提交
                if(TextUtils.equals(this.address.getName(), name)
                        && TextUtils.equals(this.address.getPhone(), phone)
                        && TextUtils.equals(this.address.getAddress(), address)
                        && TextUtils.equals(this.address.getAddressDetail(), detailAddress)
                        ){
                    // Closes without a request when all four values match the Address that was
                    // opened.
                    finish();
                }else{
                    // The existing default flag and id are sent unchanged, so editing never
                    // changes which address is the default.
                    AddressApi.updateAddress(name, phone, address, detailAddress, this.address.getIsDefault(), this.address.getId(),
                            new BaseObserver(this) {
                                @Override
                                public void onNext(Object o) {
                                    handleAddResponse((BaseResponse) o);
                                }

                                public void handleAddResponse(BaseResponse response) {
                                    if(response.getCode() == 0){
                                        ToastUtil.show(R.string.change_address_success);
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    // Runs whether or not the response code was 0, so the screen
                                    // closes even when the update was refused.
                                    finish();
                                }
                            });
                }

            }else{
                //新建地址

                if(size > 0){
                    isDefault = "0";
                }else{
                    isDefault = "1";
                }
                AddressApi.addAddress(name, phone, address, detailAddress, isDefault, new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleAddResponse((BaseResponse) o);
                    }

                    public void handleAddResponse(BaseResponse response) {
                        if(response.getCode() == 0){
                            ToastUtil.show(R.string.add_address_success);
                            // Result code 1 is set only on success. finish still runs in
                            // onCompleted either way.
                            setResult(1);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Copies the mobile into the phone field, the address into the detail field and the province
     * into the region field.
     */
    public void loadAddressBean(){
        addressBean = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        if (addressBean != null) {
            isEditingBean = true;
            et_name.setText(addressBean.getName());
            et_phone.setText(addressBean.getMobile());
            et_detail_address.setText(addressBean.getAddress());
            tv_province.setText(addressBean.getProvince());
        }

    }

    /**
     * Sets only the address and size extras. Pass a null address to create a new one, with size as
     * the number of addresses that already exist.
     */
    public static void start(Context context, Address address, int size) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("size", size);
        context.startActivity(intent);
    }
}
