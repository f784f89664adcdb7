/*
 * Stage markers for a game scenario; Connect posts the constant's name as node.
 */
package com.aldebex.entity;

public enum LevelNode {
	START, SUCCESS, FAIL
}
