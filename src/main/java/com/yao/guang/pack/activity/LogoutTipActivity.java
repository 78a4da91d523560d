/* The notice that the user has signed out of the app (launch gate, PrivacyController.logout): a message and a button that closes it. */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringCipherUtil;

public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NoticeViews.build(this, StringCipherUtil.encode("")));
    }

    /** The notice screens' view: the message over a button that closes the screen. */
    static final class NoticeViews {
        private NoticeViews() {
        }

        static LinearLayout build(Activity activity, String message) {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(activity);
            text.setText(message);
            Button close = new Button(activity);
            close.setText(android.R.string.ok);
            close.setOnClickListener(v -> activity.finish());
            root.addView(text);
            root.addView(close);
            return root;
        }
    }
}
