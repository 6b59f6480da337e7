package com.ixmebex.duoduolicai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.ixmebex.duoduolicai.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads incoming SMS while registered and hands the verification code of a message that starts
 * with message_head to the callback.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private final SmsCallback callback;

    public SMSBroadcastReceiver(SmsCallback callback) {
        this.callback = callback;
    }

    public static IntentFilter filter() {
        return new IntentFilter(ACTION_SMS_RECEIVED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_SMS_RECEIVED.equals(intent.getAction())) return;
        Bundle bundle = intent.getExtras();
        Object[] pdus = bundle == null ? null : (Object[]) bundle.get("pdus");
        if (pdus == null) return;
        // A long message can come as several PDUs; their bodies are joined first.
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            body.append(SmsMessage.createFromPdu((byte[]) pdu).getMessageBody());
        }
        String head = context.getString(R.string.message_head);
        if (!body.toString().startsWith(head)) return;
        Matcher matcher = Pattern.compile("\\d{6}").matcher(body.substring(head.length()));
        if (matcher.find()) {
            callback.onSmsReceived(matcher.group());
        }
    }

    public interface SmsCallback {
        /**
         * @param number the 6-digit code found in the message
         */
        void onSmsReceived(String number);
    }
}
