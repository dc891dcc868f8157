// Stand-in for the game's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();
	private final String translationKey, category;
	private final int code;
	private int timesPressed;

	/**
	 * type is ignored here; the game uses it to pick the bound key.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public static void press(int code) {
		ALL.stream().filter(k -> k.code == code).forEach(k -> k.timesPressed++);
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	@Override
	public String toString() {
		return translationKey + " (key " + code + ", " + category + ")";
	}
}
