/*
 * Calls methods and reads static fields by name through Java reflection, turning reflective
 * failures into a logged error and a null result instead of an exception. callMethod and
 * callInstanceMethod look up the method on the receiver's runtime class, delegate to invokeMethod,
 * and also catch any other runtime exception. callStaticMethod repeats the lookup with a null
 * receiver. getStaticField alone lets its checked exceptions reach the caller.
 */
package app.bluetooth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.MisCommonLog;

public class ReflectUtil {
    
    /**
     * The cast to T is unchecked because of erasure, so a result of another type fails where the
     * caller uses it, not inside this method.
     */
    public static <T> T callMethod(Object receiver, Class<T> returnType, String method_name, Class<?>[] method_types, Object... method_args)
    {
        if(receiver == null) {
            return null; 
        }
        try{
            return (T)invokeMethod(receiver, method_name, receiver.getClass(), method_types, method_args);
        }catch(RuntimeException ex){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, ex);
            return null;
        }
    }
    
    public static Object invokeMethod(Object receiver, String method_name, Class<?> clazz, Class<?>[] method_types, Object... method_args)
    {
        if(receiver == null) {
            return null; 
        }
        try
        {
            // getMethod finds only public methods, including inherited ones, and the parameter
            // types must match exactly.
            Method  method = clazz.getMethod(method_name, method_types);
            method.setAccessible(true);
            // A target that throws arrives wrapped in InvocationTargetException and is logged
            // below. A void or null-returning method also yields null, so null alone does not mean
            // failure.
            return method.invoke(receiver, method_args);
        }catch (NoSuchMethodException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (IllegalAccessException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (IllegalArgumentException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (InvocationTargetException  e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }
        return null;
    }
    
    public static Object callInstanceMethod(Object receiver, String method_name, Class<?>[] method_types, Object... method_args)
    {
        if(receiver == null) {
            return null; 
        }
        try{
            return invokeMethod(receiver, method_name, receiver.getClass(), method_types, method_args);
        }catch(RuntimeException ex){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, ex);
            return null;
        }
    }
    
    public static Object callStaticMethod(Class<?> clazz, String method_name, Class<?>[] method_types, Object... method_args)
    {
        if(clazz == null)  {
            return null; 
        }
        try
        {
            Method  method = clazz.getMethod(method_name, method_types);
            method.setAccessible(true);
            // The null receiver means only static methods can be called here.
            return method.invoke(null, method_args);
        }catch (NoSuchMethodException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (IllegalAccessException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (IllegalArgumentException e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }catch (InvocationTargetException  e){
            MisCommonLog.errorWithThrowable("ReflectUtil", "Failed to call method:" + method_name, e);
        }
        
        return null;
    }

    public static Object getStaticField(Class<?> clazz, String field_name) throws IllegalAccessException, NoSuchFieldException {
        // getField only sees public fields, and a null clazz throws NullPointerException.
        Field field = clazz.getField(field_name);
        field.setAccessible(true);
         return field.get(null);
    }

}
