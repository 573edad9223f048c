/*
 * Builds Gson instances that leave out fields by name, whether serializing or deserializing. Names
 * are matched exactly against every field of every class Gson visits.
 */
package com.taldazo.jyg.livestreaming.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    /**
     * 指定某个属性排除
     */
    public static Gson getSkipIdGson(final String fieldName) {
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The match is exact and case-sensitive, and applies to a field of that name in
                // nested classes too.
                return f.getName().equals(fieldName);
            }

            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                // No whole class is excluded; only named fields are.
                return false;
            }
        }).create();
        return gson;
    }

    /**
     * 排除指定的多个属性
     */
    public static Gson getSkipIdAndGroupIdGson(final String... fieldName) {
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                boolean boo = false;
                // Returns true at the first matching name. With no names passed, no field is
                // skipped; for example, ("id", "groupId") drops both fields.
                for (int i = 0; i < fieldName.length; i++) {
                    if (f.getName().equals(fieldName[i])) {
                        boo = true;
                        break;
                    }
                }
                return boo;
            }

            @Override
            public boolean shouldSkipClass(Class<?> arg0) {
                return false;
            }
        }).create();
        return gson;
    }

}
