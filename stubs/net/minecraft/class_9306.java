// Stand-in for the game's TradedItem.
package net.minecraft;

public record class_9306(class_1792 item, int comp_2425) {
	public boolean method_57552(class_1799 stack) {
		return stack.method_31574(item);
	}
}
