package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the push SDK's alias callback (see JPushInterface). */
public interface TagAliasCallback {
    void gotResult(int resultCode, String alias, Set<String> tags);
}
