/*
 * Stores, reads and applies the app's chosen language code. saveLanguage writes the code to the
 * ACacheUtils cache under a fixed key. getSavedLanguage reads it back, or falls back to the system
 * locales in lower case when nothing is stored. attachBaseContext and setContextLocale turn a code
 * into a Locale through getLocaleByLanguage and apply it to a context. getH5LanguageWithLanguage
 * maps the saved code to the language value used for web pages.
 */
package uilib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {
    private static final String SELECTED_LANGUAGE_KEY = "yxy_selected_language";
    public static final String CN = "cn";
    public static final String ES = "es";
    public static final String IN = "in";
    public static final String EN = "en";
    public static final String AR = "ar";
    public static final String FR = "fr";
    public static final String TH = "th";
    public static final String TW = "zh-TW";

    /**
     * Only on API 26 and above is a new context with the locale returned and the default
     * LocaleList set; on older versions the given context comes back unchanged.
     */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = getLocaleByLanguage(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocale(locale);
            LocaleList.setDefault(new LocaleList(locale));
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    public static void saveLanguage(Context context, String language) {
        ACacheUtils.get(context).put(SELECTED_LANGUAGE_KEY, language);
    }

    /**
     * Changes the existing Resources in place instead of creating a new context; the default
     * LocaleList is set only from API 24, where LocaleList exists.
     */
    public static void setContextLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        Locale selectedLocale = getLocaleByLanguage(language);
        config.setLocale(selectedLocale);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            LocaleList.setDefault(new LocaleList(selectedLocale));
        }
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static String getSavedLanguage(Context context) {
        //如果缓存中有值，获取缓存中的值
        String local = ACacheUtils.get(context).getAsString(SELECTED_LANGUAGE_KEY);
        if (local != null) {
            return local;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("zb","获取语言列表");
                LocaleList locales = LocaleList.getDefault();
                // toLanguageTags joins every system locale with commas, so "zh-CN,en-US" comes
                // back as "zh-cn,en-us".
                local = locales.toLanguageTags().toLowerCase();
                return local;
            } else {
                Log.d("zb","获取系统语言");
                // Below API 24 only the bare language, such as "zh", is returned.
                local = Locale.getDefault().getLanguage().toLowerCase();
                return local;
            }
        }
    }

    private static Locale getLocaleByLanguage(String language) {
        Locale locale;
        // Only "zh-TW" is mapped by hand; every other code is parsed as a BCP 47 tag, and language
        // must not be null.
        if (language.equals(TW)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else {
            locale = Locale.forLanguageTag(language);
        }
        return locale;
    }

    /**
     * 根据多语言返回H5的language
     * 参数
     * language-en.英文 language-zh.简体中文
     * language-tw.繁体中文 language-id印尼
     * 无匹配时返回 cn
     */
    public static String getH5LanguageWithLanguage(Context context) {
        String web = CN;
        String language = getSavedLanguage(context);
        // These are substring checks in this order, and the first match wins: "en-us" gives
        // "language-en", and "zh-tw" matches none of cn, in or en, so it reaches the
        // case-insensitive TW check.
        if (language.contains(CN)) {
            web = "language-zh";
        } else if (language.contains(IN)) {
            web = "language-id";
        } else if (language.contains(EN)) {
            web = "language-en";
        } else if (language.toLowerCase().contains(TW.toLowerCase())) {
            web = "language-tw";
        } else if (language.contains(ES)) {
            web = "language-es";
        } else if (language.contains(AR)) {
            web = "language-ar";
        } else if (language.contains(FR)) {
            web = "language-fr";
        } else if (language.contains(TH)) {
            web = "language-th";
        }
        return web;
    }
}
