/*
 * InvocationHandler for a java.lang.reflect.Proxy. Methods declared on Object get identity
 * behaviour, and all other calls are answered from the method's declared return type alone; the
 * arguments are ignored.
 */
package mapsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 隐私协议同意前的地图替身（TencentMap 的动态代理）：所有调用都不做事，返回类型的默认值
 * （对象为 null，数值为 0，布尔为 false）。
 */
public final class PlaceholderMapHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are handled first so the proxy works as a key in hash maps and when
        // printed. equals compares references, hashCode is the identity hash, and toString is a
        // fixed label.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "PlaceholderMap";
                default:
                    return null;
            }
        }
        Class<?> type = method.getReturnType();
        // Reference return types and void both give null. For void the proxy discards the value.
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        // A Proxy throws NullPointerException when the handler returns null for a primitive return
        // type, so each primitive gets a boxed zero of its own type.
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        // Only double is left at this point, since every other primitive type was matched above.
        return 0d;
    }
}
