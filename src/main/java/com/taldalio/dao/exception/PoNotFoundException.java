/*
 * Unchecked exception that can be built with or without a message, so throwing it needs no throws
 * clause.
 */
package com.taldalio.dao.exception;

public class PoNotFoundException extends RuntimeException
{

    public PoNotFoundException()
    {
        super();
    }
    
    /**
     * PoNotFoundException .
     * @param message 响应信息
     */
    public PoNotFoundException(String message)
    {
        super(message);
    }

    
}
