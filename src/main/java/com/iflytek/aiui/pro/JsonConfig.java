/*
 * Keeps named JSON configuration sections in a process-wide cache and reads typed values from
 * them. loadConfig parses a JSON object whose top-level values are sections and merges each one
 * into the cache. getInt and getString then look up a section by name and fall back to the
 * caller's default when the section or key is absent. resolveResourcePaths rewrites each section's
 * res_path into the descriptor string built by ResourcePaths, and parseParams splits a
 * comma-separated key=value string into a ParamMap.
 */
package com.iflytek.aiui.pro;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.aiui.pro.ResourcePaths.ResourceType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {
	/**
	 * Maps a section name to its cached JSONObject. The first load stores the parsed object
	 * itself, and later loads of the same name merge into it.
	 */
	private static Map<String, JSONObject> jsonCache = new HashMap<String, JSONObject>();
	public static Map<String, ResourceType> resourceTypeMap = new HashMap<String, ResourceType>();

	static {
		resourceTypeMap.put(ResourceType.assets.name(), ResourceType.assets);
		resourceTypeMap.put(ResourceType.path.name(), ResourceType.path);
		resourceTypeMap.put(ResourceType.res.name(), ResourceType.res);
	}

	public static int getInt(String cfgName, String key, int defaultVal) {
		JSONObject cfgItem = getConfig(cfgName);
		if (null != cfgItem) {
			return cfgItem.optInt(key, defaultVal);
		}
		return defaultVal;
	}


	public static ResourceType getResourceType(String type) {
		return resourceTypeMap.get(type);
	}

	/**
	 * Returns jsonStr unchanged if it is not a JSON object of objects. Otherwise it returns the
	 * re-serialised JSON with res_path values replaced.
	 */
	public static String resolveResourcePaths(Context context, String jsonStr) {
		String tempStr = jsonStr;

		try {
			JSONObject allConfig = new JSONObject(jsonStr);

			for (Iterator<String> allConfigIter = allConfig.keys(); allConfigIter.hasNext();) {
				String cfgName = allConfigIter.next();
				JSONObject cfgItem = allConfig.getJSONObject(cfgName);
				if (cfgItem.has("res_type")) {
					String res_type = cfgItem.optString("res_type");
					String res_path = cfgItem.optString("res_path");
					// A res_path that contains ';' is left as it is, and so is any res_type other
					// than assets, path or res.
					if (res_path.indexOf(";") == -1) {
						ResourceType resType = getResourceType(res_type);
						if (null != resType) {
							// The descriptor can be null when the file or resource cannot be
							// located.
							String resourcePath = ResourcePaths.getResourcePath(context, resType, res_path);
							cfgItem.put("res_path", resourcePath);
						}
					}
				}
			}

			tempStr = allConfig.toString();

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return tempStr;
	}

	public static String getString(String cfgName, String key, String defaultVal) {
		String result = defaultVal;
		JSONObject cfgItem = getConfig(cfgName);
		if (null != cfgItem) {
			result = cfgItem.optString(key, defaultVal);
		}
		return result;
	}

	private static boolean cacheConfig(String cfgName, JSONObject cfgItem) {
		if (TextUtils.isEmpty(cfgName) || null == cfgItem) {
			return false;
		}

		// When merging, each new value is stored through optString. A number or nested object
		// therefore lands as its string form, and keys not in the new item keep their old values.
		if (jsonCache.containsKey(cfgName)) {
			JSONObject oldCfgItem = jsonCache.get(cfgName);
			for (Iterator<String> iter = cfgItem.keys(); iter.hasNext();) {
				String key = iter.next();
				String val = cfgItem.optString(key);
				try {
					oldCfgItem.put(key, val);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			jsonCache.put(cfgName, cfgItem);
		}
		return true;
	}

	private static String[] splitPair(String pair, String sep) {
		String[] kv = pair.split(sep);
		// Returns null unless the split yields exactly two parts. For example, "a=b=c" gives three
		// parts and "a=" gives one, since trailing empty strings are dropped, so both pairs are
		// ignored.
		if (null == kv || 2 != kv.length) {
			return null;
		}
		return kv;
	}

	public static boolean loadConfig(String jsonStr) {
		if (null == jsonStr) {
			return false;
		}

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		// A top-level value that is not a JSON object is skipped, and the method still returns
		// true.
		for (Iterator<String> iter = jsonObj.keys(); iter.hasNext();) {
			String cfgName = iter.next();
			try {
				JSONObject cfgItem = jsonObj.getJSONObject(cfgName);
				cacheConfig(cfgName, cfgItem);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	public static JSONObject getConfig(String cfgName) {
		return jsonCache.get(cfgName);
	}

	// key=value,key=value
	public static ParamMap parseParams(String param) {
		if (TextUtils.isEmpty(param)) {
			return new ParamMap();
		}

		// A separator is a comma, optional spaces, and a key made of word characters, dots or
		// colons followed by '='. Commas not followed by such a key stay inside the value. For
		// example, "a=1,2, b=3" matches at ", b=", giving the pairs "a=1,2" and " b=3".
		Pattern ptn = Pattern.compile(",[ ]*[\\w\\.:]+=");
		Matcher matcher = ptn.matcher(param);
		Map<String, String> map = new HashMap<String, String>();

		int offset = 0;
		while (matcher.find()) {
			String pair = param.substring(offset, matcher.start());
			// Skipping only the comma leaves any spaces at the front of the next key; they are
			// trimmed when the ParamMap is filled.
			offset = matcher.start() + 1;

			String[] kv = splitPair(pair, "=");
			if (null != kv) {
				// If a key repeats, the later value replaces the earlier one.
				map.put(kv[0], kv[1]);
			}
		}

		String pair = param.substring(offset);
		String[] kv = splitPair(pair, "=");
		if (null != kv) {
			map.put(kv[0], kv[1]);
		}

		ParamMap dps = new ParamMap();
		Set<Map.Entry<String, String>> keyValueSet = map.entrySet();
		for (Map.Entry<String, String> iter : keyValueSet) {
			// Keys are trimmed but values are kept exactly as written.
			dps.put(iter.getKey().trim(), iter.getValue());
		}

		return dps;
	}

}
