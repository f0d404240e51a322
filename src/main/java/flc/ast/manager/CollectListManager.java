/*
 * Lazily created singleton whose list type, storage key and store name tell the base collect
 * manager how to save and reload a list of integer pairs.
 */
package flc.ast.manager;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import stark.common.basic.collect.BaseCollectManager;

/**
 * The computer's captures of a saved beginner game, stored under key "ai" in the "me" preferences file.
 */
public class CollectListManager extends BaseCollectManager<Map.Entry<Integer, Integer>> {

    public static CollectListManager instance;

    /**
     * Synchronized so that racing first calls create only one instance.
     */
    public static synchronized CollectListManager getInstance() {
        if (instance == null) {
            instance = new CollectListManager();
        }
        return instance;
    }

    @NonNull
    @Override
    public Type getListType() {
        // The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
        // drop, so the stored list can be rebuilt with its pair type.
        return new TypeToken<List<Map.Entry<Integer, Integer>>>() {
        }.getType();
    }

    @NonNull
    @Override
    public String getKey() {
        return "ai";
    }

    @Override
    public String getSpName() {
        return "me";
    }
}
