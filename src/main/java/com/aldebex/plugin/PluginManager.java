/*
 * Singleton registry that forwards each callPlugin to every registered plugin in registration
 * order.
 */
package com.aldebex.plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginManager {

	private static PluginManager instance;
	private final List<IPlugin> plugins = new ArrayList<IPlugin>();

	public static PluginManager getInstance() {
		if (instance == null) {
			instance = new PluginManager();
		}
		return instance;
	}

	/**
	 * Duplicates are kept, so a plugin registered twice is called twice.
	 */
	public void register(IPlugin plugin) {
		plugins.add(plugin);
	}

	public void callPlugin(PluginNode node, Object... args) {
		for (IPlugin plugin : plugins) {
			plugin.callPlugin(node, args);
		}
	}
}
