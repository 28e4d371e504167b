/*
 * Persists three lists as JSON strings in the "appSp" shared preferences, one fixed key per list,
 * and reads each back through GsonUtils. Each save serializes and overwrites the whole list under
 * its key. A load reads an empty string when its key was never written and returns whatever
 * GsonUtils.fromJson gives for that text.
 */
package app.util;

import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.TemplateBean;
import com.google.gson.reflect.TypeToken;

import common.GsonUtils;
import common.SharedPrefs;

import java.util.List;

/**
 * 列表数据本地持久化工具类
 * 
 */
public class RecipeListStore {
	
	public static final SharedPrefs prefs = SharedPrefs.getInstance("appSp");

	public static List<TemplateBean> loadTurntableList() {
		String cacheJson = prefs.getString("key_turntable_list", "");
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
		// TemplateBean objects rather than plain maps.
		return GsonUtils.fromJson(cacheJson, new TypeToken<List<TemplateBean>>() {
		}.getType());
	}

	public static List<TemplateBean> loadSuiXinList() {
		String cacheJson = prefs.getString("key_sui_xin_list", "");
		return GsonUtils.fromJson(cacheJson, new TypeToken<List<TemplateBean>>() {
		}.getType());
	}

	public static List<StkResBean> loadCollList() {
		String cacheJson = prefs.getString("key_coll_list", "");
		return GsonUtils.fromJson(cacheJson, new TypeToken<List<StkResBean>>() {}.getType());
	}

	/**
	 * Replaces the stored list as a whole, so callers must pass the complete list and not only new
	 * items.
	 */
	public static void saveTurntableList(List<TemplateBean> list) {
		String json = GsonUtils.toJson(list);
		prefs.put("key_turntable_list",json);
	}
	public static void saveCollList(List<StkResBean> list) {
		String json = GsonUtils.toJson(list);
		prefs.put("key_coll_list",json);
	}

	public static void saveSuiXinList(List<TemplateBean> list) {
		String json = GsonUtils.toJson(list);
		prefs.put("key_sui_xin_list",json);
	}

}
