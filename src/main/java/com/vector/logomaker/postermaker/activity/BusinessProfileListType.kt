/*
 * Named TypeToken subclass that keeps the generic type ArrayList<BusinessProfile> at runtime, so
 * Gson can decode a JSON array into that list.
 */
package com.vector.logomaker.postermaker.activity

import com.google.gson.reflect.TypeToken
import com.vector.logomaker.postermaker.pojoClass.BusinessProfile
import java.util.ArrayList

class BusinessProfileListType : TypeToken<ArrayList<BusinessProfile>>() {}
