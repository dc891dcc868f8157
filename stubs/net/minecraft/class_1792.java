// Stand-in for the game's Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
	private static final Map<String, class_1792> BY_NAME = new HashMap<>();

	public static class_1792 of(String name) {
		return BY_NAME.computeIfAbsent(name, n -> new class_1792());
	}
}
