/*
 * Registers a common entry point whose initializer does no work.
 */
package org.weldavia.profitabletrade;

import net.fabricmc.api.ModInitializer;

public class Profitabletrade implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
