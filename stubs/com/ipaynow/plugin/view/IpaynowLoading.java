package com.ipaynow.plugin.view;

/**
 * Stand-in for the Ipaynow pay plugin: its loading view, which shows nothing here.
 */
public class IpaynowLoading {
}
