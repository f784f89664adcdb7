/*
 * Points at which plugins are called: before login, on role set, before logout.
 */
package com.aldebex.plugin;

public enum PluginNode {
	BEFORE_LOGIN, SET_GAME_ROLE, BEFORE_LOGOUT
}
