/*
 * Builds recipes from raw script arguments by reflection. For each recipe class it collects the
 * static methods and constructors marked @ZenCreator and caches them in a static map. createRecipe
 * tries each creator in turn: process converts the arguments to that creator's parameter types,
 * turning MineTweaker item and liquid wrappers and their arrays into ItemStack and FluidStack. The
 * first creator that accepts every argument is invoked, and its result is normalized to an
 * Iterable of recipes.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.RequiredArgsConstructor;

import minetweaker.api.item.IItemStack;
import minetweaker.api.liquid.ILiquidStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.IRecipe;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.api.ZenCreator;
import su.ixneren.lib.api.command.utils.ParseUtils;

public class RecipeHelper<R extends IRecipe> {

    /**
     * Shared by every helper and keyed by recipe class, so the reflection scan runs once per
     * class.
     */
    private static final Map<Class<?>, Set<ICreator<?>>> cached = new HashMap<>();

    public final Class<R> recipeClass;
    public final String name;
    protected final Set<ICreator<R>> creators;

    public RecipeHelper(Class<R> recipeClass, String name) {
        this.recipeClass = recipeClass;
        this.name = recipeClass.getSimpleName();
        this.creators = getCreators(recipeClass);
    }

    @SuppressWarnings("unchecked")
    private static <T extends IRecipe> Set<ICreator<T>> getCreators(Class<T> recipeClass) {
        // Only static methods are taken because MethodCreator invokes with a null receiver.
        // Constructors are taken whatever their modifiers.
        return (Set<ICreator<T>>) (Set) cached.computeIfAbsent(recipeClass, clazz -> new HashSet<ICreator<?>>() {{
            Arrays.stream(clazz.getDeclaredMethods())
                .filter(m -> Modifier.isStatic(m.getModifiers()))
                .filter(m -> m.isAnnotationPresent(ZenCreator.class))
                .map(MethodCreator::of).forEach(this::add);
            Arrays.stream(clazz.getDeclaredConstructors())
                .filter(m -> m.isAnnotationPresent(ZenCreator.class))
                .map(ConstructorCreator::of).forEach(this::add);
        }});
    }

    /**
     * Passes when the type is directly assignable or when a MineTweaker wrapper maps onto the
     * Minecraft type. The array cases need the class to be exactly IItemStack[] or ILiquidStack[],
     * so an Object[] of wrappers fails here and goes through processTypeArray instead.
     */
    private static boolean checkAssignable(Class<?> target, Class<?> any) {
        return target.isAssignableFrom(any)
            || target.equals(ItemStack.class) && IItemStack.class.isAssignableFrom(any)
            || target.equals(ItemStack[].class) && IItemStack[].class.equals(any)
            || target.equals(FluidStack.class) && ILiquidStack.class.isAssignableFrom(any)
            || target.equals(FluidStack[].class) && ILiquidStack[].class.equals(any);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Class<T> target, Object obj) {
        // obj must be non-null, since its class is read at once.
        Class<?> type = obj.getClass();
        if (ItemStack.class.equals(target) && IItemStack.class.isAssignableFrom(type)) {
            return (T) MineTweakerMC.getItemStack((IItemStack) obj);
        }
        if (ItemStack[].class.equals(target) && IItemStack[].class.isAssignableFrom(type)) {
            return (T) MineTweakerMC.getItemStacks((IItemStack[]) obj);
        }
        if (FluidStack.class.equals(target) && ILiquidStack.class.isAssignableFrom(type)) {
            return (T) MineTweakerMC.getLiquidStack((ILiquidStack) obj);
        }
        if (FluidStack[].class.equals(target) && ILiquidStack[].class.isAssignableFrom(type)) {
            return (T) MineTweakerMC.getLiquidStacks((ILiquidStack[]) obj);
        }
        return target.cast(obj);
    }

    @SuppressWarnings("unchecked")
    private static <T> T[] processTypeArray(Object[] array, Class<T> type) throws Throwable {
        // Array.newInstance gives the array its real component type, e.g. ItemStack[]. Reflective
        // invocation checks runtime types, so a plain Object[] would not be accepted for an
        // ItemStack[] parameter.
        T[] back = (T[]) Array.newInstance(type, array.length);
        for (int i = 0; i < array.length; i++) {
            Object obj = array[i];
            // A mismatched element throws instead of returning null. The exception leaves process
            // and createRecipe, so no later creator is tried.
            if (!checkAssignable(type, obj.getClass()))
                throw new ClassCastException("Error cast: "
                    + obj.getClass().getSimpleName() + " -> " + type.getSimpleName());
            back[i] = cast(type, obj);
        }
        return back;
    }

    private static Object[] process(Object[] args, ICreator<?> creator) throws Throwable {
        Class<?>[] parameterTypes = creator.getParameterTypes();
        // A null result means "this creator does not fit", and createRecipe moves on to the next
        // one.
        if (args.length != parameterTypes.length) return null;
        Object[] newArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> clazz = args[i].getClass();
            Class<?> targetClazz = parameterTypes[i];
            if (checkAssignable(targetClazz, clazz))
                newArgs[i] = cast(targetClazz, args[i]);
            else if (clazz.isArray() && targetClazz.isArray()) {
                newArgs[i] = processTypeArray((Object[]) args[i], targetClazz.getComponentType());
            } else return null;
        }
        return newArgs;
    }

    public Iterable<R> createRecipe(Object[] args) throws Throwable {
        // The creators sit in a HashSet, so when two of them accept the same arguments, the one
        // chosen is not fixed.
        for (ICreator<R> creator : creators) {
            Object[] newArgs = process(args, creator);
            if (newArgs != null)
                return creator.invoke(newArgs, recipeClass);
        }
        // The message says that no creator accepts the given arguments and lists their simple
        // class names.
        throw new UnsupportedOperationException("Не найден метод для входных данных: "
            + Arrays.toString(Arrays.stream(args).map(Object::getClass).map(Class::getSimpleName).toArray()));
    }

    private interface ICreator<T> {
        Iterable<T> invoke(Object[] args, Class<T> recipeClass) throws Throwable;

        Class<?>[] getParameterTypes();
    }

    @RequiredArgsConstructor(staticName = "of")
    private static class MethodCreator<T> extends Creator<T> {
        private final Method method;

        @SuppressWarnings("unchecked")
        @Override
        public Iterable<T> invoke(Object[] args, Class<T> recipeClass) throws Throwable {
            // The null receiver works because only static methods are gathered. A result may be
            // one recipe, an array of recipes or any Iterable; null or any other type throws.
            Object answer = method.invoke(null, args);
            if (answer != null) {
                Class<?> type = answer.getClass();
                if (recipeClass.isAssignableFrom(type))
                    return Collections.singletonList((T) answer);
                if (type.isArray() && recipeClass.isAssignableFrom(type.getComponentType()))
                    return Arrays.asList((T[]) answer);
                // The Iterable's elements are not checked against the recipe class.
                if (Iterable.class.isAssignableFrom(type))
                    return (Iterable<T>) answer;
            }
            throw new UnsupportedOperationException(
                "Неизвестный тип: " + (answer == null ? "null" : answer.getClass()));
        }

        @Override
        protected Class<?>[] getNoProcessedParameterTypes() {
            return method.getParameterTypes();
        }

    }

    @RequiredArgsConstructor(staticName = "of")
    private static class ConstructorCreator<T> extends Creator<T> {
        private final Constructor<T> constructor;

        @Override
        public Iterable<T> invoke(Object[] args, Class<T> recipeClass) throws Throwable {
            // A constructor creator always yields exactly one recipe.
            return Collections.singletonList(constructor.newInstance(args));
        }

        @Override
        protected Class<?>[] getNoProcessedParameterTypes() {
            return constructor.getParameterTypes();
        }
    }

    private static abstract class Creator<T> implements ICreator<T> {
        private Class<?>[] processedParameterTypes;

        @Override
        public Class<?>[] getParameterTypes() {
            // Computed on first use from the raw parameter types, then reused for every later
            // match attempt.
            if (processedParameterTypes == null)
                processedParameterTypes = ParseUtils.primitives2types(getNoProcessedParameterTypes());
            return processedParameterTypes;
        }

        protected abstract Class<?>[] getNoProcessedParameterTypes();

    }
}
