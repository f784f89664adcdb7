/*
 * Factory contract whose one method supplies the user adapter implementation.
 */
package com.aldebex.apiadapter;

public interface IAdapterFactory {

    public abstract IUserAdapter adtUser();
}
