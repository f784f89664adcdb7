/*
 * Callback receiving a plugin node plus arguments that differ per node.
 */
package com.aldebex.plugin;

public interface IPlugin {

	void callPlugin(PluginNode node, Object... args);
}
