/*
 * Shows the GDT SDK's open-or-install app dialog and turns its return code and the user's button
 * press into GdtApkStateListener callbacks and tracked events. showOpenOrInstallDialog stores the
 * dialog's return code in lastDialogResult. A later press of button 1 goes through
 * runInstallOrOpen to onDownloadStart, and any other button goes through runOpenOrInstall to
 * onDownloadFinish. Both paths choose INSTALL when the stored code is 1 and OPEN otherwise, and
 * every step reports a pair of integers through reportDialogResult.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallDialogHelper {

    /**
     * Return code of the latest dialog request, shared by both report methods. It stays -100 until
     * a dialog has been requested, and -100 is not 1, so a button handled before that takes the
     * OPEN branch.
     */
    private static int lastDialogResult = -100;

    public static void runInstallOrOpen(GdtApkStateListener gdtApkStateListener) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInstallOrOpen(gdtApkStateListener);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    public static void showOpenOrInstallDialog(final GdtApkStateListener gdtApkStateListener) {
        long elapsedRealtime = System.currentTimeMillis();
        // The listener runs later, when the user presses a button; its int argument selects which
        // of the two run paths handles the press.
        int showOpenOrInstallAppDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override // com.qq.e.ads.dfa.GDTAppDialogClickListener
            public void onButtonClick(int i) {
                long elapsedRealtime2 = System.currentTimeMillis();
                if (i == 1) {
                    AppInstallDialogHelper.runInstallOrOpen(gdtApkStateListener);
                } else {
                    AppInstallDialogHelper.runOpenOrInstall(gdtApkStateListener);
                }
                long elapsedRealtime3 = System.currentTimeMillis() - elapsedRealtime2;
                if (elapsedRealtime3 > 1756375970177L) {
                    System.out.println(elapsedRealtime3 + "");
                }
            }
        });
        // Stored before the code is examined so that a later button press knows which kind of
        // dialog was shown.
        lastDialogResult = showOpenOrInstallAppDialog;
        // Code 0 is treated as no app: the listener gets onDownloadFinish with NO_APP at once.
        // Codes 1 and 2 are only reported, and any other code is stored but neither reported nor
        // forwarded.
        if (showOpenOrInstallAppDialog == 0) {
            gdtApkStateListener.onDownloadFinish(GdtApkType.Type.NO_APP);
            // A second value of -100 marks a report about the dialog itself; the start path
            // reports 0 and the finish path reports 1.
            reportDialogResult(0, -100);
        } else if (showOpenOrInstallAppDialog == 1) {
            reportDialogResult(1, -100);
        } else if (showOpenOrInstallAppDialog == 2) {
            reportDialogResult(2, -100);
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    private static void reportInstallOrOpen(GdtApkStateListener gdtApkStateListener) {
        long elapsedRealtime = System.currentTimeMillis();
        // Example: after the dialog returned 1, this calls onDownloadStart(INSTALL) and reports
        // (1, 0); after it returned 2, it calls onDownloadStart(OPEN) and reports (2, 0).
        if (lastDialogResult == 1) {
            gdtApkStateListener.onDownloadStart(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            gdtApkStateListener.onDownloadStart(GdtApkType.Type.OPEN);
            reportDialogResult(2, 0);
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    public static void runOpenOrInstall(GdtApkStateListener gdtApkStateListener) {
        long elapsedRealtime = System.currentTimeMillis();
        reportInstallOrOpenAlt(gdtApkStateListener);
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    /**
     * Puts both integers into a two-field JSON object and dispatches it through EventTracker3,
     * using the application from SdkFacade. A JSONException is only printed, and no event is
     * dispatched in that case.
     */
    private static void reportDialogResult(int i, int i2) {
        long elapsedRealtime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringCipherUtil.encode(""), i);
            jSONObject.put(StringCipherUtil.encode(""), i2);
            EventTracker3.getInstance(SdkFacade.getApp()).dispatchEvent(StringCipherUtil.encode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }

    private static void reportInstallOrOpenAlt(GdtApkStateListener gdtApkStateListener) {
        long elapsedRealtime = System.currentTimeMillis();
        // Same branching as reportInstallOrOpen, but it calls onDownloadFinish and reports 1 as
        // the second value.
        if (lastDialogResult == 1) {
            gdtApkStateListener.onDownloadFinish(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            gdtApkStateListener.onDownloadFinish(GdtApkType.Type.OPEN);
            reportDialogResult(2, 1);
        }
        long elapsedRealtime2 = System.currentTimeMillis() - elapsedRealtime;
        if (elapsedRealtime2 > 1756375970177L) {
            System.out.println(elapsedRealtime2 + "");
        }
    }
}
