package com.taldalio.dao.exception;

/**
 * Unchecked, so DAO and service callers need not declare it. Each constructor joins an English
 * part and a Chinese part into a single message.
 */
public class FieldNotFoundException extends RuntimeException
{

    /**
     * 响应提示，当传入排序的字段不存在时提示 .
     * @param message 提示信息
     * @param clazz 实体类class
     * @param field 实体类字段
     */
    public FieldNotFoundException(String message,String clazz,String field)
    {
        // Example: message "age", clazz "User", field "name" gives "'age' Field Not Found In
        // User:在User中没有'age'字段，请修改传入的参数值为:name".
        super("'"+message+"'"+" Field Not Found In "+clazz+":在"+clazz+"中没有"+"'"+message+"'"+"字段，请修改传入的参数值为:"+field);
    }
    
    /**
     * 响应提示，当传入排序的字段不存在时提示 .
     * @param message 提示信息
     * @param clazz 实体类class
     */
    public FieldNotFoundException(String message,String clazz)
    {
        // Unlike the three-argument form, the English part leaves message unquoted and only the
        // Chinese part quotes it; with message "age" and clazz "User" the text starts "age Field
        // Not Found In User".
        super(message+" Field Not Found In "+clazz+":在"+clazz+"中没有"+"'"+message+"'"+"字段，请修改传入的参数");
    }
    
    /**
     * 响应提示，当传入排序的字段不存在时提示 .
     * @param clazz 实体类class
     */
    public FieldNotFoundException(String clazz)
    {
        // For when no field name is at hand; the message names only the class.
        super("Field Not Found In "+clazz+":在"+clazz+"中"+"没有所需要的字段");
    }
    
}
