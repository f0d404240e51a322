// Stand-in for the maker's saved-list manager (stark.common), written for this project.
package stark.common.basic.collect;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps a list in the preferences file getSpName(), as JSON under getKey().
 */
public abstract class BaseCollectManager<T> {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Map.Entry.class, new EntryAdapter()).create();

    private List<T> mList;

    public abstract Type getListType();

    public abstract String getKey();

    public String getSpName() {
        return "collect";
    }

    public void add(T item) {
        List<T> list = getCollectList();
        if (!list.contains(item)) {
            list.add(item);
            save();
        }
    }

    public void delAll() {
        getCollectList().clear();
        save();
    }

    public List<T> getCollectList() {
        if (mList == null) {
            String json = SPUtils.getInstance(getSpName()).getString(getKey(), "");
            List<T> list = TextUtils.isEmpty(json) ? null : GSON.<List<T>>fromJson(json, getListType());
            mList = list == null ? new ArrayList<>() : list;
        }
        return mList;
    }

    private void save() {
        SPUtils.getInstance(getSpName()).put(getKey(), GSON.toJson(mList, getListType()));
    }

    /**
     * Writes any Map.Entry as {"key":..,"value":..} and reads it back as a SimpleEntry of the
     * entry's type arguments.
     */
    private static class EntryAdapter implements JsonSerializer<Map.Entry<?, ?>>, JsonDeserializer<Map.Entry<?, ?>> {

        @Override
        public JsonElement serialize(Map.Entry<?, ?> src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            object.add("key", context.serialize(src.getKey()));
            object.add("value", context.serialize(src.getValue()));
            return object;
        }

        @Override
        public Map.Entry<?, ?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Type keyType = Object.class;
            Type valueType = Object.class;
            if (typeOfT instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) typeOfT).getActualTypeArguments();
                keyType = arguments[0];
                valueType = arguments[1];
            }
            JsonObject object = json.getAsJsonObject();
            Object key = context.deserialize(object.get("key"), keyType);
            Object value = context.deserialize(object.get("value"), valueType);
            return new AbstractMap.SimpleEntry<>(key, value);
        }
    }
}
