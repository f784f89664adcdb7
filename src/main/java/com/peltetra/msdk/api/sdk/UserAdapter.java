/*
 * Login calls the channel sign-in, then builds a UserInfo from its uid and token with user name
 * guest, stores it in User and sets Payment's flag. Role calls of both shapes go straight to the
 * channel; logout only clears User's info.
 */
package com.peltetra.msdk.api.sdk;

import android.app.Activity;

import com.aldebex.Payment;
import com.aldebex.User;
import com.aldebex.apiadapter.IUserAdapter;
import com.aldebex.entity.GameRoleInfo;
import com.aldebex.entity.UserExtraInfo;
import com.aldebex.entity.UserInfo;
import com.channel.signin.ChannelSignIn;

/**
 * The channel's user adapter: signs in through the channel sign-in and keeps User's state.
 */
public class UserAdapter implements IUserAdapter {

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return User.getInstance().getUserInfo();
    }

    @Override
    public void login(Activity activity) {
        // Sign-in is taken as done once this returns, since uid and token are read right after it.
        ChannelSignIn.login();
        UserInfo info = new UserInfo();
        info.setUid(ChannelSignIn.getUid());
        info.setUserName("guest");
        info.setToken(ChannelSignIn.getToken());
        User.getInstance().setUserInfo(info);
        Payment.getInstance().loggedIn = true;
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo data, boolean isCreate) {
        ChannelSignIn.setRole(data);
    }

    @Override
    public void logout(Activity activity) {
        User.getInstance().setUserInfo(null);
    }

    @Override
    public void submitGameRoleInfo(Activity activity, UserExtraInfo info) {
        ChannelSignIn.setRole(info);
    }
}
