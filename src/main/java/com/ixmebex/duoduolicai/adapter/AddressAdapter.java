/*
 * Shows saved addresses in a load-more list and lets each row make its address the default, open
 * it for editing, or delete it after a confirmation dialog. bindItemViewHolder fills a row from
 * items and wires three click handlers: the default and delete paths call AddressApi with a
 * BaseObserver, while editing opens NewAddressActivity. After a server reply the optional
 * DataChangeListener is told and every row is redrawn with notifyDataSetChanged. No path here
 * removes or adds entries in items itself.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.address.NewAddressActivity;
import com.ixmebex.duoduolicai.api.AddressApi;
import com.ixmebex.duoduolicai.bean.Address;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class AddressAdapter extends LoadMoreAdapter<Address> {
    /**
     * Used for the dialog, string lookups, starting the edit screen and building each
     * BaseObserver.
     */
    private Context context;
    /**
     * Optional and null until setListener is called; every use checks for null first.
     */
    private DataChangeListener listener;
    public AddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_address;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Address address = items.get(position);
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        addressHolder.tvName.setText(address.getName());
        addressHolder.tvPhone.setText(address.getPhone());
        // The two parts are joined with no separator, so an address "A" with detail "B" shows as
        // "AB".
        addressHolder.tvAddress.setText(address.getAddress()+address.getAddressDetail());
        // The default flag is the string "1"; TextUtils.equals also accepts null, so a null flag
        // shows the normal icon and black text.
        if(TextUtils.equals("1",address.getIsDefault())){
            addressHolder.tvAddressSetting.setTextColor(Color.RED);
            addressHolder.ivAddressSetting.setImageResource(R.mipmap.ic_address_def);
        }else {
            addressHolder.tvAddressSetting.setTextColor(Color.BLACK);
            addressHolder.ivAddressSetting.setImageResource(R.mipmap.ic_address_normal);
        }
        // The listeners are set again on every bind, so a recycled row always acts on the address
        // it shows now and not on the one it showed before.
        addressHolder.llAddressSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultAddress(address);
            }
        });
        addressHolder.tvAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress(address);
            }
        });
        addressHolder.tvAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(address);
            }
        });
    }
    /**
     * Shows a dialog asking to confirm the delete; the first listener sends the delete request and
     * the second only cancels the dialog.
     */
    private void confirmDelete(Address address){
        DialogUtil.showCancelableDialog(context, -1,
                context.getString(R.string.confirm_delete_address), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AddressApi.deleteAddress(address, new BaseObserver(context) {


                            @Override
                            public void onNext(Object o) {
                                BaseResponse response= (BaseResponse) o;
                                handleResponse(response);
                            }
                            public void handleResponse(BaseResponse response){
                                // Only code 0 counts as success; for any other code nothing here
                                // runs, and items is not changed either way.
                                if(response.getCode()==0){
                                    if(listener!=null){
                                        listener.onDataChanged();
                                    }

                                    // This redraws every row from the current items; the deleted
                                    // entry stays in items unless the listener changes the data.
                                    AddressAdapter.this.notifyDataSetChanged();

                                }
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }
    private void editAddress(Address address){
        NewAddressActivity.start(context, address, 0);
    }
    /**
     * Acts only when the flag is exactly "0", so tapping the current default does nothing. The
     * update sends "1" as the new value, and the local flag is set only once the server accepts it.
     */
    private void setDefaultAddress(Address address){
        if(TextUtils.equals("0", address.getIsDefault())){
            // Every field is sent back unchanged together with the id, with only the default flag
            // set to "1".
            AddressApi.updateAddress(address.getName(), address.getPhone(), address.getAddress(), address.getAddressDetail(), "1", address.getId(), new BaseObserver(context) {
                @Override
                public void onNext(Object o) {
                    BaseResponse response= (BaseResponse) o;
                    handleResponse(response);

                }
                public void handleResponse(BaseResponse response){
                    if(response.getCode()==0){
                        // Only this address's flag changes locally; the flags of the other entries
                        // in items are left as they are.
                        address.setIsDefault("1");
                    }
                    // Unlike the flag update, the listener call and the redraw run for every reply
                    // code, not only for code 0.
                    if(listener!=null){
                        listener.onDataChanged();
                    }
                    AddressAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }
    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }
    public interface DataChangeListener{
        void onDataChanged();
    }
    public class AddressViewHolder extends LoadMoreAdapter.BoundViewHolder{
        @BindView(R.id.tv_user_name)
        TextView tvName;
        @BindView(R.id.tv_user_phone)
        TextView tvPhone;
        @BindView(R.id.ll_address_setting)
        LinearLayout llAddressSetting;
        @BindView(R.id.tv_user_address)
        TextView tvAddress;
        @BindView(R.id.iv_address_setting)
        ImageView ivAddressSetting;
        @BindView(R.id.tv_address_setting)
        TextView tvAddressSetting;
        @BindView(R.id.tv_address_edit)
       TextView tvAddressEdit;
        @BindView(R.id.tv_address_delete)
        TextView tvAddressDelete;
        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
