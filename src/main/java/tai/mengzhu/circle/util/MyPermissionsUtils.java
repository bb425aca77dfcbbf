/*
 * Requests runtime permissions through XXPermissions from an Activity or a Fragment, and calls the
 * listener only when every requested permission is granted. When the grant is partial or denied, a
 * two-button QMUI dialog offers to open the system permission page for the permissions still
 * missing. Each request's callback object keeps its own flag, so one request shows that dialog at
 * most once. The Activity and Fragment paths match except for the host passed to XXPermissions and
 * to the dialog.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyPermissionsUtils {


    /**
     * Called with no arguments once every permission asked for in a request is granted. It is
     * never called on a partial grant or a denial.
     */
    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * The listener may be null, in which case a full grant does nothing further.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions xxPermissions = XXPermissions.with(activity);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {
            // Belongs to this one callback instance, so each request starts with a fresh flag.
            // Whichever of onGranted or onDenied reaches the dialog first sets it, and the other
            // then skips the dialog.
            boolean isShowDialog = false;
            @Override
            public void onGranted(List<String> grantedPermissions, final boolean all) {
                if (all) {
                    //成功授权权限时
                    if (listener != null) listener.havePermission();
                } else {
                    // On a partial grant the dialog gets the list from notGranted. For example,
                    // asking for CAMERA and RECORD_AUDIO with only CAMERA granted passes
                    // [RECORD_AUDIO].
                    if (!isShowDialog) {
                        turnSystemPermission(activity, notGranted(permissions, grantedPermissions));
                        isShowDialog = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, final boolean never) {
                //授权拒绝时
                if (!isShowDialog) {
                    // Here the list comes straight from XXPermissions. The never flag is not
                    // consulted, so the same dialog appears whether or not the user chose not to
                    // be asked again.
                    turnSystemPermission(activity, deniedPermissions);
                    isShowDialog = true;
                }
            }
        });
    }


    /**
     * Same flow as the Activity overload. The fragment must be attached, since its getContext()
     * supplies the dialog's context.
     */
    public static void requestPermissionsTurn(Fragment fragment, HavePermissionListener listener, String... permissions) {
        XXPermissions xxPermissions = XXPermissions.with(fragment);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {
            boolean isShowDialog = false;
            @Override
            public void onGranted(List<String> grantedPermissions, final boolean all) {
                if (all) {
                    //成功授权权限时
                    if (listener != null) listener.havePermission();
                } else {
                    if (!isShowDialog) {
                        turnSystemPermission(fragment, notGranted(permissions, grantedPermissions));
                        isShowDialog = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, final boolean never) {
                //授权拒绝时
                if (!isShowDialog) {
                    turnSystemPermission(fragment, deniedPermissions);
                    isShowDialog = true;
                }
            }
        });
    }

    // The requested permissions that a partial grant left out.
    private static List<String> notGranted(String[] permissions, List<String> grantedPermissions) {
        List<String> denied = new ArrayList<>(Arrays.asList(permissions));
        // removeAll drops each requested entry found in the granted list, duplicates included, and
        // keeps the order of the request.
        denied.removeAll(grantedPermissions);
        return denied;
    }

/**
 * Shows a message dialog with one action that only dismisses and one that dismisses and then opens
 * the XXPermissions settings page for deniedPermissions.
 */
private static void turnSystemPermission(Activity activity, List<String> deniedPermissions) {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
    builder.setMessage("\u672a\u6388\u4e88\u76f8\u5173\u6743\u9650\uff0c\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff0c\u662f\u5426\u53bb\u6388\u6743\uff1f");
    builder
            .addAction("\u5426",(dialog, which) ->  {
                dialog.dismiss();
            })
            .addAction("\u662f", (dialog, which) -> {
                dialog.dismiss();
                // Runs after dismiss, so the dialog is gone before the settings page starts.
                XXPermissions.startPermissionActivity(activity, deniedPermissions);
            }).show();
}


    private static void turnSystemPermission(Fragment fragment, List<String> deniedPermissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(fragment.getContext());
        builder.setMessage("\u672a\u6388\u4e88\u76f8\u5173\u6743\u9650\uff0c\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff0c\u662f\u5426\u53bb\u6388\u6743\uff1f");
        builder
                .addAction("\u5426",(dialog, which) ->  {
                    dialog.dismiss();
                })
                .addAction("\u662f", (dialog, which) ->  {
                    dialog.dismiss();
                    XXPermissions.startPermissionActivity(fragment, deniedPermissions);
                })
                .show();
    }

}
