/*
 * Immutable pair of a nullable JSON array and a nullable JSON object.
 */
package com.onesignal

import org.json.JSONArray
import org.json.JSONObject

data class OSNotificationIntentExtras(val dataArray: JSONArray?, val jsonData: JSONObject?)
