/*
 * Provides static helpers that turn objects into JSON with Gson and back, parse JSON text into
 * maps and lists, read an asset file into one string and Base64-encode text. Failures are
 * swallowed: errors are printed or ignored, and the method returns null, or an empty string from
 * getAssetToJson. Callers must therefore check every result rather than catch exceptions.
 */
package com.Brirofen.recipes;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import common.GsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonException;
import json.JsonMap;
import json.JsonParser;

public class TextHandleUtils {

    /**
     * Returns "" for null or empty input, so the result is never null.
     */
    public static String trim(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        return str.trim();
    }

    /**
     * A null result can mean either null input or a Gson failure.
     */
    public static String toJson(Object obj){
        if(obj ==null){
            return null;
        }
        String str = null;
        try {
            str = GsonUtils.toJson(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    /**
     * readLine drops line endings, so lines are joined with no separator. A missing, unreadable or
     * empty asset gives "".
     */
    public static String getAssetToJson(Context context, String assetName){
        StringBuilder sb = new StringBuilder();
        String json = "";
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(assetName)))) {
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            if(!TextUtils.isEmpty(sb.toString())){
                json = sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A JsonException gives null, the same as empty input.
     */
    public static Map<String, Object> parseMap(String str){
        if(TextUtils.isEmpty(str)){
            return null;
        }
        try {
            return JsonParser.parse(str, Map.class);
        } catch (JsonException e) {
            return null;
        }
    }

    /**
     * Copies the entries into a new raw HashMap and returns null for a null or empty map.
     */
    public static HashMap getMap(JsonMap jsonMap){
        if(jsonMap ==null || jsonMap.isEmpty() || jsonMap.entrySet()==null || jsonMap.entrySet().iterator()==null){
            return null;
        }
        HashMap hashMap = new HashMap<>();
        for (Map.Entry entry : jsonMap.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        return hashMap;
    }

    public static <T> T getObjFromJson(String jsonStr, Class<T> clazz){
        if(clazz ==null || TextUtils.isEmpty(jsonStr)){
            return null;
        }
        T t = null;
        try {
            t = GsonUtils.fromJson(jsonStr, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Each value is written back to JSON and parsed as clazz, so a nested map value becomes a
     * clazz instance. A value that fails to convert is stored as null under its key instead of
     * being dropped. An empty input map gives an empty map.
     */
    public static <T> Map<String, T> getObjFromJson(Map<String, Object> jsonMap, Class<T> clazz){
        if(clazz ==null || jsonMap == null){
            return null;
        }
        Map<String, T> map = null;
        try {
            map = new HashMap<>();
            if(jsonMap.size() > 0 && map.entrySet()!=null){
                for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
                    map.put(entry.getKey(), getObjFromJson(toJson(entry.getValue()), clazz));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return map;
    }

    public static List<Map<String,Object>> getListMap(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }
        List<Map<String, Object>> listMap = null;
        try{
            // The TypeToken keeps the generic type, so Gson builds a list of maps.
            listMap = GsonUtils.fromJson(jsonStr, new TypeToken<List<Map<String, Object>>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return listMap;
    }

    public static String strConvertBase(String str){
        if(str !=null){
            // getBytes uses the default charset. For example, "ab" becomes the bytes 0x61 0x62,
            // which encode to "YWI=".
            return Base64.getEncoder().encodeToString(str.getBytes());
        }
        return null;
    }


}
