package com.ipaynow.plugin.manager.route.dto;

/**
 * Stand-in for the Ipaynow pay plugin: a pay result; respCode "00" is paid.
 */
public class ResponseParams {

    public String respCode;
    public String errorCode;
    public String respMsg;
}
