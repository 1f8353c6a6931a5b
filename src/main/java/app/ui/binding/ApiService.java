/*
 * Callers read the device's OS version, model and request language through this one interface.
 */
package app.ui.binding;

/**
 * What the app reports about the device in its requests (Koin single, ServiceImpl).
 */
public interface ApiService {
    String getOsVersion();

    String getModel();

    /** The language the app asks the backend's texts in. */
    String getLanguage();
}
