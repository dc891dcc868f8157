/*
 * Registers the H key binding and, at the end of each client tick, flips the shared showPanels
 * flag once per queued press and shows the new state in the action bar. MerchantScreenMixin reads
 * that flag before drawing anything.
 */
package org.weldavia.profitabletrade.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ProfitabletradeClient implements ClientModInitializer {
	// Клавиша H (код GLFW 72)
	public static class_304 configKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.profitabletrade.show_panels",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_H,
			"category.profitabletrade.general"
	));
	/**
	 * Starts true, so the panels show until the key is first pressed.
	 */
	public static boolean showPanels = true;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Returning early leaves presses unconsumed until a player exists.
			if (client.field_1724 == null) return;
			// A loop rather than an if, so several presses in one tick each toggle; an even count
			// leaves the flag unchanged.
			while (configKey.method_1436()) {
				showPanels = !showPanels;
				class_2561 message = class_2561.method_43470("ProfitableTrade Panels: " + (showPanels ? "§aON" : "§cOFF"));
				client.field_1724.method_7353(message, true);
			}
		});
	}
}
