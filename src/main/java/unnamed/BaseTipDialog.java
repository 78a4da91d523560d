/*
 * A one-button tip dialog: the message and button text come from the subclass, the button's click
 * goes to the listener set with setOnButtonClickListener and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.yao.guang.antiaddictionsdk.R;
import com.yao.guang.pack.dialog.BaseAntiDialog;

public abstract class BaseTipDialog extends BaseAntiDialog {

    private View.OnClickListener onButtonClickListener;

    public abstract String getMessage();

    public abstract String getConfirmText();

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_tip;
    }

    @Override
    public void initDialog(View view) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(getMessage());
        TextView button = view.findViewById(R.id.btn_confirm);
        button.setText(getConfirmText());
        button.setOnClickListener(v -> {
            dismissDialog();
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(v);
            }
        });
    }
}
