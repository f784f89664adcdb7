/*
 * Supplies a new AdapterFactory on each call, hence a new UserAdapter each time.
 */
package com.aldebex.utility;

import com.aldebex.apiadapter.IAdapterFactory;
import com.peltetra.msdk.api.sdk.AdapterFactory;

public class AdapterUtils {

	public static IAdapterFactory getAdapterFactory() {
		return new AdapterFactory();
	}
}
