/*
 * Keeps a saved list of unlocked integer indices in the SPUtils store "MiddleChessEndGame". A
 * lazily created singleton reads the JSON once. isUnlock tests whether an index is in the list,
 * and setUnlock adds a new index and saves the full list at once.
 */
package flc.ast.manager;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MiddleManager {
    private List<Integer> mUnlockedIndexList = new ArrayList<>();
    private static final String key_unlock_index = "middle_key_unlock_index";
    private SPUtils spUtils;

    static private MiddleManager sInstance = null;

    public synchronized static MiddleManager getInstance() {
        if (sInstance == null) {
            sInstance = new MiddleManager();
        }
        return sInstance;
    }

    /**
     * With nothing stored yet, only index 0 is unlocked; otherwise the parsed JSON list is used as
     * it was saved.
     */
    private MiddleManager() {
        spUtils = SPUtils.getInstance("MiddleChessEndGame");
        String json = spUtils.getString(key_unlock_index, "");
        if (!TextUtils.isEmpty(json)) {
            mUnlockedIndexList = GsonUtils.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
        } else {
            mUnlockedIndexList.add(0);
        }
    }

    private void save() {
        String json = GsonUtils.toJson(mUnlockedIndexList);
        spUtils.put(key_unlock_index, json);
    }

    public boolean isUnlock(int index) {
        return mUnlockedIndexList.contains(index);
    }

    /**
     * Repeated indices are ignored, so storage is written only when a new index is added.
     */
    public void setUnlock(int index) {
        if (!mUnlockedIndexList.contains(index)) {
            mUnlockedIndexList.add(index);
            save();
        }
    }
}
