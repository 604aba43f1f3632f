/*
 * Keeps integer counters in a private SharedPreferences file and records their keys in a JSON list
 * stored under a separate key, so the counters can be listed or cleared together. Keys enter that
 * list only through incrementCount, and getAllCounts and clearAll read it back through getListKey.
 */
package com.tordazo.supremo.supremo.storage

import android.content.Context
import android.content.SharedPreferences
import com.tordazo.supremo.supremo.utils.AppScopeProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class PrefUtils(private val context: Context) {

    companion object {
        private const val LIST_EXCEPTION = "SUPREMO_SHARED_PREFERENCES" + "LIST_EXCEPTION"
        private const val PREFERENCES = "SUPREMO_SHARED_PREFERENCES" + "default_storage"
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * One editor is shared by removeKey, clearAll, incrementCount and setCountShow, and each of
     * them applies it straight away.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }


    private fun getListKey(): ArrayList<String> {
        val jsonList = preferences.getString(LIST_EXCEPTION, "") ?: ""
        // With no stored list, the result is a one-element list rather than an empty one.
        return if (jsonList.isEmpty()) arrayListOf("")
        else {
            Gson().fromJson<ArrayList<String>>(jsonList, object : TypeToken<ArrayList<String>>() {}.type)
        }
    }


    private fun addToExceptionList(exception: String) {
        val currentExceptions = getListKey()
        // Going through a map drops duplicates, so a counter incremented twice keeps one key, and
        // the saved order follows the map rather than insertion order.
        val exceptionHashMap = HashMap<String, Int>()
        currentExceptions.forEachIndexed { index, item ->
            exceptionHashMap[item] = index
        }
        exceptionHashMap[exception] = 0

        val exceptionList = ArrayList(exceptionHashMap.keys)
        val json = Gson().toJson(exceptionList)
        preferences.edit().putString(LIST_EXCEPTION, json).apply()

    }


    fun removeKey(key: String) {
        editor.remove(key).apply()
    }


    /**
     * Removes only the keys found in the tracked list, then the list itself, so other entries in
     * the file stay.
     */
    fun clearAll() {
        val exceptionList = getListKey()
        exceptionList.forEach {
            editor.remove(it).apply()
        }
        editor.remove(LIST_EXCEPTION).apply()
    }

    fun getCount(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun getAllCounts() : ArrayList<Pair<String , Int>> {
        val result = ArrayList<Pair<String , Int>>()
        getListKey().forEach {
            val count = getCount(it)
            result.add(Pair(it , count))
        }
        return result
    }

    fun incrementCount(index: Int) {
        val key = index.toString()
        val count = preferences.getInt(key, 0)
        val result = count + 1
        editor.putInt(key, result).apply()
        addToExceptionList(key)
    }

    /**
     * The write runs on a coroutine, and the key is not added to the tracked list, so getAllCounts
     * and clearAll do not see it.
     */
    fun setCountShow(key: String, count: Int) {
        AppScopeProvider.scope.launch {
            editor.putInt(key, count).apply()
        }
    }

}
