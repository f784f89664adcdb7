/*
 * Ordered string-to-object map; insertion order becomes form field order.
 */
package com.peltetra.msdk.http;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, Object> {
}
