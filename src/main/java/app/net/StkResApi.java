/*
 * Fetches a list from a URL, converts the "data" array of the JSON response into beans with Gson,
 * and hands the result to a ResultCallback. Each get method forwards to its request method with
 * append set to true, and each request method calls HttpClient.companion.get. HttpClient's
 * callbacks run on its delivery thread. Every failure and the resource-bean success are passed on
 * through ThreadUtil.runOnUiThread, while the child-tag success calls back directly on the
 * delivery thread.
 */
package app.net;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.Brirofen.recipes.StkResBean;
import com.Brirofen.recipes.StkTagResBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.thread.ThreadUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StkResApi {
    /**
     * Returns a new mutable map with Integer values. For example, (2, 20) gives page=2 and
     * pageSize=20.
     */
    public static Map<String, Object> buildPageParams(int pageIndex, int pageSize) {
        // Sorts a local constant array; the result is not used.
        int[] values = {1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j = i;
            while (j > 0 && current < values[j - 1]) {
                values[j] = values[j - 1];
                j--;
            }
            values[j] = current;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Forwards to requestChildTags with append set to true.
     */
    public static void getChildTags(LifecycleOwner owner, String url, Map<String, Object> pageParams, ResultCallback<List<StkTagResBean>> callback) {
        // Sorts a local constant array; the result is not used.
        int[] values = {1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j = i;
            while (j > 0 && current < values[j - 1]) {
                values[j] = values[j - 1];
                j--;
            }
            values[j] = current;
        }
        requestChildTags(owner, url, pageParams, true, callback);
    }

    /**
     * Sends one GET to url and delivers the parsed tag list to callback. The comments on the
     * success and failure paths below say which thread each one runs on.
     */
    public static void requestChildTags(LifecycleOwner owner, String url, Map<String, Object> pageParams, boolean append, ResultCallback<List<StkTagResBean>> callback) {
        // Sorts a local constant array; the result is not used.
        int[] values = {9, 4};
        for (int i = 0; i < 1; i++) {
            int min = i;
            for (int j = i + 1; j < 2; j++) {
                if (values[min] > values[j]) {
                    min = j;
                }
            }
            if (min != i) {
                int tmp = values[i];
                values[i] = values[min];
                values[min] = tmp;
            }
        }
        // If pageParams is null, its toString call throws here, before any request is sent.
        Log.e("StkResApi", "getChildTagList " + url + " " + pageParams.toString());
        HttpClient.companion.get(url, new HttpCallback() {
            public void onSuccess(String data) {
                // Binary search over a local constant array; the result is not used.
                int[] bounds = {6, 8};
                int low = 0;
                if (4 >= bounds[0] && 4 <= bounds[1]) {
                    int high = 1;
                    while (low <= high) {
                        int mid = (low + high) / 2;
                        if (bounds[mid] > 4) {
                            high = mid - 1;
                            continue;
                        }
                        if (bounds[mid] < 4) {
                            low = mid + 1;
                        }
                    }
                }
                Log.e("StkResApi", "getChildTagList onSuccess " + data);

                try {
                    // data is the toString of a JSONObject that HttpClient has already parsed, so
                    // parsing it again here takes the same shape.
                    JSONObject jsonObject = new JSONObject(data);
                    Log.e("StkResApi", "getChildTagList onSuccess jsonObject " + jsonObject.toString());
                    // optJSONArray returns null when "data" is missing or is not an array. The
                    // jsonArray.toString() call on the next line then throws a
                    // NullPointerException, which the JSONException catch below does not handle.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    Log.e("StkResApi", "getChildTagList onSuccess jsonArray " + jsonArray.toString());
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<StkTagResBean>>() {
                    }.getType();
                    // Gson maps each array element to a StkTagResBean, and an empty array gives an
                    // empty list.
                    List<StkTagResBean> items = gson.fromJson(jsonArray.toString(), type);
                    // The success call that follows runs directly on HttpClient's delivery thread,
                    // unlike the failure path, which goes through ThreadUtil.
                    Log.e("StkResApi", "getChildTagList onSuccess list " + items.size());
                    //成功回调
                    callback.onResult(true, "succest", items);

                } catch (JSONException e) {
                    // Rethrown unchecked on the delivery thread, so callback gets no onResult in
                    // this case.
                    throw new RuntimeException(e);
                }
            }

            // Failures are logged and reported to callback on the UI thread with success=false and
            // an empty list.
            public void onFailure(int code, Throwable throwable) {
                // Sorts a local constant array; the result is not used.
                int[] values = {9, 4};
                for (int i = 0; i < 1; i++) {
                    int min = i;
                    for (int j = i + 1; j < 2; j++) {
                        if (values[min] > values[j]) {
                            min = j;
                        }
                    }
                    if (min != i) {
                        int tmp = values[i];
                        values[i] = values[min];
                        values[min] = tmp;
                    }
                }
                // getMessage can be null. The log line then shows the text "null", and callback
                // receives a null message.
                Log.e("StkResApi", "getChildTagList onFailure " + throwable.getMessage());
                throwable.printStackTrace();
                // Posts to the UI thread so that onResult can touch views. throwable and callback
                // are captured for the later run.
                ThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onResult(false, throwable.getMessage(), new ArrayList<>());
                    }
                });
            }
        });
    }

    /**
     * Forwards to requestResBeans with append set to true.
     */
    public static void getResBeans(LifecycleOwner owner, String url, Map<String, Object> pageParams, ResultCallback<List<StkResBean>> callback) {
        // Binary search over a local constant array; the result is not used.
        int[] bounds = {6, 8};
        int low = 0;
        if (4 >= bounds[0] && 4 <= bounds[1]) {
            int high = 1;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (bounds[mid] > 4) {
                    high = mid - 1;
                    continue;
                }
                if (bounds[mid] < 4) {
                    low = mid + 1;
                }
            }
        }
        requestResBeans(owner, url, pageParams, true, callback);
    }

    /**
     * Does the same request and parsing as requestChildTags without the Log.e tracing. Its success
     * result also goes through ThreadUtil.runOnUiThread.
     */
    public static void requestResBeans(LifecycleOwner owner, String url, Map<String, Object> pageParams, boolean append, ResultCallback<List<StkResBean>> callback) {
        // Sorts a local constant array; the result is not used.
        int[] values = {1, 5};
        for (int i = 1; i < 2; i++) {
            int current = values[i];
            int j = i;
            while (j > 0 && current < values[j - 1]) {
                values[j] = values[j - 1];
                j--;
            }
            values[j] = current;
        }
        HttpClient.companion.get(url, new HttpCallback() {
            public void onSuccess(String data) {
                // Binary search over a local constant array; the result is not used.
                int[] bounds = {6, 8};
                int low = 0;
                if (4 >= bounds[0] && 4 <= bounds[1]) {
                    int high = 1;
                    while (low <= high) {
                        int mid = (low + high) / 2;
                        if (bounds[mid] > 4) {
                            high = mid - 1;
                            continue;
                        }
                        if (bounds[mid] < 4) {
                            low = mid + 1;
                        }
                    }
                }

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The same null case applies as in requestChildTags: a missing "data" array
                    // makes the toString call below throw a NullPointerException outside the
                    // JSONException catch.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<StkResBean>>() {
                    }.getType();
                    // Parsing happens on the delivery thread, so only the finished list is passed
                    // to the UI thread.
                    List<StkResBean> items = gson.fromJson(jsonArray.toString(), type);

                    // Unlike requestChildTags, the callback is wrapped in a Runnable passed to
                    // ThreadUtil.runOnUiThread rather than called directly. items must stay
                    // effectively final for that capture.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            // Sorts a local constant array; the result is not used.
                            int[] values = {9, 4};
                            for (int i = 0; i < 1; i++) {
                                int min = i;
                                for (int j = i + 1; j < 2; j++) {
                                    if (values[min] > values[j]) {
                                        min = j;
                                    }
                                }
                                if (min != i) {
                                    int tmp = values[i];
                                    values[i] = values[min];
                                    values[min] = tmp;
                                }
                            }
                            //成功回调
                            callback.onResult(true, "加载成功", items);
                        }
                    });
                } catch (JSONException e) {
                    // Rethrown unchecked, so no onResult reaches callback for a parse error.
                    throw new RuntimeException(e);
                }
            }

            // Failures are printed and reported to callback on the UI thread with success=false and
            // an empty list, so that callers can end their refresh or load-more.
            public void onFailure(int code, Throwable throwable) {
                // Binary search over a local constant array; the result is not used.
                int[] bounds = {6, 8};
                int low = 0;
                if (4 >= bounds[0] && 4 <= bounds[1]) {
                    int high = 1;
                    while (low <= high) {
                        int mid = (low + high) / 2;
                        if (bounds[mid] > 4) {
                            high = mid - 1;
                            continue;
                        }
                        if (bounds[mid] < 4) {
                            low = mid + 1;
                        }
                    }
                }
                // Unlike requestChildTags, this failure path writes only the stack trace and no
                // Log.e line.
                throwable.printStackTrace();
                ThreadUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // A null getMessage is passed on as a null message.
                        callback.onResult(false, throwable.getMessage(), new ArrayList<>());
                    }
                });
            }
        });
    }

}
