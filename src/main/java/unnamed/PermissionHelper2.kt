package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.dialog.PermissionRequestDialog

object PermissionHelper2 {

    /**
     * 判断权限是否已授予。
     *
     * 利用 [PermissionChecker2.isGranted] 检查系统当前权限状态。
     *
     * @param context 上下文
     * @param permission 权限名，如 [android.Manifest.permission.CAMERA]
     * @return 是否已通过权限校验
     */
    fun isPermissionGranted(context: Context, permission: String) : Boolean{
        return PermissionChecker.checkSelfPermission(context, permission)
    }

    /**
     * 请求多个权限，并根据授权状态选择性弹出权限说明弹窗。
     *
     * 全部授予时直接回调，否则对每个未授权权限单独弹窗请求（弹窗第四个参数为 true）。
     *
     * @param activity 当前 FragmentActivity
     * @param permission 权限名称列表
     * @param permissionTips 弹窗中显示的提示内容
     * @param onGranted 授权成功后的回调
     */
    fun requestAllWithDialog(
        activity: FragmentActivity,
        permission: List<String>,
        permissionTips: String,
        onGranted: () -> Unit
    ) {
        var allGranted = true
        for(item in permission){
            if (isPermissionGranted(activity, item)) {
                continue
            }
            allGranted = false
            PermissionRequestDialog(activity, item, permissionTips, true) { if (permission.all { isPermissionGranted(activity, it) }) onGranted() }.show(activity.supportFragmentManager, StringCipherUtil.encode(""))
        }
        //全部授予
        if(allGranted){
            onGranted.invoke()
        }
    }
    /**
     * 请求多个权限，全部授予时直接回调，否则对每个未授权权限单独弹出权限说明弹窗（弹窗第四个参数为 false）。
     *
     * @param activity 当前 FragmentActivity
     * @param permission 权限名称列表
     * @param permissionTips 弹窗中显示的提示内容
     * @param onGranted 授权成功后的回调
     */
    fun requestAllWithoutDialog(
        activity: FragmentActivity,
        permission: List<String>,
        permissionTips: String,
        onGranted: () -> Unit
    ) {
        var allGranted = true
        for(item in permission){
            if (isPermissionGranted(activity, item)) {
                continue
            }
            allGranted = false
            PermissionRequestDialog(activity, item, permissionTips, false) { if (permission.all { isPermissionGranted(activity, it) }) onGranted() }.show(activity.supportFragmentManager, StringCipherUtil.encode(""))
        }
        if(allGranted){
            onGranted.invoke()
        }
    }

    /**
     * 请求单个权限，若未授权则弹出权限说明弹窗（弹窗第四个参数为 true）。
     *
     * @param activity 当前 FragmentActivity
     * @param permission 权限名称
     * @param permissionTips 弹窗提示
     * @param onGranted 授权成功后的回调
     */
    fun requestWithDialog(
        activity: FragmentActivity,
        permission: String,
        permissionTips: String,
        onGranted: () -> Unit
    ) {
        if (isPermissionGranted(activity, permission)) {
            onGranted.invoke()
            return
        }

        // 弹窗说明并引导用户授权
        PermissionRequestDialog(activity, permission, permissionTips, true, onGranted)
            .show(activity.supportFragmentManager, StringCipherUtil.encode(""))
    }

    /**
     * 请求单个权限，若未授权则弹出权限说明弹窗（弹窗第四个参数为 false）。
     *
     * @param activity 当前 FragmentActivity
     * @param permission 权限名称
     * @param permissionTips 弹窗提示
     * @param onGranted 授权成功后的回调
     */
    fun requestWithoutDialog(
        activity: FragmentActivity,
        permission: String,
        permissionTips: String,
        onGranted: () -> Unit
    ) {
        if (isPermissionGranted(activity, permission)) {
            onGranted.invoke()
            return
        }

        // 弹窗说明并引导用户授权
        PermissionRequestDialog(activity, permission, permissionTips, false, onGranted)
            .show(activity.supportFragmentManager, StringCipherUtil.encode(""))
    }



}
