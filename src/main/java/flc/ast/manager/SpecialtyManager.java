/*
 * Keeps a saved list of unlocked integer indices in the SPUtils store "SpecialtyChessEndGame". A
 * lazily created singleton reads the JSON once on first access. isUnlock tests whether an index is
 * in the list, and setUnlock adds a new index and saves the list straight away.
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
public class SpecialtyManager {
    private List<Integer> mUnlockedIndexList = new ArrayList<>();
    private static final String key_unlock_index = "specialty_key_unlock_index";
    private SPUtils spUtils;

    static private SpecialtyManager sInstance = null;

    public synchronized static SpecialtyManager getInstance() {
        if (sInstance == null) {
            sInstance = new SpecialtyManager();
        }
        return sInstance;
    }

    /**
     * An empty stored string means nothing was saved, so the list starts with index 0 alone;
     * otherwise the saved JSON list is restored.
     */
    private SpecialtyManager() {
        spUtils = SPUtils.getInstance("SpecialtyChessEndGame");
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
     * An index already present leaves the list and storage unchanged, so save runs only when the
     * list grows.
     */
    public void setUnlock(int index) {
        if (!mUnlockedIndexList.contains(index)) {
            mUnlockedIndexList.add(index);
            save();
        }
    }
}
