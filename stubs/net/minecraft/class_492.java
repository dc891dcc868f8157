// Stand-in for the game's MerchantScreen.
package net.minecraft;

public class class_492 extends class_465<class_1728> {
	private int field_19163;

	public class_492(class_1728 handler, class_2561 title) {
		super(handler, title);
	}

	public void scroll(int rows) {
		field_19163 = Math.max(0, Math.min(field_19163 + rows, handler.method_17438().size() - 7));
	}

	/**
	 * Draws no offers here, unlike the game's screen.
	 */
	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
	}
}
