// Stand-in for the game's ItemEnchantmentsComponent.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.Set;

public class class_9304 {
	private final Object2IntMap<class_6880<class_1887>> levels;

	public class_9304(Object2IntMap<class_6880<class_1887>> levels) {
		this.levels = levels;
	}

	/**
	 * These are live, modifiable views; the game's are unmodifiable.
	 */
	public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
	public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() { return levels.object2IntEntrySet(); }
}
