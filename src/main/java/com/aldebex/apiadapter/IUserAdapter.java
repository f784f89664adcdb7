/*
 * Channel user contract that User forwards to for login, logout and role reports. Of the role
 * methods, setGameRoleInfo is deprecated and submitGameRoleInfo takes the UserExtraInfo form.
 */
package com.aldebex.apiadapter;

import android.app.Activity;

import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.UserExtraInfo;
import com.aldebex.entity.UserInfo;

/**
 * SDK与渠道SDK用户适配接口
 */
public interface IUserAdapter {

    public abstract UserInfo getUserInfo(final Activity activity);
    
    public abstract void login(final Activity activity);

    @Deprecated
    public abstract void setGameRoleInfo(final Activity activity, final GameRoleInfo data, final boolean isCreate);

    public abstract void logout(Activity activity);
    
    public abstract void submitGameRoleInfo(final Activity activity, UserExtraInfo info);

}
