// Stand-in for the game's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	private final class_1935 item;
	private final int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item;
		this.count = count;
	}

	public int method_7947() { return count; }
	public boolean method_31574(class_1792 item) { return this.item == item; }
	/**
	 * A null item counts as empty here; the game tests for air instead.
	 */
	public boolean method_7960() { return item == null || count <= 0; }
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
	public <T> void set(class_9331<T> type, T value) { components.put(type, value); }
}
