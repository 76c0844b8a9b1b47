// Stand-in for the mod loader: reads each fabric.mod.json, applies the mods' mixins and runs their entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

// Given as -Djava.system.class.loader, it defines the game's, the fabric API's and the mods' classes through the mixin transformer.
public class Knot extends ClassLoader {
    private static final boolean CLIENT = "client".equals(System.getProperty("fabric.side"));
    private static List<JsonObject> mods;
    private static IMixinTransformer transformer;
    private static boolean started;

    public Knot(ClassLoader parent) { super(parent); }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only classes under these three prefixes go through the mixin transformer; the fabric
        // loader transforms every game and mod class it loads.
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("archives.")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private static synchronized IMixinTransformer transformer() {
        if (transformer != null) return transformer;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // Each fabric.mod.json needs a mixins array of plain config names here; the fabric loader
        // treats the field as optional and also takes objects limiting a config to one side.
        for (JsonObject mod : mods()) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        transformer = Service.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        return transformer;
    }

    public static synchronized List<JsonObject> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            // Every fabric.mod.json on the class path is taken in the order the class loader lists
            // them, without the dependency and duplicate id checks the fabric loader makes.
            for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream())) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    // Each entrypoint of the key, as its mod's id and a new instance of its class.
    public static List<Map.Entry<String, Object>> entrypoints(String key) throws ReflectiveOperationException {
        List<Map.Entry<String, Object>> found = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonElement classes = mod.getAsJsonObject("entrypoints").get(key);
            if (classes == null) continue;
            for (JsonElement name : classes.getAsJsonArray()) {
                // Entries are only class names built with a public no-argument constructor; the
                // fabric loader also takes adapter objects and field or method references.
                found.add(Map.entry(mod.get("id").getAsString(), Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance()));
            }
        }
        return found;
    }

    // Runs the main entrypoints, then on the client the client ones; once per JVM.
    public static synchronized void start() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        for (var entrypoint : entrypoints("main")) ((ModInitializer) entrypoint.getValue()).onInitialize();
        // Server entrypoints are never run here, unlike the fabric loader on a dedicated server.
        if (CLIENT) for (var entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint.getValue()).onInitializeClient();
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        static IMixinTransformerFactory transformerFactory;

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
            super.offer(internal);
        }

        public String getName() { return "Knot"; }

        public boolean isValid() { return true; }

        public IClassProvider getClassProvider() { return this; }

        public IClassBytecodeProvider getBytecodeProvider() { return this; }

        public ITransformerProvider getTransformerProvider() { return null; }

        public IClassTracker getClassTracker() { return null; }

        public IMixinAuditTrail getAuditTrail() { return null; }

        public Collection<String> getPlatformAgents() { return List.of(); }

        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

        public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }

        public URL[] getClassPath() { return new URL[0]; }

        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }

        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Knot.class.getClassLoader()); }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }

        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    public static class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> values = new HashMap<>();

        private record Key(String name) implements IPropertyKey {}
        public IPropertyKey resolveKey(String name) { return new Key(name); }

        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

        public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) values.getOrDefault(key, fallback); }

        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(values.get(key), fallback); }
    }
}
