package cn.lorrenia.android.net.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The string parameters of one request, kept in the order they were put. A key put twice keeps
 * its first place and takes the later value.
 */
public class RequestParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * The parameters as key=value entries; the list's toString gives "[a=1, b=2]".
     */
    public List<Map.Entry<String, String>> getParamsList() {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            list.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
