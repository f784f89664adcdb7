/*
 * Areas an error report can come from; the name is posted as node.
 */
package com.aldebex.ex;

public enum ExNode {
	LOGIN, LOGOUT, GAMESCENARIO, CHATFILTER
}
