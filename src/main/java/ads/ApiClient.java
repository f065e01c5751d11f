package ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.ResponseBean;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static volatile ApiClient instance;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Gson gson = new Gson();


    /**
     * Base address of the ad server, read at each request: the system property pocket.api.base
     * where it is set (a run or test pointing at a server on this machine), else the coded one.
     */
    private static String baseUrl() {
        return System.getProperty("pocket.api.base", "https://ads-server.example/");
    }

    /**
     * 发送 JSON POST 请求
     *
     * @param url  接口路径
     * @param json 请求体 JSON 字符串
     * @return 响应内容，可能为 null
     * @throws IOException   网络异常
     * @throws JSONException JSON 解析异常
     */
    private String postJson(String url, String json) throws IOException, JSONException {
        // The body must parse as a JSON object. app_package_name is added to every request and
        // replaces any field already carrying that name.
        JSONObject root = new JSONObject(json);
        root.put("app_package_name", PackageNameUtils.getPackageName(AppContextHolder.getContext()));
        json = root.toString();
        RequestBody body = RequestBody.create(json, jsonMediaType);
        Request request = new Request.Builder()
                .url(baseUrl() + url)
                .post(body)
                .build();

        // execute() blocks until the response arrives, so this must run off the main thread, as
        // request() arranges. try-with-resources closes the response.
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (request.body() != null) {
                return response.body().string();
            }
        }
        return null;
    }

    /**
     * 回调业务失败，映射到 onFailure
     */
    private static void dispatchFailure(RequestCallback callback, ResponseBean result) {
        callback.onFailure(new Throwable(result.getMessage()));
    }

    /**
     * 回调网络异常，映射到 onFailure
     */
    private static void dispatchException(RequestCallback callback, Exception e) {
        callback.onFailure(new Throwable(e.getMessage()));
    }

    /**
     * 回调成功
     */
    private static void dispatchSuccess(RequestCallback callback, Object data) {
        callback.onSuccess(data);
    }

    /**
     * 执行 HTTP 请求并回调结果
     *
     * @param parameter 请求参数
     * @param url       接口路径
     * @param callback  结果回调
     */
    private void doRequest(Object parameter, String url, RequestCallback callback) {

        // 1. 序列化请求参数
        String json = (parameter != null) ? gson.toJson(parameter) : "{}";

        // IOException, JSONException and a body Gson cannot parse are turned into onFailure here.
        try {
            // 2. 执行 POST 请求
            String jsonResult = postJson(url, json);
            // Every outcome, a null or empty body too, is posted through MainThreadPoster.
            if (TextUtils.isEmpty(jsonResult)) {
                MainThreadPoster.post(() -> callback.onFailure(new Throwable("request fail")));
                return;
            }

            // 3. 解析外层响应
            ResponseBean result = gson.fromJson(jsonResult, ResponseBean.class);
            // Any code other than 1 is a business failure and carries the server's message to
            // onFailure.
            if (result.getCode() == 1) {
                // 4. 业务成功，提取内部 data 字段
                String dataJson = extractData(jsonResult);
                // A missing data field also fails through MainThreadPoster.
                if (TextUtils.isEmpty(dataJson)) {
                    MainThreadPoster.post(() -> callback.onFailure(new Throwable("request fail")));
                    return;
                }

                // 5. 通过反射获取回调方法的参数类型
                for (Method method : callback.getClass().getDeclaredMethods()) {
                    if (method.getName().equals("onSuccess") || method.getName().equals("a")) {
                        Class<?>[] paramTypes = method.getParameterTypes();
                        // 6. 如果参数类型不是 Object，则解析 dataJson 并回调
                        if (!paramTypes[0].getSimpleName().equals("Object")) {
                            Object typedData = gson.fromJson(dataJson, paramTypes[0]);
                            MainThreadPoster.post(() -> ApiClient.dispatchSuccess(callback, typedData));
                        }
                    }
                }
            } else {
                // 7. 业务失败回调
                MainThreadPoster.post(() -> ApiClient.dispatchFailure(callback, result));
            }

        } catch (IOException | JSONException | JsonParseException e) {
            // 8. 网络异常或解析失败回调
            MainThreadPoster.post(() -> ApiClient.dispatchException(callback, e));
        }
    }

    /**
     * 提取响应 JSON 中的 data 字段
     *
     * @param jsonResult 完整响应字符串
     * @return data 字段内容，不存在则返回 null
     */
    private String extractData(String jsonResult) throws JSONException {
        // getString returns the data value as text, so an object or array is passed on as its JSON
        // string for Gson to parse again.
        JSONObject jsonObject = new JSONObject(jsonResult);
        if (jsonObject.has("data")) {
            return jsonObject.getString("data");
        }
        return null;
    }

    /**
     * 以 JSON 格式发送 POST 请求，并异步回调结果
     *
     * @param url       接口路径
     * @param parameter 请求参数对象，将通过 Gson 序列化为 JSON
     * @param callback  请求结果回调
     */
    public <T> void request(String url, Object parameter, RequestCallback<T> callback) {
        // Arguments are checked on the caller's thread before the request is queued on
        // TaskExecutor.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url can't be null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback can't be null");
        }
        TaskExecutor.getInstance().execute(() -> doRequest(parameter, url, callback));
    }

}
