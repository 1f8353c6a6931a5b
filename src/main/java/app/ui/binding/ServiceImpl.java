/*
 * Supplies ApiService with the OS release and model from android.os.Build, and with the app locale
 * from ServiceLocator as formatted by LocaleHelper.
 */
package app.ui.binding;

import android.os.Build;

import app.services.ServiceLocator;

import com.bradatra.api.utils.LocaleHelper;

public final class ServiceImpl implements ApiService {
    @Override
    public String getOsVersion() {
        String str = Build.VERSION.RELEASE;
        return str;
    }

    @Override
    public String getModel() {
        String str = Build.MODEL;
        return str;
    }

    @Override
    public String getLanguage() {
        return LocaleHelper.formatLocale(ServiceLocator.getLocale());
    }
}
