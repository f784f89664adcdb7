/*
 * Fixed SDK settings shared across the library: version, platform id, debug switch, storage
 * directory, charset, key prefix, string flags, default app id and log tag.
 */
package com.aldebex.constants;

/**
 * SDK基本常量定义
 */
public final class SdkConstants {

    public static final String sdkVersion = "2.8.1";

    public static final int platformId = 1;

    public static final boolean debugEnabled = false;

    public static final String storageDirName = "UcQkDir";

    public static final String textCharset = "UTF-8";

    public static final String keyPrefix = "com_qk";

    public static final String deviceIdKey = "device_id";

    /**
     * Flags are kept as the string "1", not a boolean.
     */
    public static final String enabledFlag = "1";

    /**
     * The text "null", as opposed to a null reference.
     */
    public static final String nullLiteral = "null";

    public static final String defaultAppId = "30001";

    public static final String logTag = "BaseLib";

    /**
     * Stored as Base64 text; this class does not decode them.
     */
    public static final String encryptedKeyA = "cAP+kwTmSnuQ9hp59PrQfa2Qk6MJWoFtAO4xCoc8tYY=";
    public static final String encryptedKeyB = "o6zLUqzCbisZMvcpx6b01a2Qk6MJWoFtAO4xCoc8tYY=";
    public static final String encryptedKeyC = "kBfZgm5VQfHTwaJNiJ0iUK2Qk6MJWoFtAO4xCoc8tYY=";
    /**
     * The only non-final fields, so they can be set at runtime; each starts empty.
     */
    public static String extraValueA = "";
    public static String extraValueB = "";
    public static String extraValueC = "";
}
