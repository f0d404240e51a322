/*
 * Keeps a saved list of unlocked integer indices in the SPUtils store "BasicChessEndGame". A
 * lazily created singleton loads the list once from JSON. isUnlock checks whether an index is in
 * the list, and setUnlock adds a new index and writes the whole list back.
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
public class BasicManager {
    private List<Integer> mUnlockedIndexList = new ArrayList<>();
    private static final String key_unlock_index = "basic_key_unlock_index";
    private SPUtils spUtils;

    static private BasicManager sInstance = null;

    public synchronized static BasicManager getInstance() {
        if (sInstance == null) {
            sInstance = new BasicManager();
        }
        return sInstance;
    }

    /**
     * On a first run the stored string is empty, so index 0 starts unlocked; otherwise the saved
     * JSON list replaces that default.
     */
    private BasicManager() {
        spUtils = SPUtils.getInstance("BasicChessEndGame");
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
     * A duplicate index is skipped, so save runs only when the list grows.
     */
    public void setUnlock(int index) {
        if (!mUnlockedIndexList.contains(index)) {
            mUnlockedIndexList.add(index);
            save();
        }
    }
}
