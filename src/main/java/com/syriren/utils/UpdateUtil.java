/*
 * Requests version info, maps the returned data object to a VersionEntity with Gson, and compares
 * dotted version strings segment by segment against the installed version. When the server version
 * is newer, it shows the update dialog. The dialog's last argument comes from compareVersion,
 * which is true when the installed version is below the server's minimum. Error codes and network
 * failures are left to NetCallBack's default handling.
 */
package com.syriren.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.syriren.entity.VersionEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;
import com.syriren.views.VerssionDialog;

import org.json.JSONObject;

public class UpdateUtil {

    public static void checkUpdate(final Context context) {
        // Uses the no-arg NetCallBack, so no refresh view is finished and only a data object
        // reaches onResponse.
        NetUtil.getInstance(context).get("/system/version/info", new NetParamas(), new NetCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                VersionEntity versionEntity = new Gson().fromJson(response.toString(), VersionEntity.class);
                if (versionEntity != null) {
                    String verName = Tool.getVersionName(context);
                    // Each string needs at least three numeric segments. Fewer segments throw
                    // ArrayIndexOutOfBoundsException, and non-numeric text throws
                    // NumberFormatException; NetCallBack's posted handler catches and prints both.
                    String versionName[] = verName.split("\\.");
                    String versionNewName[] = versionEntity.getVersion().split("\\.");
                    String versionMinName[] = versionEntity.getVersionMin().split("\\.");
                    //比较版本号
                    if (Integer.parseInt(versionNewName[0]) == Integer.parseInt(versionName[0])) {
                        if (Integer.parseInt(versionNewName[1]) > Integer.parseInt(versionName[1])) {
                            VerssionDialog.showUpdateDialog(context, versionEntity.getVersion(), versionEntity.getContent(), versionEntity.getDownloadURL(), compareVersion(versionName, versionMinName));
                        } else if (Integer.parseInt(versionNewName[1]) == Integer.parseInt(versionName[1])) {
                            if (Integer.parseInt(versionNewName[2]) > Integer.parseInt(versionName[2])) {
                                VerssionDialog.showUpdateDialog(context, versionEntity.getVersion(), versionEntity.getContent(), versionEntity.getDownloadURL(), compareVersion(versionName, versionMinName));
                            }
                        }
                    } else if (Integer.parseInt(versionNewName[0]) > Integer.parseInt(versionName[0])) {
                        VerssionDialog.showUpdateDialog(context, versionEntity.getVersion(), versionEntity.getContent(), versionEntity.getDownloadURL(), compareVersion(versionName, versionMinName));
                    }
                }
            }
            // Returns true only when the minimum is strictly above the installed version:
            // installed 1.2.3 with minimum 1.2.4 gives true, and with minimum 1.2.3 gives false.
            boolean compareVersion(String[] versionName, String[] versionMinName) {
                if (Integer.parseInt(versionMinName[0]) == Integer.parseInt(versionName[0])) {
                    if (Integer.parseInt(versionMinName[1]) > Integer.parseInt(versionName[1])) {
                        return true;
                    } else if (Integer.parseInt(versionMinName[1]) == Integer.parseInt(versionName[1])) {
                        if (Integer.parseInt(versionMinName[2]) > Integer.parseInt(versionName[2])) {
                            return true;
                        }
                    }
                } else if (Integer.parseInt(versionMinName[0]) > Integer.parseInt(versionName[0])) {
                    return true;
                }
                return false;
            }
        });
    }
}
