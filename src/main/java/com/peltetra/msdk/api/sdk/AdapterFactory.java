/*
 * Factory holding one UserAdapter per instance; adtUser always returns that same adapter.
 */
package com.peltetra.msdk.api.sdk;

import com.aldebex.apiadapter.IAdapterFactory;
import com.aldebex.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

    private final IUserAdapter userAdapter = new UserAdapter();

    @Override
    public IUserAdapter adtUser() {
        return userAdapter;
    }
}
