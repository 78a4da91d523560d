/*
 * Tip dialog whose message is a format pattern filled with the date from getNextDate. Clicking its
 * button runs the listener held by the LoginManager2 singleton, if one is set, and then reports
 * the click to the analytics auto-track helper. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yao.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class AntiAddictionDialog extends BaseTipDialog {

    {
        // An instance initializer, so every dialog gets this click handler when it is constructed.
        setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                long startTime = System.currentTimeMillis();
                Task4 listener = LoginManager2.getInstance().getListener();
                // With no listener registered, the click is only tracked.
                if (listener != null) {
                    listener.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375967879L) {
                    System.out.println(duration+"ms)");
                }
            }
        });
    }

    private int[] getNextDate() {
        long startTime = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // From 22:00 onward the date moves to the next day. Adding to DAY_OF_YEAR rolls the month
        // and year over, so on the last day of a year it yields the first day of the next.
        if (hour >= 22) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to give 1 to 12.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375967879L) {
            System.out.println(duration+"ms)");
        }
        return new int[]{year, month, day};
    }

    @Override
    public String getMessage() {
        long startTime = System.currentTimeMillis();
        int[] nextDate = getNextDate();
        int year = nextDate[0];
        int month = nextDate[1];
        int day = nextDate[2];
        // The string returned by StringCipherUtil.encode serves as the format pattern, filled with
        // year, month and day in that order.
        String message = String.format(StringCipherUtil.encode("oc7ep/zcmfPyj8KM19Tl0NHejtbKl/3Jn+PR1o/ItrP0it3PmOrIldXIv62YnNumotfTpcvInMHxguaG1cfC0fzygfnJlPL8n/Dd2LLgtKnijefKns72leTAv7min+qCo9TdpO3anNz3jM6UAEi1ofGG4PKX3tuV789h16XMtaHniNTUluvBlsX/v4mKnNu5pO7lp/PansvzjPWQ1/X80d7VgvzklO3Fkf3t1YrAdgdjCoL4xVdIVxyMxbkXSXdSofnCeZflzEKd4t/ejva7mfCL98mW4vyW1uO/v6CcxICu+dOi8fA="),
                year, month, day);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375967879L) {
            System.out.println(duration+"ms)");
        }
        return message;
    }

    @Override
    public String getConfirmText() {
        long startTime = System.currentTimeMillis();
        // The confirm label comes from the SDK's string resources, read through the application
        // that SdkFacade holds.
        String name = SdkFacade.getApp().getString(R.string.module_anti_addiction_common_btn_confirm);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375967879L) {
            System.out.println(duration+"ms)");
        }
        return name;
    }
}
