/*
 * Reports whether any of the given runtime permissions is denied to the app.
 */
package com.dalbelia.passport.reader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CheckPermission {

    private final Context context;

    public CheckPermission(Context context){
        // Holds the application context rather than the caller's own context.
        this.context = context.getApplicationContext();
    }

    /**
     * 判断权限集合
     * permissions 权限数组
     * return true-表示没有该权限  false-表示权限已开启
     */
    public boolean permissionSet(String... permissions) {
        // Returns true at the first denied permission; an empty argument list returns false.
        for (String permission : permissions){
            if (isLackPermission(permission)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private boolean isLackPermission(String permission) {
        // Context.checkSelfPermission exists only from API level 23.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
    }
}
