// Stand-in for the game's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
	private final class_1661 inventory = new class_1661();

	public class_1661 method_31548() { return inventory; }

	/**
	 * Prints instead of showing the message in-game.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "[action bar] " : "") + message);
	}
}
