// Stand-in for the content server (stark.common): answers from the stkres/<tag>.json resources, no network.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.RequestCallback;
import stark.common.bean.StkResBean;

public class StkResApi {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Answers on the main thread with the page (1-based) of the tag named by the url's last path
     * segment, or with a failure when no data exists for that tag.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
            RequestCallback callback) {
        String tag = url.substring(url.lastIndexOf('/') + 1);
        MAIN_HANDLER.post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            List<StkResBean> all = load(tag);
            if (all == null) {
                callback.onResult(false, "没有找到标签 " + tag + " 的资源", null);
                return;
            }
            int pageSize = Integer.parseInt(params.get("pageSize"));
            int start = Math.min((Integer.parseInt(params.get("page")) - 1) * pageSize, all.size());
            int end = Math.min(start + pageSize, all.size());
            callback.onResult(true, "", new ArrayList<>(all.subList(start, end)));
        });
    }

    private static List<StkResBean> load(String tag) {
        try (InputStream in = StkResApi.class.getClassLoader().getResourceAsStream("stkres/" + tag + ".json")) {
            if (in == null) {
                return null;
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<StkResBean>>() {
                    }.getType());
        } catch (IOException e) {
            return null;
        }
    }
}
