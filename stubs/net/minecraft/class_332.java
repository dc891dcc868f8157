// Stand-in for the game's DrawContext, a renderer: it prints each call.
package net.minecraft;

public class class_332 {
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() { return matrices; }

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d,%d..%d,%d #%08X%n", x1, y1, x2, y2, color);
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		System.out.printf("border %d,%d %dx%d #%08X%n", x, y, width, height, color);
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		System.out.printf("text \"%s\" %d,%d #%06X%s%n", text, x, y, color, shadow ? " shadow" : "");
		return x + renderer.method_1727(text);
	}
}
