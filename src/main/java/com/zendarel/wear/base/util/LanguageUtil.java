/*
 * Returns a Context whose resources follow English or Simplified Chinese, chosen from the integer
 * stored under "language" in SPUtils. It also replaces the process default LocaleList, so
 * locale-aware code outside the returned Context sees the same choice.
 */
package com.zendarel.wear.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class LanguageUtil {
    public static Locale ENGLISH = Locale.ENGLISH;
    public static Locale SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE;

    /**
     * 切换语言的方法
     */
    public static Context setLanguage(Context context) {

        Locale tmpLocale;
        int language = 1; //默认是英文
        // If reading the preference throws, language falls back to 1, which is English.
        try {
            language = SPUtils.getInstance().getInt("language", 1);
        } catch (Exception e) {
            e.printStackTrace();
            language = 1;
        }
        // Only 1 means English; any other stored value, e.g. 0 or 2, selects Simplified Chinese.
        if (language == 1) {//英文
            tmpLocale = ENGLISH;
        } else {//中文
            tmpLocale = SIMPLIFIED_CHINESE;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        LocaleList.setDefault(new LocaleList(tmpLocale));
        configuration.setLocales(new LocaleList(tmpLocale));
        configuration.setLocale(tmpLocale);

        return context.createConfigurationContext(configuration);

    }

}
