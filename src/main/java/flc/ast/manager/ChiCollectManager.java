/*
 * Gives BaseCollectManager what it needs to store a collection of integer pairs: the Gson list
 * type, the storage key and the SPUtils name. It also provides one shared instance, created
 * lazily.
 */
package flc.ast.manager;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import stark.common.basic.collect.BaseCollectManager;

public class ChiCollectManager extends BaseCollectManager<Map.Entry<Integer, Integer>> {

    public static ChiCollectManager instance;

    /**
     * Creates the instance on the first call, checking again inside the class lock.
     */
    public static ChiCollectManager getInstance() {
        if (instance == null) {
            synchronized (ChiCollectManager.class) {
                if (instance == null) {
                    instance = new ChiCollectManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the generic entry type, so Gson can rebuild the
        // stored list.
        return new TypeToken<List<Map.Entry<Integer, Integer>>>() {
        }.getType();
    }

    @NonNull
    @Override
    public String getKey() {
        return "chi";
    }

    @Override
    public String getSpName() {
        return "me";
    }
}
