// Stand-in for the game's Screen.
package net.minecraft;

public class class_437 {
	public int field_22789, field_22790;
	protected class_327 field_22793;

	protected class_437(class_2561 title) {
	}

	public void init(int width, int height) {
		field_22789 = width;
		field_22790 = height;
		field_22793 = new class_327();
	}

	/**
	 * Draws nothing here; the game's Screen draws its widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}
}
