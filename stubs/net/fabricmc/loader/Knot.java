// Stand-in for Fabric Loader: reads fabric.mod.json, loads classes through Mixin's transformer, calls the client entrypoints, then starts the stand-in game.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader
{
    static Knot loader;
    private final IMixinTransformer transformer;

    private Knot(IMixinTransformer transformer)
    {
        super(Knot.class.getClassLoader());
        this.transformer = transformer;
    }

    /**
     * Reads mixin configs and client entrypoints from the first fabric.mod.json on the class path
     * only; unlike Fabric Loader, it discovers no other mods, checks no dependencies, runs no main
     * entrypoints, and then starts this stub's game instead of Minecraft.
     */
    public static void main(String[] args) throws Exception
    {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        loader = new Knot(MixinService.transformerFactory.createTransformer());

        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
        {
            Object initializer = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
            initializer.getClass().getMethod("onInitializeClient").invoke(initializer);
        }
        loader.loadClass("net.minecraft.StandInGame").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    // Child-first, but for the JDK, Mixin, ASM and this loader, so that game and mod classes pass through Mixin.
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        if (name.matches("(java|javax|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb\\.asm|net\\.fabricmc\\.loader)\\..*"))
        {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name))
        {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
            {
                return loaded;
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class"))
            {
                if (in == null)
                {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            }
            catch (IOException e)
            {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
