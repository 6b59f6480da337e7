/*
 * Shows a page-loaded list of Transfer items, one row each. A row shows the name, the amount and a
 * date range built from repayTime and finishTime. It also has a button whose text, colour and
 * enabled state follow the transfer's status string. A button click reads the public
 * selectedIndex, which is set outside this class. With -1 the click is ignored; with 0 or 1 it
 * opens ConfirmTransferInfoActivity for that transfer; with 2 or more it shows a tip dialog
 * through updateFooter.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.ConfirmTransferInfoActivity;
import com.ixmebex.duoduolicai.bean.Transfer;
import com.ixmebex.duoduolicai.dialog.CenterDialog;

public class TransferAdapter extends LoadMoreAdapter<Transfer> {
    /**
     * The host activity formats strings, resolves colours, starts the confirm screen and serves as
     * the dialog's context.
     */
    private BaseActivity activity;

    /**
     * This is read when the button is clicked, not when the row is bound, so changing it also
     * changes what rows already on screen do.
     */
    public int selectedIndex=-1;
    /**
     * Each tip request replaces this with a new dialog; the confirm button dismisses whichever
     * dialog this field holds at click time.
     */
    private CenterDialog applyTipDialog;

    public TransferAdapter(BaseActivity holdActivity) {
        this.activity = holdActivity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_transfer;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new TransferViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferViewHolder transferViewHolder = (TransferViewHolder) holder;
       // Both times are multiplied by 1000L and treated as seconds, so 1500000000 becomes
       // 1500000000000 in long arithmetic with no int overflow.
       final Transfer transfer = getItem(position);
       //投资时间
        transferViewHolder.transferTime.setText(activity.getString(R.string.transfer_invest_time, DateUtils.format("yyyy-MM-dd",transfer.getRepayTime()*1000L),DateUtils.format("yyyy-MM-dd",transfer.getFinishTime()*1000L)));

        transferViewHolder.tvTransferName.setText(transfer.getName());
        transferViewHolder.tvTransferMoney.setText(activity.getString(R.string.transfer_invest_amount,transfer.getAmount()));

        //根据转让状态设置按钮状态
        switch (transfer.getStatus()) {
            // Only SUCCESS leaves the button enabled. A status matching no case leaves the enabled
            // state, text and colour from the row this recycled holder showed before.
            case "SUCCESS":
                transferViewHolder.btnTransfer.setEnabled(true);
                transferViewHolder.btnTransfer.setText(R.string.btn_transfer);
                transferViewHolder.btnTransfer.setTextColor(ActivityCompat.getColor(activity, R.color.colorTextAdditional));
                break;
            case "TRANSFER_APPLYING":
                transferViewHolder.btnTransfer.setEnabled(false);
                transferViewHolder.btnTransfer.setText(R.string.btn_transferring);
                transferViewHolder.btnTransfer.setTextColor(ActivityCompat.getColor(activity, R.color.colorBackgroundPrimary));
                break;
            case "TRANSFERRING":
                transferViewHolder.btnTransfer.setEnabled(false);
                transferViewHolder.btnTransfer.setText(R.string.transfer_in);
                transferViewHolder.btnTransfer.setTextColor(ActivityCompat.getColor(activity, R.color.colorBackgroundPrimary));
                break;
            case "TRANSFERRED":
                transferViewHolder.btnTransfer.setEnabled(false);
                transferViewHolder.btnTransfer.setText(R.string.sell_over);
                transferViewHolder.btnTransfer.setTextColor(ActivityCompat.getColor(activity, R.color.colorBackgroundPrimary));
                break;
        }

        // A fresh listener is set on every bind and captures this row's transfer, so a recycled
        // button always acts on the item it currently shows.
        transferViewHolder.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with selectedIndex 1 the confirm screen opens with the id and
                // waiting amount; with 3 the tip dialog appears.
                if(selectedIndex != -1){
                    if (selectedIndex<2){
                        ConfirmTransferInfoActivity.start(activity,transfer.getId(),transfer.getAmountWait());
                    }else if(selectedIndex>=2){
                            updateFooter();
                    }
                }
            }
        });
    }
    /**
     * Builds a new CenterDialog from the apply-tip layout. Its initView hooks the confirm button
     * to dismiss the dialog, and show2 then displays it.
     */
    private void updateFooter() {
        applyTipDialog = new CenterDialog(activity, R.layout.dialog_transfer_apply_tip) {

            private Button confirmButton;

            @Override
            protected void initView(View view) {
                confirmButton = (Button) view.findViewById(R.id.btn_confirm);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyTipDialog.dismiss();
                    }
                });
            }
        };
        applyTipDialog.show2();
    }

    public class TransferViewHolder extends BoundViewHolder {

        @BindView(R.id.transfer_time)
        TextView transferTime;
        @BindView(R.id.tv_transfer_name)
        TextView tvTransferName;
        @BindView(R.id.tv_transfer_money)
        TextView tvTransferMoney;
        @BindView(R.id.btn_transfer)
        Button btnTransfer;

        public TransferViewHolder(View view) {
            super(view);
        }
    }
}
