// Example: plays the game's client on a trading screen (see the README).
package net.minecraft.client.main;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.MixinClassLoader;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class Main {
	public static void main(String[] args) throws Exception {
		// As in the real launcher, this property makes it a data generator run.
		if (Boolean.getBoolean("fabric-api.datagen")) {
			FabricDataGenerator generator = new FabricDataGenerator();
			for (var e : MixinClassLoader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) e.onInitializeDataGenerator(generator);
			System.out.println("packs created: " + generator.packs.size());
			return;
		}
		start();
		// args[0] names a file of text lines; the game's launcher reads named options instead.
		class_492 screen = open(Files.readAllLines(Path.of(args[0])));
		Runnable frame = () -> screen.method_25394(new class_332(), 0, 0, 0);
		System.out.println("== frame");
		frame.run();
		System.out.println("== H pressed, one tick");
		class_304.press(GLFW.GLFW_KEY_H);
		class_310.method_1551().tick();
		System.out.println("== frame");
		frame.run();
	}

	public static void start() throws ReflectiveOperationException {
		for (var e : MixinClassLoader.entrypoints("main", ModInitializer.class)) e.onInitialize();
		for (var e : MixinClassLoader.entrypoints("client", ClientModInitializer.class)) e.onInitializeClient();
		class_304.ALL.forEach(key -> System.out.println("key binding: " + key));
	}

	// Gives the client a player with the lines' inventory, and a merchant screen on their offers.
	public static class_492 open(List<String> lines) {
		class_746 player = class_310.method_1551().field_1724 = new class_746();
		class_1916 offers = new class_1916();
		int slot = 0, scroll = 0;
		for (String line : lines) {
			String[] t = line.trim().split("\\s+");
			switch (t[0]) {
				case "inventory" -> player.method_31548().setStack(slot++, new class_1799(class_1792.of(t[1]), Integer.parseInt(t[2])));
				case "offer" -> offers.add(offer(t));
				case "scroll" -> scroll = Integer.parseInt(t[1]);
			}
		}
		class_492 screen = new class_492(new class_1728(offers), class_2561.method_43470("Villager"));
		screen.init(640, 360);
		screen.scroll(scroll);
		return screen;
	}

	private static class_1914 offer(String[] t) {
		// A second cost exists only when "->" sits past index 4, as in offer a 1 b 2 -> ...; uses,
		// maxUses and specialPrice are always the last three words.
		int r = Arrays.asList(t).indexOf("->") + 1, n = t.length;
		boolean book = t[r].equals("book");
		class_1799 result = new class_1799(book ? class_1802.field_8598 : class_1792.of(t[r]), book ? 1 : Integer.parseInt(t[r + 1]));
		if (book) {
			Set<class_6862<class_1887>> tags = t[r + 2].equals("tagged") ? Set.of(class_9636.field_51547) : Set.of();
			var levels = new Object2IntLinkedOpenHashMap<class_6880<class_1887>>();
			levels.put(tags::contains, Integer.parseInt(t[r + 1]));
			result.set(class_9334.field_49643, new class_9304(levels));
		}
		return new class_1914(traded(t, 1), r > 4 ? Optional.of(traded(t, 3)) : Optional.empty(), result, Integer.parseInt(t[n - 3]), Integer.parseInt(t[n - 2]), Integer.parseInt(t[n - 1]));
	}

	private static class_9306 traded(String[] t, int i) {
		return new class_9306(class_1792.of(t[i]), Integer.parseInt(t[i + 1]));
	}
}
