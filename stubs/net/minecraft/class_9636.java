// Stand-in for the game's EnchantmentTags.
package net.minecraft;

public class class_9636 {
	public static final class_6862<class_1887> field_51547 = new class_6862<>("field_51547");
}
