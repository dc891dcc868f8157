// Stand-in for the game's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	/**
	 * There are 36 main slots only; the game's size also counts the armor and offhand slots.
	 */
	private final class_1799[] slots = new class_1799[36];
	{ Arrays.fill(slots, new class_1799(null, 0)); }

	public int method_5439() { return slots.length; }
	public class_1799 method_5438(int slot) { return slots[slot]; }
	public void setStack(int slot, class_1799 stack) { slots[slot] = stack; }
}
