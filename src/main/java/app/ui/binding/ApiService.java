package app.ui.binding;

/**
 * What the app reports about the device in its requests (Koin single, ServiceImpl).
 */
public interface ApiService {
    String getOsVersion();

    String getModel();
}
