package com.channel.signin;

import java.util.UUID;

/**
 * Stand-in for the channel sign-in: a guest whose id is made once, a fresh token each login;
 * keeps the last role it was given.
 */
public class ChannelSignIn {

    private static final String guestId = UUID.randomUUID().toString();
    private static String token;
    private static Object role;

    public static void login() {
        token = UUID.randomUUID().toString();
    }

    public static String getUid() {
        return guestId;
    }

    public static String getToken() {
        return token;
    }

    public static void setRole(Object role) {
        ChannelSignIn.role = role;
    }

    public static Object getRole() {
        return role;
    }
}
