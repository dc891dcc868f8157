// Stand-in for Fabric Loader: defines the game and the mod through Mixin.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
	private static final Pattern OWN = Pattern.compile("(net\\.minecraft|net\\.fabricmc\\.(api|fabric)|org\\.weldavia)\\..*");
	private static JsonObject mod;
	private IMixinTransformer transformer;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!OWN.matcher(name).matches()) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			if (transformer == null) {
				// Mixin cannot start while the JVM makes this loader.
				MixinBootstrap.init();
				mod().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
				transformer = ((HostMixinService) MixinService.getService()).factory().createTransformer();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, HostMixinService.bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> entrypoints = new ArrayList<>();
		for (JsonElement name : mod().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			// Each entry must be a plain class name, built with its public no-argument
			// constructor; Fabric also accepts objects naming a language adapter, and static
			// fields or methods as entrypoints.
			entrypoints.add(type.cast(Class.forName(name.getAsString(), true, type.getClassLoader()).getConstructor().newInstance()));
		}
		return entrypoints;
	}

	private static JsonObject mod() {
		if (mod == null) mod = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		return mod;
	}
}
