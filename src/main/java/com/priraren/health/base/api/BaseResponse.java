/*
 * Generic envelope for API replies: a status code, a payload of type T and a message, where
 * resultOk is true only when status equals ApiConstant.STATUR_SUCCESS.
 */
package com.priraren.health.base.api;

public class BaseResponse<T>
{
    public int status;

    public T data;

    public String message;

    public boolean resultOk()
    {
        return ApiConstant.STATUR_SUCCESS == status;
    }
}
