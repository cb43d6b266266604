// Stand-in for the Mixin loader.
package net.neoforged.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Each handler runs on an instance of a generated subclass of its mixin, not merged into the target, so a handler
 * must not use {@code this} as the target object.
 */
public final class MixinApplier {
	private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

	private record Handler(Object mixin, Method method, boolean cancellable) {}

	private MixinApplier() {}

	/** Applies the common and client mixins the config lists. */
	public static void apply(String config) {
		JsonObject json = readJson(config);
		String pkg = json.get("package").getAsString();
		// The client list is applied on every side and the server list is skipped; the real loader
		// picks those lists by side.
		for (String side : new String[] {"mixins", "client"}) {
			if (!json.has(side)) continue;
			for (JsonElement name : json.getAsJsonArray(side)) {
				try {
					applyMixin(pkg + "." + name.getAsString());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Mixin " + name + " could not be applied", e);
				}
			}
		}
	}

	/** Called first by a stand-in target method: runs the handlers aimed at that method until one cancels. */
	public static <R> CallbackInfoReturnable<R> head(Object... args) {
		// Real Mixin weaves handlers into the target's bytecode; here the target calls head
		// itself, and the target is found from the caller's frame by class, name and descriptor.
		StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.skip(1).findFirst()).orElseThrow();
		String name = caller.getMethodName();
		String key = caller.getDeclaringClass().getName() + "." + name + caller.getDescriptor();
		for (Handler handler : HANDLERS.getOrDefault(key, List.of())) {
			// Handlers always get a CallbackInfoReturnable, even for void targets, where real
			// Mixin passes a plain CallbackInfo.
			CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(name, handler.cancellable());
			Object[] withCallback = Arrays.copyOf(args, args.length + 1);
			withCallback[args.length] = cir;
			try {
				handler.method().invoke(handler.mixin(), withCallback);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			if (cir.isCancelled()) return cir;
		}
		return new CallbackInfoReturnable<>(name, false);
	}

	static JsonObject readJson(String path) {
		InputStream in = MixinApplier.class.getClassLoader().getResourceAsStream(path);
		if (in == null) throw new IllegalStateException("Missing resource " + path);
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new JsonParser().parse(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void applyMixin(String name) throws ReflectiveOperationException {
		ClassNode node = new ClassNode();
		try (InputStream in = MixinApplier.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		List<Class<?>> targets = new ArrayList<>();
		for (AnnotationNode a : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
			if (!a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
			for (int i = 1; i < a.values.size(); i += 2) {
				if (!(a.values.get(i) instanceof List<?> values)) continue;
				for (Object v : values) {
					String target = v instanceof Type t ? t.getClassName() : ((String) v).replace('/', '.');
					targets.add(Class.forName(target, false, MixinApplier.class.getClassLoader()));
				}
			}
		}
		if (targets.isEmpty()) throw new IllegalStateException(name + " has no @Mixin target");
		Class<?> mixinClass = Class.forName(name);
		Object mixin = instantiate(mixinClass, node.name);
		for (Method method : mixinClass.getDeclaredMethods()) {
			Inject inject = method.getAnnotation(Inject.class);
			if (inject == null) continue;
			for (At at : inject.at()) {
				if (!at.value().equals("HEAD")) throw new UnsupportedOperationException("Only @At(\"HEAD\") is supported: " + method);
			}
			method.setAccessible(true);
			for (Class<?> target : targets) {
				for (String selector : inject.method()) {
					HANDLERS.computeIfAbsent(target.getName() + "." + resolve(target, selector), k -> new ArrayList<>())
							.add(new Handler(mixin, method, inject.cancellable()));
				}
			}
		}
	}

	/** The target method's name and descriptor, for a selector of a name with or without its descriptor. */
	private static String resolve(Class<?> target, String selector) {
		for (Method m : target.getDeclaredMethods()) {
			String full = m.getName() + Type.getMethodDescriptor(m);
			if (!m.isBridge() && (full.equals(selector) || m.getName().equals(selector))) return full;
		}
		throw new IllegalStateException("@Inject target " + selector + " not found in " + target.getName());
	}

	/** A trivial concrete subclass of the (abstract) mixin, defined beside it, to invoke handlers on. */
	private static Object instantiate(Class<?> mixinClass, String internalName) throws ReflectiveOperationException {
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC, internalName + "$StandIn", null, internalName, null);
		MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
		init.visitCode();
		init.visitVarInsn(Opcodes.ALOAD, 0);
		init.visitMethodInsn(Opcodes.INVOKESPECIAL, internalName, "<init>", "()V", false);
		init.visitInsn(Opcodes.RETURN);
		init.visitMaxs(0, 0);
		init.visitEnd();
		writer.visitEnd();
		Class<?> concrete = MethodHandles.privateLookupIn(mixinClass, MethodHandles.lookup()).defineClass(writer.toByteArray());
		return concrete.getDeclaredConstructor().newInstance();
	}
}
